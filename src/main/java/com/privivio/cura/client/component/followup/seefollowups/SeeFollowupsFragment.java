/*
 * Shows the loaded followups as a vertical list and binds the toolbar title. The view model comes
 * from ServiceLocator, and its observable item list drives the list component. The inner row
 * factory inflates one row per item and binds its heading, reason and timestamp to that row's
 * views. The toolbar title is bound in onActivityCreated before the base class continues.
 */
package com.privivio.cura.client.component.followup.seefollowups;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.uihelpers.widget.VerticalListComponent;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;

import java.util.List;

public class SeeFollowupsFragment extends StandardFragment<SeeFollowupsViewModel, SeeFollowupsNavigationParameter> {
    public SeeFollowupsFragment() {
        super(R.layout.component_vertical_list);
    }

    @Override
    protected void installViewAdapters(final View rootView, SeeFollowupsViewModel model) {
        // The list component and the row factory both receive the same ObservableItems from the
        // view model, so the rows follow the list's contents.
        VerticalListComponent.install(rootView, ((SeeFollowupsViewModel) viewModel).getFollowupsViewModels(),
                new FollowupOutputItemViewFactory(((SeeFollowupsViewModel) viewModel).getFollowupsViewModels()));
    }

    @Override
    protected SeeFollowupsViewModel getViewModel() {
        return ServiceLocator.get().getSeeFollowupsViewModel();
    }

    private class FollowupOutputItemViewFactory extends RecyclerViewListAdapterModel<SeeFollowupItemViewModel> {

        FollowupOutputItemViewFactory(ObservableItems<SeeFollowupItemViewModel> models) {
            super(models, RowRecognitionType.LIST_DIVIDERS);
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches row views itself. The parent
            // is still passed so that layout params from the row layout apply.
            return inflater.inflate(com.privivio.cura.client.androidcomponents.R.layout.see_followups_output_item,
                    parent, false);
        }

        @Override
        protected void setupViewModels(View rowView, SeeFollowupItemViewModel model,
                                       List<Uninstaller> disconnectors) {

            // Each install returns an Uninstaller that is collected in disconnectors, so every
            // binding made for this row can be undone later.
            disconnectors.add(TextViewAdapter.installViewModel(rowView,
                    com.privivio.cura.client.androidcomponents.R.id.see_followups_output_item_heading,
                    model.getHeading()));

            disconnectors.add(TextViewAdapter.installViewModel(rowView,
                    com.privivio.cura.client.androidcomponents.R.id.see_followups_output_item_reason,
                    model.getReason()));

            // The timestamp layout gets both the item's blank timestamp and its real one.
            disconnectors.add(TimestampAdapter.installViewModel(rowView,
                    com.privivio.cura.client.androidcomponents.R.id.timestamp_layout,
                    model.getBlankTimestamp(), model.getTimestampViewModel()));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        AppCompatActivity parentActivity = (AppCompatActivity) getActivity();
        // Binds the context toolbar's title to the view model's title, which modelToViewModel
        // fills with the followups_for text. This happens before the base onActivityCreated runs.
        ActivityTitleAdapter.installTitleViewModel(parentActivity,
                com.privivio.cura.client.androidcomponents.R.id.action_context_toolbar, viewModel.getTitle());

        super.onActivityCreated(savedInstanceState);
    }
}
