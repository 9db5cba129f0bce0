/*
 * Builds the background tint list for EditText fields from the current theme and caches one
 * manager per Context. get looks the context up in a weak map and creates an instance on first
 * use. setTintOnEdittext builds a fresh ColorStateList on each call and applies it through
 * ViewCompat. The static helpers resolve theme color attributes and derive a disabled color either
 * from a stateful list or by scaling alpha with the theme's disabledAlpha.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import com.privivio.cura.client.androidcore.R;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Supplies the background tint used by CuraEditText, one instance per context.
 */
public class CuraTintManager {

    /**
     * The context is held weakly because WeakHashMap keeps its values strongly; a value holding
     * its own key strongly would keep the entry, and with it the context, alive.
     */
    private WeakReference<Context> context;
    private static final WeakHashMap<Context, CuraTintManager> INSTANCE_CACHE = new WeakHashMap<>();

    private CuraTintManager(Context ctx) {
        this.context = new WeakReference<>(ctx);
    }

    public static CuraTintManager get(Context context) {
        CuraTintManager instance = INSTANCE_CACHE.get(context);
        if(instance == null) {
            instance = new CuraTintManager(context);
            INSTANCE_CACHE.put(context, instance);
        }
        return instance;
    }

    public void setTintOnEdittext(EditText editText) {
        ViewCompat.setBackgroundTintList(editText, createEditTextColorStateList());
    }

    public ColorStateList createEditTextColorStateList() {
        // ColorStateList picks the first entry whose state set matches, so the order sets the
        // priority. Disabled comes first, then selected (used for errors), then neither pressed
        // nor focused, and the empty set last as the catch-all. An enabled field that is focused
        // or pressed therefore gets colorControlActivated.
        int[][] states = new int[4][];
        int[] colors = new int[4];
        int i = 0;
        Context context = this.context.get();

        if(context != null) {
            int colorControlNormal = getThemeAttrColor(context, R.attr.colorControlNormal);
            int colorControlActivated = getThemeAttrColor(context, R.attr.colorControlActivated);

            // Disabled state
            states[i] = DISABLED_STATE_SET;
            colors[i] = getDisabledThemeAttrColor(context, R.attr.colorControlNormal);
            i++;

            // Error State
            states[i] = EDITTEXT_ERROR_STATE_SET;
            colors[i] = ContextCompat.getColor(context, R.color.curaErrorColor); // taken from resources, not from the theme
            i++;

            states[i] = NOT_PRESSED_OR_FOCUSED_STATE_SET;
            colors[i] = colorControlNormal;
            i++;

            // Default enabled state
            states[i] = EMPTY_STATE_SET;
            colors[i] = colorControlActivated;
            i++;
        }
        return new ColorStateList(states, colors);
    }


    static final int[] DISABLED_STATE_SET = new int[] {-android.R.attr.state_enabled};
    static final int[] EDITTEXT_ERROR_STATE_SET = new int[] {android.R.attr.state_selected};
    static final int[] NOT_PRESSED_OR_FOCUSED_STATE_SET = new int[] {-android.R.attr.state_pressed, -android.R.attr.state_focused};
    static final int[] EMPTY_STATE_SET = new int[0];

    private static final ThreadLocal<TypedValue> TL_TYPED_VALUE = new ThreadLocal<TypedValue>();
    private static final int[] TEMP_ARRAY = new int[1];

    public static int getThemeAttrColor(Context context, int attr) {
        // TEMP_ARRAY is reused for each lookup instead of allocating a new array. getColor falls
        // back to 0, which is fully transparent, when the attribute does not resolve.
        TEMP_ARRAY[0] = attr;
        TypedArray a = context.obtainStyledAttributes(null, TEMP_ARRAY);
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    public static ColorStateList getThemeAttrColorStateList(Context context, int attr) {
        TEMP_ARRAY[0] = attr;
        TypedArray a = context.obtainStyledAttributes(null, TEMP_ARRAY);
        try {
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }

    public static int getDisabledThemeAttrColor(Context context, int attr) {
        ColorStateList csl = getThemeAttrColorStateList(context, attr);
        if (csl != null && csl.isStateful()) {
            // A stateful list provides its own color for the disabled state
            return csl.getColorForState(DISABLED_STATE_SET, csl.getDefaultColor());
        }

        // Otherwise modulate the plain color with the theme's disabled alpha
        TypedValue tv = getTypedValue();
        // Resolves the theme's disabledAlpha into the TypedValue reused by this thread.
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, tv, true);
        float disabledAlpha = tv.getFloat();
        return getThemeAttrColor(context, attr, disabledAlpha);
    }

    private static TypedValue getTypedValue() {
        // Each thread gets its own TypedValue, created on first use and reused afterwards, since
        // resolveAttribute overwrites it on every call.
        TypedValue tv = TL_TYPED_VALUE.get();
        if (tv == null) {
            tv = new TypedValue();
            TL_TYPED_VALUE.set(tv);
        }
        return tv;
    }

    static int getThemeAttrColor(Context context, int attr, float alpha) {
        final int color = getThemeAttrColor(context, attr);
        final int originalAlpha = Color.alpha(color);
        // Scales the color's existing alpha rather than replacing it; for example, alpha 255 with
        // disabledAlpha 0.5 gives round(127.5) = 128, and alpha 128 gives 64.
        return ColorUtils.setAlphaComponent(color, Math.round(originalAlpha * alpha));
    }

}
