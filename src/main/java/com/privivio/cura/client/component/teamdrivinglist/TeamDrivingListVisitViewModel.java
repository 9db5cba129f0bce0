/*
 * Holds the display state for one visit row in a team driving list. The row carries time labels
 * for start and end, labels for transport, address, practitioner and important info, a delivery
 * state, a highlight, and a citizen name model that also carries triage and risk behaviour colour
 * data. The widget models are created here with default content and exposed through getters. The
 * constructor itself configures only the citizen name model and the touch handler. The class is
 * its own button callback, so touching the row switches the citizen context to this visit's
 * citizen.
 */
package com.privivio.cura.client.component.teamdrivinglist;

import com.privivio.cura.client.component.delivery.cards.DeliveryStateViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.appointment.AbstractAppointment;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.CitizenNameAndIdViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet;

public class TeamDrivingListVisitViewModel implements ButtonViewModelCallback {

	/**
	 * Both start and end are built with DateUtil.TIME_ONLY, so whatever date is set on them is
	 * formatted as a time of day only.
	 */
	private final DateLabelWidgetViewModel start = new DateLabelWidgetViewModel(DateUtil.TIME_ONLY);
	private final DateLabelWidgetViewModel end = new DateLabelWidgetViewModel(DateUtil.TIME_ONLY);
	/**
	 * transportBeforeVisit and importantInfo start out GONE and stay hidden until their visibility
	 * is changed. The address and practitioner labels use the default visibility.
	 */
	private final LabelWidgetViewModel transportBeforeVisit = new LabelWidgetViewModel(
			new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
	private final LabelWidgetViewModel citizenAddressLabel = new LabelWidgetViewModel();
	private final LabelWidgetViewModel practitionerNameLabel = new LabelWidgetViewModel();
	private final LabelWidgetViewModel importantInfo = new LabelWidgetViewModel(
			new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
	private final DeliveryStateViewModel deliveryState = new DeliveryStateViewModel();
	/**
	 * A row starts with NO_HIGHLIGHT until its highlight model is changed.
	 */
	private final ItemHighlightViewModel itemHighlightViewModel = new ItemHighlightViewModel(
			ItemHighlightType.NO_HIGHLIGHT);

	/**
	 * Passing this as the callback routes the handler's clicks to onClick below. The handler
	 * starts visible and enabled, but the constructor may then hide it.
	 */
	private final ButtonViewModel onTouchHandler = ButtonViewModel.createVisibleAndEnabled(this);

	private final AbstractAppointment appointment;
	private final CitizenNameAndIdViewModel citizenNameViewModel;
	private final CitizenSwitcherService citizenSwitcherService;
	private final Citizen citizen;
	public ResourceManager resourceManager;
	private final NavigationService navigationService;

	public TeamDrivingListVisitViewModel(AbstractAppointment appointment, CitizenContext citizenContext,
										 CitizenSwitcherService citizenSwitcherService, Citizen citizen,
										 ResourceManager resourceManager, NavigationService navigationService,
										 TriagePlanIndicationDTO triagePlanIndicationDTO,
										 RiskBehaviourColorValueSet riskBehaviourColorValueSet) {
		this.appointment = appointment;
		this.citizenSwitcherService = citizenSwitcherService;
		this.citizen = citizen;
		this.resourceManager = resourceManager;
		this.navigationService = navigationService;
		// The name model is built from the same citizen that onClick switches to. Triage data and
		// the risk behaviour colour are then applied in turn, and the colour is set using this
		// row's resourceManager.
		this.citizenNameViewModel = new CitizenNameAndIdViewModel(citizen, citizenContext, null);
		this.citizenNameViewModel.setTriageData(triagePlanIndicationDTO);
		this.citizenNameViewModel.setRiskBehaviourPrimaryColor(riskBehaviourColorValueSet, resourceManager);
		// A visit without a citizen gets a gone touch handler, so the row offers no touch target.
		// onClick dereferences citizen without a null check and depends on this.
		this.onTouchHandler.setGone(citizen == null);
	}

	@Override
	public void onClick() {
		// The switch target is the citizen's reference, which requires citizen to be non-null. The
		// true flag is passed on to CitizenSwitcherService unchanged.
		citizenSwitcherService.switchToDifferentCitizen(citizen.getReference(), true);
	}

	/**
	 * The accessor is package-private, so only classes in this package can read the underlying
	 * appointment.
	 */
	AbstractAppointment getAppointment() {
		return appointment;
	}

	public DateLabelWidgetViewModel getEnd() {
		return end;
	}

	public DateLabelWidgetViewModel getStart() {
		return start;
	}

	public CitizenNameAndIdViewModel getCitizenNameViewModel() {
		return citizenNameViewModel;
	}

	public LabelWidgetViewModel getImportantInfo() {
		return importantInfo;
	}

	public LabelWidgetViewModel getTransportBeforeVisit() {
		return transportBeforeVisit;
	}

	public ButtonViewModel getOnTouchHandler() {
		return onTouchHandler;
	}

	public LabelWidgetViewModel getCitizenAddressLabel() {
		return citizenAddressLabel;
    }

	public LabelWidgetViewModel getPractitionerNameLabel() {
		return practitionerNameLabel;
	}

	public ItemHighlightViewModel getItemHighlightViewModel() {
		return itemHighlightViewModel;
	}

	public DeliveryStateViewModel getDeliveryState() {
		return deliveryState;
	}
}
