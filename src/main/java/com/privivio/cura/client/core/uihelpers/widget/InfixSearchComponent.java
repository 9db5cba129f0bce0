/*
 * A FrameLayout that inflates the item_infix_search layout into itself. It reads the hint and the
 * mandatory flag from FloatingLabelLayout attributes onto the contained label view, and the
 * setters later update that same label.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcore.R;

/**
 * Wrapper around an infix search field to support a label
 */
public class InfixSearchComponent extends FrameLayout {

    /**
     * Found in the inflated layout during init, which every constructor calls, so the setters can
     * rely on it.
     */
    private FloatingLabelView labelView;

    public InfixSearchComponent(Context context) {
        super(context);
        init(context, null);
    }

    public InfixSearchComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public InfixSearchComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public InfixSearchComponent(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching so it can be added explicitly below with match-parent width
        // and height.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_infix_search, this, false);

        labelView = root.findViewById(R.id.item_infix_search_label);

        // Attrs is null for the one-argument constructor; then no hint is set and mandatory
        // defaults to false.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FloatingLabelLayout);
        try {
            labelView.setHint(a.getString(R.styleable.FloatingLabelLayout_android_hint));
            labelView.setMandatory(a.getBoolean(R.styleable.FloatingLabelLayout_floatLabelMandatory, false));

            addView(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } finally {
            // Recycled in finally so the typed array is released even if setup throws.
            a.recycle();
        }
    }

    public void setMandatory(boolean mandatory) {
        labelView.setMandatory(mandatory);
    }


    public void setHint(String string) {
        labelView.setHint(string);
    }

}
