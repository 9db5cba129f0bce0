/*
 * Activity hosting the use-of-force creator screen; it sets the layout, places the citizen context
 * in the toolbar and exposes the embedded fragment for unsaved-changes handling.
 */
package com.privivio.cura.client.component.useofforce;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.USE_OF_FORCE_CREATOR)
public class UseOfForceCreatorActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set view
        setContentView(R.layout.use_of_force_creator_activity);

        // install citizen context into action bar
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Finds the fragment in the use_of_force_dialog_fragment container. A fragment there that
        // does not implement UnsavedChangesPage would throw ClassCastException; if no fragment is
        // found, the result is null.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.use_of_force_dialog_fragment);
    }
}
