/*
 * Draws identifier search and recent-citizen rows as a zebra-striped table with three columns:
 * first name, last name and national register identifier. Unlike the extended result table, it has
 * no responsive width constraint and no cell coloring.
 */
package com.privivio.cura.client.component.citizensearch;

import android.content.Context;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizensearch.model.IdentifierCitizenSearchDialogResultItemViewModel;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.InfoRowViewModel;

public class IdentifierCitizenSearchDialogResultTable extends TableLayoutListAdapter.PopulateTableProvider<IdentifierCitizenSearchDialogResultItemViewModel> {
    private final CuraTableLayoutHelper tableLayoutHelper;

    public IdentifierCitizenSearchDialogResultTable(Context context, LinearLayout linearLayout) {
        this.tableLayoutHelper = new CuraTableLayoutHelper(context, linearLayout, CuraTableLayoutHelper.TableStyle.ZEBRA_STRIPES);
    }

    @Override
    public void createHeader() {
        // The header takes only a column count here. Its relative widths add up to 0.8, and the
        // cells in createRow follow the same order.
        tableLayoutHelper.createTableHeader(3)
                .createRelativeSizedHeaderColumn(R.string.extended_citizen_search_dialog_first_name, 0.32f)
                .createRelativeSizedHeaderColumn(R.string.extended_citizen_search_dialog_last_name, 0.32f)
                .createRelativeSizedHeaderColumn(R.string.extended_citizen_search_dialog_national_register, 0.16f)
                .buildHeader();
    }

    @Override
    public void createInfoRow(InfoRowViewModel infoRowViewModel) {
       // Info rows use the same default layout and icon as the extended result table.
       createDefaultInfoRow(tableLayoutHelper, infoRowViewModel, CuraFont.Icon.Cura_font_Limitations_Off, false);
    }

    @Override
    public void createRow(IdentifierCitizenSearchDialogResultItemViewModel itemViewModel) {
        // Row clicks go to the item's change-selected-state button view model, and the given name,
        // family name and identifier fill the three header columns in order.
        tableLayoutHelper.createTableRow(CuraRowStyle.NO_STYLE, itemViewModel.getChangeSelectedStateButtonViewModel())
                .createCell(itemViewModel.getGivenName())
                .createCell(itemViewModel.getFamilyName())
                .createCell(itemViewModel.getPersonalIdentifier());
    }
}
