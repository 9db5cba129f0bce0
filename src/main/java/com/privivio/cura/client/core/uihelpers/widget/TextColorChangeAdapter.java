/*
 * Colours a TextView from colour resource ids chosen by a boolean view model's selection or by an
 * enum view model's value through a TextColorSelector. Each binding applies the colour
 * immediately, re-applies it on every event from its model while the view is attached, and returns
 * an Uninstaller for the attach listener. The installers take the unselected colour before the
 * selected one, while the private setTextColor takes them the other way round.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.EnumViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

public class TextColorChangeAdapter {

    public static Uninstaller installViewModel(View view, int textViewResId, BooleanViewModel model, int colorResIdUnselected,
                                               int colorResIdSelected) {
        return installViewModel(view.findViewById(textViewResId), model, colorResIdUnselected, colorResIdSelected);
    }

    public static Uninstaller installViewModel(View view, int textViewResId, BooleanViewModel model, BooleanViewModel mainSelectedViewModel,
                                               int colorSecondMainSelected, int colorFirstMainSelected, int colorFirstNotMainSelected) {
        return installViewModel(view.findViewById(textViewResId), model, mainSelectedViewModel, colorSecondMainSelected,
                colorFirstMainSelected, colorFirstNotMainSelected);
    }

    /**
     * Core boolean binding that the other boolean overloads end in.
     */
    public static Uninstaller installViewModel(TextView textView, BooleanViewModel viewModel, int colorResIdUnselected,
                                               int colorResIdSelected) {
        Objects.requireNonNull(textView, "Must specify non null view");
        Objects.requireNonNull(viewModel, "Must specify non null viewmodel");

        PropertyChangeListener changeListener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                setTextColor(viewModel, textView, colorResIdSelected, colorResIdUnselected);
            }
        };
        AdapterViewAttachStateListener adapterListener = new AdapterViewAttachStateListener(viewModel, changeListener);
        textView.addOnAttachStateChangeListener(adapterListener);
        setTextColor(viewModel, textView, colorResIdSelected, colorResIdUnselected);
        return new Uninstaller(adapterListener, textView);
    }

    /**
     * One-off colouring with no binding, so the colour is not updated afterwards.
     */
    public static void setTextColor(View view, int textViewResId, int colorResIdUnselected) {
        TextView textView = view.findViewById(textViewResId);
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorResIdUnselected));
    }

    /**
     * The unselected colour is fixed at install time from mainSelectedViewModel, and later changes
     * to that model are not observed. Example: with the main model selected, the unselected colour
     * is colorFirstMainSelected and the selected colour is colorSecondMainSelected. With it not
     * selected, the unselected colour becomes colorFirstNotMainSelected.
     */
    public static Uninstaller installViewModel(TextView textView, BooleanViewModel viewModel,
                                                 BooleanViewModel mainSelectedViewModel, int colorSecondMainSelected,
                                                 int colorFirstMainSelected, int colorFirstNotMainSelected) {
        Objects.requireNonNull(mainSelectedViewModel, "Must specify non null viewmodel");

        int colorResIdUnselected = getColorOnFalseForFirst(mainSelectedViewModel, colorFirstMainSelected, colorFirstNotMainSelected);
        return installViewModel(textView, viewModel, colorResIdUnselected, colorSecondMainSelected);
    }

    private static void setTextColor(BooleanViewModel yesNoViewModel, TextView textView, int colorResIdSelected, int colorResIdUnselected) {
        // Chooses by isSelected rather than getValue.
        if (yesNoViewModel.isSelected()) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorResIdSelected));
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorResIdUnselected));
        }
    }

    /**
     * Returns the first colour when the model is selected, otherwise the second.
     */
    private static int getColorOnFalseForFirst(BooleanViewModel yesNoViewModel, int colorResIdSelected, int colorResIdUnselected) {
        if (yesNoViewModel.isSelected()) {
            return colorResIdSelected;
        }
        return colorResIdUnselected;
    }

    /**
     * The view is looked up before the null check, so a missing id fails with the view message.
     */
    public static <E extends Enum> Uninstaller installViewModel(View view, int textViewResId, EnumViewModel<E> enumViewModel, TextColorSelector<E> textColorSelector) {
        TextView textView = view.findViewById(textViewResId);
        Objects.requireNonNull(textView, "Must specify non null view");
        Objects.requireNonNull(enumViewModel, "Must specify non null viewModel");

        PropertyChangeListener valueChangeListener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                setTextColor(enumViewModel, textColorSelector, textView);
            }
        };

        // This constructor takes the listener before the model, the reverse of the boolean
        // bindings above.
        AdapterViewAttachStateListener viewAttachStateListener = new AdapterViewAttachStateListener(valueChangeListener, enumViewModel);
        textView.addOnAttachStateChangeListener(viewAttachStateListener);
        setTextColor(enumViewModel, textColorSelector, textView);
        return new Uninstaller(viewAttachStateListener, textView);
    }

    private static <E extends Enum> void setTextColor(EnumViewModel<E> enumViewModel, TextColorSelector<E> textColorSelector, TextView textView) {
        // The selector returns a colour resource id for the enum's current value, which is then
        // resolved with the view's context.
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), textColorSelector.getTextColor(enumViewModel.getValue())));
    }

    public interface TextColorSelector<T> {
        int getTextColor(T t);
    }
}
