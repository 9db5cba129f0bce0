package com.privivio.cura.client.core.domain.clinicalimpression;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.SingleVersionedModel;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.valuesets.CuraInlineValueSet;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable DTO for documenting one condition area of a citizen. Its model version is taken
 * only from editedResourceId, so a create with no edited id reports no version.
 */
public class ConditionAreaDocumentationDTO <T extends CuraInlineValueSet> implements Serializable, SingleVersionedModel {

    /** The current citizen. */
    public FHIRId citizen;
    /**
     * The edited {@link ConditionAreaDocumentationDTO} (composition), may be null if this is a create
     * operation
     */
    public FHIRId editedResourceId;
    /**
     * This is the coded value for the relevant group of conditions, therefore it should be taken from
     * the {@link HealthConditionGroupValueSet}, but as inline is added, it will be expanded to other
     * valuesets as well
     */
    public CodeDTO<T> condition;
    /** The pinned item. */
    public UnfinishedDocumentationDTO pinned;
    /** The reported timestamp. */
    public Date dateRecorded;
    /** The target date for the next follow up meeting. */
    public Date upcomingFollowupDate;
    /** The citizen's wish or goal. */
    public String citizenWishGoal;
    /**
     * Unlike the other fields, this has no Javadoc and no use in this class.
     */
    public FHIRId upcomingFollowupOrganization;

    @Override
    public Long getModelResourceVersionId() {
        // Both the id and its version must be present. Otherwise null is returned rather than a
        // default, because a create has no version yet.
        if(editedResourceId != null && editedResourceId.getVersion() != null) {
            // The version string must parse as a long. For example "3" gives 3L, while a
            // non-numeric version throws NumberFormatException.
            return Long.valueOf(editedResourceId.getVersion());
        }
        return null;
    }
}
