/*
 * Backs the dialog for writing, replying to, forwarding, resending and viewing a care
 * communication, moving data between a CareCommunicationDTO and the widget view models bound to
 * the screen. It overrides DialogViewModel2 hooks: the loadData methods build the DTO for each
 * navigation mode and load the value sets, modelToViewModel fills the widgets from that DTO and
 * needs those value sets already loaded, and viewModelToModel and saveModel turn the widgets back
 * into a DTO and send or resend it. A forward state and the isNewCareCommunication flag are set
 * while loading and read later to decide recipient, consent, title and thread handling. State not
 * held in widgets survives view recreation through ExtraViewState. Attachment and link lists drive
 * a size label and a validator capped at 54 MB.
 */
package com.privivio.cura.client.component.correspondence.carecommunication;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.attachments.AttachmentItemViewModel;
import com.privivio.cura.client.component.attachments.AttachmentViewer;
import com.privivio.cura.client.component.attachments.RemovableListItemViewModel;
import com.privivio.cura.client.component.correspondence.AttachmentSumOfSizesInLimitValidator;
import com.privivio.cura.client.component.correspondence.ExternalOrganizationActiveValidator;
import com.privivio.cura.client.component.correspondence.carecommunication.linkattachment.LinkAttachmentListItemViewModel;
import com.privivio.cura.client.component.correspondence.consentradiobuttons.CommunicationRequestConsentRadioButtonListViewModel;
import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownCommunicationRequestNavigationParameter;
import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.activity.LinkDTO;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.common.CitizenDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CareCommunicationService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.correspondence.CoreCorrespondanceHelper;
import com.privivio.cura.client.core.service.fhir.model.correspondence.carecommunication.CareCommunicationDTO;
import com.privivio.cura.client.core.service.fhir.model.correspondence.carecommunication.MessageSegmentDTO;
import com.privivio.cura.client.core.util.ContentTypeToDisplay;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModelHelper;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.DoubleViewModel;
import com.privivio.cura.client.core.util.viewmodel.ExternalOrganizationSearchViewModel;
import com.privivio.cura.client.core.util.viewmodel.ListFilterViewModel;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueSetCodeDTOComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ConditionallyMandatoryValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.kotlin.modules.medcommodule.dto.CareCommunicationParticipantType;
import com.privivio.cura.services.api.realvaluesets.CareCommunicationCategoryType;
import com.privivio.cura.services.api.realvaluesets.CommunicationRequestConsentType;
import com.privivio.cura.services.api.realvaluesets.MedComPractitionerRoles;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.CareCommunicationMessageSegmentType;
import com.privivio.cura.services.api.valuesets.CareCommunicationPriority;
import com.privivio.cura.services.api.valuesets.CareCommunicationType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class CareCommunicationViewModel extends DialogViewModel2<CareCommunicationDTO> {

    // Upper limit in MB for the sum of all attachment sizes
    private static final double MAX_SIZE_OF_ALL_ATTACHMENTS = 54;

    /**
     * Starts gone; the category callback in modelToViewModel shows it only for the referral
     * category, and viewModelToModel stores a priority only while it is not gone, otherwise the
     * priority becomes null.
     */
    private final VisibilityAndEnablementViewModel priorityButtonsVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    /**
     * The normal and high radio buttons are grouped as mutually exclusive in the constructor, so
     * selecting one clears the other.
     */
    private final RadioButtonValueWidgetViewModel priorityNormalRadioButtonViewModel = new RadioButtonValueWidgetViewModel(false, getCommonEnablementViewModel());
    private final RadioButtonValueWidgetViewModel priorityHighRadioButtonViewModel = new RadioButtonValueWidgetViewModel(false, getCommonEnablementViewModel());

    // Message related fields
    private final TextValueWidgetViewModel subjectValueWidgetViewModel = new TextValueWidgetViewModel(getCommonEnablementViewModel());

    // Recipients
    // Send to
    private final TextValueWidgetViewModel specificRecipientValueWidgetViewModel = new TextValueWidgetViewModel(getCommonEnablementViewModel());
    // Sent from
    private final TextValueWidgetViewModel specificSenderValueWidgetViewModel = new TextValueWidgetViewModel(getCommonEnablementViewModel());
    /**
     * Type selector for the specific sender; its values include null, shown with the "none" text,
     * and choosing a type drives role and name visibility through the callback set up in
     * setupSpecificParticipant.
     */
    private final ComboboxViewModel<CareCommunicationParticipantType> specificSenderTypeComboboxModel = new ComboboxViewModel<CareCommunicationParticipantType>(ComboboxViewModelHelper.getValuesIncludingNull(CareCommunicationParticipantType.class), getCommonEnablementViewModel()) {
        @Override
        public String translateComboboxValueToDisplayText(CareCommunicationParticipantType o) {
            // The null choice is displayed through translateNullAsDropdownValue instead, so no
            // resource lookup happens for it here.
            if (o == null) {
                return null;
            }
            // Only CARE_TEAM and PRACTITIONER have resource keys in participantTypeStringMap.
            return resourceManager.getResource(participantTypeStringMap.get(o));
        }

        @Override
        public String translateNullAsDropdownValue() {
            return resourceManager.getResource("care_communication_specific_participant_none");
        }
    };
    /**
     * Filled from the practitioner roles value set in setupSpecificParticipant and shown only
     * while the sender type is PRACTITIONER.
     */
    private final ValueSetCodeDTOComboboxViewModel<MedComPractitionerRoles> specificSenderRoleComboboxModel = new ValueSetCodeDTOComboboxViewModel<MedComPractitionerRoles>(getCommonEnablementViewModel()) {
        @Override
        public String translateNullAsDropdownValue() {
            return resourceManager.getResource("care_communication_specific_participant_none");
        }
    };
    /**
     * The type selector starts visible while the role and name inputs start gone until a type is
     * chosen.
     */
    private final VisibilityAndEnablementViewModel specificSenderTypeVisibility = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    private final VisibilityAndEnablementViewModel specificSenderRoleVisibility = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final VisibilityAndEnablementViewModel specificSenderTextVisibility = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);

    /**
     * Same as the sender type selector, for the specific recipient, with the same null option and
     * display text lookup.
     */
    private final ComboboxViewModel<CareCommunicationParticipantType> specificRecipientTypeComboboxModel = new ComboboxViewModel<CareCommunicationParticipantType>(ComboboxViewModelHelper.getValuesIncludingNull(CareCommunicationParticipantType.class), getCommonEnablementViewModel()) {
        @Override
        public String translateComboboxValueToDisplayText(CareCommunicationParticipantType o) {
            if (o == null) {
                return null;
            }
            return resourceManager.getResource(participantTypeStringMap.get(o));
        }

        @Override
        public String translateNullAsDropdownValue() {
            return resourceManager.getResource("care_communication_specific_participant_none");
        }
    };
    /**
     * Recipient role list, shown only while the recipient type is PRACTITIONER.
     */
    private final ValueSetCodeDTOComboboxViewModel<MedComPractitionerRoles> specificRecipientRoleComboboxModel = new ValueSetCodeDTOComboboxViewModel<MedComPractitionerRoles>(getCommonEnablementViewModel()) {
        @Override
        public String translateNullAsDropdownValue() {
            return resourceManager.getResource("care_communication_specific_participant_none");
        }
    };
    /**
     * Recipient type selector starts visible; role and name stay gone until a type is chosen.
     */
    private final VisibilityAndEnablementViewModel specificRecipientTypeVisibility = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    private final VisibilityAndEnablementViewModel specificRecipientRoleVisibility = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final VisibilityAndEnablementViewModel specificRecipientTextVisibility = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);

    /**
     * True while the selected category code is the "other" category; SubjectMandatoryValidator
     * reads it so the subject is mandatory only in that case.
     */
    private final BooleanViewModel subjectCategorySetToOtherViewModel = new BooleanViewModel(false);
    private final TextValueWidgetViewModel messageValueWidgetViewModel = new TextValueWidgetViewModel(getCommonEnablementViewModel());
    private final ValueSetCodeDTOComboboxViewModel<CareCommunicationCategoryType> categoryComboboxModel = new ValueSetCodeDTOComboboxViewModel<>(getCommonEnablementViewModel());
    /**
     * Built in the constructor because it needs the injected organization service; its infix
     * result is the recipient organization reference written to the DTO.
     */
    private final ExternalOrganizationSearchViewModel extOrganizationSearchViewModel;
    /**
     * Created disabled; modelToViewModel makes it visible and enabled only for a new thread or a
     * forward, so a reply keeps it disabled.
     */
    private final VisibilityAndEnablementViewModel extOrganizationSearchEnablementViewModel = VisibilityAndEnablementViewModel.createDisabled();
    /**
     * Built in the constructor from the injected value set service; its consent switch validation
     * model is registered with the action button.
     */
    private final CommunicationRequestConsentRadioButtonListViewModel communicationRequestConsentRadioButtonListViewModel;

    // Previous messages in the thread
    private final ObservableArrayList<CareCommunicationPreviousMessageItemViewModel> previousMessages = new ObservableArrayList<>();

    // Send action
    private final VisibilityAndEnablementViewModel sendActionVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);

    // Attachments related fields
    // - Observation
    private final VisibilityAndEnablementViewModel addObservationButtonVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    /**
     * The observation and link buttons start gone; modelToViewModel shows them unless the dialog
     * is never-editable or resending.
     */
    private final VisibilityAndEnablementViewModel addLinkButtonVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final ButtonViewModel addObservationButtonViewModel = new ButtonViewModel(new AddObservationCallback(), addObservationButtonVisibilityModel);
    private final ButtonViewModel addLinkButtonViewModel = new ButtonViewModel(new AddLinkCallback(), addLinkButtonVisibilityModel);
    /**
     * Items removed by the user stay here as invisible items until AddObservationCallback drops
     * them, so every sum, filter and save step skips invisible items.
     */
    private final ObservableArrayList<AttachmentItemViewModel> attachmentViewModels = new ObservableArrayList<>();
    private final ObservableArrayList<LinkAttachmentListItemViewModel> linkAttachmentViewModels = new ObservableArrayList<>();
    /**
     * Text recomputed by calculateSizeOfAttachment: null when nothing is attached, a plain label
     * for links only or in read-only mode, and a size counter when sized attachments exist.
     */
    private final TextValueWidgetViewModel attachmentsLabelTextViewModel = new TextValueWidgetViewModel();
    /**
     * Filled by setStatus only in resend or read-only mode and carried through ExtraViewState.
     */
    private final TextValueWidgetViewModel careCommunicationStatusViewModel = new TextValueWidgetViewModel();
    /**
     * Set by recomputeTitle from createTitle.
     */
    private final StringViewModel toolbarTitleViewModel = new StringViewModel();
    // Used for validation
    private final DoubleViewModel attachmentsSumOfSizesToValidateViewModel = new DoubleViewModel();
    /**
     * Shown but disabled by disableViewForResend in resend mode.
     */
    private final VisibilityAndEnablementViewModel attachmentsListVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);

    /**
     * Stays FALSE unless loadDataForCreate finds neither an answer to another communication nor a
     * reply id; when true it enables the organization search, consent buttons and the preselected
     * normal priority.
     */
    private Boolean isNewCareCommunication = Boolean.FALSE;
    /**
     * Moves from NON_FORWARDED_MESSAGE to FORWARDING_INITIALIZATION in loadDataForCreate for a
     * forward, then to FORWARDING_WITH_INITIALIZED_MESSAGE at the end of modelToViewModel; any
     * state other than the default makes viewModelToModel create a new thread id.
     */
    private CareCommunicationForwardState careCommunicationForwardState = CareCommunicationForwardState.NON_FORWARDED_MESSAGE;
    /**
     * Copied from each navigation parameter and passed to every previous message item view model.
     */
    private boolean syncResourcesToOfflineStorage = false;

    /**
     * Lets only attachment items still visible through; onAttachmentsSelected makes it refilter
     * whenever an item changes.
     */
    private final ListFilterViewModel<AttachmentItemViewModel> attachmentFilter = new ListFilterViewModel<AttachmentItemViewModel>() {
        @Override
        protected boolean filter(AttachmentItemViewModel model) {
            return model.isVisible();
        }
    };

    /**
     * Same filtering for link items, refreshed by the listener added in addLinkAttachments.
     */
    private final ListFilterViewModel<LinkAttachmentListItemViewModel> linkAttachmentFilter
            = new ListFilterViewModel<LinkAttachmentListItemViewModel>() {
        @Override
        protected boolean filter(LinkAttachmentListItemViewModel model) {
            return model.isVisible();
        }
    };

    /**
     * Set by the loadData methods or restored from ExtraViewState; modelToViewModel and
     * setupSpecificParticipant read its codes, so it must be present before the widgets are
     * filled.
     */
    private ValueSet<CareCommunicationCategoryType> careCommunicationCategoryType;
    private ValueSet<MedComPractitionerRoles> medComPractitionerRolesValueSet;

    /**
     * Resource keys for the display text of the two participant types offered in both type
     * selectors.
     */
    private final Map<CareCommunicationParticipantType, String> participantTypeStringMap = Map.of(CareCommunicationParticipantType.CARE_TEAM
            , "care_communication_specific_participant_type_care_team"
            , CareCommunicationParticipantType.PRACTITIONER
            , "care_communication_specific_participant_type_practitioner");

    /**
     * Passed to each previous message item view model together with syncResourcesToOfflineStorage.
     */
    private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;

    /**
     * Chosen in setHintForExternalOrganization: the incoming hint only for an incoming
     * communication in a non-writable mode, the outgoing hint in every other case.
     */
    private String hintForExternalOrganization;

    // Content types that may be attached to a care communication
    private final Map<String, ContentTypeToDisplay> supportedAttachmentContentTypesForCareCommunication = Map.of(
            "image/jpeg", ContentTypeToDisplay.JPEG,
            "image/jpg", ContentTypeToDisplay.JPG,
            "image/png", ContentTypeToDisplay.PNG,
            "image/gif", ContentTypeToDisplay.GIF,
            "application/pdf", ContentTypeToDisplay.PDF,
            "image/tiff", ContentTypeToDisplay.TIFF,
            "image/tif", ContentTypeToDisplay.TIF,
            "image/bmp", ContentTypeToDisplay.BMP);

    // Services
    private final ExternalOrganizationService externalOrganizationService;
    private final CareCommunicationService careCommunicationService;
    private final ValueSetService valueSetService;
    private final ResourceManager resourceManager;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final NavigationService navigationService;
    private final CitizenService citizenService;
    private final CitizenContext citizenContext;
    private final TaskService taskService;
    private final AttachmentViewer attachmentViewer;

    /**
     * Assigns the services, then creates the consent list and organization search that need them,
     * attaches validators, registers the validated models with the action button and hooks
     * attachment list changes to the size calculation.
     */
    @Inject
    public CareCommunicationViewModel(CareCommunicationService careCommunicationService, ValueSetService valueSetService, ResourceManager resourceManager, ExternalOrganizationService externalOrganizationService, AsyncExecutor asyncExecutor, DialogService dialogService, NavigationService navigationService, CitizenService citizenService, CitizenContext citizenContext, TaskService taskService, AttachmentViewer attachmentViewer, FHIRServiceOfflineWrapper fhirServiceOfflineWrapper) {
        super();
        this.externalOrganizationService = externalOrganizationService;
        this.careCommunicationService = careCommunicationService;
        this.valueSetService = valueSetService;
        this.resourceManager = resourceManager;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.navigationService = navigationService;
        this.citizenService = citizenService;
        this.citizenContext = citizenContext;
        this.taskService = taskService;
        this.attachmentViewer = attachmentViewer;
        this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;
        // Makes the two priority values exclusive so viewModelToModel reads at most one selected
        // priority.
        MutuallyExclusiveBooleanViewModels.group(priorityNormalRadioButtonViewModel.getValueViewModel(), priorityHighRadioButtonViewModel.getValueViewModel());

        communicationRequestConsentRadioButtonListViewModel = new CommunicationRequestConsentRadioButtonListViewModel(valueSetService, resourceManager, getCommonEnablementViewModel());
        extOrganizationSearchViewModel = new ExternalOrganizationSearchViewModel(getCommonEnablementViewModel(), externalOrganizationService, true);
        attachViewModelValidators();
        // Every model listed here is checked by the action button, including the attachment size
        // value and both specific participant name fields.
        getActionButtonModel().addModelsToValidate(messageValueWidgetViewModel, subjectValueWidgetViewModel, communicationRequestConsentRadioButtonListViewModel.getConsentSwitchesValidationViewModel(), extOrganizationSearchViewModel, categoryComboboxModel,
                attachmentsSumOfSizesToValidateViewModel, specificSenderValueWidgetViewModel, specificRecipientValueWidgetViewModel);

        // Any add or remove on the attachment list recomputes the size label and the value checked
        // by the size validator.
        attachmentViewModels.getObservableItems().addPropertyChangeListener(event -> calculateSizeOfAttachment());
        // createTitle checks mode for null, so this early call yields a title; modelToViewModel
        // recomputes it once the mode and forward state are known.
        recomputeTitle();
    }

    /**
     * Builds the outgoing DTO in one of three ways: an answer to another kind of communication
     * starts a NEW message addressed to that sender and carrying its text as previous body; a
     * given care communication id loads that message and turns it into a forward or reply; no id
     * creates an empty NEW message in a new thread. Every path then loads the value sets and
     * consent types that modelToViewModel needs.
     */
    @Override
    protected CareCommunicationDTO loadDataForCreate(CreateNavigationParameter createParameter) throws ServiceException {

        var careCommunicationNavigationCreateParameter = (CareCommunicationNavigationCreateParameter) createParameter;
        var isIncomingCommunication = careCommunicationNavigationCreateParameter.isIncomingCommunication();

        setHintForExternalOrganization(isIncomingCommunication, careCommunicationNavigationCreateParameter.isAnswerToOtherCommunication());

        // Kept so previous message items created later know whether to sync resources to offline
        // storage.
        syncResourcesToOfflineStorage = careCommunicationNavigationCreateParameter.isSyncResourcesToOfflineStorage();
        var careCommunicationDTO = new CareCommunicationDTO();
        CareCommunicationDTO outgoingCommunication;
        careCommunicationDTO.setPriority(CareCommunicationPriority.NORMAL);

        if (careCommunicationNavigationCreateParameter.isAnswerToOtherCommunication()) {
            outgoingCommunication = new CareCommunicationDTO();
            outgoingCommunication.setRelatedExtOrganizationRef(careCommunicationNavigationCreateParameter.getSender());
            // A null subject becomes an empty string so the subject field starts empty rather than
            // null.
            outgoingCommunication.setMessageSubject(careCommunicationNavigationCreateParameter.getSubject() != null ? careCommunicationNavigationCreateParameter.getSubject() : "");
            // modelToViewModel later places this body under a heading, below two blank lines, in
            // the message field.
            outgoingCommunication.setOtherCommunicationPrevMessagesBody(careCommunicationNavigationCreateParameter.getPreviousMessagesBody());
            outgoingCommunication.setTopicId(careCommunicationNavigationCreateParameter.getTopicId());
            outgoingCommunication.setCareCommunicationType(CareCommunicationType.NEW);
            outgoingCommunication.setReplyToMessageCuraIdentifier(careCommunicationNavigationCreateParameter.getReplyToMessageCuraIdentifier());
        } else {
            IdDt replyToCareCommunicationId = careCommunicationNavigationCreateParameter.getCareCommunicationId();
            if (replyToCareCommunicationId != null) {
                // The loaded message becomes the outgoing DTO, so its subject, category, consent,
                // organization, attachments and messages carry over; its id is then set to the
                // requested id.
                careCommunicationDTO = careCommunicationService.getCareCommunicationById(replyToCareCommunicationId, isIncomingCommunication);
                careCommunicationDTO.setId(FHIRId.valueOf(replyToCareCommunicationId));
                outgoingCommunication = careCommunicationDTO;
                outgoingCommunication.setTopicId(careCommunicationNavigationCreateParameter.getTopicId());
                // isForward() returns a Boolean, so null counts as not forwarding.
                if (careCommunicationNavigationCreateParameter.isForward() != null && careCommunicationNavigationCreateParameter.isForward()) {
                    // A forward clears every specific participant field so nobody is addressed
                    // yet; setInitialRecipients also skips the old organization while in this
                    // state.
                    careCommunicationForwardState = CareCommunicationForwardState.FORWARDING_INITIALIZATION;
                    outgoingCommunication.setCareCommunicationType(CareCommunicationType.FORWARDED);
                    outgoingCommunication.setSpecificRecipientName(null);
                    outgoingCommunication.setSpecificRecipientRole(null);
                    outgoingCommunication.setSpecificRecipientType(null);
                    outgoingCommunication.setSpecificSenderName(null);
                    outgoingCommunication.setSpecificSenderType(null);
                    outgoingCommunication.setSpecificSenderRole(null);

                } else {
                    // A reply keeps the loaded thread id, since viewModelToModel reuses it while
                    // the forward state is NON_FORWARDED_MESSAGE.
                    outgoingCommunication.setCareCommunicationType(CareCommunicationType.REPLY);
                    // For a loaded message that is not a request, the original sender becomes the
                    // reply's recipient and the sender fields are cleared; for a request the
                    // participants stay as they were.
                    if (!outgoingCommunication.isRequest()) {
                        //Incoming type specifies who the senders are, swap them for outgoing type
                        outgoingCommunication.setSpecificRecipientName(outgoingCommunication.getSpecificSenderName());
                        outgoingCommunication.setSpecificRecipientRole(outgoingCommunication.getSpecificSenderRole());
                        outgoingCommunication.setSpecificRecipientType(outgoingCommunication.getSpecificSenderType());
                        outgoingCommunication.setSpecificSenderName(null);
                        outgoingCommunication.setSpecificSenderType(null);
                        outgoingCommunication.setSpecificSenderRole(null);
                    }
                }
            } else {
                outgoingCommunication = new CareCommunicationDTO();
                // Only this branch marks a new thread, which turns on the organization search,
                // consent buttons and default normal priority in modelToViewModel.
                isNewCareCommunication = true;
                // Boolean.TRUE.equals treats a null flag as false; when true, the current
                // citizen's general practitioner is prefilled as recipient organization.
                if (Boolean.TRUE.equals(careCommunicationNavigationCreateParameter.getForGeneralPractitioner())) {
                    outgoingCommunication.setRelatedExtOrganizationRef(FHIRResourceHelper.getReferenceWithResource(citizenService.getGeneralPractitioner(citizenContext.getCurrentCitizenReference())));
                }
                outgoingCommunication.setCareCommunicationType(CareCommunicationType.NEW);
            }
        }
        // Loaded after the branches so every create path has value sets for the category and role
        // comboboxes.
        careCommunicationCategoryType = valueSetService.getValueSetByDefinition(CareCommunicationCategoryType.class);
        medComPractitionerRolesValueSet = valueSetService.getValueSetByDefinition(MedComPractitionerRoles.class);
        communicationRequestConsentRadioButtonListViewModel.loadCommunicationRequestConsentTypes();
        return outgoingCommunication;
    }

    /**
     * Read-only view of an existing communication; it loads data the same way as edit mode through
     * loadCareCommunication.
     */
    @Override
    protected CareCommunicationDTO loadDataForNeverEditable(NeverEditableNavigationParameter parameter) throws ServiceException {
        var careCommunicationNavigationNeverEditableParameter = (CareCommunicationNavigationNeverEditableParameter) parameter;
        var isIncomingCommunication = careCommunicationNavigationNeverEditableParameter.isIncomingCommunication();

        setHintForExternalOrganization(isIncomingCommunication, false);
        syncResourcesToOfflineStorage = careCommunicationNavigationNeverEditableParameter.isSyncResourcesToOfflineStorage();
        return loadCareCommunication(careCommunicationNavigationNeverEditableParameter.getCareCommunicationId(), isIncomingCommunication);
    }

    /**
     * Edit mode is used only for resending (see isInResendMode), so the loaded message is shown as
     * it is and viewModelToModel later returns it unchanged.
     */
    @Override
    protected CareCommunicationDTO loadDataForEdit(EditNavigationParameter parameter) throws ServiceException {
        var careCommunicationNavigationEditParameter = (CareCommunicationNavigationEditParameter) parameter;

        setHintForExternalOrganization(careCommunicationNavigationEditParameter.isIncomingCommunication(), false);
        syncResourcesToOfflineStorage = careCommunicationNavigationEditParameter.isSyncResourcesToOfflineStorage();

        return loadCareCommunication(careCommunicationNavigationEditParameter.getId(), careCommunicationNavigationEditParameter.isIncomingCommunication());
    }

    /**
     * Fills every widget from the DTO using the value sets loaded by the loadData methods.
     * Callbacks are registered before the values that affect them are set: the category callback
     * before the category is selected, and the type callbacks inside setupSpecificParticipant
     * before the saved types.
     */
    @Override
    protected void modelToViewModel(CareCommunicationDTO dto) {
        communicationRequestConsentRadioButtonListViewModel.initializeRadioButtons();

        // Send action - is available only when not in neverEditable mode
        sendActionVisibilityModel.setGone(isInNeverEditableMode());
        // Resend mode allows nothing but sending, so the add buttons are hidden there as well as
        // in never-editable mode.
        boolean isResendMode = isInResendMode();
        addObservationButtonVisibilityModel.setGone(isInNeverEditableMode() || isResendMode);
        addLinkButtonVisibilityModel.setGone(isInNeverEditableMode() || isResendMode);

        // Category
        categoryComboboxModel.addViewModelCallback((oldValue, newValue) -> {
                    // A null category leaves priority and subject state untouched, but previous
                    // messages are still rebuilt.
                    if (newValue != null) {
                        // Priority buttons are offered only for the referral category: choosing
                        // referral shows them, any other code hides them, and hidden buttons make
                        // viewModelToModel store no priority.
                        boolean isValueReferal = newValue.getCode().equals(CoreCorrespondanceHelper.REGARDING_REFERAL_CATEGORY_CODE);
                        if (isValueReferal) {
                            priorityButtonsVisibilityModel.setEnablement(mode.isWritable());
                        } else {
                            priorityButtonsVisibilityModel.setGone();
                        }
                        subjectCategorySetToOtherViewModel.setValue(newValue.getCode().equals(CoreCorrespondanceHelper.OTHER_CATEGORY_CODE));
                        // Subject needs to be validated and the mandatory state may have changed
                        subjectValueWidgetViewModel.getValueViewModel().ensureValid();
                        subjectValueWidgetViewModel.getValueViewModel().notifyMandatoryChange();
                    }
                    // Rebuilds the history on each category change; in create mode for a reply or
                    // forward this also clears the attachment lists again.
                    setupItemViewModelsForPreviousMessages(dto);
                }
        );

        // Changing the recipient organization re-evaluates the consent radio buttons.
        extOrganizationSearchViewModel.addViewModelCallback((oldValue, newValue) -> setConsentRadioButtonsVisibility());
        // Normal is preselected for a new thread; a saved priority is shown only in read-only
        // mode, so a writable reply or forward starts with neither button selected.
        priorityNormalRadioButtonViewModel.setValue(CareCommunicationPriority.NORMAL == dto.getPriority() && mode.isReadOnly() || isNewCareCommunication);
        priorityNormalRadioButtonViewModel.setEnablement(mode.isWritable());
        priorityHighRadioButtonViewModel.setValue(CareCommunicationPriority.HIGH == dto.getPriority() && mode.isReadOnly());
        priorityHighRadioButtonViewModel.setEnablement(mode.isWritable());

        subjectValueWidgetViewModel.setValue(dto.getMessageSubject());
        subjectValueWidgetViewModel.setEnablement(mode.isWritable());
        specificRecipientValueWidgetViewModel.setEnablement(mode.isWritable());
        specificSenderValueWidgetViewModel.setEnablement(mode.isWritable());

        // Writable, non-resend modes start a fresh message: empty, or prefilled with the other
        // communication's text under a heading and two leading blank lines left for the new text.
        // Resend and read-only modes show the status and the latest sent text instead, so the DTO
        // must have a latest message there.
        if (!isInResendMode() && !isReadOnly()) {
            if (dto.getOtherCommunicationPrevMessagesBody() != null) {
                messageValueWidgetViewModel.setValue("\n\n" + resourceManager.getResource("correspondance_communication_previous_message_text") + "\n\n" + replaceNewLines(dto.getOtherCommunicationPrevMessagesBody()));
            } else {
                messageValueWidgetViewModel.setValue("");
            }
        } else {
            setStatus(dto);
            messageValueWidgetViewModel.setValue(replaceNewLines(dto.getLatestMessage().getMessageContent()));
        }

        // Category values are sorted by value text ignoring case, so "b", "A", "c" become "A",
        // "b", "c".
        categoryComboboxModel.setValuesetValues(careCommunicationCategoryType.getCodes().stream().sorted(Comparator.comparing(code -> code.getValue(), String.CASE_INSENSITIVE_ORDER)).collect(Collectors.toList()));
        categoryComboboxModel.setSelectedValue(dto.getCategory());
        // Existing attachments and links are added here; in create mode for a reply or forward
        // they are cleared again by setupItemViewModelsForPreviousMessages below.
        onAttachmentsSelected(dto.getAttachments());
        addLinkAttachments(dto.getLinkAttachments());

        // Must run before the forward state advances below, since it skips the old organization
        // only while the state is FORWARDING_INITIALIZATION.
        setInitialRecipients(dto);

        setupItemViewModelsForPreviousMessages(dto);

        // In resend mode, stuff isn't editable, only the send button will be active
        if (isInResendMode()) {
            disableViewForResend();
        }

        // Sender and recipient share one helper with their own widgets; it registers the type
        // callback before applying the saved type, role and name.
        setupSpecificParticipant(dto.getSpecificSenderType(), dto.getSpecificSenderRole(), dto.getSpecificSenderName()
                , specificSenderTypeVisibility, specificSenderRoleVisibility, specificSenderTextVisibility
                , specificSenderTypeComboboxModel, specificSenderRoleComboboxModel, specificSenderValueWidgetViewModel);
        setupSpecificParticipant(dto.getSpecificRecipientType(), dto.getSpecificRecipientRole(), dto.getSpecificRecipientName()
                , specificRecipientTypeVisibility, specificRecipientRoleVisibility, specificRecipientTextVisibility
                , specificRecipientTypeComboboxModel, specificRecipientRoleComboboxModel, specificRecipientValueWidgetViewModel);

        // The organization search is enabled only for a new thread or a forward; the forward state
        // then advances, so a later modelToViewModel call shows the organization instead of
        // skipping it.
        if (isNewCareCommunication || isCareCommunicationBeingForwarded()) {
            extOrganizationSearchEnablementViewModel.setVisibleAndEnabled();
            if (CareCommunicationForwardState.FORWARDING_INITIALIZATION.equals(careCommunicationForwardState)) {
                careCommunicationForwardState = CareCommunicationForwardState.FORWARDING_WITH_INITIALIZED_MESSAGE;
            }
        }
        // The forward state and mode now decide the first part of the title.
        recomputeTitle();
    }

    /**
     * Copies widget values into the DTO for sending; in resend mode the DTO is returned untouched
     * because saveModel only needs its id.
     */
    @Override
    protected CareCommunicationDTO viewModelToModel(CareCommunicationDTO careCommunicationDTO) {
        if (isInResendMode()) {
            return careCommunicationDTO;
        }

        // Each outgoing message is stored with status PLANNED.
        careCommunicationDTO.setCommunicationRequestStatus(CommunicationRequestStatusEnum.PLANNED);

        careCommunicationDTO.setMessageSubject(subjectValueWidgetViewModel.getValue());
        careCommunicationDTO.setSpecificSenderName(specificSenderValueWidgetViewModel.getValue());
        careCommunicationDTO.setSpecificSenderType(specificSenderTypeComboboxModel.getSelectedValue());
        careCommunicationDTO.setSpecificSenderRole(specificSenderRoleComboboxModel.getSelectedValue());
        careCommunicationDTO.setSpecificRecipientName(specificRecipientValueWidgetViewModel.getValue());
        careCommunicationDTO.setSpecificRecipientType(specificRecipientTypeComboboxModel.getSelectedValue());
        careCommunicationDTO.setSpecificRecipientRole(specificRecipientRoleComboboxModel.getSelectedValue());
        // The organization name comes from the resource attached to the infix result, which
        // setRecipientValue sets through getReferenceWithResource; a null result clears both
        // reference and name.
        careCommunicationDTO.setRelatedExtOrganizationRef(extOrganizationSearchViewModel.getInfixResult());
        careCommunicationDTO.setRelatedExtOrganizationName(extOrganizationSearchViewModel.getInfixResult() == null ? null :
                extOrganizationSearchViewModel.getInfixResult().getResource(CuraExternalOrganization.class).getName());
        Coding<CommunicationRequestConsentType> selectedConsent = communicationRequestConsentRadioButtonListViewModel.getSelectedConsentType();
        // Consent and proxy name are written only for a non-empty selected consent; otherwise the
        // DTO keeps whatever consent it was loaded with.
        if (selectedConsent != null && !selectedConsent.isEmpty()) {
            careCommunicationDTO.setConsentType(CodeDTO.mapDTO(selectedConsent));
            if (communicationRequestConsentRadioButtonListViewModel.getConsentProxyName() != null) {
                careCommunicationDTO.setConsentProxyName(communicationRequestConsentRadioButtonListViewModel.getConsentProxyName().getValue());
            }
        }

        careCommunicationDTO.setCategory(categoryComboboxModel.getSelectedValue());
        // The loaded thread id is reused for a reply; a message without a thread id, and every
        // forward, get a new random UUID, so a forward always starts a new thread.
        careCommunicationDTO.setThreadId(
                model.getThreadId() != null && careCommunicationForwardState.equals(CareCommunicationForwardState.NON_FORWARDED_MESSAGE)
                        ? model.getThreadId() : String.valueOf(UUID.randomUUID().toString()));
        // Priority is kept only while the buttons are shown; if neither radio is selected the DTO
        // keeps its current priority, and hidden buttons set it to null.
        if (!priorityButtonsVisibilityModel.isGone()) {
            if (priorityNormalRadioButtonViewModel.getValue()) {
                careCommunicationDTO.setPriority(CareCommunicationPriority.NORMAL);
            } else if (priorityHighRadioButtonViewModel.getValue()) {
                careCommunicationDTO.setPriority(CareCommunicationPriority.HIGH);
            }
        } else {
            careCommunicationDTO.setPriority(null);
        }

        // The typed text becomes a new OUTGOING segment as the latest message, while the previous
        // message items, led by the original message for a reply or forward, become the history.
        MessageSegmentDTO messageSegmentDTO = new MessageSegmentDTO();
        messageSegmentDTO.setMessageContent(messageValueWidgetViewModel.getValue());
        messageSegmentDTO.setMessageSubject(subjectValueWidgetViewModel.getValue());
        messageSegmentDTO.setType(CareCommunicationMessageSegmentType.OUTGOING);
        careCommunicationDTO.setLatestMessage(messageSegmentDTO);
        careCommunicationDTO.setPreviousMessages(previousMessages.stream().map(CareCommunicationPreviousMessageItemViewModel::getMessageSegmentDTO).collect(Collectors.toList()));
        // Only visible items are sent, so attachments and links the user removed are left out.
        careCommunicationDTO.setAttachments(attachmentViewModels.stream().filter(RemovableListItemViewModel::isVisible).map(AttachmentItemViewModel::getAttachmentReferenceDTO).collect(Collectors.toList()));
        careCommunicationDTO.setLinkAttachments(linkAttachmentViewModels.stream().filter(RemovableListItemViewModel::isVisible).map(LinkAttachmentListItemViewModel::getLinkDTO).collect(Collectors.toList()));

        return careCommunicationDTO;
    }

    /**
     * Resend fetches the sent communication request by the DTO id, marks it for resend and lets
     * the task service handle the tasks tied to it; every other mode sends the DTO for the current
     * citizen.
     */
    @Override
    protected void saveModel(CareCommunicationDTO dto) throws ServiceException {
        if (isInResendMode()) {
            var communicationReq = careCommunicationService.getSentMedcomCareCommunicationComReqById(dto.getId().getIdDt());
            careCommunicationService.markCareCommunicationForResend(communicationReq);
            taskService.handleTasksForResourceWithAdditionalResources(communicationReq);
        } else {
            careCommunicationService.sendCareCommunication(dto, citizenContext.getCurrentCitizenReference());
        }
    }

    /**
     * Resend and read-only modes report no changes. Otherwise only the recipient organization,
     * both priority flags, the message text and the subject are compared; with no latest message,
     * any non-empty text counts as a change.
     */
    @Override
    protected boolean hasUnsavedChanges(CareCommunicationDTO dto) {
        // If not really editable (isInResendMode or isReadOnly) then we can skip checking for changes
        return !isReadOnly() && !isInResendMode() && (UnsavedChangesFinder.hasModelChanged(dto.getRelatedExtOrganizationRef(), extOrganizationSearchViewModel.getInfixResult()) ||
                UnsavedChangesFinder.hasModelChanged(dto.getPriority() == CareCommunicationPriority.HIGH, getPriorityHighRadioButtonViewModel()) ||
                UnsavedChangesFinder.hasModelChanged(dto.getPriority() == CareCommunicationPriority.NORMAL, getPriorityNormalRadioButtonViewModel()) ||
                (dto.getLatestMessage() == null && !messageValueWidgetViewModel.isEmpty()) || (dto.getLatestMessage() != null && UnsavedChangesFinder.hasModelChanged(dto.getLatestMessage().getMessageContent(), messageValueWidgetViewModel)) ||
                UnsavedChangesFinder.hasModelChanged(dto.getMessageSubject(), subjectValueWidgetViewModel));
    }

    /**
     * These eight values are the state not held in widgets; setExtraViewState must read back each
     * one written here.
     */
    @Override
    protected Serializable getExtraViewState() {
        return new ExtraViewState(careCommunicationCategoryType, communicationRequestConsentRadioButtonListViewModel.getExtraViewState(), isNewCareCommunication, careCommunicationStatusViewModel.getValue(), hintForExternalOrganization, careCommunicationForwardState, syncResourcesToOfflineStorage, medComPractitionerRolesValueSet);
    }

    @Override
    protected void setExtraViewState(Serializable extraViewState) {
        // The cast requires the object produced by getExtraViewState.
        var state = (ExtraViewState) extraViewState;
        this.careCommunicationCategoryType = state.careCommunicationCategoryType;
        communicationRequestConsentRadioButtonListViewModel.setExtraViewState(state.consentRadioButtonListViewModel);
        this.isNewCareCommunication = state.isCareCommunicationNewThread;
        this.medComPractitionerRolesValueSet = state.medComPractitionerRolesValueSet;
        careCommunicationStatusViewModel.setValue(state.careCommunicationStatus);
        hintForExternalOrganization = state.hintForExternalOrganization;
        careCommunicationForwardState = state.careCommunicationForwardState;
        syncResourcesToOfflineStorage = state.syncResourcesToOfflineStorage;
    }

    public TextValueWidgetViewModel getSubjectValueWidgetViewModel() {
        return subjectValueWidgetViewModel;
    }

    public TextValueWidgetViewModel getSpecificRecipientValueWidgetViewModel() {
        return specificRecipientValueWidgetViewModel;
    }

    public TextValueWidgetViewModel getSpecificSenderValueWidgetViewModel() {
        return specificSenderValueWidgetViewModel;
    }

    public ComboboxViewModel<CareCommunicationParticipantType> getSpecificSenderTypeComboboxModel() {
        return specificSenderTypeComboboxModel;
    }

    public ValueSetCodeDTOComboboxViewModel<MedComPractitionerRoles> getSpecificSenderRoleComboboxModel() {
        return specificSenderRoleComboboxModel;
    }

    public VisibilityAndEnablementViewModel getSpecificSenderTypeVisibility() {
        return specificSenderTypeVisibility;
    }

    public VisibilityAndEnablementViewModel getSpecificSenderRoleVisibility() {
        return specificSenderRoleVisibility;
    }

    public VisibilityAndEnablementViewModel getSpecificSenderTextVisibility() {
        return specificSenderTextVisibility;
    }

    public ComboboxViewModel<CareCommunicationParticipantType> getSpecificRecipientTypeComboboxModel() {
        return specificRecipientTypeComboboxModel;
    }

    public ValueSetCodeDTOComboboxViewModel<MedComPractitionerRoles> getSpecificRecipientRoleComboboxModel() {
        return specificRecipientRoleComboboxModel;
    }

    public VisibilityAndEnablementViewModel getSpecificRecipientTypeVisibility() {
        return specificRecipientTypeVisibility;
    }

    public VisibilityAndEnablementViewModel getSpecificRecipientRoleVisibility() {
        return specificRecipientRoleVisibility;
    }

    public VisibilityAndEnablementViewModel getSpecificRecipientTextVisibility() {
        return specificRecipientTextVisibility;
    }

    public RadioButtonValueWidgetViewModel getPriorityNormalRadioButtonViewModel() {
        return priorityNormalRadioButtonViewModel;
    }

    public RadioButtonValueWidgetViewModel getPriorityHighRadioButtonViewModel() {
        return priorityHighRadioButtonViewModel;
    }

    public VisibilityAndEnablementViewModel getPriorityButtonsVisibilityModel() {
        return priorityButtonsVisibilityModel;
    }

    public ValueSetCodeDTOComboboxViewModel<CareCommunicationCategoryType> getCategoryComboboxModel() {
        return categoryComboboxModel;
    }

    public TextValueWidgetViewModel getMessageValueWidgetViewModel() {
        return messageValueWidgetViewModel;
    }

    public CommunicationRequestConsentRadioButtonListViewModel getConsentRadioButtonListViewModel() {
        return communicationRequestConsentRadioButtonListViewModel;
    }

    public ExternalOrganizationSearchViewModel getExtOrganizationSearchViewModel() {
        return extOrganizationSearchViewModel;
    }

    public VisibilityAndEnablementViewModel getExtOrganizationSearchEnablementViewModel() {
        return extOrganizationSearchEnablementViewModel;
    }

    public ObservableItems<CareCommunicationPreviousMessageItemViewModel> getPreviousMessages() {
        return previousMessages.getObservableItems();
    }

    public VisibilityAndEnablementViewModel getSendActionVisibilityModel() {
        return sendActionVisibilityModel;
    }

    public ButtonViewModel getAddObservationButtonViewModel() {
        return addObservationButtonViewModel;
    }

    public ButtonViewModel getAddLinkButtonViewModel() {
        return addLinkButtonViewModel;
    }

    public ObservableItems<AttachmentItemViewModel> getAttachmentViewModels() {
        return attachmentViewModels.getObservableItems();
    }

    public ObservableItems<LinkAttachmentListItemViewModel> getLinkAttachmentViewModels() {
        return linkAttachmentViewModels.getObservableItems();
    }

    public VisibilityAndEnablementViewModel getAttachmentsListVisibilityViewModel() {
        return attachmentsListVisibilityViewModel;
    }

    public TextValueWidgetViewModel getAttachmentsLabelTextViewModel() {
        return attachmentsLabelTextViewModel;
    }

    public TextValueWidgetViewModel getCareCommunicationStatusViewModel() {
        return careCommunicationStatusViewModel;
    }

    public StringViewModel getToolbarTitleViewModel() {
        return toolbarTitleViewModel;
    }

    public DoubleViewModel getAttachmentsSumOfSizesToValidateViewModel() {
        return attachmentsSumOfSizesToValidateViewModel;
    }

    public String getHintForExternalOrganization() {
        return hintForExternalOrganization;
    }

    /**
     * EDIT mode is used only to resend an already sent communication, so edit means resend
     * throughout this class.
     */
    private boolean isInResendMode() {
        return getMode() == DialogMode.EDIT;
    }

    private boolean isInNeverEditableMode() {
        return mode == DialogMode.NEVER_EDITABLE;
    }

    /**
     * Appends the text after a blank line when the message already has content, otherwise replaces
     * the empty message; null or empty text becomes "". For example "Hello" plus "Pulse 70" gives
     * "Hello\n\nPulse 70".
     */
    public final void addSelectedObservationsTextToMessageContent(String textForObservationsToSend) {
        if (StringUtils.isEmpty(textForObservationsToSend)) {
            textForObservationsToSend = "";
        }
        if (!messageValueWidgetViewModel.getValue().isEmpty()) {
            messageValueWidgetViewModel.setValue(messageValueWidgetViewModel.getValue() + "\n\n" + textForObservationsToSend);
        } else {
            messageValueWidgetViewModel.setValue(textForObservationsToSend);
        }

    }

    private void setHintForExternalOrganization(boolean isIncomingCommunication, boolean isAnswerToOtherCommunication) {
        if (isIncomingCommunication && !mode.isWritable()) {
            hintForExternalOrganization = resourceManager.getResource("care_communication_incoming_ext_organization_hint");
        } else {
            hintForExternalOrganization = resourceManager.getResource("care_communication_outgoing_ext_organization_hint");
        }
    }

    /**
     * Picks the forward title first, then the send title when the mode is writable, else the
     * generic title, and appends " - officialName (identification)" when the current citizen is
     * found; a null mode falls back to the generic title.
     */
    public String createTitle() {
        String localTitle;
        String citizenNameAndId = "";
        if (isCareCommunicationBeingForwarded()) {
            localTitle = resourceManager.getResource("care_communication_forward_title");
        } else if (mode != null && mode.isWritable()) {
            localTitle = resourceManager.getResource("care_communication_send_title");
        } else {
            localTitle = resourceManager.getResource("care_communication");
        }
        // A failed citizen lookup only drops the suffix, so a title is still produced.
        try {
            CitizenDTO citizen = citizenService.findCitizenDTOById(citizenContext.getCurrentCitizenId());
            if (citizen != null) {
                citizenNameAndId = " - " + citizen.officialName + " (" + citizen.identification + ")";
            }
        } catch (Exception e) {
            // The title is shown without citizen details
        }
        return localTitle + citizenNameAndId;
    }

    public void recomputeTitle() {
        toolbarTitleViewModel.setValue(createTitle());
    }

    /**
     * Leaves the status text unchanged when the latest message has no status.
     */
    private void setStatus(CareCommunicationDTO dto) {
        if (dto.getLatestMessage().getStatusEnum() != null) {
            careCommunicationStatusViewModel.setValue(GenericCommunicationStatus.getCommunicationStatusString(resourceManager, dto.getLatestMessage().getStatusEnum()));
        }
    }

    /**
     * Subject and participant name validators are conditional, message text and category are
     * always mandatory, and the organization validator also reports an inactive receiver. The last
     * call adds the organization callback and the attachment size validator.
     */
    private void attachViewModelValidators() {

        subjectValueWidgetViewModel.setViewModelValidators(new SubjectMandatoryValidator());
        specificSenderValueWidgetViewModel.setViewModelValidators(new SpecificParticipantMandatoryValidator(specificSenderValueWidgetViewModel, specificSenderTypeComboboxModel));
        specificRecipientValueWidgetViewModel.setViewModelValidators(new SpecificParticipantMandatoryValidator(specificRecipientValueWidgetViewModel, specificRecipientTypeComboboxModel));
        messageValueWidgetViewModel.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager, "correspondance_communication_validation_message_error"));

        categoryComboboxModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager));
        extOrganizationSearchViewModel.setViewModelValidators(new ExternalOrganizationActiveValidator(resourceManager, "correspondance_communication_validation_recipient_error", "correspondance_communication_validation_inactive_receiver_alert", false));
        setCallbackOnExtOrganizationSearch(extOrganizationSearchViewModel);
    }

    /**
     * A null organization clears the search result.
     */
    private void setRecipientValue(CuraExternalOrganization externalOrganization) {
        extOrganizationSearchViewModel.setInfixResult(externalOrganization != null ? FHIRResourceHelper.getReferenceWithResource(externalOrganization) : null);
    }

    /**
     * A non-empty reference is resolved in the background under a busy lock and the full
     * organization is stored back, so viewModelToModel can read its name; an empty or null
     * selection clears the result.
     */
    private void setCallbackOnExtOrganizationSearch(ExternalOrganizationSearchViewModel externalOrganizationSearchViewModel) {
        externalOrganizationSearchViewModel.setViewModelCallback((oldValue, newValue) -> {
            if (newValue != null && !newValue.isEmpty()) {
                asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<CuraExternalOrganization>(dialogService.busyLock()) {
                    @Override
                    public CuraExternalOrganization runBackground() throws ServiceException {
                        return externalOrganizationService.findOrganizationByReference(newValue);
                    }

                    @Override
                    public void onSuccess(CuraExternalOrganization result) {
                        setRecipientValue(result);
                    }
                });
            } else {
                setRecipientValue(null);
            }
        });
        // Compares the MB value from calculateSizeOfAttachment against the 54 MB limit; that
        // method sets the value to null whenever nothing needs checking.
        attachmentsSumOfSizesToValidateViewModel.setViewModelValidators(new AttachmentSumOfSizesInLimitValidator(resourceManager, "correspondance_communication_sum_of_attachments_size_too_large", MAX_SIZE_OF_ALL_ATTACHMENTS));
    }

    /**
     * Reads consent from the loaded model, not the widgets. The buttons are enabled only for a new
     * thread or a forward; a saved consent is preselected, and for "CONSENT_GIVEN" the saved proxy
     * name is restored, its field shown only for a new thread.
     */
    private void setConsentRadioButtonsVisibility() {
        boolean hasConsentType = model.getConsentType() != null && !model.getConsentType().isEmpty();
        boolean enabled = isNewCareCommunication || isCareCommunicationBeingForwarded();
        communicationRequestConsentRadioButtonListViewModel.setVisibility(enabled, hasConsentType);
        if (hasConsentType) {
            communicationRequestConsentRadioButtonListViewModel.setSelectedConsent(model.getConsentType());
            if (model.getConsentType().getCode().equals("CONSENT_GIVEN")) {
                communicationRequestConsentRadioButtonListViewModel.setConsentProxyNameVisibility(isNewCareCommunication);
                communicationRequestConsentRadioButtonListViewModel.setConsentProxyName(model.getConsentProxyName());
            }
        }
    }

    /**
     * The loaded organization is shown unless a forward is being initialized, so a forward starts
     * without a recipient. Consent visibility is set only for new threads and forwards, and the
     * organization search follows the mode's writability.
     */
    private void setInitialRecipients(CareCommunicationDTO dto) {
        if (dto.getRelatedExtOrganizationRef() != null && !dto.getRelatedExtOrganizationRef().isEmpty() && !careCommunicationForwardState.equals(CareCommunicationForwardState.FORWARDING_INITIALIZATION)) {
            extOrganizationSearchViewModel.setInfixResult(dto.getRelatedExtOrganizationRef());
        }
        if (isNewCareCommunication || isCareCommunicationBeingForwarded()) {
            setConsentRadioButtonsVisibility();
        }
        extOrganizationSearchViewModel.setEnablement(mode.isWritable());
    }

    /**
     * True in both forwarding states, so it stays true after modelToViewModel advances the state.
     */
    public boolean isCareCommunicationBeingForwarded() {
        return careCommunicationForwardState.equals(CareCommunicationForwardState.FORWARDING_INITIALIZATION)
                || careCommunicationForwardState.equals(CareCommunicationForwardState.FORWARDING_WITH_INITIALIZED_MESSAGE);
    }

    /**
     * Builds the history list. In create mode a loaded latest message with an id is the one being
     * replied to or forwarded, so it goes first, above the older messages, and the attachment
     * lists are cleared so its attachments are not sent again as new ones. An empty result leaves
     * the current list as it is.
     */
    private void setupItemViewModelsForPreviousMessages(CareCommunicationDTO dto) {

        List<CareCommunicationPreviousMessageItemViewModel> messages = new ArrayList<>();

        // Reads the latest message from model, the loaded DTO, while the older messages come from
        // the dto argument.
        if (getMode() == DialogMode.CREATE && model.getLatestMessage() != null && model.getLatestMessage().getId() != null) {
            messages.add(0, new CareCommunicationPreviousMessageItemViewModel(navigationService, asyncExecutor, dialogService, resourceManager, careCommunicationService, attachmentViewer, fhirServiceOfflineWrapper, model.getLatestMessage(), syncResourcesToOfflineStorage));
            attachmentViewModels.clear();
            linkAttachmentViewModels.clear();
        }

        if (dto.getPreviousMessages() != null) {
            messages.addAll(dto.getPreviousMessages().stream().map(message -> new CareCommunicationPreviousMessageItemViewModel(navigationService, asyncExecutor, dialogService, resourceManager, careCommunicationService, attachmentViewer, fhirServiceOfflineWrapper, message, syncResourcesToOfflineStorage)).collect(Collectors.toList()));
        }
        if (!messages.isEmpty()) {
            previousMessages.replaceAll(messages);
        }
    }

    /**
     * Shared by the never-editable and edit loads; loads both value sets and the consent types
     * before fetching the communication, so modelToViewModel finds them ready.
     */
    private CareCommunicationDTO loadCareCommunication(IdDt communicationId, boolean isIncomingCommunication) throws ServiceException {
        careCommunicationCategoryType = valueSetService.getValueSetByDefinition(CareCommunicationCategoryType.class);
        medComPractitionerRolesValueSet = valueSetService.getValueSetByDefinition(MedComPractitionerRoles.class);
        communicationRequestConsentRadioButtonListViewModel.loadCommunicationRequestConsentTypes();
        return careCommunicationService.getCareCommunicationById(communicationId, isIncomingCommunication);
    }

    /**
     * Every input is shown but disabled, leaving only sending. The consent section is shown
     * disabled when the message carries a consent and hidden otherwise.
     */
    private void disableViewForResend() {
        subjectValueWidgetViewModel.setVisibleAndDisabled();
        specificSenderValueWidgetViewModel.setVisibleAndDisabled();
        specificRecipientValueWidgetViewModel.setVisibleAndDisabled();
        messageValueWidgetViewModel.setVisibleAndDisabled();
        priorityHighRadioButtonViewModel.setVisibleAndDisabled();
        priorityNormalRadioButtonViewModel.setVisibleAndDisabled();
        extOrganizationSearchViewModel.setVisibleAndDisabled();
        attachmentsListVisibilityViewModel.setVisibleAndDisabled();
        boolean hasConsentType = model.getConsentType() != null && !model.getConsentType().isEmpty();
        communicationRequestConsentRadioButtonListViewModel.setVisibility(hasConsentType, false);
        if (hasConsentType) {
            communicationRequestConsentRadioButtonListViewModel.getConsentSwitchesSectionVisibilityAndEnablementViewModel().setVisibleAndDisabled();
        } else {
            communicationRequestConsentRadioButtonListViewModel.getConsentSwitchesSectionVisibilityAndEnablementViewModel().setGone();
        }
    }

    /**
     * Navigates for a result to the observation drill-down, passing the content types allowed as
     * attachments.
     */
    private class AddObservationCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // Attachments removed from the page are dropped before new ones are picked
            attachmentViewModels.removeAll(attachmentViewModels.stream().filter(model -> !model.isVisible()).collect(Collectors.toList()));
            // Hidden items must be gone first, because onAttachmentsSelected skips urls already in
            // the list and a re-picked attachment matching a hidden one would otherwise stay
            // hidden.
            navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION_DRILL_DOWN),
                    new DynamicObservationDrillDownCommunicationRequestNavigationParameter(supportedAttachmentContentTypesForCareCommunication),
                    DynamicObservationDrillDownViewModel.OBSERVATION_REQUEST_CODE);
        }
    }

    /**
     * Opens the add link screen for a result, naming this screen in the create parameter.
     */
    private class AddLinkCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // Links the user removed are dropped before new ones are picked, as with attachments.
            linkAttachmentViewModels.removeAll(linkAttachmentViewModels.stream().filter(model -> !model.isVisible()).collect(Collectors.toList()));
            navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.ADD_LINK_ATTACHMENT), new CreateNavigationParameter(NavigationNameValue.CARE_COMMUNICATION),
                    323371);
        }
    }

    /**
     * Null or empty input does nothing. Each item is editable only in a writable, non-resend mode
     * and refreshes the link filter when it changes; the label is recomputed because links alone
     * change which text it shows.
     */
    public void addLinkAttachments(List<LinkDTO> linkDTOS) {
        if (linkDTOS == null || linkDTOS.isEmpty()) {
            return;
        }
        boolean isWritable = mode.isWritable() && !isInResendMode();
        linkDTOS.stream().map(linkDTO -> new LinkAttachmentListItemViewModel(linkDTO, resourceManager, navigationService, dialogService, isWritable)).forEach(linkViewModel -> {
            linkViewModel.addPropertyChangeListener((evt) -> getLinkAttachmentsFilter().filteredContentChanged());
            linkAttachmentViewModels.add(linkViewModel);
        });
        calculateSizeOfAttachment();
    }

    /**
     * Null or empty input does nothing. Each item gets a listener that refilters and recomputes
     * sizes when it changes, for example on removal. Items whose url matches one already in the
     * list are skipped, so picking the same file twice adds it once; the list listener from the
     * constructor then updates the size.
     */
    public void onAttachmentsSelected(List<AttachmentReferenceDTO> attachmentDTOS) {
        if (attachmentDTOS == null || attachmentDTOS.isEmpty()) {
            return;
        }
        boolean isWritable = mode.isWritable() && !isInResendMode();
        List<AttachmentItemViewModel> list = attachmentDTOS.stream().map(attachmentDTO -> new AttachmentItemViewModel(attachmentDTO, attachmentViewer, resourceManager, isWritable)).collect(Collectors.toList());
        for (AttachmentItemViewModel item : list) {
            item.addPropertyChangeListener((evt) -> {
                getAttachmentsFilter().filteredContentChanged();
                calculateSizeOfAttachment();
            });
        }
        list.stream()
                .filter(attachment -> attachmentViewModels.stream()
                        .noneMatch(addedAttachment ->
                                attachment.getAttachmentReferenceDTO().url.equals(addedAttachment.getAttachmentReferenceDTO().url))).forEach(attachmentViewModels::add);
    }

    public ListFilterViewModel<AttachmentItemViewModel> getAttachmentsFilter() {
        return attachmentFilter;
    }

    public ListFilterViewModel<LinkAttachmentListItemViewModel> getLinkAttachmentsFilter() {
        return linkAttachmentFilter;
    }

    /**
     * Sums bytes over visible attachments only. Read-only mode shows a plain label if anything is
     * attached and validates nothing. Otherwise a positive sum shows the MB counter and sets the
     * validated value, e.g. 3145728 + 2621440 bytes give 5.5 MB against 54; with no sized
     * attachments the plain label appears only if links exist and nothing is validated.
     */
    private void calculateSizeOfAttachment() {
        int sumOfSizes = attachmentViewModels.stream().filter(RemovableListItemViewModel::isVisible).mapToInt(model -> model.getAttachmentReferenceDTO().size).sum();
        if (isReadOnly()) {
            if (attachmentViewModels.isEmpty() && linkAttachmentViewModels.isEmpty()) {
                attachmentsLabelTextViewModel.setValue(null);
            } else {
                attachmentsLabelTextViewModel.setValue(resourceManager.getResource("care_communication_all_attachments_label"));
            }
            attachmentsSumOfSizesToValidateViewModel.setValue(null);
        } else if (sumOfSizes > 0) {
            double sumOfSizesInMb = convertBytesToMb(sumOfSizes);
            attachmentsLabelTextViewModel.setValue(resourceManager.getResource("care_communication_all_attachments_size_counter", sumOfSizesInMb, MAX_SIZE_OF_ALL_ATTACHMENTS));
            attachmentsSumOfSizesToValidateViewModel.setValue(sumOfSizesInMb);
        } else {
            if (linkAttachmentViewModels.isEmpty()) {
                attachmentsLabelTextViewModel.setValue(null);

            } else {
                attachmentsLabelTextViewModel.setValue(resourceManager.getResource("care_communication_all_attachments_label"));
            }
            attachmentsSumOfSizesToValidateViewModel.setValue(null);
        }
    }

    /**
     * Converts bytes to MB (1024 times 1024) rounded to one decimal: 1000000 bytes are 0.9537 MB,
     * times 10 is 9.537, rounded to 10, giving 1.0.
     */
    private static double convertBytesToMb(int i) {
        return Math.round(((double) i / 1024 / 1024) * 10) / 10d;
    }

    /**
     * Turns literal backslash-n sequences and the XML line feed reference "&#xA;" into real
     * newlines; null gives "".
     */
    private static String replaceNewLines(String text) {
        if (text != null) {
            return text.replace("\\n", "\n").replace("&#xA;", "\n");
        }
        return "";
    }

    /**
     * Makes the subject mandatory only when the category is "other"; the category callback
     * re-validates and notifies mandatory changes when that flag flips.
     */
    private final class SubjectMandatoryValidator implements ConditionallyMandatoryValueViewModel {

        @Override
        public String getErrorText() {
            return resourceManager.getResource("correspondance_communication_validation_subject_error");
        }

        @Override
        public boolean isValid(Object value) {
            // Valid when the category is not "other" or the subject has text; the passed value is
            // ignored and the widget is read directly.
            return !subjectCategorySetToOtherViewModel.getValue() || !subjectValueWidgetViewModel.isEmpty();
        }

        @Override
        public boolean isMandatory() {
            return subjectCategorySetToOtherViewModel.getValue();
        }
    }

    /**
     * Makes a participant name mandatory once a type is chosen for that participant; one instance
     * serves the sender and one the recipient, and the type callback notifies the name widget when
     * this changes.
     */
    private final class SpecificParticipantMandatoryValidator implements ConditionallyMandatoryValueViewModel {
        TextValueWidgetViewModel viewModel;
        ComboboxViewModel<CareCommunicationParticipantType> typeSelect;

        SpecificParticipantMandatoryValidator(TextValueWidgetViewModel vm, ComboboxViewModel<CareCommunicationParticipantType> typeCombobox) {
            viewModel = vm;
            typeSelect = typeCombobox;
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("correspondance_communication_validation_specific_participant_error");
        }

        @Override
        public boolean isValid(Object value) {
            // With no type selected any name, even empty, is valid.
            return typeSelect.getSelectedValue() == null || !viewModel.isEmpty();
        }

        @Override
        public boolean isMandatory() {
            return typeSelect.getSelectedValue() != null;
        }
    }

    /**
     * Fills the role list sorted ignoring case, then registers a callback on the type selector
     * that shows role and name for a practitioner, only the name for a care team and neither for
     * no type, clearing both each time.
     */
    private void setupSpecificParticipant(CareCommunicationParticipantType type
            , CodeDTO role
            , String name
            , VisibilityAndEnablementViewModel typeVisibility
            , VisibilityAndEnablementViewModel roleVisibility
            , VisibilityAndEnablementViewModel textVisibility
            , ComboboxViewModel<CareCommunicationParticipantType> typeCombobox
            , ValueSetCodeDTOComboboxViewModel<MedComPractitionerRoles> roleCombobox
            , TextValueWidgetViewModel textViewModel) {
        roleCombobox.setValuesetValues(medComPractitionerRolesValueSet.getCodes().stream().sorted(Comparator.comparing(code -> code.getValue(), String.CASE_INSENSITIVE_ORDER)).collect(Collectors.toList()));
        typeCombobox.addViewModelCallback((oldValue, newValue) -> {
            // Roles and free text should be cleared when the type selection changes
            if (newValue == CareCommunicationParticipantType.PRACTITIONER) {
                roleVisibility.setVisibleAndEnabled();
                textVisibility.setVisibleAndEnabled();
                roleCombobox.setSelectedValue(null);
                textViewModel.setValue("");
            } else if (newValue == CareCommunicationParticipantType.CARE_TEAM) {
                roleVisibility.setGone();
                textVisibility.setVisibleAndEnabled();
                roleCombobox.setSelectedValue(null);
                textViewModel.setValue("");
            } else {
                // Null value
                roleVisibility.setGone();
                textVisibility.setGone();
                roleCombobox.setSelectedValue(null);
                textViewModel.setValue("");
            }
            textViewModel.getValueViewModel().notifyMandatoryChange();
        });
        // The type is set before role and name because the type callback clears them; a null type
        // leaves the widgets at their defaults.
        if (type != null) {
            typeCombobox.setSelectedValue(type);
            roleCombobox.setSelectedValue(role);
            textViewModel.setValue(name);
        }
    }

    /**
     * Serializable snapshot of the state not held in widgets, written by getExtraViewState and
     * read by setExtraViewState; the value sets are kept so the comboboxes can be refilled.
     */
    private static class ExtraViewState implements Serializable {

        public final ValueSet<CareCommunicationCategoryType> careCommunicationCategoryType;
        public final Serializable consentRadioButtonListViewModel;
        /**
         * Holds isNewCareCommunication.
         */
        public final Boolean isCareCommunicationNewThread;
        private final String careCommunicationStatus;
        private final String hintForExternalOrganization;
        private final CareCommunicationForwardState careCommunicationForwardState;
        private final boolean syncResourcesToOfflineStorage;
        private final ValueSet<MedComPractitionerRoles> medComPractitionerRolesValueSet;

        private ExtraViewState(ValueSet<CareCommunicationCategoryType> careCommunicationCategoryType, Serializable consentRadioButtonListViewModel, Boolean newThreadCreated, String statusText, String hintForExternalOrganization, CareCommunicationForwardState careCommunicationForwardState, boolean syncResourcesToOfflineStorage, ValueSet<MedComPractitionerRoles> medComPractitionerRolesValueSet) {
            this.careCommunicationCategoryType = careCommunicationCategoryType;
            this.consentRadioButtonListViewModel = consentRadioButtonListViewModel;
            this.isCareCommunicationNewThread = newThreadCreated;
            careCommunicationStatus = statusText;
            this.hintForExternalOrganization = hintForExternalOrganization;
            this.careCommunicationForwardState = careCommunicationForwardState;
            this.syncResourcesToOfflineStorage = syncResourcesToOfflineStorage;
            this.medComPractitionerRolesValueSet = medComPractitionerRolesValueSet;
        }
    }
}
