/*
 * Backs the dialog that creates, edits or shows the delivery instructions of an activity. The base
 * class picks a loadDataFor* method from the navigation parameter, then calls modelToViewModel to
 * fill the widget view models. When the action runs, viewModelToModel copies the widget values
 * back and saveModel stores them through the delivery instructions service. The dialog mode and
 * the loaded model decide whether the consent checkbox, proxy name and add-link button are
 * visible. The shared links list is changed by the delete callbacks, the add/edit link dialog and
 * addOrUpdateToLinks. Validators on the action button require a follow-up date unless the
 * follow-up type is NONE, reject a last assessment date after now, and block the save when nothing
 * has changed.
 */
package com.privivio.cura.client.component.deliveryinstruction;

import ca.uhn.fhir.model.primitive.IdDt;

import com.google.common.base.Strings;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.ActivityLinkItemViewModel;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.SubactivitiesViewModel;
import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel;
import com.privivio.cura.client.component.specializeddialog.EditLinkSpecializedDialogService;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.activity.LinkDTO;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityDeliveryInstructionsService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.model.DeliveryInstructions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.CompoundButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.SingleVersionedDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ConditionallyMandatoryValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.configuration.followup.ActivityFollowupType;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class EditActivityDeliveryInstructionViewModel extends SingleVersionedDialogViewModel<DeliveryInstructions> {

	/**
	 * Set only through setEditLinkDialogService, not by injection, so it stays null until that
	 * setter is called; the add-link callback and every link item read it.
	 */
	private EditLinkSpecializedDialogService editLinkSpecializedDialogService;
	private final LabelWidgetViewModel activityNameVM = new LabelWidgetViewModel();
	private final TextValueWidgetViewModel deliveryInstructionDescriptionVM = new TextValueWidgetViewModel();
	private final TextValueWidgetViewModel deliveryInstructionGoalDescriptionVM = new TextValueWidgetViewModel();
	/**
	 * Starts GONE. Only updateProxyNameVisibility and the consent checkbox callback show or hide
	 * it.
	 */
	private final TextValueWidgetViewModel proxyNameViewModel = new TextValueWidgetViewModel(null, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
	private final DatePickerWidgetViewModel deliveryInstructionFollowupDateVM = new DatePickerWidgetViewModel();
	private final ObservableArrayList<SubactivitiesViewModel> subactivities = new ObservableArrayList<>();
	private final ObservableArrayList<ActivityLinkItemViewModel> links = new ObservableArrayList<>();
	/**
	 * The callback from showAddLink reads editLinkSpecializedDialogService when clicked, not when
	 * built, so it uses a service set later by the setter.
	 */
	private final ButtonViewModel addLinkButtonViewModel = new ButtonViewModel(showAddLink(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
	private final UserContext userContext;
	private final ActivityDeliveryInstructionsService deliveryInstructionsService;
	private final ResourceManager resourceManager;
	private final StringViewModel titleViewModel;
	private final NavigationService navigationService;
	private final CheckBoxValueWidgetViewModel citizenConsentViewModel;
	private final UpcomingFollowupViewModel upcomingFollowupViewModel;
	/**
	 * Its visibility model is built from the follow-up date picker's, so it shows and hides with
	 * the follow-up date.
	 */
	private final DatePickerWidgetViewModel lastAssessmentDateViewModel;

	@Inject
	public EditActivityDeliveryInstructionViewModel(ActivityDeliveryInstructionsService deliveryInstructionsService,
													UserContext userContext, OrganizationService organizationService, CitizenService citizenService,
													ResourceManager resourceManager, CitizenContext citizenContext,
													NavigationService navigationService) {
		super(deliveryInstructionsService);
		this.userContext = userContext;
		this.deliveryInstructionsService = deliveryInstructionsService;
		this.resourceManager = resourceManager;
		titleViewModel = new StringViewModel(resourceManager.getResource("plan_activity_edit_delivery_instruction"));
		this.navigationService = navigationService;
		// Starts unchecked and GONE. It becomes visible only when the loaded model has consent
		// configured, and each change runs proxyNameVisibilityCallBack.
		citizenConsentViewModel = new CheckBoxValueWidgetViewModel(new proxyNameVisibilityCallBack(), false, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
		upcomingFollowupViewModel = new UpcomingFollowupViewModel(resourceManager, organizationService, citizenContext, citizenService);
		lastAssessmentDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, new VisibilityAndEnablementViewModel(
				upcomingFollowupViewModel.getFollowupDatePickerViewModel().getVisibilityAndEnablementViewModel()));
		// The last assessment date may not be later than the current time. A null value passes.
		lastAssessmentDateViewModel.setViewModelValidators(new LastAssessmentDateValidator());
		setFollowupViewModelValidator(resourceManager);
		setUnsavedChangesValidator();
		// Registering the picker with the action button makes its validator run when the action is
		// triggered, along with the follow-up and unsaved-changes validators.
		actionButtonModel.addModelsToValidate(lastAssessmentDateViewModel);
		// A failed validation on the action button fires a VALIDATION_ERROR property change, and
		// this listener shows the error dialog for it.
		actionButtonModel.addPropertyChangeListener(event -> {
			if ("VALIDATION_ERROR".equals(event.getPropertyName())) {
				displayValidationErrorDialog(actionButtonModel);
			}
		});
	}

	/**
	 * Adds the follow-up view models to the action button's validation. The follow-up date is
	 * required only when a model is loaded and its follow-up type is not NONE. Before loading,
	 * model is null, so the date is optional.
	 */
	private void setFollowupViewModelValidator(ResourceManager resourceManager) {
		upcomingFollowupViewModel.addValidationViewModels(actionButtonModel);
		upcomingFollowupViewModel.getFollowupDatePickerViewModel().setViewModelValidators(new ConditionallyMandatoryValueViewModelValidator(resourceManager, "create_activity_followup_date_required") {
			@Override
			public boolean isMandatory() {
				return model != null && model.getFollowupType() != ActivityFollowupType.NONE;
			}
		});
	}

	/**
	 * The text model made here is never bound to a widget. It exists only so the action button
	 * runs a validator that ignores its value and fails when the view holds no changes against
	 * originalModel. A save with nothing changed then shows the no-changes error.
	 */
	private void setUnsavedChangesValidator() {
		TextValueWidgetViewModel model = new TextValueWidgetViewModel();
		actionButtonModel.addModelsToValidate(model);
		model.setViewModelValidators(new ValueViewModelValidator<String>() {
			@Override
			public String getErrorText() {
				return resourceManager.getResource("delivery_instruction_no_changes_error");
			}

			@Override
			public boolean isValid(String ignored) {
				return hasUnsavedChanges(originalModel);
			}
		});
	}

	@Override
	protected DeliveryInstructions loadDataForCreate(CreateNavigationParameter navigationParameter) throws ServiceException {
		// This dialog accepts only its own create parameter, because it needs the activity id. Any
		// other create parameter is an IllegalArgumentException.
		if (!(navigationParameter instanceof CreateActivityDeliveryInstructionNavigationParameter)) {
			throw new IllegalArgumentException("Unknown navigation parameter: " + navigationParameter);
		}
		CreateActivityDeliveryInstructionNavigationParameter parameterAsDeliveryInstruction = (CreateActivityDeliveryInstructionNavigationParameter) navigationParameter;
		return deliveryInstructionsService
				.makeNewDeliveryInstruction(parameterAsDeliveryInstruction.getActivityId(), userContext.getPractitionerReference(),
						userContext.getLoginRole().getRole(), userContext.getLoginOrganization());
	}

	@Override
	protected DeliveryInstructions loadDataForReadOnly(ReadOnlyNavigationParameter navigationParameter) throws ServiceException {
		return loadDataForId(navigationParameter.getId());
	}

	@Override
	protected DeliveryInstructions loadDataForEdit(EditNavigationParameter navigationParameter) throws ServiceException {
		return loadDataForId(navigationParameter.getId());
	}

	/**
	 * Shared by read-only and edit loading. If the instruction found for the id has no delivery
	 * instructions, a new one is built from the same id and the logged-in practitioner, role and
	 * organization.
	 */
	private DeliveryInstructions loadDataForId(IdDt instructionsId) throws ServiceException {
		DeliveryInstructions existingDeliveryInstruction = deliveryInstructionsService.getExistingDeliveryInstruction(instructionsId);
		if (existingDeliveryInstruction.hasDeliveryInstructions()) {
			return existingDeliveryInstruction;
		}
		// No delivery instructions exist yet, so start from a new one
		return deliveryInstructionsService.makeNewDeliveryInstruction(instructionsId, userContext.getPractitionerReference(),
				userContext.getLoginRole().getRole(), userContext.getLoginOrganization());
	}

	@Override
	protected void setMode(DialogViewModel2.DialogMode mode) {
		super.setMode(mode);
		// model is null when the mode is set before loading. In a writable mode, an empty
		// follow-up organization defaults to the login organization.
		if (mode.isWritable() && model != null && model.getFollowupOrganization().isEmpty()) {
			upcomingFollowupViewModel.setFollowupOrganization(userContext.getLoginOrganization());
		}
	}

	@Override
	protected void doFinishNavigation() {
		// Closing hands the current model back to the caller as the dialog result.
		navigationService.closeWithResult(model);
	}

	@Override
	protected void setEnablementFromMode() {
		super.setEnablementFromMode();
		// Every visibility update below reads model fields, so it is skipped until a model is
		// loaded.
		if (model != null) {
			upcomingFollowupViewModel.updateVisibility(mode,
					model.getFollowupType() == ActivityFollowupType.STRUCTURED, model.getFollowUpDate());
			updateCitizenConsentVisibility();
			updateProxyNameVisibility();
			updateAddLinkVisibility();
		}
	}

	@Override
	protected DeliveryInstructions loadDataForNeverEditable(NeverEditableNavigationParameter navigationParameter) throws ServiceException {
		// Parameters built from configuration are read from the granted procedure request. A
		// request without any delivery instructions throws. Other never-editable parameters load
		// by id, with no fallback to a new instruction as in loadDataForId.
		if (navigationParameter instanceof NeverEditableActivityDeliveryInstructionFromConfigurationNavigationParameter) {
			NeverEditableActivityDeliveryInstructionFromConfigurationNavigationParameter
					deliveryInstructionFromDelivery = (NeverEditableActivityDeliveryInstructionFromConfigurationNavigationParameter) navigationParameter;
			CuraGrantedProcedureRequest deliveryInstructions = deliveryInstructionFromDelivery.getDeliveryInstructions();
			if (deliveryInstructions.getCuraDeliveryInstructionses().isEmpty()) {
				throw new IllegalStateException("You cannot read a delivery instruction, which has never been created");
			}
			return deliveryInstructionsService.getDeliveryInstructionFromConfiguration(deliveryInstructions);
		}
		return deliveryInstructionsService.getExistingDeliveryInstruction(navigationParameter.getId());
	}

	@Override
	protected void initializeForEdit(DeliveryInstructions instructions) {
		super.initializeForEdit(instructions);
		// Gives an edited instruction without a follow-up organization the login organization, the
		// same default setMode applies.
		if(instructions.getFollowupOrganization().isEmpty()){
			upcomingFollowupViewModel.setFollowupOrganization(userContext.getLoginOrganization());
		}
	}

	@Override
	protected void modelToViewModel(DeliveryInstructions deliveryInstructions) {
		// The consent and proxy values are set before the visibility updates at the end, because
		// updateProxyNameVisibility reads the checkbox value and the proxy text.
		activityNameVM.setValue(deliveryInstructions.getActivityNameAndVariant());
		populateSubactivities(deliveryInstructions.getSubactivities());
		populateLinks(deliveryInstructions.getWebLinks());
		deliveryInstructionGoalDescriptionVM.setValue(deliveryInstructions.getGoal());
		deliveryInstructionDescriptionVM.setValue(deliveryInstructions.getDescription());
		deliveryInstructionFollowupDateVM.setValue(deliveryInstructions.getFollowUpDate());
		upcomingFollowupViewModel.initialize(deliveryInstructions.getFollowUpDate(), deliveryInstructions.getFollowupOrganization());
		upcomingFollowupViewModel.setFollowupOrganization(deliveryInstructions.getFollowupOrganization());
		lastAssessmentDateViewModel.setInitialValue(deliveryInstructions.getLastAssessmentDate());
		addLinkButtonViewModel.getVisibilityAndEnablementViewModel().setGone(!mode.isWritable());
		// The follow-up type is read from the model field rather than the parameter, so the field
		// must already hold the instruction being shown.
		upcomingFollowupViewModel.updateVisibility(mode, model.getFollowupType() == ActivityFollowupType.STRUCTURED, model.getFollowUpDate());
		citizenConsentViewModel.setValue(deliveryInstructions.getCitizenConsent());
		proxyNameViewModel.setValue(deliveryInstructions.getProxyName());
		updateCitizenConsentVisibility();
		updateProxyNameVisibility();
	}

	/**
	 * Keeps the order of the links list, which hasUnsavedChanges compares index by index.
	 */
	private ArrayList<LinkDTO> webLinkFromViewModel() {
		ArrayList<LinkDTO> webLinks = new ArrayList<>();
		for (ActivityLinkItemViewModel model : links) {
			webLinks.add(model.getWeblink());
		}
		return webLinks;
	}

	@Override
	protected DeliveryInstructions viewModelToModel(DeliveryInstructions deliveryInstructions) {
		deliveryInstructions.setGoal(deliveryInstructionGoalDescriptionVM.getValue());
		deliveryInstructions.setDescription(deliveryInstructionDescriptionVM.getValue());
		deliveryInstructions.setWebLinks(webLinkFromViewModel());
		deliveryInstructions.setFollowUpDate(upcomingFollowupViewModel.viewModelToModelFollowUpDate());
		deliveryInstructions.setFollowUpOrganization(upcomingFollowupViewModel.viewModelToModelFollowUpOrganization());
		deliveryInstructions.setLastAssessmentDate(lastAssessmentDateViewModel.getValue());
		// The checkbox is enabled only when consent is configured and the mode is writable, so in
		// other cases the consent and proxy name already in the model stay as they are.
		if (citizenConsentViewModel.isEnabled()) {
			deliveryInstructions.setCitizenConsent(citizenConsentViewModel.getValue());
			// With consent unchecked the proxy name is cleared. Consent false and proxy text
			// "Anna" store proxyName null.
			deliveryInstructions.setProxyName(deliveryInstructions.getCitizenConsent() ? proxyNameViewModel.getValue() : null);
		}
		return deliveryInstructions;
	}

	@Override
	protected void saveModel(DeliveryInstructions deliveryInstructions) throws ServiceException {
		// A new instruction left completely empty is deleted instead of saved, and nothing else is
		// stored.
		if (getMode() == DialogViewModel2.DialogMode.CREATE && isAllFieldsEmpty(deliveryInstructions)) {
			deliveryInstructionsService.deleteDeliveryInstructions(deliveryInstructions);
			return;
		}
		// The service call comes first and the follow-up organization is cleared next, so
		// saveDeliveryInstructions writes an instruction without a follow-up date and also without
		// an organization.
		deliveryInstructionsService.makeExplicitlyVersionedDeliveryInstructionAndSave(deliveryInstructions, userContext.getPractitionerReference(),
				userContext.getLoginRole().getRole(), userContext.getLoginOrganization());
		if (deliveryInstructions.getFollowUpDate() == null) {
			deliveryInstructions.setFollowUpOrganization(null);
		}
		deliveryInstructionsService.saveDeliveryInstructions(deliveryInstructions);
	}

	@Override
	protected boolean hasUnsavedChanges(DeliveryInstructions deliveryInstructions) {
		String goal = deliveryInstructions.getGoal();
		String description = deliveryInstructions.getDescription();
		List<LinkDTO> webLinksFromModel = deliveryInstructions.getWebLinks();
		boolean hasModelChanged = UnsavedChangesFinder.hasModelChanged(goal, deliveryInstructionGoalDescriptionVM) ||
				UnsavedChangesFinder.hasModelChanged(description, deliveryInstructionDescriptionVM) ||
				upcomingFollowupViewModel.hasUnsavedChanges(deliveryInstructions.getFollowupOrganization(), deliveryInstructions.getFollowUpDate()) ||
				UnsavedChangesFinder.hasModelChanged(deliveryInstructions.getLastAssessmentDate(), lastAssessmentDateViewModel) ||
				UnsavedChangesFinder.hasModelChanged(Boolean.valueOf(deliveryInstructions.getCitizenConsent()), citizenConsentViewModel) ||
				UnsavedChangesFinder.hasModelChanged(deliveryInstructions.getProxyName(), proxyNameViewModel);

		List<LinkDTO> webLinksFromViewModel = links.stream()
				.map(ActivityLinkItemViewModel::getWeblink)
				.collect(Collectors.toList());

		// A different number of links counts as a change at once, before the per-index comparison.
		if (webLinksFromModel.size() != webLinksFromViewModel.size()) {
			return true;
		}
		// Links are compared by position with LinkDTO.equals, so reordering counts as a change:
		// model [A, B] against view [B, A] gives true.
		for (int i = 0; i < webLinksFromViewModel.size(); i++) {
			hasModelChanged = hasModelChanged || !webLinksFromModel.get(i).equals(webLinksFromViewModel.get(i));
		}
		return hasModelChanged;
	}

	private boolean isAllFieldsEmpty(DeliveryInstructions deliveryInstructions) {
		// Goal and description must be exactly "", so a null goal or a description of " " makes
		// this false and the instruction is saved. Follow-up and last assessment dates are not
		// checked.
		return (deliveryInstructions.getGoal() != null && deliveryInstructions.getGoal().equals("")) &&
				(deliveryInstructions.getDescription() != null && deliveryInstructions.getDescription().equals("")) &&
				deliveryInstructions.getWebLinks().isEmpty() && Strings.isNullOrEmpty(deliveryInstructions.getProxyName()) && !deliveryInstructions.getCitizenConsent();
	}

	public LabelWidgetViewModel getActivityNameVM() {
		return activityNameVM;
	}

	public TextValueWidgetViewModel getDeliveryInstructionDescriptionVM() {
		return deliveryInstructionDescriptionVM;
	}

	public TextValueWidgetViewModel getDeliveryInstructionGoalDescriptionVM() {
		return deliveryInstructionGoalDescriptionVM;
	}

	/**
	 * Despite the name, this returns the follow-up view model's date picker, not
	 * deliveryInstructionFollowupDateVM.
	 */
	public DatePickerWidgetViewModel getDayPickerVM() {
		return upcomingFollowupViewModel.getFollowupDatePickerViewModel();
	}

	public DatePickerWidgetViewModel getLastAssessmentDateViewModel() {
		return lastAssessmentDateViewModel;
	}

	public ObservableItems<SubactivitiesViewModel> getSubactivities() {
		return subactivities.getObservableItems();
	}

	public UpcomingFollowupViewModel getUpcomingFollowupViewModel() {
		return upcomingFollowupViewModel;
	}

	public TextValueWidgetViewModel getProxyNameViewModel() {
		return proxyNameViewModel;
	}

	private void populateSubactivities(List<String> subactivitiesFromModel) {
		// Cleared first so that reloading the model replaces the subactivities instead of
		// appending to them.
		subactivities.clear();
		for (String compositeNameVariant : subactivitiesFromModel) {
			subactivities.add(new SubactivitiesViewModel(true, compositeNameVariant));
		}
	}

	private void populateLinks(List<LinkDTO> weblinks) {
		// A link whose text is null, empty or whitespace is dropped. Each kept item gets a
		// DeleteLinkCallback on the shared links list so it can remove itself.
		List<ActivityLinkItemViewModel> linkItems = weblinks.stream()
				.filter(linkDTO -> StringUtils.isNoneBlank(linkDTO.link))
				.map(dto -> new ActivityLinkItemViewModel(dto, new DeleteLinkCallback(dialogService, resourceManager, links),
						editLinkSpecializedDialogService))
				.collect(Collectors.toList());

		// The contents of the list are replaced in place, so observers of getLinks() keep the same
		// list.
		links.replaceAll(linkItems);
	}

	@Override
	protected void setViewState(Serializable viewState) {
		// All extra view state belongs to the follow-up view model, so saving and restoring it
		// goes straight there.
		upcomingFollowupViewModel.setExtraViewState(viewState);
	}

	@Override
	protected Serializable getViewState() {
		return upcomingFollowupViewModel.getExtraViewState();
	}


	public ButtonViewModelCallback deleteLinkCallback() {
		return new ButtonViewModelCallback() {
			private ActivityLinkItemViewModel itemViewModel;

			public void setItemViewModel (ActivityLinkItemViewModel itemViewModel){
				this.itemViewModel = itemViewModel;
			}
			@Override
			public void onClick() {
				// Removes whatever itemViewModel holds at click time; it stays null until
				// setItemViewModel is called.
				links.remove(itemViewModel);
			}
		};
	}

	public ButtonViewModel getAddLinkButtonViewModel() {
		return addLinkButtonViewModel;
	}

	public ButtonViewModelCallback showAddLink(){
		return new ButtonViewModelCallback() {
			@Override
			public void onClick() {
				// The null argument opens the link dialog with no link given.
				editLinkSpecializedDialogService.showDialog(new EditLinkDialogNavigationParameter(null));
			}
		};
	}

	public void addOrUpdateToLinks(LinkDTO newLink) {
		// Looks for a link equal to newLink by LinkDTO.equals. On a match, that item takes newLink
		// and the method returns. Otherwise a new item with its own delete callback is appended.
		for(ActivityLinkItemViewModel model : links){
			if(model.getWeblink().equals(newLink)){
				model.setWeblink(newLink);
				return;
			}
		}
		ActivityLinkItemViewModel newModel = new ActivityLinkItemViewModel(newLink,
				new DeleteLinkCallback(dialogService, resourceManager, links), editLinkSpecializedDialogService);
		links.add(newModel);
	}

	@Override
	public StringViewModel getTitleViewModel() {
		return titleViewModel;
	}
	@Override
	protected ClientTimestampsDTO getTimestampDTOs(DeliveryInstructions model) {
		// Only the created and modified timestamps of the model are copied.
		ClientTimestampsDTO clientTimestampsDTO = new ClientTimestampsDTO();
		clientTimestampsDTO.clientCreatedTimestamp = model.getCreatedTimestamp();
		clientTimestampsDTO.clientUpdatedTimestamp = model.getModifiedTimestamp();
		return clientTimestampsDTO;
	}

	public CheckBoxValueWidgetViewModel getCitizenConsentViewModel() {
		return citizenConsentViewModel;
	}

	private void updateCitizenConsentVisibility() {
		// When consent is not configured the checkbox is left unchanged, which after construction
		// means GONE.
		if (model.isNeedsConsentConfigured()) {
			if (mode.isWritable()) {
				citizenConsentViewModel.setVisibleAndEnabled();
			} else {
				citizenConsentViewModel.setVisibleAndDisabled();
			}
		}
	}

	private void updateProxyNameVisibility() {
		// Writable with consent checked shows an editable field. Read-only needs consent and a
		// non-empty name: consent true with proxy "" stays GONE.
		if (mode.isWritable() && citizenConsentViewModel.getValue()) {
			proxyNameViewModel.setVisibleAndEnabled();
		} else if (!mode.isWritable() && citizenConsentViewModel.getValue() && !Strings.isNullOrEmpty(proxyNameViewModel.getValue())) {
			proxyNameViewModel.setVisibleAndDisabled();
		} else {
			proxyNameViewModel.setGone(true);
		}
	}

	private void updateAddLinkVisibility() {
		addLinkButtonViewModel.setGone(!mode.isWritable());
	}

	public void setEditLinkDialogService(EditLinkSpecializedDialogService editLinkSpecializedDialogService) {
		this.editLinkSpecializedDialogService = editLinkSpecializedDialogService;
	}

	public ObservableItems<ActivityLinkItemViewModel> getLinks() {
		return links.getObservableItems();
	}

	/**
	 * Unchecking clears and hides the proxy name, so no proxy survives unchecked consent. Checking
	 * applies the mode rules of updateProxyNameVisibility.
	 */
	private class proxyNameVisibilityCallBack implements CompoundButtonViewModelCallback{

		@Override
		public void onChanged(boolean newValue) {
			if (newValue) {
				updateProxyNameVisibility();
			} else {
				proxyNameViewModel.setValue(null);
				proxyNameViewModel.setGone();
			}
		}
	}

	private class LastAssessmentDateValidator extends ValueViewModelDateValidation {
		@Override
		public String getErrorText() {
			return resourceManager.getResource("create_activity_last_assessment_in_the_future");
		}

		@Override
		public boolean isValid(Date date) {
			// A date equal to the end of the interval is accepted. The end is a new Date on each
			// call, so the limit is the current moment.
			return date == null || !date.after(getRestrictedInterval().getEnd());
		}

		@Override
		public TimeInterval getRestrictedInterval() {
			return TimeInterval.withEnd(new Date());
		}
	}
}
