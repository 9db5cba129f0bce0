/*
 * Shows past early identifications as a list with a period header and a show-more button, and
 * shows the full details of the selected entry in a pane. After recreation the history view model
 * is restored from serialized state; otherwise it is initialized from the current activity's
 * navigation parameter. Each row binds its date, categories, task icon, selection background and
 * click to its item view model. The selection adapter passes the detail container to
 * ShowDetailsAction. That action rebuilds the pane with a fresh early identification view model,
 * using the same view creator as the editing screen.
 */
package com.privivio.cura.client.component.earlyidentification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.earlyidentification.details.EarlyIdentificationViewModel;
import com.privivio.cura.client.component.earlyidentification.history.EarlyIdentificationHistoryItemViewModel;
import com.privivio.cura.client.component.earlyidentification.history.EarlyIdentificationHistoryViewModel;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.widget.BackgroundColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListItemSelectionAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.ObservableItems;

import java.util.List;

public class EarlyIdentificationHistoryFragment extends Fragment {

    /**
     * Bundle key for the serialized view model state. Prefixing it with the class name keeps it
     * apart from keys that other components write into the same bundle.
     */
    private final static String STATE_KEY = EarlyIdentificationHistoryFragment.class.getName() + "State";

    private EarlyIdentificationHistoryViewModel viewModel;
    /**
     * View model behind the detail pane. It is replaced by a new instance each time the pane is
     * rebuilt for a selection.
     */
    private EarlyIdentificationViewModel subViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        viewModel = ServiceLocator.get().getEarlyIdentificationHistoryViewModel();
        // After recreation, the saved state takes the place of initialization, so the navigation
        // parameter is not read again.
        if (savedInstanceState != null) {
            viewModel.setSaveState(savedInstanceState.getSerializable(STATE_KEY));
        } else {
            viewModel.initialize(ActivityBase.getCurrentActivity().getNavigationParameter());
        }

        // With attachToRoot true and a non-null container, the inflater adds the layout to
        // container and returns container. The adapters below therefore look up their ids within
        // the container's hierarchy.
        View view = inflater.inflate(R.layout.earlyidentification_history_fragment, container, true);

        TextViewAdapter.installViewModel(view, R.id.earlyidentification_history_period, viewModel.getHeaderViewModel());

        ButtonAdapter.installViewModel(view, R.id.earlyidentification_history_show_more, viewModel.getShowMoreModel());

        RecyclerViewAdapter.installLinearAdapter(view, R.id.earlyidentification_history_list, new EarlyIdentificationHistoryItemAdapter(viewModel.getEarlyIdentifications()));

        LinearLayoutListItemSelectionAdapter.installViewModel(view, R.id.earlyidentification_history_details, viewModel.getItemSelectionViewModel(), new ShowDetailsAction(inflater));

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the view model's serializable state so that onCreateView can restore it when the
        // fragment is recreated.
        outState.putSerializable(STATE_KEY, viewModel.getSaveState());
    }

    /**
     * Rebuilds the detail container whenever the selection adapter invokes it with that container.
     */
    private class ShowDetailsAction implements ConfirmActionWithValue<LinearLayout> {

        private final LayoutInflater inflater;

        public ShowDetailsAction(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @Override
        public void execute(LinearLayout value) {
            // Clearing first means a deselection leaves the pane empty, and a new selection never
            // stacks on top of the previous details.
            value.removeAllViews();
            if (viewModel.getItemSelectionViewModel().getValue() != null) {
                subViewModel = ServiceLocator.get().getEarlyIdentificationViewModel();

                // The view is built and bound before initialize is called, which is the reverse of
                // the order the editing fragment uses.
                EarlyIdentificationViewCreator.createView(subViewModel, inflater, value);
                // Wraps the selected item's DTO in a navigation parameter, so the details view
                // model is initialized through the same entry point it uses when navigated to.
                subViewModel.initialize(new EarlyIdentificationNavigationParameter(viewModel.getItemSelectionViewModel().getValue().getEarlyIdentification()));
            }
            // Requests a redraw of the container now that its children have changed.
            value.invalidate();
        }
    }

    /**
     * Recycler adapter over the observable history items, built with the LIST_DIVIDERS row type.
     */
    private static class EarlyIdentificationHistoryItemAdapter extends RecyclerViewListAdapterModel<EarlyIdentificationHistoryItemViewModel> {

        public EarlyIdentificationHistoryItemAdapter(ObservableItems<EarlyIdentificationHistoryItemViewModel> items) {
            super(items, RowRecognitionType.LIST_DIVIDERS);
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // attachToRoot is false because the recycler view attaches row views itself.
            return inflater.inflate(R.layout.earlyidentification_history_item, parent, false);
        }

        @Override
        protected void setupViewModels(View view, EarlyIdentificationHistoryItemViewModel viewModel, List<Uninstaller> detachers) {
            Uninstaller uninstaller = TextViewAdapter.installViewModel(view, R.id.earlyidentification_history_item_date, viewModel.getDateViewModel());
            detachers.add(uninstaller);

            uninstaller = TextViewAdapter.installViewModel(view, R.id.earlyidentification_history_item_categories, viewModel.getCategoriesViewModel());
            detachers.add(uninstaller);

            uninstaller = IconicsImageViewAdapter.installColoredIcon(view, R.id.earlyidentification_history_item_task_created_icon, CuraFont.Icon.Cura_font_task_created, com.privivio.cura.client.androidcore.R.color.curaColorPrimary, viewModel.getTaskIconVisibilityViewModel());
            detachers.add(uninstaller);

            // Switches the row background between the normal and selected list-entry colors,
            // following the item's selected state.
            uninstaller = BackgroundColorChangeAdapter.installViewModel(view, viewModel.isSelected(), com.privivio.cura.client.androidcore.R.color.curaBrowserListEntry, com.privivio.cura.client.androidcore.R.color.curaBrowserSelectedListEntry);
            detachers.add(uninstaller);

            ViewClickAdapter.installViewModel(view, R.id.earlyidentification_history_item, viewModel.getListItemClickedViewModel());
        }
    }
}
