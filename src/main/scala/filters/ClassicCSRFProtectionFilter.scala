/*
 * Wraps each request's next action in ClassicCSRFAction.
 */
package filters

import play.api.mvc.{EssentialAction, EssentialFilter}

class ClassicCSRFProtectionFilter extends EssentialFilter {
  def apply(next: EssentialAction): EssentialAction = new actions.ClassicCSRFAction(next)
}
