/*
 * Shows one of two fixed strings in a TextView, depending on a boolean view model, and
 * re-evaluates on every event from that model while the view is attached. Note the parameter
 * order: the installers take secondaryText before primaryText.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;
import android.widget.TextView;

import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

public class TextChangeAdapter {

    public static void installViewModel(View view, int textViewResId, BooleanViewModel model, String secondaryText,
                                        String primaryText) {
        // A missing id gives a null view, which fails requireNonNull below with the view message.
        installViewModel(view.findViewById(textViewResId), model, secondaryText, primaryText);
    }

    public static void installViewModel(TextView textView, BooleanViewModel viewModel, String secondaryText,
                                        String primaryText) {
        Objects.requireNonNull(textView, "Must specify non null view");
        Objects.requireNonNull(viewModel, "Must specify non null viewmodel");

        // Reacts to any property name, not just value changes.
        PropertyChangeListener changeListener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                setText(viewModel, textView, primaryText, secondaryText);
            }
        };
        AdapterViewAttachStateListener adapterListener = new AdapterViewAttachStateListener(viewModel, changeListener);
        textView.addOnAttachStateChangeListener(adapterListener);
        // Sets the text now, because the listener only fires on later changes.
        setText(viewModel, textView, primaryText, secondaryText);
    }

    private static void setText(BooleanViewModel booleanViewModel, TextView textView, String primaryText,
                                String secondaryText) {
        // A true value shows primaryText; a false value shows secondaryText.
        if (booleanViewModel.getValue()) {
            textView.setText(primaryText);
        } else {
            textView.setText(secondaryText);
        }
    }

}
