package controllers

import play.api.mvc._

import play.api.libs.concurrent.Execution.Implicits.defaultContext
import scala.concurrent.Future

/* Serves buildInfo.txt through the configurable assets, but only to
 * logged-in users.
 */
object BuildInfo extends Controller {

  def buildInfo = OnlyAuthenticated {
    ConfigurableAssets.at("buildInfo.txt")
  }

  /* Take the given action if a user is logged in.  If nobody
   * is logged in, Redirect to the login page instead.
   */
  def OnlyAuthenticated[A] (action: Action[A]): Action[A] = {
    // Uses the wrapped action's body parser, so the request already has the type A it expects.
    Action.async (action.parser) { request =>
      // Only the session key's presence matters; its value is never checked.
      request.session.get("username") match {
        case None => Future.successful (Redirect ("/login"))
        case Some (user) => action (request)
      }
    }
  }
}
