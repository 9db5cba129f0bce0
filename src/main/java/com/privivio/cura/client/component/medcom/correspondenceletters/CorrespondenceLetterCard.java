/*
 * A citizen-context card that lists correspondence letters. Each item view model becomes a message
 * row wrapped in a highlight frame, and a click on the card header is forwarded to the card's view
 * model, which navigates to the full overview.
 */
package com.privivio.cura.client.component.medcom.correspondenceletters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.medcom.shared.MedcomMessageListItemViewFactory;
import com.privivio.cura.client.component.medcom.shared.MedcomMessageListItemViewModel;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;

public class CorrespondenceLetterCard extends AbstractCitizenContextCardListView<CorrespondenceLetterCardViewModel, MedcomMessageListItemViewModel>{

    /**
     * The lambda reads viewModel when a click happens, not when the field is set, so it sees
     * whatever view model the base class holds at that moment. One listener instance is returned
     * for every header request.
     */
    private final View.OnClickListener headerClickListener = v -> viewModel.headerClicked();

    public CorrespondenceLetterCard(Context context) {
        super(context);
    }

    public CorrespondenceLetterCard(Context context, CorrespondenceLetterCardViewModel viewModel) {
        super(context, viewModel, R.string.communication_correspondence_letters_30_days);

    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, MedcomMessageListItemViewModel itemViewModel) {
        View messageView = MedcomMessageListItemViewFactory.createView(parent, inflater);
        MedcomMessageListItemViewFactory.setViewModel(messageView, itemViewModel);
        return ItemHighlightAdapter.wrapViewInHighlight(messageView, parent, itemViewModel.getHighlightViewModel());

    }

    @Override
    protected View.OnClickListener getHeaderClickListener() {
        return headerClickListener;
    }
}
