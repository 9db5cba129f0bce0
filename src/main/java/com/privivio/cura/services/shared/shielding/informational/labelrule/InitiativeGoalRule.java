/*
 * Labels an initiative goal with the labels of the activities it grants, and falls back to its
 * shielding type when it references none. getDependencies and executeRule both read the granted
 * procedures through getActivityResourceIds. As a result, the ids declared as dependencies are the
 * same ids later passed to the resolver.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.fhir.CuraInitiativeGoalFHIR;
import com.privivio.cura.services.api.valuesets.CuraSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.api.valuesets.ShieldingType;
import com.privivio.cura.services.shared.shielding.dependency.ResourceDependency;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InitiativeGoalRule extends InformationalLabelBaseRule{
    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource baseResource, LabelRuleConfigurationProvider labelRuleConfigurationProvider) {
        checkProfileIsValid(baseResource, "http://curafhir.dk/p/CuraInitiativeGoal");

        CuraInitiativeGoalFHIR curaInitiativeGoalFHIR = (CuraInitiativeGoalFHIR) baseResource;

        Set<SecurityInformationLabel> labels = new HashSet<>();
        List<IdDt> activityIds = getActivityResourceIds(curaInitiativeGoalFHIR);
        // The labels of every referenced activity are unioned, and duplicates collapse in the set.
        activityIds.forEach(getActivityResourceId -> labels.addAll(dependencyLabelResolver.getLabelsForDependency(ResourceDependency.create(getActivityResourceId))));
        // The fallback is keyed on having no activity ids, not on the labels. If activities exist
        // but resolve to no labels, the result stays empty.
        if (activityIds.isEmpty()) {
            // The shielding type must be both set and CHILDREN_AND_YOUTH to get that label; an
            // unset or different type gives RECORD_DATA.
            if (!curaInitiativeGoalFHIR._getShieldingType().isEmpty() && curaInitiativeGoalFHIR._getShieldingType().getValueAsEnum() == ShieldingType.CHILDREN_AND_YOUTH) {
                labels.add(CuraSecurityInformationLabelEnum.CHILDREN_AND_YOUTH);
            } else {
                labels.add(CuraSecurityInformationLabelEnum.RECORD_DATA);
            }

        }
        return labels;
    }

    @Override
    public Collection<ResourceDependency> getDependencies(BaseResource resource) {
        checkProfileIsValid(resource, "http://curafhir.dk/p/CuraInitiativeGoal");

        List<ResourceDependency> dependencies = new ArrayList<>();
        getActivityResourceIds((CuraInitiativeGoalFHIR) resource).forEach(getActivityResourceId -> dependencies.add(ResourceDependency.create(getActivityResourceId)));
        return dependencies;
    }

    /**
     * Null and empty references are skipped, so a goal whose granted procedures are all blank
     * counts as having none. Each reference goes through toUnqualifiedVersionless, which drops the
     * base URL and version. For example, a reference ending in Type/12/_history/3 becomes Type/12.
     */
    private List<IdDt> getActivityResourceIds(CuraInitiativeGoalFHIR goal) {
        List<ResourceReferenceDt> grantedProcedures = goal._getGrantedProcedure();
        List<IdDt> activityResourceIds = new ArrayList<>(grantedProcedures.size());
        grantedProcedures.forEach(
                resourceReferenceDt -> {
                    if (resourceReferenceDt != null && !resourceReferenceDt.isEmpty()) {
                        activityResourceIds.add(resourceReferenceDt.getReference().toUnqualifiedVersionless());
                    }
                });

        return activityResourceIds;
    }
}
