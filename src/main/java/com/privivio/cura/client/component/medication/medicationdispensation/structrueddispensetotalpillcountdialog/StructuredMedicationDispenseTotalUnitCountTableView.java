/*
 * Fills one of the two tables in the unit count dialog, chosen by dateColumn: either a single date
 * column, or one integer column per dosage time. createHeader builds the header from
 * getPillCountTimes, and createRow adds a row per day item through the CuraTableLayoutHelper made
 * on the given layout. The order of times there therefore fixes the column order of every row.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structrueddispensetotalpillcountdialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationtotalcountdialog.StructuredDispenseTotalCountDayItemViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationtotalcountdialog.StructuredMedicationDispenseTotalCountDialogViewModel;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;

public class StructuredMedicationDispenseTotalUnitCountTableView extends TableLayoutListAdapter.PopulateTableProvider<StructuredDispenseTotalCountDayItemViewModel> {

    private final Context context;
    private final CuraTableLayoutHelper tableLayoutHelper;
    private final StructuredMedicationDispenseTotalCountDialogViewModel dialogViewModel;
    /**
     * True for the date table and false for the count table; both hooks branch on it.
     */
    private final boolean dateColumn;

    public StructuredMedicationDispenseTotalUnitCountTableView(Context context, LinearLayout layout, StructuredMedicationDispenseTotalCountDialogViewModel dialogViewModel, boolean dateColumn) {
        this.context = context;
        this.dateColumn = dateColumn;
        this.tableLayoutHelper = new CuraTableLayoutHelper(context, layout, CuraTableLayoutHelper.TableStyle.DIVIDER_LINES_WITH_HEADER, false);
        this.dialogViewModel = dialogViewModel;
    }

    @Override
    public void createHeader() {
        CuraTableLayoutHelper.TableLayoutHeader header;

        if (dateColumn) {
            header = tableLayoutHelper.createTableHeader(1);
            header.createFixedSizedHeaderColumn(
                    context.getString(R.string.dispense_structured_pill_count_table_date_header),
                    R.dimen.structured_medication_dispense_pill_count_table_date_column_width,
                    Gravity.NO_GRAVITY,
                    true);
        } else {
            // One column per dosage time, each labelled with the time and right-aligned.
            header = tableLayoutHelper.createTableHeader(dialogViewModel.getPillCountTimes().size());

            for (String dosageTime : dialogViewModel.getPillCountTimes()) {
                header.createFixedSizedHeaderColumn(
                        dosageTime,
                        R.dimen.structured_medication_dispense_pill_count_table_dosage_column_width,
                        Gravity.RIGHT,
                        true);
            }
        }
        header.buildHeader();
    }

    @Override
    public void createRow(StructuredDispenseTotalCountDayItemViewModel model) {
        CuraTableLayoutHelper.TableLayoutRow row = tableLayoutHelper.createTableRow(CuraRowStyle.NO_STYLE);

        if (dateColumn) {
            // The date cell is taken from the day item and placed left in the row.
            row.createSquaredCell(model.getDate(), Gravity.LEFT, false, false);
        } else {
            // A day whose count list differs in size from the header times throws
            // IllegalStateException rather than drawing a misaligned row; for example, three times
            // with two counts fail.
            if (dialogViewModel.getPillCountTimes().size() != model.getPillCountModels().size()) {
                throw new IllegalStateException("Should have same number of dosages as time headers. Headers: " + dialogViewModel.getPillCountTimes().size() + ", dosages: " + model.getPillCountModels().size());
            }

            int i = 0;
            for (IntegerValueWidgetViewModel pillCountModel : model.getPillCountModels()) {
                // Only the last cell passes true as the final flag: with three times, i runs 0, 1,
                // 2 and size minus 1 is 2, so just the third cell does.
                row.createSquaredCell(pillCountModel, Gravity.CENTER, false, i == model.getPillCountModels().size() - 1);
                i++;
            }
        }

    }
}
