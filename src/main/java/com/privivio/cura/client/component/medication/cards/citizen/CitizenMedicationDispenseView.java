/*
 * List card for medication dispensation that builds one row view per item. It chooses the layout
 * and bindings from each item's runtime type: dispensation-period rows or dosage-bag dispense
 * rows. The header text, list handling and card lifecycle come from
 * AbstractCitizenContextCardListView. This class only supplies the header string and the per-item
 * view construction.
 */
package com.privivio.cura.client.component.medication.cards.citizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.medication.cards.citizen.dispensation.CitizenMedicationDispenseCardViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.dispensation.DispensationPeriodItemViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.dispensation.DispensationPeriodOrDosageBagDispensesViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.dispensation.DosageBagDispensesItemViewModel;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class CitizenMedicationDispenseView extends AbstractCitizenContextCardListView<CitizenMedicationDispenseCardViewModel, DispensationPeriodOrDosageBagDispensesViewModel> {
    public CitizenMedicationDispenseView(Context context) {
        super(context);
    }

    public CitizenMedicationDispenseView(Context context, CitizenMedicationDispenseCardViewModel viewModel) {
        super(context, viewModel, R.string.medication_dispense_header);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater layoutInflater, DispensationPeriodOrDosageBagDispensesViewModel viewModel) {
             // Rows are picked by instanceof checks in this order. A new subtype of
             // DispensationPeriodOrDosageBagDispensesViewModel needs its own branch here, or it
             // reaches the exception below.
             if(viewModel instanceof DispensationPeriodItemViewModel){
                 DispensationPeriodItemViewModel dispensationPeriodItemViewModel = (DispensationPeriodItemViewModel) viewModel;
                 // Inflated with attachToRoot false. The parent only supplies layout parameters,
                 // and the caller adds the returned view itself.
                 View itemView = layoutInflater.inflate(R.layout.card_item_dispensation_period, parent, false);
                 TextViewAdapter.installViewModel(itemView, R.id.medication_dispense_period, dispensationPeriodItemViewModel.getPeriodLabelModel());
                 TextViewAdapter.installViewModel(itemView, R.id.medication_dispense_status, dispensationPeriodItemViewModel.getDispenseStatusLabelModel());
                 TextViewAdapter.installViewModel(itemView, R.id.medication_dispense_alert, dispensationPeriodItemViewModel.getAlertLabelModel());
                 TextViewAdapter.installViewModel(itemView, R.id.medication_dispense_warning, dispensationPeriodItemViewModel.getWarningLabelModel());
                 ViewClickAdapter.installViewModel(itemView, dispensationPeriodItemViewModel.getNavigationModel());
                 // Binds the row's action menu to the item's actions list through the
                 // auto-visibility variant of the adapter.
                 PopupMenuAdapter.installViewModelWithAutoVisibility(itemView, R.id.action_menu, dispensationPeriodItemViewModel.getActions());

                 // Only period rows get the unfinished-documentation binding. Dosage-bag rows have
                 // no equivalent.
                 UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(itemView, dispensationPeriodItemViewModel.getUnfinishedDocumentationViewModel());

                 // The returned view is the highlight wrapper around itemView, not itemView
                 // itself.
                 return ItemHighlightAdapter.wrapViewInHighlight(itemView, parent, dispensationPeriodItemViewModel.getHighlightViewModel());
             }else if(viewModel instanceof DosageBagDispensesItemViewModel){
                 DosageBagDispensesItemViewModel itemViewModel = (DosageBagDispensesItemViewModel) viewModel;
                 // Dosage-bag rows bind only title, status, click navigation and highlight. There
                 // are no alert, warning, action menu or unfinished-documentation fields.
                 View itemView = layoutInflater.inflate(R.layout.card_item_dosis_bag_dispenses, parent, false);
                 TextViewAdapter.installViewModel(itemView, R.id.medication_dosage_bag_dispenses_title, itemViewModel.getLabelModel());
                 TextViewAdapter.installViewModel(itemView, R.id.medication_dosage_bag_dispenses_status, itemViewModel.getStatusLabelModel());
                 ViewClickAdapter.installViewModel(itemView, itemViewModel.getNavigationModel());
                 return ItemHighlightAdapter.wrapViewInHighlight(itemView, parent, itemViewModel.getHighlightViewModel());
             }else{
                 // Fails fast on any other item type instead of returning an unbound or null view.
                 // The message includes the runtime class to identify the missing branch.
                 throw new IllegalStateException("Unhandled type: " + viewModel.getClass());
             }
    }
}
