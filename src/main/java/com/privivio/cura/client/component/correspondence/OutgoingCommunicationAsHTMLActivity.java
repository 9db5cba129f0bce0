/*
 * Activity registered under the OUTGOING_COMMUNICATION_AS_HTML navigation name that sets its
 * layout and installs the citizen-context toolbar.
 */
package com.privivio.cura.client.component.correspondence;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.OUTGOING_COMMUNICATION_AS_HTML)
public class OutgoingCommunicationAsHTMLActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_outgoing_communication_hml);
        // Must follow setContentView, because both toolbar ids are looked up in that layout.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
