/*
 * Builds the view for one related person in a list: it inflates a row layout and binds the name
 * text and the notified checkbox to parts of a RelatedPersonViewModel. The list adapter interface
 * it implements supplies the parent group, the inflater and the item model, and the returned view
 * is the finished row.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.correspondence.reportofadmission.RelatedPersonViewModel;
import com.privivio.cura.client.core.uihelpers.EnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class RelatedPersonsViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<RelatedPersonViewModel> {

    @Override
    public View createView(ViewGroup viewGroup, LayoutInflater inflater, RelatedPersonViewModel viewModel) {
        // attachToRoot is false, so the row takes its layout params from viewGroup but is not
        // added to it; the caller adds the returned view.
        View summaryItemLayout = inflater.inflate(R.layout.item_report_of_admission_related_person, viewGroup, false);
        TextViewAdapter.installViewModel(summaryItemLayout, R.id.report_of_admission_related_person_name, viewModel.getNameModel());
        // The enablement and checked models are both bound to the same checkbox id, so that one
        // widget shows two separate states: whether it can be used and whether it is ticked.
        EnablementAdapter.installViewModel(summaryItemLayout, R.id.report_of_admission_related_person_notified_checkbox, viewModel.getIsEnabledViewModel());
        CompoundButtonAdapter.installViewModel(summaryItemLayout, R.id.report_of_admission_related_person_notified_checkbox, viewModel.getIsCheckedViewModel());

        return summaryItemLayout;
    }

}
