/*
 * Renders two commerce pages for the session's user and organization. Each page fetches the
 * organization asynchronously and passes it, with the username and the cookie UUID, to its
 * template.
 */
package controllers;

import models.Organization2;

import play.data.DynamicForm;
import play.data.Form;
import play.libs.F;
import play.mvc.Result;
import play.mvc.Results;

public class Commerce extends SessionController {

  public static F.Promise<Result> index() {
    final String username = getUser();
    final String orgName = session().get(ORGANIZATION);
    final String uuid = uuidFromCookie();

    // The token renewal blocks. If it fails, the user is redirected to /logout before any
    // organization fetch.
    if (!NonSecure.renewAccessTokenSynchronous()) {
      return F.Promise.pure(redirect("/logout"));
    }

    return Account.fetchOrg(orgName).map(new F.Function<Organization2, Result>() {
      public Result apply(Organization2 org) throws Throwable {
        return Results.ok(views.html.Commerce.index.render(username, uuid, org));
      }
    });
  }

  /**
   * The json and summary form fields go unchanged into the billing template and are null when
   * absent. Unlike index, this method does not renew the access token.
   */
  public static F.Promise<Result> draftFrame() {
    DynamicForm requestData        = Form.form().bindFromRequest();
    final String json              = requestData.get("json");
    final String summary           = requestData.get("summary");

    final String orgName           = session().get(ORGANIZATION);
    final String username          = getUser();
    final String uuid              = uuidFromCookie();
    return Account.fetchOrg(orgName).map(new F.Function<Organization2, Result>() {
      public Result apply(Organization2 org) throws Throwable {
        return Results.ok(views.html.Apix.Billing.draftFrame.render(json, summary, org, username, uuid));
      }
    });
  }
}
