/*
 * Gives a request decision recommendation the labels of its case and nothing else. getCaseId turns
 * the case reference into a versionless id. That id is used both for the single dependency
 * reported by getDependencies and for the lookup in executeRule, which keeps the two in step.
 * There is no empty check or fallback, so if the resolver has no labels for the case, the returned
 * set is empty.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.fhir.CuraRequestDecisionRecommendationFHIR;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class RequestDecisionRecommendationRule extends InformationalLabelBaseRule
{

    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource resource,
                                                     LabelRuleConfigurationProvider labelRuleProviderHelper)
    {
        this.checkProfileIsValid(resource, "http://curafhir.dk/p/CuraRequestDecisionRecommendation");

        final CuraRequestDecisionRecommendationFHIR requestDecisionRecommendation = (CuraRequestDecisionRecommendationFHIR) resource;
        // New mutable set filled from the resolver's result; duplicate labels collapse because it
        // is a set.
        final Set<SecurityInformationLabel> labels = new HashSet<>();
        labels.addAll(dependencyLabelResolver.getLabelsForDependency(ResourceDependency.create(this.getCaseId(requestDecisionRecommendation))));
        return labels;
    }


    @Override
    public Collection<ResourceDependency> getDependencies(BaseResource resource)
    {
        this.checkProfileIsValid(resource, "http://curafhir.dk/p/CuraRequestDecisionRecommendation");

        final CuraRequestDecisionRecommendationFHIR requestDecisionRecommendation = (CuraRequestDecisionRecommendationFHIR) resource;

        // Reports one dependency unconditionally, whatever the case reference holds.
        return Collections.singletonList(ResourceDependency.create(this.getCaseId(requestDecisionRecommendation)));
    }


    /**
     * The base and the version are removed so that lookups target the logical case.
     */
    private IdDt getCaseId(CuraRequestDecisionRecommendationFHIR requestDecisionRecommendation)
    {
        return requestDecisionRecommendation._getCase().getReference().toUnqualifiedVersionless();
    }
}
