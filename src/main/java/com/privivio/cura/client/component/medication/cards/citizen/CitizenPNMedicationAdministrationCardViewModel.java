/*
 * Builds the card list of PN medication orders for the citizen held in the citizen context, for
 * users who may administer medication. getDataInBackground fetches each order with its recent
 * administrations, sorts those administrations newest first, drops orders the user may not see or
 * that are administered externally, and turns the rest into item view models sorted with as-needed
 * orders first. The dispense dialog service has to be set through its setter before data is
 * loaded, because it is handed to every item as it is built. The inner callback reacts to a chosen
 * effectuation by opening the medication administration screen with a dose worked out from the
 * current as-needed instruction.
 */
package com.privivio.cura.client.component.medication.cards.citizen;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.medication.administration.MedicationAdministrationNavigationParameter;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationDialogCallback;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogService;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.authorization.annotation.RequiresPermissions;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.MedicationAdministrationService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.model.DosageInstruction;
import com.privivio.cura.client.core.service.fhir.model.DosageInstructionAsNeeded;
import com.privivio.cura.client.core.service.fhir.model.MedicationModel;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.PnMedicationOrderForAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationAdministration;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationEffectuation;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.shared.configuration.featureconfiguration.MedicineConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Ties the whole card to the AdministerMedication permission.
 */
@RequiresPermissions({CuraPermissions.AdministerMedication})
public class CitizenPNMedicationAdministrationCardViewModel extends AbstractCitizenContextCardListViewModel<CitizenMedicationAdministrationCardItemViewModel> {

	private final UserContext userContext;
	private final ResourceManager resourceManager;
	private final UserAuthorizer userAuthorizer;
	private final NavigationService navigationService;
	private final MedicationDosageUtil medicationDosageUtil;
	private final MedicationAdministrationService medicationAdministrationService;
	private final MedicationAdministrationUtil medicationAdministrationUtil;
	private final MedicationDispenseService medicationDispenseService;
	private final SelectEffectuationDialogCallback selectEffectuationDialogCallback;
	// Not final and not set by the constructor: it stays null until
	// setSelectEffectuationForDispenseDialogService is called, and every item built before then
	// receives null.
	private SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService;

