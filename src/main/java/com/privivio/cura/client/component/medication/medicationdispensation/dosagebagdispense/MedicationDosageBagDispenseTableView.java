/*
 * Fills a three-column table for one order and its dosage bag dispenses. The first column is a
 * fixed-width navigation column, and the other two split the remaining width equally. createRow
 * emits rows top to bottom: the order info, control dates with a warning, a prescriptions heading
 * with one row per prescription, a dosages and dosage bags heading, and then one row per dosage
 * instruction with divider rows between instructions. Each instruction row puts the instruction
 * label in the middle column. It also puts an inflated cell in the last column, listing that
 * instruction's dispense rows together with its add-period button.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.CuraCellStyle;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

import java.util.Arrays;
import java.util.Map;

public class MedicationDosageBagDispenseTableView extends TableLayoutListAdapter.PopulateTableProvider<MedicationOrderWithDosageBagDispensesViewModel> {

    private final CuraTableLayoutHelper tableLayoutHelper;

    public MedicationDosageBagDispenseTableView(final Context context, final LinearLayout linearLayout) {
        // Every row and header created below goes through this helper into the given linear
        // layout.
        tableLayoutHelper = new CuraTableLayoutHelper(context, linearLayout, CuraTableLayoutHelper.TableStyle.ZEBRA_STRIPES_WITHOUT_HEADER);
    }

    @Override
    public void createHeader() {
        // All three header titles are empty; the header only fixes the column widths. The first
        // column width comes from a dimension resource, and the other two each get a relative
        // weight of 0.5.
        final CuraTableLayoutHelper.TableLayoutHeader header = tableLayoutHelper.createTableHeader(3);
        header.createFixedSizedHeaderColumn("", R.dimen.dispense_medication_order_navigation_column_width);
        header.createRelativeSizedHeaderColumn("", 0.5f, 0);
        header.createRelativeSizedHeaderColumn("", 0.5f, 0);
        header.buildHeader();
    }

    @Override
    public void createRow(final MedicationOrderWithDosageBagDispensesViewModel model) {
        CuraTableLayoutHelper.TableLayoutRow row = tableLayoutHelper.createTableRow(CuraRowStyle.NO_STYLE, false);
        // This bold style is reused for the order info, prescriptions, dosages and dosage bags
        // labels.
        Map<CuraCellStyle, BooleanViewModel> infoLabelStyle = new CuraCellStyle.CuraCellStyleBuilder().addBoldStyle(new BooleanViewModel(true)).construct();
        // The info icon in the first column is bound to the navigate-to-order button model.
        row.createIconCellOrEmpty(CommunityMaterial.Icon2.cmd_information_outline, com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary, model.getNavigateToOrderButtonViewModel());
        row.createCellWithSpan(model.getOrderInfoModel(), 2, infoLabelStyle);

        // Control dates and warning
        row = tableLayoutHelper.createTableRow(CuraRowStyle.NO_STYLE, true);
        row.createEmptyCell();
        // The two lists are parallel: the control dates label pairs with 0 and the warning label
        // pairs with the accent color.
        row.createCellWithColor(Arrays.asList(new ValueWidgetViewModel[]{model.getControlDatesWidgetViewModel().getControlDatesLabel(), model.getControlDatesWidgetViewModel().getWarningLabel()}),
                Arrays.asList(0, com.privivio.cura.client.androidcore.R.color.curaColorAccent));

        // Prescriptions label
        row = tableLayoutHelper.createTableRow(CuraRowStyle.NO_STYLE, true);
        row.createEmptyCell();
        row.createCellWithSpan(model.getPrescriptionsLabelModel(), 2, infoLabelStyle);

        // for each prescription add a row
        for (final DosageBagDispensePrescription dosageBagDispensePrescription : model.getPrescriptionModels()) {
            // The arrow icon in the first column is bound to that prescription's change-status
            // button model.
            row = tableLayoutHelper.createTableRow(CuraRowStyle.NO_STYLE, true);
            // Arrow
            row.createIconCellOrEmpty(CommunityMaterial.Icon.cmd_arrow_collapse_right, com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary,
                    dosageBagDispensePrescription.getChangeStatusButtonViewModel(), Gravity.CENTER, com.privivio.cura.client.androidcore.R.dimen.curaActionIconSize);
            // The prescription text spans the two remaining columns.
            row.createCellWithSpan(2, new ValueWidgetViewModel[]{dosageBagDispensePrescription.getPrescriptionModel()});
        }

        // Dosages and dosage bags labels
        row = tableLayoutHelper.createTableRow(CuraRowStyle.NO_STYLE, true);
        row.createEmptyCell();
        // These two labels head the columns in which each instruction's label and its dispenses
        // appear below.
        row.createCell(infoLabelStyle, model.getDosagesLabelModel());
        row.createCell(infoLabelStyle, model.getDosageBagsLabelModel());

        // for each instruction add one row
        boolean firstDosageInstructionModel = true;
        for (final DosageInstructionWithDosageBagDispensesViewModel dosageInstructionWithDosageBagDispensesViewModel : model.getInstructionViewModels()) {
            if(!firstDosageInstructionModel){
                // Add a divider row in between
                row = tableLayoutHelper.createTableRow(CuraRowStyle.NO_STYLE, true);
                row.createEmptyCell();
                row.createCellWithSpan(createDividerView(), 2);
            }
            firstDosageInstructionModel = false;
            row = tableLayoutHelper.createTableRow(CuraRowStyle.NO_STYLE, true);
            row.createEmptyCell();
            row.createCellWithSpan((dosageInstructionWithDosageBagDispensesViewModel.getInstructionViewModel()),1);
            // The last column holds a separate view that contains the dispense list and the
            // add-period button.
            row.createCellWithSpan(createDispensesView(dosageInstructionWithDosageBagDispensesViewModel),1);
        }
    }

    private View createDividerView() {
        // Inflating against the table layout with attachToRoot false gives the view layout
        // parameters for that parent without attaching it; the helper adds it to the row itself.
        return LayoutInflater.from
                (tableLayoutHelper.getContext()).inflate(R.layout.cell_divider, tableLayoutHelper.getTableLayout(), false);
    }

    private View createDispensesView(final DosageInstructionWithDosageBagDispensesViewModel dosageInstructionWithDosageBagDispensesViewModel) {
        final View view = LayoutInflater.from(tableLayoutHelper.getContext()).inflate(R.layout.cell_dosage_bag_dispenses, tableLayoutHelper.getTableLayout(), false);
        // The list adapter is bound to the instruction's observable dispense items, and each item
        // view is built by CreateScheduledDosageViewAction.
        LinearLayoutListAdapter.installAdapter(view, R.id.medication_dosage_bag_dispense_list, dosageInstructionWithDosageBagDispensesViewModel.getDispenseViewModels(), new CreateScheduledDosageViewAction());
        ButtonAdapter.installViewModel(view, R.id.medication_dosage_bag_add_period_button, dosageInstructionWithDosageBagDispensesViewModel.getAddPeriodButtonModel());
        return view;
    }

    /**
     * Builds one dispense item view, binding the start and end date pickers, the delete icon, the
     * effectuation text and the create and change effectuation buttons to the row's models.
     */
    private class CreateScheduledDosageViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<DosageBagDispenseViewModel> {

        @Override
        public View createView(final ViewGroup viewGroup, final LayoutInflater inflater, final DosageBagDispenseViewModel model) {
            final View view = inflater.inflate(R.layout.item_medication_dosage_bag_dispense_dispense, viewGroup, false);
            DateAndTimePickerAdapter.installViewModel(view, R.id.dosage_bag_dispense_start, model.getStartDateModel());
            DateAndTimePickerAdapter.installViewModel(view, R.id.dosage_bag_dispense_end, model.getEndDateModel());
            IconicsImageViewAdapter.installColoredIcon(view, R.id.dosage_bag_dispense_delete_icon, CommunityMaterial.Icon3.cmd_minus_circle, com.privivio.cura.client.androidcore.R.color.curaColorPrimary, model.getDeleteButtonViewModel());
            TextViewAdapter.installViewModel(view, R.id.medication_dosage_bag_dispense_effectuation_string, model.getEffectuationString());
            ButtonAdapter.installViewModel(view, R.id.medication_dosage_bag_create_effectuation_button, model.getCreateManuelEffectuationButtonModel());
            ButtonAdapter.installViewModel(view, R.id.medication_dosage_bag_change_effectuation_button, model.getChangeEffectuationButtonModel());
            return view;
        }
    }
}
