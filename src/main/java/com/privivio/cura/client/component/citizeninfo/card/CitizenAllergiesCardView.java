/*
 * Card listing a citizen's allergies. The base list view calls createItemView for each item view
 * model. Each row binds the asked label and date, the description label and text, and their
 * visibility. Taps on the header are forwarded to the card's view model.
 */
package com.privivio.cura.client.component.citizeninfo.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.allergies.CitizenAllergiesCardItemViewModel;
import com.privivio.cura.client.component.allergies.CitizenAllergiesCardViewModel;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class CitizenAllergiesCardView extends AbstractCitizenContextCardListView<CitizenAllergiesCardViewModel, CitizenAllergiesCardItemViewModel> {

    public CitizenAllergiesCardView(Context context) {
        super(context);
    }

    public CitizenAllergiesCardView(Context context, CitizenAllergiesCardViewModel viewModel) {
        super(context, viewModel, R.string.allergies_overview_title);
    }

    @Override
    protected View createItemView(ViewGroup viewGroup, LayoutInflater inflater, CitizenAllergiesCardItemViewModel itemViewModel) {
        // Inflated with attachToRoot false, so the returned view is the row itself and not
        // viewGroup.
        View itemView = inflater.inflate(R.layout.card_citizen_allergies, viewGroup, false);
        TextViewAdapter.installViewModel(itemView, R.id.citizen_allergies_asked_date_label, itemViewModel.getAskedLabel());
        TextViewAdapter.installViewModel(itemView, R.id.citizen_allergies_asked_date, itemViewModel.getAskedDate());
        TextViewAdapter.installViewModel(itemView, R.id.citizen_allergies_description_text, itemViewModel.getDescriptionText());
        TextViewAdapter.installViewModel(itemView, R.id.citizen_allergies_description_label, itemViewModel.getDescriptionLabel());

        // The description text follows its own visibility model, while the whole item_content
        // block follows the description label's model. An item whose label is hidden therefore
        // hides that entire block.
        VisibilityAdapter.installViewModel(itemView, R.id.citizen_allergies_description_text, itemViewModel.getDescriptionText().getVisibilityAndEnablementViewModel());
        VisibilityAdapter.installViewModel(itemView, R.id.citizen_allergies_item_content, itemViewModel.getDescriptionLabel().getVisibilityAndEnablementViewModel());

        return itemView;
    }

    @Override
    protected OnClickListener getHeaderClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.onTouchHeader();
            }
        };
    }

}
