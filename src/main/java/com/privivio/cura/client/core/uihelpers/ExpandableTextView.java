/*
 * Shows a text cut to the view's max lines with a clickable "more" suffix; a tap on the suffix
 * expands it to every line with a clickable "less" suffix. Text must be set through setFullText,
 * which stores it, collapses the view and clears the cut point. The next onLayout measures where
 * the last allowed line ends, works out how many characters fit beside the ellipsis and suffix,
 * and swaps in a spannable collapsed text. Taps on the body reach the listener from
 * setOnTextClickListener through a span while the text is cut, or through a plain click listener
 * when it fits.
 */
package com.privivio.cura.client.core.uihelpers;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.privivio.cura.client.androidcore.R;

import java.util.Objects;

public class ExpandableTextView extends AppCompatTextView {
    private int truncateAfter;
    private boolean textExpanded = false;
    private String ellipsis;
    private String suffixShowMore;
    private String suffixShowLess;
    /**
     * Number of leading characters of fullText kept in the collapsed text. onLayout sets it once
     * for each new text.
     */
    private int lastCharToShowOfFullTextAfterTruncation;
    private ClickableSpan clickableTextSpan;
    private ClickableSpan clickableSuffixSpanShowMore;
    private ClickableSpan clickableSuffixSpanShowLess;
    private CharSequence fullText;
    /**
     * Makes onLayout compute the cut point only once for each text; setFullText clears it.
     */
    private boolean maxCharactersCalculated = false;
    private View.OnClickListener onTextClickListener;

    public ExpandableTextView(Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {
        truncateAfter = getMaxLines();
        ellipsis = "${string}  ".replace("${string}", context.getString(R.string.expandable_text_view_ellipsis));
        suffixShowMore = context.getString(R.string.expandable_text_view_more_suffix);
        suffixShowLess = context.getString(R.string.expandable_text_view_less_suffix);

        clickableTextSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onTextClickListener != null) {
                    onTextClickListener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getCurrentTextColor());
            }
        };

        clickableSuffixSpanShowMore = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                setFullTextExpanded();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.curaColorAccent));
            }
        };

        clickableSuffixSpanShowLess = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                setFullTextCollapsed();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.curaColorAccent));
            }
        };
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void setFullTextCollapsed() {
        textExpanded = false;
        setMaxLines(truncateAfter);
        setCollapsedText();
    }

    private void setFullTextExpanded() {
        textExpanded = true;
        setMaxLines(Integer.MAX_VALUE);

        CharSequence expandableText = fullText + " " + suffixShowLess;
        Spannable content = new SpannableString(expandableText);

        content.setSpan(clickableTextSpan, 0, fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(clickableSuffixSpanShowLess, fullText.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        setText(content);
    }

    public void setFullText(final String text) {
        // Setting the same text again returns early, keeping the expanded or collapsed state and
        // the computed cut point.
        if (Objects.equals(this.fullText, text)) return;

        this.fullText = text;
        maxCharactersCalculated = false;
        if (textExpanded) {
            textExpanded = false;
            setMaxLines(truncateAfter);
        }
        // Plain text is shown first so that layout can count its lines; onLayout then replaces it
        // with the collapsed span.
        setText(text);
    }

    public void setOnTextClickListener(final View.OnClickListener onClickListener) {
        this.onTextClickListener = onClickListener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // While expanded the line limit is Integer.MAX_VALUE, so no truncation applies.
        if (textExpanded) return;

        if (getLayout() != null && getLayout().getLineCount() > getMaxLines() && !maxCharactersCalculated) {
            final int index = getMaxLines() - 1;
            // Keeps room on the last allowed line for the ellipsis and suffix. If that line spans
            // characters 80 to 120 and the ellipsis plus suffix take 7, then 40 > 7 and the cut is
            // 113, so the collapsed text again ends at 120. A line too short for both keeps its
            // own visible end.
            if (getLayout().getLineVisibleEnd(index) - getLayout().getLineStart(index) > ellipsis.length() + suffixShowMore.length()) {
                lastCharToShowOfFullTextAfterTruncation = getLayout().getLineVisibleEnd(index) - ellipsis.length() - suffixShowMore.length();
            }
            else {
                lastCharToShowOfFullTextAfterTruncation = getLayout().getLineVisibleEnd(index);
            }

            // LinkMovementMethod is what delivers taps to the ClickableSpans.
            setMovementMethod(LinkMovementMethod.getInstance());
            setCollapsedText();
            maxCharactersCalculated = true;
        }

        // When the shown text equals fullText, nothing was cut and no spans were set, so body taps
        // need a plain click listener. Otherwise the listener is cleared and the span handles
        // taps.
        setOnClickListener(Objects.equals(fullText, getText().toString()) ? onTextClickListener : null);
    }

    private void setCollapsedText() {
        int lastIndex = lastCharToShowOfFullTextAfterTruncation + ellipsis.length();
        CharSequence collapseText = fullText.subSequence(0, lastCharToShowOfFullTextAfterTruncation) + ellipsis + suffixShowMore;
        Spannable content = new SpannableString(collapseText);

        // lastIndex is the end of the ellipsis. The body span ends one character earlier and the
        // suffix span starts at lastIndex, so the last ellipsis character belongs to neither span.
        content.setSpan(clickableTextSpan, 0, lastIndex - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(clickableSuffixSpanShowMore, lastIndex, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        setText(content);
    }
}
