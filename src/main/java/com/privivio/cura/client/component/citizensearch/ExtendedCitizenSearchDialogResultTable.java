/*
 * Draws extended citizen search results as a zebra-striped table with name, address, national
 * register and affiliation columns. TableLayoutListAdapter calls createHeader, createRow for each
 * result, and createInfoRow for info messages. createRow turns the citizen's deceased,
 * replacement-id, temporary-address and protected-address flags into text colors for the
 * identifier and address cells.
 */
package com.privivio.cura.client.component.citizensearch;

import android.content.Context;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizensearch.model.ExtendedCitizenSearchDialogResultItemViewModel;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.responsive.ResponsiveConstraint;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.InfoRowViewModel;

import java.util.Collections;

public class ExtendedCitizenSearchDialogResultTable extends TableLayoutListAdapter.PopulateTableProvider<ExtendedCitizenSearchDialogResultItemViewModel> {
    private final CuraTableLayoutHelper tableLayoutHelper;

    public ExtendedCitizenSearchDialogResultTable(Context context, LinearLayout linearLayout) {
        this.tableLayoutHelper = new CuraTableLayoutHelper(context, linearLayout, CuraTableLayoutHelper.TableStyle.ZEBRA_STRIPES);
    }

    @Override
    public void createHeader() {
        // Passed to the header builder as its responsive minimum width, together with the column
        // count.
        ResponsiveConstraint minWidth = ResponsiveConstraint.ofRequiredScreenWidthPerColumn(0, 400, 0, 700);
        // The relative widths add up to 0.96, and the four columns appear in the same order as the
        // cells in createRow.
        tableLayoutHelper.createTableHeader(4, minWidth)
                .createRelativeSizedHeaderColumn(R.string.extended_citizen_search_dialog_name, 0.32f)
                .createRelativeSizedHeaderColumn(R.string.extended_citizen_search_dialog_address, 0.32f)
                .createRelativeSizedHeaderColumn(R.string.extended_citizen_search_dialog_national_register, 0.16f)
                .createRelativeSizedHeaderColumn(R.string.extended_citizen_search_dialog_affiliation, 0.16f)
                .buildHeader();
    }

    @Override
    public void createInfoRow(InfoRowViewModel infoRowViewModel) {
       createDefaultInfoRow(tableLayoutHelper, infoRowViewModel, CuraFont.Icon.Cura_font_Limitations_Off, false);
    }

    @Override
    public void createRow(ExtendedCitizenSearchDialogResultItemViewModel itemViewModel) {
        // Stays 0 when no flag applies. Deceased is checked first, so a deceased citizen with a
        // replacement id gets the red color, not the accent.
        Integer personColor = 0;
        if(itemViewModel.isCitizenDeceased()){
            personColor = com.privivio.cura.client.androidcore.R.color.curaImportantRed;
        }
        else if(itemViewModel.hasReplacementId()) {
            personColor = com.privivio.cura.client.androidcore.R.color.curaColorAccent;
        }

        Integer addressColor = 0;
        boolean temporaryAddressAvailable = itemViewModel.isTemporaryAddressAvailable();
        if(temporaryAddressAvailable) {
            addressColor = com.privivio.cura.client.androidcore.R.color.curaColorAccent;
        }
        // Checked after the temporary address, so an address that is both temporary and protected
        // ends up red.
        if(itemViewModel.isAddressProtected()) {
            addressColor = com.privivio.cura.client.androidcore.R.color.curaImportantRed;
        }

        // Clicking a row goes to the item's change-selected-state button view model, and each
        // color is wrapped as a single-element list to match the single text in its cell.
        tableLayoutHelper.createTableRow(CuraRowStyle.NO_STYLE, itemViewModel.getChangeSelectedStateButtonViewModel())
                .createCell(itemViewModel.getName())
                .createCellWithColor(Collections.singletonList(itemViewModel.getAddress()), Collections.singletonList(addressColor))
                .createCellWithColor(Collections.singletonList(itemViewModel.getPersonalIdentifier()), Collections.singletonList(personColor))
                .createCell(itemViewModel.getAffiliation());
    }
}
