/*
 * Sends HTML notification emails for user invitations and password resets. Each public method
 * renders a subject from a configured template, builds a SendMailHelper holding placeholder values
 * common to every message, adds message-specific links or names, and calls sendMail with a
 * template file name. sendMail loads that file from "email-templates/" under the working
 * directory, HTML-escapes every value, replaces "{key}" placeholders, configures SMTP from
 * configuration and sends to the recipient user's address.
 */
package services;

import com.fasterxml.jackson.databind.node.ObjectNode;

import controllers.SessionController;

import java.io.File;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

import models.EnterpriseUser;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.mail.DefaultAuthenticator;
import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.HtmlEmail;

import play.Logger;
import play.Play;
import play.libs.Crypto;
import play.libs.Json;
import play.mvc.Controller;
import play.mvc.Http;

import services.ConfigService.Branding;
import services.ConfigService.ForgotPassword;
import services.ConfigService.Mail.SMTP;
import services.ConfigService.Mail.Subjects;
import services.ConfigService.Management;
import services.ConfigService.Sso;

import utils.Utils;

public class Mails extends Controller {

    private static final String PATH_EMAIL_TEMPLATES = "email-templates/";
    /**
     * Resolved once, when the class is initialized, through the Play application's injector; it
     * decrypts the encrypted SMTP credential.
     */
    protected static final Crypto Crypto = Play.application().injector().instanceOf(Crypto.class);

    /**
     * JSON field names used inside the encrypted set-password payload built by
     * encryptedPasswordPayload.
     */
    public static final String EMAIL_ID = "emailId";
    public static final String RANDOM_PASSWORD = "randomPassword";

    /**
     * Collects placeholder values for one recipient; the put methods return this so calls chain,
     * and sendMail must come last because it renders whatever items exist at that moment.
     */
    private static class SendMailHelper {

        private final EnterpriseUser user;
        private final String subject;
        private final String hostUrl;
        private final Map<String, String> items = new HashMap<>();

        SendMailHelper(EnterpriseUser user, Http.Request request, String subject) {
            this.user = user;
            this.subject = subject;
            this.hostUrl = Utils.getHostUrl(request);

            items.put("companyNameShort", Branding.companyNameShort);

            items.put("organization", SessionController.getOrganization());

            items.put("role", user.getRolesDisplayText());

            items.put("userEmail", user.getEmail());

            items.put("hrefSignIn", hostUrl + "/login");
            // Unlike the other links, the sign-up link points at the configured SSO host rather
            // than the request host.
            items.put("hrefSignUp", "https://" + Sso.sso2EndPointHost + "/sign_up");
        }

        /**
         * A later put with an existing key overwrites the earlier value, including the defaults
         * set in the constructor.
         */
        public SendMailHelper putItem(String key, String val) {
            items.put(key, val);
            return this;
        }

        public SendMailHelper putHref(String key, String path) {
            return putItem(key, hostUrl + path);
        }

        /**
         * Names come from the user passed in (callers pass the signed-in inviter, not the
         * recipient) and feed the invited-by prefix.
         */
        public SendMailHelper putNames(EnterpriseUser user) {
            putItem("firstName", user.getName());
            putItem("lastName", user.getLastName());
            return this;
        }

        /**
         * Expiry is the current time in milliseconds plus linkExpirySeconds converted to
         * milliseconds, e.g. now 1,000,000 ms with 3600 s gives "4600000"; the whole JSON is then
         * encrypted into one string.
         */
        public String encryptedPasswordPayload(String password) {
            ObjectNode nextRequestBody = Json.newObject();
            nextRequestBody.put(EMAIL_ID, user.getEmail());
            nextRequestBody.put(RANDOM_PASSWORD, password);
            nextRequestBody.put("expiry", String.valueOf(
                    Calendar.getInstance().getTimeInMillis() + 1000L * ForgotPassword.linkExpirySeconds));
            return EncryptService.encrypt(nextRequestBody.toString());
        }
        
        /**
         * Missing names count as empty and the trim removes the stray space, so firstName "Ann"
         * with no lastName gives "Ann invited you" and no names at all, as in password-reset mail,
         * gives "You have been invited".
         */
        private void setTemplateInvitedByLinePrefix() {
            String firstName = items.get("firstName");
            if (firstName == null) firstName = "";
            String lastName = items.get("lastName");
            if (lastName == null) lastName = "";
            String name = (firstName + " " + lastName).trim();
            if (name.length() == 0) {
                items.put("invitedByOrGeneralPrefix", "You have been invited");
            } else {
                items.put("invitedByOrGeneralPrefix", name + " invited you");
            }
        }

