/*
 * Fills a zebra-striped table with one row per structured dispensation history entry. It has two
 * equal columns: ingredient with form, and drug with strength. The table adapter calls
 * createHeader once and createRow for each entry. Both methods write through the same
 * CuraTableLayoutHelper, which is bound to the supplied LinearLayout.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.history;

import android.content.Context;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

/**
 * Acts as the per-entry populator that TableLayoutListAdapter uses to turn
 * MedicationDispensationHistoryDetailsStructuredViewModel items into table rows.
 */
public class StructuredMedicationDispenseHistoryDrugTableView extends TableLayoutListAdapter.PopulateTableProvider<MedicationDispensationHistoryDetailsStructuredViewModel> {
    private final CuraTableLayoutHelper tableLayoutHelper;
    private final Context context;

    public StructuredMedicationDispenseHistoryDrugTableView(Context context, LinearLayout tableLayout) {
        // The helper is created once per view and keeps appending to the given layout, so a header
        // and all rows share that one table.
        this.tableLayoutHelper = new CuraTableLayoutHelper(context, tableLayout, CuraTableLayoutHelper.TableStyle.ZEBRA_STRIPES);
        this.context = context;
    }

    @Override
    public void createHeader() {
        // Declares two columns at 0.5 each, filling the width. The count of 2 must equal the
        // number of cells each row creates.
        tableLayoutHelper.
                createTableHeader(2)
                .createRelativeSizedHeaderColumn(R.string.fmk_medication_orders_item_ingredient_and_form, 0.5f)
                .createRelativeSizedHeaderColumn(R.string.medication_order_card_item_drug, 0.5f)
                .buildHeader();
    }

    @Override
    public void createRow(MedicationDispensationHistoryDetailsStructuredViewModel data) {
        // Each row makes exactly two cells. The first holds the ingredient and form values, and
        // the second holds the drug and strength values, in line with the two header columns.
        tableLayoutHelper
                .createTableRow(CuraRowStyle.NO_STYLE, null)
                .createCell(new ValueWidgetViewModel[]{data.getIngredientViewModel(), data.getFormViewModel()})
                .createCell(new ValueWidgetViewModel[]{data.getDrugViewModel(), data.getStrengthViewModel()});
    }
}
