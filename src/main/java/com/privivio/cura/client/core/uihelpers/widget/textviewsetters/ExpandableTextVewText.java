/*
 * Sets a value's display text as the full text of an ExpandableTextView.
 */
package com.privivio.cura.client.core.uihelpers.widget.textviewsetters;

import android.widget.TextView;

import com.privivio.cura.client.core.uihelpers.ExpandableTextView;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;

public class ExpandableTextVewText implements TextViewTextSetter{
    /**
     * Any other kind of TextView passed in causes a ClassCastException at the cast.
     */
    @Override
    public <T> void setText(TextView textView, ValueViewModel<T> value) {
        ((ExpandableTextView) textView).setFullText(value.getDisplayText());
    }
}
