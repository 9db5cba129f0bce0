/*
 * Hosts the citizen week calendar and hands its work to a shared view model from the service
 * locator. On creation, saved instance state is restored if present, or else the selected date
 * from the navigation parameter. The week view is then bound to the view model's events, the view
 * model is initialized and its dialog services are wired to this fragment. Menu items get their
 * visibility from view model models, and clicks are routed back to it.
 */
package com.privivio.cura.client.component.calendar.citizen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.calendar.citizen.externalappointments.AndroidExternalAppointmentDialogService;
import com.privivio.cura.client.component.calendar.citizen.externalappointments.SelectExternalAppointmentsSearchCriteriaCallback;
import com.privivio.cura.client.component.calendar.citizen.tentativeappointments.AndroidTentativeAppointmentsDialogService;
import com.privivio.cura.client.component.calendar.citizen.tentativeappointments.SelectTentativeAppointmentsSearchCriteriaCallback;
import com.privivio.cura.client.component.calendar.citizen.valuejump.AndroidNegativeConsentDialogService;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.CitizenCalendaNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.client.core.uihelpers.widget.WeekViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.weekview.WeekView;
import com.privivio.cura.client.core.util.RetryLoginToSOSI;

public class CitizenCalendarFragment extends Fragment implements RetryLoginToSOSI {

	/**
	 * Key under which the view model's save state is stored in and read back from the Bundle.
	 */
	private static final String MODEL_OBJECT = "CitizenCalendarFragment";

	private CitizenCalendarViewModel viewModel;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_calendar, container, true);

		viewModel = ServiceLocator.get().getCitizenCalendarViewModel();

		NavigationParameter navigationParameter = ActivityBase.getCurrentActivity().getNavigationParameter();

		// Saved state takes priority, so after recreation the navigation parameter's selected date
		// is ignored.
		if (savedInstanceState != null) {
			viewModel.setSaveState(savedInstanceState.get(MODEL_OBJECT));
		}
		else if (navigationParameter != null) {
			// Assumes the parameter is a CitizenCalendaNavigationParameter. Any other type throws
			// ClassCastException here.
			viewModel.setSelectedEventDate(((CitizenCalendaNavigationParameter) navigationParameter).getSelectedDate());
		}

		// Binds the calendar view in the inflated layout to the view model's event collection and
		// to the view model itself, before initialize() runs.
		WeekViewAdapter.installAdapter(view, R.id.calendar, viewModel.getEvents(), viewModel);

		viewModel.initialize();
		// Each dialog service gets this fragment, after initialize(), so they can show dialogs on
		// its behalf.
		viewModel.setExternalAppointmentDialogService(new AndroidExternalAppointmentDialogService(this));
		viewModel.setTentativeAppointmentsDialogService(new AndroidTentativeAppointmentsDialogService(this));
		viewModel.setNegativeConsentDialogService(new AndroidNegativeConsentDialogService(this));

		// Needed for onCreateOptionsMenu to be called for this fragment.
		setHasOptionsMenu(true);

		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores whatever the view model returns, which setSaveState receives on the next
		// onCreateView.
		outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_calendar_overview, menu);
		ActionBarIcon.setCalendarOverlayIcon(this, R.id.calendar_overlay_action, menu);
		ActionBarIcon.setIconWithVisibilityModel(this, R.id.fetch_external_appointments, menu, CommunityMaterial.Icon2.cmd_import,
				viewModel.getSearchExternalAppointmentsVisibilityModel());
		// Show and hide each have their own visibility model, while both are handled by the same
		// toggle in onOptionsItemSelected.
		MenuItemAdapter.installVisibilityModel(this, menu, R.id.show_cancelled_appointments_action,
				viewModel.getShowCancelledAppointmentsMenuActionVisibilityModel());
		MenuItemAdapter.installVisibilityModel(this, menu, R.id.hide_cancelled_appointments_action,
				viewModel.getHideCancelledAppointmentsMenuActionVisibilityModel());
		ActionBarIcon.setIconWithVisibilityModel(this, R.id.show_tentative_appointments, menu, CommunityMaterial.Icon.cmd_calendar_question,
				viewModel.getShowTentativeAppointmentsVisibilityModel());

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.calendar_overlay_action) {
			viewModel.showUserCalendar();
			return true;

		}
		else if (id == R.id.show_cancelled_appointments_action || id == R.id.hide_cancelled_appointments_action) {
			viewModel.showHideCancelledAppointments();
			return true;
		}
		else if (id == R.id.fetch_external_appointments) {
			WeekView weekView = (WeekView) getView();
			viewModel.setFirstVisibleDay(weekView.getFirstVisibleDay());
			viewModel.setLastVisibleDay(weekView.getLastVisibleDay());
			viewModel.initiateExternalAppointmentsSearch();
		}
		else if (id == R.id.show_tentative_appointments) {
			viewModel.initiateTentativeAppointmentsSearch();
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * The view model serves as the callback for both search criteria dialogs.
	 */
	public SelectExternalAppointmentsSearchCriteriaCallback getSelectExternalAppointmentCallback() {
		return viewModel;
	}

	public SelectTentativeAppointmentsSearchCriteriaCallback getSelectTentativeAppointmentsCallback() {
		return viewModel;
	}

	@Override
	public void retrySOSILogin() {
		viewModel.retrySOSILogin();
	}

}
