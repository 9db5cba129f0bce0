/*
 * Fills a LinearLayout table for TableLayoutListAdapter by way of a CuraTableLayoutHelper bound to
 * that layout. createHeader adds one two-column header, and createRow adds one row per item, with
 * the diagnosis text first and the responsible person second.
 */
package com.privivio.cura.client.component.diagnosis.read;

import android.content.Context;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;

public class DiagnosisReasonsReadTableProvider extends TableLayoutListAdapter.PopulateTableProvider<DiagnosisReasonItemReadonlyViewModel> {

  private final CuraTableLayoutHelper tableLayoutHelper;
  /**
   * Set to true in the constructor and written nowhere else in this class, so isRowVisible reports
   * every item as visible.
   */
  private BooleanViewModel booleanViewModel = new BooleanViewModel();
   
  /**
   * Creates a new instance.
   *
   * @param tableLayout the layout to populate
   * @param context the context
   */
  public DiagnosisReasonsReadTableProvider(Context context, LinearLayout tableLayout) {
    tableLayoutHelper = new CuraTableLayoutHelper(context, tableLayout, CuraTableLayoutHelper.TableStyle.HEADER_WITHOUT_LINES);
    booleanViewModel.setValue(true);
  }

  @Override
  public void createHeader() {
    // The count of 2 matches the two columns added, which split the width 0.65 to 0.35.
    tableLayoutHelper.createTableHeader(2)
      .createRelativeSizedHeaderColumn(R.string.diagnosis_reasons_label, 0.65f)
      .createRelativeSizedHeaderColumn(R.string.diagnosis_responsible_label, 0.35f)
      .buildHeader();
  }

  @Override
  public void createRow(DiagnosisReasonItemReadonlyViewModel item) {
    // The cell order must follow the header's column order, so the diagnosis sits under the
    // reasons label.
    tableLayoutHelper
      .createTableRow(CuraRowStyle.NO_STYLE)
      .createCell(item.getDiagnosisViewModel())
      .createCell(item.getResponsibleViewModel());
  }

  @Override
  public boolean isRowVisible(DiagnosisReasonItemReadonlyViewModel item) {
    return booleanViewModel.getValue();
  }
  
}
