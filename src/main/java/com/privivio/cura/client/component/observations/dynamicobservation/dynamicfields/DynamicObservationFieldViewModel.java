package com.privivio.cura.client.component.observations.dynamicobservation.dynamicfields;

import ca.uhn.fhir.model.api.IDatatype;

import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationFieldDefinition;
import com.privivio.cura.client.core.util.viewmodel.CompoundButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;

/**
 * View model for a dynamic observation field.
 */
public abstract class DynamicObservationFieldViewModel<ModelType> {
	private DynamicObservationFieldDefinition definition;

	private AddToLetterChangedCallback addToLetterChangedCallback = null;
	/**
	 * The checkbox starts hidden; setAddToLetterVisible is the only way shown here to make it
	 * visible.
	 */
	private CheckBoxValueWidgetViewModel addToLetterViewModel = CheckBoxValueWidgetViewModel.createGone(new AddToLetterChanged(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));

	/**
	 * The callback may be null, in which case checkbox changes are ignored.
	 */
	public DynamicObservationFieldViewModel(DynamicObservationFieldDefinition dynamicFieldDefinition, AddToLetterChangedCallback addToLetterChangedCallback) {
		this.definition = dynamicFieldDefinition;
		this.addToLetterChangedCallback = addToLetterChangedCallback;
	}

	public DynamicObservationFieldDefinition getDefinition() {
		return this.definition;
	}

	public CheckBoxValueWidgetViewModel getAddToLetterViewModel() {
		return this.addToLetterViewModel;
	}
	
	public void setAddToLetterVisible(boolean state) {
		// Hiding uses GONE, not invisible, so the checkbox takes no layout space.
		this.addToLetterViewModel.getVisibilityAndEnablementViewModel().setValue(state ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
	}

	/**
	 * Get the view model holding the value
	 *
	 * @return The view model
	 */
	public abstract ModelType getModel();

	/**
	 * Get the value view model implementing the valueModelValidator interface
	 *
	 * @return The view model
	 */
	public abstract ValueViewModel<?> getModelToValidate();

	/**
	 * Get the value
	 *
	 * @return The value
	 */
	public abstract IDatatype getValue();

	/**
	 * Set the initial value
	 *
	 * @param initialValue The value to add
	 */
	public abstract void setInitialValue(IDatatype initialValue);

	/**
	 * Has the data changed since it was set?
	 *
	 * @return True if the data has changed
	 */
	public abstract boolean hasModelChange();

	private final class AddToLetterChanged implements CompoundButtonViewModelCallback {
		@Override
		public void onChanged(boolean state) {
			// Guards the optional callback, so a field built without one still accepts checkbox
			// toggles.
			if (addToLetterChangedCallback != null) {
				addToLetterChangedCallback.valueChanged(state);
			}
		}
	}
}
