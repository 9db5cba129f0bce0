/*
 * Builds one row of the delivery instruction link list. It inflates the row layout and binds the
 * link text and a minus-circle delete icon to that link's own view model. Read-only behaviour is
 * tied to the screen's view model instead. Clicking the underlined link text asks the link view
 * model to open the link for editing.
 */
package com.privivio.cura.client.component.deliveryinstruction;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.ActivityLinkItemViewModel;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public final class EditActivityDeliveryInstructionLinkListItem {
    public static View createItemView(ViewGroup container, LayoutInflater inflater, ActivityLinkItemViewModel linkViewModel, EditActivityDeliveryInstructionViewModel viewModel) {
        View rootView = inflater.inflate(R.layout.item_activity_delivery_instruction_link_list_view, container, false);

        TextViewAdapter.installViewModel(rootView, R.id.delivery_instruction_link_text, linkViewModel.getTextValueWidgetViewModel());
        // The delete icon is tinted with the primary color and driven by the link's delete button
        // view model.
        IconicsImageViewAdapter.installColoredIcon(rootView, R.id.delivery_instruction_link_delete, CommunityMaterial.Icon3.cmd_minus_circle, com.privivio.cura.client.androidcore.R.color.curaColorPrimary, linkViewModel.getDeleteButtonViewModel());
        // Disables the row while the screen's read-only view model is set; the next call then
        // exempts the link text.
        ReadOnlyAdapter.installDisablingWhenReadOnly(rootView, viewModel.getReadOnlyViewModel());
        // Runs after the row-wide disabling so the link text can still be used in read-only mode.
        ReadOnlyAdapter.installEnablingWhenReadOnly(rootView, R.id.delivery_instruction_link_text);

        TextView linkTitle = rootView.findViewById(R.id.delivery_instruction_link_text);
        // Sets the view's paint flags to the underline flag alone, replacing any earlier flags.
        linkTitle.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The click opens the link editor through the link's own view model; the read-only view
        // model is passed to the adapter along with the listener.
        TextViewAdapter.installOnClickListener(linkTitle, viewModel.getReadOnlyViewModel(), view -> {
            linkViewModel.openEditLink();
        });

        return rootView;
    }
}
