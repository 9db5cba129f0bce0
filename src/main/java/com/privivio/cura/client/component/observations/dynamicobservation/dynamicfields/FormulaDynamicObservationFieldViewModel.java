/*
 * Computes a numeric field from other fields of the same observation by evaluating the formula's
 * expression with CalculationService. valueMap links each variable's lower-cased code to the field
 * view model that supplies its input. Numeric fields contribute their widget value, and spinner
 * fields contribute the number parsed from their selected item. A calculation runs from
 * argumentChanged or the calculate button, only once every variable has a number; it writes the
 * result into the inherited double widget and records the inputs it used. Two validators added to
 * the value view model report a missing result while all inputs are set, and report any failed
 * evaluation, so validity depends on state outside the widget's own value.
 */
package com.privivio.cura.client.component.observations.dynamicobservation.dynamicfields;

import com.privivio.cura.client.core.domain.observation.SelectionListItem;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationFieldDefinition;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ConditionallyMandatoryValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DoubleValueWidgetViewModel;
import com.privivio.cura.services.api.configuration.dynamicobservation.model.formula.FormulaJson;
import com.privivio.cura.services.api.configuration.dynamicobservation.model.formula.VariableJson;
import com.privivio.cura.services.shared.observation.calculator.CalculationService;
import com.privivio.cura.services.shared.observation.calculator.exceptions.NoResultException;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Optional;

public class FormulaDynamicObservationFieldViewModel extends DoubleDynamicObservationFieldViewModel {

	/**
	 * Button whose click runs the same guarded calculation as argumentChanged; it shares the
	 * field's visibility and enablement.
	 */
	private ButtonViewModel calculateViewModel;
	private FormulaJson formula;
	private CalculationService calculationService;
	private Map<String, DynamicObservationFieldViewModel> valueMap;
	private ResourceManager resourceManager;
	/**
	 * Inputs of the last successful calculation, keyed by lower-cased variable code.
	 */
	private Map<String, Double> lastVariableValues = new HashMap<>();
	/**
	 * Holds the error state of the last evaluation; it is created when the field initializes, so
	 * the constructor can register it.
	 */
	private final CalculationErrorValidator calculationErrorValidator = new CalculationErrorValidator();

	public FormulaDynamicObservationFieldViewModel(DynamicObservationFieldDefinition dynamicFieldDefinition,
			ResourceManager resourceManager, VisibilityAndEnablementViewModel visibilityAndEnablement,
			CalculationService calculationService, FormulaJson formula,
			Map<String, DynamicObservationFieldViewModel> valueMap) {
		this(dynamicFieldDefinition, resourceManager, visibilityAndEnablement, calculationService, formula, valueMap, null);
	}

	public FormulaDynamicObservationFieldViewModel(DynamicObservationFieldDefinition dynamicFieldDefinition,
			ResourceManager resourceManager, VisibilityAndEnablementViewModel visibilityAndEnablement,
			CalculationService calculationService, FormulaJson formula,
			Map<String, DynamicObservationFieldViewModel> valueMap, AddToLetterChangedCallback addToLetterChangedCallback) {
		// Passes no change listener and validateIfMandatory false, so the base class adds no plain
		// mandatory check; the conditional validator registered below takes its place.
		super(dynamicFieldDefinition, resourceManager, visibilityAndEnablement, null, false, addToLetterChangedCallback);
		this.valueMap = valueMap;
		this.formula = formula;
		this.calculationService = calculationService;
		this.resourceManager = resourceManager;
		calculateViewModel = new ButtonViewModel(new CalculateButtonCallBack(), visibilityAndEnablement);

		FormulaMandatoryValidator mandatoryValidator = new FormulaMandatoryValidator(resourceManager);
		// Both validators are added after the base class's range validators, on the same value
		// view model.
		getModelToValidate().addViewModelValidators(mandatoryValidator);
		getModelToValidate().addViewModelValidators(calculationErrorValidator);
	}

	public ButtonViewModel getCalculateViewModel() {
		return calculateViewModel;
	}

	public void argumentChanged(Double value) {
		if (value == null) {
			// A null argument clears the previous result before any recalculation is attempted.
			getModel().setValue(null); // Clear the result
		}
		if (hasAllVarsSet()) {
			calculate();
		}
		// Runs even when no calculation happened, so the mandatory validator reflects the current
		// set of inputs.
		getModel().ensureValid(); // Update validation message visibility when value changes after calculation is made
	}

	public boolean isVarUsed(String variableCode) {
		// Compares codes case-insensitively, in line with the lower-cased keys used for valueMap.
		return formula.getVariables().stream().anyMatch(v -> v.getCode().equalsIgnoreCase(variableCode));
	}

	private void calculate() {
		try {
			Map<String, Double> varMap = getArgumentMap(false);
			// Keys are variable names here; for example, a formula using variables w and h
			// receives a map such as {w: 70.0, h: 1.8}.
			double result = calculationService.evaluate(formula.getFormula(), varMap);
			// The result is written only on success; a NoResultException leaves the previous
			// widget value in place.
			getModel().setValue(result);
			updateLatestVariables(varMap);
			clearCalculationError();
		} catch (NoResultException e) {
			// Only NoResultException is caught; any other exception from evaluate propagates to
			// the caller.
			setCalculationError(resourceManager.getResource("dynamic_observation_formula_calculation_error"));
		}
	}

	private void setCalculationError(String errorText) {
		calculationErrorValidator.setCalculationError(errorText);
		// ensureValid reruns the validators, so the error message appears without waiting for
		// another edit.
		getModel().ensureValid();
	}

	private void clearCalculationError() {
		calculationErrorValidator.clearCalculationError();
		getModel().ensureValid();
	}

