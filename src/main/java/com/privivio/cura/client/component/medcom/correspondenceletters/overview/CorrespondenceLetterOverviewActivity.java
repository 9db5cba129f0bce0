/*
 * Hosts the correspondence letter overview screen under its navigation name by inflating its
 * layout and wiring the citizen-context toolbars.
 */
package com.privivio.cura.client.component.medcom.correspondenceletters.overview;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.CORRESPONDENCE_LETTER_OVERVIEW)
public class CorrespondenceLetterOverviewActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.correspondence_letter_overview_activity);
        // Runs after setContentView because both toolbar ids are looked up in the inflated layout.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
