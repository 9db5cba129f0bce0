/*
 * Screen that shows the history list of functioning conditions, with its content supplied by the
 * layout and its toolbar bound to the citizen context.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.FUNCTIONING_CONDITION_HISTORY_LIST)
public class FunctioningConditionHistoryListActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_functioning_conditions_history_list);
        // Binds both the top and the context toolbar to the current citizen.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
