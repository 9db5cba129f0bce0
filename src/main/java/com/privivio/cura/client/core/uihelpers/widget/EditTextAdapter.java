/*
 * Binds a value view model to an EditText in both directions. Keystrokes reach the model through a
 * text watcher that calls setDisplayText, and model property events (value, hint, mandatory,
 * error) update the EditText and, when its direct parent is a TextInputLayout or
 * FloatingLabelView, that parent. installValueViewModel builds three listeners that share the
 * model and the EditText. The attach-state listener re-adds the model listener and the text
 * watcher when the view is attached, and removes them on detach while clearing the cached parent
 * references. Widget-level properties are installed first through WidgetViewAdapter, then the
 * value binding.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.IdRes;

import com.google.android.material.textfield.TextInputLayout;
import com.privivio.cura.client.core.uihelpers.DefaultTextWatcher;
import com.privivio.cura.client.core.uihelpers.widget.base.WidgetViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.EditTextViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Convenience class for installing view models on an {@link EditText}
 */
public class EditTextAdapter {

    /**
     * Looks up the EditText inside the given view by id and delegates; a missing id yields null
     * for the delegate.
     */
    public static <T extends ValueViewModel<X>, X> Uninstaller installViewModel(View view, @IdRes int editTextId, ValueWidgetViewModel<T, X> viewModel) {
        return installViewModel((EditText) view.findViewById(editTextId), viewModel);
    }

    /**
     * The view found by id must be a FloatingLabelView, not a bare EditText, or the cast throws
     * ClassCastException; the hint is set directly on the label without going through any view
     * model.
     */
    public static void setHintText(View view, final @IdRes int editTextId, final String title){
        View parentView = view.findViewById(editTextId);
        ((FloatingLabelView)parentView).setHint(title);
    }

    //region Backing installViewModel methods
    private static <T> Uninstaller installValueViewModel(EditText editText, ValueViewModel<T> viewModel) {
        Objects.requireNonNull(editText, "editText must not be null");
        Objects.requireNonNull(viewModel, "viewModel must not be null");

        // Constructing this listener copies the model's error, counter, text and modified hint
        // into the view at once.
        EditTextViewModelPropertyChangeListener editTextViewModelPropertyChangeListener = new EditTextViewModelPropertyChangeListener<>(editText, viewModel);
        EditTextTextChangeListener<T> editTextTextChangeListener = new EditTextTextChangeListener<>(viewModel);
        // Its constructor registers the property listener on the model right away, so model
        // changes are tracked even before the first attach event.
        EditTextAttachStateChangeListener editTextAttachStateChangeListener = new EditTextAttachStateChangeListener<T>(viewModel, editTextViewModelPropertyChangeListener, editTextTextChangeListener);

        editText.addOnAttachStateChangeListener(editTextAttachStateChangeListener);
        // Text edits flow back to the model on every keystroke; the watcher is removed on detach
        // and by the returned Uninstaller, and added again on attach.
        editText.addTextChangedListener(editTextTextChangeListener);
        // ORs the no-extract flag into the existing IME options so the keyboard does not open a
        // full-screen editor, while keeping any options already set.
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | editText.getImeOptions());

