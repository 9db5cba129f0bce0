/*
 * Wraps an icon state value of any type in a widget view model whose value holder refuses text
 * access, so the state can only be read and written as a typed value. The constructors and
 * factories pair that holder with a visibility model, and getValue and setValue pass straight
 * through to the holder.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

public class IconViewModel<E> extends ValueWidgetViewModel<ValueViewModel<E>, E> {

    public  IconViewModel(E state) {
        this(state, null);
    }

    public  IconViewModel(E state, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        super(new IconValueViewModel<>(state), visibilityAndEnablementViewModel);
    }

    public static <X> IconViewModel<X> createVisibleAndEnabled(X state) {
        return new IconViewModel<>(state, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
    }

    /**
     * The state is null, so a gone icon carries no value until setValue is called.
     */
    public static <X> IconViewModel<X> createGone() {
        return new IconViewModel<>(null, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    }

    public E getValue() {
        return valueViewModel.getValue();
    }

    public void setValue(E value) {
        valueViewModel.setValue(value);
    }


    /**
     * Value holder for non-text state: both display-text accessors throw IllegalArgumentException,
     * so any caller that treats this holder as text fails at once.
     */
    private static class IconValueViewModel<I> extends ValueViewModel<I> {

        public IconValueViewModel(I valueState) {
            super(valueState);
        }

        @Override
        public String getDisplayText() {
            throw new IllegalArgumentException("Not a string based model.");
        }

        @Override
        public void setDisplayText(String value) {
            throw new IllegalArgumentException("Not an editable string based model");
        }
    }
}
