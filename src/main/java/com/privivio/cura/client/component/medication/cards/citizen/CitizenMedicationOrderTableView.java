/*
 * Builds a seven-column, zebra-striped table of a citizen's medication orders from row view
 * models. All drawing goes through one shared table helper: the header defines the columns, and
 * each row must add cells in the same order and number. Each row shows start date, ingredient and
 * form, drug with strength and indication, dosage type, dose details, a risk icon and an actions
 * cell. Building a row also gives its view model a dialog service.
 */
package com.privivio.cura.client.component.medication.cards.citizen;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationfordispensedialog.AndroidShowEffectuationsToFixDialogService;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.responsive.ResponsiveConstraint;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.InfoRowViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

import java.util.Arrays;

/**
 * This class is responsible for creating the table view for citizen medication order.
 */
public class CitizenMedicationOrderTableView extends TableLayoutListAdapter.PopulateTableProvider<CitizenMedicationOrderViewModel> {

    /**
     * Shared by header, rows and info rows, so every cell lands in the same table layout.
     */
    private final CuraTableLayoutHelper tableLayoutHelper;
    /**
     * Must equal both the number of header columns and the number of cells each row adds.
     */
    private static final int NUMBER_OF_COLUMNS = 7;

    public CitizenMedicationOrderTableView(Context context, LinearLayout tableLayout) {
        this.tableLayoutHelper = new CuraTableLayoutHelper(context, tableLayout, CuraTableLayoutHelper.TableStyle.ZEBRA_STRIPES);
    }

    @Override
    public void createHeader() {
        // Seven values, one per column in header order, to match NUMBER_OF_COLUMNS.
        ResponsiveConstraint responsiveConstraint = ResponsiveConstraint.ofRequiredScreenWidthPerColumn(700, 400, 0, 700, 200, 0 , 0);
        // The four relative weights add up to 1.0 (0.25 + 0.4 + 0.1 + 0.25). The two fixed
        // menu-width columns with empty titles hold the risk icon cell and the actions cell of
        // each row.
        tableLayoutHelper.createTableHeader(NUMBER_OF_COLUMNS, responsiveConstraint)
                .createFixedSizedHeaderColumn(R.string.medication_order_card_item_start_date, R.dimen.medication_table_date_column_width)
                .createRelativeSizedHeaderColumn(R.string.medication_order_card_item_ingredient_and_form,0.25f)
                .createRelativeSizedHeaderColumn(R.string.medication_order_card_item_drug_strength_and_indication, 0.4f)
                .createRelativeSizedHeaderColumn(R.string.medication_order_dosage_type, 0.1f)
                .createRelativeSizedHeaderColumn(R.string.medication_order_card_item_dose, 0.25f)
                .createFixedSizedHeaderColumn(R.string.empty_string, R.dimen.medication_table_menu_column)
                .createFixedSizedHeaderColumn(R.string.empty_string, R.dimen.medication_table_menu_column)
                .buildHeader();
    }


    @Override
    public void createRow(final CitizenMedicationOrderViewModel rowViewModel) {

        // Dose text gets the accent color when the order is paused or inactive, and 0 otherwise.
        // For example, an active order that is not paused gives 0 for both dose and administrator.
        int doseColor = (rowViewModel.isPaused() || !rowViewModel.isActive()) ? com.privivio.cura.client.androidcore.R.color.curaColorAccent : 0;
        // The inactive row style follows the medication order's own isActive, not the row model's.
        // The two color lists line up index by index with the four widgets, so the warning label
        // always gets the accent color and the control-dates label gets 0.
        tableLayoutHelper.createTableRow(CuraRowStyle.getInactiveOrNothing(!rowViewModel.getMedicationOrder().isActive()),
                rowViewModel.getViewOrderModel(),
                rowViewModel.getItemHighlightModel())
                .createCell(rowViewModel.getStartDate())
                .createCell(new ValueWidgetViewModel[]{rowViewModel.getIngredient(), rowViewModel.getForm()})
                .createCell(new ValueWidgetViewModel[]{rowViewModel.getDrugAndStrength(), rowViewModel.getIndication()})
                .createCell(rowViewModel.getType())
                .createCellWithColor(Arrays.asList(new ValueWidgetViewModel[]{rowViewModel.getDose(), rowViewModel.getAdministratedBy(), rowViewModel.getControlDatesWidgetViewModel().getControlDatesLabel(), rowViewModel.getControlDatesWidgetViewModel().getWarningLabel()}),
                        Arrays.asList(new Integer[]{doseColor, doseColor, 0, com.privivio.cura.client.androidcore.R.color.curaColorAccent}))
                .createIconCell(CommunityMaterial.Icon.cmd_alert_octagon, com.privivio.cura.client.androidcore.R.color.curaImportantRed,
                        rowViewModel.getRiskSituationDrugModel(), com.privivio.cura.client.androidcore.R.dimen.curaNormalSizeIcon, Gravity.CENTER)
                .createCell(rowViewModel.getActions(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
        // Runs after the cells are built, and each call to createRow sets a fresh service instance
        // on the view model.
        rowViewModel.setSelectEffectuationForDispenseDialogService(new AndroidShowEffectuationsToFixDialogService());
    }

    @Override
    public void createInfoRow(InfoRowViewModel infoRowViewModel) {

        // Info rows use the shared default layout with the limitations-off icon.
        createDefaultInfoRow(tableLayoutHelper, infoRowViewModel, CuraFont.Icon.Cura_font_Limitations_Off, false);
    }
}
