/*
 * Hosts the organizational task screen, always with the toolbar for no citizen context, and hands
 * its fragment to the unsaved-changes handling.
 */
package com.privivio.cura.client.component.task.organizationaltask;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.ORGANIZATIONAL_TASK)
public class OrganizationalTaskActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organizational_task);
        installToolbarNoCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Looks up the fragment by its layout id. The cast requires the fragment there to
        // implement UnsavedChangesPage.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.organizational_task_fragment);
    }
}
