/*
 * Use-of-force form types as a coded value set in which every code equals its constant name.
 * Besides the usual code, system, id and url accessors, it offers code-to-constant lookup, a
 * filtered list of codes and a sort rank per code. All three helpers work on the stored code
 * strings, so adding a constant means updating the filter and the rank switch by hand.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum UseOfForceTypeEnum implements CuraInlineValueSet {

    SKEMA_3("SKEMA_3"),
    SKEMA_1A("SKEMA_1A"),
    SKEMA_1B("SKEMA_1B"),
    BILAG_1("BILAG_1"),
    SKEMA_A("SKEMA_A"),
    SKEMA_B("SKEMA_B"),
    SKEMA_C("SKEMA_C"),
    SKEMA_2("SKEMA_2"),
    SKEMA_1_v20240701("SKEMA_1_v20240701"),
    SKEMA_1_v20260116("SKEMA_1_v20260116"),
    SKEMA_2_v20240701("SKEMA_2_v20240701"),
    SKEMA_3_v20240701("SKEMA_3_v20240701"),
    SKEMA_4_v20240701("SKEMA_4_v20240701"),
    SKEMA_1_APPENDIX_136C_v20240801("SKEMA_1_APPENDIX_136C_v20240801");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/useOfForceType-valueSet";
    public static final String ID = "useOfForceType-valueSet";
    public static final String URL = "http://curafhir.dk/vs/useOfForceType-valueSet";
    public static final IValueSetEnumBinder<UseOfForceTypeEnum> VALUESET_BINDER = new CuraEnumBinder<>(UseOfForceTypeEnum.class);
    private final String code;

    UseOfForceTypeEnum(String code) {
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
     * Returns the first constant whose code equals the argument. Null or unknown codes fall
     * through to IllegalArgumentException.
     */
    public static UseOfForceTypeEnum getByCode(String code) {
        for (UseOfForceTypeEnum uofte : UseOfForceTypeEnum.values()) {
            if (uofte.getCode().equals(code)) {
                return uofte;
            }
        }
        throw new IllegalArgumentException("Can't find UseOfForceTypeEnum element for code: " + code);
    }

    /**
     * Returns the codes of every constant except BILAG_1, SKEMA_C and the 136C appendix constant.
     * That is eleven of the fourteen codes, in declaration order, so SKEMA_3 comes first.
     */
    public static List<String> getParentSchemaTypes() {
        return Arrays.stream(UseOfForceTypeEnum.values())
                .filter(uofte -> !uofte.equals(UseOfForceTypeEnum.BILAG_1)
                    && !uofte.equals(UseOfForceTypeEnum.SKEMA_C)
                    && !uofte.equals(UseOfForceTypeEnum.SKEMA_1_APPENDIX_136C_v20240801))
                .map(UseOfForceTypeEnum::getCode)
                .collect(Collectors.toList());
    }

    /**
     * The rank does not follow declaration order. SKEMA_A ranks 0 though it is declared fifth, and
     * SKEMA_3, declared first, ranks 9. Unknown codes rank 14, after every listed code. The null
     * branch precedes the switch because switching on a null String throws NullPointerException.
     */
    public static int getUseOfForceTypeOrdinal(String typeCode) {
        if (typeCode == null) {
            return 12;
        }

        return switch (typeCode) {
            case "SKEMA_A" -> 0;
            case "SKEMA_B" -> 1;
            case "SKEMA_C" -> 2;
            case "SKEMA_1_v20240701" -> 3;
            case "SKEMA_1_v20260116" -> 4;
            case "SKEMA_2_v20240701" -> 5;
            case "SKEMA_3_v20240701" -> 6;
            case "SKEMA_4_v20240701" -> 7;
            case "SKEMA_1_APPENDIX_136C_v20240801" -> 8;
            case "SKEMA_3" -> 9;
            case "SKEMA_1A" -> 10;
            case "SKEMA_1B" -> 11;
            case "SKEMA_2" -> 12;
            case "BILAG_1" -> 13;
            default -> 14;
        };

    }
}
