/*
 * Holds an optional nested view model and shows the widget only while one is set: setValue makes
 * it visible and enabled for a non-null value and gone for null.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import com.privivio.cura.client.core.util.viewmodel.PlaceholderViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

public class PlaceholderWidgetViewModel<VM> extends ValueWidgetViewModel<PlaceholderViewModel<VM>, VM> {

    public PlaceholderWidgetViewModel() {
        super(new PlaceholderViewModel<>(), new VisibilityAndEnablementViewModel());
        // Starts gone, since there is no value yet.
        getVisibilityAndEnablementViewModel().setGone();
    }

    public PlaceholderWidgetViewModel(VM value) {
        // Goes through setValue so the visibility changes with the value; passing null leaves the
        // widget gone.
        this();
        setValue(value);
    }

    public VM getValue() {
        return valueViewModel.getValue();
    }

    public void setValue(VM value) {
        this.valueViewModel.setValue(value);
        if (value != null) {
            this.getVisibilityAndEnablementViewModel().setVisibleAndEnabled();
        } else {
            this.getVisibilityAndEnablementViewModel().setGone();
        }
    }
}
