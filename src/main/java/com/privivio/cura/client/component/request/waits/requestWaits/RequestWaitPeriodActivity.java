/*
 * Hosts the waiting-period edit screen. Its navigation name marks it as the destination that the
 * create, edit and finish actions open for a result. On creation it inflates its layout and
 * installs the citizen-context toolbars.
 */
package com.privivio.cura.client.component.request.waits.requestWaits;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.WAITING_PERIOD_EDIT)
public class RequestWaitPeriodActivity extends ActivityBase {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_waits);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);

    }
}
