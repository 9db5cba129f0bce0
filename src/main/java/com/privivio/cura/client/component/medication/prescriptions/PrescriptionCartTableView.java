/*
 * Builds the extra table rows for each cart item, beneath the common rows supplied by
 * PrescriptionTableView. When renewal information is visible, it adds a hint row, a row with an
 * edit or view icon beside the renewal content, and a packaging row. A reorder status row follows
 * whenever the status text is not gone. Every row takes its inactive style and status highlight
 * from the item, so all rows of one item look alike.
 */
package com.privivio.cura.client.component.medication.prescriptions;

import android.view.Gravity;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.medication.prescription.PrescriptionCartItemViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;

import javax.inject.Inject;

public class PrescriptionCartTableView extends PrescriptionTableView<PrescriptionCartItemViewModel> {

    private final NavigationService navigationService;

    @Inject
    public PrescriptionCartTableView(final NavigationService navigationService) {
        super(true);
        this.navigationService = navigationService;
    }

    @Override
    public void createRow(PrescriptionCartItemViewModel item) {
        createCommonRows(item);

        // The whole renewal and packaging block is skipped when the item hides its renewal
        // information.
        if (item.isPrescriptionRenewalInformationVisible()) {

            createHintRow(item, translate(R.string.prescriptions_cart_search_recipient));
            IIcon rightIcon;
            // A pencil icon marks editable renewal data and an eye icon marks view-only data. Both
            // are wired to the same edit button view model.
            if (item.isEditingAllowed()) {
                rightIcon = CommunityMaterial.Icon3.cmd_pencil;
            } else {
                rightIcon = CommunityMaterial.Icon.cmd_eye;
            }

            // The icon occupies the first column and the renewal content spans the remaining
            // columns. With four columns, for example, the content spans three.
            tableLayoutHelper.createTableRow(CuraRowStyle.getInactiveOrNothing(item.isInactive()), true, item.getStatusHighlight())
                    .createIconCellOrEmpty(rightIcon, com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary, item.getEditButtonViewModel(), 0, com.privivio.cura.client.androidcore.R.dimen.curaTextEditIconSize, Gravity.CENTER_VERTICAL | Gravity.LEFT)
                    .createCellWithSpan(item.getPrescriptionRenewalContentViewModel(),
                            item.getPrescriptionRenewalValidViewModel(),
                            getColumnCount() - 1);

            createHintRow(item, translate(R.string.prescriptions_cart_packaging_title));

            // An empty first cell lines the packaging content up under the renewal content rather
            // than under the icon.
            tableLayoutHelper.createTableRow(CuraRowStyle.getInactiveOrNothing(item.isInactive()), true, item.getStatusHighlight())
                    .createEmptyCell()
                    .createCell(item.getPackagingContentViewModel());
        }

        // The status row appears only while the status text is not gone, regardless of whether
        // renewal information is shown.
        if (!item.getStatusText().isGone()) {
            createHintRow(item, translate(R.string.prescriptions_cart_reorder_status));
            tableLayoutHelper.createTableRow(CuraRowStyle.getInactiveOrNothing(item.isInactive()), true, item.getStatusHighlight())
                    .createEmptyCell()
                    .createCell(item.getStatusText());
        }
    }

    /**
     * Hint rows keep the first column empty and put the label in the second, using the same style
     * and highlight as the item's data rows.
     */
    private void createHintRow(PrescriptionCartItemViewModel item, String hint) {
        tableLayoutHelper.createTableRow(CuraRowStyle.getInactiveOrNothing(item.isInactive()), true, item.getStatusHighlight())
                .createEmptyCell()
                .createHintTextViewCell(hint);
    }

    /**
     * Resolves strings through the helper's context, so it works only after initialize has
     * supplied the table layout helper.
     */
    private String translate(int resId) {
        return tableLayoutHelper.getContext().getResources().getString(resId);
    }
}
