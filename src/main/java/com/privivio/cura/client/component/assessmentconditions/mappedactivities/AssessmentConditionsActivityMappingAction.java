/*
 * Builds the row view for one mapped activity in the mapping edit list. The row holds a checkbox
 * whose label and checked state are bound to the item's view models, and a button bound to its
 * open-activity view model.
 */
package com.privivio.cura.client.component.assessmentconditions.mappedactivities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;

public class AssessmentConditionsActivityMappingAction implements LinearLayoutListAdapter.CreateListItemViewAction<MappedActivityEditDialogViewModel> {

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater, MappedActivityEditDialogViewModel item) {
        // Inflated without attaching, so the parent only supplies layout parameters and the caller
        // decides where to add the returned row.
        View view = inflater.inflate(R.layout.assessment_conditions_activity_mapping_list_item_selector, parent, false);
        CompoundButtonAdapter.installLabelViewModel(view, R.id.item_checkbox, item.getLabelViewModel() );
        CompoundButtonAdapter.installViewModel(view, R.id.item_checkbox, item.getIsMappedViewModel() );
        ButtonAdapter.installViewModel(view, R.id.open_activity_button, item.getOpenActitvityViewModel());
        return view;
    }
}
