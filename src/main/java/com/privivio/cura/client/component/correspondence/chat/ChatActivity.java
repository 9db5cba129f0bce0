/*
 * Screen for a single chat, registered under the CHAT navigation name so that navigation to that
 * name opens it. It inflates the chat layout and then adds the citizen-context toolbar.
 */
package com.privivio.cura.client.component.correspondence.chat;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.CHAT)
public class ChatActivity extends ActivityBase {
    public ChatActivity() {
        super();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // The toolbar views are found by id in the layout set just above, so this call must come
        // after setContentView.
        installToolbarCitizenContext(R.id.action_context_top_toolbar,R.id.action_context_toolbar);
    }

}
