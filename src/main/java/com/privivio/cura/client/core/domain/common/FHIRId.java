/*
 * Holds a resource id as three mutable strings (type, id part and version) and converts it to and
 * from the HAPI IdDt, the Id type, references and a colon-separated URL parameter. Most
 * conversions and the equality methods go through getIdDt, which builds a fresh IdDt from the
 * current fields, so equals and hashCode follow whatever the setters last wrote. The static
 * helpers map lists and null-check single inputs.
 */
package com.privivio.cura.client.core.domain.common;

import ca.uhn.fhir.model.primitive.IdDt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class FHIRId implements Serializable {

    /**
     * Used by asUrlParameter to join and by createFromUrlParameter to split, so a colon inside any
     * part changes how the string is read back.
     */
    private final static String URL_PARAMETER_DELIMITER = ":";

    private String idPart;
    private String version;
    private String type;

    @JsonCreator
    public FHIRId() {
    }

    /**
     * Version is set to the empty string, so isNewId reports true; type stays null.
     */
    public FHIRId(String idPart) {
        this.idPart = idPart;
        this.version = "";
    }

    public FHIRId(String idPart, String version) {
        this.idPart = idPart;
        this.version = version;
    }

    public FHIRId(String type, String idPart, String version) {
        this.type = type;
        this.idPart = idPart;
        this.version = version;
    }

    public FHIRId(FHIRId prototype, String newVersionId) {
        this.type = prototype.type;
        this.idPart = prototype.idPart;
        this.version = newVersionId;
    }

    public FHIRId(IdDt other) {
        this.idPart = other.getIdPart();
        this.version = other.getVersionIdPart();
        this.type = other.getResourceType();
    }

    public FHIRId(Reference reference) {
        // Only the reference's id is passed on, so its display text is not kept.
        this(reference.getId());
    }

    public FHIRId(Id id) {
        this.idPart = id.getIdPart();
        this.version = id.getVersion();
        this.type = id.getType();
    }

    public static FHIRId valueOf(Reference reference) {
        if (reference == null)
            return null;
        return new FHIRId(reference);
    }

    public static FHIRId valueOf(ReferenceDTO referenceDTO) {
        if (referenceDTO == null) {
            return null;
        }
        // Returns the DTO's own instance, not a copy, so setters called on the result also change
        // the DTO.
        return referenceDTO.id;
    }

    public static FHIRId valueOf(IdDt idDt) {
        if (idDt == null) {
            return null;
        }
        return new FHIRId(idDt);
    }

    public IdDt getIdDt() {
        return new IdDt(type, idPart, version);
    }

    public IdDt toIdDtNoVersion() {
        return new IdDt(type, idPart);
    }

    public Id toId() {
        return new Id(type, idPart, version);
    }

    public String getIdPart() {
        return idPart;
    }

    public void setIdPart(String id) {
        this.idPart = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public com.privivio.cura.services.api.resources.wrapper.common.Reference getReference() {
        return new com.privivio.cura.services.api.resources.wrapper.common.Reference(getIdDt());
    }

    /**
     * The class argument only fixes the generic type; the reference is built from getIdDt exactly
     * as in the untyped overload.
     */
    public <T extends FhirWrapper> com.privivio.cura.services.api.resources.wrapper.common.Reference<T> getReference(Class<T> clazz) {
        return new com.privivio.cura.services.api.resources.wrapper.common.Reference<>(getIdDt());
    }
    
    public boolean isNewId() {
        // Null, empty or whitespace-only versions count as new; e.g. new FHIRId("12") is new, new
        // FHIRId("12", "3") is not.
        return StringUtils.isBlank(version);
    }

    public boolean isEmpty() {
        return getIdDt().isEmpty();
    }

    public String typeAndId() {
        String fhirType = this.type;
        String resourceId = this.idPart;
        // For type Patient and id part 12 this gives Patient/12; with a null type it gives only
        // 12.
        return (fhirType != null) ? fhirType + "/" + resourceId : resourceId;
    }

    public String asUrlParameter() {
        // Null parts are written as the text null; e.g. type Patient, id 12, version 3 gives
        // Patient:12:3, which createFromUrlParameter reads back into the same three fields.
        return type + URL_PARAMETER_DELIMITER + idPart + URL_PARAMETER_DELIMITER + version;
    }

    /**
     * WARNING!!! This method will return NULL for the value "null"
     * case insensitive
     * @see #asUrlParameter() 
     * @param fhirUrlParameter if it is NULL, return null
     * @return a FHIR Id parsed from the parameter, or null if the parameter
     * is null or "null"
     */
    public static FHIRId createFromUrlParameter(String fhirUrlParameter) {
        if (fhirUrlParameter != null && !fhirUrlParameter.toLowerCase().equals("null")) {
            // String.split drops trailing empty strings, so Patient:12: yields two components and
            // the version ends up as the empty string.
            String[] components = fhirUrlParameter.split(URL_PARAMETER_DELIMITER);

            if (components.length == 1) {
                return new FHIRId(components[0]);
            } else if (components.length == 2) {
                FHIRId fhirId = new FHIRId(components[1]);
                fhirId.setType(components[0]);
                return fhirId;
            } else if (components.length == 3) {
                FHIRId fhirId = new FHIRId(components[1], components[2]);
                fhirId.setType(components[0]);
                return fhirId;
            } else {
                return new FHIRId(fhirUrlParameter);
            }
        }

        return null;
    }

    public static List<String> getFHIRIdsAsString(List<FHIRId> fhirIds) {
        // Only id parts are kept; type and version are dropped. The list must be non-null.
        List<String> idParts = new ArrayList<>(fhirIds.size());
        for (FHIRId fhirId : fhirIds) {
            idParts.add(fhirId.getIdPart());
        }
        return idParts;
    }

    public static List<IdDt> getFHIRIdsAsIdDts(List<FHIRId> fhirIds) {
        List<IdDt> result = new ArrayList<>(fhirIds.size());
        for (FHIRId fhirId : fhirIds) {
            result.add(fhirId.getIdDt());
        }
        return result;
    }

    public static <W extends FhirWrapper> com.privivio.cura.services.api.resources.wrapper.common.Reference<W> getReference(Class<W> wClass, FHIRId fhirId) {
        if (fhirId == null)
            return null;
        return fhirId.getReference(wClass);
    }

    public static <W extends FhirWrapper> List<com.privivio.cura.services.api.resources.wrapper.common.Reference<W>> getReferences(Class<W> wClass, List<FHIRId> fhirIds) {
        List<com.privivio.cura.services.api.resources.wrapper.common.Reference<W>> references = new ArrayList<>();
        for(FHIRId fhirId: fhirIds) {
            references.add(fhirId.getReference());
        }
        
        return references;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality compares the IdDt built from type, id part and version, and hashCode hashes the
        // same IdDt, so the two stay consistent.
        return obj instanceof FHIRId && this.getIdDt().equals(((FHIRId) obj).getIdDt());
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.getIdDt());
    }

    @Override
    public String toString() {
        String fhirType = this.type;
        String resourceId = this.idPart;
        String version = this.version;
        // For Patient, 12 and 3 this gives Patient/12/version-3; a null version omits the suffix,
        // while an empty version still leaves Patient/12/version-.
        return fhirType + "/" + resourceId 
                + ((version == null) ? "": "/version-"  + version);
    }

}
