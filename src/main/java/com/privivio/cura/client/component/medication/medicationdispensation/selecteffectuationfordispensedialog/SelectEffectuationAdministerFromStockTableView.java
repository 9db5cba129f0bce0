/*
 * Lays out the stock-administration table for the effectuation selection dialog. createHeader
 * builds six columns: one fixed-width column for the order type and five sized by weight.
 * createRow adds one row per item view model, bound to that model's label widgets and its select
 * button. Cells are created in the same order as the header columns, so adding or moving a column
 * means changing both methods together.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationfordispensedialog;

import android.content.Context;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationItemViewModel;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuationState;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;

import java.util.Map;

public class SelectEffectuationAdministerFromStockTableView extends TableLayoutListAdapter.PopulateTableProvider<SelectEffectuationItemViewModel> {
    private final CuraTableLayoutHelper tableLayoutHelper;

    public SelectEffectuationAdministerFromStockTableView(Context context, LinearLayout table) {
        tableLayoutHelper = new CuraTableLayoutHelper(context, table, CuraTableLayoutHelper.TableStyle.ZEBRA_STRIPES);
    }

    @Override
    public void createHeader() {
        // The count of 6 matches the columns created below. The relative weights add up to 0.7
        // (0.2 + 0.2 + 0.1 + 0.1 + 0.1), next to the fixed-width first column.
        tableLayoutHelper.
                createTableHeader(6)
                .createFixedSizedHeaderColumn(R.string.empty_string, R.dimen.select_effectuation_local_external_column_width)
                .createRelativeSizedHeaderColumn(R.string.fmk_medication_orders_item_ingredient_and_form, 0.2f)
                .createRelativeSizedHeaderColumn(R.string.medication_order_card_item_drug, 0.2f)
                .createRelativeSizedHeaderColumn(R.string.medication_effecutation_stock_level, 0.1f)
                .createRelativeSizedHeaderColumn(R.string.medication_effecutation_batch_number, 0.1f)
                .createRelativeSizedHeaderColumn(R.string.medication_effecutation_expiration_date, 0.1f)
                .buildHeader();
    }

    @Override
    public void createRow(SelectEffectuationItemViewModel selectEffectuationItemViewModel) {
        // Only ACTIVE gets NO_STYLE, and every other state is drawn with the inactive style.
        // getEffectuation must already be set through setModel, or this throws
        // NullPointerException.
        Map<CuraRowStyle, BooleanViewModel> styles = selectEffectuationItemViewModel.getEffectuation().getState()== MedicationEffectuationState.ACTIVE? CuraRowStyle.NO_STYLE:CuraRowStyle.INACTIVE_STYLE;
        tableLayoutHelper.createTableRow(styles, selectEffectuationItemViewModel.getSelectActionButtonViewModel())
                .createCell(selectEffectuationItemViewModel.getMedicationOrderTypeViewModel())
                .createCell(selectEffectuationItemViewModel.getIngredient(),selectEffectuationItemViewModel.getForm())
                .createCell(selectEffectuationItemViewModel.getDrug(),selectEffectuationItemViewModel.getStrength())
                .createCell(selectEffectuationItemViewModel.getPackageSize())
                .createCell(selectEffectuationItemViewModel.getBatchNumberModel())
                .createCell(selectEffectuationItemViewModel.getExpirationDateModel());
    }
}
