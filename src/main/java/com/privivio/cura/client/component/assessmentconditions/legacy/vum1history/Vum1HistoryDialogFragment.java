/*
 * Binds the history dialog view model to two lists on screen, one of theme rows and one of
 * total-score rows. The base fragment inflates the fragment layout, gets the view model from
 * getViewModel and hands both to installViewAdapters. There, each list gets a linear adapter with
 * dividers that is fed by one of the view model's observable item lists. Each row model inflates
 * its own row layout, installs the item view model on it, and wires the row's show-history control
 * to that item's header click action.
 */
package com.privivio.cura.client.component.assessmentconditions.legacy.vum1history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;

import java.util.List;

public class Vum1HistoryDialogFragment extends StandardFragment<Vum1HistoryDialogViewModel,NeverEditableNavigationParameter> {


    public Vum1HistoryDialogFragment() {
        super(R.layout.vum_1_history_dialog_fragment);
    }

    @Override
    protected void installViewAdapters(View view, Vum1HistoryDialogViewModel viewModel) {

        // The adapters wrap getObservableItems() of the view model's two lists, which
        // modelToViewModel refills once data has loaded.
        RecyclerViewAdapter.installLinearAdapterWithDivider(view,R.id.vum_1_history_theme_items,new Vum1HistoryThemeItemsRecyclerViewAdapterModel(viewModel.historyThemeItems.getObservableItems()));
        RecyclerViewAdapter.installLinearAdapterWithDivider(view,R.id.vum_1_history_total_score_items,new Vum1HistoryTotalScoreItemsRecyclerViewAdapterModel(viewModel.historyTotalScoreItems.getObservableItems()));

    }

    @Override
    protected Vum1HistoryDialogViewModel getViewModel() {
        // Fetched from the ServiceLocator each time the base class asks, so whether this is a
        // shared or a new instance depends on that locator.
        return ServiceLocator.get().getVum1HistoryDialogViewModel();
    }

    private static class Vum1HistoryThemeItemsRecyclerViewAdapterModel extends RecyclerViewListAdapterModel<Vum1HistoryThemeItemViewModel> {

        public Vum1HistoryThemeItemsRecyclerViewAdapterModel(ObservableItems<Vum1HistoryThemeItemViewModel> items) {
            super(items, RowRecognitionType.LIST_DIVIDERS);
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.vum_1_history_theme_item_view,parent,false);
        }

        @Override
        protected void setupViewModels(View view, Vum1HistoryThemeItemViewModel itemViewModel, List<Uninstaller> uninstallers) {
            // The uninstallers returned by the theme adapter go into the list the base class
            // supplies for this row rather than being dropped.
            uninstallers.addAll(Vum1HistoryThemeAdapter.installViewModel(view,itemViewModel,true));

            // The click goes to headerClickAction, which the view model enables only for items
            // whose id version is above 1.
            ViewClickAdapter.installClickListener(view,R.id.vum_1_history_show_history,itemViewModel.headerClickAction);


        }

    }

    /**
     * Mirrors the theme row model but inflates the total-score row layout and binds
     * Vum1HistoryTotalScoreItemViewModel; the same show-history id is looked up in that layout.
     */
    private static class Vum1HistoryTotalScoreItemsRecyclerViewAdapterModel extends RecyclerViewListAdapterModel<Vum1HistoryTotalScoreItemViewModel> {

        public Vum1HistoryTotalScoreItemsRecyclerViewAdapterModel(ObservableItems<Vum1HistoryTotalScoreItemViewModel> items) {
            super(items, RowRecognitionType.LIST_DIVIDERS);
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.vum_1_history_total_score_item_view,parent,false);
        }

        @Override
        protected void setupViewModels(View view, Vum1HistoryTotalScoreItemViewModel itemViewModel, List<Uninstaller> uninstallers) {
            uninstallers.addAll(Vum1HistoryTotalScoreAdapter.installViewModel(view,itemViewModel,true));

            ViewClickAdapter.installClickListener(view,R.id.vum_1_history_show_history,itemViewModel.headerClickAction);
        }

    }
}
