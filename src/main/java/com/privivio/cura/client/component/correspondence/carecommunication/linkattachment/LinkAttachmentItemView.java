/*
 * Creates the list row view for a link attachment by reusing the shared removable attachment row
 * with the attachment_item layout and a launch icon.
 */
package com.privivio.cura.client.component.correspondence.carecommunication.linkattachment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.attachments.RemovableListItemView;
import com.privivio.cura.client.component.attachments.RemovableListItemViewModel;

public class LinkAttachmentItemView extends RemovableListItemView {

    /**
     * A static helper: the parent, inflater and view model are passed straight to the base helper.
     */
    public static View createAttachmentItemView(ViewGroup parent, LayoutInflater inflater, RemovableListItemViewModel vm) {
        return createAttachmentItemView(R.layout.attachment_item, parent, inflater, vm, CommunityMaterial.Icon2.cmd_launch);
    }
}
