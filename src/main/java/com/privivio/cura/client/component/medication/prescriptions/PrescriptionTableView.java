/*
 * Lays out prescription item view models as table rows with 7 columns, or 8 when a leading edit
 * column is enabled. initialize must supply a CuraTableLayoutHelper before createHeader,
 * createInfoRow or createCommonRows run, since all of them draw through it. createCommonRows adds,
 * per item, an optional discontinued notice, a main row, an optional title and snapshot notice,
 * and one row per info item with an optional starts-in-future row. Rows made through the private
 * createTableRow get an empty first cell in edit mode, which keeps their cells under the matching
 * header columns.
 */
package com.privivio.cura.client.component.medication.prescriptions;

import android.view.Gravity;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.medication.prescription.AbstractPrescriptionItemViewModel;
import com.privivio.cura.client.core.uihelpers.CuraCellStyle;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.InfoRowViewModel;

import java.util.Collections;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public abstract class PrescriptionTableView<T extends AbstractPrescriptionItemViewModel> extends TableLayoutListAdapter.PopulateTableProvider<T> {

    /**
     * Protected so subclasses can add rows of their own; rows made directly on it do not get the
     * leading empty cell.
     */
    protected CuraTableLayoutHelper tableLayoutHelper;
    private static final int COLUMN_COUNT = 7;

    private final boolean hasLeadingEditColumn;
    public PrescriptionTableView(boolean hasEditColumn) {
        this.hasLeadingEditColumn = hasEditColumn;
    }

    public void initialize(CuraTableLayoutHelper curaTableLayoutHelper) {
        tableLayoutHelper = curaTableLayoutHelper;
    }

    /**
     * 8 is the edit column plus the 7 content columns of the header: 3 relatively sized and 4
     * fixed icon columns.
     */
    protected int getColumnCount() {
        return hasLeadingEditColumn ? 8 : 7;
    }

    @Override
    public void createHeader() {
        CuraTableLayoutHelper.TableLayoutHeader header = tableLayoutHelper.createTableHeader(getColumnCount());
        if (hasLeadingEditColumn) {
            // An untitled fixed-width column above the edit cells.
            header.createFixedSizedHeaderColumn("",
                    R.dimen.medication_table_icon_column);
        }

        // The relative weights 0.50, 0.35 and 0.15 sum to 1.0; the four fixed icon columns have
        // empty titles.
        header.createRelativeSizedHeaderColumn(R.string.prescription_drug_ingredient, 0.50f)
                .createRelativeSizedHeaderColumn(R.string.prescription_dosage_form_strength, 0.35f)
                .createRelativeSizedHeaderColumn(R.string.prescription_medication_order_type, 0.15f)
                .createFixedSizedHeaderColumn(R.string.prescription_empty_text, R.dimen.medication_table_icon_column)
                .createFixedSizedHeaderColumn(R.string.prescription_empty_text, R.dimen.medication_table_icon_column)
                .createFixedSizedHeaderColumn(R.string.prescription_empty_text, R.dimen.medication_table_icon_column)
                .createFixedSizedHeaderColumn(R.string.prescription_empty_text, R.dimen.medication_table_icon_column)
                .buildHeader();
    }

    @Override
    public void createInfoRow(InfoRowViewModel infoRowViewModel) {
        createDefaultInfoRow(tableLayoutHelper, infoRowViewModel, CuraFont.Icon.Cura_font_Limitations_Off, false);
    }

    protected void createCommonRows(T viewModel) {

        // Bold blue cell style, shared by the discontinued notice and the prescription-not-found
        // notice.
        Map<CuraCellStyle, BooleanViewModel> style = new CuraCellStyle.CuraCellStyleBuilder().
                addBoldStyle(new BooleanViewModel(true)).
                addBlueStyle(new BooleanViewModel(true)).construct();

        // Inactive items get a notice row above the main row, spanning getColumnCount()-1 cells,
        // which is 6 without and 7 with the edit column.
        if (viewModel.isInactive()) {
            createTableRow(CuraRowStyle.createInactiveAndImportant(true, false), false, viewModel.getStatusHighlight())
                    .createCellWithSpan(viewModel.getFmkDiscontinuedInfoViewModel(), getColumnCount()-1, style);
        }

        // Main row: name, form and type, then add-to-list, info and receipt icons, then the state
        // cell whose click adds or removes the order from the cart. The receipt icon is filled
        // when prescriptions exist and empty otherwise, and it takes the accent color while a
        // prescription is in progress, faded otherwise.
        createTableRow(CuraRowStyle.getInactiveOrNothing(viewModel.isInactive()), viewModel.isInactive(), viewModel.getStatusHighlight())
                .createCell(viewModel.getDrugNameModel())
                .createCell(viewModel.getForm())
                .createCell(viewModel.getType())
                .createIconCellOrEmpty(CuraFont.Icon.Cura_font_Add_To_List, com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary, viewModel.getShoppingBasketReminderListInfoClickedButtonViewModel())
                .createIconCellOrEmpty(CommunityMaterial.Icon2.cmd_information_outline, com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary, viewModel.getInfoClickedViewModel())
                .createIconCellOrEmpty(viewModel.getMedicationReorderModel().hasPrescriptions() ? CommunityMaterial.Icon3.cmd_receipt_text : CuraFont.Icon.Cura_font_Empty_Receipt,
                        viewModel.getMedicationReorderModel().getHasPrescriptionsInProgress() ? com.privivio.cura.client.androidcore.R.color.curaColorAccent : com.privivio.cura.client.androidcore.R.color.curaFadedTextColor,
                        viewModel.getOrdersInfoClickedViewModel())
                .createCell(viewModel.getStateModel(), new PrescriptionIconProvider(), viewModel.getAddRemoveOrderFromCartButton());

        // The snapshot notice needs both a medication snapshot and a prescription ID.
        boolean shouldDisplayPrescriptionSnapshotMessage = viewModel.getMedicationReorderModel().isMedicationSnapshot() && viewModel.getMedicationReorderModel().getPrescriptionID() != null;

        // The title row appears when there is any info item or a snapshot notice, so a snapshot
        // with no info items still shows a title and the notice.
        if (viewModel.getPrescriptionInfoItems().size() > 0 || shouldDisplayPrescriptionSnapshotMessage) {
            createTableRow(CuraRowStyle.getInactiveOrNothing(viewModel.isInactive()), true, viewModel.getStatusHighlight()).
                    createHintTextViewCell(viewModel.getPrescriptionInfoTitle().getValue());

            if (shouldDisplayPrescriptionSnapshotMessage) {
                createTableRow(CuraRowStyle.createInactiveAndImportant(true, false), true, viewModel.getStatusHighlight())
                        .createCellWithSpan(viewModel.getPrescriptionNotFoundInfoViewModel(), getColumnCount()-1, style);
            }
        }

        // Each info item row holds 6 cells: the drug spanning 2, status, an empty cell, the
        // centered count, and the dispensed-status icon with no click model.
        for (AbstractPrescriptionItemViewModel.PrescriptionInfoItem infoItem : viewModel.getPrescriptionInfoItems()) {
            createTableRow(CuraRowStyle.getInactiveOrNothing(viewModel.isInactive()), true, viewModel.getStatusHighlight()).
                    createCellWithSpan(infoItem.getDrug(), 2)
                    .createCell(infoItem.getStatus())
                    .createEmptyCell()
                    .createCell(infoItem.getCount(), Gravity.CENTER)
                    .createCell(infoItem.getDosageDispensedStatus(), new DosageDispensedPrescriptionsIconSelector(), null);

            // isNotBlank skips null, empty and whitespace-only text, so the extra accent-colored
            // row appears only for real content.
            if (StringUtils.isNotBlank(infoItem.getStartsInFuture().getValue())) {
                createTableRow(CuraRowStyle.getInactiveOrNothing(viewModel.isInactive()), true, viewModel.getStatusHighlight())
                        .createCellWithColor(Collections.singletonList(infoItem.getStartsInFuture()), Collections.singletonList(com.privivio.cura.client.androidcore.R.color.curaColorAccent));
            }
        }
    }

    /**
     * Every row built here gets the leading empty cell in edit mode, so its content cells line up
     * with the header.
     */
    private CuraTableLayoutHelper.TableLayoutRow createTableRow(Map<CuraRowStyle, BooleanViewModel> style, boolean centered, ItemHighlightViewModel itemHighlight) {
        CuraTableLayoutHelper.TableLayoutRow row = tableLayoutHelper.createTableRow(style, centered, itemHighlight);
        if (hasLeadingEditColumn) {
            row.createEmptyCell();
        }
        return row;
    }
}
