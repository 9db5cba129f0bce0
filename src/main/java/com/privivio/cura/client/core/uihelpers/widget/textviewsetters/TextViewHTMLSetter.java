/*
 * Renders the display text as HTML into a text view, or clears the view when the text is blank.
 */
package com.privivio.cura.client.core.uihelpers.widget.textviewsetters;

import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;

import org.apache.commons.lang3.StringUtils;

public class TextViewHTMLSetter implements TextViewTextSetter {
    @Override
    public <T> void setText(TextView textView, ValueViewModel<T> valueViewModel) {
        // Null, empty and whitespace-only text clears the view instead of being parsed.
        if (StringUtils.isBlank(valueViewModel.getDisplayText())) {
            textView.setText(null);
        } else {
            // Compact mode with line-break separators puts list items and paragraphs on their own
            // lines, using single breaks.
            Spanned spanned = Html.fromHtml(valueViewModel.getDisplayText(), Html.FROM_HTML_MODE_COMPACT |
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM |
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH);
            textView.setText(spanned);
        }
    }
}
