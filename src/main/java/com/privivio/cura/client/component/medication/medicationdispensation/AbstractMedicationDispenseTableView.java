/*
 * Builds a zebra-striped table of medication dispense items, one row per item of type T, through a
 * shared CuraTableLayoutHelper. createHeader declares ten columns and createRow emits ten cells in
 * the same order, so the header and the rows line up column by column. The columns are a state
 * icon, start date, ingredient and form, drug and strength, route, dose text, and four narrow icon
 * or action columns. Subclasses only bind T and inherit this layout.
 */
package com.privivio.cura.client.component.medication.medicationdispensation;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.medication.medicationdispensation.dispenseitems.AbstractMedicationDispenseItemViewModel;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

import java.util.Arrays;

/**
 * T must be a dispense item view model, because createRow reads its state, dates, drug fields and
 * button models.
 */
public abstract class AbstractMedicationDispenseTableView<T extends AbstractMedicationDispenseItemViewModel>
        extends TableLayoutListAdapter.PopulateTableProvider<T> {
    /**
     * Created once per view and shared by createHeader and createRow, so all rows go into the same
     * table that the header was built for.
     */
    protected final CuraTableLayoutHelper tableLayoutHelper;

    public AbstractMedicationDispenseTableView(Context context, LinearLayout content) {
        // ZEBRA_STRIPES is fixed here, so every subclass gets the same alternating row style.
        tableLayoutHelper = new CuraTableLayoutHelper(context, content, CuraTableLayoutHelper.TableStyle.ZEBRA_STRIPES);
    }

    @Override
    public void createHeader() {
        // The relative widths 0.20 + 0.20 + 0.20 + 0.40 sum to 1.0 and share the space left by the
        // six fixed-width columns, so the dose column gets twice the width of each of the other
        // three. Any column added or removed here must be matched by a cell in createRow.
        tableLayoutHelper.createTableHeader(10)
                .createFixedSizedHeaderColumn("", R.dimen.dispense_medication_state_icon_column_width)
                .createFixedSizedHeaderColumn(R.string.medication_order_card_item_start_date,
                        R.dimen.medication_table_date_and_time_column_width)
                .createRelativeSizedHeaderColumn(R.string.fmk_medication_orders_item_ingredient_and_form, 0.20F)
                .createRelativeSizedHeaderColumn(R.string.medication_order_card_item_drug, 0.20F)
                .createRelativeSizedHeaderColumn(R.string.medication_order_administration_route, 0.20F)
                .createRelativeSizedHeaderColumn(R.string.medication_dispense_order_dose, 0.40F)
                .createFixedSizedHeaderColumn("", R.dimen.dispense_medication_order_navigation_column_width)
                .createFixedSizedHeaderColumn("", R.dimen.dispense_medication_order_navigation_column_width)
                .createFixedSizedHeaderColumn("", R.dimen.dispense_medication_order_navigation_column_width)
                .createFixedSizedHeaderColumn("", R.dimen.dispense_medication_order_navigation_column_width)
                .buildHeader();
    }

    @Override
    public void createRow(T item) {
        // A fresh icon provider is made for each row and is used only for the state cell.
        MedicationDispenseIconProvider dispenseIconProvider = new MedicationDispenseIconProvider();
        // Discontinued items get the inactive row style. The dispense action button model is
        // attached to the whole row, not to a single cell.
        tableLayoutHelper.createTableRow(CuraRowStyle.getInactiveOrNothing(item.isDiscontinued()), item.getDispenseActionButtonViewModel())
                .createCell(item.getStateModel(), dispenseIconProvider, null)
                .createCell(new ValueWidgetViewModel[]{item.getStartDate()})
                .createCell(item.getIngredient(), item.getForm())
                .createCell(item.getDrug(), item.getStrength())
                .createCell(item.getRoute())
                .createCellWithColor(
                        Arrays.asList(item.getDosage(), item.getPausedModel(), item.getDiscontinuedModel(), item.getControlDatesWidgetViewModel()
                                .getControlDatesLabel(), item.getControlDatesWidgetViewModel()
                                .getWarningLabel()),
                        Arrays.asList(0, com.privivio.cura.client.androidcore.R.color.curaColorAccent, com.privivio.cura.client.androidcore.R.color.curaImportantRed, 0, com.privivio.cura.client.androidcore.R.color.curaColorAccent)
                )
                .createIconCell(CuraFont.Icon.Cura_font_Add_To_List, com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary, item.getReminderListInfoViewModel(),
                        com.privivio.cura.client.androidcore.R.dimen.curaNormalSizeIcon, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL)
                .createIconCell(CommunityMaterial.Icon.cmd_alert_octagon, com.privivio.cura.client.androidcore.R.color.curaImportantRed, item.getRiskSituationDrugModel(),
                        com.privivio.cura.client.androidcore.R.dimen.curaNormalSizeIcon,
                        Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL)
                .createCell(item.getActions(), item.getPopupActionVisibilityAndEnablementViewModel(), null)
                .createIconCellOrEmpty(CommunityMaterial.Icon2.cmd_information_outline, com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary,
                        item.getShowMedicationOrderButtonViewModel(), Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableIconSize,
                        Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
    }
}
