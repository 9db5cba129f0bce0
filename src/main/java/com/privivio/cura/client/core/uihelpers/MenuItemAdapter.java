/*
 * Binds Android menu items to view models, so that each item's visibility, enablement, title or
 * icon colour follows its model. Each install method looks up the item, checks that it and the
 * model are present, and applies the model's current state at once. It then wraps a private
 * PropertyChangeListener that re-applies the state on every change. Most methods pass that
 * listener with its model to an AdapterViewAttachStateListener attached to the fragment's view, so
 * the fragment must already have a view. The network-connectivity icon method instead registers
 * its listeners on the model itself and returns them to the caller.
 */
package com.privivio.cura.client.core.uihelpers;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.AdapterViewAttachStateListener;
import com.privivio.cura.client.core.util.offline.AbstractOfflineIssueIconViewModel;
import com.privivio.cura.client.core.util.offline.OfflineIconPropertyChangeListeners;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Objects;

public class MenuItemAdapter {

    /**
     * Checks the menu item before the model, so a wrong id fails with "Menu item not found" even
     * when the model is also null.
     */
    public static void installVisibilityModel(Fragment fragment, Menu menu, int menuItemId, BooleanViewModel model) {
        final MenuItem menuItem = menu.findItem(menuItemId);
        Objects.requireNonNull(menuItem, "Menu item not found");
        Objects.requireNonNull(model, "Need a view model");

        // Applies the current value right away rather than waiting for the first change event. A
        // null value cannot be unboxed into setVisible's boolean and throws a
        // NullPointerException.
        updateVisibility(model.getValue(), menuItem);
        fragment.getView().addOnAttachStateChangeListener(new AdapterViewAttachStateListener(
                model,
                new MenuItemVisibilityPropertyChangeListener(menuItem, model)));
    }

    /**
     * No null check here: if findItem returns null, the overload below rejects it with "Menu item
     * not found".
     */
    public static void installVisibilityModel(Fragment fragment, Menu menu, int menuItemId, VisibilityAndEnablementViewModel model) {
        installVisibilityModel(fragment, menu.findItem(menuItemId), model);
    }

    public static void installVisibilityModel(Fragment fragment, MenuItem menuItem, VisibilityAndEnablementViewModel model) {
        Objects.requireNonNull(menuItem, "Menu item not found");
        Objects.requireNonNull(model, "Need a view model");

        updateVisibility(model, menuItem);
        fragment.getView().addOnAttachStateChangeListener(new AdapterViewAttachStateListener(
                model,
                new MenuItemVisibilityAndEnablementModelPropertyChangeListener(menuItem, model)));
    }

    /**
     * Always targets the fixed network-connectivity action-bar item, so that item must be in the
     * inflated menu.
     */
    public static OfflineIconPropertyChangeListeners installNetworkConnectivityProblemIconViewModel(Context context, Menu menu, AbstractOfflineIssueIconViewModel model) {
        int actionBarItemId = R.id.general_app_action_bar_network_connectivity_lost;
        final MenuItem menuItem = menu.findItem(actionBarItemId);
        Objects.requireNonNull(menuItem, "Menu item not found");
        Objects.requireNonNull(model, "Need a view model");

        // Sets the offline icon before the colour listener is built, because that listener's
        // constructor immediately casts the item's icon to ActionBarIcon to colour it.
        ActionBarIcon.setIconForContext(context, actionBarItemId, menu, CuraFont.Icon.Cura_font_Offline, ActionBarIcon.INFORMATION_ICON_COLOR);
        MenuItemVisibilityAndEnablementModelPropertyChangeListener visibilityPropertyChangeListener
                = new MenuItemVisibilityAndEnablementModelPropertyChangeListener(menuItem, model.getVisibilityModel());
        // A non-gone severity model selects IMPORTANT_ICON_COLOR; a gone one selects
        // INFORMATION_ICON_COLOR, the same colour the icon started with.
        MenuItemColorPropertyChangeListener menuItemColorPropertyChangeListener = new MenuItemColorPropertyChangeListener(menuItem, model.getSeverityViewModel(), ActionBarIcon.IMPORTANT_ICON_COLOR, ActionBarIcon.INFORMATION_ICON_COLOR);
        OfflineIconPropertyChangeListeners listeners = new OfflineIconPropertyChangeListeners(visibilityPropertyChangeListener, menuItemColorPropertyChangeListener);
        // These listeners are registered on the offline model itself rather than through the
        // fragment view, and the same bundle is returned to the caller.
        model.registerPropertyChangeListeners(listeners);

        // Returning true tells Android the click was consumed, so no further menu handling runs
        // for it.
        menuItem.setOnMenuItemClickListener(menuItem1 -> {
            model.showDetails();
            return true;
        });

        return listeners;
    }

