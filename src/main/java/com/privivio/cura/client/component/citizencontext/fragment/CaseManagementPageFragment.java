/*
 * Supplies the case management page's adapter, which is built from the cards that the attached
 * CitizenContextActivity keeps for CaseManagementPageViewModel.
 */
package com.privivio.cura.client.component.citizencontext.fragment;

import com.privivio.cura.client.component.citizencontext.activity.CitizenContextActivity;
import com.privivio.cura.client.component.citizencontext.page.CaseManagementPageViewModel;

/**
 * Fragment for the case management page.
 */
public class CaseManagementPageFragment extends CitizenContextPageFragment {

	@Override
	protected void createAdapter() {
		CitizenContextActivity citizenActivity = (CitizenContextActivity) getActivity();
		this.adapter = new CitizenContextAdapter(citizenActivity.getCards(CaseManagementPageViewModel.class));
	}
}
