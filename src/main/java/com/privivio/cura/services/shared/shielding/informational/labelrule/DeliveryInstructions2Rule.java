/*
 * Labels delivery instructions with the labels of the care plans that point to them through their
 * deliveryInstructions2 field, defaulting to MASTERDATA. executeRule and
 * getReverseReferenceDependencies build the reverse reference with the same helper, so the
 * dependency the rule announces is the one it resolves.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.resources.fhir.DeliveryInstructions2FHIR;
import com.privivio.cura.services.api.valuesets.PlatformSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.dependency.ResourceReverseReferenceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DeliveryInstructions2Rule extends InformationalLabelBaseRule{
    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource resource, LabelRuleConfigurationProvider labelRuleConfigurationProvider) {
        checkProfileIsValid(resource, "http://curafhir.dk/p/DeliveryInstructions2");
        final DeliveryInstructions2FHIR deliveryInstructions = (DeliveryInstructions2FHIR) resource;
        // Copying the resolver's result into a new HashSet merges duplicate labels from several
        // care plans and gives a mutable set for the fallback.
        final Set<SecurityInformationLabel> labels = new HashSet<>(dependencyLabelResolver.getLabelsForReverseReferenceDependency(createCarePlanReverseReferenceDependency(deliveryInstructions)));
        if (labels.isEmpty()) {
            labels.add(PlatformSecurityInformationLabelEnum.MASTERDATA);
        }
        return labels;
    }

    @Override
    public Collection<ResourceReverseReferenceDependency> getReverseReferenceDependencies(BaseResource resource) {
        checkProfileIsValid(resource, "http://curafhir.dk/p/DeliveryInstructions2");
        return Collections.singletonList(createCarePlanReverseReferenceDependency((DeliveryInstructions2FHIR) resource));
    }

    private ResourceReverseReferenceDependency createCarePlanReverseReferenceDependency(DeliveryInstructions2FHIR deliveryInstructions) {
        // Searches CuraCarePlan resources whose deliveryInstructions2 field holds this resource's
        // id. A care plan that stores the link elsewhere is not found, and the instructions are
        // then labelled masterdata.
        return ResourceReverseReferenceDependency.create("http://curafhir.dk/p/CuraCarePlan", "deliveryInstructions2", deliveryInstructions.getId());
    }
}
