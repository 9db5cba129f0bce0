/*
 * Row model for one Activity, holding a display-name model, a checked flag and an enablement flag
 * that start unchecked, visible and enabled. Unlike the coding-based row, its enablement model is
 * standalone rather than built on a parent. The click callback and the two checked setters change
 * the checked state, and readers ask isChecked or isEnabled.
 */
package com.privivio.cura.client.component.singlevisit;

import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class SingleVisitActivityViewModel implements PropertyChangeListener{

    private final Activity activity;
    private final StringViewModel nameModel;
    private final CheckBoxValueWidgetViewModel isCheckedViewModel;
    private final VisibilityAndEnablementViewModel isEnabledViewModel;

    public SingleVisitActivityViewModel(Activity activity){
        this.activity = activity;
        // The label comes from activity.toString() once at construction, so it shows whatever that
        // method returns at that moment.
        this.nameModel = new StringViewModel(activity.toString());
        // Built without an enablement model, so the checkbox is not tied to isEnabledViewModel
        // here.
        this.isCheckedViewModel = new CheckBoxValueWidgetViewModel(false);
        this.isEnabledViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        this.isCheckedViewModel.getValueViewModel().addPropertyChangeListener(this);
    }

    public Activity getActivity() {
        return activity;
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
     * Returns a new button model per call. A click toggles the checked value only if the row is
     * enabled; otherwise nothing happens.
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
     * Order: the row is checked before it is disabled, and once disabled the click callback can no
     * longer uncheck it.
     */
    public void setCheckedAndReadonly() {
        setInitiallyChecked();
        isEnabledViewModel.setEnablement(false);
    }
}
