/*
 * Integer-valued widget model that pairs an IntegerViewModel with a visibility model. The
 * constructors differ only in whether a start value and a visibility model are given, and the
 * factories fix the visibility to GONE or VISIBLE_AND_ENABLED. The accessors pass straight through
 * to the IntegerViewModel, with setInitialValue kept apart from setValue.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import com.privivio.cura.client.core.util.viewmodel.IntegerViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

public class IntegerValueWidgetViewModel extends ValueWidgetViewModel<IntegerViewModel, Integer> {

    public IntegerValueWidgetViewModel() {
        // Without a value argument, the IntegerViewModel's own default applies.
        super(new IntegerViewModel());
    }

    public IntegerValueWidgetViewModel(VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        super(new IntegerViewModel(), visibilityAndEnablementViewModel);
    }

    public IntegerValueWidgetViewModel(int initialValue) {
        super(new IntegerViewModel(initialValue));
    }

    public IntegerValueWidgetViewModel(int initialValue, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        super(new IntegerViewModel(initialValue), visibilityAndEnablementViewModel);
    }

    /**
     * Takes a boxed Integer, so null can be passed through, unlike with the int constructors.
     */
    public void setInitialValue(Integer value) {
        this.valueViewModel.setInitialValue(value);
    }

    public void setValue(Integer value) {
        this.valueViewModel.setValue(value);
    }

    /**
     * Returns the boxed value; unboxing it into an int throws NullPointerException if the holder
     * has no value.
     */
    public Integer getValue() {
        return valueViewModel.getValue();
    }

    /**
     * Uses the no-value constructor, so a gone widget starts with the IntegerViewModel default.
     */
    public static IntegerValueWidgetViewModel createGone() {
        return new IntegerValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    }

    public static IntegerValueWidgetViewModel createVisibleAndEnabled() {
        return new IntegerValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
    }

    public static IntegerValueWidgetViewModel createVisibleAndEnabled(int initialValue) {
        return new IntegerValueWidgetViewModel(initialValue, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
    }
}
