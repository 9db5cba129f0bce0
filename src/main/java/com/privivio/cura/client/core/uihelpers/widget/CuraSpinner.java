/*
 * Spinner that swaps its background for a transparent one while disabled and restores the saved
 * background when it is enabled again.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class CuraSpinner extends AppCompatSpinner {

    private Drawable enabledBackground;

    public CuraSpinner(Context context) {
        super(context);
    }

    public CuraSpinner(Context context, int mode) {
        super(context, mode);
    }

    public CuraSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CuraSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CuraSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
    }

    public CuraSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode, Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, mode, popupTheme);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // These checks run before super.setEnabled, so isEnabled still reports the old state and
        // only real transitions act. A repeated setEnabled(false) therefore cannot overwrite the
        // saved background with the transparent one.
        if(!enabled && isEnabled()) {
            enabledBackground = getBackground();
            setBackground(new ColorDrawable(Color.TRANSPARENT));
        } else if(enabled && !isEnabled()){
            // If no background was ever saved through this method, enabling leaves the current
            // background unchanged.
            if (enabledBackground != null) {
                setBackground(enabledBackground);
            }
        }

        super.setEnabled(enabled);
    }
}
