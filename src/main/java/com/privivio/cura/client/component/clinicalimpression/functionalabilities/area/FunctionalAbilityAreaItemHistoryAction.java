/*
 * Builds the read-only history row for a functioning condition area. The header and the expanded
 * and compact lists are built the same way as in the editable row and share one collapse/expand
 * state. The relevancy toggle is never installed, and the menu button is forced hidden by a fixed
 * GONE model. The area's conditions are formatted for history first, and the whole row is hidden
 * when the area then holds no condition models.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.area;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionAreaViewModel;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewSwitcherAdapter;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

/**
 * Action class responsible for creating an item view for a functioning condition area 
 * which can be bound to a LinearLayout using an {@link LinearLayoutListAdapter}.
 */
public class FunctionalAbilityAreaItemHistoryAction implements LinearLayoutListAdapter.CreateListItemViewAction<FunctioningConditionAreaViewModel>{
    @Override
    public View createView(final ViewGroup parent, LayoutInflater layoutInflater,
            final FunctioningConditionAreaViewModel areaViewModel) {
        
        //Create top row view
        final View mainView = layoutInflater.inflate(R.layout.item_functional_ability_area, parent, false);

        TextViewAdapter.installViewModel(mainView, R.id.functional_ability_area_name, areaViewModel.getAreaNameStringModel());
        TextViewAdapter.installViewModel(mainView, R.id.functional_ability_area_timestamp, areaViewModel.getTimestampViewModel());
        IconicsImageViewAdapter.installCollapseExpandViewModel(mainView, R.id.collapse_expand_area_icon, areaViewModel.getCollapseExpandIconStateModel());

        View expandedListView = FunctioningConditionAreaListView.createExpandedAreaListView(parent, layoutInflater, areaViewModel);
        View compactListView = FunctioningConditionAreaListView.createCompactAreaListView(parent, layoutInflater, areaViewModel);

        //Connect top row to view switcher that switches between expanded and compact area list view below
        ViewClickAdapter.installCollapseExpandViewModel(mainView, R.id.functional_ability_area_name_layout, R.id.collapse_expand_area_icon,
                areaViewModel.getCollapseExpandIconStateModel().getClickListener(), areaViewModel.getCollapseExpandIconStateModel());

        // This runs before the emptiness test below, so that test sees the condition list as it
        // stands after formatting.
        areaViewModel.formatConditionsForHistoryView();
        
        // For example, an area with 0 condition models sets the whole row to GONE, so it takes no
        // space in the parent layout. With 1 or more, the row keeps the visibility it was inflated
        // with.
        if(areaViewModel.getFunctionalAbilityConditionModels().size() == 0)
            mainView.setVisibility(View.GONE);
        
        ViewSwitcherAdapter.installNotifierOnSwitcher(mainView, R.id.functional_area_switcher, expandedListView, compactListView,
                areaViewModel.getCollapseExpandIconStateModel().getViewSwitcherModel());
        
        // A new model fixed at GONE keeps the menu button hidden in history rows, and no popup
        // actions are ever installed on it here.
        VisibilityAdapter.installViewModel(mainView, R.id.functional_ability_area_menu_button, 
                    new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
           
        return mainView;
    }

}
