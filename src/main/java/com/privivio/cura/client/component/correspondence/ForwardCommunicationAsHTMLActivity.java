/*
 * Hosts the screen that shows a forwarded communication's HTML, opened through its navigation
 * name. onCreate sets the layout and the toolbar and loads no data itself.
 */
package com.privivio.cura.client.component.correspondence;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

/**
 * Displays the HTML text for a Forward Communication.
 */
@NavigationName(NavigationNameValue.FORWARD_COMMUNICATION_AS_HTML)
public class ForwardCommunicationAsHTMLActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // UI
        setContentView(R.layout.activity_forward_communication_as_html);

        // Runs after setContentView, because the toolbar ids it receives belong to that layout.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
