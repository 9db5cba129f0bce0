/*
 * Supplies the my life page's adapter from the cards that the attached CitizenContextActivity
 * returns for MyLifePageViewModel.
 */
package com.privivio.cura.client.component.citizencontext.fragment;

import com.privivio.cura.client.component.citizencontext.activity.CitizenContextActivity;
import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;

/**
 * Fragment for the my life page.
 */
public class MyLifePageFragment extends CitizenContextPageFragment {

	@Override
	protected void createAdapter() {
		CitizenContextActivity citizenActivity = (CitizenContextActivity) getActivity();
		this.adapter = new CitizenContextAdapter(citizenActivity.getCards(MyLifePageViewModel.class));
	}
}
