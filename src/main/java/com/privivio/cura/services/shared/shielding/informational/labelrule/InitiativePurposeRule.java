/*
 * Labels an initiative purpose from the goals that point back at it, not from anything it
 * references itself. The dependency is the goals with the CuraInitiativeGoal profile whose
 * initiativePurpose refers to this purpose's id. One helper builds it for both
 * getReverseReferenceDependencies and executeRule, so declaration and lookup agree.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.resources.fhir.CuraInitiativePurposeFHIR;
import com.privivio.cura.services.api.valuesets.CuraSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.api.valuesets.ShieldingType;
import com.privivio.cura.services.shared.shielding.dependency.ResourceReverseReferenceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class InitiativePurposeRule extends InformationalLabelBaseRule {
    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource baseResource, LabelRuleConfigurationProvider labelRuleConfigurationProvider) {
        checkProfileIsValid(baseResource, "http://curafhir.dk/p/CuraInitiativePurpose");

        CuraInitiativePurposeFHIR initiativePurpose = (CuraInitiativePurposeFHIR) baseResource;
        Set<SecurityInformationLabel> labels = new HashSet<>();
        labels.addAll(dependencyLabelResolver.getLabelsForReverseReferenceDependency(createGoalReverseReferenceDependency(initiativePurpose)));
        // Unlike InitiativeGoalRule, the fallback here applies whenever the goals contribute no
        // labels, including when no goal refers to this purpose. A CHILDREN_AND_YOUTH shielding
        // type then gives that label, and anything else gives RECORD_DATA.
        if (labels.isEmpty()) {
            if (!initiativePurpose._getShieldingType().isEmpty() && initiativePurpose._getShieldingType().getValueAsEnum() == ShieldingType.CHILDREN_AND_YOUTH) {
                labels.add(CuraSecurityInformationLabelEnum.CHILDREN_AND_YOUTH);
            } else {
                labels.add(CuraSecurityInformationLabelEnum.RECORD_DATA);
            }
        }

        return labels;
    }

    @Override
    public Collection<ResourceReverseReferenceDependency> getReverseReferenceDependencies(BaseResource resource) {
        checkProfileIsValid(resource, "http://curafhir.dk/p/CuraInitiativePurpose");

        return Collections.singletonList(createGoalReverseReferenceDependency((CuraInitiativePurposeFHIR) resource));
    }


    /**
     * Uses the purpose's id exactly as getId returns it.
     */
    private ResourceReverseReferenceDependency createGoalReverseReferenceDependency(CuraInitiativePurposeFHIR initiativePurpose) {
        return ResourceReverseReferenceDependency.create("http://curafhir.dk/p/CuraInitiativeGoal", "initiativePurpose", initiativePurpose.getId());
    }
}
