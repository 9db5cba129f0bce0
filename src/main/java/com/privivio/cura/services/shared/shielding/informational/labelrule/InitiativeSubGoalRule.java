/*
 * Labels an initiative subgoal with exactly the labels of its parent goal, so a subgoal is
 * shielded like the goal it belongs to. getDependencies and executeRule both get the goal id
 * through getInitiativeGoalResourceId, which returns null when no usable reference exists.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.fhir.CuraInitiativeSubGoalFHIR;
import com.privivio.cura.services.api.valuesets.CuraSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class InitiativeSubGoalRule extends InformationalLabelBaseRule {
    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource baseResource, LabelRuleConfigurationProvider labelRuleConfigurationProvider) {
        checkProfileIsValid(baseResource, "http://curafhir.dk/p/CuraInitiativeSubGoal");

        CuraInitiativeSubGoalFHIR initiativeSubGoal = (CuraInitiativeSubGoalFHIR) baseResource;
        Set<SecurityInformationLabel> labels = new HashSet<>();

        IdDt goalId = getInitiativeGoalResourceId(initiativeSubGoal);

        // Without a goal reference the result is RECORD_DATA. No shielding type is consulted here,
        // unlike in the goal and purpose rules.
        if (goalId != null){
            labels.addAll(dependencyLabelResolver.getLabelsForDependency(ResourceDependency.create(goalId)));
        }else{
            labels.add(CuraSecurityInformationLabelEnum.RECORD_DATA);
        }

        return labels;
    }

    @Override
    public Collection<ResourceDependency> getDependencies(BaseResource resource) {
        checkProfileIsValid(resource, "http://curafhir.dk/p/CuraInitiativeSubGoal");

        IdDt goalId = getInitiativeGoalResourceId((CuraInitiativeSubGoalFHIR) resource);
        // No goal means no dependency is declared, which matches executeRule's RECORD_DATA branch
        // that never calls the resolver.
        if (goalId != null){
            return Collections.singletonList(ResourceDependency.create(goalId));
        }else{
            return Collections.emptyList();
        }

    }

    /**
     * A null reference, null id or empty id all give null. Otherwise the id is stripped of its
     * base URL and version, as in the other rules here.
     */
    private IdDt getInitiativeGoalResourceId(CuraInitiativeSubGoalFHIR initiativeSubGoal) {
        ResourceReferenceDt goalResourceReference = initiativeSubGoal._getGoal();
        if (goalResourceReference != null && goalResourceReference.getReference() != null && !goalResourceReference.getReference().isEmpty()) {
            return goalResourceReference.getReference().toUnqualifiedVersionless();
        }
        return null;
    }
}
