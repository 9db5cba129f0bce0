/*
 * Composes, resends or displays a clinical email for the citizen in the current context, as a
 * dialog view model over a ClinicalEmail model. One of the three load methods builds the model and
 * also loads the login organization and the consent types. modelToViewModel then pushes the model
 * into the widget view models, and viewModelToModel gathers the widget values back before
 * saveModel either sends the email or marks it for resend. A recipient search change runs an
 * asynchronous organization lookup whose result goes through setRecipientValue, which also
 * recomputes the consent radio buttons. Edit mode means resend mode: the view is frozen and
 * viewModelToModel returns the model untouched.
 */
package com.privivio.cura.client.component.correspondence.clinicalemail;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.correspondence.ExternalOrganizationActiveValidator;
import com.privivio.cura.client.component.correspondence.ExternalOrganizationWithEANValidator;
import com.privivio.cura.client.component.correspondence.consentradiobuttons.CommunicationRequestConsentRadioButtonListViewModel;
import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownCommunicationRequestNavigationParameter;
import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ClinicalEmailService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ClinicalEmail;
import com.privivio.cura.client.core.service.fhir.model.correspondence.CoreCorrespondanceHelper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ExternalOrganizationSearchViewModel;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMaxLengthString;
import com.privivio.cura.client.core.util.viewmodel.text.ExternalCorrespondenceLetterCounter;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.Date;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Clinical Email viewModel. Creates, resends and shows a clinical email.
 */
public class ClinicalEmailViewModel extends DialogViewModel2<ClinicalEmail> {
	/**
	 * Upper bound for the message body, as measured by the ExternalCorrespondenceLetterCounter
	 * that the message length validator receives.
	 */
	public final int MAX_MESSAGE_LENGTH = 30000;
	/**
	 * Upper bound for the subject, passed to its max length validator without a custom counter.
	 */
	private final int MAX_SUBJECT_LENGTH = 70;
	/**
	 * Created visible and enabled and only handed out through its getter; nothing in this class
	 * changes it afterwards.
	 */
	private final VisibilityAndEnablementViewModel editButtonVisibilityAndEnablementViewModel;
	private final VisibilityAndEnablementViewModel recipientStatusVisibilityViewModel;
	/**
	 * Starts gone and is set in modelToViewModel, where only the never-editable mode keeps it
	 * gone.
	 */
	private final VisibilityAndEnablementViewModel sendActionVisibilityModel;

	/**
	 * Tied to the common enablement view model, so the add-observation button is enabled and
	 * disabled together with the other editable widgets.
	 */
	private final VisibilityAndEnablementViewModel addObservationButtonVisibilityModel;
	private final TextValueWidgetViewModel subjectValueWidgetViewModel;
	private final TextValueWidgetViewModel messageValueWidgetViewModel;
	/**
	 * Holds the body of the message being answered; viewModelToModel adds a previous-messages
	 * section to the sent text whenever this value is non-null.
	 */
	private final TextValueWidgetViewModel previousMessagesValueWidgetViewModel;

	/**
	 * Routine and high priority are grouped as mutually exclusive in the constructor; routine
	 * starts selected and high does not.
	 */
	private final RadioButtonValueWidgetViewModel priorityRoutineRadioButtonViewModel;
	private final RadioButtonValueWidgetViewModel priorityHighRadioButtonViewModel;
	/**
	 * Shows the recipient's display text or name; it is hidden in create mode, where the search
	 * field takes its place.
	 */
	private final LabelWidgetViewModel recipientDisplayValueWidgetViewModel;
	/**
	 * Starts gone and receives either the search validator's error text or an empty string from
	 * checkRecipientErrorMessages.
	 */
	private final LabelWidgetViewModel recipientErrorViewModel;
	private final ButtonViewModel addObservationButtonViewModel;
	private final ResourceManager resourceManager;
	private final ClinicalEmailService clinicalEmailService;
	private final AsyncExecutor asyncExecutor;
	private final DialogService dialogService;
	private final NavigationService navigationService;
	private final CitizenContext citizenContext;
	private final TaskService taskService;
	private final ExternalOrganizationService externalOrganizationService;
	private final CitizenService citizenService;
	private final UserContext userContext;
	private final OrganizationService organizationService;
	private final ValueSetService valueSetService;
	/**
	 * Its infix result is the recipient reference that viewModelToModel writes into the model; it
	 * is validated both for an active organization and for an EAN.
	 */
	private final ExternalOrganizationSearchViewModel recipientSearchViewModel;
	private final CommunicationRequestConsentRadioButtonListViewModel communicationRequestConsentRadioButtonListViewModel;

