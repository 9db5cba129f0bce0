/*
 * Creates one contact row for the report of admission list, binding the contact's name, phone and
 * office hours text models to the row's three text views.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.correspondence.reportofadmission.ContactViewModel;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class ContactViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<ContactViewModel> {
    @Override
    public View createView(ViewGroup parent, LayoutInflater layoutInflater, ContactViewModel viewModel) {
        // Each call inflates a fresh row that is not attached to parent. Parent only supplies
        // layout parameters, and attaching the returned view is left to whoever calls createView.
        View itemView = layoutInflater.inflate(R.layout.item_report_of_admission_contact, parent, false);
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_contact_name, viewModel.getNameModel());
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_contact_phone, viewModel.getPhoneModel());
        TextViewAdapter.installViewModel(itemView, R.id.report_of_admission_contact_office_hours, viewModel.getOfficeHoursModel());
        return itemView;
    }
}
