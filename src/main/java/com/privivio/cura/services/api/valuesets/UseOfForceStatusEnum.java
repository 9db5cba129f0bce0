/*
 * Use-of-force case statuses as a coded value set, with helpers that turn codes back into
 * constants, list the codes of statuses still in play and rank codes for sorting. The lookup and
 * the ranking both work on the code strings the constants store. The ranking's literal cases must
 * therefore be kept in step with the constructor arguments.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum UseOfForceStatusEnum implements CuraInlineValueSet {

    CREATED("Created"),
    INPUT_NEEDED("InputNeeded"),
    READY_FOR_MANAGER("ReadyForManager"),
    SENT("Sent"),
    REPORTED("Reported"),
    APPROVED("Approved"),
    REJECTED("Rejected"),
    CANCELLED("Cancelled");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/useOfForceStatus-valueSet";
    public static final String ID = "useOfForceStatus-valueSet";
    public static final String URL = "http://curafhir.dk/vs/useOfForceStatus-valueSet";
    public static final IValueSetEnumBinder<UseOfForceStatusEnum> VALUESET_BINDER = new CuraEnumBinder<>(UseOfForceStatusEnum.class);
    private final String code;

    UseOfForceStatusEnum(String code) {
        this.code = code;
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getUrl() {
        return URL;
    }

    /**
     * Scans values() in order. An unknown or null code matches nothing and raises
     * IllegalArgumentException rather than returning null.
     */
    public static UseOfForceStatusEnum getByCode(String code) {
        for (UseOfForceStatusEnum uofse : UseOfForceStatusEnum.values()) {
            if (uofse.getCode().equals(code)) {
                return uofse;
            }
        }
        throw new IllegalArgumentException("Can't find UseOfForceStatusEnum element for code: " + code);
    }

    /**
     * Returns the six codes left after dropping Rejected and Cancelled, in declaration order from
     * Created through Approved.
     */
    public static List<String> activeStatus() {
        return Arrays.stream(UseOfForceStatusEnum.values())
                .filter(e -> !e.equals(UseOfForceStatusEnum.REJECTED))
                .filter(e -> !e.equals(UseOfForceStatusEnum.CANCELLED))
                .map(UseOfForceStatusEnum::getCode)
                .collect(Collectors.toList());
    }

    /**
     * Gives a sort key that follows declaration order, for example Sent gives 3. Null and unknown
     * codes both give 8, so they sort after Cancelled at 7. The null check must come first,
     * because a switch on a null String throws NullPointerException.
     */
    public static int getUseOfForceStatusOrdinal(String statusCode) {
        if (statusCode == null) {
            return 8;  // null-values at the end
        }

        return switch (statusCode) {
            case "Created" -> 0;
            case "InputNeeded" -> 1;
            case "ReadyForManager" -> 2;
            case "Sent" -> 3;
            case "Reported" -> 4;
            case "Approved" -> 5;
            case "Rejected" -> 6;
            case "Cancelled" -> 7;
            default -> 8;  // Unmapped values at the end
        };
    }
}
