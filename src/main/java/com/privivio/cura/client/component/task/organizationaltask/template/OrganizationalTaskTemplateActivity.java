/*
 * Hosts the organizational task template screen: it inflates a layout holding the template
 * fragment, installs a toolbar without citizen context, and gives the base activity that fragment
 * as the page that reports unsaved changes.
 */
package com.privivio.cura.client.component.task.organizationaltask.template;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.ORGANIZATIONAL_TASK_TEMPLATE)
public class OrganizationalTaskTemplateActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organizational_task_template);
        // Runs after setContentView, because the toolbar ids only resolve once the layout is
        // inflated.
        installToolbarNoCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // The cast assumes the fragment at this id implements UnsavedChangesPage, as
        // OrganizationalTaskTemplateFragment does; if no fragment is attached yet,
        // findFragmentById returns null and so does this method.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.organizational_task_template_fragment);
    }
}