	/**
	 * Full organization of the logged-in user, loaded on every load path and restored from the
	 * extra view state; viewModelToModel reads its phone number for the signature.
	 */
	private CuraOrganization loginOrganization;

	/**
	 * Builds every widget view model before any validator or callback is attached. Most widgets
	 * share the common enablement view model from the base class, so they switch between editable
	 * and disabled together.
	 */
	@Inject
	public ClinicalEmailViewModel(
						ClinicalEmailService clinicalEmailService,
						AsyncExecutor asyncExecutor,
						ResourceManager resourceManager,
						DialogService dialogService,
						NavigationService navigationService,
						CitizenContext citizenContext,
						TaskService taskService,
						ExternalOrganizationService externalOrganizationService,
						CitizenService citizenService,
						UserContext userContext,
						OrganizationService organizationService,
						ValueSetService valueSetService) {
		this.editButtonVisibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
		this.recipientStatusVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
		this.sendActionVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
		this.addObservationButtonVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED, getCommonEnablementViewModel());
		this.subjectValueWidgetViewModel = new TextValueWidgetViewModel(getCommonEnablementViewModel());
		this.messageValueWidgetViewModel = new TextValueWidgetViewModel(getCommonEnablementViewModel());
		// Gets its own enablement model instead of the common one, so the previous messages can be
		// shown disabled or hidden independently of the editable fields.
		this.previousMessagesValueWidgetViewModel = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel());
		this.priorityRoutineRadioButtonViewModel = new RadioButtonValueWidgetViewModel(true, getCommonEnablementViewModel());
		this.priorityHighRadioButtonViewModel = new RadioButtonValueWidgetViewModel(false, getCommonEnablementViewModel());
		this.recipientDisplayValueWidgetViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
		this.recipientErrorViewModel = new LabelWidgetViewModel(VisibilityAndEnablementViewModel.createGone());
		this.addObservationButtonViewModel = new ButtonViewModel(new AddObservationCallback(), addObservationButtonVisibilityModel);

		this.resourceManager = resourceManager;
		this.clinicalEmailService = clinicalEmailService;
		this.asyncExecutor = asyncExecutor;
		this.dialogService = dialogService;
		this.navigationService = navigationService;
		this.citizenContext = citizenContext;
		this.taskService = taskService;
		this.externalOrganizationService = externalOrganizationService;
		this.citizenService = citizenService;
		this.userContext = userContext;
		this.organizationService = organizationService;
		this.valueSetService = valueSetService;

		// Only the message validator gets this counter, so the 30000 limit is counted by it while
		// the 70 subject limit uses the validator's own measure.
		ExternalCorrespondenceLetterCounter correspondenceLetterCounter = new ExternalCorrespondenceLetterCounter();
		subjectValueWidgetViewModel.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager, "correspondance_communication_validation_subject_error"),
				new ValueViewModelMaxLengthString(resourceManager, "clinical_email_validation_subject_max", MAX_SUBJECT_LENGTH));
		messageValueWidgetViewModel.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager, "correspondance_communication_validation_message_error"),
				new ValueViewModelMaxLengthString(resourceManager, "clinical_email_validation_message_max", MAX_MESSAGE_LENGTH, correspondenceLetterCounter));

		// Group radiogroup viewModels so only one can be selected at a time
		MutuallyExclusiveBooleanViewModels.group(priorityRoutineRadioButtonViewModel.getValueViewModel(), priorityHighRadioButtonViewModel.getValueViewModel());

		// Created gone; setInitialRecipients makes it visible and enabled in create mode and
		// disableViewForResend hides it again.
		this.recipientSearchViewModel = new ExternalOrganizationSearchViewModel(
				new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE), externalOrganizationService, true);
		// Needs recipientSearchViewModel already assigned, because it installs the lookup callback
		// and the recipient validators on it.
		initializeSearchViewModels(resourceManager);
		this.communicationRequestConsentRadioButtonListViewModel = new CommunicationRequestConsentRadioButtonListViewModel(valueSetService, resourceManager, getCommonEnablementViewModel());
		// Refreshes the recipient error label after each recipient change.
		recipientSearchViewModel.addViewModelCallback((aVoid, newValue) -> {
			checkRecipientErrorMessages();
		});
		// The send action validates the message, the subject and the consent switches; recipient
		// validation is added later by enableRecipientEANValidator.
		getActionButtonModel().addModelsToValidate(messageValueWidgetViewModel, subjectValueWidgetViewModel, communicationRequestConsentRadioButtonListViewModel.getConsentSwitchesValidationViewModel());
	}

	/**
	 * Makes the send action always validate the recipient search, which runs the
	 * active-organization and EAN validators. Called from modelToViewModel and setMode, and only
	 * when the dialog is not read-only.
	 */
	private void enableRecipientEANValidator() {
		getActionButtonModel().addModelToAlwaysValidate(recipientSearchViewModel);
	}

	/**
	 * Copies the validator's error text into the separate error label only when the search is both
	 * invalid and disabled; in every other case the label is cleared with an empty string.
	 */
	private void checkRecipientErrorMessages() {
		if (!recipientSearchViewModel.isValid() && recipientSearchViewModel.isDisabled())
			recipientErrorViewModel.setValue(recipientSearchViewModel.getErrorText().toString());
		else
			recipientErrorViewModel.setValue("");
	}

	/**
	 * A non-empty search value triggers a background lookup of the organization under a busy lock.
	 * A null or empty value clears the recipient at once without a service call.
	 */
	private void initializeSearchViewModels(ResourceManager resourceManager) {
		recipientSearchViewModel.setViewModelCallback((aVoid, newValue) -> {
			if (newValue != null && !newValue.isEmpty()) {
				asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<CuraExternalOrganization>(dialogService.busyLock()) {
					@Override
					public CuraExternalOrganization runBackground() throws ServiceException {
						// Runs in the background; onSuccess receives the resolved organization
						// afterwards.
						return externalOrganizationService.findOrganizationByReference(newValue);
					}

					@Override
					public void onSuccess(CuraExternalOrganization result) {
						// Writes the looked-up organization into the search result and the display
						// label, which also recomputes the consent radio buttons.
						setRecipientValue(result, recipientDisplayValueWidgetViewModel, recipientSearchViewModel);

					}
				});
			} else {
				setRecipientValue(null, recipientDisplayValueWidgetViewModel, recipientSearchViewModel);
			}
		});
		// The first validator rejects a missing or inactive recipient and the second rejects an
		// organization without an EAN.
		recipientSearchViewModel.setViewModelValidators(
				new ExternalOrganizationActiveValidator(resourceManager, "correspondance_communication_validation_recipient_error", "correspondance_communication_validation_inactive_receiver_alert", false),
				new ExternalOrganizationWithEANValidator(resourceManager, "correspondence_ean_empty_error"));
	}

	/**
	 * A null organization clears both the search result and the label to empty. Otherwise the
	 * search gets a reference that carries the resource, and the label gets the organization's
	 * display text. The consent radio buttons are recomputed afterwards because add mode depends
	 * on whether the recipient differs from the original.
	 */
	private void setRecipientValue(CuraExternalOrganization organization, LabelWidgetViewModel viewModel, ExternalOrganizationSearchViewModel searchViewModel) {
		searchViewModel.setInfixResult(organization != null ? FHIRResourceHelper.getReferenceWithResource(organization) : null);
		viewModel.setValue(organization != null ? ExternalOrganizationService.getDisplayTextFromOrganization(organization) : "");
		setRadioButtonsVisibility();
	}

	/**
	 * A non-empty reference is resolved synchronously and passed to setRecipientValue. A null or
	 * empty one only clears the label and the search result and leaves the consent radio buttons
	 * as they are.
	 */
	private void setGenericRecipientViewModel(Reference<CuraExternalOrganization> reference, LabelWidgetViewModel viewModel, ExternalOrganizationSearchViewModel searchViewModel) {
		if (reference != null && !reference.isEmpty()) {
			setRecipientValue(externalOrganizationService.getOrganizationByReference(reference), viewModel, searchViewModel);
		} else {
			viewModel.setValue("");
			searchViewModel.setInfixResult(null);
		}
	}

	/**
	 * Hands the base class the wrapped FHIR resource of the email.
	 */
	@Override
	protected FhirWrapper<?> getTimestampFhirWrapper(ClinicalEmail model) {
		return model.getResource();
	}

	/**
	 * The create action from the navigation parameter decides how the new email is seeded; each
	 * branch starts from an empty email for the current citizen.
	 */
	@Override
	protected ClinicalEmail loadDataForCreate(CreateNavigationParameter navigationParameter) throws ServiceException {
		ClinicalEmailNavigationCreateParameter param = (ClinicalEmailNavigationCreateParameter) navigationParameter;
		ClinicalEmail.ClinicalEmailAction action = param.getAction();
		switch (action) {

			// No recipient is preset; the user picks one in the search field.
			case CREATE_FOR_OTHERS:
				this.model = ClinicalEmail.createNew(citizenContext.getCurrentCitizenReference());
				break;
			// Presets the recipient with the citizen's general practitioner, looked up through the
			// citizen service.
			case CREATE_FOR_GENERAL_PRACTITIONER:
				this.model = ClinicalEmail.createNew(citizenContext.getCurrentCitizenReference());
				CuraExternalOrganization generalPractitioner = citizenService.getGeneralPractitioner(citizenContext.getCurrentCitizenReference());
				this.model.setRecipient(FHIRResourceHelper.getReferenceWithResource(generalPractitioner));
				break;
			// The two answer actions and CREATE share one branch: it stores the topic id, prefixes
			// the reply subject, keeps the received body as previous messages and makes the
			// original sender organization the recipient.
			case ANSWER_TO_OTHERS:
			case ANSWER_TO_REFERAL:
			case CREATE:
				this.model = ClinicalEmail.createNew(citizenContext.getCurrentCitizenReference());
				setTopicId(param.getTopicId());
				setReceivedDataForReply(param.getSubject(), param.getBody());
				CuraExternalOrganization org = externalOrganizationService.findOrganizationById(param.getSender().getId());
				this.model.setRecipient(FHIRResourceHelper.getReferenceWithResource(org));
				break;
		}

		loginOrganization = organizationService.findOrganizationById(userContext.getLoginOrganization().getId());

		// Consent types must be loaded before modelToViewModel calls initializeRadioButtons on the
		// consent list.
		communicationRequestConsentRadioButtonListViewModel.loadCommunicationRequestConsentTypes();

		// The action is stored on the model so that modelToViewModel can decide whether the
		// previous messages are shown.
		model.setClinicalEmailAction(action);
		loginOrganization = organizationService.findOrganizationById(userContext.getLoginOrganization().getId());
		return model;
	}

	/**
	 * Edit mode is the resend mode, so this loads the stored email unchanged.
	 */
	@Override
	protected ClinicalEmail loadDataForEdit(EditNavigationParameter navigationParameter) throws ServiceException {
		ClinicalEmailNavigationEditParameter editParam = (ClinicalEmailNavigationEditParameter) navigationParameter;
		return loadClinicalEmail(editParam.getId());
	}

	/**
	 * Uses the same loader as edit; the dialog mode alone makes the view read-only.
	 */
	@Override
	protected ClinicalEmail loadDataForNeverEditable(NeverEditableNavigationParameter navigationParameter) throws ServiceException {
		ClinicalEmailNavigationNeverEditableParameter param = (ClinicalEmailNavigationNeverEditableParameter) navigationParameter;
		return loadClinicalEmail(param.getId());
	}

	/**
	 * Appends observation HTML to the message, and a null or empty argument counts as an empty
	 * string. With message "Hi" and html "<b>x</b>" the result is "Hi\n\n<b>x</b>"; with an empty
	 * message it is just "<b>x</b>". A non-empty message with empty html gains a trailing "\n\n".
	 */
	public final void observationsSelected(String html) {
		if (StringUtils.isEmpty(html)) {
			html = "";
		}

		if (!messageValueWidgetViewModel.getValue().isEmpty()) {
			messageValueWidgetViewModel.setValue(messageValueWidgetViewModel.getValue() + "\n\n" + html);
		} else {
			messageValueWidgetViewModel.setValue(html);
		}

	}

	private void setTopicId(String topicId) {
		model.setTopicId(topicId);

	}

	/**
	 * The prefix text comes from resources: with prefix P and subject "Lab results" the subject
	 * becomes "P: Lab results", and with a null subject it becomes "P: ".
	 */
	private void setReceivedDataForReply(String subject, String body) {
		String subjectPrefix = resourceManager.getResource("clinical_email_reply_subject_prefix");
		String subjectStr = subject == null ? subjectPrefix + ": " : subjectPrefix + ": " + subject;
		model.setSubject(subjectStr);
		model.setPreviousMessageBody(body);
	}

	/**
	 * Resend mode is exactly the EDIT dialog mode.
	 */
	private boolean isInResendMode() {
		return getMode() == DialogViewModel2.DialogMode.EDIT;
	}

	/**
	 * In resend mode the stored email is returned untouched, so it is resent as it was. Otherwise
	 * it stamps the current time, sets status PLANNED, and copies the subject, recipient, consent,
	 * priority and signed message from the widgets.
	 */
	@Override
	protected ClinicalEmail viewModelToModel(ClinicalEmail model) {
		if (isInResendMode()) {
			return model;
		}
		Date now = new Date();
		String phoneNumber = CoreCorrespondanceHelper.getTelephoneNumberForOrganization(loginOrganization);
		String formattedDate = DateUtil.DATE_AND_TIME.format(now);
		model.setRequestedOn(now);
		model.setStatus(CommunicationRequestStatusEnum.PLANNED);
		model.setSubject(subjectValueWidgetViewModel.getValue());
		model.setRecipient(recipientSearchViewModel.getInfixResult());
		model.setConsentType(communicationRequestConsentRadioButtonListViewModel.getSelectedConsentType());
		// The proxy name is copied only when the consent list exposes a proxy-name view model.
		if (communicationRequestConsentRadioButtonListViewModel.getConsentProxyName() != null)
			model.setConsentProxyName(communicationRequestConsentRadioButtonListViewModel.getConsentProxyName().getValue());

		// When neither radio button is true the priority already on the model is left unchanged.
		if (priorityRoutineRadioButtonViewModel.getValue()) {
			model.setPriority(ClinicalEmail.PriorityType.ROUTINE);
		} else if (priorityHighRadioButtonViewModel.getValue()) {
			model.setPriority(ClinicalEmail.PriorityType.HIGH);
		}

		// The signature follows the message after a blank line: user name and role, then the
		// organization display, then a phone line only when the login organization has a non-blank
		// number, then the date and time. Any non-null previous-messages value, even an empty one,
		// adds a heading and the quoted text after three newlines.
		if (previousMessagesValueWidgetViewModel.getValue() != null) {
			model.setMessage(messageValueWidgetViewModel.getValue()
					+ "\n\n" + userContext.getLoginUserNameDisplay() + ", " + userContext.getLoginPractitionerRole().getValue()
					+ "\n" + userContext.getLoginOrganization().getDisplay()
					+ "\n" + (StringUtils.isNotBlank(phoneNumber) ? resourceManager.getResource("clinical_email_tlf", phoneNumber) + "\n" : "") + formattedDate
					+ "\n\n\n" + resourceManager.getResource("correspondance_communication_previous_messages_text") + ":\n\n"
					+ previousMessagesValueWidgetViewModel.getValue());
		} else {
			model.setMessage(messageValueWidgetViewModel.getValue()
					+ "\n\n" + userContext.getLoginUserNameDisplay() + ", " + userContext.getLoginPractitionerRole().getValue()
					+ "\n" + userContext.getLoginOrganization().getDisplay()
					+ "\n" + (StringUtils.isNotBlank(phoneNumber) ? resourceManager.getResource("clinical_email_tlf", phoneNumber) + "\n" : "") + formattedDate);
		}
		return model;
	}

	/**
	 * Order matters here: the consent radio buttons are initialized before their visibility is
	 * set, resend disabling runs before the recipients are filled, and the recipient label is
	 * overwritten last.
	 */
	@Override
	protected void modelToViewModel(final ClinicalEmail model) {
		// The send action is hidden only for never-editable emails.
		sendActionVisibilityModel.setGone(getMode() == DialogViewModel2.DialogMode.NEVER_EDITABLE);

		communicationRequestConsentRadioButtonListViewModel.initializeRadioButtons();
		setRadioButtonsVisibility();
		if (isInResendMode()) {
			disableViewForResend();
		}
		setInitialRecipients(model);

		priorityRoutineRadioButtonViewModel.setValue(ClinicalEmail.PriorityType.ROUTINE == model.getPriority());
		priorityHighRadioButtonViewModel.setValue(ClinicalEmail.PriorityType.HIGH == model.getPriority());

		subjectValueWidgetViewModel.setValue(model.getSubject());

		messageValueWidgetViewModel.setValue(model.getMessage());
		// Recipient validation and its error label are set up only in modes where the recipient
		// can be changed.
		if (!isReadOnly()) {
			enableRecipientEANValidator();
			checkRecipientErrorMessages();
			}

		// Only the create path sets the action; when it is null, the previous-messages widget
		// keeps its current state.
		if (model.getClinicalEmailAction() != null) {
			ClinicalEmail.ClinicalEmailAction action = model.getClinicalEmailAction();
			switch (action) {
				case CREATE:
				case ANSWER_TO_OTHERS:
				case ANSWER_TO_REFERAL:
					// For replies and CREATE the quoted body is shown read-only and the subject is
					// set again from the model.
					previousMessagesValueWidgetViewModel.setVisibleAndDisabled();
					subjectValueWidgetViewModel.setValue(model.getSubject());
					previousMessagesValueWidgetViewModel.setValue(model.getPreviousMessageBody());
					break;
				case CREATE_FOR_GENERAL_PRACTITIONER:
				case CREATE_FOR_OTHERS:
					previousMessagesValueWidgetViewModel.setGone();
					break;
			}
		}
		// Overwrites the label with the recipient organization's name, or "-" when there is no
		// recipient or the reference has no resource.
		recipientDisplayValueWidgetViewModel.setValue(model.getRecipient() != null && model.getRecipient().getResource(CuraExternalOrganization.class) != null
				? model.getRecipient().getResource(CuraExternalOrganization.class).getName()
				: "-");
	}

	/**
	 * Both branches load the recipient into the search and the label. Create mode then hides the
	 * label and shows the editable search instead.
	 */
	private void setInitialRecipients(ClinicalEmail model) {
		if (getMode().equals(DialogViewModel2.DialogMode.CREATE)) {
			setGenericRecipientViewModel(model.getRecipient(), recipientDisplayValueWidgetViewModel, recipientSearchViewModel);
			recipientDisplayValueWidgetViewModel.setGone();
			recipientSearchViewModel.setVisibleAndEnabled();
		} else {
			setGenericRecipientViewModel(model.getRecipient(), recipientDisplayValueWidgetViewModel, recipientSearchViewModel);
		}
	}

	/**
	 * Add mode holds only in create mode when the email is fresh (no topic id and no previous
	 * body) or when the recipient differs from the original. For example, an answer with a topic
	 * id and an unchanged recipient gives false, while changing its recipient turns it true. The
	 * consent list gets add mode and whether the model already carries a consent type.
	 */
	private void setRadioButtonsVisibility() {
		boolean isAddMode = getMode() == DialogViewModel2.DialogMode.CREATE && ((model.getTopicId() == null && model.getPreviousMessageBody() == null) || recipientOrCcHasBeenEdited());
		communicationRequestConsentRadioButtonListViewModel.setVisibility(isAddMode, !model.getConsentType().isEmpty());
		if (!model.getConsentType().isEmpty()) {
			communicationRequestConsentRadioButtonListViewModel.setSelectedConsent(CodeDTO.mapDTO(model.getConsentType()));
			// The proxy-name field is shown only for the stored consent code "CONSENT_GIVEN", and
			// then only in add mode; a stored proxy name is copied back into it.
			if (model.getConsentType().getCode().equals("CONSENT_GIVEN")) {
				communicationRequestConsentRadioButtonListViewModel.setConsentProxyNameVisibility(isAddMode);
				if (model.getConsentProxyName() != null) {
					communicationRequestConsentRadioButtonListViewModel.setConsentProxyName(model.getConsentProxyName());
				}
			}
		}
	}

	/**
	 * Compares the original model's recipient with the reference currently held by the search.
	 */
	private boolean recipientOrCcHasBeenEdited() {
		return UnsavedChangesFinder.hasModelChanged(originalModel.getRecipient(), recipientSearchViewModel.getInfixResult());
	}

	/**
	 * The recipient is compared only outside read-only mode; the priority flags, message and
	 * subject are always compared with the original.
	 */
	@Override
	protected boolean hasUnsavedChanges(ClinicalEmail original) {
		return (!isReadOnly() && UnsavedChangesFinder.hasModelChanged(original.getRecipient(), recipientSearchViewModel.getInfixResult()))
				|| UnsavedChangesFinder.hasModelChanged(original.getPriority() == ClinicalEmail.PriorityType.HIGH, getPriorityHighRadioButtonViewModel())
				|| UnsavedChangesFinder.hasModelChanged(original.getPriority() == ClinicalEmail.PriorityType.ROUTINE, getPriorityRoutineRadioButtonViewModel())
				|| UnsavedChangesFinder.hasModelChanged(original.getMessage(), messageValueWidgetViewModel)
				|| UnsavedChangesFinder.hasModelChanged(original.getSubject(), subjectValueWidgetViewModel);

	}

	/**
	 * Calls super first so the new mode is in effect; before any model is loaded, model is null
	 * and no recipient validation is added.
	 */
	@Override
	protected void setMode(DialogMode mode) {
		super.setMode(mode);
		if (model != null && mode != DialogMode.READONLY) {
			// Enable this only if not readonly.
			enableRecipientEANValidator();
		}
	}

	public VisibilityAndEnablementViewModel getSendActionVisibilityModel() {
		return sendActionVisibilityModel;
	}

	public RadioButtonValueWidgetViewModel getPriorityRoutineRadioButtonViewModel() {
		return priorityRoutineRadioButtonViewModel;
	}

	public RadioButtonValueWidgetViewModel getPriorityHighRadioButtonViewModel() {
		return priorityHighRadioButtonViewModel;
	}

	public TextValueWidgetViewModel getSubjectValueWidgetViewModel() {
		return subjectValueWidgetViewModel;
	}

	public TextValueWidgetViewModel getMessageValueWidgetViewModel() {
		return messageValueWidgetViewModel;
	}

	public LabelWidgetViewModel getRecipientErrorViewModel() {
		return recipientErrorViewModel;
	}

	public TextValueWidgetViewModel getPreviousMessagesValueWidgetViewModel() {
		return previousMessagesValueWidgetViewModel;
	}

	public LabelWidgetViewModel getRecipientDisplayValueWidgetViewModel() {
		return recipientDisplayValueWidgetViewModel;
	}

	public ExternalOrganizationSearchViewModel getRecipientSearchViewModel() {
		return recipientSearchViewModel;
	}

	public VisibilityAndEnablementViewModel getEditButtonVisibilityAndEnablementViewModel() {
		return editButtonVisibilityAndEnablementViewModel;
	}

	public VisibilityAndEnablementViewModel getAddObservationButtonVisibilityModel() {
		return addObservationButtonVisibilityModel;
	}

	public ButtonViewModel getAddObservationButtonViewModel() {
		return addObservationButtonViewModel;
	}

	public CommunicationRequestConsentRadioButtonListViewModel getConsentRadioButtonListViewModel() {
		return communicationRequestConsentRadioButtonListViewModel;
	}

	/**
	 * Shows subject, message, priority, recipient label and the observation button disabled, and
	 * hides the search and previous messages. The consent section appears disabled only when the
	 * email already has a consent type and is gone otherwise.
	 */
	private void disableViewForResend() {
		subjectValueWidgetViewModel.setVisibleAndDisabled();
		messageValueWidgetViewModel.setVisibleAndDisabled();
		priorityRoutineRadioButtonViewModel.setVisibleAndDisabled();
		priorityHighRadioButtonViewModel.setVisibleAndDisabled();
		recipientDisplayValueWidgetViewModel.setVisibleAndDisabled();
		previousMessagesValueWidgetViewModel.setGone();
		recipientSearchViewModel.setGone();
		addObservationButtonViewModel.setVisibleAndDisabled();
		communicationRequestConsentRadioButtonListViewModel.setVisibility(!model.getConsentType().isEmpty(), false);
		if (!model.getConsentType().isEmpty()) {
			communicationRequestConsentRadioButtonListViewModel.getConsentSwitchesSectionVisibilityAndEnablementViewModel().setVisibleAndDisabled();
		} else {
			communicationRequestConsentRadioButtonListViewModel.getConsentSwitchesSectionVisibilityAndEnablementViewModel().setGone();
		}
	}

	/**
	 * Both paths set the sender to the login organization. Resend marks the stored email and then
	 * handles the tasks linked to its resource; otherwise the email is sent.
	 */
	@Override
	protected void saveModel(final ClinicalEmail clinicalEmail) throws ServiceException {
		clinicalEmail.setSender(userContext.getLoginOrganization());

		if (isInResendMode()) {
			clinicalEmailService.markClinicalEmailForResend(clinicalEmail);
			taskService.handleTasksForResourceWithAdditionalResources(clinicalEmail.getResource());
		} else {
			clinicalEmailService.sendClinicalEmail(clinicalEmail);
		}

	}

	/**
	 * Bundles the login organization and the consent list's own state, so the view can be restored
	 * without loading them again.
	 */
	@Override
	protected Serializable getExtraViewState() {
		return new ExtraViewState(loginOrganization, communicationRequestConsentRadioButtonListViewModel.getExtraViewState());
	}

	/**
	 * Carries only what getExtraViewState stores; setExtraViewState casts to this type, so it must
	 * get the object produced here.
	 */
	private static class ExtraViewState implements Serializable {
		public final CuraOrganization loginOrganization;
		public final Serializable consentRadioButtonListViewModel;

		public ExtraViewState(CuraOrganization loginOrganization, Serializable consentRadioButtonListViewModel) {
			this.loginOrganization = loginOrganization;
			this.consentRadioButtonListViewModel = consentRadioButtonListViewModel;
		}
	}

	/**
	 * Restores the login organization used for the signature and hands the nested state back to
	 * the consent list.
	 */
	@Override
	protected void setExtraViewState(Serializable viewState) {
		ExtraViewState extraViewState = (ExtraViewState) viewState;
		this.loginOrganization = extraViewState.loginOrganization;
		communicationRequestConsentRadioButtonListViewModel.setExtraViewState(extraViewState.consentRadioButtonListViewModel);
	}

	/**
	 * Fetches the stored communication request, reloads the login organization, and wraps the
	 * request in a ClinicalEmail. The result is assigned to the model field as well as returned,
	 * and the consent types are loaded for the radio buttons.
	 */
	private ClinicalEmail loadClinicalEmail(final IdDt id) throws ServiceException {
		CuraCommunicationRequest communicationRequest = clinicalEmailService.getClinicalEmailById(id);
		loginOrganization = organizationService.findOrganizationById(userContext.getLoginOrganization().getId());
		model = ClinicalEmail.createFromExistingRequest(communicationRequest);
		communicationRequestConsentRadioButtonListViewModel.loadCommunicationRequestConsentTypes();
		return model;
	}

	/**
	 * Opens the dynamic observation drill-down for a result; the request code tags the result when
	 * that screen returns.
	 */
	private class AddObservationCallback implements ButtonViewModelCallback {
		@Override
		public void onClick() {
			navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION_DRILL_DOWN),
					new DynamicObservationDrillDownCommunicationRequestNavigationParameter(), DynamicObservationDrillDownViewModel.OBSERVATION_REQUEST_CODE);

		}
	}
}
