/*
 * Lays out the additional-supplier rows of the edit-activity screen as a table, feeding each
 * ActivityAdditionalSupplierItemViewModel into a CuraTableLayoutHelper with divider lines. The
 * header is built once with four columns; each row then fills them in the same order: amounts,
 * supplier, remark icon and actions.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;

import org.apache.commons.lang3.StringUtils;

public class ActivityDistributionsTableView extends TableLayoutListAdapter.PopulateTableProvider<ActivityAdditionalSupplierItemViewModel> {

    private final CuraTableLayoutHelper tableLayoutHelper;
    private final Context context;

    public ActivityDistributionsTableView(Context context, LinearLayout tableLayout) {
        this.tableLayoutHelper = new CuraTableLayoutHelper(context, tableLayout, CuraTableLayoutHelper.TableStyle.DIVIDER_LINES);
        this.context = context;
    }

    @Override
    public void createHeader() {
        // Four columns: the relative widths 0.5, 0.4 and 0.1 share the space left after the
        // fixed-width, blank-titled actions column, which is sized by the table icon dimension.
        tableLayoutHelper.createTableHeader(4)
                // Data
                .createRelativeSizedHeaderColumn(R.string.edit_activity_distributions_table_amount_column,
                        0.5f)
                .createRelativeSizedHeaderColumn(R.string.edit_activity_distributions_table_supplier_column,0.4f)
                .createRelativeSizedHeaderColumn("", 0.1f, Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                // Actions
                .createFixedSizedHeaderColumn(R.string.empty_string,
                        com.privivio.cura.client.androidcore.R.dimen.curaStyledTableIconSize, Gravity.NO_GRAVITY)
                .buildHeader();
    }

    @Override
    public void createRow(ActivityAdditionalSupplierItemViewModel activityAdditionalSupplierItemViewModel) {

        // The whole row is bound to the item's distribution button. The remark icon gets that same
        // button only when the remark text is not empty; otherwise it gets null, the case that
        // createIconCellOrEmpty handles. The actions cell receives the item's read-only view model
        // alongside its popup actions.
        tableLayoutHelper.createTableRow(CuraRowStyle.NO_STYLE, activityAdditionalSupplierItemViewModel.getDistributionViewButton())
                .createCell(activityAdditionalSupplierItemViewModel.getAmountsViewModel())
                .createCell(activityAdditionalSupplierItemViewModel.getSupplierViewModel(), Gravity.START | Gravity.CENTER_VERTICAL)
                .createIconCellOrEmpty(CommunityMaterial.Icon.cmd_comment_text_outline,
                        com.privivio.cura.client.androidcore.R.color.curaColorPrimary,
                        StringUtils.isNotEmpty(activityAdditionalSupplierItemViewModel.getRemarkViewModel().getValue()) ?
                                activityAdditionalSupplierItemViewModel.getDistributionViewButton() : null, Gravity.CENTER, com.privivio.cura.client.androidcomponents.R.dimen.activity_supplier_remark_icon_size)
                .createCell(activityAdditionalSupplierItemViewModel.getActions(), null,
                        activityAdditionalSupplierItemViewModel.getReadOnlyViewModel());
    }
}
