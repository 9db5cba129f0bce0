/*
 * Hosts the extended citizen search screen with a toolbar that shows no citizen context.
 */
package com.privivio.cura.client.component.citizensearch;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(value = NavigationNameValue.EXTENDED_CITIZEN_SEARCH)
public class ExtendedCitizenSearchDialogActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.extended_citizen_search_dialog_activity);
        // Sets up the toolbar only after setContentView, because both toolbar ids are looked up in
        // the inflated layout.
        installToolbarNoCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
