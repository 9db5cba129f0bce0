/*
 * Backs the card that lists the current citizen's diagnoses. The constructor sets the empty-state
 * text and adds a floating action that opens diagnosis creation and, once it is done, returns to
 * the citizen context on the clinical impression page. getDataInBackground asks DiagnosisService
 * for the citizen's diagnoses, sorts them and wraps each one in a CitizenDiagnosisViewModel, which
 * receives the same bus, resources, dialogs, executor, services and return target as the card.
 * getWrappersUsed tells the base class that the card depends on one wrapper type,
 * CuraDiagnosisCondition.
 */
package com.privivio.cura.client.component.diagnosis.card;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.citizencontext.page.ClinicalImpressionPageViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.diagnosis.DiagnosisConditionModel;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.DiagnosisService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABNavigationAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraDiagnosisCondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CitizenDiagnosesCardViewModel extends
		AbstractCitizenContextCardListViewModel<CitizenDiagnosisViewModel> {
	/**
	 * Used here to load the list, and also handed to every row view model so that rows can call
	 * the service themselves.
	 */
	private final DiagnosisService diagnosisService;
	private final NavigationService navigationService;
	private final ResourceManager resourceManager;

	@Inject
	public CitizenDiagnosesCardViewModel(DiagnosisService diagnosisService,
			NavigationService navigationService, CitizenContext context,
			DialogService dialogService, ResourceManager resourceManager,
			AsyncExecutor asyncExecutor, CuraBus curabus,
			UserContext userContext) {
		super(curabus, asyncExecutor, dialogService, context, userContext);
		this.diagnosisService = diagnosisService;
		this.navigationService = navigationService;
		this.resourceManager = resourceManager;
		// The inherited empty-state value is set once, during construction, from a resource key;
		// nothing else in this class changes it afterwards.
		this.emptyViewModel.setValue(resourceManager
				.getResource("diagnoses_card_is_empty"));

		// This parameter records where navigation should go after a diagnosis is created: the
		// citizen context page, showing ClinicalImpressionPageViewModel.
		CreateNavigationParameter navigationParameter = new CreateNavigationParameter();
		navigationParameter.setNavigateToAfter(new NavigationTarget(
				NavigationNameValue.CITIZEN_CONTEXT,
				ClinicalImpressionPageViewModel.class));

		// The action's label is a resource string, its destination is the diagnosis page, and it
		// carries the return target built just above.
		this.actions.add(new FABNavigationAction(resourceManager
				.getResource("diagnosis_create_diagnosis_fab"),
				new NavigationTarget(NavigationNameValue.DIAGNOSIS),
				navigationParameter));

	}

	@Override
	public HelpIdEnum getHelpId() {
		return HelpIdEnum.CITIZEN_DIAGNOSIS_CARD_APP;
	}

	/**
	 * Touching the card header leaves the card and opens the full diagnoses list.
	 */
	public void onTouchHeader() {
		navigationService.navigateTo(NavigationNameValue.DIAGNOSES_LIST);
	}

	/**
	 * Builds one row per diagnosis for the current citizen reference. A ServiceException from the
	 * service is not caught here and passes straight to the caller. If the service returns no
	 * diagnoses, the result is an empty list.
	 */
	@Override
	protected List<CitizenDiagnosisViewModel> getDataInBackground()
			throws ServiceException {
		List<CitizenDiagnosisViewModel> resultList = new ArrayList<>();

		List<DiagnosisConditionModel> diagnoses = diagnosisService
				.getCitizenDiagnoses(
						citizenContext.getCurrentCitizenReference(), true);
		// Sorts in place, on the list returned by the service, using DiagnosisConditionModel's own
		// natural ordering, so the rows appear in that order.
		Collections.sort(diagnoses);

		for (DiagnosisConditionModel model : diagnoses) {
			// Each row gets its own new NavigationTarget back to the clinical impression page; the
			// target object is not shared between rows.
			resultList.add(new CitizenDiagnosisViewModel(curaBus,
					resourceManager, dialogService, asyncExecutor,
					this.diagnosisService, navigationService, model,
					new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT,
							ClinicalImpressionPageViewModel.class)));
		}
		return resultList;
	}

	/**
	 * Returns a one-element list that cannot be modified.
	 */
	@Override
	protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
		return Collections.singletonList(CuraDiagnosisCondition.class);
	}

	/**
	 * Always true, so the base class is always asked to show the empty label.
	 */
	@Override
	protected boolean shouldShowEmptyLabel() {
		return true;
	}
}
