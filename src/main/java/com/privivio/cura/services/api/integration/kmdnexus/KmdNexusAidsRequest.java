package com.privivio.cura.services.api.integration.kmdnexus;

/**
 * <p>KmdNexusAidsRequest class.</p>
 *
 *
 */
public class KmdNexusAidsRequest {

    /**
     * The request carries plain mutable string fields with no validation, so any of them may be
     * null when the request is sent.
     */
    private String userIdentification;
    private String userOrganization;
    private String citizenId;
    /**
     * This field is kept separate from citizenId; nothing here requires both to be set or checks
     * that they agree.
     */
    private String citizenCpr;

    /**
     * <p>Getter for the field <code>userIdentification</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getUserIdentification() {
        return userIdentification;
    }

    /**
     * <p>Setter for the field <code>userIdentification</code>.</p>
     *
     * @param userIdentification a {@link java.lang.String} object.
     */
    public void setUserIdentification(String userIdentification) {
        this.userIdentification = userIdentification;
    }

    /**
     * <p>Getter for the field <code>userOrganization</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getUserOrganization() {
        return userOrganization;
    }

    /**
     * <p>Setter for the field <code>userOrganization</code>.</p>
     *
     * @param userOrganization a {@link java.lang.String} object.
     */
    public void setUserOrganization(String userOrganization) {
        this.userOrganization = userOrganization;
    }

    /**
     * <p>Getter for the field <code>citizenId</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getCitizenId() {
        return citizenId;
    }

    /**
     * <p>Setter for the field <code>citizenId</code>.</p>
     *
     * @param citizenId a {@link java.lang.String} object.
     */
    public void setCitizenId(String citizenId) {
        this.citizenId = citizenId;
    }

    /**
     * <p>Getter for the field <code>citizenCpr</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getCitizenCpr() {
        return citizenCpr;
    }

    /**
     * <p>Setter for the field <code>citizenCpr</code>.</p>
     *
     * @param citizenCpr a {@link java.lang.String} object.
     */
    public void setCitizenCpr(String citizenCpr) {
        // The setter stores the value as given, with no format check on it.
        this.citizenCpr = citizenCpr;
    }
}
