/*
 * Drives the dialog that sends a home-care observation to an external organization. In create mode
 * it loads the chosen observation for the current citizen; in never-editable mode it loads an
 * existing request by id. The base dialog class calls the load method, then modelToViewModel to
 * fill the widgets, and on send viewModelToModel and saveModel. Picking a recipient starts a
 * background lookup whose result fills the recipient reference and label and recomputes the
 * consent radio buttons. Their visibility depends on the mode and on whether the recipient differs
 * from the original. The login organization and consent state survive recreation through
 * ExtraViewState.
 */
package com.privivio.cura.client.component.correspondence.homecareobservation;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;

import com.privivio.cura.client.component.correspondence.ExternalOrganizationActiveValidator;
import com.privivio.cura.client.component.correspondence.ExternalOrganizationWithEHmiValidator;
import com.privivio.cura.client.component.correspondence.consentradiobuttons.CommunicationRequestConsentRadioButtonListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.HomeCareObservationService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.HomeCareObservationModel;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ExternalOrganizationSearchViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.Date;

import javax.inject.Inject;

public class HomeCareObservationViewModel extends DialogViewModel2<HomeCareObservationModel>
{
	private final ResourceManager resourceManager;
	private final AsyncExecutor asyncExecutor;
	private final DialogService dialogService;
	private final NavigationService navigationService;
	private final CitizenContext citizenContext;
	private final ExternalOrganizationService externalOrganizationService;
	private final CitizenService citizenService;
	private final UserContext userContext;
	private final OrganizationService organizationService;
	private final HomeCareObservationService homeCareObservationService;
	private final DynamicObservationService dynamicObservationService;

