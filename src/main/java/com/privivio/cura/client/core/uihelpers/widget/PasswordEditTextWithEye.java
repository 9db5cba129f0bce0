/*
 * Places an eye icon as the right compound drawable of a password EditText. The view installs
 * itself as its own touch and focus listener through super. It also overrides the public setters
 * to store callers' listeners in fields, so those run after its focus handling and only for
 * touches it does not consume. The eye is shown while a focusable field has focus, or from the
 * start when the field is not focusable. The drawable's own visible flag decides both whether it
 * is drawn and whether a touch hits it.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.graphics.drawable.DrawableCompat;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.iconics.IconicsDrawableBuilder;

/**
 * Password field with an eye icon on the right; touching the icon shows the password as text
 * until the touch ends.
 */
public class PasswordEditTextWithEye extends AppCompatEditText implements View.OnTouchListener, View.OnFocusChangeListener {
    /**
     * Created once in init, and its visible flag is the only record of whether the eye is shown.
     */
    private Drawable viewPasswordIcon;
    /**
     * Holds the caller's listener, because the overridden setters no longer hand listeners to the
     * view.
     */
    private OnFocusChangeListener onFocusChangeListener;
    private OnTouchListener onTouchListener;

    public PasswordEditTextWithEye(Context context) {
        super(context);
        init();
    }

    public PasswordEditTextWithEye(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordEditTextWithEye(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // In the layout editor the icon stays null and no listeners are installed.
        if (isInEditMode()) {
            //Skip setup in the layout editor
            return;
        }
        createClearIcon();
        // if there is no Focus show icon right away
        setViewPasswordVisible(!isFocusable());
        //So we can catch the touch events and check for button
        super.setOnTouchListener(this);
        // These go through super, because this class's own setter would only store the listener in
        // a field.
        super.setOnFocusChangeListener(this);
    }

    private void setViewPasswordVisible(boolean showIcon) {
        // The false argument means the drawable's animation is not restarted; updateDrawables then
        // reads the visible flag just set.
        viewPasswordIcon.setVisible(showIcon, false);
        updateDrawables();
    }

    private void updateDrawables() {
        // Show the eye icon on the right only while it is visible,
        // keeping the top and bottom drawables
        Drawable[] compoundDrawables = getCompoundDrawables();
        // Index 1 is the top drawable and index 3 the bottom one. Both are kept while the left
        // slot is cleared.
        Drawable originalDrawableTop = compoundDrawables[1];

        Drawable eyeIcon = viewPasswordIcon != null && viewPasswordIcon.isVisible() ? viewPasswordIcon : null;
        // setCompoundDrawables draws with the drawable's current bounds, which createClearIcon
        // sets before the icon is first shown.
        setCompoundDrawables(null, originalDrawableTop, eyeIcon, compoundDrawables[3]);
    }

    private void createClearIcon() {
        int iconPadding = getResources().getDimensionPixelSize(R.dimen.curaAutocompleteTextSearchIconPadding);
        Drawable temp = new IconicsDrawableBuilder(getContext(), CommunityMaterial.Icon.cmd_eye)
                .sizePx(getResources().getDimensionPixelSize(R.dimen.curaPasswordEyeIconSize))
                .color(getCurrentTextColor())
                .paddingPx(iconPadding)
                .build();
        // Wrapped with DrawableCompat so the drawable can be tinted on older platform versions
        // too.
        temp = DrawableCompat.wrap(temp);

        // Explicit bounds are needed because setCompoundDrawables does not size the drawable
        // itself.
        temp.setBounds(0, 0, temp.getIntrinsicWidth(), temp.getIntrinsicHeight());
        viewPasswordIcon = temp;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus on a focusable field shows the eye and losing it hides it. The caller's
        // listener is called afterwards with the same arguments.
        setViewPasswordVisible(v.isFocusable() && hasFocus);
        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    private boolean isPasswordVisible() {
        // Any transformation other than a PasswordTransformationMethod, including null, counts as
        // visible text.
        return !(getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        final int x = (int) e.getX();

        // Checked first, so an up or cancel after unmasking hides the text again and consumes the
        // event wherever the finger is.
        if (isTouchInactive(e) && isPasswordVisible()) {
            //Hide the password again when the touch ends
            hidePasswordText();
            return true;
        }

        if (isTouchOnPasswordEye(x) && !isPasswordVisible()) {
            showPasswordAsText();
            return true;
        }

        // Unhandled events go to the caller's listener. Without one, false lets the EditText
        // handle the touch normally.
        return onTouchListener != null && onTouchListener.onTouch(view, e);
    }

    private boolean isTouchInactive(MotionEvent e) {
        return e.getAction() != MotionEvent.ACTION_DOWN && e.getAction() != MotionEvent.ACTION_MOVE;
    }

    private void hidePasswordText() {
        // The selection end is saved and restored around the transformation change so the cursor
        // stays where it was.
        int selection = getSelectionEnd();
        setTransformationMethod(new PasswordTransformationMethod());
        setSelection(selection);
    }

    private void showPasswordAsText() {
        int selection = getSelectionEnd();
        setTransformationMethod(null);
        setSelection(selection);
    }

    private boolean isTouchOnPasswordEye(int x) {
        // The hit area is the strip left of the right padding, one icon wide. For example, width
        // 400, padding 10 and icon 48 make any x above 342 count as the eye.
        return viewPasswordIcon.isVisible() && x > getWidth() - getPaddingRight() - viewPasswordIcon.getIntrinsicWidth();
    }
}
