/*
 * Maps a citizen's marital status onto one display value, drawing on two code sets: the extended
 * partnership statuses and the standard marital status codes. Each constant keeps the code it
 * mirrors and the enum class that code came from. getDisplayMaritalStatus picks the constant from
 * the citizen and falls back to UNK.
 */
package com.privivio.cura.client.core.domain.common;

import ca.uhn.fhir.model.dstu2.valueset.MaritalStatusCodesEnum;

import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.valuesets.MaritalStatusValueSet;

public enum DisplayMaritalStatus {

    REGISTERED_PARTNERSHIP(MaritalStatusValueSet.REGISTERED_PARTNERSHIP.getCode(), MaritalStatusValueSet.class),
    DISSOLVED_PARTNERSHIP(MaritalStatusValueSet.DISSOLVED_PARTNERSHIP.getCode(), MaritalStatusValueSet.class),
    LONGEST_LIVING_PARTNER(MaritalStatusValueSet.LONGEST_LIVING_PARTNER.getCode(), MaritalStatusValueSet.class),
    DEAD(MaritalStatusValueSet.DEAD.getCode(), MaritalStatusValueSet.class),
    D(MaritalStatusCodesEnum.D.getCode(), MaritalStatusCodesEnum.class),
    M(MaritalStatusCodesEnum.M.getCode(), MaritalStatusCodesEnum.class),
    S(MaritalStatusCodesEnum.S.getCode(), MaritalStatusCodesEnum.class),
    W(MaritalStatusCodesEnum.W.getCode(), MaritalStatusCodesEnum.class),
    UNK(MaritalStatusCodesEnum.UNK.getCode(), MaritalStatusCodesEnum.class);

    private String code;
    /**
     * Holds MaritalStatusValueSet.class for the four extended entries and
     * MaritalStatusCodesEnum.class for the rest, so callers can tell which code set getCode
     * belongs to.
     */
    private Class type;

    DisplayMaritalStatus(String code, Class type) {
        this.code = code;
        this.type = type;
    }

    public String getCode() {
        return this.code;
    }

    public Class getType() {
        return type;
    }

    public static DisplayMaritalStatus getDisplayMaritalStatus(CuraCitizen curaCitizen) {

        // The extended status wins unless it is null or NO_PARTNERSHIP; e.g. extended
        // NO_PARTNERSHIP with standard status M returns M.
        if (curaCitizen.getMaritalStatusExtended() != null &&
                !(curaCitizen.getMaritalStatusExtended() == MaritalStatusValueSet.NO_PARTNERSHIP)) {

            // An extended value with no case here leaves the switch and ends at the final UNK, and
            // the standard status is then not consulted.
            switch (curaCitizen.getMaritalStatusExtended()) {

                case REGISTERED_PARTNERSHIP:
                    return REGISTERED_PARTNERSHIP;
                case DISSOLVED_PARTNERSHIP:
                    return DISSOLVED_PARTNERSHIP;
                case LONGEST_LIVING_PARTNER:
                    return LONGEST_LIVING_PARTNER;
                case DEAD:
                    return DEAD;
            }

        } else if (curaCitizen.getMaritalStatus() != null) {

            switch (curaCitizen.getMaritalStatus()) {

                case D:
                    return D;
                case M:
                    return M;
                case S:
                    return S;
                case W:
                    return W;
                case UNK:
                    return UNK;
                default:
                    return UNK;
            }
        }
        return UNK;
    }
}
