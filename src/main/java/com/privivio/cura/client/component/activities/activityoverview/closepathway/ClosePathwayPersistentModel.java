/*
 * Immutable, serializable snapshot of the close-pathway form. It holds the chosen closing reason,
 * the end date and the loaded value set of reasons. The view model builds it when instance state
 * is saved and reads it back on restore.
 */
package com.privivio.cura.client.component.activities.activityoverview.closepathway;

import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.realvaluesets.PathwayClosingReasonTypes;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;
import java.util.Date;

public class ClosePathwayPersistentModel implements Serializable {

	private final Coding<PathwayClosingReasonTypes> selectedClosingReason;
	private final Date periodEnd;
	/**
	 * Carried so the reason list is available after restore, since modelToViewModel fills the
	 * combobox from this value set.
	 */
	private final ValueSet<PathwayClosingReasonTypes> pathwayClosedReasonValueSet;

	public ClosePathwayPersistentModel(Coding<PathwayClosingReasonTypes> selectedClosingReason, Date periodEnd, ValueSet<PathwayClosingReasonTypes> pathwayClosedReasonValueSet) {
		this.selectedClosingReason = selectedClosingReason;
		this.periodEnd = periodEnd;
		this.pathwayClosedReasonValueSet = pathwayClosedReasonValueSet;
	}

	public Coding<PathwayClosingReasonTypes> getSelectedClosingReason() {
		return selectedClosingReason;
	}

	public Date getPeriodEnd() {
		return periodEnd;
	}

	public ValueSet<PathwayClosingReasonTypes> getPathwayClosedReasonValueSet() {
		return pathwayClosedReasonValueSet;
	}
}
