/*
 * Holds one reverse router per controller for turning controller actions into URLs. Each router is
 * built with the route prefix from RoutesPrefix.byNamePrefix(). The nested javascript class holds
 * a matching router for each of the same controllers, in the same order, for building routes in
 * client-side scripts. Every field is a public static final constant, so the routers are created
 * once when the class is first used, and callers share them.
 */
package controllers;

import router.RoutesPrefix;

/**
 * Code refers to these fields as routes.Name rather than building URL strings by hand.
 */
public class routes {
	/**
	 * byNamePrefix() is called once for each field when the class is initialized, and each router
	 * keeps the value it got.
	 */
	public static final controllers.ReverseAssets Assets = new controllers.ReverseAssets(RoutesPrefix
			.byNamePrefix());

	public static final controllers.ReverseBranding Branding = new controllers.ReverseBranding(
			RoutesPrefix.byNamePrefix());

	public static final controllers.ReverseGettingStarted GettingStarted = new controllers.ReverseGettingStarted(
			RoutesPrefix.byNamePrefix());

	public static final controllers.ReverseAudits Audits = new controllers.ReverseAudits(
			RoutesPrefix.byNamePrefix());

	public static final controllers.ReverseBrowser Browser = new controllers.ReverseBrowser(
			RoutesPrefix.byNamePrefix());

	public static final controllers.ReversePlatform Platform = new controllers.ReversePlatform(
			RoutesPrefix.byNamePrefix());

	public static final controllers.ReverseDeployments Deployments = new controllers.ReverseDeployments(
			RoutesPrefix.byNamePrefix());

	/**
	 * Environments2 and Environments, further down, are separate routers for separate controllers.
	 */
	public static final controllers.ReverseEnvironments2 Environments2 = new controllers.ReverseEnvironments2(
			RoutesPrefix.byNamePrefix());

	public static final controllers.ReverseMfa Mfa = new controllers.ReverseMfa(
			RoutesPrefix.byNamePrefix());

	public static final controllers.ReverseBuildInfo BuildInfo = new controllers.ReverseBuildInfo(
			RoutesPrefix.byNamePrefix());

	/**
	 * Reverse router for the Secure controller's actions.
	 */
	public static final controllers.ReverseSecure Secure = new controllers.ReverseSecure(
			RoutesPrefix.byNamePrefix());

	public static final controllers.ReverseEnvironments Environments = new controllers.ReverseEnvironments(
			RoutesPrefix.byNamePrefix());

	public static final controllers.ReverseApis Apis = new controllers.ReverseApis(
			RoutesPrefix.byNamePrefix());

	public static final controllers.ReverseClientSidePayloadReflector ClientSidePayloadReflector = new controllers.ReverseClientSidePayloadReflector(
			RoutesPrefix.byNamePrefix());

	public static final controllers.ReverseKeystores Keystores = new controllers.ReverseKeystores(
			RoutesPrefix.byNamePrefix());

	public static final controllers.ReverseApplication Application = new controllers.ReverseApplication(
			RoutesPrefix.byNamePrefix());

	public static final controllers.ReverseApix Apix = new controllers.ReverseApix(
			RoutesPrefix.byNamePrefix());

	public static final controllers.ReverseNonSecure NonSecure = new controllers.ReverseNonSecure(
			RoutesPrefix.byNamePrefix());

	public static final controllers.ReverseConfigurableAssets ConfigurableAssets = new controllers.ReverseConfigurableAssets(
			RoutesPrefix.byNamePrefix());

	public static final controllers.ReverseApps Apps = new controllers.ReverseApps(
			RoutesPrefix.byNamePrefix());

	public static final controllers.ReverseDevelopers Developers = new controllers.ReverseDevelopers(
			RoutesPrefix.byNamePrefix());

	public static final controllers.ReverseCommerce Commerce = new controllers.ReverseCommerce(
			RoutesPrefix.byNamePrefix());

	public static final controllers.ReverseAdvisory Advisory = new controllers.ReverseAdvisory(
			RoutesPrefix.byNamePrefix());

	public static final controllers.ReverseStepBuilderProxy StepBuilderProxy = new controllers.ReverseStepBuilderProxy(
			RoutesPrefix.byNamePrefix());

	public static final controllers.ReverseProducts Products = new controllers.ReverseProducts(
			RoutesPrefix.byNamePrefix());

	public static final controllers.ReverseAccount Account = new controllers.ReverseAccount(
			RoutesPrefix.byNamePrefix());

