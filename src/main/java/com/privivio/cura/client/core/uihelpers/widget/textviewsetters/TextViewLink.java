/*
 * Shows the display text as HTML with tappable links, and leaves the view untouched when the text
 * is blank.
 */
package com.privivio.cura.client.core.uihelpers.widget.textviewsetters;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;

import org.apache.commons.lang3.StringUtils;

public class TextViewLink implements TextViewTextSetter {
    @Override
    public <T> void setText(TextView textView, ValueViewModel<T> valueViewModel) {
        // Blank text skips every step, so any earlier text and movement method stay in place.
        if(StringUtils.isNotBlank(valueViewModel.getDisplayText())) {
            textView.setText(Html.fromHtml(valueViewModel.getDisplayText(), Html.FROM_HTML_MODE_LEGACY));
            textView.setClickable(true);
            // LinkMovementMethod makes the link spans respond to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
