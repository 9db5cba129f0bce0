/*
 * Hosts the general information screen: registered under the GENERAL_INFORMATION navigation name,
 * it inflates its layout and installs the citizen-context toolbar.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.GENERAL_INFORMATION)
public class GeneralInformationActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_information);
        // Comes after setContentView because both toolbar ids it is given belong to the layout set
        // just before.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
