/*
 * Supplies the citizen overview page's adapter from the cards that the attached
 * CitizenContextActivity returns for CitizenOverviewPageViewModel; the fragment must be hosted by
 * that activity.
 */
package com.privivio.cura.client.component.citizencontext.fragment;

import com.privivio.cura.client.component.citizencontext.activity.CitizenContextActivity;
import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;

/**
 * Fragment for the citizen overview page.
 */
public class CitizenOverviewPageFragment extends CitizenContextPageFragment {

	@Override
	protected void createAdapter() {
		CitizenContextActivity citizenActivity = (CitizenContextActivity) getActivity();
		this.adapter = new CitizenContextAdapter(citizenActivity.getCards(CitizenOverviewPageViewModel.class));
	}
}
