/*
 * Strategy for putting a value view model's display text into a text view.
 */
package com.privivio.cura.client.core.uihelpers.widget.textviewsetters;

import android.widget.TextView;

import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;

public interface TextViewTextSetter {
    <T> void setText(TextView textView, ValueViewModel<T> valueViewModel);
}
