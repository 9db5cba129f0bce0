/*
 * Extends the auto-complete text field with a clear icon, a magnifier search icon and its own
 * filter threshold. Focus changes, text changes and enabling all drive icon visibility through
 * setClearIconVisible and setStartIconVisible, and both of those end in updateDrawables. The view
 * registers itself as its own touch, focus and text listener. The public setOnTouchListener and
 * setOnFocusChangeListener only store a delegate. The focus delegate runs after the view's own
 * icon handling, and the touch delegate sees only touches outside the clear icon's hit zone.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.IconicsFont;
import com.privivio.cura.client.core.uihelpers.iconics.IconicsDrawableBuilder;

public class ClearableAutoCompleteTextView extends AppCompatAutoCompleteTextView
        implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {

    private Drawable clearTextIcon;
    private Drawable startIcon;
    private View.OnTouchListener onTouchListener;
    private View.OnFocusChangeListener onFocusChangeListener;
    private OnAfterTextChangedListener onAfterTextChangedListener;
    /**
     * Local copy of the threshold that enoughToFilter reads, kept in step by setThreshold.
     * AutoCompleteTextView raises a threshold of 0 or less to 1, but this copy keeps 0, so empty
     * text can filter.
     */
    private int ourThresshold = getThreshold();
    /**
     * Choice made through showSearchIcon, applied again whenever the field loses focus.
     */
    private boolean wantsToDisplaySearchIcon = true;

    public ClearableAutoCompleteTextView(Context context) {
        super(context);
        init();
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo info) {
        InputConnection ic = super.onCreateInputConnection(info);
        // Multi-line input makes TextView set IME_FLAG_NO_ENTER_ACTION. Clearing it lets the
        // keyboard show the configured action key instead of a newline key, and NO_EXTRACT_UI
        // keeps the keyboard from opening its full-screen editor.
        info.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        info.imeOptions |= EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        return ic;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The search icon exists only while the field is enabled. Enabling builds it once if it is
        // absent, and disabling drops it and refreshes the drawables.
        if (startIcon == null && enabled) {
            setStartIcon(IconicsFont.cmd_magnify);
        } else if (startIcon != null && !enabled) {
            startIcon = null;
            updateDrawables();
        }
    }

    @Override
    public void setThreshold(int threshold) {
        super.setThreshold(threshold);
        ourThresshold = threshold;
    }

    @Override
    public boolean enoughToFilter() {
        // Example: with a threshold of 2, "a" does not filter and "ab" does; with a threshold of
        // 0, even empty text filters.
        return getText().length() >= ourThresshold;
    }

    private void init() {
        // The layout editor preview skips icon creation and listener wiring.
        if (isInEditMode()) {
            return;
        }

        createClearIcon();
        // A non-focusable field never gets the focus change that would show the clear icon, so it
        // shows the icon from the start.
        setClearIconVisible(!isFocusable());
        // super is called because this class's own setOnTouchListener and setOnFocusChangeListener
        // only store delegates; the framework must call the view itself.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);

        if (isEnabled()) {
            setStartIcon(IconicsFont.cmd_magnify);
        }

        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    }

    private void setClearIconVisible(boolean visible) {
        // Only the drawable's visibility flag changes here; updateDrawables reads that flag to
        // decide what is attached.
        clearTextIcon.setVisible(visible, false);
        updateDrawables();
    }

    public void showSearchIcon(boolean wantsToShow) {
        wantsToDisplaySearchIcon = wantsToShow;
        setStartIconVisible(wantsToShow);
    }

    private void setStartIconVisible(boolean visible) {
        if (startIcon != null) {
            startIcon.setVisible(visible, false);
            updateDrawables();
        }
    }

    private void updateDrawables() {
        // The end slot shows the clear icon when it is visible and otherwise falls back to the
        // visible search icon, so both icons share one position. The start slot keeps whatever
        // drawable is already there.
        Drawable start = (startIcon != null && startIcon.isVisible()) ? startIcon : null;
        Drawable end = (clearTextIcon != null && clearTextIcon.isVisible()) ? clearTextIcon : start;
        Drawable[] currentDrawables = getCompoundDrawables();
        setCompoundDrawables(currentDrawables[0], currentDrawables[1], end, currentDrawables[3]);
    }

    private void setStartIcon(IIcon icon) {
        Drawable d = DrawableCompat.wrap(new IconicsDrawableBuilder(getContext(), icon)
                .sizePx(getResources().getDimensionPixelSize(R.dimen.curaAutocompleteTextSearchIconSize))
                .color(getCurrentHintTextColor()).build());
        // The bounds are widened by the padding dimension while the height stays the icon's
        // height. For example, a 24 px icon with 8 px padding gets bounds of 32 by 24, which
        // leaves a gap beside the text.
        d.setBounds(0, 0, d.getIntrinsicHeight()
                + getResources().getDimensionPixelSize(R.dimen.curaAutocompleteTextSearchIconPadding), d.getIntrinsicHeight());
        this.startIcon = d;
        updateDrawables();
    }

    private void createClearIcon() {
        // Drawn in the hint text color. init sets the icon's visibility right after creating it.
        Drawable d = DrawableCompat.wrap(new IconicsDrawableBuilder(getContext(), CommunityMaterial.Icon.cmd_close)
                .sizePx(getResources().getDimensionPixelSize(R.dimen.curaTextEditClearIconSize))
                .color(getCurrentHintTextColor()).build());
        d.setBounds(0, 0, d.getIntrinsicHeight()
                + getResources().getDimensionPixelSize(R.dimen.curaAutocompleteTextSearchIconPadding), d.getIntrinsicHeight());
        this.clearTextIcon = d;
    }

    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        // Stores the caller's listener instead of registering it; onFocusChange calls it after
        // updating the icons.
        this.onFocusChangeListener = onFocusChangeListener;
    }

    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        // Stores the caller's listener; onTouch calls it only for touches outside the clear icon's
        // zone.
        this.onTouchListener = onTouchListener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!v.isFocusable()) {
            // Non-focusable view, always show clear text icon
            setClearIconVisible(true);
        } else {
            // While focused, the clear icon appears only when there is text and the search icon is
            // hidden. On losing focus, the clear icon hides and the search icon returns if
            // showSearchIcon allowed it.
            if (hasFocus) {
                setClearIconVisible(getText().length() > 0);
                setStartIconVisible(false);
            } else {
                setClearIconVisible(false);
                setStartIconVisible(wantsToDisplaySearchIcon);
            }
        }

        if (this.onFocusChangeListener != null) {
            this.onFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int x = (int) event.getX();
        // Hit zone is the rightmost icon-width strip inside the right padding. Example: width 400,
        // right padding 16 and icon width 24 give x > 360.
        if (clearTextIcon.isVisible() && (x > getWidth() - getPaddingRight() - clearTextIcon.getIntrinsicWidth())) {
            // Every event in the zone is consumed, but the text is cleared only on release.
            // setText then calls onTextChanged, which hides the icon while the field is focused.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            return true;
        } else {
            // Outside the zone the stored delegate decides; without one, the event is left to
            // normal handling.
            return this.onTouchListener != null && this.onTouchListener.onTouch(v, event);
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // An unfocused, focusable field ignores text changes, so text set from outside does not
        // show the clear icon. A non-focusable field keeps the icon in step with its text.
        if (!isFocused() && isFocusable()) {
            return;
        }

        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (onAfterTextChangedListener != null) {
            onAfterTextChangedListener.afterTextChanged(s);
        }
    }

    public void performFilteringAgain() {
        // Runs the adapter's filter again on the current text with key code 0. performFiltering is
        // called directly, so enoughToFilter is not checked.
        performFiltering(getText(), 0);
    }

    /**
     * Receives the edited text after each change; it is set through setOnAfterTextChangedListener
     * and called from afterTextChanged.
     */
    public interface OnAfterTextChangedListener {
        void afterTextChanged(Editable editable);
    }

    public void setOnAfterTextChangedListener(OnAfterTextChangedListener onAfterTextChangedListener) {
        this.onAfterTextChangedListener = onAfterTextChangedListener;
    }
}
