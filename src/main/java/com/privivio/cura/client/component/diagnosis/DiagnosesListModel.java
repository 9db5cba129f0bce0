/*
 * Serializable snapshot of the diagnoses list: the condition models, a map of client timestamps
 * keyed by FHIR wrappers, and a flag for whether only active diagnoses are shown.
 */
package com.privivio.cura.client.component.diagnosis;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.diagnosis.DiagnosisConditionModel;
import com.privivio.cura.services.api.resources.FhirWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DiagnosesListModel implements Serializable
{
	private final List<DiagnosisConditionModel> diagnosisConditionModels = new ArrayList<>();
	private final Map<? extends FhirWrapper, ClientTimestampsDTO> timestampDTOs;
	private boolean areOnlyActiveVisible;

	public DiagnosesListModel(List<DiagnosisConditionModel> diagnosisConditionModels, boolean areOnlyActiveVisible, Map<? extends FhirWrapper, ClientTimestampsDTO> timestampDTOs) {
		this.timestampDTOs = timestampDTOs;
		// Copies the passed elements into this model's own list, so later additions to the
		// caller's list are not seen; the timestamp map is kept by reference.
		this.diagnosisConditionModels.addAll(diagnosisConditionModels);
		this.areOnlyActiveVisible = areOnlyActiveVisible;
	}

	public Map<? extends FhirWrapper, ClientTimestampsDTO> getTimestampDTOs() {
		return timestampDTOs;
	}

	public List<DiagnosisConditionModel> getDiagnosisConditionModels()
	{
		// Returns the internal list itself, so callers can change its contents in place.
		return diagnosisConditionModels;
	}

	public boolean areOnlyActiveVisible()
	{
		return areOnlyActiveVisible;
	}

	public void setAreOnlyActiveVisible(boolean areOnlyActiveVisible)
	{
		this.areOnlyActiveVisible = areOnlyActiveVisible;
	}

}
