/*
 * Static helper that returns the given text with one word in bold.
 */
package com.privivio.cura.client.component.triage;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

public class TextUtilHelper {

    /**
     * Bolds only the first match and matches case-sensitively; for example, boldWord("red or red",
     * "red") bolds positions 0 to 3. If the word is absent, indexOf returns -1 and the text comes
     * back unstyled.
     */
    public static SpannableStringBuilder boldWord(String textToRender, String word) {
        SpannableStringBuilder str = new SpannableStringBuilder(textToRender);
        int start = textToRender.indexOf(word);
        if (start >= 0) {
            str.setSpan(new StyleSpan(Typeface.BOLD), start, start + word.length(), 0);
        }
        return str;
    }

}
