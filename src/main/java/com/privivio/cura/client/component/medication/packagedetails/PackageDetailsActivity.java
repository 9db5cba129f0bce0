/*
 * Screen that hosts the package details fragment for the package details navigation target, with
 * the citizen context toolbar installed.
 */
package com.privivio.cura.client.component.medication.packagedetails;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.PACKAGE_DETAILS)
public class PackageDetailsActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain a fragment with id package_details_fragment, because the unsaved
        // changes lookup below finds it by that id.
        setContentView(R.layout.package_details_activity);

        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Returns null if no fragment has that id. A fragment that does not implement
        // UnsavedChangesPage would fail the cast.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.package_details_fragment);
    }
}
