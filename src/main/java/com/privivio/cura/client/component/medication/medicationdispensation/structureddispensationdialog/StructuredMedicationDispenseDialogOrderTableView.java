/*
 * Fills a zebra-striped table with one header and one row describing the medication order behind
 * the dispense shown in the structured dispense dialog. The table helper is built once in the
 * constructor on the given layout. createHeader declares seven columns, and createRow adds exactly
 * seven cells in the same order, so adding or removing a column means changing both methods
 * together. Every cell value comes from widget models on the dialog view model, not from the row
 * argument.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog;

import android.content.Context;
import android.widget.LinearLayout;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.medication.medicationdispensation.MedicationDispenseIconProvider;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

import java.util.Arrays;

/** View for the table, used to populate the table with values. */
public class StructuredMedicationDispenseDialogOrderTableView extends TableLayoutListAdapter.PopulateTableProvider<Void> {
    /**
     * Builds the header and rows into the layout passed to the constructor; all table output goes
     * through this one helper.
     */
    private final CuraTableLayoutHelper tableLayoutHelper;
    private final StructuredMedicationDispenseDialogViewModel viewModel;
    private final Context context;

    public StructuredMedicationDispenseDialogOrderTableView(Context context, LinearLayout tableLayoutList,
                                                            StructuredMedicationDispenseDialogViewModel viewModel) {
        this.tableLayoutHelper = new CuraTableLayoutHelper(context, tableLayoutList, CuraTableLayoutHelper.TableStyle.ZEBRA_STRIPES);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public void createHeader() {
        // The count of 7 must equal the number of columns added below. The three fixed columns
        // take their widths from dimension resources, and the four relative columns share the rest
        // as 0.2, 0.2, 0.2 and 0.4, so the dose column is twice as wide as each of the other
        // three.
        tableLayoutHelper
            .createTableHeader(7)
            .createFixedSizedHeaderColumn("",
                R.dimen.dispense_medication_state_icon_column_width)
            .createFixedSizedHeaderColumn(R.string.medication_dispense_order_start_date,
                R.dimen.medication_table_date_and_time_column_width)
            .createRelativeSizedHeaderColumn(R.string.fmk_medication_orders_item_ingredient_and_form, .2f)
            .createRelativeSizedHeaderColumn(R.string.medication_order_card_item_drug, .2f)
            .createRelativeSizedHeaderColumn(R.string.medication_order_administration_route, .2f)
            .createRelativeSizedHeaderColumn(R.string.medication_dispense_order_dose, .4f)
            .createFixedSizedHeaderColumn("", R.dimen.dispense_medication_order_navigation_column_width)
            .buildHeader();
    }

    @Override
    public void createRow(Void nothing) {
        MedicationOrder medicationOrder = viewModel.getModel().getMedicationDispense().getMedicationOrder();

        MedicationDispenseIconProvider iconProvider = new MedicationDispenseIconProvider();
        // The row is styled as inactive when the order is discontinued, and gets no style
        // otherwise.
        tableLayoutHelper
            .createTableRow(CuraRowStyle.getInactiveOrNothing(medicationOrder.isDiscontinued()), null)
            .createCell(viewModel.getStateModel(), iconProvider, null)
            .createCell(new ValueWidgetViewModel[]{viewModel.getOrderStartDateModel()})
            .createCell(viewModel.getOrderIngredientModel(), viewModel.getOrderFormModel())
            .createCell(viewModel.getOrderDrugModel(), viewModel.getOrderStrengthModel())
            .createCell(viewModel.getOrderRouteModel())
            .createCellWithColor(
                Arrays.asList(
                    viewModel.getOrderDosageModel(),
                    viewModel.getOrderPausedModel(),
                    viewModel.getOrderDiscontinuedModel(),
                    viewModel.getControlDatesWidgetViewModel().getControlDatesLabel(),
                    viewModel.getControlDatesWidgetViewModel().getWarningLabel()
                ),
                Arrays.asList(
                    0,
                    com.privivio.cura.client.androidcore.R.color.curaColorAccent,
                    com.privivio.cura.client.androidcore.R.color.curaImportantRed,
                    0,
                    com.privivio.cura.client.androidcore.R.color.curaColorAccent)
            ).createIconCellOrEmpty(CommunityMaterial.Icon2.cmd_information_outline,
                com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary,
                viewModel.getShowMedicationOrderButtonViewModel());
    }
}
