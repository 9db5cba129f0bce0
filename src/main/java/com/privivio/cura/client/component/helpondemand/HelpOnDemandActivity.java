package com.privivio.cura.client.component.helpondemand;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

/**
 * Hosts the help text of a component, under the citizen header when a citizen is in context and
 * under the user header otherwise.
 */
@NavigationName(NavigationNameValue.HELP_ON_DEMAND)
public class HelpOnDemandActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read once at creation; a later change of citizen context does not swap the layout.
        if (ServiceLocator.get().getCitizenContext().isInCitizenContext()) {
            setContentView(R.layout.help_on_demand_citizen_activity);
            // Both layouts must contain the two toolbar ids passed here.
            installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
        } else {
            setContentView(R.layout.help_on_demand_user_activity);
            installToolbarNoCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
        }
    }
}