	/**
	 * Starts gone; modelToViewModel shows it unless the mode is never-editable.
	 */
	private final VisibilityAndEnablementViewModel sendActionVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);

	private final ExternalOrganizationSearchViewModel recipientSearchViewModel;

	private final CommunicationRequestConsentRadioButtonListViewModel communicationRequestConsentRadioButtonListViewModel;

	private final TextValueWidgetViewModel observationWidgetViewModel = new TextValueWidgetViewModel();

	private final LabelWidgetViewModel recipientDisplayValueWidgetViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());

	/**
	 * Starts gone; checkRecipientErrorMessages fills it with the validator text or clears it to an
	 * empty string.
	 */
	private final LabelWidgetViewModel recipientErrorViewModel = new LabelWidgetViewModel(VisibilityAndEnablementViewModel.createGone());

	public VisibilityAndEnablementViewModel getSendActionVisibilityModel()
	{
		return sendActionVisibilityModel;
	}

	public LabelWidgetViewModel getRecipientErrorViewModel()
	{
		return recipientErrorViewModel;
	}

	public LabelWidgetViewModel getRecipientDisplayValueWidgetViewModel()
	{
		return recipientDisplayValueWidgetViewModel;
	}

	public ExternalOrganizationSearchViewModel getRecipientSearchViewModel()
	{
		return recipientSearchViewModel;
	}

	public CommunicationRequestConsentRadioButtonListViewModel getConsentRadioButtonListViewModel()
	{
		return communicationRequestConsentRadioButtonListViewModel;
	}

	public TextValueWidgetViewModel getObservationWidgetViewModel()
	{
		return observationWidgetViewModel;
	}

	/**
	 * Fetched by id in loadCommonData and carried across recreation through ExtraViewState.
	 */
	private CuraOrganization loginOrganization;

	@Inject
	public HomeCareObservationViewModel(
			AsyncExecutor asyncExecutor,
			ResourceManager resourceManager,
			DialogService dialogService,
			NavigationService navigationService,
			CitizenContext citizenContext,
			ExternalOrganizationService externalOrganizationService,
			CitizenService citizenService,
			UserContext userContext,
			OrganizationService organizationService,
			ValueSetService valueSetService,
			HomeCareObservationService homeCareObservationService,
			DynamicObservationService dynamicObservationService)
	{
		this.resourceManager = resourceManager;
		this.asyncExecutor = asyncExecutor;
		this.dialogService = dialogService;
		this.navigationService = navigationService;
		this.citizenContext = citizenContext;
		this.externalOrganizationService = externalOrganizationService;
		this.citizenService = citizenService;
		this.userContext = userContext;
		this.organizationService = organizationService;
		this.homeCareObservationService = homeCareObservationService;
		this.dynamicObservationService = dynamicObservationService;

		this.recipientSearchViewModel = new ExternalOrganizationSearchViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE), externalOrganizationService, false);

		// Installs the lookup callback with set. The error-message callback below then joins it
		// with add.
		initializeSearchViewModels(resourceManager);
		this.communicationRequestConsentRadioButtonListViewModel = new CommunicationRequestConsentRadioButtonListViewModel(valueSetService, resourceManager, getCommonEnablementViewModel());

		recipientSearchViewModel.addViewModelCallback((oldValue, newValue) -> checkRecipientErrorMessages());
		// Consent validation is part of send validation from the start. Recipient validation is
		// added later by enableRecipientHMIValidator, once data is loaded and the view is not
		// read-only.
		getActionButtonModel().addModelsToValidate(communicationRequestConsentRadioButtonListViewModel.getConsentSwitchesValidationViewModel());

	}

	private void enableRecipientHMIValidator()
	{
		// Reached from both modelToViewModel and setMode, so it can run more than once for one
		// dialog.
		getActionButtonModel().addModelToAlwaysValidate(recipientSearchViewModel);
	}

	private void checkRecipientErrorMessages()
	{
		// The error text shows only when the search is invalid while disabled; in every other case
		// the line is set to an empty string.
		if (!recipientSearchViewModel.isValid() && recipientSearchViewModel.isDisabled())
		{
			recipientErrorViewModel.setValue(recipientSearchViewModel.getErrorText().toString());
		}
		else
		{
			recipientErrorViewModel.setValue("");
		}
	}

	private void initializeSearchViewModels(ResourceManager resourceManager)
	{
		recipientSearchViewModel.setViewModelCallback((oldValue, newValue) ->
		{
			// A non-empty reference is resolved on a background task under the busy lock, and the
			// result is applied in onSuccess. A null or empty value clears the recipient at once,
			// with no lookup.
			if (newValue != null && !newValue.isEmpty())
			{
				asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<CuraExternalOrganization>(dialogService.busyLock())
				{
					@Override
					public CuraExternalOrganization runBackground() throws ServiceException
					{
						return externalOrganizationService.findOrganizationByReference(newValue);
					}

					@Override
					public void onSuccess(CuraExternalOrganization org)
					{
						setRecipientValue(org, recipientDisplayValueWidgetViewModel, recipientSearchViewModel);
					}
				});
			}
			else
			{
				setRecipientValue(null, recipientDisplayValueWidgetViewModel, recipientSearchViewModel);
			}
		});

		// One validator checks that the organization is active and the other checks its EHmi
		// requirement; both are keyed by resource names.
		recipientSearchViewModel.setViewModelValidators(
				new ExternalOrganizationActiveValidator(resourceManager,
						"correspondance_communication_validation_recipient_error",
						"correspondance_communication_validation_inactive_receiver_alert", false
				)
				,
				new ExternalOrganizationWithEHmiValidator(resourceManager, "correspondence_ehmi_ehmig_empty_error"));
	}

	private void setRecipientValue(CuraExternalOrganization org, LabelWidgetViewModel labelWidgetViewModel,
			ExternalOrganizationSearchViewModel searchViewModel)
	{
		// With a null organization the reference stays null and the label stays empty, so the
		// search result and label are both cleared.
		Reference<CuraExternalOrganization> reference = null;
		String labelValue="";
		if(org!=null)
		{
			reference = FHIRResourceHelper.getReferenceWithResource(org);
			labelValue = ExternalOrganizationService.getDisplayTextFromOrganization(org);
		}
		searchViewModel.setInfixResult(reference);
		labelWidgetViewModel.setValue(labelValue);

		// Consent visibility depends on whether the recipient changed, so it is recomputed after
		// every recipient update.
		setRadioButtonsVisibility();
	}

	private void setGenericRecipientViewModel(Reference<CuraExternalOrganization> recipientReference,
			LabelWidgetViewModel labelWidgetViewModel,
			ExternalOrganizationSearchViewModel searchViewModel)
	{
		// A null or empty reference clears both widgets directly. Any other reference is resolved
		// synchronously on the calling thread before being applied.
		if (recipientReference == null || recipientReference.isEmpty())
		{
			labelWidgetViewModel.setValue("");
			searchViewModel.setInfixResult(null);
		}
		else
		{
			CuraExternalOrganization org = externalOrganizationService.getOrganizationByReference(recipientReference);
			setRecipientValue(org, labelWidgetViewModel, searchViewModel);
		}
	}

	@Override
	protected FhirWrapper<?> getTimestampFhirWrapper(HomeCareObservationModel model)
	{
		return model.getResource();
	}

	@Override
	protected HomeCareObservationModel loadDataForNeverEditable(NeverEditableNavigationParameter parameter) throws ServiceException
	{
		// Assigns the base model field as well as returning it; loadCommonData then loads the
		// login organization and the consent types.
		model = HomeCareObservationModel.createFromExistingRequest(homeCareObservationService.findById(parameter.getId()));
		loadCommonData();
		return model;
	}

	@Override
	protected HomeCareObservationModel loadDataForCreate(CreateNavigationParameter parameter) throws ServiceException
	{
		// The parameter must be a HomeCareObservationCreateParameter, or ClassCastException is
		// thrown. The new model is made for the current citizen, and its observation is fetched by
		// the passed id.
		HomeCareObservationCreateParameter observationParam = (HomeCareObservationCreateParameter)parameter;
		model = HomeCareObservationModel.createNew(citizenContext.getCurrentCitizenReference());
		model.setObservation(dynamicObservationService.getDynamicObservation(observationParam.getObservationId()) );
		loadCommonData();
		return model;
	}


	private void loadCommonData() throws ServiceException
	{
		// Reloads the full login organization by the id held in the user context.
		loginOrganization = organizationService.findOrganizationById(userContext.getLoginOrganization().getId());

		communicationRequestConsentRadioButtonListViewModel.loadCommunicationRequestConsentTypes();
	}

	@Override
	protected HomeCareObservationModel viewModelToModel(HomeCareObservationModel model)
	{
		// Each conversion stamps the request with the current time and the planned status,
		// whatever the model held before.
		model.setRequestedOn(new Date());
		model.setStatus(CommunicationRequestStatusEnum.PLANNED);
		model.setRecipient(recipientSearchViewModel.getInfixResult());
		model.setConsentType(communicationRequestConsentRadioButtonListViewModel.getSelectedConsentType());
		// The proxy name is copied only when the consent list has one; otherwise the model keeps
		// its previous value.
		if (communicationRequestConsentRadioButtonListViewModel.getConsentProxyName() != null)
		{
			model.setConsentProxyName(communicationRequestConsentRadioButtonListViewModel.getConsentProxyName().getValue());
		}
		return model;
	}

	@Override
	protected void modelToViewModel(HomeCareObservationModel model)
	{
		// Send is hidden only in NEVER_EDITABLE mode.
		sendActionVisibilityModel.setGone(mode == DialogMode.NEVER_EDITABLE);
		communicationRequestConsentRadioButtonListViewModel.initializeRadioButtons();

		observationWidgetViewModel.setValue(homeCareObservationService.getObservationOverviewText(model.getObservation()));

		// The radio buttons are initialized first, because setInitialRecipients can call
		// setRadioButtonsVisibility again through setRecipientValue.
		setRadioButtonsVisibility();
		setInitialRecipients(model);
		if(!isReadOnly())
		{
			enableRecipientHMIValidator();
			checkRecipientErrorMessages();
		}

		// Overwrites the label that setInitialRecipients set: it shows the organization name when
		// the recipient reference carries a resolved resource, otherwise "-".
		recipientDisplayValueWidgetViewModel.setValue(
				model.getRecipient()==null||model.getRecipient().getResource(CuraExternalOrganization.class) == null ? "-": model.getRecipient().getResource(CuraExternalOrganization.class).getName());
	}

	private void setInitialRecipients(HomeCareObservationModel model)
	{
		// Both branches resolve the stored recipient. Only create mode also hides the label and
		// shows the search.
		if (getMode().equals(DialogViewModel2.DialogMode.CREATE))
		{
			setGenericRecipientViewModel(model.getRecipient(), recipientDisplayValueWidgetViewModel, recipientSearchViewModel);

			recipientDisplayValueWidgetViewModel.setGone();
			recipientSearchViewModel.setVisibleAndEnabled();
		}
		else
		{
			setGenericRecipientViewModel(model.getRecipient(), recipientDisplayValueWidgetViewModel, recipientSearchViewModel);
		}
	}

	private void setRadioButtonsVisibility()
	{
		// Example: in create mode the buttons always show. In never-editable mode they show only
		// once the search result differs from the original model's recipient. The second argument
		// tells whether a consent type is already set.
		final boolean isVisible = (getMode() == DialogViewModel2.DialogMode.CREATE || recipientHasBeenEdited());
		communicationRequestConsentRadioButtonListViewModel.setVisibility(isVisible, !model.getConsentType().isEmpty());

		if (!model.getConsentType().isEmpty())
		{
			communicationRequestConsentRadioButtonListViewModel.setSelectedConsent(CodeDTO.mapDTO(model.getConsentType()));
			// The proxy name field is used only for the consent code "CONSENT_GIVEN", and follows
			// the same visibility as the buttons.
			if (model.getConsentType().getCode().equals("CONSENT_GIVEN"))
			{
				communicationRequestConsentRadioButtonListViewModel.setConsentProxyNameVisibility(isVisible);
				if (model.getConsentProxyName() != null)
				{
					communicationRequestConsentRadioButtonListViewModel.setConsentProxyName(model.getConsentProxyName());
				}
			}
		}
	}

	private boolean recipientHasBeenEdited()
	{
		// Needs originalModel set before any recipient change reaches setRadioButtonsVisibility.
		return UnsavedChangesFinder.hasModelChanged(originalModel.getRecipient(), recipientSearchViewModel.getInfixResult());
	}

	@Override
	protected boolean hasUnsavedChanges(HomeCareObservationModel model)
	{
		// Only the recipient counts as an unsaved change, and a read-only view never reports one.
		return !isReadOnly() && UnsavedChangesFinder.hasModelChanged(model.getRecipient(), recipientSearchViewModel.getInfixResult());
	}

	@Override
	protected void setMode(DialogMode mode)
	{
		super.setMode(mode);
		// The validator is added only once a model exists and the mode is not read-only;
		// modelToViewModel covers the first load.
		if (model != null && mode != DialogMode.READONLY)
		{
			enableRecipientHMIValidator();
		}
	}

	@Override
	protected void saveModel(HomeCareObservationModel model) throws ServiceException
	{
		// Sender, author and role come from the user context at save time and overwrite whatever
		// the model held.
		model.setSender(userContext.getLoginOrganization());
		model.setAuthor(userContext.getPractitionerReference());
		model.setAuthorRole(userContext.getLoginPractitionerRole().getCoding());
		homeCareObservationService.send(model);
	}

	@Override
	protected Serializable getExtraViewState()
	{
		// Pairs the login organization with the consent list's own snapshot.
		return new ExtraViewState(loginOrganization, communicationRequestConsentRadioButtonListViewModel.getExtraViewState());
	}

	@Override
	protected void setExtraViewState(Serializable instanceState)
	{
		// The value must come from getExtraViewState, or this cast throws ClassCastException.
		ExtraViewState state = (ExtraViewState) instanceState;
		this.loginOrganization = state.loginOrganization;
		this.communicationRequestConsentRadioButtonListViewModel.setExtraViewState(state.consentRadioButtonListViewModel);
	}

	private static class ExtraViewState implements Serializable
	{
		public final CuraOrganization loginOrganization;
		public final Serializable consentRadioButtonListViewModel;

		public ExtraViewState(CuraOrganization loginOrganization,
				Serializable consentRadioButtonListViewModel)
		{
			this.loginOrganization = loginOrganization;
			this.consentRadioButtonListViewModel = consentRadioButtonListViewModel;
		}
	}
}
