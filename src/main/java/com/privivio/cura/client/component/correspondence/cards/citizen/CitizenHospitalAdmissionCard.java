/*
 * Shows the citizen's hospital admission as a card list. The base list view builds one row per
 * item view model through createItemView, and a click on the header hands control to the view
 * model, which navigates to the admission overview.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.correspondence.CitizenAdmissionListItemViewFactory;

import java.util.ArrayList;

public class CitizenHospitalAdmissionCard extends AbstractCitizenContextCardListView<CitizenHospitalAdmissionCardViewModel, HospitalAdmissionCommunicationListItemViewModel> {

    public CitizenHospitalAdmissionCard(Context context) {
        super(context);
    }


    public CitizenHospitalAdmissionCard(Context context, CitizenHospitalAdmissionCardViewModel viewModel) {
        super(context, viewModel, R.string.admission_card_title);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater layoutInflater, HospitalAdmissionCommunicationListItemViewModel itemViewModel) {
        View v = CitizenAdmissionListItemViewFactory.createView(parent, layoutInflater);
        // A new empty list is created on every call, so rows never share one mutable list.
        CitizenAdmissionListItemViewFactory.setViewModel(v, itemViewModel, new ArrayList<>());
        return v;
    }

    @Override
    protected View.OnClickListener getHeaderClickListener() {
        // A new listener is created on each call. It forwards to onTouchHeader, so the navigation
        // logic stays in the view model.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.onTouchHeader();
            }
        };
    }

}
