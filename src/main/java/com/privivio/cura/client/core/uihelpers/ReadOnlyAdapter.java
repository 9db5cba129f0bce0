/*
 * Turns a read-only flag into the UI state of views and menu items: visibility, enablement, menu
 * titles and icons, and background colours. Most methods build a fresh
 * VisibilityAndEnablementViewModel derived from the read-only model, set it from the current
 * read-only state, and add a listener that recomputes it on every change. They then hand it to
 * VisibilityAdapter or EnablementAdapter, or return it for the caller to bind. The menu-item
 * methods instead apply state to the MenuItem or ActionBarIcon directly. They also pass their
 * listener to an AdapterViewAttachStateListener on the fragment's view.
 */
package com.privivio.cura.client.core.uihelpers;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.IIcon;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.AdapterViewAttachStateListener;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.beans.PropertyChangeListener;

public class ReadOnlyAdapter {

    /**
     * Shows exactly one of two sibling views. For example, when isReadOnly() is true the read-only
     * view becomes visible and enabled and the writeable view becomes gone; when it is false the
     * roles swap.
     */
    public static void installViewChange(View view, int writeableViewId, int readOnlyViewId, ReadOnlyViewModel readOnlyViewModel) {
        VisibilityAndEnablementViewModel showWhenReadOnly = new VisibilityAndEnablementViewModel();
        VisibilityAndEnablementViewModel showWhenWriteable = new VisibilityAndEnablementViewModel();
        // The derived models are set before the adapters are installed, so the views get their
        // correct initial visibility and do not depend on a first change event.
        setVisibilityState(readOnlyViewModel, showWhenReadOnly, showWhenWriteable);
        readOnlyViewModel.addPropertyChangeListener(event -> setVisibilityState(readOnlyViewModel, showWhenReadOnly, showWhenWriteable));

        VisibilityAdapter.installViewModel(view, readOnlyViewId, showWhenReadOnly);
        VisibilityAdapter.installViewModel(view, writeableViewId, showWhenWriteable);
    }

    /**
     * Both models are always written together, so the two views never show at the same time.
     */
    private static void setVisibilityState(ReadOnlyViewModel readOnlyViewModel, VisibilityAndEnablementViewModel showWhenReadOnly, VisibilityAndEnablementViewModel showWhenWriteable) {
        if (readOnlyViewModel.isReadOnly()) {
            showWhenReadOnly.setVisibleAndEnabled();
            showWhenWriteable.setGone();
        } else {
            showWhenReadOnly.setGone();
            showWhenWriteable.setVisibleAndEnabled();
        }
    }

    public static void installHidingWhenReadOnly(View view, int id, ReadOnlyViewModel readOnlyViewModel) {
        // findViewById can return null; the null is passed on unchanged to the overload below.
        installHidingWhenReadOnly(view.findViewById(id), readOnlyViewModel);
    }

    /**
     * Keeps the view removed (gone) while read-only and shows it when writeable.
     */
    public static void installHidingWhenReadOnly(View view, ReadOnlyViewModel readOnlyViewModel) {
        VisibilityAndEnablementViewModel showWhenWriteable = new VisibilityAndEnablementViewModel();

        readOnlyViewModel.addPropertyChangeListener(event -> setVisibilityState(readOnlyViewModel, showWhenWriteable));
        setVisibilityState(readOnlyViewModel, showWhenWriteable);

        // The model is already set before it is installed, so the view starts in the right state.
        VisibilityAdapter.installViewModel(view, showWhenWriteable);
    }

    /**
     * Uses the invisible state instead of gone; in Android an invisible view still takes up layout
     * space.
     */
    public static void installInvisibleWhenReadOnly(View view, ReadOnlyViewModel readOnlyViewModel) {
        VisibilityAndEnablementViewModel showWhenWriteable = new VisibilityAndEnablementViewModel();

        readOnlyViewModel.addPropertyChangeListener(event -> setInvisibilityState(readOnlyViewModel, showWhenWriteable));
        setInvisibilityState(readOnlyViewModel, showWhenWriteable);

        VisibilityAdapter.installViewModel(view, showWhenWriteable);
    }

    /**
     * Builds the same derived model as installInvisibleWhenReadOnly but does not bind it to a
     * view; the caller binds it. It stays subscribed to the read-only model.
     */
    public static VisibilityAndEnablementViewModel getInvisibilityModel(ReadOnlyViewModel readOnlyViewModel) {
        VisibilityAndEnablementViewModel showWhenWriteable = new VisibilityAndEnablementViewModel();

        readOnlyViewModel.addPropertyChangeListener(event -> setInvisibilityState(readOnlyViewModel, showWhenWriteable));
        setInvisibilityState(readOnlyViewModel, showWhenWriteable);

        return showWhenWriteable;
    }

