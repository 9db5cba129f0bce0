/*
 * Builds the row view for one mapping list item by inflating the selector layout and binding the
 * item's checkbox state, checkbox label, open-activity button and whole-row click to the matching
 * parts of its view model. The list adapter calls createView once for each item and inserts the
 * returned view itself.
 */
package com.privivio.cura.client.component.conditionactivitymapping;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activityconditionmapping.listitem.MappingListItemViewModel;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class ConditionActivityMappingAction implements LinearLayoutListAdapter.CreateListItemViewAction<MappingListItemViewModel> {


    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater, MappingListItemViewModel mappingListItemViewModel) {

        // Passing false for attachToRoot applies the parent's layout params but leaves inserting
        // the row to the list adapter that receives the returned view.
        View view = inflater.inflate(R.layout.condition_activity_mapping_list_item_selector, parent, false);

        CompoundButtonAdapter.installViewModel(view, R.id.item_checkbox, mappingListItemViewModel.getMappingSelectedCheckBoxWVM());
        // The label is bound to the same checkbox id as the checked state, so the mapping's text
        // is shown on the checkbox itself.
        CompoundButtonAdapter.installLabelViewModel(view, R.id.item_checkbox, mappingListItemViewModel.getMappingLabelWVM());
        ButtonAdapter.installViewModel(view,R.id.item_open_activity_button,mappingListItemViewModel.getOpenActivityButtonViewModel());

        // No view id is passed here, so the click view model is bound to the inflated row root
        // itself.
        ViewClickAdapter.installViewModel(view,mappingListItemViewModel.getMappingClickedVM());
        return view;
    }

}
