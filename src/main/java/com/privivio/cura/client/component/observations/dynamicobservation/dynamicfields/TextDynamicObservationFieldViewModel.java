/*
 * Presents a free-text observation field over a text widget and stores its content as a StringDt.
 * setInitialValue records the starting text, which hasModelChange later compares against the
 * widget, and mandatory fields get a string check.
 */
package com.privivio.cura.client.component.observations.dynamicobservation.dynamicfields;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationFieldDefinition;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

public class TextDynamicObservationFieldViewModel extends DynamicObservationFieldViewModel<TextValueWidgetViewModel> {
    private final TextValueWidgetViewModel valueWidgetViewModel;

    /** Initial text; empty when no initial value was given. */
    private String originalValue;

    public TextDynamicObservationFieldViewModel(DynamicObservationFieldDefinition definition, ResourceManager resourceManager,
            VisibilityAndEnablementViewModel readOnlyViewModel) {
        this(definition, resourceManager, readOnlyViewModel, null);
    }
    
    public TextDynamicObservationFieldViewModel(DynamicObservationFieldDefinition definition, ResourceManager resourceManager, 
            VisibilityAndEnablementViewModel readOnlyViewModel, AddToLetterChangedCallback addToLetterCallback) {
        super(definition, addToLetterCallback);
        
        // The widget shares the caller's read-only and visibility model.
        this.valueWidgetViewModel = new TextValueWidgetViewModel(readOnlyViewModel);

        if (definition.isMandatory()) {
            // Only mandatory fields get a string check, reported with the shared "must be filled"
            // message key.
            valueWidgetViewModel.setViewModelCallbacks(new ValueViewModelMandatoryString(resourceManager, "dynamic_observation_field_x_must_be_filled"));
        }
    }


    @Override
    public TextValueWidgetViewModel getModel() {
        return valueWidgetViewModel;
    }

    @Override
    public StringDt getValue() {
        // Null widget text gives a null result, not an empty StringDt.
        if (getModel().getValue() != null) {
            return new StringDt(getModel().getValue());
        } else {
            return null;
        }
    }

    /** {@inheritDoc} */
    @Override
    public void setInitialValue(IDatatype initialValue) {
        // A null initial value becomes an empty string, which is also passed to the widget as its
        // starting text; a value of any type other than StringDt fails the cast.
        originalValue = initialValue == null ? "" : ((StringDt) initialValue).getValue();
        getModel().setInitialValue(originalValue);
    }

    /**{@inheritDoc}*/
    @Override
    public boolean hasModelChange() {
        // Change is judged by comparing the stored starting text with the widget's current state.
        return UnsavedChangesFinder.hasModelChanged(originalValue, valueWidgetViewModel);
    }

    /**{@inheritDoc}*/
    @Override
    public StringViewModel getModelToValidate() {
        return valueWidgetViewModel.getValueViewModel();
    }
}