    private static void setVisibilityState(ReadOnlyViewModel readOnlyViewModel, VisibilityAndEnablementViewModel showWhenWriteable) {
        // The read-only flag is passed straight in as the gone flag, so read-only true asks for
        // gone and false asks for not gone.
        showWhenWriteable.setGone(readOnlyViewModel.isReadOnly());
    }

    private static void setInvisibilityState(ReadOnlyViewModel readOnlyViewModel, VisibilityAndEnablementViewModel showWhenWriteable) {
        if (readOnlyViewModel.isReadOnly()) {
            showWhenWriteable.setInvisible();
        } else {
            showWhenWriteable.setVisibleAndEnabled();
        }
    }

    /**
     * The view stays visible in both states and is only disabled while read-only.
     */
    public static void installDisablingWhenReadOnly(View view, ReadOnlyViewModel readOnlyViewModel) {
        VisibilityAndEnablementViewModel enableWhenWriteable = new VisibilityAndEnablementViewModel();

        readOnlyViewModel.addPropertyChangeListener(event -> setEnablementState(readOnlyViewModel, enableWhenWriteable));
        setEnablementState(readOnlyViewModel, enableWhenWriteable);

        EnablementAdapter.installViewModel(view, enableWhenWriteable);
    }

    /**
     * Returns a model that is visible in both states, disabled while read-only and enabled while
     * writeable, for the caller to bind.
     */
    public static VisibilityAndEnablementViewModel getEnablementModel(ReadOnlyViewModel readOnlyViewModel) {
        VisibilityAndEnablementViewModel disableWhenReadOnly = new VisibilityAndEnablementViewModel();
        readOnlyViewModel.addPropertyChangeListener(event -> setEnablementState(readOnlyViewModel, disableWhenReadOnly));
        setEnablementState(readOnlyViewModel, disableWhenReadOnly);
        return disableWhenReadOnly;
    }

    public static void installDisablingWhenReadOnly(View view, int id, ReadOnlyViewModel readOnlyViewModel) {
        installDisablingWhenReadOnly(view.findViewById(id), readOnlyViewModel);
    }

    private static void setEnablementState(ReadOnlyViewModel readOnlyViewModel, VisibilityAndEnablementViewModel enableWhenWriteable) {
        if (readOnlyViewModel.isReadOnly()) {
            enableWhenWriteable.setVisibleAndDisabled();
        } else {
            enableWhenWriteable.setVisibleAndEnabled();
        }
    }

    public static void installDisablingMenuIcon(Fragment fragment, ActionBarIcon actionBarIcon, MenuItem item, ReadOnlyViewModel readOnlyViewModel) {
        VisibilityAndEnablementViewModel enableWhenWriteable = new VisibilityAndEnablementViewModel();

        PropertyChangeListener listener = event -> setEnablementState(readOnlyViewModel, enableWhenWriteable);
        readOnlyViewModel.addPropertyChangeListener(listener);
        fragment.getView().addOnAttachStateChangeListener(new AdapterViewAttachStateListener(readOnlyViewModel, listener));
    }

    public static void installChangingMenuIcon(Fragment fragment, ActionBarIcon actionBarIcon, MenuItem item, IIcon readOnlyIcon, IIcon writeableIcon, ReadOnlyViewModel readOnlyViewModel) {
        // Applies the current state once before subscribing, so the title and icon are correct
        // before the first change.
        setVisibilityState(readOnlyViewModel.isReadOnly(), item, actionBarIcon, readOnlyIcon, writeableIcon);

        PropertyChangeListener listener = event -> setVisibilityState(readOnlyViewModel.isReadOnly(), item, actionBarIcon, readOnlyIcon, writeableIcon);
        readOnlyViewModel.addPropertyChangeListener(listener);
        fragment.getView().addOnAttachStateChangeListener(new AdapterViewAttachStateListener(readOnlyViewModel, listener));
    }

    /**
     * Treats the model's disabled state as read-only, so isDisabled() true shows the read-only
     * icon and the edit title.
     */
    public static void installChangingMenuIcon(Fragment fragment, ActionBarIcon actionBarIcon, MenuItem item, IIcon readOnlyIcon, IIcon writeableIcon, VisibilityAndEnablementViewModel readOnlyViewModel) {
        setVisibilityState(readOnlyViewModel.isDisabled(), item, actionBarIcon, readOnlyIcon, writeableIcon);

        PropertyChangeListener listener = event -> setVisibilityState(readOnlyViewModel.isDisabled(), item, actionBarIcon, readOnlyIcon, writeableIcon);
        readOnlyViewModel.addPropertyChangeListener(listener);
        fragment.getView().addOnAttachStateChangeListener(new AdapterViewAttachStateListener(readOnlyViewModel, listener));
    }

