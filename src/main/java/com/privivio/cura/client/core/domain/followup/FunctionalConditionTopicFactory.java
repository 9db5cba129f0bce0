/*
 * Builds functioning condition follow-up topics by pairing each functioning goal with the
 * functioning condition it addresses. Ids are split by the type strings Goal and Condition and
 * both sets are loaded. The conditions are then indexed by id part, and each goal finds its
 * condition through its addresses reference. The commit and edit entry points differ only in the
 * flag handed to retrieveResources.
 */
package com.privivio.cura.client.core.domain.followup;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.model.followupTopic.FollowupTopic;
import com.privivio.cura.client.core.service.fhir.model.followupTopic.FunctioningConditionFollowupTopic;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningGoal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FunctionalConditionTopicFactory extends TopicFactory {

    @Inject
    public FunctionalConditionTopicFactory(FhirServiceWrapper serviceWrapper) {
        super(serviceWrapper);
    }

    @Override
    public List<FollowupTopic> createTopicsForCommit(List<IdDt> resourceIds) throws ServiceException {
        return createTopics(resourceIds, true);
    }

    @Override
    public List<FollowupTopic> createTopicsForEdit(List<IdDt> resourceIds) throws ServiceException {
        return createTopics(resourceIds, false);
    }

    private List<FollowupTopic> createTopics(List<IdDt> resourceIds, boolean forCommit) throws ServiceException {
        List<CuraFunctioningGoal> healthGoals = retrieveResources(CuraFunctioningGoal.class, filterIdsByType(resourceIds, "Goal"), forCommit);
        List<CuraFunctioningCondition> healthConditions = retrieveResources(CuraFunctioningCondition.class, filterIdsByType(resourceIds, "Condition"), forCommit);
        // Keyed by bare id part, so a goal addressing Condition/7 finds the condition loaded as
        // Condition/7/_history/2 under key 7.
        Map<String, CuraFunctioningCondition> idPartToHealthCondition = FHIRResourceHelper.mapByIdPart(healthConditions);
        List<FollowupTopic> result = new ArrayList<>();
        for (CuraFunctioningGoal goal : healthGoals) {
            // A goal whose condition was not among the loaded ones gets null here, and a condition
            // that no goal addresses yields no topic.
            CuraFunctioningCondition condition = idPartToHealthCondition.get(goal.getAddresses().getId().getIdPart());
            result.add(new FunctioningConditionFollowupTopic(goal, condition));
        }
        return result;
    }
}
