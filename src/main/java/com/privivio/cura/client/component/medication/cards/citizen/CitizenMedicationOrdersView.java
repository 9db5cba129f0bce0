/*
 * Renders the citizen medication orders card. The base list view receives the card view model and
 * title string, and createItemView inflates an item layout for an item view model. It then binds
 * that item's medication orders into a table through TableLayoutListAdapter.
 */
package com.privivio.cura.client.component.medication.cards.citizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationfordispensedialog.AndroidShowEffectuationsToFixDialogService;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.InfoRowViewModel;

public class CitizenMedicationOrdersView extends AbstractCitizenContextCardListView<CitizenMedicationOrdersCardViewModel, CitizenMedicationOrdersCardItemViewModel> {

    public CitizenMedicationOrdersView(Context context) {
        super(context);
    }

    public CitizenMedicationOrdersView(Context context, CitizenMedicationOrdersCardViewModel viewModel) {
        // The title resource is handed to the base class, which owns the card frame.
        super(context, viewModel, R.string.medication_orders_citizen_card_title);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, CitizenMedicationOrdersCardItemViewModel viewModel) {

        View view = inflater.inflate(R.layout.card_citizen_medication_orders, parent, false);

        // this.viewModel is the card view model, not the item viewModel parameter that shadows it;
        // the dialog service is set on the card again each time an item view is built.
        this.viewModel.setSelectEffectuationForDispenseDialogService(new AndroidShowEffectuationsToFixDialogService());

        LinearLayout tableLayout = (LinearLayout) view.findViewById(R.id.medication_order_citizen_card_table);

        // tableView wraps the same LinearLayout that installAdapter locates again by id below.
        CitizenMedicationOrderTableView tableView = new CitizenMedicationOrderTableView(getContext(), tableLayout);

        InfoRowViewModel rowViewModel = viewModel.getUpdateExternalMedication();

        // Binds the item's medication order list to the table container by id, together with the
        // row model from getUpdateExternalMedication, with tableView drawing the rows.
        TableLayoutListAdapter.installAdapter(view, R.id.medication_order_citizen_card_table, viewModel.getMedicationOrders(), rowViewModel, tableView);

        return view;
    }
}
