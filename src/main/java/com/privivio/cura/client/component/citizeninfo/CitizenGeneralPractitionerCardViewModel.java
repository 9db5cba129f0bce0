/*
 * Loads the citizen in the current citizen context, then that citizen's general practitioner, and
 * yields at most one item view model for the card. getDataInBackground returns a single item when
 * either practitioner details or an insurance group exist, and otherwise an empty list. The two
 * private checks make that decision. The first check mirrors the visibility rule inside the item
 * view model, so the two must change together.
 */
package com.privivio.cura.client.component.citizeninfo;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.citizeninfo.model.ContactPoint.ContactPointCardItemViewModelFactory;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CitizenGeneralPractitionerCardViewModel
		extends
			AbstractCitizenContextCardListViewModel<CitizenGeneralPractitionerCardItemViewModel> {
	private final CitizenService citizenService;
	private final ContactPointCardItemViewModelFactory itemViewModelFactory;


	@Inject
	public CitizenGeneralPractitionerCardViewModel(CitizenContext citizenContext, CitizenService citizenService,
			DialogService dialogService, AsyncExecutor asyncExecutor, UserContext userContext, CuraBus curaBus,
			ContactPointCardItemViewModelFactory itemViewModelFactory) {
		// The base class takes the shared collaborators in its own order, which differs from this
		// constructor's parameter order.
		super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);
		this.citizenService = citizenService;
		this.itemViewModelFactory = itemViewModelFactory;
	}

	@Override
	public HelpIdEnum getHelpId() {
		return HelpIdEnum.CITIZEN_GENERAL_PRACTITIONER_CARD_APP;
	}

	@Override
	protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
		return Arrays.asList(CuraCitizen.class, CuraExternalOrganization.class);
	}

	@Override
	protected List<CitizenGeneralPractitionerCardItemViewModel> getDataInBackground() throws ServiceException {
		// The two calls run in sequence because the practitioner lookup needs the citizen's
		// reference. A ServiceException from either call propagates to the caller.
		CuraCitizen citizen = citizenService.findCitizenByReference(citizenContext.getCurrentCitizenReference());
		CuraExternalOrganization organization = citizenService.getGeneralPractitioner(citizen.getReference());
		if (isGPInfoAvailable(organization) || isInsuranceGroupInfoAvailable(citizen)) {
			return Collections
					.singletonList(new CitizenGeneralPractitionerCardItemViewModel(new CitizenGPDataModel(organization, citizen),
							itemViewModelFactory));
		} else {
			return Collections.emptyList();
		}
	}

	/**
	 * Mirrors the item view model's rule; a null organization means there is no practitioner
	 * block.
	 */
	private boolean isGPInfoAvailable(CuraExternalOrganization organization) {
		return organization != null
				&& (organization.getName() != null || (organization.getAddress() != null && !organization.getAddress().isEmpty()));
	}

	/**
	 * An insurance group alone is enough to produce an item, even with no practitioner.
	 */
	private boolean isInsuranceGroupInfoAvailable(CuraCitizen citizen) {
		return citizen != null && citizen.getInsuranceGroup() != null;
	}

}
