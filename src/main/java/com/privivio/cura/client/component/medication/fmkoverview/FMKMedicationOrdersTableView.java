/*
 * Builds a side-by-side table that puts each FMK medication order in the left four columns and its
 * local orders in the right four, with one icon column between them. createHeader defines the nine
 * header columns and clears the remembered integration state. createRow then writes these rows in
 * order: a spanning sub-header whenever the state changes, optional pause and discontinuation
 * rows, the main row, an indication row, an optional control-dates row, a dose row, and three rows
 * for each further local order. createHeader must run before the rows so the first item always
 * gets a sub-header.
 */
package com.privivio.cura.client.component.medication.fmkoverview;

import android.content.Context;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.CuraCellStyle;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.InfoRowViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The table configuration for FMK
 */

public class FMKMedicationOrdersTableView extends TableLayoutListAdapter.PopulateTableProvider<FMKMedicationOrdersItemViewModel> {

    /**
     * Width of the left block; the spans below (fmkColCount - 1, fmkColCount - 2) derive from it,
     * so it must match the four left header columns.
     */
    final int fmkColCount = 4;
    final int localColCount = 4;
    /**
     * 4 + 4 + 1 = 9; the extra column is the transfer icon column between the blocks, and every
     * row must fill exactly nine columns to stay aligned.
     */
    final int totalColCount = fmkColCount + localColCount + 1;
    private final FMKMedicationOrdersViewModel model;
    private final CuraTableLayoutHelper tableLayoutHelper;
    /**
     * Integration state of the last item rendered; null means no sub-header has been written yet
     * for the current table.
     */
    private FMKIntegrationState state = null;

    /**
     * The Constructor
     *
     * @param context The context
     * @param tableLayout The table layout
     * @param model The model
     */
    public FMKMedicationOrdersTableView(Context context, LinearLayout tableLayout, FMKMedicationOrdersViewModel model) {
        this.model = model;
        // Every row below goes through this one helper, so rows appear in the order the create
        // calls are made.
        tableLayoutHelper = new CuraTableLayoutHelper(context, tableLayout, CuraTableLayoutHelper.TableStyle.ZEBRA_STRIPES);
    }

    @Override
    public void createHeader() {
        // Clearing the state when the header is rebuilt makes the next createRow emit a fresh
        // sub-header instead of continuing the previous table's group.
        state = null;
        // Nine columns in the order the row cells use: fixed-width date, ingredient 0.2, drug 0.2,
        // route 0.1, the transfer-all icon bound to the overview model's action, then the same
        // four for the local side; column index fmkColCount (4) is passed to setHighlightedColumn.
        tableLayoutHelper.createTableHeader(totalColCount)
                .createFixedSizedHeaderColumn(R.string.fmk_medication_orders_item_treatment_period, R.dimen.medication_table_date_column_width)
                .createRelativeSizedHeaderColumn(R.string.fmk_medication_orders_item_ingredient_and_form, 0.2F)
                .createRelativeSizedHeaderColumn(R.string.fmk_medication_orders_item_drug, 0.2F)
                .createRelativeSizedHeaderColumn(R.string.fmk_medication_orders_item_route, 0.1F)
                .createFixedSizedHeaderColumn(CuraFont.Icon.Cura_font_Transfer_all, model.getTransferAllAction(), R.dimen.medication_table_icon_column)
                .createFixedSizedHeaderColumn(R.string.fmk_medication_orders_item_treatment_period, R.dimen.medication_table_date_column_width)
                .createRelativeSizedHeaderColumn(R.string.fmk_medication_orders_item_ingredient_and_form, 0.2F)
                .createRelativeSizedHeaderColumn(R.string.medication_order_card_item_drug, 0.2F)
                .createRelativeSizedHeaderColumn(R.string.medication_order_administration_route, 0.1F)
                .setHighlightedColumn(fmkColCount, true).buildHeader();
    }

