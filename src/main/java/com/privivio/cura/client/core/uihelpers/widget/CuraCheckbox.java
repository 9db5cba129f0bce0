/*
 * Compound view that inflates a layout holding a CheckBox and a mandatory-marker TextView into
 * itself and exposes both through getters. Every constructor funnels into init, which copies the
 * android:text attribute onto the inner CheckBox so that layouts can set the label directly on
 * this wrapper.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privivio.cura.client.androidcore.R;

public class CuraCheckbox extends LinearLayout {

    private CheckBox checkBox;
    private TextView mandatoryMarker;

    public CuraCheckbox(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public CuraCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public CuraCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public CuraCheckbox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, R.layout.cura_checkbox, this);
        checkBox = findViewById(R.id.checkbox_checkbox);
        mandatoryMarker = findViewById(R.id.checkbox_mandatory_marker);

        // Resolves the styleable against attrs plus the default style attribute and resource, so
        // text given through a style applies as well; the TypedArray is recycled in finally even
        // if reading fails.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CuraCheckbox,
                defStyleAttr, defStyleRes);

        try {
            checkBox.setText(a.getString(R.styleable.CuraCheckbox_android_text));
        } finally {
            a.recycle();
        }
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public TextView getMandatoryMarker() {
        return mandatoryMarker;
    }

}
