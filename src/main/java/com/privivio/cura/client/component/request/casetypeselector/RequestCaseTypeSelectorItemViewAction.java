/*
 * Builds one row of the case type selector for a top-level case type. It inflates the row layout
 * and binds the name, count, checkbox and row click to the item's view models. It then nests a
 * second list inside the row for the item's level-2 case types.
 */
package com.privivio.cura.client.component.request.casetypeselector;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.EnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class RequestCaseTypeSelectorItemViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<CaseTypeLevel1ViewModel> {

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater, CaseTypeLevel1ViewModel item) {

        View result = inflater.inflate(R.layout.item_request_case_type_selector, parent, false);

        TextViewAdapter.installViewModel(result, R.id.case_type_name, item.getCaseTypeNameModel());
        // The checkbox gets two bindings on the same view: enablement from one view model and
        // checked state from another.
        EnablementAdapter.installViewModel(result, R.id.case_type_checkbox,item.getIsEnabledViewModel());
        CompoundButtonAdapter.installViewModel(result, R.id.case_type_checkbox,item.getIsCheckedViewModel());
        TextViewAdapter.installViewModel(result, R.id.case_type_count, item.getCaseTypeCountModel());
        // The click model is bound to the whole row root, not only the checkbox.
        ViewClickAdapter.installViewModel(result, item.getOnClickModel());

        // The level-2 rows use the alternating-color variant of the list adapter and are built by
        // CreateCaseTypesLevel2ViewAction.
        LinearLayoutListAdapter.installAlternatingColorAdapter(
                result,
                R.id.case_types_level2_list,
                item.getLevel2CaseTypeModels(),
                new CreateCaseTypesLevel2ViewAction());

        return result;
    }
}
