/*
 * Fills the effectuation table of the structured dispensation dialog, with one row per item view
 * model in the dialog's dispense list. The header comes first with six columns. Each row then
 * shows start and end dates, ingredient with form, drug with strength, the handed-over date and
 * the package size. Rows whose effectuation state is EMPTY are styled inactive. The dialog
 * fragment hands this provider to TableLayoutListAdapter together with viewModel.getDispenses().
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog;

import android.content.Context;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuationState;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

import java.util.Map;

public class StructuredMedicationDispenseDialogEffectuationTableView extends
        TableLayoutListAdapter.PopulateTableProvider<StructuredMedicationDispenseItemViewModel> {

    private final CuraTableLayoutHelper tableLayoutHelper;
    private final StructuredMedicationDispenseDialogViewModel viewModel;
    private final Context context;

    /**
     * Builds its own zebra-striped table helper over the given layout, so all header and row
     * output goes into that layout.
     */
    public StructuredMedicationDispenseDialogEffectuationTableView(Context context, LinearLayout linearLayout,
                                                                   StructuredMedicationDispenseDialogViewModel
                                                                           viewModel) {
        this.tableLayoutHelper =
                new CuraTableLayoutHelper(context, linearLayout, CuraTableLayoutHelper.TableStyle.ZEBRA_STRIPES);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public void createHeader() {

        // The count of 6 matches the six columns chained below and the six cells createRow adds.
        // Keep all three in step when changing columns.
        tableLayoutHelper.createTableHeader(6)
                .createFixedSizedHeaderColumn(R.string.medication_dispense_start_date, R.dimen
                        .dispense_medication_start_end_date_column_width)
                .createFixedSizedHeaderColumn(R.string.medication_dispense_end_date, R.dimen
                        .dispense_medication_start_end_date_column_width)
                .createRelativeSizedHeaderColumn(R.string.fmk_medication_orders_item_ingredient_and_form, .2f)
                .createRelativeSizedHeaderColumn(R.string.medication_order_card_item_drug, .2f)
                .createFixedSizedHeaderColumn(R.string.medication_dispense_effectuation_when_handed_over, R.dimen
                        .dispense_medication_order_start_when_handed_over_column_width)
                .createRelativeSizedHeaderColumn(R.string.medication_effectuation_package_size, .1f)
                .buildHeader();

    }

    @Override
    public void createRow(StructuredMedicationDispenseItemViewModel model) {
        // The item must carry an effectuation, because its state is read at once.
        MedicationEffectuation effectuation = model.getEffectuation();
        // Only the EMPTY state makes a row inactive; any other state passes false.
        boolean inactive =
                effectuation.getState() ==
                        MedicationEffectuationState.EMPTY;
        Map<CuraRowStyle, BooleanViewModel> rowStyle = CuraRowStyle.getInactiveOrNothing(inactive);

        // Cells follow the header order. The third and fourth cells each combine two values:
        // ingredient with form, and drug with strength.
        tableLayoutHelper
                .createTableRow(rowStyle, null)
                .createCell(model.getDispenseStartDateModel())
                .createCell(model.getDispenseEndDateModel())
                .createCell(new ValueWidgetViewModel[]{model.getIngredientModel(), model.getFormModel()})
                .createCell(new ValueWidgetViewModel[]{model.getDrugModel(), model.getStrengthModel()})
                .createCell(model.getHandedOverDateModel())
                .createCell(model.getPackageSizeModel());
    }

}
