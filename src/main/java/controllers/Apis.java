/*
 * Builds a JSON deployment record for one API in one environment by chaining asynchronous XML
 * fetches. buildDeployment checks whether the environment's deployments resource exists and, if
 * so, mergeDeployedRevisions turns each deployed Revision node into a Revision through
 * buildDeployedRevision. That method fetches the revision document, then each proxy endpoint, then
 * that endpoint's virtual host, and RevisionUrlsFunction with getVirtualHostAliases composes the
 * access URLs. The Deployment and each Revision are mutable objects filled in by callbacks, and
 * the response is serialized only after the sequenced promises for every revision have completed.
 */
package controllers;

import java.util.ArrayList;
import java.util.List;

import models.Deployment;
import models.Revision;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import play.libs.F;
import play.libs.Json;
import play.mvc.Result;

import utils.EncodedUrlBuilder;
import utils.Play2Utils;
import utils.UiException;

public class Apis extends SessionController {

    /**
     * Returns a promise of a 200 response holding the deployment as JSON; if the deployments
     * resource is absent, the deployment is returned with no revisions. The catch only sees
     * exceptions thrown while the chain is being set up; failures of the fetches travel through
     * the returned promise instead.
     */
    public static F.Promise<Result> buildDeployment(String account, String api, String environment) {
        String operation = null;
        try {
            final Deployment deployment = new Deployment();
            deployment.setId(api);
            deployment.setEnvironment(environment);

            operation = "Checking for a deployed revision of the API in the environment";
            // The same environments/{environment}/apis/{api}/deployments path is fetched again as
            // XML by getDeploymentInternal.
            EncodedUrlBuilder urlBuilder = getOrgResourceUrlBuilder().addPathComponents("environments",environment,"apis",api,"deployments");
            return objectExists(urlBuilder).flatMap(new F.Function<Boolean, F.Promise<List<Boolean>>>() {
                public F.Promise<List<Boolean>> apply(Boolean deploymentExists) throws Throwable {
                    // assume no deployed revisions if the API deployments resource does not exist
                    if (deploymentExists) {
                        return mergeDeployedRevisions(environment, api, deployment);
                    }
                    // An empty list keeps the following map step uniform, so both branches end in
                    // the same response.
                    return F.Promise.pure(new ArrayList<Boolean>());
                }
            }).map(new F.Function<List<Boolean>, Result>() {
                public Result apply(List<Boolean> revisionsAdded) throws Throwable {
                    // The list only signals completion; the revisions are already on the
                    // deployment through the callbacks in mergeDeployedRevisions.
                    return ok(Json.toJson(deployment));
                }
            });
        } catch (Exception e) {
            throw UiException.makeExceptionWithSteps(e, operation);
        }
    }

    /**
     * Fetches the deployments document and starts one revision build per deployed Revision node,
     * all running concurrently.
     */
    private static F.Promise<List<Boolean>> mergeDeployedRevisions(final String environment, final String api, final Deployment deployment) {
        F.Promise<Document> deploymentInternal = getDeploymentInternal(environment, api);
        return deploymentInternal.flatMap(new F.Function<Document, F.Promise<List<Boolean>>>() {
            public F.Promise<List<Boolean>> apply(Document document) throws Throwable {
                // expose the deployed revisions in the deployment object
                List<Node> nodes = Play2Utils.nodeListToList(getNodes("APIProxyDeployment/Revision", document));
                List<F.Promise<Boolean>> nodePList = new ArrayList<F.Promise<Boolean>>();
                for (Node node : nodes) {
                    F.Promise<Boolean> revisionAddedP = buildDeployedRevision(node, api, environment).map(new F.Function<Revision, Boolean>() {
                        public Boolean apply(Revision revision) throws Throwable {
                            // Revisions are appended as each promise completes, so the list
                            // follows completion order rather than document order.
                            deployment.getRevisions().add(revision);
                            return true;
                        }
                    });
                    nodePList.add(revisionAddedP);
                }
                // The sequence fails as soon as any revision build fails, which fails the whole
                // buildDeployment response.
                return F.Promise.sequence(nodePList);
            }
        });
    }

