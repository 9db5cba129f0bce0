/*
 * Builds the pathway details screen: the pathway name, an observations icon, and a list of
 * activities, each with its own appointments table. A shared view model from the service locator
 * is either restored from saved state or initialized from the current activity's navigation
 * parameter. Only after that are the adapters bound to its properties. Options-menu items and the
 * observations icon act by calling click on the view model's button models. On save, the view
 * model's state is written into the bundle under one key and read back from it on recreation.
 */
package com.privivio.cura.client.component.activities.pathwaydetails;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.ActivityStatusIconProvider;
import com.privivio.cura.client.component.activities.activityoverview.ActivityAppointmentViewModel;
import com.privivio.cura.client.component.activities.activityoverview.PathwayDetailsActivityItemViewModel;
import com.privivio.cura.client.component.activities.activityoverview.PathwayDetailsViewModel;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class PathwayDetailsFragment extends Fragment {

    /**
     * Bundle key under which the view model's serialized state is saved and later read back.
     */
    private static final String MODEL_OBJECT = "PathwayDetailsFragment";

    /**
     * Set in onCreateView and read by the menu, save and subtitle callbacks and by the hosting
     * activity, so those rely on onCreateView having run first.
     */
    private PathwayDetailsViewModel viewModel;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.pathway_details_fragment, container, false);
        // The view model comes from the service locator rather than being created here.
        viewModel = ServiceLocator.get().getPathwayDetailsViewModel();

        // On recreation the state saved in onSaveInstanceState is restored; on first creation the
        // view model starts from the navigation parameter. Either step must run before the
        // adapters below read its properties.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        } else {
            viewModel.initialize(ActivityBase.getCurrentActivity().getNavigationParameter());
        }

        TextViewAdapter.installViewModel(rootView, R.id.pathway_name, viewModel.getPathwayNameViewModel());

        // Visibility and click handling for the same icon view come from separate view models, and
        // the glyph is set apart from both.
        VisibilityAdapter.installViewModel(rootView, R.id.show_observation_view_icon, viewModel.getShowObservationsIconActionVisibleVM());
        ViewClickAdapter.installViewModel(rootView, R.id.show_observation_view_icon, viewModel.getShowObservationsButtonViewModel());

        IconicsImageViewAdapter.installIcon(rootView, R.id.show_observation_view_icon, CuraFont.Icon.Cura_font_Observation);

        // Each item of the activities list is turned into a view by ActivitiesViewAction.
        LinearLayoutListAdapter.installAdapter(rootView, R.id.activities_list, viewModel.getActivities(), new ActivitiesViewAction());
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The subtitle is bound here rather than in onCreateView because it uses the host
        // activity's toolbar, and this runs after onCreateView has set viewModel.
        ActivityTitleAdapter.installSubTitleViewModel((AppCompatActivity) getActivity(), R.id.action_context_toolbar, viewModel.getSubtitleViewModel());


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called on this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_pathway_details, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu id is matched to the click of a view model button; the show-observations item
        // shares its button model with the icon in the header.
        if (item.getItemId() == R.id.create_observation_action) {
            viewModel.getCreateObservationButtonViewModel().click();
            return true;
        }
        if (item.getItemId() == R.id.show_observation_action) {
            viewModel.getShowObservationsButtonViewModel().click();
            return true;
        }
        if (item.getItemId() == R.id.show_all_appointments_action) {
            viewModel.getShowAllAppointmentsButtonViewModel().click();
            return true;
        }
        // Ids not handled here go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the view model's state under MODEL_OBJECT so onCreateView can pass it to
        // restoreInstanceState on recreation.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns null until onCreateView has run.
     */
    public PathwayDetailsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Builds one activity row: status icon, name, supplier and period, plus a nested appointments
     * table and a label for when there are none.
     */
    private class ActivitiesViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<PathwayDetailsActivityItemViewModel> {

        @Override
        public View createView(ViewGroup parent, LayoutInflater layoutInflater, PathwayDetailsActivityItemViewModel activityItemViewModel) {
            View rootView = layoutInflater.inflate(R.layout.pathway_details_activity_item_view, parent, false);
            // The activity's status uses ActivityStatusIconProvider, while appointment rows use
            // ActivityAppointmentStatusIconProvider.
            IconicsImageViewAdapter.installViewModel(rootView, R.id.activity_state_icon, activityItemViewModel.getActivityStatus(), new ActivityStatusIconProvider());
            TextViewAdapter.installViewModel(rootView, R.id.activity_name, activityItemViewModel.getActivityName());
            TextViewAdapter.installViewModel(rootView, R.id.activity_supplier, activityItemViewModel.getSupplierName());
            TextViewAdapter.installViewModel(rootView, R.id.activity_period_start, activityItemViewModel.getPeriodStart());
            TextViewAdapter.installViewModel(rootView, R.id.activity_period_end, activityItemViewModel.getPeriodEnd());

            LinearLayout appointmentsTable = rootView.findViewById(R.id.appointments_table_list);
            // Each activity row gets its own table helper bound to its own table layout, so header
            // and rows land in that row's table and not in a shared one.
            AppointmentsTableView appointmentsTableView = new AppointmentsTableView(PathwayDetailsFragment.this.getContext(), appointmentsTable);
            TableLayoutListAdapter.installAdapter(appointmentsTable, activityItemViewModel.getAppointments(), appointmentsTableView);

            // The table and the no-appointments label have separate visibility models, one bound
            // to the table view and one to the label.
            VisibilityAdapter.installViewModel(appointmentsTable, activityItemViewModel.getAppointmentsTableVisibilityViewModel());
            VisibilityAdapter.installViewModel(rootView, R.id.no_appointments_label, activityItemViewModel.getNoAppointmentsLabelVisibilityViewModel());

            return rootView;
        }

    }

    /**
     * Fills one appointments table: a header with four columns and one row per appointment with
     * four cells in the same order.
     */
    private class AppointmentsTableView extends TableLayoutListAdapter.PopulateTableProvider<ActivityAppointmentViewModel> {
        private final CuraTableLayoutHelper tableLayoutHelper;
        private final ActivityAppointmentStatusIconProvider appointmentStatusIconProvider;

        public AppointmentsTableView(Context context, LinearLayout targetLayout) {
            // A new status icon provider is made per table.
            this.tableLayoutHelper = new CuraTableLayoutHelper(context, targetLayout, CuraTableLayoutHelper.TableStyle.DIVIDER_LINES);
            this.appointmentStatusIconProvider = new ActivityAppointmentStatusIconProvider();
        }

        @Override
        public void createHeader() {
            // The header is created with four columns; the relative size of each column is given
            // next to its label.
            tableLayoutHelper.createTableHeader(4).
                    createRelativeSizedHeaderColumn(R.string.pathways_details_table_date_time, 0.25f).
                    createRelativeSizedHeaderColumn(R.string.pathways_details_table_practitioner, 0.2f).
                    createRelativeSizedHeaderColumn(R.string.pathways_details_table_location, 0.3f).
                    createRelativeSizedHeaderColumn(R.string.pathways_details_table_status, 0.3f).
                    buildHeader();
        }

        @Override
        public void createRow(ActivityAppointmentViewModel appointmentViewModel) {
            // Cell order must match the header: time period, practitioners, location, then status.
            tableLayoutHelper.createTableRow(CuraRowStyle.NO_STYLE).
                    createCell(appointmentViewModel.getTimePeriodViewModel()).
                    createCell(appointmentViewModel.getPractitionersLabelViewModel()).
                    createCell(appointmentViewModel.getLocationViewModel()).
                    createIconCellWithTextOrEmpty(appointmentStatusIconProvider.getIconImage(appointmentViewModel.getStatusIcon()),
                            appointmentViewModel.getStatusIconTextViewModel(),
                            Gravity.START | Gravity.CENTER_VERTICAL,
                            com.privivio.cura.client.androidcore.R.dimen.curaStyledTableIconSize,
                            appointmentStatusIconProvider.getIconColor(appointmentViewModel.getStatusIcon()));
        }
    }

}
