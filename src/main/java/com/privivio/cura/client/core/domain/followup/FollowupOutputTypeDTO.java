/*
 * Carries follow-up output for one item type, with the loaded follow-ups grouped in lists keyed by
 * topic id part.
 */
package com.privivio.cura.client.core.domain.followup;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FollowupOutputTypeDTO implements Serializable
{
	public final FollowupItemType followupType;
	public final Map<String, List<LoadFollowupOutputDTO>> topicIdPartToFollowupsMap;
	
	/**
	 * Jackson builds instances through this constructor, and the map is stored as given.
	 */
	@JsonCreator
    public FollowupOutputTypeDTO(FollowupItemType followupType, Map<String, List<LoadFollowupOutputDTO>> topicIdPartToFollowupsMap) {
        this.followupType = followupType;
        this.topicIdPartToFollowupsMap = topicIdPartToFollowupsMap;
    }

}
