/*
 * List card for a citizen's general medication information. Each item row shows administration and
 * ordering/delivery text, and the card also has an extra section showing the preferred pharmacy.
 * Header taps and row taps are forwarded to the view models, and each text section is shown or
 * hidden by its own visibility model.
 */
package com.privivio.cura.client.component.medication.cards.citizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class CitizenMedicationGeneralInfoCard extends AbstractCitizenContextCardListView<CitizenMedicationGeneralInfoCardViewModel, CitizenGeneralMedicationItem> {
    public CitizenMedicationGeneralInfoCard(Context context) {
        super(context);
    }

    public CitizenMedicationGeneralInfoCard(Context context, CitizenMedicationGeneralInfoCardViewModel viewModel) {
        super(context, viewModel, R.string.medication_general_info_card_title);
    }

    @Override
    protected View.OnClickListener getHeaderClickListener() {
        // Header clicks call cardClicked on the card's view model field from the base class;
        // nothing else happens in this view.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.cardClicked();
            }
        };
    }

    @Override
    protected int getAdditionInfoView() {
        // Layout used for the card's additional-info area, which holds the preferred pharmacy
        // field.
        return R.layout.medication_preferred_pharmacy;
    }

    @Override
    protected void setupAdditionInfoViewModels() {
        // Visibility is bound on the card itself (this), using the view stub's id, so the whole
        // preferred-pharmacy area is shown or hidden as one unit. The text field is bound next
        // from the same preferred-pharmacy view model.
        VisibilityAdapter.installViewModel(this, R.id.card_additional_info_view_stub, viewModel.getPreferredPharmacyViewModel().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(this, R.id.general_medication_card_preferred_pharmacy_field, viewModel.getPreferredPharmacyViewModel().getValueViewModel());
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater layoutInflater, CitizenGeneralMedicationItem viewModel) {
        View itemView = layoutInflater.inflate(R.layout.card_citizen_medication_general_info, parent, false);

        // Click handling is bound to the inner view with this id, not to the inflated root as in
        // the dispensation rows.
        ViewClickAdapter.installViewModel(itemView, R.id.medication_citizen_general_info_card, viewModel.getItemClickedButtonViewModel());

        // Administration and ordering/delivering sections each use their own visibility model, so
        // either can be hidden while the other stays visible.
        VisibilityAdapter.installViewModel(itemView, R.id.general_medication_card_administration_content, viewModel.getAdministrationViewModel().getVisibilityAndEnablementViewModel());
        VisibilityAdapter.installViewModel(itemView, R.id.general_medication_card_ordering_and_delivering_content, viewModel.getOrderingDeliveringViewModel().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(itemView, R.id.general_medication_card_administration, viewModel.getAdministrationViewModel());
        TextViewAdapter.installViewModel(itemView, R.id.general_medication_card_ordering_and_delivering, viewModel.getOrderingDeliveringViewModel());
        PopupMenuAdapter.installViewModelWithAutoVisibility(itemView, R.id.action_menu, viewModel.getPopupActions());

        // Returned without a highlight wrapper, so these rows have no highlight binding.
        return itemView;
    }
}
