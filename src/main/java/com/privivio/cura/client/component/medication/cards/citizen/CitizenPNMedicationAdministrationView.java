/*
 * Builds the list card for a citizen's PN medication administrations, titled with the PN
 * administration string, by inflating one item view per
 * CitizenMedicationAdministrationCardItemViewModel. createItemView connects the widgets of each
 * inflated row to the item's models through the UI helper adapters. The base card list view
 * decides when rows are created.
 */
package com.privivio.cura.client.component.medication.cards.citizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

/**
 * The first type argument is the card's model and the second is the per-row item model that
 * createItemView receives.
 */
public class CitizenPNMedicationAdministrationView extends AbstractCitizenContextCardListView<CitizenPNMedicationAdministrationCardViewModel, CitizenMedicationAdministrationCardItemViewModel> {
    public CitizenPNMedicationAdministrationView(Context context) {
        super(context);
    }

    @SuppressWarnings("WeakerAccess")
    public CitizenPNMedicationAdministrationView(Context context, CitizenPNMedicationAdministrationCardViewModel cardViewModel) {
        // The title resource is passed up here, so cards built through this constructor show the
        // PN administration title.
        super(context, cardViewModel, R.string.medication_administration_pn_title);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, CitizenMedicationAdministrationCardItemViewModel item) {
        // The row is inflated with attachToRoot false, so it is only returned here and the caller
        // decides where it is added.
        View view = inflater.inflate(R.layout.item_medication_pn_administration_item_view, parent, false);

        TextViewAdapter.installViewModel(view, R.id.medication_administration_name, item.getNameLabelModel());
        TextViewAdapter.installViewModel(view, R.id.medication_administration_dosage_instruction, item.getDosisLabelModel());

        // The dosage text gets a second adapter on the same id. The adapter picks between the
        // secondary text colour and the accent colour from the item's paused flag.
        TextColorChangeAdapter.installViewModel(view,
                R.id.medication_administration_dosage_instruction,
                item.getIsPausedModel(),
                com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary,
                com.privivio.cura.client.androidcore.R.color.curaColorAccent
        );
        TextViewAdapter.installViewModel(view, R.id.medication_administration_last_administered_header, item.getLastAdministeredHeaderModel());

        // History rows go into a LinearLayout rather than a recycling list, and each row is built
        // by CreateAdministrationCardHistoryItemViewAction.
        LinearLayoutListAdapter.installAdapter(view, R.id.medication_administration_card_history_list,
                item.getHistoryViewModels(), new CreateAdministrationCardHistoryItemViewAction());

        // The plus icon is tinted with the accent colour and is tied to the item's administer
        // button model.
        IconicsImageViewAdapter.installColoredIcon(view, R.id.medication_administration_administer_icon, CommunityMaterial.Icon3.cmd_plus,
                com.privivio.cura.client.androidcore.R.color.curaColorAccent, item.getAdministerButtonModel());

        VisibilityAdapter.installViewModel(view, R.id.medication_administration_risk_situation_drug, item.getRiskSituationDrugModelView());
        TextViewAdapter.installViewModel(view, R.id.medication_administration_role, item.getAdministeredByLabelModel());


        // The click listener sits on the whole row and runs the item's card click action.
        ViewClickAdapter.installClickListener(view, item.getCardClickAction());
        return view;
    }
}
