/*
 * Adds back and forward toolbar items for a VersionedDialogViewModel and maps their clicks to the
 * model's navigateBack and navigateForward. Icons and visibility are handed to ActionBarIcon
 * together with the model's back and forward visibility values.
 */
package com.privivio.cura.client.core.uihelpers;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel;

public class HistoryActionIconAdapter {
    /**
     * The ids are generated once, when the class loads, so addHistoryIcons and
     * handlePossibleHistoryAction agree on them for the whole process.
     */
    private static final int BACK_ACTION_ID = View.generateViewId();
    private static final int FORWARD_ACTION_ID = View.generateViewId();

    public static void addHistoryIcons(final Fragment fragment, @NonNull final Menu toolbarMenu, final VersionedDialogViewModel<?> viewModel) {
        // Throws IllegalStateException if the fragment is not attached to a context, before any
        // item is added.
        fragment.requireContext();
        toolbarMenu.add(Menu.NONE, BACK_ACTION_ID, 1, R.string.button_back).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        ActionBarIcon.setIconWithRealVisibilityModel(fragment, viewModel.getBackHistoryVisibility(), BACK_ACTION_ID, toolbarMenu, CommunityMaterial.Icon.cmd_chevron_left);

        toolbarMenu.add(Menu.NONE, FORWARD_ACTION_ID, 1, R.string.button_forward).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        ActionBarIcon.setIconWithRealVisibilityModel(fragment, viewModel.getForwardHistoryVisibility(), FORWARD_ACTION_ID, toolbarMenu, CommunityMaterial.Icon.cmd_chevron_right);
    }

    /**
     * Returns true only for the two history ids, so callers can pass any other id on to their own
     * handling.
     */
    public static boolean handlePossibleHistoryAction(int itemId, VersionedDialogViewModel<?> viewModel) {
        if (itemId == BACK_ACTION_ID) {
            viewModel.navigateBack();
            return true;
        }
        else if (itemId == FORWARD_ACTION_ID) {
            viewModel.navigateForward();
            return true;
        }

        return false;
    }
}
