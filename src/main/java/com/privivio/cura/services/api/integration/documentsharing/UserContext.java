/*
 * Holds who is acting and from where: the user's cpr, a practitioner id, an authorization code,
 * loginOrganizationSorCode, loginOrganizationId and an NSPUserRole. The setters for cpr,
 * authorizationCode and loginOrganizationSorCode return this so they can be chained. The other
 * three setters return void and must be called as separate statements.
 */
package com.privivio.cura.services.api.integration.documentsharing;

public class UserContext {
    private String cpr;
    private String practitionerId;
    private String authorizationCode;
    private String loginOrganizationSorCode;
    private String loginOrganizationId;
    private NSPUserRole role;


    public String getCpr() {
        return cpr;
    }

    /**
     * Returns this so calls can be chained, for example new
     * UserContext().setCpr(a).setAuthorizationCode(b).
     */
    public UserContext setCpr(String cpr) {
        this.cpr = cpr;
        return this;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public UserContext setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
        return this;
    }


    public String getLoginOrganizationSorCode() {
        return loginOrganizationSorCode;
    }

    public UserContext setLoginOrganizationSorCode(String loginOrganizationSorCode) {
        this.loginOrganizationSorCode = loginOrganizationSorCode;
        return this;
    }

    public NSPUserRole getRole() {
        return role;
    }

    /**
     * Returns void, which ends any chain begun with the fluent setters.
     */
    public void setRole(NSPUserRole role) {
        this.role = role;
    }

    public String getPractitionerId() {
        return practitionerId;
    }

    public void setPractitionerId(String practitionerId) {
        this.practitionerId = practitionerId;
    }

    public String getLoginOrganizationId() {
        return loginOrganizationId;
    }

    public void setLoginOrganizationId(String loginOrganizationId) {
        this.loginOrganizationId = loginOrganizationId;
    }

    @Override
    public String toString() {
        // Prints every field as stored, including cpr and authorizationCode.
        return "UserContext{" +
                "cpr='" + cpr + '\'' +
                ", practitionerId='" + practitionerId + '\'' +
                ", authorizationCode='" + authorizationCode + '\'' +
                ", loginOrganizationSorCode='" + loginOrganizationSorCode + '\'' +
                ", loginOrganizationId='" + loginOrganizationId + '\'' +
                ", role=" + role +
                '}';
    }
}
