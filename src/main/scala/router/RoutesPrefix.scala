/*
 * Holds a mutable route prefix starting at "/", readable directly or deferred.
 */
package router {
  object RoutesPrefix {
    private var _prefix: String = "/"
    def setPrefix(p: String): Unit = {
      _prefix = p
    }
    def prefix: String = _prefix
    /**
     * Reads the prefix on each call, so later setPrefix changes show.
     */
    val byNamePrefix: Function0[String] = { () => prefix }
  }
}
