/*
 * Bundles one citizen's master data with the organizations and two user flags fixed at creation,
 * as the single Serializable object passed to a card item view model's init.
 */
package com.privivio.cura.client.component.citizeninfo.citizenmasterdata;

import com.privivio.cura.client.core.domain.citizenmasterdata.CitizenMasterdataDTO;
import com.privivio.cura.client.core.service.fhir.model.LockableOrganization;

import java.io.Serializable;
import java.util.List;

public class CitizenMasterdataModel implements Serializable {

    /**
     * Final, so the DTO reference never changes for this model, while the other three public
     * fields can be reassigned by any holder.
     */
    public final CitizenMasterdataDTO citizenMasterdata;
    public List<LockableOrganization> organizations;
    public boolean hasSocialPermission;
    public boolean isComputopicSMSIntegrationEnabled;

    /**
     * Serializing this model succeeds only if the DTO, the list's runtime type and its elements
     * are serializable too.
     */
    public CitizenMasterdataModel(CitizenMasterdataDTO citizenMasterdata, List<LockableOrganization> organizations, boolean hasSocialPermission, boolean isComputopicSMSIntegrationEnabled) {
        this.citizenMasterdata = citizenMasterdata;
        this.organizations = organizations;
        this.hasSocialPermission = hasSocialPermission;
        this.isComputopicSMSIntegrationEnabled = isComputopicSMSIntegrationEnabled;
    }
}
