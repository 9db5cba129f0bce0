/*
 * Labels an appointment rota from the procedure requests it plans. getDependencies reports one
 * ResourceDependency per planned reference. executeRule asks the DependencyLabelResolver about
 * each of those same references and unions the results, falling back to MASTERDATA when nothing is
 * found. Both methods build the dependency from the unqualified, versionless reference id, so the
 * declared and the resolved dependencies use the same id form.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.google.common.collect.Sets;
import com.privivio.cura.services.api.resources.fhir.CuraAppointmentRotaFHIR;
import com.privivio.cura.services.api.valuesets.PlatformSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

public class AppointmentRotaRule extends InformationalLabelBaseRule
{

    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver labelResolver, BaseResource resource, LabelRuleConfigurationProvider labelRuleConfigurationProvider)
    {
        checkProfileIsValid(resource, "http://curafhir.dk/p/CuraAppointmentRota");

        CuraAppointmentRotaFHIR curaAppointmentRotaFHIR = (CuraAppointmentRotaFHIR) resource;
        Set<SecurityInformationLabel> result = new HashSet<>();

        result.addAll(getLabelFromPlanned(curaAppointmentRotaFHIR, labelResolver));

        // The set is empty when there are no planned requests, the list is empty, or every planned
        // request yields no labels; MASTERDATA keeps the result non-empty.
        if (result.isEmpty())
        {
            result.add(PlatformSecurityInformationLabelEnum.MASTERDATA);
        }

        return result;
    }
    @Override
    public Collection<ResourceDependency> getDependencies(BaseResource resource)
    {
        checkProfileIsValid(resource, "http://curafhir.dk/p/CuraAppointmentRota");

        CuraAppointmentRotaFHIR curaAppointmentRotaFHIR = (CuraAppointmentRotaFHIR) resource;

        // A null planned list yields no dependencies rather than a failure, and the collected list
        // keeps duplicate references as separate entries.
        if (curaAppointmentRotaFHIR._getPlannedProcedureRequest() != null)
        {
            return curaAppointmentRotaFHIR._getPlannedProcedureRequest().stream().map(element -> ResourceDependency.create(element.getReference().toUnqualifiedVersionless())).collect(Collectors.toList());
        }

        return Collections.emptyList();
    }

    /**
     * Duplicate labels across requests collapse in the set. With
     * InformationalDependencyLabelResolver, a reference the DependencyHolder cannot resolve throws
     * IllegalStateException instead of being skipped.
     */
    private Set<SecurityInformationLabel> getLabelFromPlanned(CuraAppointmentRotaFHIR curaAppointmentRotaFHIR, DependencyLabelResolver labelResolver)
    {
        Set<SecurityInformationLabel> result;

        if (curaAppointmentRotaFHIR._getPlannedProcedureRequest() != null)
        {
            result = Sets.newHashSet();
            for (ResourceReferenceDt element : curaAppointmentRotaFHIR._getPlannedProcedureRequest())
            {
                result.addAll(labelResolver.getLabelsForDependency(ResourceDependency.create(element.getReference().toUnqualifiedVersionless())));
            }
            return result;
        }
        else
        {
            return Collections.emptySet();
        }
    }
}
