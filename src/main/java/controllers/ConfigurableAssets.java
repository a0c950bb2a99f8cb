/*
 * Serves frontend static files through Play's injected Assets controller, each action pointing at
 * a subdirectory of one base path. The base path is chosen once at class load from config: either
 * the optimized platform build or the raw platform app sources.
 */
package controllers;

import play.Play;
import play.api.mvc.Action;
import play.api.mvc.AnyContent;

import services.ConfigService;
import services.Features;

public class ConfigurableAssets {
  /**
   * Public and not final, but the four sub-paths below copy its value at class initialization. A
   * later change would reach at and favicon only.
   */
  public static String platformAppPath = ConfigService.usePlatformOptimizedAssets ? "/public/platformLinks/platformDist" : "/public/../platform/app";
  private final static String scriptsPath = platformAppPath + "/scripts";
  private final static String componentsPath = platformAppPath + "/components";
  private final static String stylesPath = platformAppPath + "/styles";
  private final static String brandingPath = platformAppPath + "/branding";

  protected static final Assets Assets = Play.application().injector().instanceOf(Assets.class);

  public static Action<AnyContent> at(String file) {
    return Assets.at(platformAppPath, file, false);
  }

  public static Action<AnyContent> script(String file) {
    return Assets.at(scriptsPath, file, false);
  }

  public static Action<AnyContent> component(String file) {
    return Assets.at(componentsPath, file, false);
  }

  public static Action<AnyContent> style(String file) {
    return Assets.at(stylesPath, file, false);
  }

  public static Action<AnyContent> branding(String file) {
    return Assets.at(brandingPath, file, false);
  }

  public static Action<AnyContent> favicon() {
    // The runtime branding favicon is used only when both the onprem and enableBrandingRuntime
    // flags are on. Otherwise the bundled image under /public is served.
    if(Features.get(Features.flags.onprem) && Features.get(Features.flags.enableBrandingRuntime)) {
      return Assets.at(platformAppPath, "branding/styles/favicon.ico", false);
    } else {
      return Assets.at("/public", "images/favicon.ico", true);
    }
  }
}
