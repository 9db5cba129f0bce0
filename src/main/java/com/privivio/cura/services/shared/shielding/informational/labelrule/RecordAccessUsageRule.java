/*
 * Labels a record access usage entry from the case it points at, or as master data when it points
 * at none. getCaseId is shared by both public methods. A usage with an empty case reference
 * therefore declares no dependency and gets MASTERDATA. One with a case declares that case and
 * inherits its labels.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.fhir.RecordAccessUsageFHIR;
import com.privivio.cura.services.api.valuesets.PlatformSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class RecordAccessUsageRule extends InformationalLabelBaseRule
{

    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource resource,
                                                     LabelRuleConfigurationProvider labelRuleProviderHelper)
    {
        this.checkProfileIsValid(resource, "http://curafhir.dk/p/RecordAccessUsage");

        final RecordAccessUsageFHIR recordAccessUsage = (RecordAccessUsageFHIR) resource;
        final Set<SecurityInformationLabel> labels = new HashSet<>();

        // Versionless case id; whether this id is empty, not whether it is null, decides which
        // branch runs.
        IdDt caseId = this.getCaseId(recordAccessUsage);

        if(!caseId.isEmpty())
        {
            // No fallback here: a case for which the resolver returns no labels leaves the result
            // empty.
            labels.addAll(dependencyLabelResolver.getLabelsForDependency(ResourceDependency.create(caseId)));
        }
        else
        {
            labels.add(PlatformSecurityInformationLabelEnum.MASTERDATA);
        }
        return labels;
    }


    @Override
    public Collection<ResourceDependency> getDependencies(BaseResource resource)
    {
        this.checkProfileIsValid(resource, "http://curafhir.dk/p/RecordAccessUsage");

        final RecordAccessUsageFHIR recordAccessUsage = (RecordAccessUsageFHIR) resource;

        IdDt caseId = this.getCaseId(recordAccessUsage);

        // Matches executeRule: an empty case id means there is nothing to resolve, so no
        // dependency is reported.
        if(caseId.isEmpty())
        {
            return Collections.emptyList();
        }
        return Collections.singletonList(ResourceDependency.create(caseId));
    }


    /**
     * Drops the base and the version from the case reference, so every version of one case maps to
     * the same dependency.
     */
    private IdDt getCaseId(RecordAccessUsageFHIR recordAccessUsage)
    {
        return recordAccessUsage._getCase().getReference().toUnqualifiedVersionless();
    }
}
