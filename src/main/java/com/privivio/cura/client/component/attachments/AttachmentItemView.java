/*
 * Builds the list row for an attachment by reusing the removable-item row builder with the
 * attachment layout and a paperclip icon.
 */
package com.privivio.cura.client.component.attachments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;

public class AttachmentItemView extends RemovableListItemView {
    public static View createAttachmentItemView(ViewGroup parent, LayoutInflater inflater, RemovableListItemViewModel viewModel) {
        return createAttachmentItemView(R.layout.attachment_item, parent, inflater, viewModel, CommunityMaterial.Icon3.cmd_paperclip);
    }
}
