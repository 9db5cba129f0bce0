/*
 * Binds an EditText and an expand icon to a collapse/expand text view model. Other adapters bind
 * the text, the icon and the icon's visibility. A text watcher reports the line count while the
 * field has focus, and gaining focus expands the field. A property listener switches the field to
 * a single ellipsized read-only line on COLLAPSE and back to editable multi-line text on EXPAND,
 * and it is registered with the view model while the field is attached to a window. After the
 * first layout pass the line count is recorded and the field starts collapsed.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.text.InputType;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.view.View;
import android.widget.EditText;

import com.privivio.cura.client.core.uihelpers.DefaultTextWatcher;
import com.privivio.cura.client.core.uihelpers.InputUtility;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandTextWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class CollapseExpandTextWidgetAdapter {
    private static class CollapseExpandTextWidgetTextChangeListener<T> extends DefaultTextWatcher {
        private final CollapseExpandTextWidgetViewModel viewModel;
        private final EditText editText;

        public CollapseExpandTextWidgetTextChangeListener(CollapseExpandTextWidgetViewModel viewModel, EditText editText) {
            this.viewModel = viewModel;
            this.editText = editText;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Edits made while the field lacks focus are ignored, and so is a count of zero, which
            // getLineCount reports before the text has been laid out.
            if (editText.hasFocus() && editText.getLineCount() != 0) {
                viewModel.setLineCount(editText.getLineCount());

            }
        }
    }

    private static class CollapseExpandEditTextChangeListener<T> implements PropertyChangeListener {

        private final CollapseExpandTextWidgetViewModel viewModel;
        private final EditText editText;
        private KeyListener keyListener;

        public CollapseExpandEditTextChangeListener(CollapseExpandTextWidgetViewModel viewModel, EditText editText) {
            this.viewModel = viewModel;
            this.editText = editText;
            // Kept so that EXPAND can restore the editing behaviour that COLLAPSE removes by
            // setting a null key listener.
            keyListener = editText.getKeyListener();

        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            if (evt.getPropertyName().equals("COLLAPSE")) {
                editText.setEllipsize(TextUtils.TruncateAt.END);
                // Focus is dropped and the keyboard hidden so that a collapsed field is not left
                // as the active input.
                if (editText.hasFocus()) {
                    editText.clearFocus();
                    InputUtility.hideKeyboard(editText.getRootView());
                }
                editText.setSingleLine(true);
                // remove the key listener so the collapsed text cannot be edited
                editText.setKeyListener(null);
            } else if (evt.getPropertyName().equals("EXPAND")) {
                editText.setEllipsize(null);
                editText.setSingleLine(false);
                editText.setKeyListener(keyListener);
                // setSingleLine alters the input type, so the multi-line text type with sentence
                // capitalisation is set again on each expand.
                editText.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_FLAG_MULTI_LINE |
                        InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            }
        }

        public void removeKeyListener() {
            keyListener = null;
        }
    }

    private static class CollapseExpandEditTextViewAttachStateChangeListener implements View.OnAttachStateChangeListener {

        private final CollapseExpandTextWidgetViewModel viewModel;
        private final CollapseExpandEditTextChangeListener listener;
        private final EditText editText;

        public CollapseExpandEditTextViewAttachStateChangeListener(CollapseExpandTextWidgetViewModel viewModel, CollapseExpandEditTextChangeListener listener, EditText editText) {
            this.viewModel = viewModel;
            this.listener = listener;
            this.editText = editText;

            // Registers at construction as well, because a field that is already attached when
            // installed gets no attach callback.
            viewModel.addPropertyChangeListener(listener);
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            viewModel.addPropertyChangeListener(listener);
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            // Unregisters on detach so the view model stops driving a field that is off screen,
            // and drops the saved key listener.
            viewModel.removePropertyChangeListener(listener);
            listener.removeKeyListener();
        }
    }

    public static void installViewModel(final View view,
                                        int editTextId,
                                        final CollapseExpandTextWidgetViewModel collapseExpandTextWidgetViewModel,
                                        int expandIconId) {

        EditTextAdapter.installViewModel(view, editTextId, collapseExpandTextWidgetViewModel.getTextViewModel());
        IconicsImageViewAdapter.installCollapseExpandViewModel(view, expandIconId, collapseExpandTextWidgetViewModel.getIconStateViewModel());
        VisibilityAdapter.installViewModel(view, expandIconId, collapseExpandTextWidgetViewModel.getIconStateViewModel().getVisibilityAndEnablementViewModel());
        EditText layout = (EditText) view.findViewById(editTextId);
        // add listener which monitors changes in lines in edittext
        CollapseExpandTextWidgetTextChangeListener<CollapseExpandTextWidgetViewModel> textWidgetTextChangeListener = new CollapseExpandTextWidgetTextChangeListener<>(collapseExpandTextWidgetViewModel, layout);
        layout.addTextChangedListener(textWidgetTextChangeListener);
        layout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Focusing a collapsed field expands it before the keyboard is requested.
                    collapseExpandTextWidgetViewModel.getIconStateViewModel().setStateCollapsed(false);
                    InputUtility.focusFieldAndShowKeyboardIfApplicable(v);
                }
            }
        });
        // add listener which monitors model and sets inputModes / editmodes
        CollapseExpandEditTextChangeListener<CollapseExpandTextWidgetViewModel> collapseExpandEditTextChangeListener = new CollapseExpandEditTextChangeListener<>(collapseExpandTextWidgetViewModel, layout);
        layout.addOnAttachStateChangeListener(new CollapseExpandEditTextViewAttachStateChangeListener(collapseExpandTextWidgetViewModel, collapseExpandEditTextChangeListener, layout));
        // Posted so it runs after the field has been laid out and getLineCount returns the real
        // count; only then is the initial collapsed state set.
        layout.post(new Runnable() {
            @Override
            public void run() {
                collapseExpandTextWidgetViewModel.setLineCount(layout.getLineCount());
                collapseExpandTextWidgetViewModel.getIconStateViewModel().setStateCollapsed(true);
            }
        });

    }


}
