/*
 * Binds a value view model's hint, mandatory flag and error text onto a FloatingLabelView, one way
 * from model to view; no text or value is bound. Each installViewModel overload resolves to a
 * FloatingLabelView and a ValueViewModel. installValueViewModel then creates the listener, which
 * applies the current mandatory and error state in its constructor, registers it with the model,
 * and hands it with the model to an AdapterViewAttachStateListener on the label. Unlike
 * EditTextAdapter, nothing is returned for uninstalling.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;

import androidx.annotation.IdRes;

import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.EditTextValueWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class FloatingLabelAdapter {

    /**
     * The view found by id must be a FloatingLabelView or the cast throws ClassCastException.
     */
    public static <T> void installViewModel(View view, @IdRes int editTextId, ValueViewModel<T> viewModel) {
        installViewModel((FloatingLabelView) view.findViewById(editTextId), viewModel);
    }

    /**
     * Unwraps the widget view model to its value view model; widget-level properties are not
     * installed here, unlike EditTextAdapter.
     */
    public static <T> void installViewModel(View view, @IdRes int editTextId, EditTextValueWidgetViewModel viewModel) {
        installViewModel((FloatingLabelView) view.findViewById(editTextId), viewModel.getValueViewModel());
    }

    public static <T> void installViewModel(FloatingLabelView floatingLabelView, ValueViewModel<T> viewModel) {
        installValueViewModel(floatingLabelView, viewModel);
    }




    //region Backing installViewModel methods
    private static <T> void installValueViewModel(FloatingLabelView floatingLabel, ValueViewModel<T> viewModel) {
        Objects.requireNonNull(floatingLabel, "floatingLabel must not be null");
        Objects.requireNonNull(viewModel, "viewModel must not be null");

        FloatingLabelViewModelPropertyChangeListener fieldViewModelPropertyChangeListener = new FloatingLabelViewModelPropertyChangeListener<T>(floatingLabel, viewModel);
        // Registered immediately, whether or not the label is currently attached to a window.
        viewModel.addPropertyChangeListener(fieldViewModelPropertyChangeListener);
        floatingLabel.addOnAttachStateChangeListener(new AdapterViewAttachStateListener(viewModel,fieldViewModelPropertyChangeListener));
    }
    //endregion

    private static class FloatingLabelViewModelPropertyChangeListener<T> implements PropertyChangeListener {
        private final ValueViewModel<T> viewModel;
        private final FloatingLabelView floatingLabel;

        /**
         * Initial state is pushed one way only: mandatory is set only when true and error only
         * when non-null, so a label that is already non-mandatory or error-free is left as is.
         */
        public FloatingLabelViewModelPropertyChangeListener(FloatingLabelView floatingLabelView, ValueViewModel<T> viewModel) {
            this.floatingLabel = floatingLabelView;
            this.viewModel = viewModel;
            // Read initial state from view model
                if(viewModel.isValueMandatory()){
                    this.floatingLabel.setMandatory(true);
                }
                if(viewModel.getErrorText() != null){
                    this.setErrorText(viewModel.getErrorText());
                }
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // HINT_CHANGED takes the hint from the event's new value, while the other cases
            // re-read the model.
            switch(evt.getPropertyName()) {
                case "HINT_CHANGED":
                    floatingLabel.setHint((CharSequence)evt.getNewValue());
                    break;
                case "MANDATORY_CHANGED":
                    this.floatingLabel.setMandatory(viewModel.isValueMandatory());
                    break;
                case "ERROR_CHANGED":
                    setErrorText(viewModel.getErrorText());
                    break;
                default:
                    // no-op
            }
        }

        private void setErrorText(CharSequence errorText) {
            // Empty error text is turned into null so the label clears its error instead of
            // showing an empty one.
            errorText = StringUtils.isNotEmpty(errorText) ? errorText : null;
            if(floatingLabel != null){
                this.floatingLabel.setError(errorText);
            }
        }
    }
}
