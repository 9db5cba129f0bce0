/*
 * Builds a pill count table for a structured dispense, with one row per day item. The dateColumn
 * flag chooses one of two shapes: a single date column, or one column per dosage time taken from
 * the StructuredPillTableCountViewModel. createHeader sizes the header from that choice, and
 * createRow fills a row of the same shape. In the dosage shape, each day's dosage models must
 * therefore line up one-to-one with the dosage times. The table uses divider lines with a header.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.CuraCellStyle;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;

public class StructuredMedicationDispensePillCountTableView extends
        TableLayoutListAdapter.PopulateTableProvider<StructuredDispenseDayItemViewModel> {

    private final CuraTableLayoutHelper tableLayoutHelper;
    private final StructuredPillTableCountViewModel dialogViewModel;
    /**
     * Fixed at construction, and both createHeader and createRow branch on it, so the header and
     * rows always share one shape.
     */
    private final boolean dateColumn;
    private final Context context;

    public StructuredMedicationDispensePillCountTableView(Context context, LinearLayout tableLayoutList,
                                                          StructuredPillTableCountViewModel dialogViewModel, boolean dateColumn) {

        this.context = context;
        this.dateColumn = dateColumn;
        this.tableLayoutHelper = new CuraTableLayoutHelper(context, tableLayoutList, CuraTableLayoutHelper.TableStyle.DIVIDER_LINES_WITH_HEADER, false);
        this.dialogViewModel = dialogViewModel;
    }

    @Override
    public void createHeader() {

        CuraTableLayoutHelper.TableLayoutHeader curaTableHeader;

        if(dateColumn) {

            curaTableHeader = tableLayoutHelper.createTableHeader(1);
            curaTableHeader.createFixedSizedHeaderColumn(context.getString(R.string.dispense_structured_pill_count_table_date_header),
                            R.dimen.structured_medication_dispense_pill_count_table_date_column_width,
                            Gravity.NO_GRAVITY, true);
        } else {
            // One right-aligned column per dosage time, in list order. For example, four times
            // give four columns, and each row then needs exactly four dosage models.
            curaTableHeader = tableLayoutHelper.createTableHeader(dialogViewModel.getDosageTimes().size());

            for (String header : dialogViewModel.getDosageTimes()) {
                curaTableHeader.createFixedSizedHeaderColumn(header,
                        R.dimen.structured_medication_dispense_pill_count_table_dosage_column_width,
                        Gravity.RIGHT, true);
            }
        }

        curaTableHeader.buildHeader();
    }

    @Override
    public void createRow(StructuredDispenseDayItemViewModel dispenseDayItemViewModel) {

        CuraTableLayoutHelper.TableLayoutRow row = tableLayoutHelper.createTableRow(CuraRowStyle.NO_STYLE);

        if(dateColumn) {
            row.createSquaredCell(dispenseDayItemViewModel.getDate(), Gravity.LEFT, false, false);
        } else {
            // Fails fast when a day's dosage count differs from the header count. For example, 4
            // headers and 3 dosages throw with both numbers in the message, rather than building a
            // row whose cells would not line up under the headers.
            if (dialogViewModel.getDosageTimes().size() != dispenseDayItemViewModel.getDosageModels().size()) {
                throw new IllegalStateException("Should have same number of dosages as time headers. Headers: "
                        + dialogViewModel.getDosageTimes().size() + ", dosages: " + dispenseDayItemViewModel.getDosageModels().size());
            }

            int columnIndex = 0;
            for (StructuredDispenseDayItemViewModel.DosageAndDispensedViewModel dosageModel : dispenseDayItemViewModel.getDosageModels()) {
                // The fourth argument is true only for the last cell: with three dosages, indexes
                // 0 and 1 pass false and index 2 passes true. Every cell is styled blue, and heavy
                // bold follows each dosage's own bold model.
                row.createSquaredCell(dosageModel.getDosageViewModel(), Gravity.CENTER, false,
                        columnIndex == dispenseDayItemViewModel.getDosageModels().size() - 1,
                        new CuraCellStyle
                                .CuraCellStyleBuilder()
                                .addBlueStyle(new BooleanViewModel(true))
                                .addHeavyBoldStyle(dosageModel.getBoldViewModel())
                                .construct(), null);

                columnIndex++;
            }
        }
    }
}
