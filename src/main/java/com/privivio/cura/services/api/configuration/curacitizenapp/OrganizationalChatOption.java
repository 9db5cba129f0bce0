/*
 * Chat permissions for one organization: chat to a contact person, or to the organization itself.
 */
package com.privivio.cura.services.api.configuration.curacitizenapp;

import java.io.Serializable;

public class OrganizationalChatOption implements Serializable {
    public boolean chatToContactPerson;
    public boolean chatToOrganization;
    public String organizationId;
    public String organizationName;
}
