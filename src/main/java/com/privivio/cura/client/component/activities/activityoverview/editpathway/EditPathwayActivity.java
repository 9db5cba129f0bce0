/*
 * Hosts the create-pathway screen under the CREATE_PATHWAY navigation name. It inflates the layout
 * holding the pathway fragment, installs the citizen-context toolbar and hands that fragment to
 * the base class for unsaved-changes handling.
 */
package com.privivio.cura.client.component.activities.activityoverview.editpathway;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.uihelpers.InputUtility;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.CREATE_PATHWAY)
public class EditPathwayActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_pathway_activity);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    public void onBackPressedCallbackAction() {
        // The keyboard is hidden before the base back handling runs, so it does not stay open over
        // the next page.
        InputUtility.hideKeyboard(this);
        super.onBackPressedCallbackAction();
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // The cast assumes the fragment in create_pathway_fragment implements UnsavedChangesPage,
        // as EditPathwayFragment does.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.create_pathway_fragment);
    }
}
