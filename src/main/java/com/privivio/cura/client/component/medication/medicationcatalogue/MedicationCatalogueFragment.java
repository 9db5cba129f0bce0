/*
 * Binds the catalogue search form and its result table to a MedicationCatalogueViewModel taken
 * from the ServiceLocator. The StandardFragment base receives the layout resource.
 * installViewAdapters receives the inflated view and the model, and wires three text fields, the
 * search button and the results table to the model's sub-view-models.
 */
package com.privivio.cura.client.component.medication.medicationcatalogue;

import android.view.View;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;

public class MedicationCatalogueFragment extends StandardFragment<MedicationCatalogueViewModel, MedicationCatalogueNavigationParameter> {

    public MedicationCatalogueFragment() {
        super(R.layout.fragment_medication_catalogue);
    }

    @Override
    protected MedicationCatalogueViewModel getViewModel() {
        return ServiceLocator.get().getMedicationCatalogueViewModel();
    }

    @Override
    protected void installViewAdapters(View fragmentView, MedicationCatalogueViewModel viewModel) {
        // Each adapter links one widget id to one sub-view-model. The three text fields hold the
        // search criteria: drug name, ingredient and ATC.
        EditTextAdapter.installViewModel(fragmentView, R.id.medication_order_drug_name, viewModel.getDrugNameViewModel());
        EditTextAdapter.installViewModel(fragmentView, R.id.medication_order_ingredient, viewModel.getIngredientViewModel());
        EditTextAdapter.installViewModel(fragmentView, R.id.medication_order_atc, viewModel.getAtcViewModel());
        ButtonAdapter.installViewModel(fragmentView, R.id.medication_catalogue_search_button, viewModel.getSearchButtonViewModel());

        // The same results container is used twice. The table view draws rows into it, and
        // TableLayoutListAdapter, given it by id, fills it from the search-result list and the
        // info-row model.
        LinearLayout tableLayout = fragmentView.findViewById(R.id.medication_catalogue_search_results);
        MedicationCatalogueTableView medicationCatalogueTableView = new MedicationCatalogueTableView(getContext(), tableLayout);
        TableLayoutListAdapter.installAdapter(fragmentView, R.id.medication_catalogue_search_results, viewModel.getSearchResult(), viewModel.getInfoRowViewModel(), medicationCatalogueTableView);
    }
}
