/*
 * Maps each hospital encounter state to the FHIR DSTU2 encounter state it corresponds to, converts
 * back from that state, and gives each state a sort rank.
 */
package com.privivio.cura.services.shared.hospitalencounter;

import ca.uhn.fhir.model.dstu2.valueset.EncounterStateEnum;

public enum HospitalEncounterType {
    ACTIVE(EncounterStateEnum.IN_PROGRESS),
    DISCHARGED(EncounterStateEnum.FINISHED),
    CANCELLED(EncounterStateEnum.CANCELLED);

    public final EncounterStateEnum encounterStateEnum;

    HospitalEncounterType(EncounterStateEnum encounterStateEnum) {
        this.encounterStateEnum = encounterStateEnum;
    }

    /**
     * Linear search over the constants. Any state that no constant maps to, including null, throws
     * IllegalArgumentException.
     */
    public static HospitalEncounterType getTypeFromStateEnum(EncounterStateEnum state) {
        for (HospitalEncounterType value : HospitalEncounterType.values()) {

            if (value.encounterStateEnum == state)
                return value;

        }

        throw new IllegalArgumentException("Unexpected encounter state " + state);
    }

    /**
     * Ranks active 0, discharged 1 and cancelled 2; null also ranks 0, so it ties with ACTIVE.
     */
    public static int getOrderValue(HospitalEncounterType type) {

        if (type == null)
            return 0;
        else {
            switch (type) {
                case ACTIVE:
                    return 0;
                case DISCHARGED:
                    return 1;
                case CANCELLED:
                    return 2;
                default:
                    return Integer.MAX_VALUE;
            }

        }


    }
}
