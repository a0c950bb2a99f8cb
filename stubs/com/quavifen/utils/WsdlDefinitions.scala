// Stand-in for the proxy-writer library that no registry serves; only the members the app calls.
package com.quavifen.utils

import scala.beans.BeanProperty

/** The services, ports and operations of a WSDL. Bean getters and Java lists, so that a plain Jackson mapper
  * serialises it as
  * `{"services":[{"name":..,"ports":[{"name":..,"address":..,"operations":[{"name":..,"soapAction":..}]}]}]}`. */
class WsdlDefinitions(@BeanProperty val services: java.util.List[WsdlService])

class WsdlService(@BeanProperty val name: String, @BeanProperty val ports: java.util.List[WsdlPort])

/** `address` is the port's soap:address (or other address) location; null when it has none. */
class WsdlPort(@BeanProperty val name: String,
               @BeanProperty val address: String,
               @BeanProperty val operations: java.util.List[WsdlOperation])

/** `soapAction` is null when the binding gives none. */
class WsdlOperation(@BeanProperty val name: String, @BeanProperty val soapAction: String)
