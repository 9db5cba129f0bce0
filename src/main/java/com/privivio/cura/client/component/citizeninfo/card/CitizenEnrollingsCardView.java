/*
 * Card listing a citizen's enrollments. For each item view model the base list view passes to
 * createItemView, one row is inflated and its period, organization, contact person and note text
 * views are bound.
 */
package com.privivio.cura.client.component.citizeninfo.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.citizeninfo.CitizenEnrollingsCardItemViewModel;
import com.privivio.cura.client.component.citizeninfo.CitizenEnrollingsCardViewModel;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class CitizenEnrollingsCardView extends AbstractCitizenContextCardListView<CitizenEnrollingsCardViewModel, CitizenEnrollingsCardItemViewModel> {

    public CitizenEnrollingsCardView(Context context) {
        super(context);
    }

    public CitizenEnrollingsCardView(Context context, CitizenEnrollingsCardViewModel viewModel) {
        // The card title comes from a string resource. The one-argument constructor passes neither
        // a view model nor a title.
        super(context, viewModel, R.string.citizen_enrollings_title);
    }

    @Override
    protected View createItemView(ViewGroup viewGroup, LayoutInflater inflater, CitizenEnrollingsCardItemViewModel itemViewModel) {
        // Inflated without attaching to viewGroup, so the row itself is returned. No visibility
        // model is bound here, so any hiding of empty fields is left to TextViewAdapter or the
        // layout.
        View itemView = inflater.inflate(R.layout.card_citizen_enrollings, viewGroup, false);
        TextViewAdapter.installViewModel(itemView, R.id.citizen_enrollings_period, itemViewModel.getPeriodViewModel());
        TextViewAdapter.installViewModel(itemView, R.id.citizen_enrollings_organization, itemViewModel.getOrganizationViewModel());
        TextViewAdapter.installViewModel(itemView, R.id.citizen_enrollings_contact_person, itemViewModel.getContactPersonViewModel());
        TextViewAdapter.installViewModel(itemView, R.id.citizen_enrollings_note, itemViewModel.getNoteViewModel());
        return itemView;
    }

}
