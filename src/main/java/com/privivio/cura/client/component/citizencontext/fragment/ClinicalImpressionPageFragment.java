/*
 * Supplies the clinical impression page's adapter by asking the attached CitizenContextActivity
 * for the cards of ClinicalImpressionPageViewModel and wrapping them in a CitizenContextAdapter.
 */
package com.privivio.cura.client.component.citizencontext.fragment;

import com.privivio.cura.client.component.citizencontext.activity.CitizenContextActivity;
import com.privivio.cura.client.component.citizencontext.page.ClinicalImpressionPageViewModel;

/**
 * Fragment for the clinical case impression page.
 *
 */
public class ClinicalImpressionPageFragment extends CitizenContextPageFragment {

	@Override
	protected void createAdapter() {

		CitizenContextActivity citizenActivity = (CitizenContextActivity) getActivity();
		this.adapter = new CitizenContextAdapter(citizenActivity.getCards(ClinicalImpressionPageViewModel.class));
	}
}
