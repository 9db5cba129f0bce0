/*
 * Builds the editable row for one problem area in the health condition overview. It inflates the
 * area layout and binds the text, icons, click handlers and visibility of the header controls to
 * models exposed by HealthConditionProblemAreaViewModel. It then puts an expanded list and a
 * compact list of the area's entries into a view switcher governed by the collapse/expand state,
 * and wires the popup menu button last. Unlike the history row, it never hides the row itself, and
 * it adds controls for adding a condition and for toggling the area's relevancy.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.problemarea;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.clinicalimpression.HealthEvaluationIconicsHelper;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthConditionProblemAreaViewModel;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewSwitcherAdapter;

public class HealthConditionProblemAreaViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<HealthConditionProblemAreaViewModel> {

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater, HealthConditionProblemAreaViewModel problemAreaViewModel) {
        View areaItem = inflater.inflate(R.layout.item_health_condition_overview_area, parent, false);

        TextViewAdapter.installViewModel(areaItem, R.id.healthconditions_overview_area_name, problemAreaViewModel.getProblemAreaNameStringModel());
        TextViewAdapter.installViewModel(areaItem, R.id.health_condition_area_irrelevant_reason, problemAreaViewModel.getAreaNotRelevantReason());
        TextViewAdapter.installViewModel(areaItem, R.id.health_condition_area_timestamp, problemAreaViewModel.getTimestampOnIrrelevantAreaViewModel());
        IconicsImageViewAdapter.installCollapseExpandViewModel(areaItem, R.id.collapse_expand_problem_area_icon, problemAreaViewModel.getCollapseExpandStateModel());
        // The plus icon's colour comes from the core module's R class, not from the R imported for
        // this module, hence the fully qualified name.
        IconicsImageViewAdapter.installColoredIcon(areaItem, R.id.add_condition_icon, CommunityMaterial.Icon3.cmd_plus, com.privivio.cura.client.androidcore.R.color.curaColorPrimary);
        // Clicks and visibility of the add icon come from two separate models, so the icon can be
        // hidden without touching its click handling.
        ViewClickAdapter.installViewModel(areaItem, R.id.add_condition_icon, problemAreaViewModel.getAddConditionButtonModel());
        VisibilityAdapter.installViewModel(areaItem, R.id.add_condition_icon, problemAreaViewModel.getAddConditionVisibility());
        // AreaRelevancyIconSelector chooses the drawn icon from the relevancy state model, so the
        // icon follows that state instead of being fixed at creation.
        IconicsImageViewAdapter.installViewModel(areaItem, R.id.toggle_problem_area_relevancy_icon, problemAreaViewModel.getRelevancyStateModel(), new HealthEvaluationIconicsHelper.AreaRelevancyIconSelector());
        ViewClickAdapter.installViewModel(areaItem, R.id.toggle_problem_area_relevancy_icon, problemAreaViewModel.getToggleConditionRelevancyButtonModel());
        // The relevancy toggle takes its visibility from the same button model that handles its
        // click, whereas the add icon uses a separate visibility model.
        VisibilityAdapter.installViewModel(areaItem, R.id.toggle_problem_area_relevancy_icon, problemAreaViewModel.getToggleConditionRelevancyButtonModel().getVisibilityAndEnablementViewModel());


        // The header and the icon share the collapse/expand listener, so the icon and the switcher
        // stay in step whichever one is tapped.
        ViewClickAdapter.installCollapseExpandViewModel(areaItem, R.id.healthConditionHeader, R.id.collapse_expand_problem_area_icon, problemAreaViewModel.getCollapseExpandStateModel().getClickListener(), problemAreaViewModel.getCollapseExpandStateModel());

        // Both list views are built before the switcher is installed, because
        // installNotifierOnSwitcher receives them as arguments.
        View expandedViewContent = HealthConditionProblemAreaListView.createExpandedAreaListView(parent, inflater, problemAreaViewModel);
        View compactViewContent = HealthConditionProblemAreaListView.createCompactAreaListView(parent, inflater, problemAreaViewModel);

        //Install in view switcher
        ViewSwitcherAdapter.installNotifierOnSwitcher(areaItem, R.id.healthcare_problemarea_switcher, expandedViewContent, compactViewContent, problemAreaViewModel.getCollapseExpandStateModel().getViewSwitcherModel());
        // The popup entries come from the view model, so menu actions are defined there rather
        // than in this view action.
        PopupMenuAdapter.installViewModelWithAutoHiding(areaItem, R.id.health_condition_area_menu_button, problemAreaViewModel.getPopupActions());
        return areaItem;
    }
}
