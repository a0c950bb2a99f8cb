package models;

/**
 * Result of a login attempt: who logged in, whether it succeeded, when it expires and, on failure,
 * why it failed.
 */
public class AuthenticationInfo {

  /**
   * Email address of the authenticated user
   */
  public String email;

  /**
   * True if the login was successful
   */
  public boolean success;

  /**
   * Expiration of the authentication
   */
  public long expiration;

  /**
   * cause of error if success is false
   */
  public ErrorCause errorCause;

  /**
   * Different types of failures
   */
  public enum ErrorCause {
    // too many failed password attempts
    pwdMaxFailure,
    // password expired
    pwdExpiredFailure,
    // authorization failure
    unauthorized
  }

  /**
   * Gets the email address.
   *
   * @return the email address
   */
  public String getEmail() {
    return email;
  }

  /**
   * Sets the email address.
   *
   * @param email the email address
   */
  public void setEmail(String email) {
    this.email = email;
  }

  /**
   * Access whether the login was successful.
   *
   * @return true if the login was successful
   */
  public boolean getSuccess() {
    return success;
  }

  /**
   * Sets whether the login was successful
   *
   * @param success true if the login was successful
   */
  public void setSuccess(boolean success) {
    this.success = success;
  }

  /**
   * Access the expiration of the authentication.
   *
   * @return the expiration of the authentication
   */
  public long getExpiration() {
    return expiration;
  }

  /**
   * Sets the expiration of the authentication.
   *
   * @param expiration the expiration of the authentication
   */
  public void setExpiration(long expiration) {
    // Stored as given. This class applies no unit or range check.
    this.expiration = expiration;
  }

  /**
   * Access the reason why the login failed.
   *
   * @return the reason why the login failed
   */
  public AuthenticationInfo.ErrorCause getErrorCause() {
    return errorCause;
  }

  /**
   * Sets the reason why the login failed.
   *
   * @param errorCause the reason why the login failed
   */
  public void setErrorCause(ErrorCause errorCause) {
    // Only meaningful when success is false. Nothing in this class clears it when success is set
    // to true.
    this.errorCause = errorCause;
  }

}
