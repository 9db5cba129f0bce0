// Stand-in for mikepenz Iconics (iconics-views), not served by any registry: a button whose text
// may hold icons by their formatted names ("{cmd_send}"); each is shown as its character in its
// font's typeface.
package com.mikepenz.iconics.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.widget.Button;

import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.typeface.IIcon;

public class IconicsButton extends Button {

    public IconicsButton(Context context) {
        super(context);
    }

    public IconicsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text == null ? null : withIcons(text), type);
    }

    private static CharSequence withIcons(CharSequence text) {
        SpannableStringBuilder styled = new SpannableStringBuilder(text);
        int open = 0;
        while ((open = indexOf(styled, '{', open)) >= 0) {
            int close = indexOf(styled, '}', open);
            if (close < 0) {
                break;
            }
            IIcon icon = Iconics.findIcon(styled.subSequence(open + 1, close).toString());
            if (icon == null) {
                open = close;
                continue;
            }
            styled.replace(open, close + 1, String.valueOf(icon.getCharacter()));
            styled.setSpan(new TypefaceSpan(icon.getTypeface().getRawTypeface()), open, open + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            open++;
        }
        return styled;
    }

    private static int indexOf(CharSequence text, char c, int from) {
        for (int i = from; i < text.length(); i++) {
            if (text.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }
}
