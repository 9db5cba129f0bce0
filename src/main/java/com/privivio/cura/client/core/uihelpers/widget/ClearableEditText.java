/*
 * An edit text with a clear icon at the end and an optional start icon. The clear icon's
 * visibility follows focus, text, enabled state and a read-only view model. Focus, text,
 * enabled-state and read-only changes all funnel into setClearIconVisibility, which evaluates
 * shouldClearIconBeVisible. Text and read-only changes also switch the background between the
 * original one and transparent. The view is its own touch, focus and text listener, and listeners
 * set through the public setters are stored and called afterwards. A tap on the clear icon either
 * clears the text or asks a RequestClearValueListener to do it.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.graphics.drawable.DrawableCompat;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.iconics.IconicsDrawableBuilder;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class ClearableEditText extends AppCompatEditText
        implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {
    private Drawable clearTextIcon;
    private Drawable startIcon;
    /**
     * Last seen enabled state, compared in drawableStateChanged to detect enabling and disabling.
     */
    private boolean wasEnabled;
    private View.OnTouchListener onTouchListener;
    private View.OnFocusChangeListener onFocusChangeListener;
    /**
     * Starts as a private writeable model and can be replaced through setReadOnlyViewModel.
     * Read-only mode hides the clear icon and makes the background transparent.
     */
    private ReadOnlyViewModel readOnlyViewModel;
    private ReadOnlyPropertyChangeListener readOnlyPropertyChangeListener;
    /**
     * Background captured in init and restored whenever the field is not read-only.
     */
    private Drawable defaultBackground;
    private RequestClearValueListener requestClearValueListener;
    /**
     * Override set by hideClearTextIcon. While it is true, the clear icon stays hidden whatever
     * shouldClearIconBeVisible returns.
     */
    private boolean hideClearIcon = false;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        wasEnabled = isEnabled();
        Drawable d = DrawableCompat.wrap(new IconicsDrawableBuilder(getContext(), CommunityMaterial.Icon.cmd_close.getName())
                .sizePx(getResources().getDimensionPixelSize(R.dimen.curaTextEditClearIconSize))
                .color(getCurrentHintTextColor()).build());
        // Square bounds based on the intrinsic height.
        d.setBounds(0, 0, d.getIntrinsicHeight(), d.getIntrinsicHeight());
        this.clearTextIcon = d;

        this.readOnlyViewModel = new ReadOnlyViewModel(ReadOnlyViewModel.ReadOnlyState.WRITEABLE);
        this.readOnlyPropertyChangeListener = new ReadOnlyPropertyChangeListener(this.readOnlyViewModel);

        setClearIconVisibility();
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);

        // Captured after setup so setBackgroundVisibility can restore it after switching to
        // transparent.
        this.defaultBackground = getBackground();
    }

    public void setReadOnlyViewModel(ReadOnlyViewModel readOnlyViewModel) {
        // The old listener is removed from the old model, and a new one bound to the new model is
        // registered. Icon and background are then recomputed for the new read-only state.
        this.readOnlyViewModel.removePropertyChangeListener(this.readOnlyPropertyChangeListener);
        this.readOnlyViewModel = readOnlyViewModel;
        this.readOnlyPropertyChangeListener = new ReadOnlyPropertyChangeListener(this.readOnlyViewModel);
        this.readOnlyViewModel.addPropertyChangeListener(this.readOnlyPropertyChangeListener);
        setClearIconVisibility();
        setBackgroundVisibility();
    }

    public void hideClearTextIcon() {
        hideClearIcon = true;
        setClearIconVisible(false);
    }

    public void showClearTextIcon() {
        hideClearIcon = false;
        // Shows the icon at once even if shouldClearIconBeVisible would return false; the next
        // focus, text or state change recomputes it.
        setClearIconVisible(true);
    }

    public void hideStartTextIcon() {
        setStartIconVisible(false);
    }

    private void setClearIconVisible(boolean visible) {
        // The hideClearTextIcon flag wins over any requested visibility.
        clearTextIcon.setVisible(!hideClearIcon && visible, false);
        updateDrawables();
    }

    private void setStartIconVisible(boolean visible) {
        if (startIcon != null) {
            startIcon.setVisible(visible, false);
            updateDrawables();
        }
    }

    private void updateDrawables() {
        Drawable[] currentDrawables = getCompoundDrawables();
        Drawable start = (startIcon != null && startIcon.isVisible()) ? startIcon : null;
        Drawable end = clearTextIcon.isVisible() ? clearTextIcon : null;
        // Top and bottom drawables are kept; start and end are replaced by the visible icons or by
        // null.
        setCompoundDrawables(start, currentDrawables[1], end, currentDrawables[3]);
    }

    public void setStartIcon(IIcon icon) {
        // Uses the current text color as the icon color.
        setStartIcon(icon, getCurrentTextColor());
    }

    public void setStartIcon(IIcon icon, @ColorInt int color) {
        Drawable d = DrawableCompat.wrap(new IconicsDrawableBuilder(getContext(), icon)
                .sizePx(getResources().getDimensionPixelSize(R.dimen.curaTextEditIconSize))
                .color(color).build());
        d.setBounds(0, 0, d.getIntrinsicHeight(), d.getIntrinsicHeight());
        this.startIcon = d;
        updateDrawables();
    }

    public void setRequestClearValueListener(RequestClearValueListener requestClearValueListener) {
        this.requestClearValueListener = requestClearValueListener;
    }

    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener;
    }

    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        setClearIconVisibility();

        if (this.onFocusChangeListener != null) {
            this.onFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    private void setClearIconVisibility() {
        setClearIconVisible(shouldClearIconBeVisible());
    }

    private void setBackgroundVisibility() {
        if (this.readOnlyViewModel.isReadOnly()) {
            setBackgroundResource(android.R.color.transparent);
        } else {
            setBackground(defaultBackground);
        }
    }

    private boolean shouldClearIconBeVisible() {
        // Example: a writeable, enabled, focused field with text "abc" gives true. The same field
        // gives false after losing focus unless it is not focusable, and empty text always gives
        // false.
        return (!this.readOnlyViewModel.isReadOnly() && isEnabled() && getText().length() != 0 // Show clear text icon only when enabled
                && (hasFocus() || !isFocusable())); // Show clear text when view is focused or not focusable
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int x = (int) event.getX();
        // Same hit zone as the right-most icon-width strip inside the right padding. Events there
        // are consumed, and action happens only on release.
        if (clearTextIcon.isVisible() && (x > getWidth() - getPaddingRight() - clearTextIcon.getIntrinsicWidth())) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // A registered listener takes over clearing, so the text is not changed here.
                // Without one the text is emptied, which reruns onTextChanged and hides the icon.
                if (requestClearValueListener != null) {
                    requestClearValueListener.onRequestClearValue();
                } else {
                    setText("");
                }
            }
            return true;
        } else {
            return this.onTouchListener != null && this.onTouchListener.onTouch(v, event);
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (this.clearTextIcon == null || this.readOnlyViewModel == null) {
            // Called via super constructor
            return;
        }

        setClearIconVisibility();
        setBackgroundVisibility();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // setEnabled refreshes the drawable state, so this hook sees enable changes. The icon is
        // recomputed only on an actual transition.
        if (isEnabled() != wasEnabled) {
            wasEnabled = isEnabled();
            setClearIconVisibility();
        }
    }

    /**
     * Reacts to any property event by recomputing icon and background. As an inner class, it
     * updates the enclosing view.
     */
    private class ReadOnlyPropertyChangeListener implements PropertyChangeListener {
        private ReadOnlyViewModel readOnlyViewModel;

        private ReadOnlyPropertyChangeListener(ReadOnlyViewModel readOnlyViewModel) {
            this.readOnlyViewModel = readOnlyViewModel;
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            setClearIconVisibility();
            setBackgroundVisibility();
        }
    }
}
