/*
 * Creates SSL engines through Play's default provider. When the https.keyStorePasswordEncrypted
 * system property is set, its decrypted value is first added to the server configuration as the
 * keystore password.
 */
package services

import play.api.Configuration
import play.api.libs.Crypto
import play.core.ApplicationProvider
import play.core.server.ssl.DefaultSSLEngineProvider
import play.core.server.ServerConfig
import play.server.api.SSLEngineProvider
import play.Logger
import javax.inject.Inject
import javax.net.ssl._

class CustomSSLEngineProvider @Inject() (appProvider: ApplicationProvider) extends SSLEngineProvider {

  def serverConfig(): ServerConfig = {
    val password = System.getProperty("https.keyStorePasswordEncrypted")
    // Without the property, the default server configuration is used unchanged.
    if (password == null) {
      ServerConfig()
    } else {
      try {
        val config = ServerConfig()
        config.copy(configuration = config.configuration ++ Configuration("play.server.https.keyStore.password" -> Crypto.decryptAES(password)))
      } catch {
        // A decryption failure is logged and rethrown, so engine creation fails too.
        case e: Exception =>
          Logger.error("[CustomSSLEngineProvider] Unable to decrypt https.keyStorePasswordEncrypted")
          throw e
      }
    }
  }

  /**
   * The property is re-read and decrypted each time an engine is created.
   */
  override def createSSLEngine(): SSLEngine = {
    new DefaultSSLEngineProvider(serverConfig(), appProvider).createSSLEngine()
  }
}
