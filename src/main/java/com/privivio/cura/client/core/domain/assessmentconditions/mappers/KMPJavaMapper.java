/*
 * Converts data objects between the Java client model and the Kotlin module model through
 * overloaded static mapToJava and mapToKotlin methods, chosen by argument type. Composite
 * converters delegate field by field to smaller ones: a client-timestamps pair goes through the
 * timestamp converter, which in turn uses the date, user-type and timestamp-type converters. The
 * object and date converters return null for null input, while the enum converters switch directly
 * on their argument and so throw on null. No state is kept between calls, and all date conversion
 * is handed to DateConversion.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.mappers;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.ConditionMappingStatusDTO;
import com.privivio.cura.client.core.domain.common.ClientTimestampType;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.common.ReferenceDTOMapper;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.timestamp.UserType;
import com.privivio.cura.kotlin.basictypes.DateConversion;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO;
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO;
import com.privivio.cura.kotlin.modules.organizationmodule.user.UserTypeEnum;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;

import java.util.Date;

import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateTime;

public class KMPJavaMapper {

    /**
     * The private constructor keeps this holder of static converters from being instantiated.
     */
    private KMPJavaMapper() {
    }

    /**
     * Both timestamps are converted independently, so either one may be null in the result while
     * the other is set.
     */
    public static ClientTimestampsDTO mapToJava(com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO kotlinDTO) {
        if (kotlinDTO == null) {
            return null;
        }
        var javaDTO = new ClientTimestampsDTO();
        javaDTO.clientCreatedTimestamp = mapToJava(kotlinDTO.getClientCreatedTimestamp());
        javaDTO.clientUpdatedTimestamp = mapToJava(kotlinDTO.getClientUpdatedTimestamp());
        return javaDTO;
    }

    public static com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO mapToKotlin(ClientTimestampsDTO javaDTO) {
        if (javaDTO == null) {
            return null;
        }
        var kotlinDTO = new com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO();
        kotlinDTO.setClientCreatedTimestamp(mapToKotlin(javaDTO.clientCreatedTimestamp));
        kotlinDTO.setClientUpdatedTimestamp(mapToKotlin(javaDTO.clientUpdatedTimestamp));
        return kotlinDTO;
    }

    public static TimestampDTO mapToJava(com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.TimestampDTO kotlinDTO) {
        if (kotlinDTO == null) {
            return null;
        }
        var javaDTO = new TimestampDTO();
        // Boolean.TRUE.equals turns a null flag into false instead of failing on unboxing.
        javaDTO.isModifiedByActive = Boolean.TRUE.equals(kotlinDTO.isUserActive());
        javaDTO.loginOrganization = kotlinDTO.getOrganizationName();
        javaDTO.modifiedBy = kotlinDTO.getUserName();
        javaDTO.time = mapToJava(kotlinDTO.getTime());
        javaDTO.practitionerId = kotlinDTO.getUserId();
        javaDTO.practitionerRole = kotlinDTO.getPractitionerRole();
        // The guard is needed because the UserTypeEnum converter switches on its argument and
        // would throw a NullPointerException on null.
        javaDTO.userType = kotlinDTO.getUserType() != null ? mapToJava(kotlinDTO.getUserType()): null;
        // There is no null guard here, so a timestamp with no timestamp type throws from the enum
        // switch; callers must supply one.
        javaDTO.timestampType = mapToJava(kotlinDTO.getTimestampType());
        return javaDTO;
    }

    public static com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.TimestampDTO mapToKotlin(TimestampDTO javaDTO) {
        if (javaDTO == null) {
            return null;
        }
        // The constructor arguments are positional, so their order must match the Kotlin
        // constructor's parameter list exactly; the timestamp type again must be non-null.
        return new com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.TimestampDTO(
                "",
                mapToKotlin(javaDTO.timestampType),
                mapToKotlin(javaDTO.time),
                javaDTO.userType != null ? mapToKotlin(javaDTO.userType) : null,
                javaDTO.isModifiedByActive,
                javaDTO.modifiedBy,
                javaDTO.practitionerId,
                javaDTO.practitionerRole,
                javaDTO.loginOrganization);
    }

    public static ConditionMappingStatusDTO mapToJava(com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.ConditionMappingStatusDTO kotlinDTO) {
        if (kotlinDTO == null) {
            return null;
        }
        var javaDTO = new ConditionMappingStatusDTO();
        javaDTO.hasMappedActivities = kotlinDTO.getHasMappedActivities();
        return javaDTO;
    }

    public static com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.ConditionMappingStatusDTO mapToKotlin(ConditionMappingStatusDTO javaDTO) {
        if (javaDTO == null) {
            return null;
        }
        var kotlinDTO = new com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.ConditionMappingStatusDTO();
        kotlinDTO.setHasMappedActivities(javaDTO.hasMappedActivities);
        return kotlinDTO;
    }

    /**
     * A reference is built only when both the follow-up and its organization are present; the
     * organization's id is wrapped in a FHIRId and its name becomes the display text.
     */
    public static ReferenceDTO mapToJava(FollowUpDTO kotlinDTO) {
        if(kotlinDTO != null && kotlinDTO.getOrganization() != null){
            return ReferenceDTOMapper.map(new FHIRId(kotlinDTO.getOrganization().getId()), kotlinDTO.getOrganization().getName());
        }
        return null;
    }

    /**
     * The overload that converts the follow-up date is chosen by the date's static type; a missing
     * follow-up or date gives null.
     */
    public static Date mapToJavaDate(FollowUpDTO kotlinDTO) {
        if(kotlinDTO != null && kotlinDTO.getDate() != null){
            return mapToJava(kotlinDTO.getDate());
        }
        return null;
    }

    /**
     * Returns null only when both date and organization are null, so an id alone never produces a
     * follow-up. For example, an id with a null date and a null organization yields null, while
     * the same id with only a date yields a follow-up whose organization is null.
     */
    public static FollowUpDTO mapToKotlin(FHIRId id, Date date, ReferenceDTO organization) {
        if(date == null && organization == null) {
            return null;
        }
        return new FollowUpDTO(mapToKotlin(id), mapToKotlinLocalDate(date), mapToKotlin(organization));
    }

    /**
     * A reference without an id maps to null even if it has a display text; the organization's
     * remaining four constructor arguments are left null.
     */
    public static OrganizationDTO mapToKotlin(ReferenceDTO javaDTO) {
        if(javaDTO != null && javaDTO.id != null){
            return new OrganizationDTO(javaDTO.id.toId(), javaDTO.display, null, null, null, null);
        }
        return null;
    }

    /**
     * Switching on a null argument throws a NullPointerException before any case is tested; the
     * default branch covers any constant without a matching case.
     */
    public static ClientTimestampType mapToJava(com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampType kotlinDTO) {
        switch (kotlinDTO) {
            case CREATED -> {
                return ClientTimestampType.CREATED;
            }
            case UPDATED -> {
                return ClientTimestampType.UPDATED;
            }
            default -> {
                throw new IllegalArgumentException("Unknown timestamp type: " + kotlinDTO);
            }
        }
    }

    /**
     * Mirrors the converter above in the other direction and has the same null and default
     * behaviour.
     */
    public static com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampType mapToKotlin(ClientTimestampType javaDTO) {
        switch (javaDTO) {
            case CREATED -> {
                return com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampType.CREATED;
            }
            case UPDATED -> {
                return com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampType.UPDATED;
            }
            default -> {
                throw new IllegalArgumentException("Unknown timestamp type: " + javaDTO);
            }
        }
    }


    /**
     * Each constant maps to the same-named constant on the other side; adding a user type on
     * either side needs a case in both converters, or the default throws IllegalArgumentException.
     */
    public static UserType mapToJava(UserTypeEnum kotlinDTO) {
        switch (kotlinDTO) {
            case PRACTITIONER -> {
                return UserType.PRACTITIONER;
            }
            case DELEGATED_PERSON -> {
                return UserType.DELEGATED_PERSON;
            }
            case RELATED_PERSON -> {
                return UserType.RELATED_PERSON;
            }
            case SERVICE_ACCOUNT -> {
                return UserType.SERVICE_ACCOUNT;
            }
            case CITIZEN -> {
                return UserType.CITIZEN;
            }
            default -> {
                throw new IllegalArgumentException("Unknown user type: " + kotlinDTO);
            }
        }
    }

    public static UserTypeEnum mapToKotlin(UserType javaDTO) {
        // Null input throws a NullPointerException, so the TimestampDTO mapping calls this only
        // when userType is set.
        switch (javaDTO) {
            case PRACTITIONER -> {
                return UserTypeEnum.PRACTITIONER;
            }
            case DELEGATED_PERSON -> {
                return UserTypeEnum.DELEGATED_PERSON;
            }
            case RELATED_PERSON -> {
                return UserTypeEnum.RELATED_PERSON;
            }
            case SERVICE_ACCOUNT -> {
                return UserTypeEnum.SERVICE_ACCOUNT;
            }
            case CITIZEN -> {
                return UserTypeEnum.CITIZEN;
            }
            default -> {
                throw new IllegalArgumentException("Unknown user type: " + javaDTO);
            }
        }
    }

    /**
     * The Kotlin unfinished date becomes pinDate and the login name becomes username, so the field
     * names differ between the two models.
     */
    public static UnfinishedDocumentationDTO mapToJava(com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO kotlinDTO) {
        if (kotlinDTO == null) {
            return null;
        }
        var javaDTO = new UnfinishedDocumentationDTO();
        javaDTO.pinDate = mapToJava(kotlinDTO.getUnfinishedDate());
        javaDTO.practitionerIsActive = kotlinDTO.getPractitionerIsActive();
        javaDTO.practitionerName = kotlinDTO.getPractitionerName();
        javaDTO.username = kotlinDTO.getPractitionerLoginName();
        return javaDTO;
    }

    public static com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO mapToKotlin(UnfinishedDocumentationDTO javaDTO) {
        if (javaDTO == null) {
            return null;
        }
        // Arguments are positional: login name, practitioner name, active flag, then the converted
        // pin date.
        return new com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO(
                javaDTO.username,
                javaDTO.practitionerName,
                javaDTO.practitionerIsActive,
                mapToKotlin(javaDTO.pinDate)
        );
    }

    /**
     * Only code, display and system are copied; the display goes into value. T and KT are
     * independent type parameters, so the value-set type of the result comes from the caller's
     * inference and not from the input.
     */
    public static <T extends ValueSetDeclaration, KT extends com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration> CodeDTO<T> mapToJava(com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO<KT> kotlinDTO) {
        if (kotlinDTO == null) {
            return null;
        }
        var codeDTO = new CodeDTO<T>();
        codeDTO.code = kotlinDTO.getCode();
        codeDTO.value = kotlinDTO.getDisplay();
        codeDTO.system = kotlinDTO.getSystem();
        return codeDTO;
    }

    public static <T extends ValueSetDeclaration, KT extends com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration> com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO<KT> mapToKotlin(CodeDTO<T> javaDTO) {
        if (javaDTO == null) {
            return null;
        }
        // The Kotlin constructor takes system first, then code, then the display value.
        return new com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO<>(javaDTO.system, javaDTO.code, javaDTO.value);
    }

    /**
     * Null passes through as null; any other value goes to DateConversion.
     */
    public static Date mapToJava(LocalDateTime localDateTime) {
        if (localDateTime == null) {
            return null;
        }
        return DateConversion.Companion.convertToDate(localDateTime);
    }

    /**
     * Paired with the LocalDateTime-to-Date converter above, so a timestamp's time survives a
     * round trip through both models at the precision DateConversion keeps.
     */
    public static LocalDateTime mapToKotlin(Date date) {
        if (date == null) {
            return null;
        }
        return DateConversion.Companion.convertToLocalDateTime(date);
    }

    public static Date mapToJava(LocalDate localDate) {
        if (localDate == null) {
            return null;
        }
        return DateConversion.Companion.convertToDate(localDate);
    }

    /**
     * It has its own name because Java cannot overload on return type alone, and mapToKotlin(Date)
     * already returns a LocalDateTime.
     */
    public static LocalDate mapToKotlinLocalDate(Date date) {
        if (date == null) {
            return null;
        }
        return DateConversion.Companion.convertToLocalDate(date);
    }

    /**
     * Wraps the Kotlin id in a FHIRId; mapToKotlin(FHIRId) below unwraps it again with toId.
     */
    public static FHIRId mapToJava(Id id) {
        if (id == null) {
            return null;
        }
        return new FHIRId(id);
    }

    public static Id mapToKotlin(FHIRId fhirId) {
        if (fhirId == null) {
            return null;
        }
        return fhirId.toId();
    }
}
