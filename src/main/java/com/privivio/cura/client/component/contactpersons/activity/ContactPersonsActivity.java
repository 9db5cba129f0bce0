/*
 * Hosts the screen registered under the CITIZEN_CONTACT_RESPONSIBLE navigation name, which the
 * contact-persons card and its row navigate to.
 */
package com.privivio.cura.client.component.contactpersons.activity;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.CITIZEN_CONTACT_RESPONSIBLE)
public class ContactPersonsActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_responsible_activity);
        // Runs after setContentView because the toolbar ids must exist in the layout just set.
        installToolbarNoCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
