/*
 * Gives a TabLayout tab a custom view made of an icon and a text badge, whose text comes from a
 * label view model and whose background is a red drawable. setIconAndAddBadge inflates the tab
 * layout, fills in the icon and badge, and replaces the tab's view, while BadgeDrawableBuilder
 * supplies the badge background.
 */
package com.privivio.cura.client.core.uihelpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class TabNotificationHelper {

    public static void setIconAndAddBadge(final TabLayout tabLayout, TabLayout.Tab tab, Drawable icon, LabelWidgetViewModel setup) {
        LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
        // Inflated with the TabLayout as parent for layout params but not attached, since
        // setCustomView places it on the tab.
        FrameLayout tabView = (FrameLayout) inflater.inflate(R.layout.tab, tabLayout, false);

        TextView badge = tabView.findViewById(R.id.tab_badge);
        ImageView tabIcon = tabView.findViewById(R.id.tab_badge_icon);
        tabIcon.setImageDrawable(icon);

        // A new drawable is built on each call, so badges on different tabs do not share one
        // StateListDrawable.
        Drawable badgeDrawable = new BadgeDrawableBuilder().build(tabLayout.getContext());

        badge.setBackground(badgeDrawable);

        TextViewAdapter.installViewModel(badge, setup);

        tab.setCustomView(tabView);
    }

    /**
     * Builder for the red badge drawable
     */
    private static class BadgeDrawableBuilder {
        public StateListDrawable build(Context ctx) {
            final StateListDrawable badge = new StateListDrawable();

            // Get default badge drawable (as outlined in the tab_badge.xml)
            GradientDrawable shape = (GradientDrawable) ContextCompat.getDrawable(ctx, R.drawable.tab_badge);
            // Copy used for the pressed state
            GradientDrawable disabledStateShape = (GradientDrawable) shape.getConstantState().newDrawable().mutate();

            // Set color to red
            shape.setColor(ContextCompat.getColor(ctx, R.color.curaImportantRed));
            // Both states get the same red, so the badge looks unchanged when the tab is pressed.
            disabledStateShape.setColor(ContextCompat.getColor(ctx, R.color.curaImportantRed));

            // Register state set
            badge.addState(new int[]{android.R.attr.state_pressed}, disabledStateShape);
            // StateListDrawable uses the first state set that matches, and the wildcard matches
            // every state, so it must be added after the pressed entry.
            badge.addState(StateSet.WILD_CARD, shape);
            return badge;
        }
    }

}
