/*
 * Builds the editable row for one functioning condition area. It inflates the area header and
 * passes its name, timestamp, collapse/expand icon and relevancy models to view adapters. It also
 * builds an expanded and a compact list of the area's items through
 * FunctioningConditionAreaListView. The single collapse/expand state model from the area view
 * model feeds the header click handler, the icon and the view switcher, so one header click drives
 * both the icon and which of the two lists appears. The menu button gets the area's popup actions,
 * unlike the history variant.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.area;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.clinicalimpression.HealthEvaluationIconicsHelper;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionAreaViewModel;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewSwitcherAdapter;

/**
 * Action class responsible for creating an item view for a functioning condition area 
 * which can be bound to a LinearLayout using an {@link LinearLayoutListAdapter}.
 */
public class FunctionalAbilityAreaItemCreateAction implements LinearLayoutListAdapter.CreateListItemViewAction<FunctioningConditionAreaViewModel>{
    /**
     * Inflates with attachToRoot false, so the parent only supplies layout parameters and whoever
     * receives the returned view adds it to the layout.
     */
    @Override
    public View createView(final ViewGroup parent, LayoutInflater layoutInflater,
            final FunctioningConditionAreaViewModel areaViewModel) {
        
        //Create top row view
        final View mainView = layoutInflater.inflate(R.layout.item_functional_ability_area, parent, false);

        TextViewAdapter.installViewModel(mainView, R.id.functional_ability_area_name, areaViewModel.getAreaNameStringModel());
        TextViewAdapter.installViewModel(mainView, R.id.functional_ability_area_timestamp, areaViewModel.getTimestampViewModel());
        IconicsImageViewAdapter.installCollapseExpandViewModel(mainView, R.id.collapse_expand_area_icon, areaViewModel.getCollapseExpandIconStateModel());
        // The relevancy icon is drawn from the area's relevancy state, and
        // AreaRelevancyIconSelector picks the icon for each state.
        IconicsImageViewAdapter.installViewModel(mainView, R.id.toggle_functional_area_relevancy_icon,  areaViewModel.getRelevancyStateModel(), 
                new HealthEvaluationIconicsHelper.AreaRelevancyIconSelector());
        // Click handling and visibility for the same icon come from one toggle button model, so
        // that model's visibility setting also hides the icon and stops its clicks from showing.
        ViewClickAdapter.installViewModel(mainView, R.id.toggle_functional_area_relevancy_icon, areaViewModel.getToggleConditionRelevancyButtonModel());
        VisibilityAdapter.installViewModel(mainView, R.id.toggle_functional_area_relevancy_icon, areaViewModel.getToggleConditionRelevancyButtonModel().getVisibilityAndEnablementViewModel());

        // Both lists are built up front from the same area view model, and only the switcher below
        // decides which one is on screen.
        View expandedListView = FunctioningConditionAreaListView.createExpandedAreaListView(parent, layoutInflater, areaViewModel);
        View compactListView = FunctioningConditionAreaListView.createCompactAreaListView(parent, layoutInflater, areaViewModel);
        
        //Connect top row to view switcher that switches between expanded and compact area list view below
        ViewClickAdapter.installCollapseExpandViewModel(mainView, R.id.functional_ability_area_name_layout, R.id.collapse_expand_area_icon,
                areaViewModel.getCollapseExpandIconStateModel().getClickListener(), areaViewModel.getCollapseExpandIconStateModel());
        // The switcher takes the expanded view and the compact view, and the view switcher model
        // belonging to the collapse/expand state chooses between them, keeping the list in step
        // with the icon.
        ViewSwitcherAdapter.installNotifierOnSwitcher(mainView, R.id.functional_area_switcher, expandedListView, compactListView,
                areaViewModel.getCollapseExpandIconStateModel().getViewSwitcherModel());
       
        PopupMenuAdapter.installViewModelWithAutoHiding(mainView, R.id.functional_ability_area_menu_button, areaViewModel.getPopupActions());
            
        return mainView;
    }

}
