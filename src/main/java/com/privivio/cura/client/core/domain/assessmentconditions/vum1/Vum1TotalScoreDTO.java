/*
 * Holds one total score record: its identifier, the date it was last assessed, the coded score,
 * client timestamps and unfinished-documentation state. It also exposes the identifier's version
 * as a number, which versioned-model services use to compare or reload the record.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.vum1;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.SingleVersionedModel;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.valuesets.SocialAssessmentTotalScoreValueSet;

import java.io.Serializable;
import java.util.Date;

public class Vum1TotalScoreDTO implements SingleVersionedModel, Serializable {

	public FHIRId id;
	public Date lastAssessed;
	public CodeDTO<SocialAssessmentTotalScoreValueSet> score;
	public ClientTimestampsDTO timestamps;
	public UnfinishedDocumentationDTO unfinished;

	@Override
	public Long getModelResourceVersionId() {

		// Returns null when there is no id or the id has no version. Otherwise it parses the
		// version string, so a version that is not numeric makes Long.valueOf throw
		// NumberFormatException.
		if ( id != null && id.getVersion() != null ) {
			return Long.valueOf( id.getVersion() );
		}

		return null;
	}

}