    /**
     * Unlike the visibility installers, no explicit update happens here: the two listener
     * constructors below apply the initial state.
     */
    public static void installTextViewModel(Fragment fragment, Menu menu, int menuItemId, LabelWidgetViewModel model) {
        final MenuItem menuItem = menu.findItem(menuItemId);
        Objects.requireNonNull(menuItem, "Menu item not found");
        Objects.requireNonNull(model, "Need a view model");

        MenuItemTextPropertyChangeListener menuItemTextPropertyChangeListener = new MenuItemTextPropertyChangeListener(menuItem, model.getValueViewModel());
        MenuItemVisibilityAndEnablementModelPropertyChangeListener menuItemVisibilityPropertyChangeListener = new MenuItemVisibilityAndEnablementModelPropertyChangeListener(menuItem, model.getVisibilityAndEnablementViewModel());
        View view = fragment.getView();
        StringViewModel textModel = model.getValueViewModel();
        // The text model drives the title and the visibility model drives visibility. Both
        // constructors above have already applied the initial title and visibility.
        view.addOnAttachStateChangeListener(new AdapterViewAttachStateListener(textModel, Arrays.asList(menuItemTextPropertyChangeListener)));
        view.addOnAttachStateChangeListener(new AdapterViewAttachStateListener(model.getVisibilityAndEnablementViewModel(), menuItemVisibilityPropertyChangeListener));
    }

    /**
     * The Boolean is unboxed for setVisible, so a null model value throws a NullPointerException.
     */
    private static void updateVisibility(Boolean isVisible, MenuItem menuItem) {
        menuItem.setVisible(isVisible);
    }

    /**
     * The order of the checks sets precedence: gone or invisible hides the item whatever its
     * enablement, and in that case the enabled flag is left untouched. Otherwise a disabled model
     * shows the item greyed out, and an enabled one shows it usable. A model in none of these
     * states raises IllegalStateException.
     */
    private static void updateVisibility(VisibilityAndEnablementViewModel visibilityAndEnablementViewModel, MenuItem menuItem) {
        if (visibilityAndEnablementViewModel.isGone() || visibilityAndEnablementViewModel.isInvisible()) {
            menuItem.setVisible(false);
            return;
        }
        if (visibilityAndEnablementViewModel.isDisabled()) {
            menuItem.setVisible(true);
            menuItem.setEnabled(false);
            return;
        }
        if (visibilityAndEnablementViewModel.isEnabled()) {
            menuItem.setVisible(true);
            menuItem.setEnabled(true);
            return;
        }
        throw new IllegalStateException("Visibility model does not have a state");
    }

    /**
     * Holds the model rather than a value, so each change event re-reads the current value and
     * ignores the event's payload.
     */
    private static class MenuItemVisibilityPropertyChangeListener implements PropertyChangeListener {
        private final MenuItem menuItem;
        private final BooleanViewModel visibilityModel;

        public MenuItemVisibilityPropertyChangeListener(MenuItem menuItem, BooleanViewModel visibilityModel) {
            this.menuItem = menuItem;
            this.visibilityModel = visibilityModel;
            updateVisibility(visibilityModel.getValue(), menuItem);
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            updateVisibility(visibilityModel.getValue(), menuItem);
        }
    }

    /**
     * Applies the state in its constructor, so creating this listener already updates the item,
     * even before it is registered anywhere.
     */
    private static class MenuItemVisibilityAndEnablementModelPropertyChangeListener implements PropertyChangeListener {
        private final MenuItem menuItem;
        private final VisibilityAndEnablementViewModel visibilityModel;

        public MenuItemVisibilityAndEnablementModelPropertyChangeListener(MenuItem menuItem, VisibilityAndEnablementViewModel visibilityModel) {
            this.menuItem = menuItem;
            this.visibilityModel = visibilityModel;
            updateVisibility(visibilityModel, menuItem);
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            updateVisibility(visibilityModel, menuItem);
        }
    }

    /**
     * Copies the string model's value into the item's title, once at construction and again on
     * each change; the event's own new value is not used.
     */
    private static class MenuItemTextPropertyChangeListener implements PropertyChangeListener {

        private final MenuItem menuItem;
        private final StringViewModel stringViewModel;

        public MenuItemTextPropertyChangeListener(MenuItem menuItem, StringViewModel stringViewModel) {
            this.menuItem = menuItem;
            this.stringViewModel = stringViewModel;
            menuItem.setTitle(stringViewModel.getValue());
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            menuItem.setTitle(stringViewModel.getValue());
        }
    }

    /**
     * The two colours are colour resource ids handed to setColorRes, not resolved colour ints.
     */
    private static class MenuItemColorPropertyChangeListener implements PropertyChangeListener {
        private final MenuItem menuItem;
        private final VisibilityAndEnablementViewModel severityViewModel;
        private final int importantIconColor;
        private final int defaultIconColor;

        public MenuItemColorPropertyChangeListener(MenuItem menuItem, VisibilityAndEnablementViewModel severityViewModel, int importantIconColor, int defaultIconColor) {
            this.menuItem = menuItem;
            this.severityViewModel = severityViewModel;
            this.importantIconColor = importantIconColor;
            this.defaultIconColor = defaultIconColor;
            updateColor();
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            updateColor();
        }

        /**
         * The cast assumes the item's icon is an ActionBarIcon; any other drawable throws
         * ClassCastException. Only the gone state counts as "no issue": invisible, disabled and
         * enabled all give the important colour.
         */
        private void updateColor() {
            ActionBarIcon icon = (ActionBarIcon) menuItem.getIcon();
            if (severityViewModel.isGone()) {
                IconicsConvertersKt.setColorRes(icon, defaultIconColor);
            } else {
                IconicsConvertersKt.setColorRes(icon, importantIconColor);
            }
        }
    }
}
