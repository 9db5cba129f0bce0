/*
 * Loads the related persons of the citizen currently in context, sorts them and wraps each one in
 * a CitizenRelationshipsItemViewModel for the card. The base list card view model gets the bus,
 * executor, dialog service, citizen context and user context; this class adds only the data load
 * and the dependencies that each item needs. getWrappersUsed names CuraRelatedPerson as the only
 * resource wrapper the card depends on. The navigation, resource and FSK services are stored here
 * only so they can be handed to every item built in getDataInBackground.
 */
package com.privivio.cura.client.component.relatedpersons.cards.citizen;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.relatedpersons.RelatedPersonDTO;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonComparator;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FSKNavigationService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraRelatedPerson;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class CitizenRelationshipsCardViewModel extends AbstractCitizenContextCardListViewModel<CitizenRelationshipsItemViewModel> {

	private NavigationService navigationService;

	private RelatedPersonsService relatedPersonsService;

	private CitizenContext citizenContext;

	private ResourceManager resourceManager;

	private FSKNavigationService fskNavigationService;

	/**
	 * citizenContext goes to the base constructor and is also kept in a field, because
	 * getDataInBackground reads the current citizen id from it.
	 */
	@Inject
	public CitizenRelationshipsCardViewModel(AsyncExecutor asyncExecutor, CitizenContext citizenContext, CuraBus bus, NavigationService navigationService,
			RelatedPersonsService relatedPersonsService, DialogService dialogService, ResourceManager resourceManager, UserContext userContext,
			FSKNavigationService fskNavigationService) {
		super(bus, asyncExecutor, dialogService, citizenContext, userContext);
		this.navigationService = navigationService;
		this.relatedPersonsService = relatedPersonsService;
		this.citizenContext = citizenContext;
		this.resourceManager = resourceManager;
		this.fskNavigationService = fskNavigationService;
	}

	@Override
	public HelpIdEnum getHelpId() {
		return HelpIdEnum.CITIZEN_RELATIONSHIPS_CARD_APP;
	}

	/**
	 * The explicit type witness makes singletonList produce the declared wildcard list type; the
	 * returned list is immutable and holds one entry.
	 */
	@Override
	protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
		return Collections.<Class<? extends FhirWrapper<? extends BaseResource>>> singletonList(CuraRelatedPerson.class);
	}

	/**
	 * A ServiceException from the service is not caught here and passes to the caller; an empty
	 * result yields an empty item list.
	 */
	@Override
	public List<CitizenRelationshipsItemViewModel> getDataInBackground() throws ServiceException {
		List<RelatedPersonDTO> relatedPersonsByCitizenId = relatedPersonsService.findRelatedPersonsByCitizenId(citizenContext.getCurrentCitizenId());
		// Sorts in place, so the list returned by the service must be modifiable; the comparator's
		// order becomes the card's display order.
		Collections.sort(relatedPersonsByCitizenId, new RelatedPersonComparator());
		// Each related person becomes one item that shares the same navigation, resource and FSK
		// services, keeping the sorted order.
		return relatedPersonsByCitizenId.stream().map(relatedPerson -> new CitizenRelationshipsItemViewModel(relatedPerson, navigationService, resourceManager, fskNavigationService))
				.collect(Collectors.toList());
	}

}
