/*
 * Activity registered under the ALL_REQUESTS navigation name that sets the all-requests layout and
 * installs the citizen context toolbar.
 */
package com.privivio.cura.client.component.request.history;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.ALL_REQUESTS)
public class AllRequestsActivity extends ActivityBase {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_requests);

        // Must follow setContentView, because both toolbar ids are looked up in the layout
        // inflated there.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
