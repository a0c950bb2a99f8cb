// Stand-in for the proxy-writer library that no registry serves; only the members the app calls.
package com.quavifen.proxywriter

/** What to generate (see `GenerateProxy.generateProxy`).
  * @param wsdl         an http(s) URL or a local file path
  * @param port         name of the WSDL port to front; empty: the first port of the first service
  * @param virtualHosts comma-separated; empty: `default`
  * @param operations   names of the operations to include: comma-separated, or a JSON array of names or of
  *                     objects with a `name`; empty: all operations of the port */
class GenerateProxyOptions(val wsdl: String,
                           val port: String,
                           val passthrough: Boolean,
                           val description: String,
                           val basepath: String,
                           val virtualHosts: String,
                           val cors: Boolean,
                           val apiKey: Boolean,
                           val oauth: Boolean,
                           val quota: Boolean,
                           val operations: String)
