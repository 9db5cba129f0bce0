/*
 * An Android card that lists other communications, one row for each
 * CitizenGenericCommunicationItemViewModel, such as the care-communication and clinical-email
 * items.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;

public class CitizenOtherCommunicationCard extends AbstractCitizenContextCardListView<CitizenOtherCommunicationCardViewModel, CitizenGenericCommunicationItemViewModel> {

    public CitizenOtherCommunicationCard(Context context) {
        super(context);
    }

    /**
     * Passes R.string.communication_other to the base list view together with the card model.
     */
    public CitizenOtherCommunicationCard(Context context, CitizenOtherCommunicationCardViewModel cardModel) {
        super(context, cardModel, R.string.communication_other);
    }

    /**
     * Builds each row with a shared static helper, so every item model of the generic type,
     * subclasses included, gets the row that
     * GenericCommunicationItemWithThreadedCorrespondenceViewAction creates.
     */
    @Override
    protected View createItemView(ViewGroup container, LayoutInflater inflater, CitizenGenericCommunicationItemViewModel itemModel) {
        return GenericCommunicationItemWithThreadedCorrespondenceViewAction.createItemView(container, inflater, itemModel);
    }
}