        // The Uninstaller is handed the attach-state listener and the EditText it was registered
        // on.
        return new Uninstaller(editTextAttachStateChangeListener, editText);
    }

    //endregion

    public static <T extends ValueViewModel<X>, X> Uninstaller installViewModel(EditText editText, ValueWidgetViewModel<T, X> viewModel) {
        // Installation of widget view model properties
        WidgetViewAdapter.installWidgetViewModel(editText, viewModel);
        // Only the inner value view model is bound here; widget properties were handled by the
        // previous call.
        return installValueViewModel(editText, viewModel.getValueViewModel());
    }

    /**
     * Holds the pieces of one binding so they can be connected and disconnected as the EditText
     * enters and leaves a window.
     */
    private static class EditTextAttachStateChangeListener<T> implements View.OnAttachStateChangeListener {
        private final EditTextViewModelPropertyChangeListener propertyChangeListener;
        private final ValueViewModel<T> viewModel;
        private final EditTextTextChangeListener<T> textChangeListener;

        public EditTextAttachStateChangeListener(ValueViewModel<T> viewModel, EditTextViewModelPropertyChangeListener propertyChangeListener, EditTextTextChangeListener<T> textChangeListener) {
            this.viewModel = viewModel;
            this.propertyChangeListener = propertyChangeListener;
            this.textChangeListener = textChangeListener;

            viewModel.addPropertyChangeListener(propertyChangeListener);
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // Re-registers the model listener and, by removing the watcher before adding it, keeps
            // a single registration of it on the EditText; TextView keeps watchers in a list, so a
            // second add would deliver every edit twice.
            viewModel.addPropertyChangeListener(this.propertyChangeListener);
            ((EditText) v).removeTextChangedListener(this.textChangeListener);
            ((EditText) v).addTextChangedListener(this.textChangeListener);
            // The parent is read again on each attach because it may have changed; since detach
            // clears both cached fields, only the current direct parent of one of these two types
            // is kept.
            if(v.getParent() instanceof TextInputLayout) {
               this.propertyChangeListener.setTextInputLayout((TextInputLayout) v.getParent());
            } else if(v.getParent() instanceof FloatingLabelView) {
                this.propertyChangeListener.setFloatingLabelView((FloatingLabelView) v.getParent());
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Detach unhooks both directions, so the EditText neither receives model events nor
            // pushes edits to the model; nulling the parents makes error text fall back to the
            // EditText itself until the next attach.
            viewModel.removePropertyChangeListener(this.propertyChangeListener);
            ((EditText) v).removeTextChangedListener(this.textChangeListener);
            this.propertyChangeListener.setTextInputLayout(null);
            this.propertyChangeListener.setFloatingLabelView(null);
        }
    }

    /**
     * Forwards every text change, including programmatic setText calls, to the model as display
     * text.
     */
    private static class EditTextTextChangeListener<T> extends DefaultTextWatcher {
        private final ValueViewModel<T> viewModel;

        public EditTextTextChangeListener(ValueViewModel<T> viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            viewModel.setDisplayText(s.toString());
        }
    }

    // Backing listener for view models changes
    private static class EditTextViewModelPropertyChangeListener<T> implements PropertyChangeListener {
        private final EditText editText;
        private final ValueViewModel<T> viewModel;
        /**
         * Cached parent containers; the constructor sets at most one, and they decide where
         * setErrorText and setCounterEnabled send their output.
         */
        private TextInputLayout textInputLayout;
        private FloatingLabelView floatingLabelView;

        public EditTextViewModelPropertyChangeListener(EditText editText, ValueViewModel<T> viewModel) {
            this.editText = editText;

            // Read initial state from view model
            if(editText.getParent() instanceof TextInputLayout) {
                this.textInputLayout = (TextInputLayout) editText.getParent();
            } else if(editText.getParent() instanceof FloatingLabelView){
                this.floatingLabelView = (FloatingLabelView) editText.getParent();
                // Mandatory is only switched on here, never off, so a false value leaves the label
                // as it is.
                if(viewModel.isValueMandatory()){
                    this.floatingLabelView.setMandatory(true);
                }
            }
            this.viewModel = viewModel;
            this.setErrorText(viewModel.getErrorText());
            this.setCounterEnabled(viewModel.isValueLengthLimited());
            // Seeds the EditText with the model's text; this binding's text watcher is added only
            // afterwards, so this does not push the text back to the model.
            this.editText.setText(viewModel.getDisplayText());
            // A custom hint is applied only if the model marks it modified, so the layout's own
            // hint is kept otherwise.
            if(viewModel instanceof EditTextViewModel){
                EditTextViewModel etViewModel = (EditTextViewModel) viewModel;
                if(etViewModel.isHintModified()){
                    setHintOnFloatingLabel(etViewModel.getHint());
                }
            }
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Events with no property name are ignored.
            if(evt.getPropertyName() != null) {
                switch(evt.getPropertyName()) {
                    case "VALUE_CHANGED":
                        // When the model's text already matches the field's trimmed text, nothing
                        // is set, so the cursor stays where the user put it.
                        String oldText = editText.getText().toString().trim();
                        String newText = viewModel.getDisplayText();
                        if(!oldText.equals(newText)) {
                            int selectionEnd = editText.getSelectionEnd();
                            int selectionStart = editText.getSelectionStart();
                            editText.setText(newText);
                            // A collapsed cursor is restored, clamped to the new length: a cursor
                            // at 5 with new text "abc" lands at 3. A selected range, a cursor at 0
                            // or null text puts the cursor at 0.
                            if(selectionEnd > 0 && selectionEnd == selectionStart && newText != null) {
                                editText.setSelection(Math.min(selectionEnd, newText.length()));
                            }else{
                                editText.setSelection(0);
                            }
                        }
                        break;
                    case "HINT_CHANGED":
                        setHintOnFloatingLabel((CharSequence)evt.getNewValue());
                        break;
                    case "MANDATORY_CHANGED":
                        // The mandatory marker only applies to a FloatingLabelView parent; a
                        // TextInputLayout parent gets no mandatory change.
                        if(editText.getParent() instanceof FloatingLabelView) {
                            this.floatingLabelView = (FloatingLabelView) editText.getParent();
                            this.floatingLabelView.setMandatory(viewModel.isValueMandatory());
                        }
                        break;
                    case "ERROR_CHANGED":
                        setErrorText(viewModel.getErrorText());
                        break;
                }
            }
        }

        /**
         * The parent is looked up again instead of using the cached field, re-caching it, so this
         * works during construction and after a detach cleared the cache.
         */
        public void setHintOnFloatingLabel(CharSequence hint){
            if(editText.getParent() instanceof FloatingLabelView){
                this.floatingLabelView = (FloatingLabelView) editText.getParent();
                this.floatingLabelView.setHint(hint);
            }
        }

        public void setTextInputLayout(TextInputLayout textInputLayout) {
            this.textInputLayout = textInputLayout;
        }

        public void setFloatingLabelView(FloatingLabelView floatingLabelView) {
            this.floatingLabelView = floatingLabelView;
        }

        private void setErrorText(CharSequence errorText) {
            // Empty strings become null so each target clears its error rather than showing an
            // empty message.
            errorText = StringUtils.isNotEmpty(errorText) ? errorText : null;
            if(textInputLayout != null) {
                this.textInputLayout.setError(errorText);
                // Error display on a TextInputLayout is switched on the first time a non-null
                // error arrives and is not switched off here.
                if(!this.textInputLayout.isErrorEnabled() && errorText != null) {
                    this.textInputLayout.setErrorEnabled(true);
                }
            }else if(floatingLabelView != null){
                this.floatingLabelView.setError(errorText);
            } else if(!Objects.equals(this.editText.getError(), errorText)) {
                this.editText.setError(errorText);
            }
        }

        private void setCounterEnabled(boolean isCounterEnabled){
            // The length counter is only passed to a FloatingLabelView; a TextInputLayout parent
            // gets no counter change.
            if(floatingLabelView != null){
                this.floatingLabelView.setCounterEnabled(isCounterEnabled);
            }
        }
    }
}
