/*
 * Supplies the header, the info row and one row per result for the contact-responsible table
 * through the PopulateTableProvider hooks. Every hook draws through a single
 * CuraTableLayoutHelper, which is built over the results container with divider lines and a header
 * style. Row cells follow the header's column order: first name, last name, CPR, contact type,
 * then an admitted icon.
 */
package com.privivio.cura.client.component.contactpersons.fragment;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.contactpersons.viewmodel.ContactResponsibleDialogResultItemViewModel;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.responsive.ResponsiveConstraint;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.InfoRowViewModel;

import java.util.Collections;

public class ContactResponsibleResultTable extends TableLayoutListAdapter.PopulateTableProvider<ContactResponsibleDialogResultItemViewModel> {

    /**
     * Bound to the results container once, in the constructor, and then shared by the header, info
     * row and row hooks.
     */
    private final CuraTableLayoutHelper tableLayoutHelper;

    public ContactResponsibleResultTable(@NonNull Context context, @NonNull LinearLayout resultsTableViewGroup) {
        this.tableLayoutHelper = new CuraTableLayoutHelper(context, resultsTableViewGroup, CuraTableLayoutHelper.TableStyle.DIVIDER_LINES_WITH_HEADER);
    }

    @Override
    public void createHeader() {
        final ResponsiveConstraint preferredWidthOnLargeScreen = ResponsiveConstraint.ofRequiredScreenWidthPerColumn(0, 0, 0, 700, 700);

        // The 5 matches the five header columns chained below. Each column gets a relative width,
        // a gravity and top, bottom and start padding. Only the first column uses the large start
        // padding, to line up with the first-name cell in createRow. Only the admitted column is
        // centered, above the icon cell.
        tableLayoutHelper.createTableHeader(5, preferredWidthOnLargeScreen)
                .createRelativeSizedHeaderColumn(R.string.first_name, 0.35f, Gravity.NO_GRAVITY, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableLargeHeaderPaddingTop, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableLargeHeaderPaddingBottom, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableRowCellLargePaddingStart)
                .createRelativeSizedHeaderColumn(R.string.last_name, 0.32f, Gravity.NO_GRAVITY, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableLargeHeaderPaddingTop, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableLargeHeaderPaddingBottom, com.privivio.cura.client.androidcore.R.dimen.curaTableRowPaddingStart)
                .createRelativeSizedHeaderColumn(R.string.contact_responsible_table_cpr, 0.20f, Gravity.NO_GRAVITY, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableLargeHeaderPaddingTop, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableLargeHeaderPaddingBottom, com.privivio.cura.client.androidcore.R.dimen.curaTableRowPaddingStart)
                .createRelativeSizedHeaderColumn(R.string.contact_responsible_table_contact_type, 0.28f, Gravity.NO_GRAVITY, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableLargeHeaderPaddingTop, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableLargeHeaderPaddingBottom, com.privivio.cura.client.androidcore.R.dimen.curaTableRowPaddingStart)
                .createRelativeSizedHeaderColumn(R.string.contact_responsible_table_admitted, 0.18f, Gravity.CENTER, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableLargeHeaderPaddingTop, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableLargeHeaderPaddingBottom, com.privivio.cura.client.androidcore.R.dimen.curaTableRowPaddingStart)
                .buildHeader();
    }

    @Override
    public void createInfoRow(@NonNull InfoRowViewModel infoRowViewModel) {
        // Delegates to the base class's default info row, passing the Limitations_Off icon and
        // false. The text comes from the InfoRowViewModel the adapter was given.
        createDefaultInfoRow(tableLayoutHelper, infoRowViewModel, CuraFont.Icon.Cura_font_Limitations_Off, false);
    }

    @Override
    public void createRow(@NonNull ContactResponsibleDialogResultItemViewModel item) {
        // A deceased citizen's CPR cell gets curaImportantRed. Otherwise 0 is passed, which is not
        // a valid Android resource id, so no color resource is named for living citizens.
        @ColorRes Integer textColorRes = item.isCitizenDeceased() ? com.privivio.cura.client.androidcore.R.color.curaImportantRed : 0;

        // The row is bound to the item's selection button model, whose callback hands the item to
        // the parent view model for navigation. The last cell always uses curaImportantRed, and
        // its visibility comes from the item's isAdmitted model, which is gone when the citizen is
        // not admitted.
        tableLayoutHelper.createTableRow(CuraRowStyle.NO_STYLE, item.getChangeSelectedStateButtonViewModel())
                .createCell(item.getFirstName(), Gravity.NO_GRAVITY, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableRowCellLargePaddingStart)
                .createCell(item.getLastName())
                .createCellWithColor(Collections.singletonList(item.getCPR()), Collections.singletonList(textColorRes))
                .createCell(item.getType())
                .createIconCell(getIconImage(item.isMostRecentAdmission()), com.privivio.cura.client.androidcore.R.color.curaImportantRed, item.getIsAdmitted());
    }

    /**
     * Chooses the icon for the admitted column. For example, false gives the not-most-recent
     * admission icon and true gives the bed icon.
     */
    public IIcon getIconImage(boolean mostRecentAdmission) {
        if (!mostRecentAdmission) {
            return CuraFont.Icon.Cura_font_Admission_Not_Most_Recent;
        }
        return CommunityMaterial.Icon.cmd_bed;
    }
}
