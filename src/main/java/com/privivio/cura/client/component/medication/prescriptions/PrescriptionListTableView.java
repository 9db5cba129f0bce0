/*
 * Builds rows for the prescription list table, which has no leading edit column. Each item gets an
 * optional headline sub-header row and then the shared rows from PrescriptionTableView.
 */
package com.privivio.cura.client.component.medication.prescriptions;

import com.privivio.cura.client.component.medication.prescription.PrescriptionListItemViewModel;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.widget.InfoRowViewModel;

import javax.inject.Inject;

public class PrescriptionListTableView extends PrescriptionTableView<PrescriptionListItemViewModel> {

    @Inject
    public PrescriptionListTableView() {
        // Passing false gives 7 columns and no empty leading cell per row.
        super(false);
    }

    @Override
    public void createRow(PrescriptionListItemViewModel viewModel) {
        // The headline is drawn only when fully visible and enabled, and spans getColumnCount()-1,
        // that is 6 cells; this row is built directly on the helper.
        if (viewModel.getHeadlineVisibilityViewModel().getValue() == VisibilityAndEnablement.VISIBLE_AND_ENABLED) {
            tableLayoutHelper.createTableRow(CuraRowStyle.getInactiveOrNothing(viewModel.isInactive())).
                    createCellWithSpanForSubHeader(viewModel.getHeadlineLabelWidgetViewModel(), getColumnCount()-1, InfoRowViewModel.InfoRowHighlight.STANDARD);
        }

        createCommonRows(viewModel);
    }
}
