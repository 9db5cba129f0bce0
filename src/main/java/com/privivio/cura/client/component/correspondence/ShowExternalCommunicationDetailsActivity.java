/*
 * A screen registered under the EXTERNAL_COMMUNICATION_DETAILS navigation name. It shows the
 * incoming HTML communication layout with a toolbar that has no citizen context.
 */
package com.privivio.cura.client.component.correspondence;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.EXTERNAL_COMMUNICATION_DETAILS)
public class ShowExternalCommunicationDetailsActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set first, so the views named by these toolbar IDs are part of the
        // layout when the toolbar is installed.
        setContentView(R.layout.activity_incoming_html_communication);
        installToolbarNoCitizenContext(R.id.action_context_toolbar_user, R.id.action_context_toolbar);
    }

}
