/*
 * Builds the two list views that sit under an area header, for the switcher to choose between. The
 * expanded view renders every entry of the area's condition model list with
 * CreateFunctionalAbilityItemViewAction. The compact view renders entries of that list with the
 * compact item action, passing each through CompactAreaFilter. Both views read
 * getFunctionalAbilityConditionModels from the same area view model.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.area;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.clinicalimpression.condition.ConditionCompactViewModel;
import com.privivio.cura.client.component.clinicalimpression.condition.CreateConditionItemCompactViewAction;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.condition.CreateFunctionalAbilityItemViewAction;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionAreaViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionListItemViewModel;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.ListFilterViewModel;

/**
 * Manages functioning condition area list views.  
 */
public class FunctioningConditionAreaListView {

    /**
     * Create a view which shows all items in the area. 
     */
    public static View createExpandedAreaListView(final ViewGroup parent, LayoutInflater layoutInflater,
            final FunctioningConditionAreaViewModel areaViewModel) {
        
        // Inflated unattached, because the caller hands the view to the view switcher rather than
        // to the parent.
        View expandedListView = layoutInflater.inflate(R.layout.item_area_expanded_list_view, parent, false);
        LinearLayoutListAdapter.installAdapter(expandedListView, R.id.expanded_list, areaViewModel.getFunctionalAbilityConditionModels(),
                new CreateFunctionalAbilityItemViewAction());
        
        return expandedListView;
    }

    /**
     * Create a view which only shows the <b>documented</b> items in the <b>conditions</b> list of the area.  
     */
    public static View createCompactAreaListView(final ViewGroup parent, LayoutInflater layoutInflater,
            final FunctioningConditionAreaViewModel areaViewModel) {
        
        View compactListView = layoutInflater.inflate(R.layout.item_area_compact_list_view, parent, false);
        // The filter object wraps the area view model, so each filtering decision can use
        // area-wide state as well as the single item.
        LinearLayoutListAdapter.installAdapterWithFilter(compactListView, R.id.compact_list, areaViewModel.getFunctionalAbilityConditionModels(),
                new CreateConditionItemCompactViewAction<ConditionCompactViewModel>(), new CompactAreaFilter(areaViewModel));
        
        return compactListView;
    }
    
    /**
     * Decides per item of the compact list. For condition list items it returns true only when the
     * area has documented conditions and the item itself is documented. For example, a documented
     * item in an area that reports documented conditions gives true, and an undocumented item
     * gives false. Every condition item gives false when hasDocumentedConditions is false. Any
     * item of another type gives true.
     */
    private static class CompactAreaFilter extends ListFilterViewModel<ConditionCompactViewModel> {

        /**
         * Kept as a reference, and hasDocumentedConditions is called on it at each filter call, so
         * the answer follows the area's state at the time of filtering, not at construction.
         */
        private final FunctioningConditionAreaViewModel areaViewModel;

        public CompactAreaFilter(FunctioningConditionAreaViewModel areaViewModel) {
            this.areaViewModel = areaViewModel;
        }

        @Override
        protected boolean filter(ConditionCompactViewModel value) {
            if(value instanceof FunctioningConditionListItemViewModel) {
                FunctioningConditionListItemViewModel conditionViewModel = (FunctioningConditionListItemViewModel)value;
                return areaViewModel.hasDocumentedConditions() && value.isDocumented();
            }
            else
                return true;
        }   
    }

}
