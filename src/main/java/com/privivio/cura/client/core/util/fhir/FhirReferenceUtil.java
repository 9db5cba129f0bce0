/*
 * Converts FHIR wrapper objects and their ids into lists of ids, bare id parts, or "Type/id"
 * strings. Each varargs overload wraps its arguments with Arrays.asList and delegates to the list
 * version. Results keep the input order.
 */
package com.privivio.cura.client.core.util.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.FhirWrapper;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class FhirReferenceUtil {
    private FhirReferenceUtil() {
    }

    /**
     * Wrappers whose id is null are dropped, so the result can be shorter than the input.
     */
    public static List<IdDt> getIds(List<? extends FhirWrapper> fhirWrappers) {
        return fhirWrappers.stream()
            .map(FhirWrapper::getId)
            .filter(Objects::nonNull)
            .collect(Collectors.toList());
    }

    public static List<IdDt> getIds(FhirWrapper... fhirWrappers) {
        return getIds(Arrays.asList(fhirWrappers));
    }

    /**
     * Unlike getIds, nothing is filtered here, so a wrapper with a null id makes getIdPart throw a
     * NullPointerException.
     */
    public static List<String> getIdParts(List<? extends FhirWrapper> fhirWrappers) {
        return fhirWrappers.stream()
            .map(fw -> fw.getId().getIdPart())
            .collect(Collectors.toList());
    }

    public static List<String> getIdParts(FhirWrapper... fhirWrappers) {
        return getIdParts(Arrays.asList(fhirWrappers));
    }

    /**
     * Joins the resource type and the id part with a slash; for example, type Patient and id part
     * 42 give "Patient/42". A null id, type or id part throws IllegalArgumentException instead.
     */
    public static String getTypeAndId(IdDt resourceId) {
        if (Objects.isNull(resourceId) || Objects.isNull(resourceId.getResourceType()) || Objects.isNull(resourceId.getIdPart())) {
            throw new IllegalArgumentException("The id should be not empty and contain all relevant information.");
        }
        return resourceId.getResourceType() + "/" + resourceId.getIdPart();
    }

    /**
     * A single id lacking its type or id part aborts the whole conversion with the exception from
     * getTypeAndId.
     */
    public static List<String> getTypeAndIds(Collection<IdDt> resourceIds) {
        return resourceIds.stream()
            .map(FhirReferenceUtil::getTypeAndId)
            .collect(Collectors.toList());
    }

    public static List<String> getTypeAndIds(IdDt... resourceIds) {
        return getTypeAndIds(Arrays.asList(resourceIds));
    }

    /**
     * Null ids are dropped before formatting, but an id that lacks a type or id part still throws.
     */
    public static List<String> getTypeAndIdsFromFhirWrapper(List<? extends FhirWrapper> fhirWrappers) {
        return fhirWrappers.stream()
            .map(FhirWrapper::getId)
            .filter(Objects::nonNull)
            .map(FhirReferenceUtil::getTypeAndId)
            .collect(Collectors.toList());
    }

    public static List<String> getTypeAndIdsFromFhirWrapper(FhirWrapper... fhirWrappers) {
        return getTypeAndIdsFromFhirWrapper(Arrays.asList(fhirWrappers));
    }
}
