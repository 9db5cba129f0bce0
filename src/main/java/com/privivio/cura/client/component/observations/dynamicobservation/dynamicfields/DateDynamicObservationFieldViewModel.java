/*
 * Adapts a date field of a dynamic observation to the shared field view model by wrapping a
 * DatePickerWidgetViewModel. Incoming DateTimeDt values are unwrapped to java.util.Date for the
 * widget, and getValue wraps the widget's date back into a new DateTimeDt. The unwrapped initial
 * date is stored as the baseline for hasModelChange. When the definition is mandatory, a not-null
 * check is attached so that an empty picker fails validation.
 */
package com.privivio.cura.client.component.observations.dynamicobservation.dynamicfields;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.primitive.DateTimeDt;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationFieldDefinition;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;

import java.util.Date;

/**
 * DynamicObservationFieldViewModel for date datatype.
 *
 */
public class DateDynamicObservationFieldViewModel extends DynamicObservationFieldViewModel<DatePickerWidgetViewModel> {
	/**
	 * Date from the last setInitialValue call, compared against the widget's current date in
	 * hasModelChange.
	 */
	private Date originalValue;
	private final DatePickerWidgetViewModel valueWidgetViewModel;

	public DateDynamicObservationFieldViewModel(DynamicObservationFieldDefinition dynamicFieldDefinition,
			ResourceManager resourceManager, VisibilityAndEnablementViewModel visibilityAndEnablement) {
		this(dynamicFieldDefinition, resourceManager, visibilityAndEnablement, null);
	}

	public DateDynamicObservationFieldViewModel(DynamicObservationFieldDefinition dynamicFieldDefinition,
			ResourceManager resourceManager, VisibilityAndEnablementViewModel visibilityAndEnablement,
			AddToLetterChangedCallback addToLetterChangedCallback) {
		super(dynamicFieldDefinition, addToLetterChangedCallback);
		valueWidgetViewModel = new DatePickerWidgetViewModel(visibilityAndEnablement);

		// Optional fields get no check at all, so an empty picker stays valid for them.
		if (dynamicFieldDefinition.isMandatory()) {
			valueWidgetViewModel.setViewModelCallbacks(new ValueViewModelMandatoryNotNull<>(resourceManager,
					"dynamic_observation_field_x_must_be_filled"));
		}
	}

	@Override
	public DatePickerWidgetViewModel getModel() {
		return valueWidgetViewModel;
	}

	@Override
	public DateTimeDt getValue() {
		if (getModel().getDate() != null) {
			// An empty picker yields null, so the field contributes no value rather than an empty
			// DateTimeDt.
			return new DateTimeDt(getModel().getDate());
		} else {
			return null;
		}
	}

	@Override
	public void setInitialValue(IDatatype initialValue) {
		// A non-null initial value must be a DateTimeDt, or the cast throws ClassCastException.
		originalValue = initialValue == null ? null : ((DateTimeDt) initialValue).getValue();
		getModel().setInitialValue(originalValue);
	}

	@Override
	public boolean hasModelChange() {
		return UnsavedChangesFinder.hasModelChanged(originalValue, valueWidgetViewModel);
	}

	@Override
	public DateViewModel getModelToValidate() {
		return valueWidgetViewModel.getValueViewModel();
	}
}
