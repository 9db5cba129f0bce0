/*
 * Builds the drug allergy card for a citizen by overriding two hooks of the citizen context list
 * card base: one inflates a row for each allergy item and binds its asked date and description
 * views to that item's label view models, the other forwards header taps to the card view model.
 * Visibility is bound separately from text, so the item view models decide what shows.
 */
package com.privivio.cura.client.component.medication.cards.citizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.drugallergies.CitizenDrugAllergiesCardItemViewModel;
import com.privivio.cura.client.component.drugallergies.CitizenDrugAllergiesCardViewModel;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

/**
 * View of the citizen drug allergies card view model
 */
public class CitizenDrugAllergyCardView extends AbstractCitizenContextCardListView<CitizenDrugAllergiesCardViewModel, CitizenDrugAllergiesCardItemViewModel> {

    /**
     * Constructor for CitizenDrugAllergyCardView
     */
    public CitizenDrugAllergyCardView(Context context) {
        super(context);
    }

    /**
     * Constructor for CitizenDrugAllergyCardView
     *
     * @param context               The context
     * @param citizenDrugAllergiesCardViewModel      The view model
     */
    public CitizenDrugAllergyCardView(Context context, CitizenDrugAllergiesCardViewModel citizenDrugAllergiesCardViewModel) {
        // The title resource goes to the base together with the view model.
        super(context, citizenDrugAllergiesCardViewModel, R.string.drug_allergies_overview_title);
    }

    @Override
    protected View createItemView(ViewGroup viewGroup, LayoutInflater inflater, CitizenDrugAllergiesCardItemViewModel citizenDrugAllergiesCardItemViewModel) {
        // Passing the parent with attachToRoot false applies the parent's layout params but leaves
        // the row unattached, so the caller adds it.
        View itemView = inflater.inflate(R.layout.card_citizen_drug_allergies, viewGroup, false);
        TextViewAdapter.installViewModel(itemView, R.id.citizen_drug_allergies_asked_date_label, citizenDrugAllergiesCardItemViewModel.getAskedLabel());
        TextViewAdapter.installViewModel(itemView, R.id.citizen_drug_allergies_asked_date, citizenDrugAllergiesCardItemViewModel.getAskedDate());
        TextViewAdapter.installViewModel(itemView, R.id.citizen_drug_allergies_description_text, citizenDrugAllergiesCardItemViewModel.getDescriptionText());
        TextViewAdapter.installViewModel(itemView, R.id.citizen_drug_allergies_description_label, citizenDrugAllergiesCardItemViewModel.getDescriptionLabel());
        // The description text's visibility is bound on top of its text, so its own view model can
        // hide it.
        VisibilityAdapter.installViewModel(itemView, R.id.citizen_drug_allergies_description_text, citizenDrugAllergiesCardItemViewModel.getDescriptionText().getVisibilityAndEnablementViewModel());
        // The whole item content container takes its visibility from the description label's
        // model, so hiding that label hides the entire block, not just the label.
        VisibilityAdapter.installViewModel(itemView, R.id.citizen_drug_allergies_item_content, citizenDrugAllergiesCardItemViewModel.getDescriptionLabel().getVisibilityAndEnablementViewModel());
        return itemView;
    }

    @Override
    protected View.OnClickListener getHeaderClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // viewModel comes from the base class, which receives it in the two-argument
                // constructor.
                viewModel.onTouchHeader();
            }
        };
    }
}
