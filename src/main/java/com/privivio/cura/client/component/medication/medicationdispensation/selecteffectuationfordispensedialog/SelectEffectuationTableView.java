/*
 * Builds the effectuation table used by the selection dialogs, with zebra-striped rows through
 * CuraTableLayoutHelper. createHeader declares six columns and createRow fills six cells in the
 * same order for each item view model, so the two must stay in step.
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
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

import java.util.Map;

public class SelectEffectuationTableView extends TableLayoutListAdapter.PopulateTableProvider<SelectEffectuationItemViewModel> {

    private final CuraTableLayoutHelper tableLayoutHelper;

    public SelectEffectuationTableView(Context context, LinearLayout linearLayout) {
        tableLayoutHelper = new CuraTableLayoutHelper(context, linearLayout, CuraTableLayoutHelper.TableStyle.ZEBRA_STRIPES);
    }

    @Override
    public void createHeader() {
        // The count of 6 must equal both the number of header columns and the number of cells per
        // row. Some widths are fixed dimensions, and others are the fractions 0.20, 0.20 and 0.10.
        tableLayoutHelper.createTableHeader(6)
                .createFixedSizedHeaderColumn(R.string.medication_effectuation_when_handed_over, R.dimen.medication_table_date_column_width)
                .createFixedSizedHeaderColumn(R.string.empty_string, R.dimen.select_effectuation_local_external_column_width)
                .createRelativeSizedHeaderColumn(R.string.fmk_medication_orders_item_ingredient_and_form, 0.20f)
                .createRelativeSizedHeaderColumn(R.string.medication_order_card_item_drug, 0.20f)
                .createRelativeSizedHeaderColumn(R.string.medication_effectuation_package_size, 0.10f)
                .createFixedSizedHeaderColumn(R.string.empty_string, R.dimen.select_effectuation_popup_menu_column_width)
                .buildHeader();
    }

    @Override
    public void createRow(SelectEffectuationItemViewModel rowModel) {
        // Any state other than ACTIVE gets INACTIVE_STYLE.
        Map<CuraRowStyle, BooleanViewModel> rowStyle = rowModel.getEffectuation().getState() == MedicationEffectuationState.ACTIVE ?
                CuraRowStyle.NO_STYLE : CuraRowStyle.INACTIVE_STYLE;
        // The row is linked to the item's select action button view model. The two-value cells
        // show ingredient with form, and drug with strength. The actions cell is always visible
        // and enabled.
        tableLayoutHelper.createTableRow(rowStyle, rowModel.getSelectActionButtonViewModel())
                .createCell(rowModel.getHandedOverDate())
                .createCell(rowModel.getMedicationOrderTypeViewModel())
                .createCell(new ValueWidgetViewModel[]{rowModel.getIngredient(), rowModel.getForm()})
                .createCell(new ValueWidgetViewModel[]{rowModel.getDrug(), rowModel.getStrength()})
                .createCell(rowModel.getPackageSize())
                .createCell(rowModel.getActions(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
    }
}
