/*
 * Binds the label print view model to its layout and exposes the drug exchange entry point that
 * the hosting activity calls. installViewAdapters links each widget id to the matching sub-model
 * of FMKLabelPrintViewModel: the start and end date pickers, the drug text, a coloured chevron
 * icon for exchanging the drug, the dosage field and the dosage unit value-set picker. The options
 * menu reuses the shared save action but shows a printer icon, because the view model's save step
 * builds and prints a label.
 */
package com.privivio.cura.client.component.medication.fmklabelprint;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.service.fhir.medication.dto.MedicationCatalogueDTO;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.widget.ClearableAutoCompleteTextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class FMKLabelPrintFragment   extends StandardFragment<FMKLabelPrintViewModel, FMKLabelPrintNavigationParameter>  {

    public FMKLabelPrintFragment() {
        super(R.layout.fmk_label_print_fragment);
    }

    @Override
    protected void installViewAdapters(View view, FMKLabelPrintViewModel viewModel) {
        // Both pickers bind to models that carry mandatory-date validators, and the end date is
        // also checked against the start date.
        DateAndTimePickerAdapter.installViewModel(view, R.id.fmk_label_print_start_date, viewModel.getStartDate());
        DateAndTimePickerAdapter.installViewModel(view, R.id.fmk_label_print_end_date, viewModel.getEndDate());

        TextViewAdapter.installViewModel(view, R.id.fmk_label_print_drug, viewModel.getDrugViewModel());
        // The icon's visibility follows getExchangeDrugButton, which the view model hides for
        // free-text drugs.
        IconicsImageViewAdapter.installColoredIcon(view, R.id.fmk_label_print_exchange_drug, CommunityMaterial.Icon.cmd_chevron_right_circle_outline, com.privivio.cura.client.androidcore.R.color.curaColorAccent, viewModel.getExchangeDrugButton());
        EditTextAdapter.installViewModel(view, R.id.fmk_label_print_dosage, viewModel.getDosageModel());

        ClearableAutoCompleteTextViewAdapter.installViewModelForValueSet(view, R.id.fmk_label_print_unit, viewModel.getDosageUnitModel());
    }

    @Override
    protected FMKLabelPrintViewModel getViewModel() {
        // The view model is obtained from the service locator rather than being built here.
        return ServiceLocator.get().getFMKLabelPrintViewModel();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_action, menu);
        ActionBarIcon.setIcon(this, R.id.save_action, menu, CommunityMaterial.Icon3.cmd_printer);
    }

    public void exchangeDrug(MedicationCatalogueDTO selectedViewModel) {
        // Called by the activity after a substitute drug is chosen; the view model performs the
        // swap.
        viewModel.exchangeDrug(selectedViewModel);
    }
}
