/*
 * Binds a RateEditorViewModel to the widgets of a RateEditorView. Each child widget and its label
 * get the matching sub-view-model through the shared adapters. Two listeners then make a change to
 * the rate or to the rate unit re-run validation on the other, so the two fields are checked
 * together.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class RateEditorAdapter {
    public static void installViewModel(View view, int id, final RateEditorViewModel viewModel) {
        // The view found under id must be a RateEditorView. Otherwise the cast throws
        // ClassCastException, and a missing view fails on the first getter call.
        RateEditorView rateEditorView = (RateEditorView) view.findViewById(id);
        TextViewAdapter.installViewModel(rateEditorView.getPredefinedRateText(), viewModel.getPredefinedRateText());
        VisibilityAdapter.installViewModel(rateEditorView, R.id.rate_editor_predefined_rate_label, viewModel.getPredefinedRateText().getVisibilityAndEnablementViewModel());
        EditTextAdapter.installViewModel(rateEditorView.getRate(), viewModel.getRate());
        // The rate field has no view-model-driven hint; its hint is the fixed rate_editor_rate
        // string.
        EditTextAdapter.setHintText(rateEditorView, R.id.rate_editor_rate_label, rateEditorView.getResources().getString(R.string.rate_editor_rate));
        ComboboxAdapter.installViewModel(rateEditorView.getRateUnit(), viewModel.getRateUnit(), rateEditorView.getResources().getString(R.string.rate_editor_unit));
        VisibilityAdapter.installViewModel(rateEditorView, R.id.rate_editor_rate_unit_label, viewModel.getRateUnit().getVisibilityAndEnablementViewModel());
        ButtonAdapter.installViewModel(rateEditorView.getPickPredefinedRate(), viewModel.getPickPredefinedRate());

        // When the rate value changes, the unit is re-validated, because the unit's validity can
        // depend on the entered rate.
        viewModel.getRate().getValueViewModel().addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
                // Only events named "VALUE_CHANGED" trigger validation; any other property change
                // on the value view model is ignored.
                if (propertyChangeEvent.getPropertyName().equals("VALUE_CHANGED")) {
                    viewModel.getRateUnit().ensureValid();
                }
            }
        });

        // Mirror of the listener above: a new unit selection re-validates the rate. Neither
        // listener changes a value itself, so the pair does not call each other in a loop.
        viewModel.getRateUnit().getValueViewModel().addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
                if (propertyChangeEvent.getPropertyName().equals("VALUE_CHANGED")) {
                    viewModel.getRate().ensureValid();
                }
            }
        });
    }
}
