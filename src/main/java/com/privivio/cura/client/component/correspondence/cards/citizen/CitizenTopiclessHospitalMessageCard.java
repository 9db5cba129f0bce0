/*
 * Android card view that lists a citizen's hospital messages that have no topic. Each row is a
 * CitizenGenericCommunicationItemViewModel, and its view is built by
 * GenericCommunicationItemViewFactory.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;

public class CitizenTopiclessHospitalMessageCard extends AbstractCitizenContextCardListView<CitizenTopiclessHospitalMessageCardViewModel, CitizenGenericCommunicationItemViewModel> {


    /**
     * Builds the card with only a Context. No view model and no title resource are passed to the
     * parent here.
     */
    public CitizenTopiclessHospitalMessageCard(Context context) {
        super(context);
    }

    /**
     * Binds the view model and uses R.string.communication_hospital_homecare_other as the card's
     * string resource.
     */
    public CitizenTopiclessHospitalMessageCard(Context context, CitizenTopiclessHospitalMessageCardViewModel viewModel) {
        super(context, viewModel, R.string.communication_hospital_homecare_other);
    }

    /**
     * Called for each item in the list. All item subclasses go through the same shared factory, so
     * row layout choices live there rather than in this card.
     */
    @Override
    protected View createItemView(ViewGroup parent,
            LayoutInflater layoutInflater,
            CitizenGenericCommunicationItemViewModel item) {
        return GenericCommunicationItemViewFactory.createItemView(parent, layoutInflater, item);
    }
}
