/*
 * Carries a follow-up to be saved: performed date, result code, reason, citizen, the next
 * follow-up's date and organization, and its topics grouped by item type. One helper flattens the
 * grouped TopicDTOs into IdDt lists per type and includes condition ids for condition types. The
 * other helper gives a single list of topic ids only.
 */
package com.privivio.cura.client.core.domain.followup;

import ca.uhn.fhir.model.primitive.IdDt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.FSIIIResultOfFollowup;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class SaveFollowupOutputDTO {

    public final Date performedDate;
    public final CodeDTO<FSIIIResultOfFollowup> result;
    public final String reason;
    /**
     * Each type maps to the topics chosen for it, and the helpers read this map as it stands.
     */
    public final Map<FollowupItemType, List<TopicDTO>> typesTopicFHIRIds;
    public final FHIRId citizenId;

    public final Date upcomingFollowupDate;
    public final FHIRId upcomingFollowupOrganization;

    @JsonCreator
    public SaveFollowupOutputDTO(Date performedDate, CodeDTO<FSIIIResultOfFollowup> result, String reason,
            Map<FollowupItemType, List<TopicDTO>> typesTopicFHIRIds, FHIRId citizenId, Date upcomingFollowupDate,
            FHIRId upcomingFollowupOrganization) {

        this.performedDate = performedDate;
        this.result = result;
        this.reason = reason;
        this.typesTopicFHIRIds = typesTopicFHIRIds;
        this.citizenId = citizenId;
        this.upcomingFollowupDate = upcomingFollowupDate;
        this.upcomingFollowupOrganization = upcomingFollowupOrganization;
    }

    public Map<FollowupItemType, List<IdDt>> getTypesTopicIdDts() {
        // The keys come from an existing map, so toMap never meets a duplicate key.
        return typesTopicFHIRIds.entrySet().stream().collect(Collectors.toMap(entry -> entry.getKey(), entry -> {
            List<IdDt> ids = new ArrayList<>();
            for (TopicDTO dto : entry.getValue()) {
                ids.add(dto.getTopicId().getIdDt());

                // For condition types each topic adds two ids, the topic first and then its
                // condition. For example, two condition topics t1 and t2 with conditions c1 and c2
                // give [t1, c1, t2, c2], while other types give [t1, t2].
                if (entry.getKey().isCondition()) {
                    ids.add(dto.getConditionId().getIdDt());
                }
            }

            return ids;
        }));
    }

    public List<FHIRId> getTopics() {
        List<FHIRId> topics = new ArrayList<>();
        // Condition ids are left out here, and the order across types follows the map's iteration
        // order.
        typesTopicFHIRIds.values()
                .forEach(topicList -> topics.addAll(topicList.stream().map(t -> t.getTopicId()).collect(Collectors.toList())));

        return topics;
    }
}