    private static F.Promise<Document> getDeploymentInternal(String environment, String api) {
        EncodedUrlBuilder urlBuilder = getOrgResourceUrlBuilder().addPathComponents("environments",environment,"apis",api,"deployments");
        return getDocument(urlBuilder);
    }

    /**
     * Fills a Revision from a deployment node and completes the returned promise by hand once the
     * revision document and every proxy endpoint's URLs have been processed.
     */
    private static F.Promise<Revision> buildDeployedRevision(Node node, final String api, final String environment) {
        String operation = null;
        try {
            final Revision revision = new Revision();
            // The name comes from the node's name attribute and also keys the later revision and
            // proxy fetches.
            revision.setName(getText("@name", node));
            revision.setBasePath(getText(".//BasePath", node));
            revision.setApi(api);
            revision.setEnvironment(environment);

            // Kept as a final local so RevisionUrlsFunction can prefix it to every URL it builds.
            final String deploymentBasePath = getText(".//BasePath", node);

            // The returned promise is completed by the inner callback below, after the revision
            // document and every endpoint's URLs have been processed, or fails with the first
            // failure of those calls.
            final F.RedeemablePromise<Revision> revisionP = F.RedeemablePromise.empty();
            // One failure callback serves both stages, so a failed revision fetch and a failed
            // endpoint both fail revisionP.
            final F.Callback<Throwable> fail = new F.Callback<Throwable>() {
                public void invoke(Throwable t) {
                    revisionP.failure(t);
                }
            };
            // Fetches apis/{api}/revisions/{name} under the organization.
            F.Promise<Document> revisionNodeP = getRevisionNode(api, revision.getName());
            revisionNodeP.onFailure(fail);
            revisionNodeP.onRedeem(new F.Callback<Document>() {
                public void invoke(final Document revisionNode) throws Throwable {

                    // fetch details for each end point component
                    List<Node> endPoints = Play2Utils.nodeListToList(getNodes("APIProxy/ProxyEndpoints/ProxyEndpoint", revisionNode));
                    List<F.Promise<Boolean>> endPointPList = new ArrayList<F.Promise<Boolean>>();
                    for (Node ns : endPoints) {
                        // The endpoint node's own text is the endpoint name used in the
                        // proxies/{name} path.
                        String endPointName = getText(".", ns);
                        // Each endpoint promise completes only after its URLs have been appended
                        // to the shared revision.
                        F.Promise<Boolean> endPointP = getProxyEndPoint(api, revision.getName(), endPointName)
                            .flatMap(new RevisionUrlsFunction(environment, revision, deploymentBasePath));
                        endPointPList.add(endPointP);
                    }

                    // once all endpoints have been processed, return revision details
                    F.Promise<List<Boolean>> allEndPointsP = F.Promise.sequence(endPointPList);
                    allEndPointsP.onFailure(fail);
                    allEndPointsP.onRedeem(new F.Callback<List<Boolean>>() {
                        public void invoke(List<Boolean> endpoints) throws  Throwable {
                            // With no endpoints the sequence is over an empty list, so the
                            // revision completes with an empty URL list.
                            revisionP.success(revision);
                        }
                    });
                }
            });
            // Returned at once, before any fetch has finished; callers see the result only when
            // the callbacks above complete it.
            return revisionP;
        } catch (Exception e) {
            throw UiException.makeExceptionWithSteps(e, operation);
        }
    }

    private static F.Promise<Document> getRevisionNode(String apiId, String revision) {
        String operation = "Fetching API record";
        try {
            return getDocument(getApiPathBuilder(apiId, revision));
        } catch (Exception e) {
            throw UiException.makeExceptionWithSteps(e, operation);
        }
    }