    /**
     * A read-only screen offers "edit", with the readOnlyIcon; a writeable screen offers "save",
     * with the writeableIcon.
     */
    private static void setVisibilityState(boolean readOnly, MenuItem item, ActionBarIcon actionBarIcon, IIcon readOnlyIcon, IIcon writeableIcon) {
        if (readOnly) {
            setTitle(item, R.string.edit_action);
            actionBarIcon.setIcon(readOnlyIcon);
        } else {
            setTitle(item, R.string.save_action);
            actionBarIcon.setIcon(writeableIcon);
        }
    }

    private static void setTitle(MenuItem item, int resId) {
        // A null menu item skips only the title; the icon is still updated.
        if (item != null) {
            item.setTitle(resId);
        }
    }

    /**
     * The two colours are colour resource ids, resolved with the view's context each time the
     * state changes.
     */
    public static void installBackgroundColorChange(View view, ReadOnlyViewModel viewModel, int readOnlyBackgroundColor, int readWriteBackgroundColor) {
        viewModel.addPropertyChangeListener(event -> setBackgroundColor(view, viewModel.isReadOnly(), readOnlyBackgroundColor, readWriteBackgroundColor));
        setBackgroundColor(view, viewModel.isReadOnly(), readOnlyBackgroundColor, readWriteBackgroundColor);
    }

    /**
     * Here a disabled model counts as read-only and selects readOnlyBackgroundColor.
     */
    public static void installBackgroundColorChange(View view, VisibilityAndEnablementViewModel viewModel, int readOnlyBackgroundColor, int readWriteBackgroundColor) {
        viewModel.addPropertyChangeListener(event -> setBackgroundColor(view, viewModel.isDisabled(), readOnlyBackgroundColor, readWriteBackgroundColor));
        setBackgroundColor(view, viewModel.isDisabled(), readOnlyBackgroundColor, readWriteBackgroundColor);
    }

    private static void setBackgroundColor(View view, boolean readOnly, int readOnlyBackgroundColor, int readWriteBackgroundColor) {
        if (readOnly) {
            // ContextCompat.getColor turns the resource id into a colour int before it is applied.
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), readOnlyBackgroundColor));
        } else {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), readWriteBackgroundColor));
        }
    }

    public static void installMenuVisibilityChange(Fragment fragment, Menu menu, int menuItemId, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        MenuItem item = menu.findItem(menuItemId);
        // Fails at once with the id and the menu in the message, instead of a later
        // NullPointerException on a null item.
        if (item == null) {
            throw new IllegalArgumentException("Could not find menu with id : " + menuItemId + " in menu : " + menu);
        }
        installMenuVisibilityChange(fragment, item, visibilityAndEnablementViewModel);
    }

    public static void installMenuVisibilityChange(Fragment fragment, MenuItem item, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        // Only isEnabled() makes the item visible, so any other state of the model hides the item.
        item.setVisible(visibilityAndEnablementViewModel.isEnabled());

        PropertyChangeListener listener = event -> item.setVisible(visibilityAndEnablementViewModel.isEnabled());
        visibilityAndEnablementViewModel.addPropertyChangeListener(listener);
        fragment.getView().addOnAttachStateChangeListener(new AdapterViewAttachStateListener(visibilityAndEnablementViewModel, listener));
    }

    public static void installMenuVisibilityChange(Fragment fragment, MenuItem item, ReadOnlyViewModel readOnlyViewModel) {
        // The item is shown only while the model is writeable.
        item.setVisible(!readOnlyViewModel.isReadOnly());

        PropertyChangeListener listener = event -> item.setVisible(!readOnlyViewModel.isReadOnly());
        readOnlyViewModel.addPropertyChangeListener(listener);
        fragment.getView().addOnAttachStateChangeListener(new AdapterViewAttachStateListener(readOnlyViewModel, listener));
    }

    /**
     * The model is fixed at visible and enabled and is not linked to any read-only model, so this
     * view stays enabled whatever the read-only state.
     */
    public static void installEnablingWhenReadOnly(View view, int readWriteViewId) {
        VisibilityAndEnablementViewModel enableWhenWriteable = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        EnablementAdapter.installViewModel(view, readWriteViewId, enableWhenWriteable);
    }
}
