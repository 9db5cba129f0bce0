/*
 * Fills a table with divider lines that lists waiting periods, one row per item. The header has
 * reason, start date and end date columns plus an unlabelled fixed-width column. Each row shows
 * the item's reason, start and end date models, and its actions in the last cell, which also
 * receives the read-only model.
 */
package com.privivio.cura.client.component.request;

import android.content.Context;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.request.waits.requestWaits.RequestWaitPeriodItemViewModel;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;

public class RequestWaitingTimesTableView extends TableLayoutListAdapter.PopulateTableProvider<RequestWaitPeriodItemViewModel> {
   private final CuraTableLayoutHelper tableLayoutHelper;
   private final ReadOnlyViewModel readOnlyViewModel;

   public RequestWaitingTimesTableView(Context context, LinearLayout linearLayout, ReadOnlyViewModel readOnlyViewModel) {
      this.tableLayoutHelper = new CuraTableLayoutHelper(context, linearLayout, CuraTableLayoutHelper.TableStyle.DIVIDER_LINES);
      this.readOnlyViewModel = readOnlyViewModel;
   }

   @Override
   public void createHeader() {
      // The header count of 4 matches the four columns added, and the relative widths 0.35, 0.35
      // and 0.3 add up to 1.0.
      tableLayoutHelper.createTableHeader(4)
            .createRelativeSizedHeaderColumn(R.string.waits_reason, 0.35f)
            .createRelativeSizedHeaderColumn(R.string.waits_start_date, 0.35f)
            .createRelativeSizedHeaderColumn(R.string.waits_end_date, 0.3f)
            .createFixedSizedHeaderColumn(R.string.empty_string, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableThreeDotMenuColumn, 0)
            .buildHeader();
   }

   @Override
   public void createRow(RequestWaitPeriodItemViewModel viewModel) {
      tableLayoutHelper.createTableRow(CuraRowStyle.NO_STYLE)
            .createCell(viewModel.getReasonModel(), 0)
            .createCell(viewModel.getStartDateModel(), 0)
            .createCell(viewModel.getEndDateModel(), 0)
            .createCell(viewModel.getActions(), null, readOnlyViewModel);
   }
}
