/*
 * Models a citizen's location relative to a hospital admission and converts between that state and
 * FlagCodeValueSet codes. fromAdmissionFlagModel treats a missing or inactive flag as NORMAL and
 * otherwise maps the flag code through fromFlagCodeValueSet, while toFlagCodeValueSet maps in the
 * other direction. The two mappings are not symmetric: NORMAL and NOT_MOST_RECENT_ADMITTED have no
 * flag code and map to null, and any unlisted flag code maps to NORMAL.
 */
package com.privivio.cura.client.core.domain.citizen;

import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.Objects;

public enum CitizenLocationState {
    /**
     * NOT_MOST_RECENT_ADMITTED is never produced by fromFlagCodeValueSet, but isAdmitted still
     * counts it as admitted.
     */
    NORMAL, NOT_MOST_RECENT_ADMITTED, ADMITTED, ACUTE_OUTPATIENT, ON_LEAVE_FROM_ADMISSION;


    public static boolean isAdmitted(CitizenLocationState citizenLocationState) {
        Objects.nonNull(citizenLocationState);
        return citizenLocationState != null && citizenLocationState != NORMAL;
    }

    public static CitizenLocationState fromAdmissionFlagModel(CitizenAdmissionFlagModel citizenAdmissionFlagModel) {
        Objects.isNull(citizenAdmissionFlagModel);
        // For example, an active flag with code CITIZEN_ADMITTED gives ADMITTED, while the same
        // flag inactive gives NORMAL.
        if (citizenAdmissionFlagModel == null || !citizenAdmissionFlagModel.isActive()) {
            return NORMAL;
        }

        return fromFlagCodeValueSet(citizenAdmissionFlagModel.getFlag().getCode());
    }

    public static CitizenLocationState fromFlagCodeValueSet(FlagCodeValueSet flagCodeValueSet) {
        Objects.isNull(flagCodeValueSet);
        if (flagCodeValueSet == null) {
            // Unlike fromAdmissionFlagModel, a missing code gives null rather than NORMAL, and
            // isAdmitted treats null as not admitted.
            return null;
        }

        switch (flagCodeValueSet) {
            case CITIZEN_ACUTE_OUTPATIENT:
                return ACUTE_OUTPATIENT;
            case CITIZEN_ADMITTED:
                return ADMITTED;
            case CITIZEN_ON_LEAVE_FROM_ADMISSION:
                return ON_LEAVE_FROM_ADMISSION;
            // Any flag code other than the three listed maps to NORMAL.
            default:
                return NORMAL;
        }
    }

    public static FlagCodeValueSet toFlagCodeValueSet(CitizenLocationState citizenLocationState) {
        Objects.isNull(citizenLocationState);
        if (citizenLocationState == null) {
            return null;
        }
        switch (citizenLocationState) {
            case ACUTE_OUTPATIENT:
                return FlagCodeValueSet.CITIZEN_ACUTE_OUTPATIENT;
            case ADMITTED:
                return FlagCodeValueSet.CITIZEN_ADMITTED;
            case ON_LEAVE_FROM_ADMISSION:
                return FlagCodeValueSet.CITIZEN_ON_LEAVE_FROM_ADMISSION;
            // NORMAL and NOT_MOST_RECENT_ADMITTED both land here. ADMITTED round-trips through
            // CITIZEN_ADMITTED back to ADMITTED, but NOT_MOST_RECENT_ADMITTED becomes null and
            // then stays null.
            default:
                return null;
        }
    }

}
