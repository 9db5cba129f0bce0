/*
 * Lets a merge conflict widget model push a chosen value back into its field and report a simple
 * or list conflict for display; each implementation decides how values are converted and shown.
 */
package com.privivio.cura.client.core.util.viewmodel.merge;

import com.privivio.cura.client.core.service.fhir.MergeConflicts;
import com.privivio.cura.services.api.outcome.MergeOperationOutcome;

public interface MergeCallback<T> {
	/**
	 * Callback fired with the value to apply to the model.
	 */
	void setSelectedValue(T value);
	void setConflict(String user, MergeOperationOutcome.SimpleMergeConflict conflict, MergeConflicts allConflicts);
	void setConflict(String user, MergeOperationOutcome.ListMergeConflict conflict, MergeConflicts allConflicts);
}
