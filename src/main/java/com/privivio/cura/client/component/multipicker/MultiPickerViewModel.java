/*
 * View model for one checkable entry in a multi-picker, built from a Coding or from one of two
 * condition value sets. It exposes a name model, an enablement model and a checkbox model that
 * MultiPickerSelectorItemView binds to the row. A click model toggles the check only while the
 * item is enabled. The selected code can be read back as a Coding or as a FHIR DSTU2
 * CodeableConceptDt.
 */
package com.privivio.cura.client.component.multipicker;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Model for displaying a selectable/checkable item where the title is displayed and the item may be enabled/disabled.
 */
public class MultiPickerViewModel implements PropertyChangeListener {
    private final StringViewModel nameModel;
    private final VisibilityAndEnablementViewModel isEnabledViewModel;
    private final CheckBoxValueWidgetViewModel isCheckedViewModel;
    private final Coding coding;

    /**
     * The label comes from the coding's display text, the item owns a new enablement model, and
     * this object registers itself on the checkbox's value model for change events.
     */
    public MultiPickerViewModel(Coding coding) {
        this.coding = coding;
        this.nameModel = new StringViewModel(this.coding.getDisplay());
        isCheckedViewModel = new CheckBoxValueWidgetViewModel(false);
        this.isEnabledViewModel = new VisibilityAndEnablementViewModel();
        isCheckedViewModel.getValueViewModel().addPropertyChangeListener(this);
    }

    /**
     * The label is the locale-specific condition text. The enablement model passed in is stored as
     * is, so several items built with the same instance share one enabled state.
     */
    public MultiPickerViewModel(FunctionalAbilityConditionValueSet valueset, VisibilityAndEnablementViewModel isEnabledViewModel) {
        this.coding = valueset.getCoding();
        this.nameModel = new StringViewModel(valueset.getConditionForLocale());
        isCheckedViewModel = new CheckBoxValueWidgetViewModel(false);
        this.isEnabledViewModel = isEnabledViewModel;
    }

    public MultiPickerViewModel(HealthConditionValueSet valueset, VisibilityAndEnablementViewModel isEnabledViewModel) {
        this.coding = valueset.getCoding();
        this.nameModel = new StringViewModel(valueset.getConditionForLocale());
        isCheckedViewModel = new CheckBoxValueWidgetViewModel(false);
        this.isEnabledViewModel = isEnabledViewModel;
    }

    public Coding getCoding() {
        return coding;
    }

    /**
     * Builds a new object on every call from only the coding's system and code; the display text
     * is not carried over.
     */
    public CodeableConceptDt getCodeableConceptDt() {
        return new CodeableConceptDt(coding.getSystem(), coding.getCode());
    }


    public StringViewModel getNameModel() {
        return nameModel;
    }

    public VisibilityAndEnablementViewModel getIsEnabledViewModel() {
        return isEnabledViewModel;
    }

    public CheckBoxValueWidgetViewModel getIsCheckedViewModel() { return isCheckedViewModel; }

    /**
     * Writes to the enablement model, which may be shared: with the value-set constructors this
     * also enables or disables every other item built with the same instance.
     */
    void setIsEnabled(boolean enabled) {
        isEnabledViewModel.setEnablement(enabled);
    }

    boolean isChecked() { return isCheckedViewModel.getValueViewModel().isSelected(); }

    boolean isEnabled() { return isEnabledViewModel.isEnabled(); }

    /**
     * Returns a new ButtonViewModel on each call. A tap flips the checkbox value only while
     * enabled: an enabled, unchecked item becomes checked, and a disabled item keeps its value.
     */
    public ButtonViewModel getOnClickModel() {
        return new ButtonViewModel(new ButtonViewModelCallback() {
            @Override
            public void onClick() {
            if (isEnabledViewModel.isEnabled()) {
                isCheckedViewModel.setValue(!isCheckedViewModel.getValue());
            }
            }
        });
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getSource() == isCheckedViewModel.getValueViewModel()) {
            boolean selected = isCheckedViewModel.getValue();
        }
    }

    /**
     * For selector usage, used to set the initially selected item
     */
    public void setInitiallyChecked() {
        isCheckedViewModel.setValue(true);
    }

    /**
     * Set checked and then if the item shall be non-editable, then set it as not-enabled
     */
    public void setCheckedAndReadonly() {
        // Checking goes straight through setValue, not through the click callback's enabled test,
        // so the item ends checked even though it is disabled right after.
        setInitiallyChecked();
        isEnabledViewModel.setEnablement(false);
    }



}
