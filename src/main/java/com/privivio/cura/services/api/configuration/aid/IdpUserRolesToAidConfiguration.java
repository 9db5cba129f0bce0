/*
 * Wraps a string-to-string map of role names, set through either the constructor or the setter.
 * The getter returns the same map instance that was stored.
 */
package com.privivio.cura.services.api.configuration.aid;

import java.io.Serializable;
import java.util.Map;

public class IdpUserRolesToAidConfiguration implements Serializable {

    private Map<String, String> idpUserRolesToAidPractitionerRoles;

    /**
     * Leaves the map null until the setter is called.
     */
    public IdpUserRolesToAidConfiguration() { }

    public IdpUserRolesToAidConfiguration(Map<String, String> idpUserRolesToAidPractitionerRoles) {
        this.idpUserRolesToAidPractitionerRoles = idpUserRolesToAidPractitionerRoles;
    }

    public Map<String, String> getIdpUserRolesToAidPractitionerRoles() {
        return idpUserRolesToAidPractitionerRoles;
    }

    public void setIdpUserRolesToAidPractitionerRoles(Map<String, String> idpUserRolesToAidPractitionerRoles) {
        this.idpUserRolesToAidPractitionerRoles = idpUserRolesToAidPractitionerRoles;
    }

    @Override
    public String toString() {
        // Relies on the map's own toString, so an unset map prints as
        // "IdpUserRolesToAidConfiguration: {null}".
        return "IdpUserRolesToAidConfiguration: {" + idpUserRolesToAidPractitionerRoles + "}";
    }
}
