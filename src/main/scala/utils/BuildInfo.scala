/*
 * Holds fixed build version strings; toString joins all three into one labelled line.
 */
package utils

case object BuildInfo {

  val scalaVersion  = "2.11.6"
  val sbtVersion    = "0.13.8"
  val release       = "4.18.05.00"

  override val toString: String = {
    "scalaVersion: %s, sbtVersion: %s, release: %s" format (scalaVersion, sbtVersion, release)
  }
}
