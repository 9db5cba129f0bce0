/*
 * Hosts the register-followup screen: it inflates the layout that holds the registration fragment
 * and installs the citizen context toolbar. When the base activity asks for the unsaved-changes
 * page, it gets that fragment, looked up by its id in this layout.
 */
package com.privivio.cura.client.component.followup.registerfollowup;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.REGISTER_FOLLOWUP)
public class RegisterFollowUpActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_followup);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // The cast holds only while register_followup_fragment is a fragment implementing
        // UnsavedChangesPage, and the lookup finds nothing before the layout is inflated.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.register_followup_fragment);
    }
}