    /**
     * Builds apis/{apiId}/revisions/{revision}; getProxyEndPoint extends it with proxies/{name}.
     */
    public static EncodedUrlBuilder getApiPathBuilder(String apiId, String revision) {
        return getOrgResourceUrlBuilder().addPathComponents("apis",apiId,"revisions",revision);
    }

    private static F.Promise<Document> getProxyEndPoint(String api, String revision, String endPointName) {
        EncodedUrlBuilder urlBuilder = getApiPathBuilder(api, revision).addPathComponents("proxies",endPointName);
        return getDocument(urlBuilder);
    }

    /**
     * The step label is a one-element array because the anonymous function can only capture a
     * final local, yet it needs to change the label for the mapping stage.
     */
    private static F.Promise<List<String>> getVirtualHostAliases(final String environment, final String virtualHostName) {
        final String[] operation = {null};
        try {
            operation[0] = "Fetching Virtual Host data";
            return getVirtualHost(environment, virtualHostName).map(new F.Function<Document, List<String>>() {
                public List<String> apply(Document document) throws Throwable {
                    operation[0] = "Assembling network aliases for Virtual Host";
                    List<String> names = new ArrayList<String>();
                    // A null document yields no aliases, so that endpoint adds no URLs.
                    if (document == null) {
                        return names;
                    }
                    String port = getText("//Port",document);
                    // assemble the list of aliases for this virtual host
                    List<Node> nodes = Play2Utils.nodeListToList(getNodes("//HostAlias",document));
                    for (Node node : nodes) {
                        String protocol = "http://";
                        if (port.equals("443")) protocol = "https://";
                        String fqdn = protocol + getText(".",node);
                        names.add(fqdn);
                    }
                    return names;
                }
            });
        } catch (Exception e) {
            throw UiException.makeExceptionWithSteps(e, operation[0]);
        }
    }

    /**
     * The second argument is a virtual host name, used as
     * environments/{environment}/virtualhosts/{name}.
     */
    private  static F.Promise<Document> getVirtualHost(String environment, String endPointName) {
        EncodedUrlBuilder urlBuilder = getOrgResourceUrlBuilder().addPathComponents("environments",environment,"virtualhosts",endPointName);
        return getDocument(urlBuilder);
    }

    // extracts and compiles URLs to each available connection endpoint
    private static class RevisionUrlsFunction implements F.Function<Document, F.Promise<Boolean>> {
        private final String environment;
        private final Revision revision;
        private final String deploymentBasePath;

        public RevisionUrlsFunction(String environment, Revision revision, String deploymentBasePath) {
            this.environment = environment;
            this.revision = revision;
            this.deploymentBasePath = deploymentBasePath;
        }

        /**
         * Reads the endpoint's own base path and virtual host, then appends one URL per virtual
         * host alias to the shared revision.
         */
        public F.Promise<Boolean> apply(final Document proxyEndPoint) throws Throwable {

            // assemble the complete list of URLs that access this revision/endpoint combo
            final String endpointBasePath = getText("//ProxyEndpoint/HTTPProxyConnection/BasePath", proxyEndPoint);
            String virtualHostName = getText("//ProxyEndpoint/HTTPProxyConnection/VirtualHost", proxyEndPoint);
            return getVirtualHostAliases(environment, virtualHostName).map(new F.Function<List<String>, Boolean>() {
                public Boolean apply(List<String> aliases) throws Throwable {
                    for (String alias : aliases) {
                        revision.getUrls().add(alias +
                            (deploymentBasePath != null && !deploymentBasePath.equals("/") ? deploymentBasePath : "") +
                            (endpointBasePath != null && !endpointBasePath.equals("/") ? endpointBasePath : ""));
                    }
                    // The value only marks that this endpoint has finished.
                    return true;
                }
            });
        }
    }

}
