/*
 * Builds and binds the row view for a hospital admission communication item. createView inflates
 * the layout. setViewModel connects the row's text views, action menu and nested list to the
 * matching parts of the item view model. It records one Uninstaller per binding in the caller's
 * list so that the bindings can be removed later.
 */
package com.privivio.cura.client.component.correspondence;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.correspondence.cards.citizen.GenericCommunicationItemViewFactory;
import com.privivio.cura.client.component.correspondence.cards.citizen.HospitalAdmissionCommunicationListItemViewModel;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;

import java.util.List;

public class CitizenAdmissionListItemViewFactory {

    /**
     * @param parent - parent view group
     * @return created view
     */
    public static View createView(final ViewGroup parent, final LayoutInflater layoutInflater) {
        // Passing false for attachToRoot returns the inflated row without adding it to parent; the
        // parent only supplies layout parameters.
        return layoutInflater.inflate(R.layout.item_hospital_homecare_admission_list, parent, false);
    }

    public static View setViewModel(final View view, final HospitalAdmissionCommunicationListItemViewModel comViewModel, final List<Uninstaller> uninstallers) {
        // Expects a view created by createView, since every id looked up here belongs to that
        // layout.
        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.admission_header, comViewModel.getHeaderViewModel()));
        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.admission_patient_status, comViewModel.getPatientStatusLabel()));
        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.admission_description, comViewModel.getManualAdmissionDescription()));
        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.admission_admitted_to, comViewModel.getAdmittedToViewModel()));
        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.admission_admitted_date, comViewModel.getAdmittedDateViewModel()));
        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.admission_discharge_date, comViewModel.getDischargeDateViewModel()));
        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.admission_treatment_end_date, comViewModel.getTreatmentEndedDateViewModel()));
        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.admission_report_of_admission_state, comViewModel.getReportOfAdmissionState()));

        uninstallers.add(PopupMenuAdapter.installViewModelWithAutoVisibility(view,
                R.id.action_menu, comViewModel.getPopupActions()));

        // Each entry of the nested list is rendered through the generic communication sub-list
        // view action.
        uninstallers.add(LinearLayoutListAdapter.installAdapter(view, R.id.hospital_homecare_admission_list, comViewModel.getViewModelList(),
                new GenericCommunicationItemViewFactory.GenericCommunicationItemInSubListViewAction()));

        // Returns the same view it was given, now bound, after appending ten uninstallers to the
        // caller's list.
        return view;
    }
}
