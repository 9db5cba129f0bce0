/*
 * Contract for turning a source model and its FHIR wrapper counterpart into one overview row.
 */
package com.privivio.cura.client.core.domain.groupsessionoverview;

import com.privivio.cura.client.core.service.fhir.model.CuraMergeModel;
import com.privivio.cura.services.api.resources.FhirWrapper;

public interface GroupSessionOverviewMapper<E extends CuraMergeModel, T extends FhirWrapper> {

	GroupSessionDTO mapDTO(E source, T target);
}
