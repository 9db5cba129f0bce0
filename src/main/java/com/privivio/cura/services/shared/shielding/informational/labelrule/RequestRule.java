/*
 * Labels a request from its subject when it has one, and otherwise from the case resources that
 * refer back to it. getSubjectId decides the route. A non-null subject becomes an ordinary
 * dependency. A null subject makes the rule report a reverse-reference dependency instead, built
 * from the case profile, the request field and this request's id. getDependencies and
 * getReverseReferenceDependencies exclude each other, so each request declares exactly one kind.
 * Whichever route runs, an empty result is replaced by MASTERDATA.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.fhir.CuraRequestFHIR;
import com.privivio.cura.services.api.valuesets.PlatformSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.dependency.ResourceReverseReferenceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class RequestRule extends InformationalLabelBaseRule
{

    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource resource,
                                                     LabelRuleConfigurationProvider labelRuleConfigurationProvider)
    {
        this.checkProfileIsValid(resource, "http://curafhir.dk/p/CuraRequest");

        final CuraRequestFHIR request = (CuraRequestFHIR) resource;
        final Set<SecurityInformationLabel> labels = new HashSet<>();

        IdDt subjectId = this.getSubjectId(request);

        if(subjectId != null)
        {
            labels.addAll(dependencyLabelResolver.getLabelsForDependency(ResourceDependency.create(subjectId)));
        } else
        {
            // Rebuilds the same reverse-reference dependency that getReverseReferenceDependencies
            // reports, so the resolver is asked about what was declared.
            labels.addAll(dependencyLabelResolver.getLabelsForReverseReferenceDependency(this.createCaseReverseReferenceDependency(request)));
        }

        // The fallback covers both branches. For example, a request with no subject, where the
        // resolver finds no labels through the reverse reference, ends up with only MASTERDATA.
        if(labels.isEmpty())
        {
            labels.add(PlatformSecurityInformationLabelEnum.MASTERDATA);
        }

        return labels;
    }


    @Override
    public Collection<ResourceDependency> getDependencies(BaseResource resource)
    {
        this.checkProfileIsValid(resource, "http://curafhir.dk/p/CuraRequest");

        final CuraRequestFHIR request = (CuraRequestFHIR) resource;
        final IdDt subjectId = this.getSubjectId(request);

        if(subjectId != null)
        {
            return Collections.singletonList(ResourceDependency.create(subjectId));
        }
        return Collections.emptyList();
    }


    @Override
    public Collection<ResourceReverseReferenceDependency> getReverseReferenceDependencies(BaseResource resource)
    {
        this.checkProfileIsValid(resource, "http://curafhir.dk/p/CuraRequest");

        CuraRequestFHIR request = (CuraRequestFHIR) resource;

        // A reverse reference is needed only when there is no subject, matching the else branch of
        // executeRule.
        if(this.getSubjectId(request) == null)
        {
            return Collections.singletonList(this.createCaseReverseReferenceDependency(request));
        }
        return Collections.emptyList();
    }


    private ResourceReverseReferenceDependency createCaseReverseReferenceDependency(CuraRequestFHIR request)
    {
        // Targets the case profile and its request field, keyed by this request's own id.
        return ResourceReverseReferenceDependency.create("http://curafhir.dk/p/CuraCase", "request", request.getId());
    }


    /**
     * Returns null for an absent or empty subject reference, otherwise the subject as a
     * versionless id.
     */
    private IdDt getSubjectId(CuraRequestFHIR request)
    {
        ResourceReferenceDt subject = request._getSubject();
        if(subject != null && !subject.isEmpty())
        {
            return subject.getReference().toUnqualifiedVersionless();
        }
        return null;
    }
}
