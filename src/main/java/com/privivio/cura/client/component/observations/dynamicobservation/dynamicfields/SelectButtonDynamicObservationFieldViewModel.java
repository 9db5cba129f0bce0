/*
 * Presents a coded observation field as a group of mutually exclusive radio buttons, one for each
 * coding in the field definition's value set. The constructor builds the buttons and links their
 * boolean models into one group. setInitialValue then selects the button that matches the stored
 * coding, or appends a new button for it, and records that coding as the original. getValue,
 * hasModelChange and validation all read the current selection by scanning the buttons, and the
 * validation model is refreshed from that scan each time ensureValid runs.
 */
package com.privivio.cura.client.component.observations.dynamicobservation.dynamicfields;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationFieldDefinition;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SelectButtonDynamicObservationFieldViewModel extends
        DynamicObservationFieldViewModel<ObservableItems<SelectButtonDynamicObservationFieldViewModel.DynamicObservationRadioButtonValueWidgetViewModel>> {
    /**
     * Holds one radio button per offered coding, in value-set order, plus any button that
     * setInitialValue appends for a stored coding the value set lacks; getModel exposes this list
     * to the view.
     */
    private final ObservableArrayList<DynamicObservationRadioButtonValueWidgetViewModel> valueWidgetViewModels = new ObservableArrayList<>();
    /**
     * Validation target only: its value is copied from the selected button each time ensureValid
     * runs, so between validations it can lag behind the buttons.
     */
    private final ValueViewModel<Coding> valueViewModel = new CodingValueViewModel();
    private final VisibilityAndEnablementViewModel readOnlyViewModel;
    /**
     * Links the buttons' boolean models so that selecting one clears the others; setInitialValue
     * extends the group when it appends a button.
     */
    private MutuallyExclusiveBooleanViewModels<BooleanViewModel> group;

    /** Nullable indicates if we have been set originally to null or not*/
    private Coding originalValue;

    public SelectButtonDynamicObservationFieldViewModel(DynamicObservationFieldDefinition definition,
            ResourceManager resourceManager, VisibilityAndEnablementViewModel viewModel, AddToLetterChangedCallback addToLetterCallback) {
        super(definition, addToLetterCallback);
        this.readOnlyViewModel = viewModel;

        List<BooleanViewModel> groupMembers = new ArrayList<>();
        // The value set's codings are treated unchecked as Coding; each becomes an unselected
        // button that shares the caller's read-only and visibility model.
        for (Coding coding : (List<Coding>) definition.getValueset().getCodings()) {
            DynamicObservationRadioButtonValueWidgetViewModel radioButtonValueWidgetViewModel = new DynamicObservationRadioButtonValueWidgetViewModel(coding, false,
                    viewModel);
            valueWidgetViewModels.add(radioButtonValueWidgetViewModel);
            groupMembers.add((BooleanViewModel) radioButtonValueWidgetViewModel.getValueViewModel());
        }

        // The raw Collection cast lets the list of BooleanViewModel be passed to group without
        // matching its generic parameter.
        group = MutuallyExclusiveBooleanViewModels.group((Collection) groupMembers);

        if (definition.isMandatory()) {
            // Only mandatory fields get a not-null check, and it is reported with the shared "must
            // be filled" message key.
            valueViewModel.setViewModelCallback(new ValueViewModelMandatoryNotNull(resourceManager, "dynamic_observation_field_x_must_be_filled"));
        }
    }

    public SelectButtonDynamicObservationFieldViewModel(DynamicObservationFieldDefinition definition,
            ResourceManager resourceManager, VisibilityAndEnablementViewModel viewModel) {
        // Builds the field without a letter callback; null is passed through to the superclass.
        this(definition, resourceManager, viewModel, null);
    }

    @Override
    public ObservableItems<DynamicObservationRadioButtonValueWidgetViewModel> getModel() {
        return valueWidgetViewModels.getObservableItems();
    }

    @Override
    public CodeableConceptDt getValue() {
        // Wraps the selected button's coding in a one-coding CodeableConceptDt, or returns null
        // when no button is selected.
        Coding value = getSelectedValue();
        if (value != null) {
            return new CodeableConceptDt().addCoding(value.codingDt);
        }

        return null;
    }

    private Coding getSelectedValue() {
        // Returns the coding of the first selected button in list order, or null when none is
        // selected.
        for (DynamicObservationRadioButtonValueWidgetViewModel model : valueWidgetViewModels) {
            if (model.getValue()) {
                return model.getCoding();
            }
        }

        return null;
    }

    /** {@inheritDoc} */
    @Override
    public void setInitialValue(IDatatype initialValue) {
        // Only the first coding of the stored CodeableConceptDt is used; a null initial value
        // leaves originalValue null, and a value of any type other than CodeableConceptDt fails
        // the cast.
        CodingDt codings = initialValue == null ? null : ((CodeableConceptDt) initialValue).getCodingFirstRep();
        originalValue = codings == null ? null : new Coding<>(codings);

        final ObservableArrayList<DynamicObservationRadioButtonValueWidgetViewModel> visWidgetList = valueWidgetViewModels;

        // Nothing is stored, so the button that may be on is switched off; the break relies on the
        // group keeping at most one button selected.
        if (originalValue == null) {
            for (DynamicObservationRadioButtonValueWidgetViewModel dynamicObservationRadioButtonValueWidgetViewModel : visWidgetList) {
                if (dynamicObservationRadioButtonValueWidgetViewModel.getValue()) {
                    dynamicObservationRadioButtonValueWidgetViewModel.setValue(false);
                    break;
                }
            }
        } else {
            boolean found = false;
            for (DynamicObservationRadioButtonValueWidgetViewModel dynamicObservationRadioButtonValueWidgetViewModel : visWidgetList) {

                // The stored coding is compared with each offered coding through isSameVersion,
                // and the first match is selected.
                if (dynamicObservationRadioButtonValueWidgetViewModel.getCoding().isSameVersion(originalValue)) {
                    dynamicObservationRadioButtonValueWidgetViewModel.setValue(true);
                    found = true;
                    break;
                }
            }

            // The stored coding is not in the value set, so a new selected button is appended for
            // it and joined to the group, and the saved value stays visible. Example: with value
            // set {A, B} and stored C, the buttons become A, B, C with C on.
            if (!found) {
                DynamicObservationRadioButtonValueWidgetViewModel dynamicObservationRadioButtonValueWidgetViewModel = new DynamicObservationRadioButtonValueWidgetViewModel(
                        originalValue, false, readOnlyViewModel);
                dynamicObservationRadioButtonValueWidgetViewModel.setValue(true);
                this.valueWidgetViewModels.add(dynamicObservationRadioButtonValueWidgetViewModel);
                group.addToGroup(dynamicObservationRadioButtonValueWidgetViewModel);
            }
        }
    }

    /**{@inheritDoc}*/
    @Override
    public boolean hasModelChange() {
        // Compares the stored coding with the currently selected one, so clearing the selection
        // after a value was loaded counts as a change.
        return UnsavedChangesFinder.hasModelChanged(originalValue, getSelectedValue());
    }

    /**{@inheritDoc}*/
    @Override
    public ValueViewModel<Coding> getModelToValidate() {
        return valueViewModel;
    }

    /** Radio button wrapping a coding, labelled with the coding's display text. */
    public static final class DynamicObservationRadioButtonValueWidgetViewModel extends RadioButtonValueWidgetViewModel {
        private final StringViewModel label = new StringViewModel();
        private final Coding coding;

        public DynamicObservationRadioButtonValueWidgetViewModel(Coding coding, boolean initialValue, VisibilityAndEnablementViewModel readOnlyViewModel) {
            super(initialValue, readOnlyViewModel);
            this.coding = coding;
            // The label text is taken once, from the coding's display, when the button is built.
            label.setValue(coding.getDisplay());
        }

        public StringViewModel getLabel() {
            return label;
        }

        Coding getCoding() {
            return coding;
        }
    }

    /** Class for when using a form where we need a coding. */
    private class CodingValueViewModel extends ValueViewModel<Coding> {
        /**{@inheritDoc}}*/
        @Override
        public boolean ensureValid() {
            // Copies the current selection in before validating, so the mandatory check sees what
            // the buttons show rather than a stale value.
            setValue(SelectButtonDynamicObservationFieldViewModel.this.getSelectedValue());
            return super.ensureValid();
        }

        /**{@inheritDoc}}*/
        @Override
        public String getDisplayText() {
            // This model has no text form; any read or write of display text throws.
            throw new IllegalArgumentException("Call not allowed");
        }

        /**{@inheritDoc}}*/
        @Override
        public void setDisplayText(String displayText) {
            throw new IllegalArgumentException("Call not allowed");
        }
    }
}
