/*
 * Builds one list row for each MappedActivityOrPathwayEditDialogViewModel for a
 * LinearLayoutListAdapter. It inflates the row layout and binds the label text and the mapped
 * checkbox to the item's view models.
 */
package com.privivio.cura.client.component.correspondence.rehabilitationplan.mappedactivitiesandpathways;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class RehabilitationPlanActivitiesAndPathwaysMappingAction implements LinearLayoutListAdapter.CreateListItemViewAction<MappedActivityOrPathwayEditDialogViewModel> {

    @Override
    public View createView(ViewGroup viewGroup, LayoutInflater layoutInflater, MappedActivityOrPathwayEditDialogViewModel viewModel) {
        // Inflates with attachToRoot false, so the returned view is not yet inside viewGroup and
        // the list adapter is left to add the row.
        View view = layoutInflater.inflate(R.layout.rehabilitation_plan_activity_or_pathway_mapping_list_item_selector, viewGroup, false);
        TextViewAdapter.installViewModel(view, R.id.item_label, viewModel.getLabelViewModel());
        CompoundButtonAdapter.installViewModel(view, R.id.item_checkbox, viewModel.getIsMappedViewModel());
        return view;
    }
}
