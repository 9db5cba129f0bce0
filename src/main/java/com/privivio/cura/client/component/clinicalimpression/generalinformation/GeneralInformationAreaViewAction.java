/*
 * Builds one row per area for a LinearLayoutListAdapter. It inflates the area layout and binds the
 * header label and the collapse/expand icon to the area view model. The header is made clickable
 * to toggle, and an expanded and a compact list body go into a switcher. The click, the icon and
 * the switcher all take their state from the same CollapseExpandViewModel, so one toggle keeps all
 * three in step.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewSwitcherAdapter;

public class GeneralInformationAreaViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<GeneralInformationAreaViewModel> {

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater, GeneralInformationAreaViewModel cluster) {
        View row = inflater.inflate(R.layout.area_general_information, parent, false);
        TextViewAdapter.installViewModel(row, R.id.general_information_overview_area_name, cluster.getHeaderStringViewModel());
        IconicsImageViewAdapter.installCollapseExpandViewModel(row, R.id.collapse_expand_problem_area_icon, cluster.getCollapseExpandViewModel());
        // Both the header id and the icon id are passed with the model's own click listener, so
        // tapping either one toggles the single collapse/expand state.
        ViewClickAdapter.installCollapseExpandViewModel(row, R.id.generalInformationHeader, R.id.collapse_expand_problem_area_icon, cluster.getCollapseExpandViewModel().getClickListener(), cluster.getCollapseExpandViewModel());
        // Both bodies are built each time a row is created, whatever the current state; the
        // switcher below shows one of them according to the view switcher model.
        View expandedListView = GeneralInformationAreaListView.createExpandedAreaListView(parent, inflater, cluster);
        View compactListView = GeneralInformationAreaListView.createCompactAreaListView(parent, inflater, cluster);
        ViewSwitcherAdapter.installNotifierOnSwitcher(row, R.id.general_information_area_switcher, expandedListView, compactListView, cluster.getCollapseExpandViewModel().getViewSwitcherModel());
        return row;
    }
}
