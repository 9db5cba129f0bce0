/*
 * Holds one coded value (code, display text, system and version) as a plain serializable object
 * and converts it to and from FHIR coding types and inline value-set enums. The static mapDTO
 * overloads read from Coding wrappers, HAPI DSTU2 CodingDt and CodeableConceptDt, or enum
 * constants; the CodingDt and CodeableConceptDt forms first wrap into a Coding and then reuse the
 * Coding mapper. Conversions back go through mapCoding, mapCodeableConcept or the instance
 * getCoding, and these differ in whether the version is carried. The type parameter T only tags
 * the value set and is not used at runtime.
 */
package com.privivio.cura.client.core.domain.valueset;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.CuraEnumBinder;
import com.privivio.cura.services.api.valuesets.CuraInlineValueSet;
import com.privivio.cura.services.api.valuesets.PartitionedInlineValueSet;
import com.privivio.cura.services.api.valuesets.ValueSetEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CodeDTO<T> implements Serializable {
    public String code;
    /**
     * Display text: every mapper fills it from the source's display, and every conversion back
     * writes it out as display.
     */
    public String value;
    public String system;
    public String version;

    /**
     * Copies all four fields, so this is the only Coding-based path that keeps the version.
     */
    public static <T> CodeDTO<T> mapDTO(Coding<T> coding) {
        CodeDTO<T> codeDTO = new CodeDTO<>();
        codeDTO.code = coding.getCode();
        codeDTO.value = coding.getDisplay();
        codeDTO.system = coding.getSystem();
        codeDTO.version = coding.getVersion();
        return codeDTO;
    }

    public static <T> CodeDTO<T> mapDTOOrNull(Coding<T> coding) {
        // An empty Coding yields null rather than a DTO whose fields are all null.
        return (coding == null || coding.isEmpty()) ? null : mapDTO(coding);
    }

    public static <T> List<CodeDTO<T>> mapDTOs(List<Coding<T>> codings) {
        // A null list throws NullPointerException here; elements go through mapDTO unchecked.
        List<CodeDTO<T>> codeDTOs = new ArrayList<>(codings.size());

        for (Coding<T> coding : codings) {
            codeDTOs.add(mapDTO(coding));
        }

        return codeDTOs;
    }

    public static <T extends Enum<T> & CuraInlineValueSet> List<CodeDTO<T>> listOf(T... codes) {
        List<CodeDTO<T>> codeDTOs = new ArrayList<>();

        for (T code : codes) {
            codeDTOs.add(mapDTO(code));
        }

        return codeDTOs;
    }

    public static List<CodeDTO> listOf(Coding... codings) {
        List<CodeDTO> codes = new ArrayList<>();

        for (Coding coding : codings) {
            codes.add(mapDTO(coding));
        }

        return codes;
    }

    public static List<CodeDTO> listOf(List<Coding> codings) {
        List<CodeDTO> codes = new ArrayList<>();

        for (Coding coding : codings) {
            codes.add(mapDTO(coding));
        }

        return codes;
    }

    /**
     * The display value is the enum constant's name, not a display text, and the version stays
     * null.
     */
    public static <T extends Enum<T> & CuraInlineValueSet> CodeDTO<T> mapDTO(T inlineValueSet) {
        if (inlineValueSet == null) {
            return null;
        }

        CodeDTO<T> dto = new CodeDTO<>();
        // Requires each constant to also implement ValueSetEnum; otherwise the cast throws
        // ClassCastException.
        ValueSetEnum vse = (ValueSetEnum)inlineValueSet;

        dto.code = vse.getCode();
        dto.system = vse.getSystem();
        dto.value = inlineValueSet.name();

        return dto;
    }

    /**
     * Only the first coding of the concept is kept; any further codings are dropped.
     */
    public static <T> CodeDTO<T> mapDTO(CodeableConceptDt codeableConcept) {
        return mapDTO(new Coding<>(codeableConcept.getCodingFirstRep()));
    }

    public static <T> CodeDTO<T> mapDTOOrNull(CodeableConceptDt concept) {
        return (concept == null || concept.isEmpty()) ? null : mapDTO(concept);
    }

    public static CodeDTO mapDTO(CodingDt codingDt) {
        return mapDTO(new Coding(codingDt));
    }

    /**
     * System and version stay null, so the result carries only code and display text.
     */
    public static CodeDTO mapDTO(String code, String value) {
        CodeDTO codeDTO = new CodeDTO<>();
        codeDTO.code = code;
        codeDTO.value = value;
        return codeDTO;
    }

    public static <T> CodeDTO<T> mapDTO(String code, String value, Class<T> leafType) {
        CodeDTO<T> codeDTO = new CodeDTO<>();
        codeDTO.code = code;
        codeDTO.value = value;
        return codeDTO;
    }

    public static <T> CodeDTO<T> mapDTO(String code, String value, String system, Class<T> leafType) {
        CodeDTO<T> codeDTO = new CodeDTO<>();
        codeDTO.code = code;
        codeDTO.value = value;
        codeDTO.system = system;
        return codeDTO;
    }

    /**
     * Same mapping as the enum overload without the null check, so a null argument throws here.
     */
    public static CodeDTO mapDTO(CuraInlineValueSet inlineValueSet) {
        CodeDTO dto = new CodeDTO();

        dto.code = inlineValueSet.getCode();
        dto.system = inlineValueSet.getSystem();
        dto.value = inlineValueSet.name();

        return dto;
    }

    public static CodeDTO mapDTO(PartitionedInlineValueSet partitionedInlineValueSet) {
        CodeDTO dto = new CodeDTO();

        dto.code = partitionedInlineValueSet.getCode();
        dto.system = partitionedInlineValueSet.getSystem();
        dto.value = partitionedInlineValueSet.name();

        return dto;
    }

    /**
     * A null code yields null before any binder is built; otherwise the binder resolves the enum
     * constant and the enum mapper converts it.
     */
    public static <U extends Enum<U> & CuraInlineValueSet> CodeDTO mapDTO(Class<U> valueSetClass, String code) {
        if (code == null) {
            return null;
        }

        CuraEnumBinder<U> binder = new CuraEnumBinder<>(valueSetClass);
        return mapDTO(binder.fromCodeString(code));
    }

    /**
     * The version is not written to the concept; only display, system and code are copied.
     */
    public static CodeableConceptDt mapCodeableConcept(CodeDTO codeDTO) {
        CodeableConceptDt codeableConceptDt = new CodeableConceptDt();
        codeableConceptDt.getCodingFirstRep().setDisplay(codeDTO.value);
        codeableConceptDt.getCodingFirstRep().setSystem(codeDTO.system);
        codeableConceptDt.getCodingFirstRep().setCode(codeDTO.code);
        return codeableConceptDt;
    }

    /**
     * Drops the version, unlike getCoding; a null argument throws.
     */
    public static Coding mapCoding(CodeDTO codeDTO) {
        Coding coding = new Coding();
        coding.setCode(codeDTO.code);
        coding.setDisplay(codeDTO.value);
        coding.setSystem(codeDTO.system);
        return coding;
    }

    public static Coding mapCodingOrNull(CodeDTO codeDTO) {
        if (codeDTO == null) {
            return null;
        }
        
        Coding coding = new Coding();
        coding.setCode(codeDTO.code);
        coding.setDisplay(codeDTO.value);
        coding.setSystem(codeDTO.system);
        return coding;
    }

    /**
     * Each element goes through the Coding-based mapDTO, so versions are kept.
     */
    public static <T> List<CodeDTO<T>> mapCodings(List<Coding> codings) {
        List<CodeDTO<T>> codeDTOs = new ArrayList<>();
        
        for (Coding coding : codings) {
            codeDTOs.add(mapDTO(coding));
        }

        return codeDTOs;
    }

    /**
     * Converts through getCoding, so unlike mapToCodings the version survives the round trip.
     */
    public static <T> List<Coding> mapCodeDTOS(List<CodeDTO<T>> codeDTOs) {
        List<Coding> codings = new ArrayList<>();
        
        for (CodeDTO<T> codeDTO : codeDTOs) {
            codings.add(codeDTO.getCoding());
        }
        
        return codings;
    }

    public static List<String> mapCodeDTOSToStrings(List<CodeDTO> codeDTOs) {
        List<String> stringCodes = new ArrayList<>();

        for (CodeDTO codeDTO : codeDTOs) {
            stringCodes.add(codeDTO.code);
        }

        return stringCodes;
    }

    public static List<Coding> mapToCodings(List<CodeDTO> codeDTOs) {
        List<Coding> codings = new ArrayList<>();

        for (CodeDTO codeDTO : codeDTOs) {
            codings.add(mapCoding(codeDTO));
        }

        return codings;
    }

    /**
     * A null list gives null, an empty list gives an empty list, and null elements are skipped, so
     * [a, null, b] yields two codings.
     */
    public static List<Coding> mapToCodingsOrNull(List<CodeDTO> codeDTOs) {
        if (codeDTOs == null) {
            return null;
        }

        List<Coding> codings = new ArrayList<>();

        for (CodeDTO codeDTO : codeDTOs) {
            if (codeDTO != null) {
                codings.add(mapCoding(codeDTO));
            }
        }

        return codings;
    }

    /**
     * Builds a new Coding on each call from the current field values, so later field changes show
     * up in the next result.
     */
    public Coding<T> getCoding() {
        return new Coding<>(new CodingDt(
                system,
                code)
                .setDisplay(value)
                .setVersion(version));
    }

    public CodeableConceptDt toCodeableConceptDt() {
        return new CodeableConceptDt().addCoding(getCoding().getBaseDt());
    }

    /**
     * The version is ignored here: a DTO holding only a version counts as empty.
     */
    public boolean isEmpty() {
        return code == null && value == null && system == null;
    }

    public <U extends Enum<U> & CuraInlineValueSet> U toEnum(Class<U> valueSetClass) {
        CuraEnumBinder<U> binder = new CuraEnumBinder<>(valueSetClass);
        return binder.fromCodeString(this.code);
    }

    /**
     * Null-safe form of toEnum; a null DTO yields null without consulting the binder.
     */
    public static <U extends Enum<U> & CuraInlineValueSet> U toEnum(Class<U> valueSetClass, CodeDTO<U> codeDTO) {
        if (codeDTO == null) {
            return null;
        }
        CuraEnumBinder<U> binder = new CuraEnumBinder<>(valueSetClass);
        return binder.fromCodeString(codeDTO.code);
    }

    public String getValue() {
        return value;
    }

    public String getVersion() {
        return version;
    }

    public String getSystem() {
        return system;
    }

    public String getCode() {
        return code;
    }

    @Override
    public boolean equals(Object o) {
        // Two DTOs are compared through the Coding each one builds, so equality follows
        // Coding.equals rather than the raw fields.
        if (o instanceof CodeDTO) {
            return getCoding().equals(((CodeDTO)o).getCoding());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that getCoding copies.
        return Objects.hash(code, value, system, version);
    }

    @Override
    public String toString() {
        return String.valueOf(getCoding());
    }
}
