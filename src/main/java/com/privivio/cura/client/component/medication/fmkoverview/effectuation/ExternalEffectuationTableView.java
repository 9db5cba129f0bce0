/*
 * Lays out a zebra-striped table of external effectuations inside a given LinearLayout. It is the
 * populate provider that TableLayoutListAdapter calls to build the header and then one row per
 * item view model. All drawing goes through the one CuraTableLayoutHelper made in the constructor,
 * so the header and the rows share its table and style. The cell order in createRow must match the
 * column order in createHeader.
 */
package com.privivio.cura.client.component.medication.fmkoverview.effectuation;

import android.content.Context;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

public class ExternalEffectuationTableView extends TableLayoutListAdapter.PopulateTableProvider<ExternalEffectuationsItemViewModel> {

    private final CuraTableLayoutHelper tableLayoutHelper;

    public ExternalEffectuationTableView(Context parent, LinearLayout tableView) {
        this.tableLayoutHelper = new CuraTableLayoutHelper(parent, tableView, CuraTableLayoutHelper
                .TableStyle.ZEBRA_STRIPES);
    }

    @Override
    public void createHeader() {
        // Six columns are declared. The date column and the last column have fixed widths taken
        // from dimension resources, and the four middle columns take relative weights of 0.1, 0.2,
        // 0.2 and 0.1. The last column has an empty title because its cells hold the row's popup
        // actions.
        tableLayoutHelper.createTableHeader(6)
                .createFixedSizedHeaderColumn(R.string.external_effectuation_when_handed_over, R.dimen.medication_table_date_column_width)
                .createRelativeSizedHeaderColumn(R.string.external_effectuation_method, 0.1f)
                .createRelativeSizedHeaderColumn(R.string.external_effectuation_ingredient_and_form, 0.2f)
                .createRelativeSizedHeaderColumn(R.string.external_effectuation_drug, 0.2f)
                .createRelativeSizedHeaderColumn(R.string.external_effectuation_package_size, 0.1f)
                .createFixedSizedHeaderColumn(R.string.empty_string, R.dimen.select_effectuation_popup_menu_column_width)
                .buildHeader();
    }

    @Override
    public void createRow(ExternalEffectuationsItemViewModel item) {
        // Each cell lines up with one header column. The third and fourth cells each take two
        // label models, so ingredient and form share one column, and drug and strength share
        // another. The action cell is always given a visible and enabled state.
        tableLayoutHelper
                .createTableRow(CuraRowStyle.NO_STYLE)
                .createCell(item.getHandedOverDateModel())
                .createCell(item.getMethod())
                .createCell(item.getIngredient(), item.getForm())
                .createCell(item.getDrug(), item.getStrength())
                .createCell(item.getPackageSize())
                .createCell(item.getActions(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
    }
}
