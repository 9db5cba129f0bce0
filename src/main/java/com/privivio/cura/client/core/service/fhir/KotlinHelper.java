/*
 * Static conversions between the Java FHIR id and coding types and the Kotlin model types. Ids are
 * copied field by field: type, id part and version. convertCoding and convertCodingToKotlinCoding
 * give each new Kotlin coding a fresh GUID, but convertToCoding passes null as its first
 * constructor argument. Only convertToCodeDTO, convertToCoding and convertCodeDTOToJavaCoding
 * return null for a null argument; the others dereference their argument directly.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.kotlin.basictypes.GUIDHelper;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.kotlin.basictypes.types.IdKt;
import com.privivio.cura.kotlin.basictypes.types.IdReference;
import com.privivio.cura.kotlin.basictypes.types.Uri;
import com.privivio.cura.kotlin.core.model.Coding;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class KotlinHelper {

    public static Id convertToKotlinId(FHIRId fhirId){
        return new Id(fhirId.getType(), fhirId.getIdPart(), fhirId.getVersion());
    }   
    
    /**
     * The version comes from getVersionIdPart, so a versioned IdDt keeps its version in the Kotlin
     * Id.
     */
    public static Id convertToKotlinId(IdDt fhirId){      
        return new Id(fhirId.getResourceType(), fhirId.getIdPart(), fhirId.getVersionIdPart());
    }

    public static IdReference convertToKotlinIdReference(IdDt id){
        // Builds the reference from the Kotlin Id converted above, so type, id part and version
        // carry over.
        return IdKt.getIdReference(convertToKotlinId(id));
    }

    public static FHIRId convertToFHIRId(Id id){
        return new FHIRId(id.getType(), id.getIdPart(), id.getVersion());
    }

    public static IdDt convertToIdDt(Id id){
        return new IdDt(id.getType(), id.getIdPart(), id.getVersion());
    }

    public static Coding convertCoding(CodeDTO codeDTO) {
        // Takes userSelected and version from the DTO's underlying coding and generates a new GUID
        // on every call.
        return new Coding(
                GUIDHelper.Companion.createGUID(),
                codeDTO.code,
                codeDTO.value,
                new Uri(codeDTO.system),
                codeDTO.getCoding().getUserSelected(),
                codeDTO.getVersion());
    }

    public static Coding convertCodingToKotlinCoding(com.privivio.cura.services.api.resources.wrapper.common.Coding coding) {
        // userSelected is fixed to false and version to null.
        return new Coding(
                GUIDHelper.Companion.createGUID(),
                coding.getCode(),
                coding.getDisplay(),
                new Uri(coding.getSystem()),
                false,
                null);
    }

    public static CodeDTO convertToCodeDTO(Coding coding){
        if(coding == null){
            return null;
        }
        // The version argument is passed as null. coding.getSystem() must be non-null, because its
        // value is read.
        return CodeDTO.mapDTO(coding.getCode(), coding.getDisplay(), coding.getSystem().getValue(), null);
    }

    public static Coding convertToCoding(CodeDTO reason) {
        if(reason == null){
            return null;
        }
        // Unlike convertCoding, no GUID is generated, and userSelected and version stay null.
        return  new Coding(null, reason.code, reason.value, new Uri(reason.system), null, null);
    }

    public static com.privivio.cura.services.api.resources.wrapper.common.Coding convertCodeDTOToJavaCoding(com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO codeDTO){
        if(codeDTO == null){
            return null;
        }
        // setDisplay returns the CodingDt itself, so the display is set before the coding is
        // wrapped.
        return new com.privivio.cura.services.api.resources.wrapper.common.Coding<>(new CodingDt(codeDTO.getSystem(), codeDTO.getCode()).setDisplay(codeDTO.getDisplay()));
    }

    public static List<Id> convertToKotlinIds(Collection<IdDt> idDts){
        // Keeps the collection's iteration order. A null collection fails, because stream() is
        // called on it.
        return idDts.stream().map(KotlinHelper::convertToKotlinId).collect(Collectors.toList());
    }
}
