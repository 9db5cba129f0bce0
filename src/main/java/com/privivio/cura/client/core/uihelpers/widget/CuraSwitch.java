/*
 * Switch with a layered thumb, a custom track and no on/off text. The thumb is a thumb drawable
 * under a white icon, a check when checked and an arrow otherwise. On each layout it widens the
 * switch to fill its parent by writing SwitchCompat's private mSwitchWidth field through
 * reflection, a field that init looks up once per instance.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.iconics.IconicsDrawableBuilder;

import java.lang.reflect.Field;

public class CuraSwitch extends SwitchCompat {

    private Field switchWidth;

    public CuraSwitch(Context context) {
        super(context);
        init();
    }

    public CuraSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CuraSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        try {
            // If SwitchCompat has no such field, construction fails with IllegalStateException.
            switchWidth = SwitchCompat.class.getDeclaredField("mSwitchWidth");
            switchWidth.setAccessible(true);
        } catch (NoSuchFieldException  e) {
            throw new IllegalStateException("Could not find field ", e);
        }

        Drawable arrow = new IconicsDrawableBuilder(getContext(), CommunityMaterial.Icon.cmd_arrow_right).color(Color.WHITE).paddingDp(15).build();
        Drawable checked = new IconicsDrawableBuilder(getContext(), CommunityMaterial.Icon.cmd_check).paddingDp(15).color(Color.WHITE).build();
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, checked);
        // StateListDrawable uses the first entry that matches, so the checked entry must come
        // first; the empty set matches every state and supplies the arrow as the fallback.
        stateListDrawable.addState(new int[]{}, arrow);

        // The second layer draws over the first, so the icon sits on top of the thumb background.
        LayerDrawable drawable = new LayerDrawable(new Drawable[]{ContextCompat.getDrawable(getContext(), R.drawable.cura_delivery_thumb), stateListDrawable});

        setTextOff("");
        setTextOn("");
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.curaSectionLightBackground));
        setThumbDrawable(drawable);
        setTrackDrawable(ContextCompat.getDrawable(getContext(), R.drawable.cura_delivery_track));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if(getParent() instanceof ViewGroup) {
            try {
                // Width is the parent's width minus this view's own start and end padding; for
                // example, a 400 px parent with 16 px padding on each side gives 368 px.
                int parentWidth = ((ViewGroup)getParent()).getWidth() - getPaddingStart() - getPaddingEnd();
                switchWidth.set(this, parentWidth);
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException("Could not change field", ex);
            }

        }
        // The field is written before delegating, so the superclass layout in this pass works with
        // the new width.
        super.onLayout(changed, left, top, right, bottom);
    }

}
