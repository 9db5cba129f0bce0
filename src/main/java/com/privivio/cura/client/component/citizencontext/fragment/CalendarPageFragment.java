/*
 * Supplies the calendar page's adapter: the attached CitizenContextActivity returns the cards for
 * CitizenCalendarPageViewModel, and those cards back a new CitizenContextAdapter.
 */
package com.privivio.cura.client.component.citizencontext.fragment;

import com.privivio.cura.client.component.citizencontext.activity.CitizenContextActivity;
import com.privivio.cura.client.component.citizencontext.page.CitizenCalendarPageViewModel;

/**
 * Fragment for the calendar page.
 */
public class CalendarPageFragment extends CitizenContextPageFragment {

	@Override
	protected void createAdapter() {
		CitizenContextActivity citizenActivity = (CitizenContextActivity) getActivity();
		this.adapter = new CitizenContextAdapter(citizenActivity.getCards(CitizenCalendarPageViewModel.class));
	}
}
