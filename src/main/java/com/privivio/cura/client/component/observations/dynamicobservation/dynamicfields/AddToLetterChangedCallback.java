package com.privivio.cura.client.component.observations.dynamicobservation.dynamicfields;

/**
 * Observes the changes done to add to letter checkboxes of {@link DynamicObservationFieldViewModel}'s
 */
public interface AddToLetterChangedCallback {
	/**
	 * Called with the new checkbox state; fired only when a callback was passed to the field view
	 * model.
	 */
	void valueChanged(boolean isAddToLetterChecked);
}
