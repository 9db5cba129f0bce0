/*
 * Screen registered under the DIAGNOSES_LIST navigation name that sets the diagnoses list layout
 * and then installs the citizen context toolbars.
 */
package com.privivio.cura.client.component.diagnosis;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.DIAGNOSES_LIST)
public class DiagnosesListActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagnoses_list);

        // Runs after setContentView so the layout that holds the passed toolbar ids is already in
        // place.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