	// The first five arguments go to the base card list; the rest are kept for building items and
	// for the effectuation callback.
	@Inject
	public CitizenPNMedicationAdministrationCardViewModel(CuraBus curaBus,
																											AsyncExecutor asyncExecutor,
																											DialogService dialogService,
																											CitizenContext citizenContext,
																											UserContext userContext,
																											UserAuthorizer userAuthorizer,
																											NavigationService navigationService,
																											ResourceManager resourceManager,
																											MedicationDosageUtil medicationDosageUtil,
																											MedicationAdministrationUtil medicationAdministrationUtil,
																											MedicationAdministrationService medicationAdministrationService,
																											MedicationDispenseService medicationDispenseService) {
		super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);
		this.userContext = userContext;
		this.userAuthorizer = userAuthorizer;
		this.navigationService = navigationService;
		this.resourceManager = resourceManager;
		this.medicationDosageUtil = medicationDosageUtil;
		this.medicationAdministrationUtil = medicationAdministrationUtil;
		this.medicationAdministrationService = medicationAdministrationService;
		this.medicationDispenseService = medicationDispenseService;
		// One callback per view model, handed out by getSelectEffectuationDialogCallback so a
		// dialog can report the effectuation the user picked.
		selectEffectuationDialogCallback = new SelectEffectuationDialogCallbackImpl();
		// Fills the base class's empty text from the resource key.
		emptyViewModel.setValue(resourceManager.getResource("medication_administration_pn_empty"));
	}

	@Override
	public HelpIdEnum getHelpId() {
		return HelpIdEnum.CITIZEN_PN_MEDICATION_ADMINISTRATION_CARD_APP;
	}

	// Must be called before the next data load for items to get the service, since
	// getDataInBackground passes the field's value at that moment.
	public void setSelectEffectuationForDispenseDialogService(SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService) {
		this.selectEffectuationForDispenseDialogService = selectEffectuationForDispenseDialogService;
	}

	public SelectEffectuationDialogCallback getSelectEffectuationDialogCallback() {
		return selectEffectuationDialogCallback;
	}

	// Any ServiceException from the order fetch propagates unchanged, so no partial list is
	// returned.
	@Override
	protected List<CitizenMedicationAdministrationCardItemViewModel> getDataInBackground() throws ServiceException {
		Collection<PnMedicationOrderForAdministration> pnMedicationOrdersInclAdministrations = medicationAdministrationService.getPnMedicationOrdersInclAdministrations(citizenContext.getCurrentCitizenReference());

		List<CitizenMedicationAdministrationCardItemViewModel> cardItems = new ArrayList<>();
		MedicineConfiguration medicineConfiguration = userContext.getFeatureConfiguration().getMedicineConfiguration();
		for (PnMedicationOrderForAdministration pnMedicationOrderForAdministration : pnMedicationOrdersInclAdministrations) {
			MedicationOrder order = pnMedicationOrderForAdministration.getMedicationOrder();
			// Copies the recent administrations into a new list so the sort below does not reorder
			// the collection held by the order wrapper.
			List<MedicationAdministration> administrations = new ArrayList<>(pnMedicationOrderForAdministration.getRecentAdministrationsForOrder());
			// Sorted before the visibility check, so administrations of orders that are then
			// skipped are still sorted.
			administrations.sort(new MedicationAdministrationComparator());

			// An order becomes an item only if both checks pass on its administratedBy value: it
			// is visible to the current user and not administered externally.
			if (medicationAdministrationUtil.isOrderVisibleForUser(userAuthorizer, order.getAdministratedBy()) &&
				!medicationAdministrationUtil.isOrderAdministratedExternally(order.getAdministratedBy())) {
				// Each item receives the shared services, the order, its sorted administrations
				// and the medicine configuration read once before the loop.
				cardItems.add(new CitizenMedicationAdministrationCardItemViewModel(navigationService, medicationDispenseService, medicationDosageUtil, resourceManager, asyncExecutor, order, administrations, userAuthorizer, dialogService, selectEffectuationForDispenseDialogService, medicineConfiguration));
			}
		}
		// Orders are as-needed first, then by ascending start date; see the comparator below.
		Collections.sort(cardItems, new CitizenPNMedicationAdministrationCardItemViewModelComparator());
		return cardItems;
	}

	// The three resource wrapper types this card depends on: administrations, orders and
	// effectuations.
	@Override
	protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
		return Arrays.asList(CuraMedicationAdministration.class, CuraMedicationOrder.class, CuraMedicationEffectuation.class);
	}

	@Override
	protected boolean shouldShowEmptyLabel() {
		return false;
	}

	// Turns a chosen effectuation into navigation to the administration screen for the order the
	// effectuation references.
	private class SelectEffectuationDialogCallbackImpl implements SelectEffectuationDialogCallback {

		@Override
		public void effectuationSelected(MedicationEffectuation effectuation) {
			MedicationModel medicationModel = effectuation.getMedicationModel();
			Reference<CuraMedicationOrder> medicationOrderReference = effectuation.getMedicationOrderReference();
			// Resolves the order resource behind the effectuation's reference and wraps it so its
			// dosage instructions can be read.
			CuraMedicationOrder curaMedicationOrder = medicationOrderReference.getResource(CuraMedicationOrder.class);
			MedicationOrder order = new MedicationOrder(curaMedicationOrder);
			// Picks the dosage instruction in force at the current time.
			DosageInstruction dosageInstruction = order.getCurrentDosageInstruction(new Date());
			// Stays null unless the current instruction is as-needed, and the null is passed on in
			// the navigation parameter.
			Double dosage = null;

			// Only an as-needed instruction supplies a dose value; for any other instruction type
			// no dose is calculated.
			if (dosageInstruction instanceof DosageInstructionAsNeeded) {
				Double doseValue = ((DosageInstructionAsNeeded)dosageInstruction).getDoseValue();
				dosage = medicationAdministrationUtil.calculateDosageFromEffectuation(doseValue, effectuation);
			}

			// Passes the order id taken from the reference, the effectuation's medication model
			// and the reference to the effectuation resource, plus the dose (possibly null) and
			// the fixed null and false arguments.
			navigationService.navigateTo(NavigationNameValue.MEDICATION_ADMINISTRATION, new MedicationAdministrationNavigationParameter.CreateAdministrationNavigationParameter(medicationOrderReference.getId(), medicationModel, null, dosage, effectuation.getResource().getReference(), false));
		}
	}

	// Orders administrations newest first by comparing the second argument's time to the first;
	// times of 08:00 and 12:00 come out as 12:00, then 08:00. A null effective time on the first
	// argument's receiver side throws a NullPointerException.
	private static class MedicationAdministrationComparator implements Comparator<MedicationAdministration> {

		@Override
		public int compare(MedicationAdministration o1, MedicationAdministration o2) {
			return o2.getEffectiveTime().compareTo(o1.getEffectiveTime());
		}
	}

	// Sort key for card items: as-needed flag first, start date second.
	private static class CitizenPNMedicationAdministrationCardItemViewModelComparator implements Comparator<CitizenMedicationAdministrationCardItemViewModel> {

		@Override
		public int compare(CitizenMedicationAdministrationCardItemViewModel o1, CitizenMedicationAdministrationCardItemViewModel o2) {
			// Arguments are swapped so true sorts before false: for o1 as-needed and o2 not,
			// Boolean.compare(false, true) gives -1 and o1 comes first.
			int compare = Boolean.compare(o2.getMedicationOrder().isAsNeeded(), o1.getMedicationOrder().isAsNeeded());
			// On a tie, the earlier start date comes first; a null start date on o1 throws a
			// NullPointerException.
			return compare == 0 ? o1.getMedicationOrder().getStartDate().compareTo(o2.getMedicationOrder().getStartDate()) : compare;
		}
	}
}