	/**
	 * The JavaScript-side routers. These produce route definitions for browser code, not URLs for
	 * server-side redirects.
	 */
	public static class javascript {
		public static final controllers.javascript.ReverseAssets Assets = new controllers.javascript.ReverseAssets(
				RoutesPrefix.byNamePrefix());

		public static final controllers.javascript.ReverseBranding Branding = new controllers.javascript.ReverseBranding(
				RoutesPrefix.byNamePrefix());

		public static final controllers.javascript.ReverseGettingStarted GettingStarted = new controllers.javascript.ReverseGettingStarted(
				RoutesPrefix.byNamePrefix());

		public static final controllers.javascript.ReverseAudits Audits = new controllers.javascript.ReverseAudits(
				RoutesPrefix.byNamePrefix());

		public static final controllers.javascript.ReverseBrowser Browser = new controllers.javascript.ReverseBrowser(
				RoutesPrefix.byNamePrefix());

		public static final controllers.javascript.ReversePlatform Platform = new controllers.javascript.ReversePlatform(
				RoutesPrefix.byNamePrefix());

		public static final controllers.javascript.ReverseDeployments Deployments = new controllers.javascript.ReverseDeployments(
				RoutesPrefix.byNamePrefix());

		public static final controllers.javascript.ReverseEnvironments2 Environments2 = new controllers.javascript.ReverseEnvironments2(
				RoutesPrefix.byNamePrefix());

		public static final controllers.javascript.ReverseMfa Mfa = new controllers.javascript.ReverseMfa(
				RoutesPrefix.byNamePrefix());

		public static final controllers.javascript.ReverseBuildInfo BuildInfo = new controllers.javascript.ReverseBuildInfo(
				RoutesPrefix.byNamePrefix());

		/**
		 * JavaScript counterpart of the Secure router above, with the same prefix.
		 */
		public static final controllers.javascript.ReverseSecure Secure = new controllers.javascript.ReverseSecure(
				RoutesPrefix.byNamePrefix());

		public static final controllers.javascript.ReverseEnvironments Environments = new controllers.javascript.ReverseEnvironments(
				RoutesPrefix.byNamePrefix());

		public static final controllers.javascript.ReverseApis Apis = new controllers.javascript.ReverseApis(
				RoutesPrefix.byNamePrefix());

		public static final controllers.javascript.ReverseClientSidePayloadReflector ClientSidePayloadReflector = new controllers.javascript.ReverseClientSidePayloadReflector(
				RoutesPrefix.byNamePrefix());

		public static final controllers.javascript.ReverseKeystores Keystores = new controllers.javascript.ReverseKeystores(
				RoutesPrefix.byNamePrefix());

		public static final controllers.javascript.ReverseApplication Application = new controllers.javascript.ReverseApplication(
				RoutesPrefix.byNamePrefix());

		public static final controllers.javascript.ReverseApix Apix = new controllers.javascript.ReverseApix(
				RoutesPrefix.byNamePrefix());

		public static final controllers.javascript.ReverseNonSecure NonSecure = new controllers.javascript.ReverseNonSecure(
				RoutesPrefix.byNamePrefix());

		public static final controllers.javascript.ReverseConfigurableAssets ConfigurableAssets = new controllers.javascript.ReverseConfigurableAssets(
				RoutesPrefix.byNamePrefix());

		public static final controllers.javascript.ReverseApps Apps = new controllers.javascript.ReverseApps(
				RoutesPrefix.byNamePrefix());

		public static final controllers.javascript.ReverseDevelopers Developers = new controllers.javascript.ReverseDevelopers(
				RoutesPrefix.byNamePrefix());

		public static final controllers.javascript.ReverseCommerce Commerce = new controllers.javascript.ReverseCommerce(
				RoutesPrefix.byNamePrefix());

		public static final controllers.javascript.ReverseAdvisory Advisory = new controllers.javascript.ReverseAdvisory(
				RoutesPrefix.byNamePrefix());

		public static final controllers.javascript.ReverseStepBuilderProxy StepBuilderProxy = new controllers.javascript.ReverseStepBuilderProxy(
				RoutesPrefix.byNamePrefix());

		public static final controllers.javascript.ReverseProducts Products = new controllers.javascript.ReverseProducts(
				RoutesPrefix.byNamePrefix());

		public static final controllers.javascript.ReverseAccount Account = new controllers.javascript.ReverseAccount(
				RoutesPrefix.byNamePrefix());

	}

}
