/*
 * Boolean selection widget model that keeps its state in a BooleanViewModel and exposes the choice
 * through both getValue and isSelected. Both factory methods start unselected and differ only in
 * the visibility they derive from a boolean.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

public class RadioButtonValueWidgetViewModel extends ValueWidgetViewModel<BooleanViewModel, Boolean> {

    public RadioButtonValueWidgetViewModel() {
        super(new BooleanViewModel());
    }

    public RadioButtonValueWidgetViewModel(boolean value) {
        super(new BooleanViewModel(value));
    }

    public RadioButtonValueWidgetViewModel(boolean value, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        super(new BooleanViewModel(value), visibilityAndEnablementViewModel);
    }

    /**
     * Unboxes the stored Boolean, so this throws NullPointerException if the holder ever holds
     * null.
     */
    public boolean getValue() {
        return valueViewModel.getValue();
    }

    public void setValue(boolean value) {
        this.valueViewModel.setValue(value);
    }

    public void setInitialValue(boolean value) {
        this.valueViewModel.setInitialValue(value);
    }

    public boolean isSelected() {
        return getValue();
    }

    public static RadioButtonValueWidgetViewModel createVisibleAndEnabled() {
        // Visibility comes from createBasedOnBoolean, with true here and false in createGone; the
        // value is false in both.
        return new RadioButtonValueWidgetViewModel(false,
                VisibilityAndEnablementViewModel.createBasedOnBoolean(true));
    }

    public static RadioButtonValueWidgetViewModel createGone() {
        return new RadioButtonValueWidgetViewModel(false,
                VisibilityAndEnablementViewModel.createBasedOnBoolean(false));
    }
}
