/*
 * Editable view of one functional area's documentation for a citizen, filled by
 * FunctionalAreaEditDTOMapper either from a stored resource or as an empty entry.
 */
package com.privivio.cura.client.core.domain.functionalabilities;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.common.SingleVersionedModel;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningImpact;
import com.privivio.cura.services.api.realvaluesets.FSIIISelfRelianceLevel;
import com.privivio.cura.services.api.valuesets.FunctioningConditionGroupValueSet;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Represents  a CuraFunctioningGroup or an empty entity (i.e. that has not been saved before)
 */
public class FunctionalAreaEditDTO implements Serializable, SingleVersionedModel {

    /**
     * The active-and-relevant and documented flags are computed during mapping; an empty new entry
     * leaves both false.
     */
    public boolean isFunctionalAreaDocActiveAndRelevant;
    public boolean isAreaRelevant;
    public boolean isAreaDocumented;
    public FHIRId citizen;
    public CodeDTO<FunctioningConditionGroupValueSet> area;
    public Date dateRecorded;
    public Date upcomingFollowupDate;
    public ReferenceDTO upcomingFollowupOrganization;
    public String citizenWishGoal;
    /**
     * Null for an entry that has not been saved; its version feeds getModelResourceVersionId.
     */
    public FHIRId editedResourceId;
    public CodeDTO<FSIIISelfRelianceLevel> selfAssessment;
    public CodeDTO<FSIIIFunctioningImpact> impact;
    public UnfinishedDocumentationDTO pinned;
    public FHIRId unfinishedBy;
    public List<FHIRId> goalsToPropagateFollowupDate;
    public ClientTimestampsDTO timestamp;

    /**
     * Parses the version part of editedResourceId as a Long, so version "3" gives 3. Returns null
     * when there is no id or no version, and a non-numeric version throws NumberFormatException.
     */
    @Override
    public Long getModelResourceVersionId() {
        if (this.editedResourceId != null && this.editedResourceId.getVersion() != null) {
            return Long.valueOf(editedResourceId.getVersion());
        }
        return null;
    }


}
