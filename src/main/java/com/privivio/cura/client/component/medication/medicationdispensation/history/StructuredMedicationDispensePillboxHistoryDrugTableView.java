/*
 * Fills a zebra-striped table for structured pillbox dispensation history, one row per entry. Its
 * columns are ingredient with form, drug with strength, and administration route. The table
 * adapter calls createHeader once and then createRow for each entry. Both methods append through a
 * single CuraTableLayoutHelper bound to the supplied LinearLayout.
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
 * Works like the non-pillbox history table but adds a route column, fed from the same row view
 * model type.
 */
public class StructuredMedicationDispensePillboxHistoryDrugTableView extends TableLayoutListAdapter.PopulateTableProvider<MedicationDispensationHistoryDetailsStructuredViewModel> {
    private final CuraTableLayoutHelper tableLayoutHelper;
    private final Context context;

    public StructuredMedicationDispensePillboxHistoryDrugTableView(Context context, LinearLayout tableLayout) {
        // A single helper per view means the header and every row are added to the same table
        // layout.
        this.tableLayoutHelper = new CuraTableLayoutHelper(context, tableLayout, CuraTableLayoutHelper.TableStyle.ZEBRA_STRIPES);
        this.context = context;
    }

    @Override
    public void createHeader() {
        // Declares three columns with widths 0.4, 0.4 and 0.2, which sum to 1 so the table spans
        // the full width. The count of 3 must equal the cells created per row.
        tableLayoutHelper.
                createTableHeader(3)
                .createRelativeSizedHeaderColumn(R.string.fmk_medication_orders_item_ingredient_and_form, 0.4f)
                .createRelativeSizedHeaderColumn(R.string.medication_order_card_item_drug, 0.4f)
                .createRelativeSizedHeaderColumn(R.string.medication_order_administration_route, 0.2f)
                .buildHeader();
    }

    @Override
    public void createRow(MedicationDispensationHistoryDetailsStructuredViewModel data) {
        // Makes three cells per row: ingredient with form, drug with strength, and the single
        // route value. This order matches the header columns.
        tableLayoutHelper
                .createTableRow(CuraRowStyle.NO_STYLE, null)
                .createCell(new ValueWidgetViewModel[]{data.getIngredientViewModel(), data.getFormViewModel()})
                .createCell(new ValueWidgetViewModel[]{data.getDrugViewModel(), data.getStrengthViewModel()})
                .createCell(data.getRouteViewModel());
    }
}
