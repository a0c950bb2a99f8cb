/*
 * A plain mutable holder of six string fields and one Boolean, each reachable both as a public
 * field and through a getter and setter pair; nothing is validated or defaulted, so every field
 * stays null until it is set.
 */
package models;

public class UserLoggedOutInfo {

    public String uuid;
    public String renderedEmail;
    public String ssoEmail;
    public String euI;
    public String euN;
    public String extraData;
    /**
     * A Boolean wrapper rather than a primitive, so it has three states: unset is null, which is
     * distinct from false, and unboxing it unset throws.
     */
    public Boolean randomized;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getRenderedEmail() {
        return renderedEmail;
    }

    public void setRenderedEmail(String renderedEmail) {
        this.renderedEmail = renderedEmail;
    }

    public String getSsoEmail() {
        return ssoEmail;
    }

    public void setSsoEmail(String ssoEmail) {
        this.ssoEmail = ssoEmail;
    }

    public String getEuI() {
        return euI;
    }

    public void setEuI(String euI) {
        this.euI = euI;
    }

    public String getEuN() {
        return euN;
    }

    public void setEuN(String euN) {
        this.euN = euN;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public Boolean getRandomized() {
        return randomized;
    }

    public void setRandomized(Boolean randomized) {
        this.randomized = randomized;
    }
}
