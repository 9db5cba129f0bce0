/*
 * Labels a child assessment by inheriting the labels of the case it belongs to. executeRule reads
 * the case reference, resolves its labels through the dependency resolver and uses RECORD_DATA
 * when none come back. getDependencies declares that case reference as the rule's single forward
 * dependency.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.resources.fhir.ChildAssessmentFHIR;
import com.privivio.cura.services.api.valuesets.CuraSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ChildAssessmentRule extends InformationalLabelBaseRule {

    /**
     * The profile that both public methods require before they cast the resource.
     */
    private static final String VALID_PROFILE = "http://curafhir.dk/p/ChildAssessment";

    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource resource, LabelRuleConfigurationProvider labelRuleConfigurationProvider) {
        checkProfileIsValid(resource, VALID_PROFILE);

        Set<SecurityInformationLabel> labels = new HashSet<>();
        // Copying into a new set keeps the RECORD_DATA fallback below from writing into the
        // collection the resolver returned.
        labels.addAll(getLabelFromCase((ChildAssessmentFHIR) resource, dependencyLabelResolver));

        if (labels.isEmpty()) {
            labels.add(CuraSecurityInformationLabelEnum.RECORD_DATA);
        }

        return labels;
    }

    private Set<SecurityInformationLabel> getLabelFromCase(ChildAssessmentFHIR resource, DependencyLabelResolver dependencyLabelResolver) {
        // The case reference is stripped of server base and version before lookup, so a reference
        // such as Case/12/_history/3 resolves as Case/12.
        return dependencyLabelResolver.getLabelsForDependency(ResourceDependency.create(resource._getCase().getReference().toUnqualifiedVersionless()));
    }

    @Override
    public Collection<ResourceDependency> getDependencies(BaseResource resource) {
        checkProfileIsValid(resource, VALID_PROFILE);
        return Collections.singletonList(ResourceDependency.create(((ChildAssessmentFHIR) resource)._getCase().getReference()));
    }
}
