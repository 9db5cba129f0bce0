/*
 * Fills a LinearLayout once, with a header and, if the provider accepts it, one row for a single
 * view model. Unlike TableLayoutListAdapter, it registers no listeners, so later model changes do
 * not redraw the table.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.widget.LinearLayout;

public class TableLayoutAdapter<M> {

    private final LinearLayout layout;
    private final M viewModel;
    private final TableLayoutListAdapter.PopulateTableProvider<M> populateTableProvider;

    public static <T> void installAdapter(LinearLayout layout, T viewModel, TableLayoutListAdapter.PopulateTableProvider<T> populateTableProvider) {
        TableLayoutAdapter<T> tableLayoutAdapter = new TableLayoutAdapter<>(viewModel, layout, populateTableProvider);
        tableLayoutAdapter.createTable();
    }

    TableLayoutAdapter(M viewModel, LinearLayout layout, TableLayoutListAdapter.PopulateTableProvider<M> populateTableProvider) {
        this.layout = layout;
        this.viewModel = viewModel;
        this.populateTableProvider = populateTableProvider;
    }

    /**
     * Clearing first lets a repeated call rebuild the table instead of stacking views. The
     * provider methods receive no layout, so the provider must add views through its own reference
     * to it.
     */
    void createTable() {
        layout.removeAllViews();

        populateTableProvider.createHeader();
        if(populateTableProvider.isRowVisible(viewModel)) {
            populateTableProvider.createRow(viewModel);
        }
    }
}
