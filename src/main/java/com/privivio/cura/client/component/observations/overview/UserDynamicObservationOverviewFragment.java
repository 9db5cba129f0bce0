/*
 * Lists dynamic observations in a recycler view, one row per embedded observation model taken from
 * a view model fetched through ServiceLocator. installViewAdapters builds the row adapter and
 * turns on the options menu. The menu's two items switch the view model's sort filter by string
 * key, and their sorting icons come from the view model's current selection. Each row binds a
 * title, a "name (identifier)" citizen header and a preliminary marker, then embeds a full
 * observation view built by one shared DynamicObservationViewCreator. Row models are cast to
 * DynamicObservationViewModel, so binding throws ClassCastException for any other type.
 */
package com.privivio.cura.client.component.observations.overview;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationViewCreator;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.EmbeddedDynamicObservationModel;
import com.privivio.cura.client.component.observations.listview.UserDynamicObservationOverviewViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenIdentifierFormatModel;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import java.util.List;

public class UserDynamicObservationOverviewFragment extends StandardFragment<UserDynamicObservationOverviewViewModel, AbstractNavigationParameter> {
    public UserDynamicObservationOverviewFragment() {
        super(R.layout.fragment_user_observation_overview);
    }

    @Override
    protected void installViewAdapters(View view, UserDynamicObservationOverviewViewModel viewModel) {
        // The adapter is given the view model's embedded observation list when it is built;
        // installLinearAdapter then attaches it to the observations list with a linear layout.
        DynamicObservationsListViewRecyclerAdapter dynamicObservationsListViewRecyclerAdapter =
                new DynamicObservationsListViewRecyclerAdapter(viewModel);
        RecyclerViewAdapter.installLinearAdapter(view,R.id.observations_list_view,dynamicObservationsListViewRecyclerAdapter);
        // Without setHasOptionsMenu(true) the framework never calls onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment, so the sorting items would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu,MenuInflater menuInflater ) {
        menuInflater.inflate(R.menu.menu_observation_overview, menu);
        // Each sorting item's icon takes the matching selection state from the view model, so the
        // icons show whichever sort was active when the menu was built.
        ActionBarIcon.setSortingIcon(this,R.id.time_sorting,menu,(viewModel.getDateSelected()));
        ActionBarIcon.setSortingIcon(this,R.id.user_sorting,menu,(viewModel.getCitizenSelected()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the two sorting ids change the filter; any other item goes straight to the
        // superclass, and the superclass result is returned in every case.
        if (id == R.id.user_sorting) {
            // The filter is chosen by a string key rather than a constant, so renaming either
            // literal changes the key the view model receives.
            UserDynamicObservationOverviewFragment.this.viewModel.setSelectedFilter("sortbycitizen");
        } else if (id == R.id.time_sorting) {
            UserDynamicObservationOverviewFragment.this.viewModel.setSelectedFilter("sortbydate");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected UserDynamicObservationOverviewViewModel getViewModel() {

        // The view model is obtained from ServiceLocator rather than built here; which instance
        // comes back is decided by ServiceLocator.
        return ServiceLocator.get().getUserDynamicObservationOverviewViewModel();
    }

    /**
     * Declared as an inner class so it can reach the enclosing fragment, which both the view
     * creator and createObservationView need.
     */
    private class DynamicObservationsListViewRecyclerAdapter extends RecyclerViewListAdapterModel<EmbeddedDynamicObservationModel> {
        DynamicObservationViewCreator dynamicObservationViewCreator;
        public DynamicObservationsListViewRecyclerAdapter(UserDynamicObservationOverviewViewModel viewModel) {
            // Rows come from the view model's embedded observation list and are separated by list
            // dividers.
            super(viewModel.getEmbeddedDynamicObservationModels(), RowRecognitionType.LIST_DIVIDERS);
            // One creator, bound to this fragment, serves every row.
            dynamicObservationViewCreator = new DynamicObservationViewCreator(UserDynamicObservationOverviewFragment.this);
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // attachToRoot is false because the recycler view attaches row views itself.
            return inflater.inflate(R.layout.list_item_observation_overview_view, parent, false);
        }

        @Override
        protected void setupViewModels(View v, EmbeddedDynamicObservationModel rowModel, List<Uninstaller> uninstallers) {
            // Binding order: the headers are set first, the history button is then forced visible,
            // and finally the embedded observation view replaces whatever the frame held.
            initObservationHeaders(v, rowModel);
            showShowObservationButton(rowModel);
            RelativeLayout viewHolderFrameView = (RelativeLayout) v.findViewById(R.id.viewholder_obs);
            // Row views are recycled, so the frame may still hold the previous row's observation
            // view. Clearing it first keeps exactly one embedded view per row.
            viewHolderFrameView.removeAllViews();
            viewHolderFrameView.addView(createObservationView(rowModel,viewHolderFrameView));
        }

        private void initObservationHeaders(View v, EmbeddedDynamicObservationModel observationModel) {
            TextView observationTitle = (TextView) v.findViewById(R.id.observation_title);
            observationTitle.setText(observationModel.getDynamicObservationModel().getObservation().getTitle());
            TextView observationCitizen = (TextView) v.findViewById(R.id.observation_citizen);
            String citizenHeader = getCitizenHeader(observationModel);
            observationCitizen.setText(citizenHeader);
            // The icon is installed on every bind; the next line alone decides whether it shows.
            IconicsImageViewAdapter.installColoredIcon(v, R.id.preliminary_icon, CuraFont.Icon.Columna_font_Unfinished_Document, com.privivio.cura.client.androidcore.R.color.curaColorPrimary);
            // Preliminary observations show the unfinished-document icon. All other observations
            // set it to GONE, so it takes no space in the row.
            VisibilityAdapter.installViewModel(v,R.id.preliminary_icon,new VisibilityAndEnablementViewModel(observationModel.getDynamicObservationModel().getObservation().isPreliminary() ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE));
        }

        /**
         * Makes the drilldown model's show-history control visible and enabled each time the row
         * binds, whatever state it had before. The cast requires the row model to be a
         * DynamicObservationViewModel.
         */
        private void showShowObservationButton(EmbeddedDynamicObservationModel dynamicObservationModel) {
            ((DynamicObservationViewModel) dynamicObservationModel).getShowHistoryForDrilldownModel().getVisibilityAndEnablementViewModel().setVisibleAndEnabled();
        }

        private String getCitizenHeader(EmbeddedDynamicObservationModel observationModel) {
            CuraCitizen curaCitizen = (CuraCitizen) observationModel.getDynamicObservationModel().getObservation().getCitizen().getResource(CuraCitizen.class);
            Citizen citizen = Citizen.wrap(curaCitizen);
            StringBuilder citizenHeader = new StringBuilder();
            if(citizen != null) {
                citizenHeader.append(citizen.getOfficialNameDisplay());
                citizenHeader.append(" (");
                citizenHeader.append(getCitizenIdentifierString(citizen));
                citizenHeader.append(")");
            }
            return citizenHeader.toString();
        }

        private String getCitizenIdentifierString(Citizen currentCitizen) {
            CitizenIdentifierFormatModel identifierFormatModel = ServiceLocator.get().getCitizenIdentifierFormatModel();
            String citizenIdentifier = "";
            // The identifier is formatted only when the citizen is non-null and its identifier is
            // not empty; otherwise the empty string is returned.
            if (currentCitizen != null && !currentCitizen.getIdentifier().isEmpty()) {
                citizenIdentifier = identifierFormatModel.formatIdentifier(currentCitizen.getIdentifier().getValue());
            }
            return citizenIdentifier;
        }
        private View createObservationView(EmbeddedDynamicObservationModel rowModel,ViewGroup container) {
            // This cast throws ClassCastException for any row model that is not a
            // DynamicObservationViewModel.
            DynamicObservationViewModel viewModel = (DynamicObservationViewModel) rowModel;
            // The fragment's layout inflater is used and the frame is passed as container; the
            // caller adds the returned view to the frame.
            return dynamicObservationViewCreator.createView(viewModel,UserDynamicObservationOverviewFragment.this.getLayoutInflater(),container,false);
        }
    }
}
