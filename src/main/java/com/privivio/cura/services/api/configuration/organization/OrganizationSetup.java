/*
 * Mutable bean pairing an organization id with a targitURI value; both start null and are filled
 * through setters, with no validation of either value.
 */
package com.privivio.cura.services.api.configuration.organization;

import java.io.Serializable;

public class OrganizationSetup implements Serializable {

    private String organizationId;
    private String targitURI;

    public String getTargitURI() {
        return targitURI;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setTargitURI(String targitURI) {
        this.targitURI = targitURI;
    }
}
