/*
 * Adapts an attachment field of a dynamic observation to the shared field view model, keeping an
 * AttachmentPickerWidgetViewModel as the editable widget state. FHIR AttachmentDt values come in
 * through setInitialValue and go out through getValue, and AttachmentReferenceMapper converts them
 * to and from AttachmentReferenceDTO. The DTO converted in setInitialValue becomes the baseline
 * that hasModelChange compares the widget against, so change detection only means something after
 * setInitialValue has run.
 */
package com.privivio.cura.client.component.observations.dynamicobservation.dynamicfields;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceMapper;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationFieldDefinition;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.AttachmentViewModel;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.AttachmentPickerWidgetViewModel;

import java.util.Map;

/**
 * DynamicObservationFieldViewModel for attachment datatype.
 *
 */
public class AttachmentDynamicObservationFieldViewModel
		extends DynamicObservationFieldViewModel<AttachmentPickerWidgetViewModel> {
	/**
	 * Baseline from the last setInitialValue call; it is null until that call, or when the initial
	 * value was null.
	 */
	private AttachmentReferenceDTO originalValue;
	private final AttachmentPickerWidgetViewModel valueWidgetViewModel;

	public AttachmentDynamicObservationFieldViewModel(DynamicObservationFieldDefinition dynamicFieldDefinition,
			String keyFromDefinition, ReadOnlyViewModel readOnlyViewModel, boolean visible, boolean enabled, boolean persistEnablement, boolean isMandatory,
			final Map<String, String> localizedMessages) {
		// Passes a null add-to-letter callback; the base class checks for null before forwarding
		// checkbox changes.
		this(dynamicFieldDefinition, keyFromDefinition, readOnlyViewModel, visible, enabled, persistEnablement, isMandatory, localizedMessages, null);
	}

	public AttachmentDynamicObservationFieldViewModel(DynamicObservationFieldDefinition dynamicFieldDefinition,
			String keyFromDefinition, ReadOnlyViewModel readOnlyViewModel, boolean visible, boolean enabled, boolean persistEnablement, boolean isMandatory,
			final Map<String, String> localizedMessages, AddToLetterChangedCallback addToLetterChangedCallback) {
		super(dynamicFieldDefinition, addToLetterChangedCallback);

		// The mandatory flag goes straight to the widget constructor here, instead of into a
		// validator built from the definition as in the date and double fields.
		valueWidgetViewModel = new AttachmentPickerWidgetViewModel(readOnlyViewModel, visible, enabled, persistEnablement, isMandatory, keyFromDefinition,
				dynamicFieldDefinition.code, localizedMessages);
	}

	@Override
	public AttachmentPickerWidgetViewModel getModel() {
		return valueWidgetViewModel;
	}

	@Override
	public AttachmentDt getValue() {
		// An empty picker maps to null, so the mapper is never handed a null DTO.
		if (getModel().getValue() == null) {
			return null;
		}
		
		return AttachmentReferenceMapper.map(getModel().getValue());
	}

	@Override
	public void setInitialValue(IDatatype initialValue) {
		// A non-null initial value must be an AttachmentDt, or the cast throws ClassCastException.
		originalValue = initialValue == null ? null : AttachmentReferenceMapper.map(((AttachmentDt) initialValue));
		getModel().setInitialValue(originalValue);		
	}

	@Override
	public boolean hasModelChange() {		
		return UnsavedChangesFinder.hasModelChanged(originalValue, valueWidgetViewModel);
	}

	@Override
	public AttachmentViewModel getModelToValidate() {
		// Validation runs on the inner attachment view model, not on the picker widget itself.
		return valueWidgetViewModel.getAttachmentViewModel();
	}
}
