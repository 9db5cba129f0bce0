/*
 * Holds the filter dialog's state: the chosen and possible organizations wrapped in an
 * OrganizationListEditorModel, plus the all-organizations flag. The class is Serializable, so both
 * fields must stay serializable.
 */
package com.privivio.cura.client.component.bulletinboard.model;

import com.privivio.cura.client.core.service.fhir.model.LockableOrganization;
import com.privivio.cura.client.core.service.fhir.model.OrganizationListEditorModel;

import java.io.Serializable;
import java.util.List;

public class BulletinBoardFilterDataModel implements Serializable {

    public BulletinBoardFilterDataModel(List<LockableOrganization> chosenOrganizations, List<LockableOrganization> possibleOrganizations) {
        this.organizations = new OrganizationListEditorModel(chosenOrganizations, possibleOrganizations);
    }

    public OrganizationListEditorModel organizations;
    /**
     * Defaults to false; loadDataForCreate copies it from the navigation parameter.
     */
    public boolean allOrganizationsCheck;
}
