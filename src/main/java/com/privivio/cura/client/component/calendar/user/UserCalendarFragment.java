/*
 * Hosts the user calendar. It inflates the calendar layout and binds the week view to the view
 * model's events, with the view model as tap callback. It then starts loading, and clears any
 * current citizen on creation and again on every resume.
 */
package com.privivio.cura.client.component.calendar.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.calendar.CalendarEvent;
import com.privivio.cura.client.core.uihelpers.widget.WeekViewAdapter;
import com.privivio.cura.client.core.util.ObservableItems;

public class UserCalendarFragment extends Fragment {

    private UserCalendarViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, true);
        // The view model is taken from the service locator, not built here.
        viewModel = ServiceLocator.get().getUserCalendarViewModel();
        viewModel.clearCurrentCitizen();
        ObservableItems<CalendarEvent> events = viewModel.getEvents();
        // Installed before initialize, so the list is already observed when loaded events replace
        // its contents.
        WeekViewAdapter.installAdapter(view, R.id.calendar, events, viewModel);
        viewModel.initialize();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A tap can switch to a citizen's calendar, so coming back here clears that citizen again.
        viewModel.clearCurrentCitizen();
    }
}
