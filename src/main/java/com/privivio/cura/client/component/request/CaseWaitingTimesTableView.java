/*
 * Fills a divider-lined table with a case's waiting periods for TableLayoutListAdapter.
 * createHeader lays out the columns once, and createRow adds one row per
 * CaseWaitPeriodItemViewModel in the same column order.
 */
package com.privivio.cura.client.component.request;

import android.content.Context;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.request.waits.caseWaits.CaseWaitPeriodItemViewModel;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;

public class CaseWaitingTimesTableView extends TableLayoutListAdapter.PopulateTableProvider<CaseWaitPeriodItemViewModel> {

    private final CuraTableLayoutHelper tableLayoutHelper;
    private final ReadOnlyViewModel readOnlyViewModel;

    public CaseWaitingTimesTableView(Context context, LinearLayout tableLayout, ReadOnlyViewModel readOnlyViewModel) {
        tableLayoutHelper = new CuraTableLayoutHelper(context, tableLayout, CuraTableLayoutHelper.TableStyle.DIVIDER_LINES);
        this.readOnlyViewModel = readOnlyViewModel;
    }

    @Override
    public void createHeader() {
        // The count of 4 matches the four columns built below. The three text columns take widths
        // 0.35, 0.35 and 0.3, which add up to 1, while the last column has a fixed width for the
        // actions menu and an empty title.
        tableLayoutHelper.createTableHeader(4)
                .createRelativeSizedHeaderColumn(R.string.waits_reason, 0.35f)
                .createRelativeSizedHeaderColumn(R.string.waits_start_date, 0.35f)
                .createRelativeSizedHeaderColumn(R.string.waits_end_date, 0.3f)
                .createFixedSizedHeaderColumn(R.string.empty_string, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableThreeDotMenuColumn, 0)
               .buildHeader();
    }

    @Override
    public void createRow(CaseWaitPeriodItemViewModel caseWaitPeriodItemViewModel) {
        tableLayoutHelper.createTableRow(CuraRowStyle.NO_STYLE)
                .createCell(caseWaitPeriodItemViewModel.getReasonModel(), 0)
                .createCell(caseWaitPeriodItemViewModel.getStartDateModel(), 0)
                .createCell(caseWaitPeriodItemViewModel.getEndDateModel(), 0)
                .createCell(caseWaitPeriodItemViewModel.getActions(), null, readOnlyViewModel);
    }
}
