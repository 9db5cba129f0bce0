/*
 * A named rule that, for a given DSTU2 resource, reports the resources it depends on, with forward
 * and reverse-reference dependencies returned as separate collections.
 */
package com.privivio.cura.services.shared.shielding.labelrule;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.dependency.ResourceReverseReferenceDependency;

import java.util.Collection;

public interface LabelRule {
    Collection<ResourceDependency> getDependencies(BaseResource resource);

    String getName();

    Collection<ResourceReverseReferenceDependency> getReverseReferenceDependencies(BaseResource resource);
}
