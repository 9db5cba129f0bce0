/*
 * Binds a Spinner to a combobox view model in both directions. An array adapter over the view
 * model's value list renders the closed spinner as a hint, an error or the chosen value's display
 * text, renders the drop-down rows as display text, and redraws when the view model reports that
 * its items changed. User selections are written to the view model. Value, error and mandatory
 * events from the view model move the selection, show errors and mark the floating label. The
 * adapter's subscription to item changes follows the spinner's attachment to a window.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.CuraSpinnerView;
import com.privivio.cura.client.core.uihelpers.widget.base.WidgetViewAdapter;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;
import java.util.Optional;

public class ComboboxAdapter {
    public static <K> void installViewModel(View view, int valueViewId, ComboboxViewModel<K> viewModel, String hint) {
        installViewModel((Spinner)view.findViewById(valueViewId), viewModel, hint);

    }

    public static <K> void installViewModel(Spinner spinner, ComboboxViewModel<K> viewModel, String hint) {
        installViewModel(spinner, viewModel, hint, R.layout.cura_spinner_view);
    }

    public static <K> void installViewModel(Spinner spinner, ComboboxViewModel<K> viewModel, String hint, int spinnerItemViewResource) {
        // A null hint, view model or spinner fails here with NullPointerException before anything
        // is wired.
        Objects.requireNonNull(hint);
        Objects.requireNonNull(viewModel);
        Objects.requireNonNull(spinner);

        ComboboxSpinnerAdapter<K> spinnerAdapter = new ComboboxSpinnerAdapter<>(viewModel, spinner.getContext(), hint, spinnerItemViewResource);
        spinner.setAdapter(spinnerAdapter);
        // A stored value is selected at its adapter position; with no value the first item is
        // selected. Passing false skips the selection animation.
        if (viewModel.getValueViewModel().getValue() != null) {
            spinner.setSelection(spinnerAdapter.getPosition(viewModel.getValueViewModel().getValue()), false);
        } else {
            spinner.setSelection(0, false);
        }
        WidgetViewAdapter.installWidgetViewModel(spinner, viewModel);
        installListeners(spinner, spinnerAdapter, viewModel);
    }

    static <K> void installListeners(Spinner spinner, ComboboxSpinnerAdapter<K> spinnerAdapter, ComboboxViewModel<K> viewModel) {
        // Each user selection writes the selected item back into the view model.
        spinner.setOnItemSelectedListener(new ComboboxSelectedValueChanged<>(viewModel));
        SpinnerPropertyChangeListener<K> spinnerPropertyChangeListener = new SpinnerPropertyChangeListener<>(spinner, spinnerAdapter, viewModel);
        spinner.addOnAttachStateChangeListener(new AdapterViewAttachStateListener(viewModel.getValueViewModel(),
                spinnerPropertyChangeListener));
        // The adapter already subscribed in its constructor; removing before adding on each attach
        // keeps it registered once, and the refresh picks up item changes missed while detached.
        spinner.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                viewModel.getComboboxValueObserver().removePropertyChangeListener(spinnerAdapter);
                viewModel.getComboboxValueObserver().addPropertyChangeListener(spinnerAdapter);
                spinnerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                viewModel.getComboboxValueObserver().removePropertyChangeListener(spinnerAdapter);
            }
        });
    }

    private static class ComboboxSelectedValueChanged<K> implements AdapterView.OnItemSelectedListener {
        private final ComboboxViewModel<K> viewModel;

        public ComboboxSelectedValueChanged(ComboboxViewModel<K> viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            viewModel.setSelectedValue((K)parent.getSelectedItem());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    static class ComboboxSpinnerAdapter<K> extends ArrayAdapter<K> implements PropertyChangeListener {
        /**
         * Drop-down rows use the platform's simple spinner drop-down layout, whose root is a
         * TextView.
         */
        private static final int dropDownResource = android.R.layout.simple_spinner_dropdown_item;

        final ComboboxViewModel<K> viewModel;

        private final String hint;
        private int spinnerViewResource;
        /**
         * Set from the view model's error text when it reports an invalid value and no floating
         * label exists; shown in place of the hint for a null value.
         */
        private String errorText;

        public ComboboxSpinnerAdapter(ComboboxViewModel<K> viewModel, Context context, String hint) {
            this(viewModel, context, hint, R.layout.cura_spinner_view);
        }

        public ComboboxSpinnerAdapter(ComboboxViewModel<K> viewModel, Context context, String hint, int spinnerViewResource) {
            // The view model's value list is passed to the array adapter, which reads items from
            // it, so after an ItemsChangedEvent the adapter only needs a redraw.
            super(context, spinnerViewResource, viewModel.getComboboxValues());
            this.spinnerViewResource = spinnerViewResource;
            this.viewModel = viewModel;
            viewModel.getComboboxValueObserver().addPropertyChangeListener(this);

            this.hint = hint;
            this.errorText = null;
        }

        public void setErrorText(String errorText) {
            this.errorText = errorText;
        }

        @Override
        public long getItemId(int position) {
            // Ids derive from the item's hash code; a null item or an empty adapter gives id 0.
            if (getCount() == 0) {
                return 0;
            } else {
                return Optional.ofNullable(getItem(position))
                        .map(Object::hashCode)
                        .orElse(0);
            }
        }

        /**
         * The spinner view
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The inflated layout root must be a CuraSpinnerView, since configureView casts
                // it.
                convertView = LayoutInflater.from(getContext()).inflate(spinnerViewResource, parent, false);
            }
            configureView(position, (CuraSpinnerView) convertView);
            return convertView;
        }

        private void configureView(int position, CuraSpinnerView convertView) {
            K value = getItem(position);
            // A null value is a placeholder unless the view model treats null as a value: it shows
            // the hint when no error text is set, and the error text otherwise. Any other value,
            // or a null treated as a value, shows its translated display text.
            if (value == null && this.errorText == null && !viewModel.translateNullAsValue()) {
                convertView.setHintState(this.hint);
            } else if (value == null && !viewModel.translateNullAsValue()) {
                convertView.setErrorState(errorText);
            } else {
                convertView.setSelected(viewModel.translateComboboxValueToDisplayText(value));
            }
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(dropDownResource, parent, false);
            }
            configureDropDownView(position, (TextView) convertView);
            return convertView;
        }

        private void configureDropDownView(int position, TextView convertView) {
            K value = getItem(position);
            // For a null placeholder the drop-down row shows the view model's null text, or an
            // empty string when that text is null.
            if (value == null && !viewModel.translateNullAsValue()) {
                String dropdownNullValueText = viewModel.translateNullAsDropdownValue();
                convertView.setText(dropdownNullValueText == null ? "" : dropdownNullValueText );
            } else {
                convertView.setText(viewModel.translateComboboxValueToDisplayText(value));
            }
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            if ("ItemsChangedEvent".equals(evt.getPropertyName())) {
                notifyDataSetChanged();
            }
        }
    }

    static class SpinnerPropertyChangeListener<K> implements PropertyChangeListener {

        private final Spinner spinner;
        private final ComboboxSpinnerAdapter<K> spinnerAdapter;
        private final ComboboxViewModel<K> viewModel;
        private final FloatingLabelView flv;

        public SpinnerPropertyChangeListener(Spinner spinner, ComboboxSpinnerAdapter<K> spinnerAdapter, ComboboxViewModel<K> viewModel) {
            this.spinner = spinner;
            this.spinnerAdapter = spinnerAdapter;
            this.viewModel = viewModel;

            // The floating label is found only when it is the spinner's direct parent; without it,
            // mandatory marks are not shown and errors go to the adapter.
            if (spinner.getParent() instanceof FloatingLabelView) {
                this.flv = (FloatingLabelView)spinner.getParent();
                if (viewModel.isValueMandatory()) {
                    flv.setMandatory(true);
                }
            } else {
                this.flv = null;
            }
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            if ("ERROR_CHANGED".equals(evt.getPropertyName())) {
                if (flv != null) {
                    // With a floating label the error text is always passed on; without one the
                    // adapter receives it only while the value is invalid.
                    flv.setError(viewModel.getErrorText());
                } else if (!viewModel.isValid()){
                    spinnerAdapter.setErrorText(viewModel.getErrorText().toString());
                    spinnerAdapter.notifyDataSetChanged();
                }
            } else if("VALUE_CHANGED".equals(evt.getPropertyName())) {
                // The selection moves only when it differs from the view model's value, which
                // keeps the round trip through onItemSelected, writing the same value back, from
                // repeating.
                if (!Objects.equals(spinner.getSelectedItem(), viewModel.getValueViewModel().getValue())) {
                    spinner.setSelection(spinnerAdapter.getPosition(viewModel.getValueViewModel().getValue()));
                }
            } else if("MANDATORY_CHANGED".equals(evt.getPropertyName())) {
                if (this.flv != null) {
                    this.flv.setMandatory(this.viewModel.isValueMandatory());
                }
            }
        }
    }

}
