/*
 * Builds health-condition follow-up topics by loading the Goal and Condition resources named in a
 * mixed id list and pairing each goal with the condition it addresses. The commit and edit paths
 * share one routine and differ only in the vRead flag passed down to the inherited resource
 * retrieval. Each topic comes from one goal, and the conditions serve only as a lookup table.
 */
package com.privivio.cura.client.core.domain.followup;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.model.followupTopic.FollowupTopic;
import com.privivio.cura.client.core.service.fhir.model.followupTopic.HealthConditionFollowupTopic;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthGoal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class HealthConditionTopicFactory extends TopicFactory {

    @Inject
    public HealthConditionTopicFactory(FhirServiceWrapper serviceWrapper) {
        super(serviceWrapper);
    }

    @Override
    public List<FollowupTopic> createTopicsForCommit(List<IdDt> topics) throws ServiceException {

        // Commit passes vRead as true, and the edit variant below passes false.
        return createTopics(topics, true);
    }

    @Override
    public List<FollowupTopic> createTopicsForEdit(List<IdDt> topics) throws ServiceException {

        return createTopics(topics, false);
    }

    public List<FollowupTopic> createTopics(List<IdDt> topics, boolean vRead) throws ServiceException {

        // The type filter drops ids of other types, so a list holding only CarePlan ids yields no
        // goals and an empty result.
        List<CuraHealthGoal> goals =
                retrieveResources(CuraHealthGoal.class, filterIdsByType(topics, "Goal"), vRead);

        List<CuraHealthCondition> conditionList =
                retrieveResources(CuraHealthCondition.class, filterIdsByType(topics, "Condition"), vRead);

        // Keyed by id part, so a goal's addresses reference can be matched without comparing full
        // ids.
        Map<String, CuraHealthCondition> conditionMap = FHIRResourceHelper.mapByIdPart(conditionList);

        List<FollowupTopic> topicList = new ArrayList<>();

        for (CuraHealthGoal healthGoal : goals) {
            // If no loaded condition has the addressed id part, the map returns null and the topic
            // is built with a null condition. Output order follows the order of the retrieved
            // goals.
            CuraHealthCondition condition = conditionMap.get(healthGoal.getAddresses().getId().getIdPart());
            topicList.add(new HealthConditionFollowupTopic(healthGoal, condition));
        }

        return topicList;
    }
}
