/*
 * Builds the display model for one earlier message segment in a care communication thread. The
 * constructor copies the segment's fields into text widgets and hides the widgets whose data is
 * missing. It also turns the segment's file and link attachments into item view models. The
 * show-more button starts an async task that fetches the full communication for the segment, and
 * for incoming or outgoing segments it then navigates to an HTML view of it. The segment DTO, the
 * services and the offline-sync flag are set once in the constructor and read later by that task.
 */
package com.privivio.cura.client.component.correspondence.carecommunication;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.attachments.AttachmentItemViewModel;
import com.privivio.cura.client.component.attachments.AttachmentViewer;
import com.privivio.cura.client.component.correspondence.ShowIncomingCommunicationAsHTMLNavigationParameter;
import com.privivio.cura.client.component.correspondence.ShowOutgoingCommunicationAsHTMLNavigationParameter;
import com.privivio.cura.client.component.correspondence.carecommunication.linkattachment.LinkAttachmentListItemViewModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CareCommunicationService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.model.correspondence.carecommunication.MessageSegmentDTO;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunication;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationComReq;
import com.privivio.cura.services.api.valuesets.CareCommunicationMessageSegmentType;

import java.util.Collections;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class CareCommunicationPreviousMessageItemViewModel {

	/**
	 * Every text widget starts disabled, so the item only displays data; the constructor either
	 * sets a value or hides the widget.
	 */
	private final TextValueWidgetViewModel subjectValueWidgetViewModel = new TextValueWidgetViewModel(VisibilityAndEnablementViewModel.createDisabled());
	private final TextValueWidgetViewModel specificRecipientValueWidgetViewModel = new TextValueWidgetViewModel(VisibilityAndEnablementViewModel.createDisabled());
	private final TextValueWidgetViewModel specificSenderValueWidgetViewModel = new TextValueWidgetViewModel(VisibilityAndEnablementViewModel.createDisabled());
	private final TextValueWidgetViewModel categoryValueWidgetViewModel = new TextValueWidgetViewModel(VisibilityAndEnablementViewModel.createDisabled());
	private final TextValueWidgetViewModel statusValueWidgetViewModel = new TextValueWidgetViewModel(VisibilityAndEnablementViewModel.createDisabled());
	private final TextValueWidgetViewModel previousMessageTextViewModel = new TextValueWidgetViewModel(VisibilityAndEnablementViewModel.createDisabled());
	private final TextValueWidgetViewModel signatureValueWidgetViewModel = new TextValueWidgetViewModel(VisibilityAndEnablementViewModel.createDisabled());
	/**
	 * The button starts visible and enabled, and the constructor hides it for forwarded segments.
	 */
	private final ButtonViewModel showMoreButtonViewModel = new ButtonViewModel(new ShowMoreCallback(), VisibilityAndEnablementViewModel.createVisibleAndEnabled());
	private final StringViewModel showMoreButtonText = new StringViewModel();

	private final ObservableArrayList<AttachmentItemViewModel> attachmentViewModels = new ObservableArrayList<>();
	private final ObservableArrayList<LinkAttachmentListItemViewModel> linkAttachmentViewModels = new ObservableArrayList<>();
	/**
	 * Starts visible but disabled, and is hidden only when both attachment lists end up empty.
	 */
	private final VisibilityAndEnablementViewModel attachmentsListVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED);

	private final NavigationService navigationService;
	private final AsyncExecutor asyncExecutor;
	private final DialogService dialogService;
	private final ResourceManager resourceManager;
	private final CareCommunicationService careCommunicationService;
	private final AttachmentViewer attachmentViewer;
	private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;

	private final MessageSegmentDTO messageSegmentDTO;

	/**
	 * Passed to both service lookups, and also decides whether the fetched resource is written to
	 * offline storage after a successful lookup.
	 */
	private final boolean syncResourcesToOfflineStorage;

	public CareCommunicationPreviousMessageItemViewModel(NavigationService navigationService, AsyncExecutor asyncExecutor, DialogService dialogService,
			ResourceManager resourceManager, CareCommunicationService careCommunicationService, AttachmentViewer attachmentViewer,
			FHIRServiceOfflineWrapper fhirServiceOfflineWrapper, MessageSegmentDTO messageSegmentDTO, boolean syncResourcesToOfflineStorage) {

		this.navigationService = navigationService;
		this.asyncExecutor = asyncExecutor;
		this.dialogService = dialogService;
		this.resourceManager = resourceManager;
		this.careCommunicationService = careCommunicationService;
		this.attachmentViewer = attachmentViewer;
		this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;
		this.messageSegmentDTO = messageSegmentDTO;
		this.syncResourcesToOfflineStorage = syncResourcesToOfflineStorage;

		// The status enum is turned into display text through the resource manager rather than
		// shown raw.
		statusValueWidgetViewModel.setValue(GenericCommunicationStatus.getCommunicationStatusString(resourceManager, messageSegmentDTO.getStatusEnum()));
		subjectValueWidgetViewModel.setValue(messageSegmentDTO.getMessageSubject());

		// A null, empty or whitespace-only recipient hides the widget instead of showing a blank
		// value; the sender check below follows the same rule.
		if (StringUtils.isNotBlank(messageSegmentDTO.getSpecificRecipient())) {
			specificRecipientValueWidgetViewModel.setValue(messageSegmentDTO.getSpecificRecipient());
		} else {
			// Hide recipient
			specificRecipientValueWidgetViewModel.setGone();
		}

		if (StringUtils.isNotBlank(messageSegmentDTO.getSpecificSender())) {
			specificSenderValueWidgetViewModel.setValue(messageSegmentDTO.getSpecificSender());
		} else {
			// Hide sender
			specificSenderValueWidgetViewModel.setGone();
		}

		// A null category hides the widget; otherwise the category's string value is shown.
		if (messageSegmentDTO.getCategory() != null) {
			categoryValueWidgetViewModel.setValue(messageSegmentDTO.getCategory().getValue());
		} else {
			categoryValueWidgetViewModel.setGone();
		}

		// Runs through replaceNewLines, so escaped line breaks display as real ones and null
		// content shows as an empty string.
		previousMessageTextViewModel.setValue(replaceNewLines(messageSegmentDTO.getMessageContent()));

		signatureValueWidgetViewModel.setValue(getSignatureText(messageSegmentDTO));

		// A forwarded segment gets no show-more button, because the click handler's switch only
		// handles INCOMING and OUTGOING.
		if (messageSegmentDTO.getType().equals(CareCommunicationMessageSegmentType.FORWARDED)) {
			showMoreButtonViewModel.setGone();
		} else {
			showMoreButtonText.setValue(resourceManager.getResource("care_communication_previous_message_show_more"));
		}

		// Sets the label whatever the type is, so a forwarded segment's hidden button still
		// carries the text.
		showMoreButtonText.setValue(resourceManager.getResource("care_communication_previous_message_show_more"));

		// A null attachment list is skipped. Otherwise each DTO becomes one item view model, in
		// the same order as the list.
		if (messageSegmentDTO.getAttachments() != null) {
			
			attachmentViewModels.addAll(messageSegmentDTO.getAttachments().stream().map(dto ->
					new AttachmentItemViewModel(dto, attachmentViewer, resourceManager, false)
			).collect(Collectors.toList()));
		}

		if (messageSegmentDTO.getLinkAttachments() != null) {
			linkAttachmentViewModels.addAll(messageSegmentDTO.getLinkAttachments().stream().map(dto ->
					new LinkAttachmentListItemViewModel(dto, resourceManager, navigationService, dialogService, false)
			).collect(Collectors.toList()));
		}
		
		// Runs after both lists are filled. If neither has an item, the whole attachments section
		// is hidden; otherwise it stays visible but disabled.
		if (attachmentViewModels.isEmpty() && linkAttachmentViewModels.isEmpty()) {
			attachmentsListVisibilityViewModel.setGone();
		}
	}

	public TextValueWidgetViewModel getPreviousMessageTextViewModel() {
		return previousMessageTextViewModel;
	}

	public ButtonViewModel getShowMoreButtonViewModel() {
		return showMoreButtonViewModel;
	}

	public StringViewModel getShowMoreButtonText() {
		return showMoreButtonText;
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

	public TextValueWidgetViewModel getCategoryValueWidgetViewModel() {
		return categoryValueWidgetViewModel;
	}

	public TextValueWidgetViewModel getStatusValueWidgetViewModel() {
		return statusValueWidgetViewModel;
	}

	public TextValueWidgetViewModel getSignatureValueWidgetViewModel() {
		return signatureValueWidgetViewModel;
	}

	public MessageSegmentDTO getMessageSegmentDTO() {
		return messageSegmentDTO;
	}

	public ObservableArrayList<AttachmentItemViewModel> getAttachmentViewModels() {
		return attachmentViewModels;
	}

	public ObservableArrayList<LinkAttachmentListItemViewModel> getLinkAttachmentViewModels() {
		return linkAttachmentViewModels;
	}

	public VisibilityAndEnablementViewModel getAttachmentsListVisibilityViewModel() {
		return attachmentsListVisibilityViewModel;
	}
	
	/**
	 * Method that returns a prepared string of all the information for the signature below the previous message widget.
	 */
	private String getSignatureText(MessageSegmentDTO dto) {
		// Builds the signature as lines of the form "label value" joined by "\n". Sent date,
		// author name and author role are always present. Organization and phone are each added
		// only when non-blank, with the newline placed before them so the text never ends in a
		// line break. For example, an organization with a blank phone gives four lines.
		StringBuilder text = new StringBuilder();

		// The sent date is formatted with DateUtil's date-and-time pattern before it is appended.
		text.append(resourceManager.getResource("care_communication_previous_message_sent_date")).append(" ").append(DateUtil.getDisplayDateString(dto.getSentDate(), DateUtil.DATE_AND_TIME))
				.append("\n");
		text.append(resourceManager.getResource("care_communication_previous_message_author_name")).append(" ").append(dto.getAuthorName()).append("\n");
		text.append(resourceManager.getResource("care_communication_previous_message_author_job_title")).append(" ").append(dto.getAuthorRole());

		if (StringUtils.isNotBlank(dto.getAuthorOrgName())) {
			text.append("\n");
			text.append(resourceManager.getResource("care_communication_previous_message_organization")).append(" ").append(dto.getAuthorOrgName());
		}

		if (StringUtils.isNotBlank(dto.getAuthorPhoneNumber())) {
			text.append("\n");
			text.append(resourceManager.getResource("care_communication_previous_message_author_phone_number")).append(" ").append(dto.getAuthorPhoneNumber());
		}

		return text.toString();
	}

	private String replaceNewLines(String input) {
		if (input != null) {
			// Turns both the two-character sequence backslash-n and the XML character reference
			// &#xA; into real line breaks, so "a\\nb&#xA;c" shows as three lines. A null input
			// becomes "", so the widget never receives null.
			return input.replace("\\n", "\n").replace("&#xA;", "\n");
		}
		return "";
	}

	/**
	 * ShowMore button click callback action.
	 */
	private class ShowMoreCallback implements ButtonViewModelCallback {

		@Override
		public void onClick() {

			// The task holds the dialog service's busy lock while it runs. runBackground resolves
			// the segment to the id of the full resource, onSuccess navigates with that id, and
			// onFailure handles the not-found case.
			CuraProgressAsyncTask2<IdDt> task = new CuraProgressAsyncTask2<IdDt>(dialogService.busyLock()) {

				@Override
				public IdDt runBackground() throws ServiceException {
					
					MedcomCareCommunication medcomCareCommunication;

					// Incoming segments are looked up as received communications and outgoing ones
					// as sent requests. Any other type, including FORWARDED, throws
					// IllegalStateException.
					switch (messageSegmentDTO.getType()) {
					case INCOMING:
						medcomCareCommunication = careCommunicationService.getReceivedCareCommunicationByMessageSegment(messageSegmentDTO.getId().getIdDt(), syncResourcesToOfflineStorage);

						// A null lookup result is turned into the private not-found exception, so
						// onFailure can recognise it and show an information dialog.
						if (medcomCareCommunication == null) {
							throw new CareCommunicationHistoryItemNotFoundException("Care communication not found with message segment id: " + messageSegmentDTO.getId().getIdDt());
						}
						
						// Runs only when the flag is set and only after the null check, so only a
						// resource that was found is passed on, wrapped as a one-element list.
						if (syncResourcesToOfflineStorage) {
							fhirServiceOfflineWrapper.syncResourcesToOfflineStorageIfNotExists(Collections.singletonList(medcomCareCommunication));
						}

						// The resource id becomes the task result that onSuccess hands to the
						// navigation parameter.
						return medcomCareCommunication.getId();

					case OUTGOING:

						// The outgoing case follows the same steps as the incoming one, but calls
						// the sent-request lookup and uses its own not-found message.
						MedcomCareCommunicationComReq medcomCareCommunicationComReq = careCommunicationService.getSentCareCommunicationByMessageSegment(messageSegmentDTO.getId().getIdDt(), syncResourcesToOfflineStorage);

						if (medcomCareCommunicationComReq == null) {
							throw new CareCommunicationHistoryItemNotFoundException("Care communication request not found with message segment id: " + messageSegmentDTO.getId().getIdDt());
						}

						if (syncResourcesToOfflineStorage) {
							fhirServiceOfflineWrapper.syncResourcesToOfflineStorageIfNotExists(Collections.singletonList(medcomCareCommunicationComReq));
						}

						return medcomCareCommunicationComReq.getId();

					default:
						throw new IllegalStateException("Unhandled message segment type: " + messageSegmentDTO.getType());
					}
				}

				@Override
				public void onSuccess(IdDt result) {

					// Switches on the same type as runBackground to pick the destination. Incoming
					// opens the incoming HTML view with a false flag; outgoing opens the outgoing
					// HTML view tagged as CARE_COMMUNICATION.
					switch (messageSegmentDTO.getType()) {
					case INCOMING:
						navigationService.navigateTo(NavigationNameValue.INCOMING_COMMUNICATION_AS_HTML,
								new ShowIncomingCommunicationAsHTMLNavigationParameter(result, false));
						break;
					case OUTGOING:
						navigationService.navigateTo(NavigationNameValue.OUTGOING_COMMUNICATION_AS_HTML,
								new ShowOutgoingCommunicationAsHTMLNavigationParameter(result, GenericCommunicationType.CARE_COMMUNICATION));
						break;
					default:
						throw new IllegalStateException("Unhandled message segment type: " + messageSegmentDTO.getType());
					}
				}

				@Override
				public boolean onFailure(ServiceException exception) {

					// Returns true only after showing the not-found dialog. For any other
					// ServiceException it returns false, so this handler does not deal with the
					// error.
					if (exception instanceof CareCommunicationHistoryItemNotFoundException) {
						dialogService.showInformation(resourceManager.getResource("care_communication_previous_message_show_more_message"),
								resourceManager.getResource("care_communication_previous_message_show_more_title"),
								resourceManager.getResource("ok"));
						return true;
					}

					return false;
				}
			};

			// The task is handed to the executor and onClick returns at once; the fetch and the
			// navigation happen through the task's callbacks.
			asyncExecutor.executeAsyncTask(task);

		}
	}

	/**
	 * A private subtype lets runBackground report "not found" as a ServiceException, and lets
	 * onFailure tell it apart from other service errors by its type.
	 */
	private static class CareCommunicationHistoryItemNotFoundException extends ServiceException {

		public CareCommunicationHistoryItemNotFoundException(String message) {
			super(message);
		}
	}
}
