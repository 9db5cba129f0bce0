package com.privivio.cura.platform.services.fhirversionsupport;

import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.List;
import java.util.Set;

import org.hl7.fhir.instance.model.api.IBaseResource;

/**
 * Holder for resource interface, definitions of this object should be different between supported versions.
 */
public interface FhirResourceSupport {

   /**
    * Methods take version-neutral IBaseResource; each supported FHIR version supplies its own
    * implementation.
    */
   void clearMetadata(IBaseResource resource);

   void setMetadata(IBaseResource baseResource, IBaseResource otherBaseResource);

   List<? extends IBaseResource> getContainedResources(IBaseResource baseResource);

   /**
    * Sets the given security labels on dstResource.
    */
   void setSecurityLabels(IBaseResource dstResource, Set<Coding<?>> securityLabels);
}
