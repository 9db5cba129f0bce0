/*
 * Labels an observation flag with exactly the labels of the dynamic observation it refers to,
 * adding nothing of its own. getDependencies declares that observation, and
 * getDynamicObservationId supplies its id to both methods.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.fhir.CuraObservationFlagFHIR;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

public class ObservationFlagRule extends InformationalLabelBaseRule {
    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource baseResource, LabelRuleConfigurationProvider labelRuleConfigurationProvider) {
        checkProfileIsValid(baseResource, "http://curafhir.dk/p/CuraObservationFlag");
        return dependencyLabelResolver.getLabelsForDependency(ResourceDependency.create(getDynamicObservationId((CuraObservationFlagFHIR) baseResource)));
    }

    @Override
    public Collection<ResourceDependency> getDependencies(BaseResource resource) {
        checkProfileIsValid(resource, "http://curafhir.dk/p/CuraObservationFlag");

        IdDt observationId = getDynamicObservationId((CuraObservationFlagFHIR) resource);
        // A flag without a dynamic observation is rejected here with an error naming the flag's id
        // part, so it cannot be labelled.
        if (observationId == null || observationId.isEmpty()) {
            throw new IllegalStateException("Cannot find dynamic observation for flag with id " + resource.getId().getIdPart());
        }
        return Collections.singletonList(ResourceDependency.create(observationId));
    }

    /**
     * Returns null for a missing or empty reference. Otherwise it returns the id without base URL
     * or version, which is the form passed to ResourceDependency.create.
     */
    private IdDt getDynamicObservationId(CuraObservationFlagFHIR observationFlagFHIR) {
        ResourceReferenceDt dynamicObservationId = observationFlagFHIR._getDynamicObservation();

        if (dynamicObservationId != null && !dynamicObservationId.isEmpty()) {
            return dynamicObservationId.getReference().toUnqualifiedVersionless();
        }

        return null;
    }
}
