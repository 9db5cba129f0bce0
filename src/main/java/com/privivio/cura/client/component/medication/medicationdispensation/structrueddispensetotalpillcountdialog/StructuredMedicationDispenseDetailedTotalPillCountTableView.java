/*
 * Fills one of the two side-by-side tables in the detailed pill count dialog, chosen by
 * dateColumn. One option is a single date column; the other is the dosage table, with three
 * columns per dosage time for whole, half and quarter pills. The three overridden hooks build a
 * header row, a sub-header row and one row per day item, all through the CuraTableLayoutHelper
 * created on the given layout. For the dosage table, the header, icon row and day rows all depend
 * on getPillCountTimes, so the order of times there fixes the order of column groups in every row.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structrueddispensetotalpillcountdialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationtotalcountdialog.StructuredDispenseDetailedTotalCountDayItemViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationtotalcountdialog.StructuredMedicationDispenseDetailedTotalCountDialogViewModel;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.iconics.IconicsImageViewBuilder;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

public class StructuredMedicationDispenseDetailedTotalPillCountTableView extends TableLayoutListAdapter.PopulateTableProvider<StructuredDispenseDetailedTotalCountDayItemViewModel> {

    private final Context context;
    private final CuraTableLayoutHelper tableLayoutHelper;
    private final StructuredMedicationDispenseDetailedTotalCountDialogViewModel dialogViewModel;
    /**
     * True for the date table and false for the dosage table; every hook branches on it.
     */
    private final boolean dateColumn;

    public StructuredMedicationDispenseDetailedTotalPillCountTableView(Context context, LinearLayout layout, StructuredMedicationDispenseDetailedTotalCountDialogViewModel dialogViewModel, boolean dateColumn) {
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
            // Three columns per dosage time, with the time label only in the middle one, over the
            // half column. For example, two times give six columns: blank, first time, blank,
            // blank, second time, blank.
            header = tableLayoutHelper.createTableHeader(dialogViewModel.getPillCountTimes().size() * 3);

            for (String dosageTime : dialogViewModel.getPillCountTimes()) {
                header.createFixedSizedHeaderColumn(
                        "",
                        R.dimen.structured_medication_dispense_pill_count_table_dosage_column_width,
                        Gravity.END,
                        true);
                header.createFixedSizedHeaderColumn(
                        dosageTime,
                        R.dimen.structured_medication_dispense_pill_count_table_dosage_column_width,
                        Gravity.END,
                        true);
                header.createFixedSizedHeaderColumn(
                        "",
                        R.dimen.structured_medication_dispense_pill_count_table_dosage_column_width,
                        Gravity.END,
                        true);
            }
        }
        header.buildHeader();
    }

    @Override
    public void createSubHeader() {
        CuraTableLayoutHelper.TableLayoutRow row = tableLayoutHelper.createTableRow(CuraRowStyle.NO_STYLE);

        if (dateColumn) {
            // A single text cell, so the date table has a sub-header row to match the icon row of
            // the dosage table.
            row.createSquaredCell(
                    new TextValueWidgetViewModel(
                            tableLayoutHelper.getContext().getString(R.string.structured_dispense_pill_distribution)
                    ),
                    Gravity.START,
                    false,
                    false);
        } else {
            // Icon size is based on the height of an 'X' text
            TextView tmpTextView = new TextView(tableLayoutHelper.getContext());
            // The TextView is never attached; measuring it with UNSPECIFIED specs yields the
            // natural height of one line of text in pixels.
            tmpTextView.setText("X");
            tmpTextView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int pillSizePx = tmpTextView.getMeasuredHeight();
            // One whole, half and quarter icon per dosage time, matching the three header columns
            // of each group.
            for (int i = 0; i < dialogViewModel.getPillCountTimes().size(); i++) {
                row.createSquaredCell(new IconicsImageViewBuilder(tableLayoutHelper.getContext())
                        .setIcon(CuraFont.Icon.Cura_font_Unit_whole)
                        .setColor(com.privivio.cura.client.androidcore.R.color.curaColorAccent)
                        .sizePx(pillSizePx)
                        .build(), false, false);
                row.createSquaredCell(new IconicsImageViewBuilder(tableLayoutHelper.getContext())
                        .setIcon(CuraFont.Icon.Cura_font_Unit_half)
                        .setColor(com.privivio.cura.client.androidcore.R.color.curaColorAccent)
                        .sizePx(pillSizePx)
                        .build(), false, false);
                row.createSquaredCell(new IconicsImageViewBuilder(tableLayoutHelper.getContext())
                        .setIcon(CuraFont.Icon.Cura_font_Unit_quarter)
                        .setColor(com.privivio.cura.client.androidcore.R.color.curaColorAccent)
                        .sizePx(pillSizePx)
                        .build(), true, false);
            }
        }
    }

    @Override
    public void createRow(StructuredDispenseDetailedTotalCountDayItemViewModel model) {
        CuraTableLayoutHelper.TableLayoutRow row = tableLayoutHelper.createTableRow(CuraRowStyle.NO_STYLE);

        if (dateColumn) {
            // The date cell is a single view model from the day item, placed at the start of the
            // row.
            row.createSquaredCell(model.getDate(), Gravity.START, false, false);
        } else {
            // The row is rejected with IllegalStateException when the half-count list differs in
            // size from the header times; for example, two times with three half counts throw.
            if (dialogViewModel.getPillCountTimes().size() != model.getHalfPillCountModels().size()) {
                throw new IllegalStateException("Should have same number of dosages as time headers. Headers: " + dialogViewModel.getPillCountTimes().size() + ", dosages: " + model.getHalfPillCountModels().size());
            }

            // Iteration follows the whole-count list and reads the half and quarter lists at the
            // same index, so index i fills columns 3i to 3i+2. For i = 1 that is columns 3, 4 and
            // 5, the second time's group.
            for (int i = 0; i < model.getWholePillCountModels().size(); i++) {
                row.createSquaredCell((ValueWidgetViewModel) model.getWholePillCountModels().get(i), Gravity.CENTER, false, false);
                row.createSquaredCell((ValueWidgetViewModel) model.getHalfPillCountModels().get(i), Gravity.CENTER, false, false);
                // Only the quarter cell, the last of each three-column group, passes true as the
                // final flag.
                row.createSquaredCell((ValueWidgetViewModel) model.getQuarterPillCountModels().get(i), Gravity.CENTER, false, true);
            }
        }

    }
}
