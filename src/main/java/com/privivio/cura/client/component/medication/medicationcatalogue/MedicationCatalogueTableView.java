/*
 * Draws the catalogue result table into a LinearLayout through a CuraTableLayoutHelper with zebra
 * stripes. As a TableLayoutListAdapter.PopulateTableProvider, it supplies the header, one row per
 * item view model, and an info row. Each row has five text cells bound to the item's widgets, plus
 * a menu cell for its popup actions. The whole row is bound to the item's selection button.
 */
package com.privivio.cura.client.component.medication.medicationcatalogue;

import android.content.Context;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.InfoRowViewModel;

public class MedicationCatalogueTableView extends TableLayoutListAdapter.PopulateTableProvider<MedicationCatalogueItemViewModel> {

    private final CuraTableLayoutHelper tableLayoutHelper;

    public MedicationCatalogueTableView(Context context, LinearLayout linearLayout) {
        tableLayoutHelper = new CuraTableLayoutHelper(context, linearLayout, CuraTableLayoutHelper.TableStyle.ZEBRA_STRIPES);
    }

    @Override
    public void createHeader() {
        // createTableHeader gets 6, matching the five relative columns plus the fixed-width menu
        // column. The five text columns each have weight 1f, so they share the remaining width
        // equally.
        tableLayoutHelper.
                createTableHeader(6)
                .createRelativeSizedHeaderColumn(R.string.medication_catalogue_drug_name, 1f)
                .createRelativeSizedHeaderColumn(R.string.medication_catalogue_substance, 1f)
                .createRelativeSizedHeaderColumn(R.string.medication_catalogue_atc, 1f)
                .createRelativeSizedHeaderColumn(R.string.medication_catalogue_strength, 1f)
                .createRelativeSizedHeaderColumn(R.string.medication_catalogue_form, 1f)
                .createFixedSizedHeaderColumn("", R.dimen.medication_table_menu_column)
                .buildHeader();
    }

    @Override
    public void createRow(MedicationCatalogueItemViewModel viewModel) {
        // Cells are created in the same order as the header columns, so each value lines up under
        // its title.
        tableLayoutHelper.
                createTableRow(CuraRowStyle.NO_STYLE, viewModel.getMedicationSelectedButtonViewModel())
                .createCell(viewModel.getDrugNameViewModel())
                .createCell(viewModel.getIngredientViewModel())
                .createCell(viewModel.getAtcViewModel())
                .createCell(viewModel.getStrengthViewModel())
                .createCell(viewModel.getFormViewModel())
                .createCell(viewModel.getActions(), viewModel.getMenuVisibility());
    }

    @Override
    public void createInfoRow(InfoRowViewModel infoRowViewModel) {
        // Uses the shared default info row with the Cura_font_Limitations_Off icon and false as
        // the final flag.
        createDefaultInfoRow(tableLayoutHelper, infoRowViewModel, CuraFont.Icon.Cura_font_Limitations_Off, false);
    }
}
