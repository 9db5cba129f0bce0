/*
 * Supplies the correspondence page's adapter from the cards that the attached
 * CitizenContextActivity returns for CorrespondencePageViewModel; another host activity makes the
 * cast fail.
 */
package com.privivio.cura.client.component.citizencontext.fragment;

import com.privivio.cura.client.component.citizencontext.activity.CitizenContextActivity;
import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;

/**
 * Fragment for the correspondence page.
 *
 */
public class CorrespondencePageFragment extends CitizenContextPageFragment {

	@Override
	protected void createAdapter() {
		CitizenContextActivity citizenActivity = (CitizenContextActivity) getActivity();
		this.adapter = new CitizenContextAdapter(citizenActivity.getCards(CorrespondencePageViewModel.class));
	}
}
