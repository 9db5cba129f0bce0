/*
 * Holds a citizen's health area for editing: code, wish/goal text, follow-up date and
 * organization, documentation flags, client timestamps and pinned unfinished documentation.
 */
package com.privivio.cura.client.core.domain.healthconditions;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.common.SingleVersionedModel;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.valuesets.HealthConditionGroupValueSet;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class HealthAreaEditDTO implements Serializable, SingleVersionedModel {

	public FHIRId editedResourceId;
	public CodeDTO<HealthConditionGroupValueSet> area;
	public FHIRId citizen;
	public String citizenWishGoal;
	public FHIRId unfinishedBy;
	/**
	 * Set by the mapper: true when the area is active or has no active flag, and is marked
	 * relevant.
	 */
	public boolean isHealthAreaDocActiveAndRelevant;
	public boolean isAreaDocumented;
	public boolean isAreaRelevant;
	public Date dateRecorded;
	public Date upcomingFollowupDate;
	public ReferenceDTO upcomingFollowupOrganization;
	public ClientTimestampsDTO timestamp;
	public List<FHIRId> goalsToPropagateFollowupDate;

	public UnfinishedDocumentationDTO pinned;

	@Override
	public Long getModelResourceVersionId() {
		// A new area from mapEmpty has no editedResourceId, so it reports null; otherwise the id's
		// version is converted with Long.valueOf.
		if (editedResourceId == null || editedResourceId.getVersion() == null) {
			return null;
		}
		return Long.valueOf(editedResourceId.getVersion());
	}

}
