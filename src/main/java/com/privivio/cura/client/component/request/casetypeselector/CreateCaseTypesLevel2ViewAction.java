/*
 * Inflates one Android row view for a second-level case type and binds the row model's parts to
 * its child views. The name and count go to text views, and the enablement and checked state go to
 * the checkbox.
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

public class CreateCaseTypesLevel2ViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<CaseTypeLevel2ViewModel> {

    @Override
    public View createView(ViewGroup container, LayoutInflater inflater, CaseTypeLevel2ViewModel item) {
        // Inflated with attachToRoot false, so the returned row is not yet added to the container
        // and the caller decides where it goes.
        View rowView = inflater.inflate(R.layout.item_request_case_type_selector_level2, container, false);

        TextViewAdapter.installViewModel(rowView, R.id.case_type_name, item.getCaseTypeNameModel());
        EnablementAdapter.installViewModel(rowView, R.id.case_type_checkbox, item.getIsEnabledViewModel());
        CompoundButtonAdapter.installViewModel(rowView, R.id.case_type_checkbox, item.getIsCheckedViewModel());
        TextViewAdapter.installViewModel(rowView, R.id.case_type_count, item.getCaseTypeCountModel());
        // The click binding is on the whole row, so a tap anywhere in it flips the checkbox
        // through the row model, but only while the row is enabled.
        ViewClickAdapter.installViewModel(rowView, item.getOnClickModel());

        return rowView;
    }
}
