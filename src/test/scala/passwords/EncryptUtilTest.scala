/*
 * Runs the EncryptUtil command-line entry point with standard output captured and checks what it
 * prints. An encrypted credential must be lowercase hex that SetupHelper splits back into user and
 * password, and each new secret must be 64 characters with no backslash.
 */
package passwords

import java.io.{ByteArrayOutputStream, PrintStream}
import org.junit.Assert._
import org.junit.Test
import support.Harness
import utils.{EncryptUtil, SetupHelper}

/** The command-line tool utils.EncryptUtil, against the app's own decryption of credentials. */
class EncryptUtilTest {
  val h = EncryptUtilTest.h

  /**
   * System.out is swapped for a buffer and restored in finally, even if main throws. The text is
   * trimmed, so a trailing newline cannot break the hex match.
   */
  def run(arg: String): String = {
    val out = new ByteArrayOutputStream
    val saved = System.out
    System.setOut(new PrintStream(out, true))
    try EncryptUtil.main(Array(arg)) finally System.setOut(saved)
    out.toString.trim
  }

  @Test def encryptsACredentialThatTheAppDecrypts(): Unit = {
    // The password holds colons, and the asserts show the split happens at the first colon only.
    val encrypted = run("ops@example.com:pass:word!")
    assertTrue(encrypted, encrypted.matches("[0-9a-f]+"))
    assertEquals("ops@example.com", SetupHelper.user(encrypted, "plain"))
    assertEquals("pass:word!", SetupHelper.password(encrypted, "plain"))
  }

  @Test def makesNewSecretsOf64CharactersWithoutBackslash(): Unit = {
    // Secrets are random, so twenty runs make a stray backslash likelier to show.
    for (_ <- 1 to 20) {
      val secret = run("-newsecret")
      assertTrue(secret, secret.length == 64 && !secret.contains("\\"))
    }
  }
}

/**
 * Lazy, so one harness is built on first use and shared by every test in the class.
 */
object EncryptUtilTest { lazy val h = new Harness() }
