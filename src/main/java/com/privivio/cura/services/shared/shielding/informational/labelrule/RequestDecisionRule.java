/*
 * Labels a request decision from its subject, or as master data when it has no subject.
 * getSubjectId returns null for a missing or empty subject reference, and both public methods
 * branch on that null. With a subject, getDependencies reports it and executeRule inherits its
 * labels through the resolver. Without one, no dependency is reported and the decision gets only
 * MASTERDATA.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.fhir.CuraRequestDecisionFHIR;
import com.privivio.cura.services.api.valuesets.PlatformSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class RequestDecisionRule extends InformationalLabelBaseRule
{

    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource resource,
                                                     LabelRuleConfigurationProvider labelRuleProviderHelper)
    {
        this.checkProfileIsValid(resource, "http://curafhir.dk/p/CuraRequestDecision");

        final CuraRequestDecisionFHIR requestDecision = (CuraRequestDecisionFHIR) resource;
        final Set<SecurityInformationLabel> labels = new HashSet<>();

        IdDt subjectId = this.getSubjectId(requestDecision);

        // A subject for which the resolver returns nothing still yields an empty set; the master
        // data label is used only when there is no subject at all.
        if(subjectId != null)
        {
            labels.addAll(dependencyLabelResolver.getLabelsForDependency(ResourceDependency.create(subjectId)));
        } else
        {
            labels.add(PlatformSecurityInformationLabelEnum.MASTERDATA);
        }

        return labels;
    }


    @Override
    public Collection<ResourceDependency> getDependencies(BaseResource resource)
    {
        this.checkProfileIsValid(resource, "http://curafhir.dk/p/CuraRequestDecision");

        final CuraRequestDecisionFHIR requestDecision = (CuraRequestDecisionFHIR) resource;
        final IdDt subjectId = this.getSubjectId(requestDecision);

        // Mirrors executeRule, so a dependency is declared only when a subject will actually be
        // looked up.
        if(subjectId != null)
        {
            return Collections.singletonList(ResourceDependency.create(subjectId));
        }
        return Collections.emptyList();
    }


    /**
     * Null signals that there is no usable subject: either the reference object is absent or it
     * holds nothing. Otherwise the reference is reduced to a versionless id.
     */
    private IdDt getSubjectId(CuraRequestDecisionFHIR requestDecision)
    {
        ResourceReferenceDt subject = requestDecision._getSubject();
        if(subject != null && !subject.isEmpty())
        {
            return subject.getReference().toUnqualifiedVersionless();
        }
        return null;
    }
}
