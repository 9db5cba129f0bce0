/*
 * Handles metadata, contained resources and security labels for DSTU2 by casting each
 * IBaseResource to the DSTU2 BaseResource. A resource of another FHIR version fails with
 * ClassCastException.
 */
package com.privivio.cura.platform.services.dstu2support;

import ca.uhn.fhir.model.api.ResourceMetadataKeyEnum;
import ca.uhn.fhir.model.base.resource.ResourceMetadataMap;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.platform.services.fhirversionsupport.FhirResourceSupport;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IBaseCoding;
import org.hl7.fhir.instance.model.api.IBaseResource;

public class Dstu2FhirResourceSupport implements FhirResourceSupport {
    /**
     * Installs a fresh empty map instead of clearing the existing one, so another resource holding
     * that same map object keeps its entries.
     */
    @Override
    public void clearMetadata(IBaseResource resource) {
        ((BaseResource) resource).setResourceMetadata(new ResourceMetadataMap());
    }

    @Override
    public void setMetadata(IBaseResource destenation, IBaseResource source) {
        ((BaseResource) destenation).setResourceMetadata(((BaseResource) source).getResourceMetadata());
    }

    @Override
    public List<? extends IBaseResource> getContainedResources(IBaseResource resource) {
        return ((BaseResource) resource).getContained().getContainedResources();
    }

    /**
     * Each label becomes a new CodingDt with system, code and display copied over. The resulting
     * list replaces any existing SECURITY_LABELS entry in the metadata, and an empty set stores an
     * empty list.
     */
    @Override
    public void setSecurityLabels(IBaseResource resource, Set<Coding<?>> securityLabels) {
        final List<IBaseCoding> codingList = securityLabels.stream().map(coding
            -> new CodingDt().setSystem(coding.getSystem()).setCode(coding.getCode()).setDisplay(coding.getDisplay()))
            .collect(Collectors.toList());

        ((BaseResource) resource).getResourceMetadata().put(ResourceMetadataKeyEnum.SECURITY_LABELS, codingList);
    }
}
