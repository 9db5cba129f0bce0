/*
 * Screen for the delivery overview, reachable under the DELIVERY_OVERVIEW navigation name, which
 * shows its layout with the citizen context toolbar.
 */
package com.privivio.cura.client.component.delivery;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.DELIVERY_OVERVIEW)
public class DeliveryOverviewActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delivery_overview_activity);
        // Runs after setContentView because the toolbar ids are looked up in that layout.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