    @Override
    public void createRow(FMKMedicationOrdersItemViewModel model) {
        // The parameter shadows the field, so model here is the row item, not the overview view
        // model.
        FMKIntegrationState currentState = model.getFMKIntegrationState();
        // A sub-header is written for the first item and whenever the state differs from the
        // previous item's; items in states CHANGED, CHANGED, DISCONTINUED give two sub-headers.
        if (state == null || state != currentState) {
            state = currentState;

            String ident = model.getLabelForState(state);
            // The sub-header spans all nine columns, and its highlight comes from getHightlight.
            tableLayoutHelper.createTableRow(CuraRowStyle.NO_STYLE)
                    .createCellWithSpanForSubHeader(new LabelWidgetViewModel(ident), totalColCount, getHightlight(state));
        }

        boolean active = model.isActive();
        // One style map, built from !active and the FMK private flag's value, is shared by every
        // row of this item.
        Map<CuraRowStyle, BooleanViewModel> rowStyle = CuraRowStyle.createInactiveAndImportant(!active, model.getFMKIsPrivate().getValue());
        FMKMedicationOrdersItemStateIconProvider iconProvider = new FMKMedicationOrdersItemStateIconProvider();
        List<FMKMedicationOrdersItemViewModel.FMKMedicationOrdersItemViewModelLocalMedicationOrder> localMedicationOrders = model.getMedicationOrders();
        // Only the first local order sits beside the FMK order; with no local orders an empty
        // placeholder keeps the right-hand cells populated, and later orders are drawn by
        // addAdditionalLocalOrder.
        FMKMedicationOrdersItemViewModel.FMKMedicationOrdersItemViewModelLocalMedicationOrder localMedicationOrder = localMedicationOrders.isEmpty() ? FMKMedicationOrdersItemViewModel.FMKMedicationOrdersItemViewModelLocalMedicationOrder.createEmpty(): localMedicationOrders.get(0);

        // The pause row is drawn when either side has pause info.
        boolean bothGonePauseInfo = model.getFMKPauseInfoViewModel().isGone() && localMedicationOrder.getLocalPauseViewModel().isGone();

        // FMK and Host pause information
        if (! bothGonePauseInfo) {
            Map<CuraCellStyle, BooleanViewModel> cellStyleFMK = new CuraCellStyle.CuraCellStyleBuilder().addBoldStyle(new BooleanViewModel(true)).addBlueStyle(new BooleanViewModel(true)).construct();
            // Four-column span, an empty icon cell, then another four-column span make nine; a
            // side whose info is gone gets a blank TextValueWidgetViewModel so the other side
            // stays in place.
            tableLayoutHelper.createTableRow(rowStyle)
                    .createCellWithSpan(model.getFMKPauseInfoViewModel().isGone() ? new TextValueWidgetViewModel() : model.getFMKPauseInfoViewModel(), fmkColCount, cellStyleFMK)
                    .createEmptyCell()
                    .createCellWithSpan(localMedicationOrder.getLocalPauseViewModel().isGone() ? new TextValueWidgetViewModel() : localMedicationOrder.getLocalPauseViewModel(), localColCount, cellStyleFMK);
        }

        // FMK and Host Discontinuation information
        boolean bothGoneDiscontinuationInfo = model.getFmkDiscontinuedInfoViewModel().isGone() && localMedicationOrder.getLocalDiscontinuedViewModel().isGone();
        if (! bothGoneDiscontinuationInfo)  {
            Map<CuraCellStyle, BooleanViewModel> cellStyleFMK = new CuraCellStyle.CuraCellStyleBuilder().addBoldStyle(new BooleanViewModel(true)).addBlueStyle(new BooleanViewModel(true)).construct();
            // The second argument is true only when a pause row was drawn before it; across the
            // item, only its first row ever gets false.
            tableLayoutHelper.createTableRow(rowStyle, ! bothGonePauseInfo)
                    .createCellWithSpan(model.getFmkDiscontinuedInfoViewModel().isGone() ? new TextValueWidgetViewModel() : model.getFmkDiscontinuedInfoViewModel(), fmkColCount, cellStyleFMK)
                    .createEmptyCell()
                    .createCellWithSpan(localMedicationOrder.getLocalDiscontinuedViewModel().isGone() ? new TextValueWidgetViewModel() : localMedicationOrder.getLocalDiscontinuedViewModel(), localColCount, cellStyleFMK);
        }

        // Passes true if either info row came before. The FMK dates are bold when the item is in
        // the future, and the centre cell holds the state icon with the transfer button.
        tableLayoutHelper.createTableRow(rowStyle, ! (bothGonePauseInfo && bothGoneDiscontinuationInfo))
                .createCell(new CuraCellStyle.CuraCellStyleBuilder().addBoldStyle(model.getFmkIsFutureViewModel()).construct(), model.getFmkStartDateModel(), model.getFmkEndDateModel())
                .createCell(new ValueWidgetViewModel[]{model.getFmkIngredientModel(), model.getFmkFormModel()})
                .createCell(new ValueWidgetViewModel[]{model.getFmkDrugModel(), model.getFmkStrengthModel()})
                .createCell(model.getFmkRouteModel())
                .createCell(model.getStateModel(), iconProvider, model.getTransferMedicationOrderIconButtonViewModel())
                .createCell(new ValueWidgetViewModel[]{localMedicationOrder.getLocalStartDateModel(), localMedicationOrder.getLocalEndDateModel()})
                .createCell(new ValueWidgetViewModel[]{localMedicationOrder.getLocalIngredientModel(), localMedicationOrder.getLocalFormModel()})
                .createCell(new ValueWidgetViewModel[]{localMedicationOrder.getLocalDrugModel(), localMedicationOrder.getLocalStrengthModel()})
                .createCell(localMedicationOrder.getLocalRouteModel());

        // FMK indication row
        tableLayoutHelper.createTableRow(rowStyle, true)
                .createCell(model.getFmkIndicationLabelModel())
                .createCellWithSpan(model.getFmkIndicationModel(), fmkColCount - 1)
                .createEmptyCell()
                .createCell(localMedicationOrder.getLocalIndicationLabelModel())
                .createCellWithSpan(localMedicationOrder.getLocalIndicationModel(), localColCount - 1);

        // FMK  control dates row
        if (model.getFmkMedicationOrder() != null && model.getFmkMedicationOrder().getControlDates().getPerformedControlDate() != null) {
            tableLayoutHelper.createTableRow(rowStyle, true)
                    .createCell(model.getFmkControlDatesLabel())
                    .createCellWithColorAndSpan(Arrays.asList(new ValueWidgetViewModel[]{model.getControlDatesWidgetViewModel().getControlDatesLabel(), model.getControlDatesWidgetViewModel().getWarningLabel()}),
                            Arrays.asList(0, com.privivio.cura.client.androidcore.R.color.curaColorAccent),
                            fmkColCount - 2)
                    .createEmptyCell()
                    .createEmptyCell()
                    .createCell(localMedicationOrder.getLocalControlDatesLabel())
                    .createCellWithColorAndSpan(Arrays.asList(new ValueWidgetViewModel[]{localMedicationOrder.getControlDatesWidgetViewModel().getControlDatesLabel(), localMedicationOrder.getControlDatesWidgetViewModel().getWarningLabel()}),
                            Arrays.asList(0, com.privivio.cura.client.androidcore.R.color.curaColorAccent),
                            localColCount - 2)
                    .createEmptyCell();
        }

        // FMK dose row
        tableLayoutHelper.createTableRow(rowStyle, true)
                .createCell(model.getFmkDoseLabelModel())
                .createCellWithColorAndSpan(Arrays.asList(new ValueWidgetViewModel[]{model.getFmkTypeModel(), model.getFmkWarningModel(), model.getFmkDoseModel(), model.getFmkDosageWarningLabel()}),
                        Arrays.asList(0, com.privivio.cura.client.androidcore.R.color.curaColorAccent, 0, com.privivio.cura.client.androidcore.R.color.curaColorAccent),
                        fmkColCount - 1)
                .createThreeDotMenu(model.getMedicationOrderMenuActions())
                .createCell(localMedicationOrder.getLocalDoseLabelModel())
                .createCellWithColorAndSpan(Arrays.asList(new ValueWidgetViewModel[]{localMedicationOrder.getTypeModel(), localMedicationOrder.getWarningModel(), localMedicationOrder.getLocalDoseModel(), localMedicationOrder.getLocalDosageWarningLabel()}),
                        Arrays.asList(0, com.privivio.cura.client.androidcore.R.color.curaColorAccent, 0, com.privivio.cura.client.androidcore.R.color.curaColorAccent),
                        localColCount - 1);


        // additional local orders
        for (int i = 1; i < localMedicationOrders.size(); i++) {
            addAdditionalLocalOrder(rowStyle, localMedicationOrders.get(i));
        }
    }


