/*
 * Hosts the mark-as-deceased screen: onCreate sets the layout and installs the citizen-context
 * toolbar, and getUnsavedChangesFragment returns the embedded fragment as the page used for
 * unsaved-change handling.
 */
package com.privivio.cura.client.component.importantinfo;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.MARK_CITIZEN_DECEASED)
public class MarkCitizenAsDeceasedActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mark_as_deceased);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Found by id in the layout set in onCreate. Returns null if no fragment has that id, and
        // throws ClassCastException if the fragment does not implement UnsavedChangesPage.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.mark_as_deceased_fragment);
    }
}
