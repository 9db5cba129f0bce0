/*
 * Turns a menu item's action view into a clickable icon with a numeric badge. It sets the icon
 * drawable and badge background, binds clicks and optional enablement to the button model, and
 * shows the integer model's value as the badge text.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.EnablementAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;

public class MenuNotificationHelper {

    public static void setIconAndAddBadge(MenuItem menuItem, Drawable drawable, ButtonViewModel buttonModel, IntegerValueWidgetViewModel intVM) {
        // The action view must be a FrameLayout holding views with the menu_badge and
        // menu_badge_icon ids; otherwise the cast fails or a lookup yields null.
        FrameLayout menuNotificationBarItem = (FrameLayout) menuItem.getActionView();
        TextView unreadNotificationBadge = menuNotificationBarItem.findViewById(R.id.menu_badge);
        ImageView menuIcon = menuNotificationBarItem.findViewById(R.id.menu_badge_icon);

        menuIcon.setImageDrawable(drawable);
        // The badge drawable is loaded from the activity that ActivityBase reports as current at
        // call time.
        unreadNotificationBadge.setBackground(ActivityBase.getCurrentActivity().getDrawable(R.drawable.tab_badge));

        ViewClickAdapter.installViewModel(menuNotificationBarItem, buttonModel);
        if (buttonModel.hasVisibilityAndEnablementViewModel()) {
            EnablementAdapter.installViewModel(menuNotificationBarItem, buttonModel.getVisibilityAndEnablementViewModel());
        }

        TextViewAdapter.installViewModel(unreadNotificationBadge, intVM);
        menuItem.setActionView(menuNotificationBarItem);
    }
}
