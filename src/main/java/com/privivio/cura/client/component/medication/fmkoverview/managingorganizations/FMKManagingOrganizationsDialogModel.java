/*
 * Serializable holder of the data the dialog edits: the candidate internal organizations, the
 * current managing organizations and a reference to the practitioner acted on behalf of. The
 * constructor copies both collections into ArrayLists. The dialog view model's removals through
 * the getters therefore change this model's lists, not the caller's collections.
 */
package com.privivio.cura.client.component.medication.fmkoverview.managingorganizations;

import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.CombinedOrganizationDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.CuraFmkOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Wrapper class for management of organisations entities.
 */
public class FMKManagingOrganizationsDialogModel implements Serializable {

    private final Collection<CombinedOrganizationDTO> internalOrganizations;
    private final Collection<CuraFmkOrganization> managingOrganizations;
    private final Reference<CuraPractitioner> onBehalfOfPractitioner;

    public FMKManagingOrganizationsDialogModel(
            Collection<CombinedOrganizationDTO> internalOrganizations,
            Collection<CuraFmkOrganization> managingOrganizations,
            Reference<CuraPractitioner> onBehalfOfPractitioner) {
        // Copying also makes the stored lists mutable even when the caller passed a read-only
        // collection, which the view model's removeIf calls depend on.
        this.internalOrganizations = new ArrayList<>(internalOrganizations);
        this.managingOrganizations = new ArrayList<>(managingOrganizations);
        this.onBehalfOfPractitioner = onBehalfOfPractitioner;
    }

    public Collection<CombinedOrganizationDTO> getInternalOrganizations() {
        return internalOrganizations;
    }

    public Collection<CuraFmkOrganization> getManagingOrganizations() {
        return managingOrganizations;
    }

    public Reference<CuraPractitioner> getOnBehalfOfPractitioner() {
        return onBehalfOfPractitioner;
    }
}
