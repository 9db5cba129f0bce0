/*
 * Supplies the medicine page's cards and links the page's medication administration card to a
 * dispense dialog service that uses this fragment as its delegate. When the service asks for a
 * callback, the fragment finds the same card again and returns the card's own callback, so the
 * dialog's result goes back to that card.
 */
package com.privivio.cura.client.component.citizencontext.fragment;

import com.privivio.cura.client.component.citizencontext.activity.CitizenContextActivity;
import com.privivio.cura.client.component.citizencontext.page.MedicinePageViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenPNMedicationAdministrationCardViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationDialogCallback;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationfordispensedialog.AndroidSelectEffectuationForDispenseDialogService;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationfordispensedialog.SelectEffectuationForDispenseDialogDelegate;
import com.privivio.cura.client.core.context.CardViewModel;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispense;

import java.util.Date;

/**
 * Fragment for the medicine page.
 */
public class MedicinePageFragment extends CitizenContextPageFragment implements SelectEffectuationForDispenseDialogDelegate {

	/**
	 * Create the adapter for the medicine page fragment.
	 */
	@Override
	protected void createAdapter() {
		CitizenContextActivity citizenActivity = (CitizenContextActivity) getActivity();
		this.adapter = new CitizenContextAdapter(citizenActivity.getCards(MedicinePageViewModel.class));

		// Inject select effectuation for dispense dialog service
		AndroidSelectEffectuationForDispenseDialogService service = new AndroidSelectEffectuationForDispenseDialogService(this);
		// Assumes the page holds an administration card; if it does not,
		// findAdministrationCardViewModel returns null and this call throws NullPointerException.
		findAdministrationCardViewModel().setSelectEffectuationForDispenseDialogService(service);
	}

	@Override
	public SelectEffectuationDialogCallback getSelectEffectuationDialogCallback(MedicationDosageBagDispense dosageBagDispense,
	                                                                            Date administeredDate,
	                                                                            Double actualDosage,
	                                                                            MedicationAdministration medAdmin) {
		// The four arguments are ignored. The card is looked up again on every call rather than
		// kept in a field.
		return findAdministrationCardViewModel().getSelectEffectuationDialogCallback();
	}

	/**
	 * Locate card for administration medicine for which to return dialog callback.
	 *
	 * @return reference to card, or null if card does not exist in the page.
	 */
	private CitizenPNMedicationAdministrationCardViewModel findAdministrationCardViewModel() {
		CitizenContextActivity activity = (CitizenContextActivity) getActivity();
		// The cards come from the page view model here, while createAdapter builds its adapter
		// from the activity's getCards.
		MedicinePageViewModel pageViewModel = (MedicinePageViewModel) activity.getPageViewModel(MedicinePageViewModel.class);

		for (CardViewModel card : pageViewModel.getCards()) {
			// Only the first matching card is returned, even if the page holds more than one.
			if (card instanceof CitizenPNMedicationAdministrationCardViewModel) {
				return (CitizenPNMedicationAdministrationCardViewModel) card;
			}
		}

		return null;
	}
}
