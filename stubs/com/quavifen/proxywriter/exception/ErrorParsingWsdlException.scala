// Stand-in for the proxy-writer library that no registry serves; only the members the app calls.
package com.quavifen.proxywriter.exception

/** The given file or URL could not be read as a WSDL 1.1 document. A checked exception for Java callers:
  * the methods that throw it declare it with `@throws`. */
class ErrorParsingWsdlException(message: String, cause: Throwable) extends Exception(message, cause) {
  def this(message: String) = this(message, null)
}
