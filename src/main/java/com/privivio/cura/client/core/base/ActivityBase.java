package com.privivio.cura.client.core.base;

import androidx.appcompat.widget.Toolbar;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.uihelpers.widget.CitizenToolbarTitleAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesAction;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base of the app's pages after sign-in: adds the toolbar of a citizen's pages, and asks before
 * a page with unsaved changes is left.
 */
public abstract class ActivityBase extends CommonActivityBase {

    private AndroidCitizenToolbarSubtitleViewModel citizenToolbarSubtitleViewModel;

    /**
     * The page whose unsaved changes are handled when the activity is left, or null.
     */
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // With the default null, leaving never asks about unsaved changes.
        return null;
    }

    /**
     * Closes the activity; with unsaved changes the page's model first asks the user, and the
     * activity closes only when the changes are discarded (a save closes it through its own flow).
     */
    @Override
    public void onBackPressedCallbackAction() {
        UnsavedChangesPage page = getUnsavedChangesFragment();
        UnsavedChangesModel model = page == null ? null : page.getModelForHandlingUnsavedChanges();
        // Without a page, a model or changes, the default back handling runs.
        if (model != null && model.hasUnsavedChanges()) {
            model.handleUnsavedChanges(actionType -> {
                // Any other answer keeps the activity open.
                if (actionType == UnsavedChangesAction.UnsavedChangesActionType.DISCARD) {
                    finish();
                }
            });
        } else {
            super.onBackPressedCallbackAction();
        }
    }

    /**
     * Installs the toolbar of a citizen's page: the citizen's name as title and the citizen's
     * identifier and state (deceased, admitted, guardian, ...) as subtitle, kept up to date.
     *
     * @param toolbarId       the toolbar that becomes the action bar
     * @param secondToolbarId a second toolbar showing the page title, or -1
     */
    protected void installToolbarCitizenContext(int toolbarId, int secondToolbarId, ToolbarOption... options) {
        // Keeps the options in the given order and drops duplicates.
        installToolbarCitizenContext(toolbarId, secondToolbarId, new LinkedHashSet<>(Arrays.asList(options)));
    }

    protected void installToolbarCitizenContext(int toolbarId, int secondToolbarId, Set<ToolbarOption> options) {
        Toolbar toolbar = installActionBar(toolbarId, secondToolbarId, options);
        CitizenContext citizenContext = CoreServiceLocator.get().getCitizenContext();
        // Outside a citizen context, the plain action bar stays, with no citizen title or
        // subtitle.
        if (!citizenContext.isInCitizenContext()) {
            return;
        }
        // Through the action bar, so the window title that AppCompat sets after onCreate does not replace it.
        getSupportActionBar().setTitle(new Citizen(citizenContext.getCurrentCitizen()).getOfficialNameDisplay());
        // Made once per activity, so a repeated install neither starts a second receiver on the
        // bus nor resets the subtitle.
        if (citizenToolbarSubtitleViewModel == null) {
            citizenToolbarSubtitleViewModel = CoreServiceLocator.get().getAndroidCitizenToolbarSubtitleViewModel();
            citizenToolbarSubtitleViewModel.setValueFromCurrentContext();
        }
        CitizenToolbarTitleAdapter.installCitizenInfoSubTitleViewModel(toolbar,
                citizenToolbarSubtitleViewModel.getCitizenSubtitleViewModel(), CoreServiceLocator.get().getResourceManager());
    }

    protected void installToolbarCitizenContextForMultiplatformUI(int toolbarId) {
        // -1 means no second toolbar.
        installToolbarCitizenContext(toolbarId, -1, Collections.emptySet());
    }

    protected void installToolbarNoCitizenContextForMultiplatformUI(int toolbarId) {
        installToolbarNoCitizenContext(toolbarId, -1, Collections.emptySet());
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus so no events reach it after the activity is gone.
        if (citizenToolbarSubtitleViewModel != null) {
            citizenToolbarSubtitleViewModel.unregister();
            citizenToolbarSubtitleViewModel = null;
        }
        super.onDestroy();
    }
}
