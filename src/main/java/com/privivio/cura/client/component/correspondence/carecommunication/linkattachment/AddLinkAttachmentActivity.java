/*
 * Hosts the add-link-attachment screen. It sets a layout that holds the editing fragment and
 * installs the citizen-context toolbar. Unsaved-changes handling is handed to that fragment, which
 * is found by its container id.
 */
package com.privivio.cura.client.component.correspondence.carecommunication.linkattachment;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

/**
 * The annotation ties this activity to the ADD_LINK_ATTACHMENT navigation name.
 */
@NavigationName(NavigationNameValue.ADD_LINK_ATTACHMENT)
public class AddLinkAttachmentActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_link_attachment);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // findFragmentById returns null when no fragment sits in that container, and casting null
        // yields null. A fragment there that is not an UnsavedChangesPage throws
        // ClassCastException.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.add_link_attachment_fragment);
    }
}
