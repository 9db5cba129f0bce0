/*
 * Hosts the dynamic observation overview screen. The navigation annotation binds it to
 * USER_DYNAMIC_OBSERVATION_OVERVIEW. onCreate sets the overview layout and installs the top and
 * context toolbars without any citizen context.
 */
package com.privivio.cura.client.component.observations.overview;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.USER_DYNAMIC_OBSERVATION_OVERVIEW)
public class UserDynamicObservationOverviewActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_observation_overview);
        installToolbarNoCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
