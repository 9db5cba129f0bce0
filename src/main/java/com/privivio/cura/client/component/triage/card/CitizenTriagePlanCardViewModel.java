/*
 * Lists the current citizen's triage plans as a card on the citizen context page, built on the
 * citizen context card list base class. getDataInBackground asks TriagePlanService for the plans
 * of the citizen held in CitizenContext and wraps each DTO in a CitizenTriagePlanCardItemViewModel
 * that shares this card's navigation service and resource manager. The card declares
 * CuraTriagePlan as the one wrapper type it uses, is gated on the triage feature flag, and sets
 * its empty label text once at construction. headerClicked opens the triage plan history dialog.
 */
package com.privivio.cura.client.component.triage.card;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraTriagePlan;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Citizen Card View Model to show Open Triage Plan
 * Allows User to Edit Triage Plan or access to History
 */
public class CitizenTriagePlanCardViewModel extends
		AbstractCitizenContextCardListViewModel<CitizenTriagePlanCardItemViewModel> {

	private final TriagePlanService triagePlanService;

	/**
	 * Handed to every item view model so each can resolve its own colour word and text.
	 */
	private final ResourceManager resourceManager;

	private final NavigationService navigationService;

	@Inject
	public CitizenTriagePlanCardViewModel(CuraBus bus, AsyncExecutor executor, DialogService dialogService, UserContext userContext, CitizenContext citizenContext, TriagePlanService triagePlanService, ResourceManager resourceManager, NavigationService navigationService) {
        // The base constructor takes citizenContext before userContext, the reverse of this
        // constructor's parameter order.
        super(bus, executor, dialogService, citizenContext, userContext);
        this.triagePlanService = triagePlanService;
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;

		// Resolved once from the resource key "triage_plan_no_open" when the card is created, so a
		// later change of language or resources is not picked up here.
		this.emptyViewModel.setValue(resourceManager.getResource("triage_plan_no_open"));
    }

	@Override
	protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
		// An immutable one-element list: CuraTriagePlan is the only wrapper type this card
		// declares.
		return Collections.singletonList(CuraTriagePlan.class);
	}	

	@Override
	protected boolean isFeatureEnabled(FeatureConfiguration configuration) {
		// Follows the triage feature's enabled flag; the rest of the configuration is ignored.
		return configuration.getTriageFeatureConfiguration().isTriageEnabled();
	}

	@Override
	protected List<CitizenTriagePlanCardItemViewModel> getDataInBackground() throws ServiceException {

		// The citizen reference is read on each call, so every load follows whichever citizen is
		// current at that moment. Items keep the service's order, an empty result gives an empty
		// list, and a ServiceException from the service propagates to the caller unchanged.
		return triagePlanService.getTriagePlansForMyLife(new FHIRId(citizenContext.getCurrentCitizenReference())).stream()
				.map(dto -> new CitizenTriagePlanCardItemViewModel(dto, navigationService, resourceManager))
				.collect(Collectors.toList());
	}

	@Override
	public HelpIdEnum getHelpId() {
		return HelpIdEnum.CITIZEN_TRIAGE_PLAN_CARD_APP;
	}

	@Override
	protected boolean shouldShowEmptyLabel() {
		// Returns a constant, so the empty label is never turned off by this card's state.
		return true;
	}

	/**
	 * Open Triage Plan History Dialog
	 */
	public void headerClicked() {
		// Passes a null id, where the item's edit navigation passes a plan id; the return target
		// is the same citizen context page.
		navigationService.navigate(
				new NavigationTarget(NavigationNameValue.TRIAGE_PLAN_HISTORY_DIALOG),
				new ReadOnlyNavigationParameter(null, new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MyLifePageViewModel.class)));
	}

}
