package controllers

import utils.EncodedUrlBuilder

/**
 * Holds an organization's resource URL builder for request handling.
 */
case class UrlBuilderHolder(builder: EncodedUrlBuilder) {
  // returns a copy so callers cannot change the held builder
  def get = builder.copy()
}
