/*
 * Holds a topic id and a condition id, set once through the constructor that @JsonCreator marks
 * for Jackson to use when deserializing.
 */
package com.privivio.cura.client.core.domain.followup;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.common.FHIRId;

public class TopicDTO {

	private FHIRId topicId;
	private FHIRId conditionId;

	@JsonCreator
	public TopicDTO(FHIRId topicId, FHIRId conditionId) {
		this.topicId = topicId;
		this.conditionId = conditionId;
	}

	public FHIRId getTopicId() {
		return topicId;
	}

	public FHIRId getConditionId() {
		return conditionId;
	}
}
