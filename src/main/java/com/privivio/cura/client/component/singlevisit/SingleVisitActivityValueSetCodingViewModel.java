/*
 * Row model for one coded activity, keeping its Coding together with a display-name model, a
 * checked flag and an enablement flag for the row view to bind to. Enablement is built from the
 * caller-supplied model, so one parent can govern many rows, and the checkbox is tied to this
 * row's own enablement. The click callback and the two checked setters change the checked state,
 * and readers ask isChecked or isEnabled.
 */
package com.privivio.cura.client.component.singlevisit;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class SingleVisitActivityValueSetCodingViewModel implements PropertyChangeListener{

    private final Coding coding;
    private final StringViewModel nameModel;
    private final CheckBoxValueWidgetViewModel isCheckedViewModel;
    private final VisibilityAndEnablementViewModel isEnabledViewModel;

    public SingleVisitActivityValueSetCodingViewModel(Coding coding, VisibilityAndEnablementViewModel isEnabledViewModel){
        this.coding = coding;
        // The label is taken once from coding.getDisplay(); later changes to the coding do not
        // reach it.
        this.nameModel = new StringViewModel(coding.getDisplay());
        // Starts visible and enabled, and is built on the caller's model passed as the second
        // argument.
        this.isEnabledViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED, isEnabledViewModel);
        // Starts unchecked and receives this row's enablement model, so enabling the row and
        // editing the checkbox stay linked.
        this.isCheckedViewModel = new CheckBoxValueWidgetViewModel(false, this.isEnabledViewModel);
        this.isCheckedViewModel.getValueViewModel().addPropertyChangeListener(this);
    }

    public Coding getCoding(){
        return coding;
    }

    /**
     * Builds a new concept from system and code on every call; the display text is not carried
     * over.
     */
    public CodeableConceptDt getCodeableConceptDt(){
        return new CodeableConceptDt(coding.getSystem(), coding.getCode());
    }

    public StringViewModel getActivityNameModel() {
        return nameModel;
    }

    public VisibilityAndEnablementViewModel getIsEnabledViewModel() {
        return isEnabledViewModel;
    }

    public CheckBoxValueWidgetViewModel getIsCheckedViewModel() {
        return isCheckedViewModel;
    }

    void setIsEnabled(boolean isEnabled){
        isEnabledViewModel.setEnablement(isEnabled);
    }

    boolean isChecked(){
        return isCheckedViewModel.getValueViewModel().isSelected();
    }

    boolean isEnabled(){
        return isEnabledViewModel.isEnabled();
    }

    /**
     * Each call creates a new ButtonViewModel. A click flips the checked value only while the row
     * is enabled, so read-only rows ignore clicks.
     */
    public ButtonViewModel getOnClickModel(){

        ButtonViewModelCallback callback = new ButtonViewModelCallback() {
            @Override
            public void onClick() {
                if(isEnabledViewModel.isEnabled()){
                    isCheckedViewModel.setValue(!isCheckedViewModel.getValue());
                }

            }
        };

        return new ButtonViewModel(callback);
    }

    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
        if (evt.getSource() == isCheckedViewModel.getValueViewModel()) {
            boolean isChecked = isCheckedViewModel.getValue();

        }
    }

    public void setInitiallyChecked() {
        isCheckedViewModel.setValue(true);
    }

    /**
     * Checks first, then disables, leaving the row checked with the click toggle blocked because
     * onClick tests isEnabled.
     */
    public void setCheckedAndReadonly() {
        setInitiallyChecked();
        isEnabledViewModel.setEnablement(false);
    }
}
