/*
 * Draws diagnosis reason rows into a linear layout through a table helper with lines and no
 * header. Each row has three cells that line up with the header: a combobox for the diagnosis, an
 * edit cell for the responsible person, and a minus icon bound to the row's close model. The same
 * enablement model controls the combobox and the edit cell. Only active rows are drawn, so a
 * closed row disappears from view while it stays in the list model.
 */
package com.privivio.cura.client.component.diagnosis;

import android.content.Context;
import android.widget.LinearLayout;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

public class DiagnosisReasonsTableProvider extends TableLayoutListAdapter.PopulateTableProvider<DiagnosisReasonItemViewModel> {
    private final CuraTableLayoutHelper tableLayoutHelper;
    private final VisibilityAndEnablementViewModel enablementViewModel;

    public DiagnosisReasonsTableProvider(Context context,
                                         LinearLayout tableLayout,
                                         VisibilityAndEnablementViewModel enablementViewModel) {
        this.tableLayoutHelper = new CuraTableLayoutHelper(context, tableLayout, CuraTableLayoutHelper.TableStyle.LINES_WITHOUT_HEADER);
        this.enablementViewModel = enablementViewModel;
    }

    @Override
    public void createHeader() {
        // Three columns: name and responsible each take half of the relative width, and the third
        // column has a fixed size for the icon.
        this.tableLayoutHelper.createTableHeader(3)
                .createRelativeSizedHeaderColumn(R.string.diagnosis_name_label, 0.5f)
                .createRelativeSizedHeaderColumn(R.string.diagnosis_responsible_label, 0.5f)
                .createFixedSizedHeaderColumn(R.string.empty_string, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableThreeDotMenuColumn, 16)
                .buildHeader();
    }

    @Override
    public void createRow(DiagnosisReasonItemViewModel viewModel) {
        this.tableLayoutHelper
                .createTableRow(CuraRowStyle.createNoPadding(viewModel.getIsInactiveViewModel()))
                .createFloatingCombobox(viewModel.getDiagnosisComboboxViewModel(), R.string.diagnosis_name_label, R.string.label_pick, this.enablementViewModel)
                .createFloatingEditCell(viewModel.getResponsibleViewModel(), R.string.diagnosis_responsible_label, 8192, com.privivio.cura.client.androidcore.R.color.curaColorPrimary, this.enablementViewModel)
                .createIconCellOrEmpty(CommunityMaterial.Icon3.cmd_minus_circle, com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary, viewModel.getCloseViewModel());
    }

    @Override
    public boolean isRowVisible(DiagnosisReasonItemViewModel viewModel) {
        // Rows closed through closeDiagnosisReason are not active and are skipped here.
        return viewModel.isActive();
    }

}
