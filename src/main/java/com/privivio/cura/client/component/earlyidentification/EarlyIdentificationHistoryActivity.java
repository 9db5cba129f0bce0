/*
 * Hosts the early identification history screen under its own navigation name. It inflates the
 * history layout and installs the citizen context toolbar; unlike the editing activity, it
 * provides no unsaved-changes hook.
 */
package com.privivio.cura.client.component.earlyidentification;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(value = NavigationNameValue.EARLY_IDENTIFICATION_HISTORY)
public class EarlyIdentificationHistoryActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.earlyidentification_history_activity);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