        public void sendMail(String template) throws EmailException {
            // Must run before rendering so the computed prefix is among the items substituted into
            // the template.
            setTemplateInvitedByLinePrefix();
            String emailBody = readTemplateFileAndRenderValues(template, items);

            HtmlEmail email = new HtmlEmail();
            email.setHostName(SMTP.host);

            // Enable secure or plain SMTP; the 'ssl' channel uses the SSL port, otherwise the plain SMTP port.
            email.setTLS(SMTP.tls);
            // String.valueOf turns a null channel into "null", so only the exact text "ssl"
            // selects the SSL port and a missing channel falls back to the plain port.
            boolean isSsl = String.valueOf(SMTP.channel).equals("ssl");
            if (isSsl) {
                email.setSSL(true);
                email.setSslSmtpPort(Integer.toString(SMTP.port));
            }
            else
                email.setSmtpPort(SMTP.port);

            // Authentication (if credentials are not empty) - try encrypted credentials first, unencrypted second
            String encryptedCredentials = SMTP.credential;
            if (StringUtils.isNotBlank(encryptedCredentials)) {
                // The decrypted text is split at its first colon only, so "u:p:q" yields user "u"
                // and password "p:q"; without any colon the error below is logged and the mail
                // goes out without authentication.
                String decryptedCredentials = Crypto.decryptAES(encryptedCredentials);
                if (decryptedCredentials.contains(":")) {
                    email.setAuthenticator(new DefaultAuthenticator(decryptedCredentials.split(":", 2)[0], decryptedCredentials.split(":", 2)[1]));
                } else {
                    Logger.error("Incorrect format of mail.smtp.credential property. It must contain AES encrypted username and password separated by a colon (:). The username cannot contain a colon.");
                }
            } else { // unencrypted
                // Plain user and password apply only when no encrypted credential is set, and only
                // when the user is non-empty.
                String smtpUser = SMTP.user;
                if (smtpUser != null) {
                    if (!smtpUser.isEmpty()) {
                        email.setAuthenticator(new DefaultAuthenticator(smtpUser, String.valueOf(SMTP.pass)));
                    }
                }
            }

            String fromAddress = Management.mailFrom;
            email.setFrom(fromAddress);
            email.addTo(user.getEmail());
            email.setSubject(subject);
            email.setHtmlMsg(emailBody);
            email.send();

            // Logged only after send returns; a send failure throws EmailException before this
            // line.
            Logger.info(String.format("Email sent. Logged user: %s, destination: %s, org: %s, subject: %s",
                    SessionController.getUser(), user.getEmail(), SessionController.getOrganization(), subject));
        }
    }
    /**
     * A null template yields an empty subject; otherwise one placeholder is filled, e.g. "Welcome
     * to {companyNameShort}" with "X" gives "Welcome to X". Subject values are not HTML-escaped.
     */
    private static String getEmailSubject(String template, String key, String value) {
        if(template == null)
            return "";
        return renderValues(template, Collections.singletonMap(key, value));
    }

    /**
     * The set-password link carries the encrypted payload of the recipient's email, the given
     * password and an expiry; the inviter's names drive the invited-by line.
     */
    public static void sendMailUserAddedNew(EnterpriseUser user, Http.Request request, EnterpriseUser userSignedIn, String password) throws EmailException {
        String subject = getEmailSubject(Subjects.userAddedNew, "companyNameShort", Branding.companyNameShort);
        SendMailHelper helper = new SendMailHelper(user, request, subject)
                .putNames(userSignedIn);
        helper.putHref("hrefSetPassword", "/createpassword/" + helper.encryptedPasswordPayload(password))
                .sendMail("user-added-new.html");
    }

    public static void sendMailUserAddedNewSignup(EnterpriseUser user, Http.Request request, EnterpriseUser userSignedIn) throws EmailException {
        String subject = getEmailSubject(Subjects.userAddedNewSignup, "companyNameShort", Branding.companyNameShort);
        new SendMailHelper(user, request, subject)
                .putNames(userSignedIn)
                .sendMail("user-added-new-signup.html");
    }

    public static void sendMailUserAddedExisting(EnterpriseUser user, Http.Request request, EnterpriseUser userSignedIn) throws EmailException {
        String subject = getEmailSubject(Subjects.userAddingExisting, "organization", SessionController.getOrganization());
        new SendMailHelper(user, request, subject)
                .putNames(userSignedIn)
                .sendMail("user-added-existing.html");
    }

    /**
     * The subject is used as configured with no placeholders, and the caller's encryptedKey is
     * appended unchanged after "/resetpassword/".
     */
    public static void sendMailPasswordReset(EnterpriseUser user, Http.Request request, String encryptedKey) throws EmailException {
        String subject = Subjects.passwordReset;
        new SendMailHelper(user, request, subject).putHref("hrefResetPassword", "/resetpassword/" + encryptedKey)
              .sendMail("password-reset.html");
    }

    /**
     * Resolved against the process working directory, so templates are found only when the
     * application starts from the folder that contains "email-templates".
     */
    private static File emailTemplatesDir() {
        File userDir = new File(System.getProperty("user.dir"));
        return new File(userDir, PATH_EMAIL_TEMPLATES);
    }

    /**
     * A missing templates directory is logged and turned into an EmailException; values are
     * escaped here, e.g. "<b>" becomes "&lt;b&gt;", so user data cannot inject markup into the
     * body.
     */
    private static String readTemplateFileAndRenderValues(String fileName, Map<String, String> items) throws EmailException {
        File emailTemplatesDir = emailTemplatesDir();
        if (!emailTemplatesDir.exists()) {
            Logger.error("Email templates directory {} does not exist", emailTemplatesDir.getAbsolutePath());
            throw new EmailException("Error sending email notifying user.");
        }
        String template = Utils.readTextFile(new File(emailTemplatesDir, fileName));
        Map<String, String> htmlItems = new HashMap<>();
        for (Map.Entry<String, String> item : items.entrySet()) {
            htmlItems.put(item.getKey(), StringEscapeUtils.escapeHtml(item.getValue()));
        }
        return renderValues(template, htmlItems);
    }

    /**
     * Each item replaces every {key} occurrence, literally, a null value as empty text.
     * Placeholders with no matching item stay in the text unchanged.
     */
    private static String renderValues(String text, Map<String, String> items) {
        for (Map.Entry<String, String> item : items.entrySet()) {
            // The key goes into the regex unescaped, so keys must be plain word characters;
            // quoteReplacement keeps "$" and "\" in values literal, e.g. "$5" stays "$5".
            text = text.replaceAll("\\{" + item.getKey() + "\\}", Matcher.quoteReplacement(StringUtils.defaultString(item.getValue())));
        }
        return text;
    }

}
