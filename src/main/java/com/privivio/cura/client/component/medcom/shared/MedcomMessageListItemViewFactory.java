/*
 * Builds and binds the view for one MedCom message row. createView inflates the row layout, and
 * setViewModel then installs each part of a MedcomMessageListItemViewModel on its child view by
 * resource id. Call createView first, since setViewModel looks the children up inside the view it
 * is given.
 */
package com.privivio.cura.client.component.medcom.shared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

public class MedcomMessageListItemViewFactory {

    public static View createView(ViewGroup container, LayoutInflater inflater) {
        // attachToRoot is false, so the container only supplies layout parameters and the caller
        // adds the row itself.
        return inflater.inflate(R.layout.medcom_message_list_item, container, false);
    }

    public static void setViewModel(View view, MedcomMessageListItemViewModel viewModel) {
        // The indentation flag is read once here. Later changes to the boolean model do not reach
        // this row's visibility until setViewModel runs again.
        VisibilityAdapter.installViewModel(
                view,
                R.id.medcom_message_list_item_indentation,
                VisibilityAndEnablementViewModel.createBasedOnBoolean(viewModel.getIndentationViewModel().getValue())
        );
        TextViewAdapter.installViewModel(view, R.id.medcom_message_list_item_type_and_status, viewModel.getTypeAndStatusViewModel());
        TextViewAdapter.installViewModel(view, R.id.medcom_message_list_item_sub_title, viewModel.getSubTitleViewModel());
        TextViewAdapter.installViewModel(view, R.id.medcom_message_list_item_subject, viewModel.getSubjectViewModel());

        TextViewAdapter.installViewModel(view, R.id.medcom_message_list_item_date, viewModel.getDateViewModel());
        TextViewAdapter.installViewModel(view, R.id.medcom_message_list_organization_name, viewModel.getOrganizationNameViewModel());

        // The dot menu is bound to the view model's observable action list itself rather than to a
        // copy of it.
        PopupMenuAdapter.installViewModelWithAutoVisibility(view, R.id.medcom_message_list_item_dot_menu, viewModel.getActions().getObservableItems());
        // Clicking the content area runs the row's default action through the button model.
        ViewClickAdapter.installViewModel(view, R.id.medcom_message_list_item_content, viewModel.getItemClickedButtonViewModel());
    }
}
