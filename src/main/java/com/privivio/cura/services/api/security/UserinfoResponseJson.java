/*
 * Serializable userinfo payload holding a practitioner reference and that practitioner's login
 * organizations. The list is stored and returned as given, not copied, so callers share it.
 */
package com.privivio.cura.services.api.security;

import java.io.Serializable;
import java.util.List;

public class UserinfoResponseJson implements Serializable {

    private String practitioner;
    private List<String> practitionerLoginOrganizations;

    /**
     * Leaves both fields null, and with no setters the only way to fill them is the two-argument
     * constructor or reflection.
     */
    public UserinfoResponseJson() {
    }


    public UserinfoResponseJson(String practitioner, List<String> practitionerLoginOrganizations) {
        this.practitioner = practitioner;
        this.practitionerLoginOrganizations = practitionerLoginOrganizations;
    }

    public String getPractitioner() {
        return practitioner;
    }

    public List<String> getPractitionerLoginOrganizations() {
        return practitionerLoginOrganizations;
    }
}
