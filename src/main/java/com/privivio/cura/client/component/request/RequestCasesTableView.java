/*
 * Fills a zebra-striped table with a request's cases for TableLayoutListAdapter. The column set
 * depends on a flag fixed at construction: when isSecondaryCaseManagerEnabled is true, a
 * secondary-responsible column is added. createHeader and createRow branch on the same flag so
 * their columns stay aligned. Each case produces a main row and a comment row beneath it, both
 * styled from the case's active flag, and cases that can be reselected are hidden through
 * isRowVisible.
 */
package com.privivio.cura.client.component.request;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.request.model.CaseItemViewModel;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

import java.util.Map;

public class RequestCasesTableView extends TableLayoutListAdapter.PopulateTableProvider<CaseItemViewModel> {

    private final CuraTableLayoutHelper tableLayoutHelper;
    private final ReadOnlyViewModel readOnlyViewModel;
    /**
     * Selects the seven-column layout when true and the six-column one when false; both
     * createHeader and createRow read it.
     */
    private final boolean isSecondaryCaseManagerEnabled;

    public RequestCasesTableView(Context context, LinearLayout tableLayout, ReadOnlyViewModel readOnlyViewModel, boolean isSecondaryCaseManagerEnabled) {
        tableLayoutHelper = new CuraTableLayoutHelper(context, tableLayout, CuraTableLayoutHelper.TableStyle.ZEBRA_STRIPES);
        this.readOnlyViewModel = readOnlyViewModel;
        this.isSecondaryCaseManagerEnabled = isSecondaryCaseManagerEnabled;
    }

    @Override
    public void createHeader() {
        if(isSecondaryCaseManagerEnabled) {
            // Column count 7 equals five text columns plus the fixed-width attachment and menu
            // columns, which have empty titles.
            tableLayoutHelper.createTableHeader(7)
                    .createRelativeSizedHeaderColumn(R.string.request_case_type, 0.30f)
                    .createRelativeSizedHeaderColumn(R.string.request_responsible, 0.30f)
                    .createRelativeSizedHeaderColumn(R.string.request_secondary_responsible, 0.30f)
                    .createRelativeSizedHeaderColumn(R.string.request_organization,0.30f)
                    .createRelativeSizedHeaderColumn(R.string.request_activity_status,0.3f)
                    .createFixedSizedHeaderColumn(R.string.empty_string, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableFileAttachmentColumn, 0)
                    .createFixedSizedHeaderColumn(R.string.empty_string, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableThreeDotMenuColumn, 0)
                    .buildHeader();
        } else {
            // Same layout without the secondary-responsible column: four text columns plus the two
            // fixed ones gives 6.
            tableLayoutHelper.createTableHeader(6)
                    .createRelativeSizedHeaderColumn(R.string.request_case_type, 0.30f)
                    .createRelativeSizedHeaderColumn(R.string.request_responsible, 0.30f)
                    .createRelativeSizedHeaderColumn(R.string.request_organization,0.30f)
                    .createRelativeSizedHeaderColumn(R.string.request_activity_status,0.30f)
                    .createFixedSizedHeaderColumn(R.string.empty_string, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableFileAttachmentColumn, 0)
                    .createFixedSizedHeaderColumn(R.string.empty_string, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableThreeDotMenuColumn, 0)
                    .buildHeader();
        }
    }

    @Override
    public void createRow(final CaseItemViewModel caseItemViewModel) {
        // Negates the case's active flag, so an inactive case (false) passes true. The resulting
        // style map is reused for the main row and the comment row, so both look alike.
        final Map<CuraRowStyle, BooleanViewModel> tableRowStyle = CuraRowStyle.getInactiveOrNothing(!caseItemViewModel.getActiveCaseModel().getValue());

        if(isSecondaryCaseManagerEnabled) {
            tableLayoutHelper.createTableRow(tableRowStyle)
                    .createCell(caseItemViewModel.getCombinedCaseItemTypeStringModel())
                    .createInfixSearchCellWithSpan(caseItemViewModel.getPractitioners(), null, 1, readOnlyViewModel)
                    .createInfixSearchCellWithSpan(caseItemViewModel.getSecondaryPractitioners(), null, 1, readOnlyViewModel)
                    .createInfixSearchCellWithSpan(caseItemViewModel.getOrganizations(), null, 1, readOnlyViewModel)
                    .createCell(new ValueWidgetViewModel[]{caseItemViewModel.getStatusCaseItemModelInTable(), caseItemViewModel.getInactiveReasonStringModel()})
                    .createIconCell(CommunityMaterial.Icon3.cmd_paperclip, com.privivio.cura.client.androidcore.R.color.curaColorPrimary, null, -1, 16, getAttachmentIconVisibility(caseItemViewModel.getAttachmentViewModelOnCase()))
                    .createCell(caseItemViewModel.getActions(), caseItemViewModel.getActionsVisibility(), readOnlyViewModel);
        } else {
            tableLayoutHelper.createTableRow(tableRowStyle)
                    .createCell(caseItemViewModel.getCombinedCaseItemTypeStringModel())
                    .createInfixSearchCellWithSpan(caseItemViewModel.getPractitioners(), null, 1, readOnlyViewModel)
                    .createInfixSearchCellWithSpan(caseItemViewModel.getOrganizations(), null, 1, readOnlyViewModel)
                    .createCell(new ValueWidgetViewModel[]{caseItemViewModel.getStatusCaseItemModelInTable(), caseItemViewModel.getInactiveReasonStringModel()})
                    .createIconCell(CommunityMaterial.Icon3.cmd_paperclip, com.privivio.cura.client.androidcore.R.color.curaColorPrimary, null, -1, 16, getAttachmentIconVisibility(caseItemViewModel.getAttachmentViewModelOnCase()))
                    .createCell(caseItemViewModel.getActions(), caseItemViewModel.getActionsVisibility(), readOnlyViewModel);
        }

        // Adds a second row for the same case that holds its comment across 6 cells, so every case
        // takes two rows in the table.
        tableLayoutHelper.createTableRow(tableRowStyle, true)
                .createCellWithSpan(caseItemViewModel.getCommentViewModel(), 6);
    }

    /**
     * Maps enabled to VISIBLE and anything else to INVISIBLE, which keeps the icon's space in the
     * layout so the column keeps the same width across rows.
     */
    private int getAttachmentIconVisibility(VisibilityAndEnablementViewModel viewModel){
        if(viewModel.isEnabled())
            return View.VISIBLE;
        else
            return View.INVISIBLE;
    }

    @Override
    public boolean isRowVisible(CaseItemViewModel caseItemViewModel) {
        // Hides a case's rows when it can be reselected and shows them otherwise.
        return !caseItemViewModel.canBeReselected();
    }
}
