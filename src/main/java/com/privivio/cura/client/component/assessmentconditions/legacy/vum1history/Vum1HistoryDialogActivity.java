/*
 * Shows the VUM 1 history dialog screen: onCreate inflates the dialog activity layout and then
 * installs the citizen-context toolbar into the two toolbar views that layout contains.
 */
package com.privivio.cura.client.component.assessmentconditions.legacy.vum1history;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.VUM_1_HISTORY_DIALOG)
public class Vum1HistoryDialogActivity extends ActivityBase {

    public Vum1HistoryDialogActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vum_1_history_dialog_activity);

        // Runs after setContentView because both toolbar ids must already exist in the inflated
        // layout.
        installToolbarCitizenContext(R.id.action_context_top_toolbar,R.id.action_context_toolbar);

    }
}
