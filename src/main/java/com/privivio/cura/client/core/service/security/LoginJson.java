/*
 * Login data that adds a role code and a location to the timestamps of LoginTimestampsJson; the
 * location has no accessor here.
 */
package com.privivio.cura.client.core.service.security;

import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

public class LoginJson extends LoginTimestampsJson {

    private String role;
    private String location;

    /**
     * Leaves role, location and the timestamps unset.
     */
    public LoginJson() {
    }

    private LoginJson(String role) {
        this.role = role;
    }

    /**
     * Sets the inherited timestamps from the current time.
     */
    public static LoginJson createFromNow(String roleCode) {
        LoginJson loginJson = new LoginJson(roleCode);
        loginJson.initTimestampsFromNow();
        return loginJson;
    }

    /**
     * Returns the code of the first coding of the role's concept.
     */
    public static String getRoleForLoginJson(CuraPractitioner.PractitionerRole role) {
        return role.getRole().getCodingFirstRep().getCode();
    }

    public String getRole() {
        return role;
    }

    public void setRole(String aRole) {
        this.role = aRole;
    }
}
