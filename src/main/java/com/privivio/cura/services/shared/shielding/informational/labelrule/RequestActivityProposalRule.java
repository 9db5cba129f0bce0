/*
 * Labels a request activity proposal with exactly the labels of the case it references. Both
 * public methods go through getCaseId. The dependency reported by getDependencies is therefore the
 * same versionless case id that executeRule hands to the resolver. There is no empty-case branch
 * and no fallback label, so an empty resolver result gives an empty set.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.fhir.CuraRequestActivityProposalFHIR;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class RequestActivityProposalRule extends InformationalLabelBaseRule
{

    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource resource,
                                                     LabelRuleConfigurationProvider labelRuleConfigurationProvider)
    {
        this.checkProfileIsValid(resource, "http://curafhir.dk/p/CuraRequestActivityProposal");

        final CuraRequestActivityProposalFHIR requestActivityProposal = (CuraRequestActivityProposalFHIR) resource;
        // Copying into a new HashSet returns a set owned by the caller rather than the resolver's
        // own collection.
        final Set<SecurityInformationLabel> labels = new HashSet<>();
        labels.addAll(dependencyLabelResolver.getLabelsForDependency(ResourceDependency.create(this.getCaseId(requestActivityProposal))));
        return labels;
    }


    @Override
    public Collection<ResourceDependency> getDependencies(BaseResource resource)
    {
        this.checkProfileIsValid(resource, "http://curafhir.dk/p/CuraRequestActivityProposal");

        final CuraRequestActivityProposalFHIR requestActivityProposal = (CuraRequestActivityProposalFHIR) resource;

        // Always exactly one dependency, even when the case reference is empty.
        return Collections.singletonList(ResourceDependency.create(this.getCaseId(requestActivityProposal)));
    }


    /**
     * Versionless case id shared by both public methods, so the reported dependency and the lookup
     * stay identical.
     */
    private IdDt getCaseId(CuraRequestActivityProposalFHIR requestActivityProposal)
    {
        return requestActivityProposal._getCase().getReference().toUnqualifiedVersionless();
    }
}
