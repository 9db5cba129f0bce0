/*
 * Serializable holder that pairs an organization list editor model with a notice. Serializing it
 * requires both field values to be serializable or null.
 */
package com.privivio.cura.client.component.bulletinboard.model;

import com.privivio.cura.client.core.domain.bulletinboard.NoticeDTO;
import com.privivio.cura.client.core.service.fhir.model.LockableOrganization;
import com.privivio.cura.client.core.service.fhir.model.OrganizationListEditorModel;

import java.io.Serializable;
import java.util.List;

public class BulletinBoardModel implements Serializable {
    public OrganizationListEditorModel organizations;
    public NoticeDTO noticeDTO;

    /**
     * Wraps the two lists in a new editor model; noticeDTO stays null until it is assigned.
     */
    public BulletinBoardModel(List<LockableOrganization> organizationList, List<LockableOrganization> otherOrganizationList) {
        this.organizations = new OrganizationListEditorModel(organizationList, otherOrganizationList);
    }

    /**
     * Returns this so calls can be chained.
     */
    public BulletinBoardModel setOrganizations(OrganizationListEditorModel organizations) {
        this.organizations = organizations;
        return this;
    }
}
