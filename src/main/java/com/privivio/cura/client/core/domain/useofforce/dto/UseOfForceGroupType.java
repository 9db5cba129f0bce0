/*
 * Groups use-of-force schema types into dialog types. getSkemas gives the schema types a dialog
 * offers. showJustTheSkema tells whether the dialog shows only the schema.
 * getDialogTypeBySkemaType goes from a schema type to its dialog. The two mappings are not
 * inverses: the reverse one only ever returns APPLICATION, REGISTRATION, RELOCATION, SCHEMA_C,
 * ANNEX or APPENDIX_136C.
 */
package com.privivio.cura.client.core.domain.useofforce.dto;

import com.privivio.cura.services.api.valuesets.UseOfForceTypeEnum;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum UseOfForceGroupType {
    APPLICATION("APPLICATION"),
    ACUTE_REGISTRATION("ACUTE_REGISTRATION"),
    REGISTRATION("REGISTRATION"),
    SCHEMA_3_REGISTRATION("SCHEMA_3_REGISTRATION"),
    SCHEMA_A_REGISTRATION("SCHEMA_A_REGISTRATION"),
    RELOCATION("RELOCATION"),
    SCHEMA_C("SCHEMA_C"),
    APPENDIX_136C("APPENDIX_136C"),
    ANNEX("ANNEX");

    /**
     * The code string is not stored, so name() is the only identifier a constant carries.
     */
    UseOfForceGroupType(String code) {
    }

    /**
     * ACUTE_REGISTRATION and REGISTRATION offer the same two types. Lists from Arrays.asList are
     * fixed-size, and singletonList results cannot be changed, so callers must copy before adding.
     */
    public List<UseOfForceTypeEnum> getSkemas() {
        switch (this) {
            case APPLICATION:
                return Arrays.asList(UseOfForceTypeEnum.SKEMA_A, UseOfForceTypeEnum.SKEMA_3_v20240701);
            case ACUTE_REGISTRATION:
            case REGISTRATION:
                return Arrays.asList(UseOfForceTypeEnum.SKEMA_B, UseOfForceTypeEnum.SKEMA_1_v20260116);
            case SCHEMA_3_REGISTRATION:
                return Collections.singletonList(UseOfForceTypeEnum.SKEMA_2_v20240701);
            case SCHEMA_A_REGISTRATION:
                return Collections.singletonList(UseOfForceTypeEnum.SKEMA_B);
            case RELOCATION:
                return Collections.singletonList(UseOfForceTypeEnum.SKEMA_4_v20240701);
            case SCHEMA_C:
                return Collections.singletonList(UseOfForceTypeEnum.SKEMA_C);
            case ANNEX:
                return Collections.singletonList(UseOfForceTypeEnum.BILAG_1);
            case APPENDIX_136C:
                return Collections.singletonList(UseOfForceTypeEnum.SKEMA_1_APPENDIX_136C_v20240801);
            default:
                throw new IllegalStateException("Unexpected value: " + this);
        }
    }

    /**
     * True exactly for SCHEMA_C, ANNEX and APPENDIX_136C, which are the groups whose getSkemas
     * holds a single type that is not shared with another group.
     */
    public boolean showJustTheSkema() {
        switch (this) {
            case APPLICATION:
            case ACUTE_REGISTRATION:
            case REGISTRATION:
            case SCHEMA_3_REGISTRATION:
            case SCHEMA_A_REGISTRATION:
            case RELOCATION:
                return false;
            case SCHEMA_C:
            case ANNEX:
            case APPENDIX_136C:
                return true;
            default:
                throw new IllegalStateException("Unexpected value: " + this);
        }
    }

    /**
     * Example: SKEMA_2_v20240701 maps to REGISTRATION even though getSkemas lists it under
     * SCHEMA_3_REGISTRATION, and SKEMA_B maps to REGISTRATION rather than SCHEMA_A_REGISTRATION.
     * Any type not named in a case throws IllegalStateException.
     */
    public static UseOfForceGroupType getDialogTypeBySkemaType(UseOfForceTypeEnum typeEnum) {
        switch (typeEnum) {
            case SKEMA_A:
            case SKEMA_3:
            case SKEMA_3_v20240701:
                return APPLICATION;
            case SKEMA_1B:
            case SKEMA_B:
            case SKEMA_1A:
          case SKEMA_2_v20240701:
          case SKEMA_1_v20240701:
          case SKEMA_1_v20260116:
                return REGISTRATION;
            case SKEMA_2:
            case SKEMA_4_v20240701:

                return RELOCATION;
            case SKEMA_C:
                return SCHEMA_C;
            case BILAG_1:
                return ANNEX;
            case SKEMA_1_APPENDIX_136C_v20240801:
                return APPENDIX_136C;
            default:
                throw new IllegalStateException("Unexpected value: " + typeEnum);
        }
    }
}
