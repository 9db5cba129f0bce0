/*
 * Text setter for expandable text views. It casts the view and passes the display text as the full
 * text, so any other TextView type throws ClassCastException.
 */
package com.privivio.cura.client.core.uihelpers.widget.textviewsetters;

import android.widget.TextView;

import com.privivio.cura.client.core.uihelpers.ExpandableTextView;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;

public class ExpandableTextViewText implements TextViewTextSetter {
    @Override
    public <T> void setText(TextView textView, ValueViewModel<T> valueViewModel) {
        ((ExpandableTextView) textView).setFullText(valueViewModel.getDisplayText());
    }
}
