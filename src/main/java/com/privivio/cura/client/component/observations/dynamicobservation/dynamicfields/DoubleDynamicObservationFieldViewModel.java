/*
 * Adapts a numeric field of a dynamic observation to the shared field view model by wrapping a
 * DoubleValueWidgetViewModel. The constructor builds the validator list from the definition: an
 * optional mandatory check, plus at most one range check chosen by which of minValue and maxValue
 * are set. Values travel as FHIR QuantityDt: setInitialValue unwraps the quantity to a Double
 * baseline, and getValue builds a new QuantityDt from the widget value. hasModelChange compares
 * that baseline with the widget, and subclasses can read the baseline through getOriginalValue.
 */
package com.privivio.cura.client.component.observations.dynamicobservation.dynamicfields;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationFieldDefinition;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DoubleViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelDoubleInRange;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.DoubleValueWidgetViewModel;

import java.util.ArrayList;
import java.util.List;

public class DoubleDynamicObservationFieldViewModel extends DynamicObservationFieldViewModel<DoubleValueWidgetViewModel> {
	private Double originalValue;

	/**
	 * Assigned once in the constructor; the formula subclass later adds more validators to the
	 * value view model inside it.
	 */
	private DoubleValueWidgetViewModel valueWidgetViewModel;

	public DoubleDynamicObservationFieldViewModel(DynamicObservationFieldDefinition dynamicFieldDefinition,
			ResourceManager resourceManager, VisibilityAndEnablementViewModel visibilityAndEnablement,
			ValueViewModelChangeListener<Double> changeListener, boolean validateIfMandatory) {
		// Passes a null add-to-letter callback, so the base class ignores checkbox changes for
		// this field.
		this(dynamicFieldDefinition, resourceManager, visibilityAndEnablement, changeListener, validateIfMandatory,
				null);
	}

	public DoubleDynamicObservationFieldViewModel(DynamicObservationFieldDefinition dynamicFieldDefinition,
			ResourceManager resourceManager, VisibilityAndEnablementViewModel visibilityAndEnablement,
			ValueViewModelChangeListener<Double> changeListener, boolean validateIfMandatory,
			AddToLetterChangedCallback addToLetterChangedCallback) {
		super(dynamicFieldDefinition, addToLetterChangedCallback);

		valueWidgetViewModel = new DoubleValueWidgetViewModel(visibilityAndEnablement);

		List<ValueViewModelValidator<Double>> validators = new ArrayList<>();
		// The mandatory check needs both the definition flag and validateIfMandatory; the formula
		// subclass passes false and adds its own conditional check instead.
		if (dynamicFieldDefinition.isMandatory() && validateIfMandatory) {
			validators.add(new ValueViewModelMandatoryNotNull<Double>(resourceManager,
					"dynamic_observation_field_x_must_be_filled"));
		}

		// At most one range validator is added. For example, min 0 with max 10 gives a single
		// min-max check, min 0 alone gives a lower-bound check, and with neither bound set no
		// range check is added.
		if (dynamicFieldDefinition.minValue != null && dynamicFieldDefinition.maxValue != null) {
			validators.add(ValueViewModelDoubleInRange.createMinMaxValueModel(resourceManager,
					"dynamic_observation_field_decimal_min_max_range",
					dynamicFieldDefinition.getMinimumValueOrDoubleMin(),
					dynamicFieldDefinition.getMaximumValueOrDoubleMax()));
		} else if (dynamicFieldDefinition.minValue != null) {
			validators.add(ValueViewModelDoubleInRange.createMinValueModel(resourceManager,
					"dynamic_observation_field_decimal_min_range",
					dynamicFieldDefinition.getMinimumValueOrDoubleMin()));
		} else if (dynamicFieldDefinition.maxValue != null) {
			validators.add(ValueViewModelDoubleInRange.createMaxValueModel(resourceManager,
					"dynamic_observation_field_decimal_max_range",
					dynamicFieldDefinition.getMaximumValueOrDoubleMax()));
		}

		// A null listener is skipped rather than set on the widget.
		if (changeListener != null) {
			valueWidgetViewModel.setViewModelCallback(changeListener);
		}

		// Validators are installed as one array once the list is complete; if nothing applied, the
		// array is empty.
		valueWidgetViewModel.setViewModelValidators(validators.toArray(new ValueViewModelValidator[validators.size()]));
	}

	@Override
	public DoubleValueWidgetViewModel getModel() {
		return valueWidgetViewModel;
	}

	@Override
	public QuantityDt getValue() {
		if (getModel().getValue() != null) {
			// Only the number is carried over into the quantity; no unit or system is set here.
			return new QuantityDt(getModel().getValue().doubleValue());
		} else {
			return null;
		}
	}

	@Override
	public void setInitialValue(IDatatype initialValue) {
		// A non-null initial value must be a QuantityDt with a non-null value; otherwise the cast
		// or the doubleValue call throws.
		originalValue = initialValue == null ? null : Double.valueOf(((QuantityDt) initialValue).getValue().doubleValue());
		getModel().setInitialValue(originalValue);
	}

	public boolean isUnsignedValue() {
		// Read from the definition on each call rather than stored in this view model.
		return getDefinition().isUnsignedDecimalField();
	}

	@Override
	public boolean hasModelChange() {
		return UnsavedChangesFinder.hasModelChanged(originalValue, valueWidgetViewModel);
	}

	@Override
	public DoubleViewModel getModelToValidate() {
		return valueWidgetViewModel.getValueViewModel();
	}

	public Double getOriginalValue() {
		return originalValue;
	}
}
