/*
 * Wires a help-on-demand view model to a question-mark icon, shown either as an image button
 * inside a view or as an action bar menu item. The view overloads bind visibility and enablement
 * to the button and pass the icon, a fixed color and the button view model to
 * IconicsImageViewAdapter, returning its Uninstaller. One of them first writes the given title
 * into the view model's model. The menu overload inflates the help menu, takes the title from a
 * string resource, binds visibility, sets the icon and sends clicks to the button view model.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;

public class HelpOnDemandAdapter {

    /**
     * A color resource id, not a resolved color value.
     */
    private static final int CURA_HELP_ICON_COLOR = R.color.curaTextColorPrimary;

    /**
     * Sets the title on the view model's model before binding, then installs the view's visibility
     * and the colored question-mark icon.
     */
    public static Uninstaller installHelpIcon(View view, int imageButtonId, String title, HelpOnDemandWidgetViewModel viewModel) {
        viewModel.getModel().setTitle(title);
        VisibilityAdapter.installViewModel(view, imageButtonId, viewModel.getVisibilityAndEnablementViewModel());
        return IconicsImageViewAdapter.installColoredIcon(view, imageButtonId, CuraFont.Icon.Cura_font_questionmark_on, CURA_HELP_ICON_COLOR,
                viewModel.getButtonViewModel());
    }

    //Used for actionbar icons.
    public static void installHelpIcon(MenuInflater menuInflater, Fragment fragment, Menu menu, int titleResourceId,
                                       HelpOnDemandWidgetViewModel viewModel) {
        // Inflating first puts the help_icon item into the menu, which the visibility binding, the
        // icon and findItem below all look up.
        menuInflater.inflate(R.menu.help_menu, menu);
        viewModel.getModel().setTitle(fragment.getString(titleResourceId));
        MenuItemAdapter.installVisibilityModel(fragment, menu, R.id.help_icon,
                viewModel.getVisibilityAndEnablementViewModel());
        ActionBarIcon.setIcon(fragment, R.id.help_icon, menu, CuraFont.Icon.Cura_font_questionmark_on);
        // Returning true marks the click as consumed, so the menu does not dispatch it further.
        menu.findItem(R.id.help_icon).setOnMenuItemClickListener(item -> {
            viewModel.getButtonViewModel().click();
            return true;
        });
    }

    /**
     * Unlike the first overload, leaves the model's title untouched; it passes the same color
     * resource directly instead of through the constant.
     */
    public static Uninstaller installHelpIcon(View view, int imageButtonId,
                                              HelpOnDemandWidgetViewModel helpOnDemandWidgetViewModel) {
        VisibilityAdapter.installViewModel(view, imageButtonId, helpOnDemandWidgetViewModel.getVisibilityAndEnablementViewModel());
        return IconicsImageViewAdapter.installColoredIcon(view, imageButtonId, CuraFont.Icon.Cura_font_questionmark_on,
                R.color.curaTextColorPrimary, helpOnDemandWidgetViewModel.getButtonViewModel());
    }
}