	// Takes a copy of the double values of the variables used when calculating result.
	private void updateLatestVariables(Map<String, Double> varMap) {
		for (VariableJson fv : formula.getVariables()) {
			// varMap is keyed by variable name while lastVariableValues is keyed by lower-cased
			// code, so this loop translates between the two.
			Double val = varMap.get(fv.getVariableName());
			lastVariableValues.put(fv.getCode().toLowerCase(), val);	
		}
	}

	private Map<String, Double> getArgumentMap(boolean keysAsCode) {
		Map<String, Double> varMap = new HashMap<>();
		for (VariableJson fv : formula.getVariables()) {			
			// Lookups lower-case the code, so valueMap must be filled with lower-cased keys; a
			// missing entry gives null and counts as an unset variable.
			DynamicObservationFieldViewModel valueModel = valueMap.get(fv.getCode().toLowerCase());
			Double varValue = getObservationFieldVariableValue(valueModel);
			
			if (keysAsCode) { // Argument key in map used for identifiying if all vars are set.
				varMap.put(fv.getCode().toLowerCase(), varValue);
			} else { // Formula evaluator uses input in argument map to change the input in the formula
				// Duplicate names or codes collapse into one map entry, and the last variable
				// wins.
				varMap.put(fv.getVariableName(), varValue);
			}
		}
		return varMap;
	}

	private boolean isValuesetWithoutValue() {
		for (VariableJson fv : formula.getVariables()) {
			DynamicObservationFieldViewModel valueModel = valueMap.get(fv.getCode().toLowerCase());
			// Only spinner fields can have a selection that still yields no number, which happens
			// when neither the calculation value nor the option code parses as a double.
			if (valueModel instanceof SpinnerDynamicObservationFieldViewModel) {
				SelectionListItem selectedItem = (SelectionListItem) ((ComboboxViewModel) valueModel.getModel()).getSelectedValue();
				if (selectedItem != null && getObservationFieldVariableValue(valueModel) == null) {
					return true;
				}
			}
		}
		return false;
	}

	private Double getObservationFieldVariableValue(DynamicObservationFieldViewModel fieldViewModel) {
		// A formula field extends the double field, so another formula's result can serve as an
		// input here.
		if (fieldViewModel instanceof DoubleDynamicObservationFieldViewModel) {
			return ((DoubleValueWidgetViewModel) fieldViewModel.getModel()).getValue();
		} else if (fieldViewModel instanceof SpinnerDynamicObservationFieldViewModel) {
			SelectionListItem selectedItem = (SelectionListItem) ((ComboboxViewModel) fieldViewModel.getModel()).getSelectedValue();
			return getValueFromSelectionListItem(selectedItem);
		}
		// Any other field type yields null, which hasAllVarsSet treats as an unset variable.
		return null;
	}

	public static Double getValueFromSelectionListItem(SelectionListItem selectedItem) {
		if (selectedItem != null) {
			try {
				// The calculation value takes precedence over the option code. For example, a
				// calculation value "2.5" gives 2.5; with no calculation value, an option code "3"
				// gives 3.0, while a non-numeric code gives null.
				if (selectedItem.getCalculationValue() != null) {
					return Double.parseDouble(selectedItem.getCalculationValue());
				}
				return Double.parseDouble(selectedItem.getSelectedOption().getCode());
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return null;
	}

	private boolean hasAllVarsSet() {
		Map<String, Double> argumentMap = getArgumentMap(true);
		// Also returns true when the formula has no variables, because the argument map is then
		// empty.
		Optional<Entry<String, Double>> findAny = argumentMap.entrySet().stream().filter(e -> e.getValue() == null).findAny();
		return !findAny.isPresent();
	}

	private class CalculationErrorValidator implements ValueViewModelValidator<Double> {
		private String message;
		/**
		 * Starts out valid, so a field that was never calculated shows no calculation error.
		 */
		private boolean isValid = true;

		@Override
		public String getErrorText() {
			return message;
		}

		@Override
		public boolean isValid(Double value) {
			// Ignores the value passed in; validity comes only from the outcome of the last
			// evaluation.
			return isValid;
		}

		void setCalculationError(String message) {
			this.isValid = false;
			this.message = message;
		}

		void clearCalculationError() {
			this.isValid = true;
			this.message = null;
		}
	}

	private class FormulaMandatoryValidator extends ConditionallyMandatoryValueViewModelValidator<Double> {
		private ResourceManager resourceManager;

		FormulaMandatoryValidator(ResourceManager resourceManager) {
			super(resourceManager);
			this.resourceManager = resourceManager;
		}

		@Override
		public String getErrorText() {
			// A selection with no numeric value gets its own message instead of the generic
			// not-calculated one.
			if (isValuesetWithoutValue()) {
				return resourceManager.getResource("dynamic_observation_formula_empty_valueset");
			}
			return resourceManager.getResource("dynamic_observation_formula_not_calculated");
		}

		@Override
		public boolean isValid(Double value) {
			// Checks the widget's own value rather than the argument. For example, with all inputs
			// set and a null result (not yet calculated, or cleared) the field is invalid; with
			// any input missing it is valid whatever the result is.
			return hasAllVarsSet() ? FormulaDynamicObservationFieldViewModel.this.getModel().getValue() != null : true;
		}

		@Override
		public boolean isMandatory() {
			// The field is mandatory only while every input has a number.
			return hasAllVarsSet();
		}
	}

	private class CalculateButtonCallBack implements ButtonViewModelCallback {
		@Override
		public void onClick() {
			// A click with inputs missing does nothing, and the mandatory validator is left to
			// report the state.
			if (hasAllVarsSet()) {
				calculate();
			}
		}
	}
}
