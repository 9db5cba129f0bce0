/*
 * Assigns security information labels to a professional assessment by inheriting them from the
 * case it refers to. getDependencies reports that case reference, and executeRule asks the
 * resolver for the labels of the same case in versionless form. When the case yields no labels,
 * the assessment falls back to the record data label, so executeRule never returns an empty set.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.resources.fhir.CuraProfessionalAssessmentFHIR;
import com.privivio.cura.services.api.valuesets.CuraSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ProfessionalAssessmentRule extends InformationalLabelBaseRule
{

    /**
     * Profile that every resource handled here is checked against; both public methods run that
     * check before casting to the assessment type.
     */
    private static final String VALID_PROFILE = "http://curafhir.dk/p/CuraProfessionalAssessment";


    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource resource,
                                                     LabelRuleConfigurationProvider labelRuleConfigurationProvider)
    {
        this.checkProfileIsValid(resource, VALID_PROFILE);

        // A fresh HashSet lets the fallback label be added without touching the collection the
        // resolver returned.
        final Set<SecurityInformationLabel> labels = new HashSet<>();
        labels.addAll(this.getLabelFromCase((CuraProfessionalAssessmentFHIR) resource, dependencyLabelResolver));
        // Fallback: for example, a case with no labels of its own gives the assessment just
        // RECORD_DATA.
        if(labels.isEmpty())
        {
            labels.add(CuraSecurityInformationLabelEnum.RECORD_DATA);
        }

        return labels;
    }

    private Set<SecurityInformationLabel> getLabelFromCase(CuraProfessionalAssessmentFHIR resource, DependencyLabelResolver dependencyLabelResolver)
    {
        // Strips the base and the version from the case reference, so labels are looked up for the
        // logical case rather than for one version of it.
        return dependencyLabelResolver.getLabelsForDependency(ResourceDependency.create(resource._getCase().getReference()
                                                                                               .toUnqualifiedVersionless()));
    }


    @Override
    public Collection<ResourceDependency> getDependencies(BaseResource resource)
    {
        this.checkProfileIsValid(resource, VALID_PROFILE);
        ResourceDependency dependency = ResourceDependency.create(((CuraProfessionalAssessmentFHIR) resource)._getCase()
                                                                                                              .getReference());

        return Collections.singletonList(dependency);
    }
}
