/*
 * Labels an inbound digital post communication with the labels of the communication request it
 * answers. Both methods derive that request's id through getOriginalCommunicationRequestId, so the
 * single dependency getDependencies declares is the one executeRule resolves.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.fhir.DigitalPostInboundCommunicationFHIR;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DigitalPostInboundCommunicationRule extends InformationalLabelBaseRule {

    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource resource, LabelRuleConfigurationProvider labelRuleConfigurationProvider) {
        checkProfileIsValid(resource, "http://curafhir.dk/p/DigitalPostInboundCommunication");

        final DigitalPostInboundCommunicationFHIR inboundCommunication = (DigitalPostInboundCommunicationFHIR) resource;

        Set<SecurityInformationLabel> labels = new HashSet<>();

        // No fallback label is added here, so if the original request resolves to no labels, the
        // returned set is empty.
        labels.addAll(dependencyLabelResolver.getLabelsForDependency(ResourceDependency.create(getOriginalCommunicationRequestId(inboundCommunication))));

        return labels;
    }

    @Override
    public Collection<ResourceDependency> getDependencies(BaseResource resource) {
        checkProfileIsValid(resource, "http://curafhir.dk/p/DigitalPostInboundCommunication");
        final DigitalPostInboundCommunicationFHIR inboundCommunication = (DigitalPostInboundCommunicationFHIR) resource;

        return Collections.singletonList(ResourceDependency.create(getOriginalCommunicationRequestId(inboundCommunication)));
    }

    private IdDt getOriginalCommunicationRequestId(DigitalPostInboundCommunicationFHIR inboundCommunication) {
        // Expects the original-request reference to be set. The id is reduced to its unqualified,
        // versionless form, so a reference to CommunicationRequest/7/_history/2 becomes
        // CommunicationRequest/7.
        return inboundCommunication._getOriginalRequest().getReference().toUnqualifiedVersionless();
    }
}
