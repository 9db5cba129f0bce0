/*
 * Sets the display text as plain text, with no HTML parsing and no blank check.
 */
package com.privivio.cura.client.core.uihelpers.widget.textviewsetters;

import android.widget.TextView;

import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;

public class TextViewText  implements TextViewTextSetter {
    @Override
    public <T> void setText(TextView textView, ValueViewModel<T> valueViewModel) {
        textView.setText(valueViewModel.getDisplayText());
    }
}
