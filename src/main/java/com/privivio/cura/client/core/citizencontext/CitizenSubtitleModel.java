/*
 * Captures at construction what a citizen subtitle needs to render. The identifier text with its
 * type comes from CitizenContext, the reference and the replacement-ID and deceased flags from the
 * Citizen, no-resuscitation from the consent flag, and the location state from the admission
 * model. Every field but noResuscitation is final, and the getters return these stored values, so
 * the object is a snapshot that does not follow later changes to the citizen.
 */
package com.privivio.cura.client.core.citizencontext;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.citizen.CitizenLocationState;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalConsentFlag;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.io.Serializable;

/**
 * Makes sure all needed business logic is executed on the model and UI needs only to render the adequate data
 */
public class CitizenSubtitleModel implements Serializable {
    private final String citizenIdentifierString;
    private final boolean hasReplacementId;
    private final boolean isDeceased;
    private final boolean isMostRecentAdmission;
    private final boolean hasValidRecord;
    private final boolean hasGuardian;
    /**
     * Unlike the other fields this one is public and not final, so it can be read or changed
     * directly after construction; there is no getter.
     */
    public boolean noResuscitation;
    private final Reference<CuraCitizen> citizenReference;
    private final CitizenLocationState citizenLocationState;

    public CitizenSubtitleModel(Citizen citizen, CitizenContext citizenContext, CuraClinicalConsentFlag curaClinicalConsentFlag, CitizenAdmissionFlagModel citizenAdmissionFlagModel,
                                boolean hasValidRecord, boolean hasGuardian) {
        this.hasGuardian = hasGuardian;
        this.hasValidRecord = hasValidRecord;
        // citizen must not be null: getIdentifierWithTypeString reads
        // citizen.getIdentifier().getSystem() without a null check, and the next lines call
        // citizen directly.
        this.citizenIdentifierString = citizenContext.getIdentifierWithTypeString(citizen);
        this.citizenReference = citizen.getReference();
        this.hasReplacementId = citizen.hasReplacementId();
        this.isDeceased = citizen.isDeceased();
        // Both a null consent flag and a null getNoResuscitation() give false; Boolean.TRUE.equals
        // avoids unboxing a null Boolean.
        this.noResuscitation = curaClinicalConsentFlag != null && Boolean.TRUE.equals(curaClinicalConsentFlag.getNoResuscitation());
        this.citizenLocationState = CitizenLocationState.fromAdmissionFlagModel(citizenAdmissionFlagModel);
        // Because of the short-circuit, isMostRecentAdmission() on the admission model is only
        // called when the location state counts as admitted; otherwise the field is false.
        this.isMostRecentAdmission = CitizenLocationState.isAdmitted(this.citizenLocationState) && citizenAdmissionFlagModel.isMostRecentAdmission();
    }

    public String getCitizenIdentifierString() {
        return citizenIdentifierString;
    }

    public boolean hasReplacementId() {
        return hasReplacementId;
    }

    public boolean isDeceased() {
        return isDeceased;
    }

    public boolean isAdmitted() {
        // Computed from the stored location state on each call rather than kept in a field; any
        // state other than NORMAL counts as admitted.
        return citizenLocationState != CitizenLocationState.NORMAL;
    }

    public boolean isMostRecentAdmission() {
        return isMostRecentAdmission;
    }

    public boolean hasValidRecord() {
        return hasValidRecord;
    }

    public boolean hasGuardian() {
        return hasGuardian;
    }

    public Reference<CuraCitizen> getCitizenReference() {
        return citizenReference;
    }

    public CitizenLocationState getCitizenLocationState() {
        return citizenLocationState;
    }
}
