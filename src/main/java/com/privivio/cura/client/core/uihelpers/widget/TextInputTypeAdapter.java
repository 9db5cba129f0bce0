/*
 * Keeps a TextView's input type in line with a TextInputTypeModel. The listener's constructor sets
 * the type at install, and each later VALUE_CHANGED maps the model's enum to Android InputType
 * flags. When those flags differ from the view's current type, it clears the text and then
 * switches the type.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.privivio.cura.client.core.util.viewmodel.TextInputTypeModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

public class TextInputTypeAdapter {

    public static void installInputTypeSwitcher(View rootView, int editTextViewId, TextInputTypeModel textInputTypeModel) {
        TextView textView = rootView.findViewById(editTextViewId);
        Objects.requireNonNull(textView, "textView must not be null");
        Objects.requireNonNull(textInputTypeModel, "model must not be null");
        TextInputTypePropertyChangeListener listener = new TextInputTypePropertyChangeListener(textView, textInputTypeModel);
        AdapterViewAttachStateListener attachStateListener = new AdapterViewAttachStateListener(textInputTypeModel, listener);
        textView.addOnAttachStateChangeListener(attachStateListener);
    }

    /**
     * TEXT maps to multi-line text and EMAIL to an email address variation. Any other constant
     * throws IllegalArgumentException, and a null value throws NullPointerException from the
     * switch.
     */
    private static int getFromEnum(TextInputTypeModel.TextInputType inputType) {
        switch (inputType) {
            case DECIMAL:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            case NUMERIC:
                return InputType.TYPE_CLASS_NUMBER;
            case EMAIL:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            case TEXT:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
            case TELEPHONE:
                return InputType.TYPE_CLASS_PHONE;
            default:
                throw new IllegalArgumentException("Unexpected input type: " + inputType);
        }
    }

    private static class TextInputTypePropertyChangeListener implements PropertyChangeListener {
        private final TextView textView;
        private final TextInputTypeModel model;

        public TextInputTypePropertyChangeListener(TextView textView, TextInputTypeModel model) {
            this.textView = textView;
            this.model = model;
            textView.setInputType(getFromEnum(model.getValue()));
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            if("VALUE_CHANGED".equals(evt.getPropertyName())) {
                int newInputType = getFromEnum(model.getValue());
                // Comparing first means an event that leaves the type unchanged does not wipe what
                // the user typed.
                if(newInputType != textView.getInputType()) {
                    // The text is cleared before switching, so content entered under the old type,
                    // such as letters in a field that is now numeric, is not carried over.
                    textView.setText("");
                    textView.setInputType(newInputType);
                }
            }
        }
    }
}
