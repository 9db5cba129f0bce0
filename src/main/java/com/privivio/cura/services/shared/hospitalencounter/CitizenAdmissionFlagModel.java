package com.privivio.cura.services.shared.hospitalencounter;

import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;

import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizenAdmittedFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraHospitalEncounter;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;

/**
 * Wraps an admission flag together with whether it is the citizen's latest admission.
 */
public class CitizenAdmissionFlagModel implements Serializable {

    /**
     * The flag that contains the details of the CitizenAdmission
     * <p>
     * Note that since a patient can have multiple admission flags, the status of the flag
     * may not necessarily correspond to the {@link #isMostRecentAdmission} field. A CitizenAdmissionFlagModel
     * with a status of {@link FlagStatusEnum#INACTIVE} can have the {@link #isMostRecentAdmission} field set to {@code true}.
     * </p>
     */
    private final CuraCitizenAdmittedFlag citizenAdmittedFlag;
    private final boolean isMostRecentAdmission;

    /**
     * It is assumed that {@code citizenAdmittedFlag} is the latest admission if the status of the flag
     * is {@link FlagStatusEnum#ACTIVE}.
     * <p>
     * Use the {@link #CitizenAdmissionFlagModel(CuraCitizenAdmittedFlag, boolean)} constructor to have finer
     * control of the value of {@link #isMostRecentAdmission} for the model.
     * </p>
     */
    public CitizenAdmissionFlagModel(CuraCitizenAdmittedFlag citizenAdmittedFlag) {
        this.citizenAdmittedFlag = citizenAdmittedFlag;
        // A null flag throws here, even though isActive allows a null flag.
        this.isMostRecentAdmission = citizenAdmittedFlag.getStatus() == FlagStatusEnum.ACTIVE;
    }

    /**
     * The isMostRecentAdmission is for discerning if this one is the <b>active</b> admission for the citizen.
     */
    public CitizenAdmissionFlagModel(CuraCitizenAdmittedFlag citizenAdmittedFlag, boolean isLatestAdmission) {
        this.citizenAdmittedFlag = citizenAdmittedFlag;
        this.isMostRecentAdmission = isLatestAdmission;
    }

    public Reference<CuraHospitalEncounter> getEncounter() {
        return this.citizenAdmittedFlag.getEncounter();
    }

    /**
     * Indicates if this flag is active or not.
     *
     * @return {@code true} if the status of the underlying {@link CuraCitizenAdmittedFlag} has a status of {@link FlagStatusEnum#ACTIVE}.
     * {@code false} otherwise.
     */
    public boolean isActive() {
        // The null check is only useful for the two-argument constructor, which does not read the
        // flag.
        return (citizenAdmittedFlag != null) && (citizenAdmittedFlag.getStatus() == FlagStatusEnum.ACTIVE);
    }

    public Reference<CuraCitizen> getCitizen() {
        return this.citizenAdmittedFlag.getCitizen();
    }

    public CuraCitizenAdmittedFlag getFlag() {
        return this.citizenAdmittedFlag;
    }

    /**
     * Indicates whether this encounter is the most recent admission for the citizen or not.
     *
     * @return {@code true} if the {@link #citizenAdmittedFlag} has a {@link CuraCitizenAdmittedFlag#getStatus() status}
     * of {@link FlagStatusEnum#ACTIVE} and {@link #isMostRecentAdmission} is set to {@code true}. {@code false} otherwise.
     */
    public boolean isMostRecentAdmission() {
        // Both must hold, so an inactive flag never counts as the most recent admission, even when
        // it was built with true.
        return isActive() && isMostRecentAdmission;
    }
}
