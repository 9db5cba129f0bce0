package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.fhir.CuraEncounterFHIR;
import com.privivio.cura.services.api.valuesets.PlatformSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Labels an encounter with the labels of its appointment, falling back to MASTERDATA when there is
 * no appointment or it yields no labels.
 */
public class EncounterRule extends InformationalLabelBaseRule {
    private static final String VALID_PROFILE = "http://curafhir.dk/p/CuraEncounter";

    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource resource, LabelRuleConfigurationProvider labelRuleConfigurationProvider) {
        checkProfileIsValid(resource, VALID_PROFILE);
        final CuraEncounterFHIR encounter = (CuraEncounterFHIR) resource;
        Set<SecurityInformationLabel> result = new HashSet<>();
        result.addAll(getLabelFromAppointmentExtension(encounter, dependencyLabelResolver));
        if (result.isEmpty()) {
            result.add(PlatformSecurityInformationLabelEnum.MASTERDATA);
        }
        return result;
    }

    private Set<SecurityInformationLabel> getLabelFromAppointmentExtension(final CuraEncounterFHIR encounter, final DependencyLabelResolver dependencyLabelResolver) {
        final ResourceReferenceDt appointment = encounter._getAppointment();
        // An empty set here, rather than null, lets addAll run unconditionally and the fallback
        // then apply.
        if (appointment == null || appointment.isEmpty()) {
            return new HashSet<>();
        }
        return dependencyLabelResolver.getLabelsForDependency(ResourceDependency.create(appointment.getReference().toUnqualifiedVersionless()));
    }

    @Override
    public Collection<ResourceDependency> getDependencies(BaseResource resource) {
        final IdDt resourceId;
        // This relies on checkProfileIsValid returning the matched profile. The else branch gives
        // an empty dependency list when the returned profile is not the valid one.
        if (VALID_PROFILE.equalsIgnoreCase(checkProfileIsValid(resource, VALID_PROFILE))) {
            final CuraEncounterFHIR encounter = (CuraEncounterFHIR) resource;
            // Only null is checked here, not isEmpty(). An empty appointment can therefore produce
            // a dependency that executeRule never resolves, and the reference keeps its version.
            if (encounter._getAppointment() != null) {
                resourceId = encounter._getAppointment().getReference();
            } else {
                resourceId = null;
            }
        } else {
            resourceId = null;
        }
        if (resourceId != null) {
            return Collections.singletonList(ResourceDependency.create(resourceId));
        } else {
            return Collections.emptyList();
        }
    }
}
