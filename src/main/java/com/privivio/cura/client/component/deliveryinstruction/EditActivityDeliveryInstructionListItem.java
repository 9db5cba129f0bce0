/*
 * Builds one row of the subactivity list on the delivery instruction editor, showing the
 * subactivity's name.
 */
package com.privivio.cura.client.component.deliveryinstruction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.SubactivitiesViewModel;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class EditActivityDeliveryInstructionListItem {
    public static View createItemView(ViewGroup container, LayoutInflater inflater, SubactivitiesViewModel subactivityViewModel,
                                      EditActivityDeliveryInstructionViewModel viewModel) {
        View rootView = inflater.inflate(R.layout.item_activity_delivery_instruction_list_view, container, false);
        // Read-only disabling follows the editor's view model, not the subactivity's own, so every
        // row switches together with the rest of the screen.
        ReadOnlyAdapter.installDisablingWhenReadOnly(rootView, viewModel.getReadOnlyViewModel());
        // The title is bound to the subactivity's name view model rather than set once as plain
        // text.
        TextViewAdapter.installViewModel(rootView, R.id.activity_delivery_instruction_subactivity_item_title, subactivityViewModel.getName());

        return rootView;
    }
}
