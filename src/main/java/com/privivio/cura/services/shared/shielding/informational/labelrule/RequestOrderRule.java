/*
 * Labels a request order with whatever labels its case carries. getDependencies and executeRule
 * both derive the same versionless case id through getCaseId. One reports it as the sole
 * dependency, and the other fetches its labels from the resolver. There is no fallback label, so a
 * case without labels gives an empty result.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.fhir.CuraRequestOrderFHIR;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class RequestOrderRule extends InformationalLabelBaseRule
{

    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource resource,
                                                     LabelRuleConfigurationProvider labelRuleProviderHelper)
    {
        this.checkProfileIsValid(resource, "http://curafhir.dk/p/CuraRequestOrder");

        final CuraRequestOrderFHIR requestOrder = (CuraRequestOrderFHIR) resource;
        // The result set is built fresh, so callers never receive the resolver's collection
        // itself.
        final Set<SecurityInformationLabel> labels = new HashSet<>();
        labels.addAll(dependencyLabelResolver.getLabelsForDependency(ResourceDependency.create(this.getCaseId(requestOrder))));
        return labels;
    }


    @Override
    public Collection<ResourceDependency> getDependencies(BaseResource resource)
    {
        this.checkProfileIsValid(resource, "http://curafhir.dk/p/CuraRequestOrder");

        final CuraRequestOrderFHIR requestOrder = (CuraRequestOrderFHIR) resource;

        // One dependency is reported on every call; no check for an empty case is made.
        return Collections.singletonList(ResourceDependency.create(this.getCaseId(requestOrder)));
    }


    /**
     * Versionless, so every version of the case resolves to one dependency.
     */
    private IdDt getCaseId(CuraRequestOrderFHIR requestOrder)
    {
        return requestOrder._getCase().getReference().toUnqualifiedVersionless();
    }
}
