/*
 * Fragment that lists dynamic observations in a recycler view, with the period text above the list
 * and title and subtitle in the toolbar. It also offers sort options in the action bar. The list
 * view model comes from the ServiceLocator. The adapter builds each row by embedding a full
 * observation view, reformatting its date with the day name and showing a preliminary marker. Sort
 * menu choices are passed to the view model as filter keys.
 */
package com.privivio.cura.client.component.observations.listview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationViewCreator;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.EmbeddedDynamicObservationModel;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationCompareUtil;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.util.List;

public class DynamicObservationListViewFragment extends StandardFragment<DynamicObservationListViewModel, AbstractNavigationParameter> {
   RecyclerViewListAdapterModel adapter;

    public DynamicObservationListViewFragment() {
        super(R.layout.fragment_observation_list_view);
    }

    @Override
    protected void installViewAdapters(View rootView, DynamicObservationListViewModel viewModel) {
        adapter = new DynamicObservationsListViewRecyclerAdapter(viewModel);
        RecyclerViewAdapter.installLinearAdapter(rootView, R.id.observations_list_view, adapter);
        TextViewAdapter.installViewModel(rootView, R.id.dynamic_observation_drill_down_period, viewModel.getPeriodViewModel());
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_observationslistview, menu);


        ActionBarIcon.setSortingIcon(this, R.id.time_sorting, menu, viewModel.getDateSelected());
        ActionBarIcon.setSortingIcon(this, R.id.user_sorting, menu, viewModel.getUserSelected());
        ActionBarIcon.setSortingIcon(this, R.id.title_sorting, menu, viewModel.getTitleSelected());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each sort item sends its own key to the view model. Any other item only falls through to
        // the superclass handling.
        int id = item.getItemId();
        if (id == R.id.user_sorting) {
            viewModel.setSelectedFilter("sortbyuser");
        } else if (id == R.id.time_sorting) {
            viewModel.setSelectedFilter("sortbydate");
        }
         else if (id == R.id.title_sorting) {
            viewModel.setSelectedFilter("sortbytitle");
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected DynamicObservationListViewModel getViewModel() {
        return ServiceLocator.get().getDynamicObservationListViewModel();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActivityTitleAdapter.installSubTitleViewModel((AppCompatActivity) this.getActivity(), R.id.action_context_toolbar, viewModel.getSubHeaderTitleViewModel());
        ActivityTitleAdapter.installTitleViewModel((AppCompatActivity) this.getActivity(), R.id.action_context_toolbar, viewModel.getHeaderTitleViewModel());
    }

    private class DynamicObservationsListViewRecyclerAdapter extends RecyclerViewListAdapterModel<EmbeddedDynamicObservationModel> {

        DynamicObservationViewCreator dynamicObservationViewCreator;

        public DynamicObservationsListViewRecyclerAdapter(DynamicObservationListViewModel viewModel) {
            // Rows are backed by the view model's embedded observation models and are separated by
            // list dividers.
            super(viewModel.getEmbeddedDynamicObservationModels(), RowRecognitionType.LIST_DIVIDERS);
            dynamicObservationViewCreator = new DynamicObservationViewCreator(DynamicObservationListViewFragment.this);
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.list_item_observation_list_view, parent, false);
        }

        @Override
        protected void setupViewModels(View view, EmbeddedDynamicObservationModel viewModel, List<Uninstaller> uninstallers) {
            TextView observationTitle = (TextView)view.findViewById(R.id.observation_title);
            observationTitle.setText(viewModel.getDynamicObservationModel().getObservation().getTitle());

            RelativeLayout view_holder = (RelativeLayout)view.findViewById(R.id.viewholder_obs);
            DynamicObservationViewModel embeddedModel = (DynamicObservationViewModel) viewModel;
            embeddedModel.getShowHistoryForDrilldownModel().getVisibilityAndEnablementViewModel().setVisibleAndEnabled();// Made visible for showing history icon

            View embeddedView = dynamicObservationViewCreator.createView(embeddedModel, DynamicObservationListViewFragment.this.getLayoutInflater(), view_holder, false);
            DateAndTimePicker dateAndTimePicker = embeddedView.findViewById(R.id.observation_date);
            String effectiveDate = dateAndTimePicker.getDateEditText().getText().toString();
            String formattedDate = ((DynamicObservationListViewModel) DynamicObservationListViewFragment.this.viewModel).getDateFormatedWithDayName(DynamicObservationCompareUtil.getDateFromobservation(viewModel.getDynamicObservationModel().getObservation()),effectiveDate);

            dateAndTimePicker.getDateEditText().setText(formattedDate);
            // Preliminary icon
            IconicsImageViewAdapter.installColoredIcon(view, R.id.preliminary_icon, CuraFont.Icon.Columna_font_Unfinished_Document, com.privivio.cura.client.androidcore.R.color.curaColorPrimary);
            // The marker is shown only for preliminary observations. Otherwise it is set to GONE,
            // so it takes no space in the row.
            VisibilityAdapter.installViewModel(view, R.id.preliminary_icon, new VisibilityAndEnablementViewModel(viewModel.getDynamicObservationModel().getObservation().isPreliminary() ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE));

            // Rows are reused, so the holder is cleared first to drop the embedded view from a
            // previous binding before the new one is added.
            view_holder.removeAllViews();
            embeddedView.clearFocus();
            view_holder.addView(embeddedView);
        }

    }
}