    /**
     * Maps CHANGED_PRESCRIPTION_EFFECTUATION to INFO, the three changed or discontinued states to
     * IMPORTANT, and every other state to STANDARD.
     */
    private static InfoRowViewModel.InfoRowHighlight getHightlight(FMKIntegrationState status) {
        switch (status) {
            case CHANGED_PRESCRIPTION_EFFECTUATION:
                return InfoRowViewModel.InfoRowHighlight.INFO;

            case CHANGED:
            case DISCONTINUED:
            case TREATMENT_CHANGED_DISCONTINUED:
                return InfoRowViewModel.InfoRowHighlight.IMPORTANT;

            default:
                return InfoRowViewModel.InfoRowHighlight.STANDARD;
        }
    }

    private void addAdditionalLocalOrder(Map<CuraRowStyle, BooleanViewModel> rowStyle, FMKMedicationOrdersItemViewModel.FMKMedicationOrdersItemViewModelLocalMedicationOrder order) {
        // Five empty cells cover the four FMK columns and the icon column, so the local cells line
        // up under the right block; these orders get no pause, discontinuation or control-date
        // rows.
        tableLayoutHelper.createTableRow(rowStyle, true)
                .createEmptyCell() // start + end date
                .createEmptyCell() // Ingredient
                .createEmptyCell() // Drug
                .createEmptyCell() // Route
                .createEmptyCell() // icon
                .createCell(new ValueWidgetViewModel[]{order.getLocalStartDateModel(), order.getLocalEndDateModel()})
                .createCell(new ValueWidgetViewModel[]{order.getLocalIngredientModel(), order.getLocalFormModel()})
                .createCell(new ValueWidgetViewModel[]{order.getLocalDrugModel(), order.getLocalStrengthModel()})
                .createCell(order.getLocalRouteModel());

        // local indication row
        tableLayoutHelper.createTableRow(rowStyle, true)
                .createEmptyCell() // start + end date
                .createEmptyCell() // Ingredient
                .createEmptyCell() // Drug
                .createEmptyCell() // Route
                .createEmptyCell() // icon
                .createCell(order.getLocalIndicationLabelModel())
                .createCellWithSpan(order.getLocalIndicationModel(), 3);

        // local dose row
        tableLayoutHelper.createTableRow(rowStyle, true)
                .createEmptyCell() // start + end date
                .createEmptyCell() // Ingredient
                .createEmptyCell() // Drug
                .createEmptyCell() // Route
                .createEmptyCell() // icon
                .createCell(order.getLocalDoseLabelModel())
                .createCellWithSpan(order.getLocalDoseModel(), 3);
    }

    @Override
    public void createInfoRow(InfoRowViewModel viewModel) {
        // Info rows use the shared default layout with the lock icon.
        createDefaultInfoRow(tableLayoutHelper, viewModel, CuraFont.Icon.Cura_font_Lock, false);
    }
}
