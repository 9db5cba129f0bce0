/*
 * Binds clearable auto-complete fields to value view models in both directions. View-model
 * property events update the field's text, its error and its mandatory marker through a
 * PropertyChangeListener. An attach-state listener registers and unregisters that listener as the
 * view enters and leaves a window, and it finds the TextInputLayout or FloatingLabelView parent
 * that shows errors. For value-set search, the field also gets a suggestion adapter and its
 * threshold. It also gets item selection into the view model, a drop-down on focus, binding of the
 * search text, and a selection check after each edit.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.textfield.TextInputLayout;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.component.valueset.ValueSetSearchViewModel;
import com.privivio.cura.client.core.uihelpers.widget.base.WidgetViewAdapter;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;
import com.privivio.cura.services.api.valuesets.CuraInlineValueSet;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class ClearableAutoCompleteTextViewAdapter {

    /**
     * Wires text and error sync for a plain value field, then hands the rest of the widget setup
     * to WidgetViewAdapter. It returns the same view, and both arguments must be non-null.
     */
    public static <T extends ValueViewModel> ClearableAutoCompleteTextView installViewModel(ClearableAutoCompleteTextView clearableAutoCompleteTextView, ValueWidgetViewModel viewModel) {
        Objects.requireNonNull(clearableAutoCompleteTextView, "ClearableAutoCompleteTextView must not be null");
        Objects.requireNonNull(viewModel, "viewModel must not be null");

        // Creating the listener already copies the current error and display text into the field.
        // The attach listener registers it with the view model right away and again on each
        // attach.
        ClearableAutoCompleteTextViewModelPropertyChangeListener<?> changeListener = new ClearableAutoCompleteTextViewModelPropertyChangeListener(clearableAutoCompleteTextView, viewModel.getValueViewModel());
        clearableAutoCompleteTextView.addOnAttachStateChangeListener(new ClearableAutoCompleteTextViewAttachStateChangeListener(viewModel.getValueViewModel(), changeListener));
        WidgetViewAdapter.installWidgetViewModel(clearableAutoCompleteTextView, viewModel);
        return clearableAutoCompleteTextView;
    }

    public static <VS extends Enum<VS> & CuraInlineValueSet> void installViewModelForValueSet(View rootView, int clearTextAutoCompleteViewId, ValueSetSearchViewModel<VS> viewModel) {
        // The view found under the given id must exist and be a ClearableAutoCompleteTextView;
        // otherwise the null check or the assignment cast fails.
        ClearableAutoCompleteTextView clearableAutoCompleteTextView = rootView.findViewById(clearTextAutoCompleteViewId);
        Objects.requireNonNull(clearableAutoCompleteTextView, "ClearableAutoCompleteTextView must not be null");

        ClearableAutoCompleteTextViewModelPropertyChangeListener<?> changeListener = new ClearableAutoCompleteTextViewModelPropertyChangeListener(clearableAutoCompleteTextView, viewModel);
        clearableAutoCompleteTextView.addOnAttachStateChangeListener(new ClearableAutoCompleteTextViewAttachStateChangeListener<>(viewModel, changeListener));

        ValueSetSearchArrayAdapter<VS> postSearchTextListAdapter = new ValueSetSearchArrayAdapter<>(rootView.getContext(), R.layout.item_coding_autocomplete, R.id.autocomplete_text, viewModel);
        clearableAutoCompleteTextView.setAdapter(postSearchTextListAdapter);
        // The adapter's threshold goes through the overridden setThreshold, so a value of 0 lets
        // empty text filter.
        clearableAutoCompleteTextView.setThreshold(postSearchTextListAdapter.getThresholdForSearch());
        clearableAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Items from the adapter are ValueSetItemWrapper objects, and the chosen wrapper
                // becomes the view model's value.
                ValueSetSearchViewModel.ValueSetItemWrapper<VS> itemWrapper = (ValueSetSearchViewModel.ValueSetItemWrapper<VS>)  adapterView.getItemAtPosition(i);
                viewModel.setValue(itemWrapper);
            }
        });

        // The field stores this listener as its delegate and runs it after its own icon updates.
        // The drop-down opens only for a gained focus on a shown view.
        clearableAutoCompleteTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Show drop down each time the view gets focus but only if the view
                // is on screen.
                if (hasFocus && view instanceof ClearableAutoCompleteTextView && view.isShown()) {
                    ((ClearableAutoCompleteTextView)view).showDropDown();
                }
            }
        });

        // The search text itself is bound through the search widget view model that the value-set
        // view model provides.
        EditTextAdapter.installViewModel(clearableAutoCompleteTextView, viewModel.getSearchValueWidgetViewModel());

        // Each edit passes the full new text to clearSelectionIfTextChanged.
        clearableAutoCompleteTextView.setOnAfterTextChangedListener(new SearchTextChangeListener(viewModel));
    }

    /**
     * Mirrors one value view model onto the field. The error target, a TextInputLayout or
     * FloatingLabelView parent, can be replaced by the attach listener.
     */
    private static class ClearableAutoCompleteTextViewModelPropertyChangeListener<VS> implements PropertyChangeListener {

        private final ClearableAutoCompleteTextView textView;
        private TextInputLayout textInputLayout;
        private FloatingLabelView floatingLabelView;
        private final ValueViewModel<VS> viewModel;

        public ClearableAutoCompleteTextViewModelPropertyChangeListener(ClearableAutoCompleteTextView textView, ValueViewModel<VS> viewModel) {
            this.textView = textView;

            // At construction the view may not yet have a parent. Then neither target is set and
            // errors go to the field itself until an attach supplies one. A TextInputLayout parent
            // takes precedence.
            if(textView.getParent() instanceof TextInputLayout) {
                this.textInputLayout = (TextInputLayout) textView.getParent();
            }
            else if(textView.getParent() instanceof FloatingLabelView) {
                this.floatingLabelView = (FloatingLabelView) textView.getParent();
                // Only a FloatingLabelView shows the mandatory marker. Here it is only switched on
                // when the value is mandatory, never off.
                if(viewModel.isValueMandatory()) {
                    floatingLabelView.setMandatory(true);
                }
            }

            this.viewModel = viewModel;
            setErrorText(viewModel.getErrorText());
            textView.setText(viewModel.getDisplayText());
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            if("VALUE_CHANGED".equals(evt.getPropertyName())) {
                // Just sync the text
                if(!textView.getText().toString().equals(viewModel.getDisplayText())) {
                    textView.setText(viewModel.getDisplayText());
                    int len = textView.getText().length();
                    textView.setSelection(len, len);
                }
            }
            else if("ERROR_CHANGED".equals(evt.getPropertyName())){
                setErrorText(viewModel.getErrorText());
            }
            else if("MANDATORY_CHANGED".equals(evt.getPropertyName())) {
                // Mandatory changes reach only a FloatingLabelView; a TextInputLayout or a bare
                // field ignores them.
                if(this.floatingLabelView != null) {
                    this.floatingLabelView.setMandatory(viewModel.isValueMandatory());
                }
            }
        }

        public void setTextInputLayout(TextInputLayout textInputLayout) {
            this.textInputLayout = textInputLayout;
        }

        public void setFloatingLabelView(FloatingLabelView view) {
            this.floatingLabelView = view;
        }

        private void setErrorText(CharSequence errorText) {
            // Empty text becomes null, so setError clears the error instead of showing an empty
            // one.
            if(StringUtils.isEmpty(errorText)) {
                errorText = null;
            }

            if(this.textInputLayout != null) {
                this.textInputLayout.setError(errorText);
                // setError is applied first. Error display is then turned on when a non-null error
                // arrives and the display was off; it is not turned off here.
                if (!this.textInputLayout.isErrorEnabled() && errorText != null) {
                    this.textInputLayout.setErrorEnabled(true);
                }
            }
            else if(this.floatingLabelView != null) {
                this.floatingLabelView.setError(errorText);
            }
            else if (!Objects.equals(textView.getError(), errorText)) {
                textView.setError(errorText);
            }
        }
    }

    /**
     * Ties the property listener to the view's window attachment. The constructor registers it
     * once, so the binding works before the first attach.
     */
    private static class ClearableAutoCompleteTextViewAttachStateChangeListener<VS> implements View.OnAttachStateChangeListener {
        private final ValueViewModel<VS> viewModel;
        private final ClearableAutoCompleteTextViewModelPropertyChangeListener listener;

        public ClearableAutoCompleteTextViewAttachStateChangeListener(ValueViewModel<VS> viewModel, ClearableAutoCompleteTextViewModelPropertyChangeListener listener) {
            this.viewModel = viewModel;
            this.listener = listener;
            this.viewModel.addPropertyChangeListener(listener);
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            this.viewModel.addPropertyChangeListener(this.listener);
            // The parent is looked up again on attach because it may have been missing when the
            // property listener was built.
            if(v.getParent() instanceof TextInputLayout) {
                this.listener.setTextInputLayout((TextInputLayout) v.getParent());
            }
            else if(v.getParent() instanceof FloatingLabelView) {
                this.listener.setFloatingLabelView((FloatingLabelView) v.getParent());
            }

        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Unregistering while detached stops view-model events from reaching the view, and
            // clearing the parent references lets errors fall back to the field until the next
            // attach.
            this.viewModel.removePropertyChangeListener(this.listener);
            this.listener.setTextInputLayout(null);
            this.listener.setFloatingLabelView(null);
        }
    }

    /**
     * Passes each edited text to the value-set view model after every change.
     */
    private static class SearchTextChangeListener implements ClearableAutoCompleteTextView.OnAfterTextChangedListener {

        private final ValueSetSearchViewModel viewModel;

        public SearchTextChangeListener(ValueSetSearchViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            viewModel.clearSelectionIfTextChanged(editable.toString());
        }
    }
}
