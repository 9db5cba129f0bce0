/*
 * Drives the dialog that creates, shows or edits a guardian of the current citizen, on top of the
 * DialogViewModel2 lifecycle hooks overridden here. Each load method fetches the relationship
 * value set into relationshipTypeValueSet and returns a GuardianEditInfoDTO, either fresh from
 * mapEmptyDTO or looked up by id through GuardianService. modelToViewModel copies DTO fields into
 * the widget view models and reads that value set, so the value set must be loaded or restored
 * first. viewModelToModel copies the widget values back into the same DTO for saveModel, and
 * hasUnsavedChanges compares them using the same field mapping. Validators are wired once in the
 * constructor, and updateVisibility hides empty fields only in read-only mode.
 */
package com.privivio.cura.client.component.guardian.edit;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.citizencontext.CitizenIdentifierFormatModel;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.common.AddressDTO;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.guardian.GuardianEditInfoDTO;
import com.privivio.cura.client.core.domain.masterdata.PersonAddressDTO;
import com.privivio.cura.client.core.domain.relatedpersons.GuardianTypeResources;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.GuardianValidationServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.contacts.ContactPointHelper;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.CprUtil;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ValueSetComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndDateNotBeforeStartDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.PhoneNumberValueViewModeValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.StartDateNotAfterEndDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelCprNumberValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryDate;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.RelatedPersonRelationship;
import com.privivio.cura.services.api.valuesets.GuardianTypeValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * The type argument GuardianEditInfoDTO is the model passed to every overridden hook below.
 */
public class GuardianEditViewModel extends DialogViewModel2<GuardianEditInfoDTO> {
	/**
	 * Each text widget gets its own VisibilityAndEnablementViewModel wrapped around the shared
	 * common enablement view model, so updateVisibility can hide one field with setGone without
	 * touching the others.
	 */
	private final TextValueWidgetViewModel givenNameValueWidgetViewModel = new TextValueWidgetViewModel(
			new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	private final TextValueWidgetViewModel familyNameValueWidgetViewModel = new TextValueWidgetViewModel(
			new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	private final TextValueWidgetViewModel addressTextValueWidgetViewModel = new TextValueWidgetViewModel(
			new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	private final TextValueWidgetViewModel zipCodeTextValueWidgetViewModel = new TextValueWidgetViewModel(
			new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	private final TextValueWidgetViewModel cityTextValueWidgetViewModel = new TextValueWidgetViewModel(
			new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	private final TextValueWidgetViewModel coAddressTextValueWidgetViewModel = new TextValueWidgetViewModel(
			new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	private final TextValueWidgetViewModel commentTextValueWidgetViewModel = new TextValueWidgetViewModel(
			new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	private final TextValueWidgetViewModel cprNumberTextValueWidgetViewModel = new TextValueWidgetViewModel(
			new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	private final TextValueWidgetViewModel guardianAreasTextValueWidgetViewModel = new TextValueWidgetViewModel(
			new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	private final TextValueWidgetViewModel homePhoneTextValueWidgetViewModel = new TextValueWidgetViewModel(
			new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	private final TextValueWidgetViewModel mobilePhoneTextValueWidgetViewModel = new TextValueWidgetViewModel(
			new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	private final TextValueWidgetViewModel workPhoneTextValueWidgetViewModel = new TextValueWidgetViewModel(
			new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));

	/**
	 * Both date pickers use the DateUtil.DATE_ONLY format.
	 */
	private final DatePickerWidgetViewModel startDatePickerWidgetViewModel = new DatePickerWidgetViewModel(
			DateUtil.DATE_ONLY, new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	private final DatePickerWidgetViewModel endDatePickerWidgetViewModel = new DatePickerWidgetViewModel(
			DateUtil.DATE_ONLY, new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	/**
	 * The relationship combobox has no values when it is built; modelToViewModel supplies them
	 * from relationshipTypeValueSet.
	 */
	private final ValueSetComboboxViewModel<RelatedPersonRelationship> relationshipComboboxViewModel = new ValueSetComboboxViewModel<>(
			new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	/**
	 * Starts with every GuardianTypeValueSet value. setupValueSets later replaces that list with
	 * one that lacks PARENTAL_RIGHTS_HOLDER, but the never-editable load path keeps the full list.
	 */
	private final GuardianEditViewModel.GuardianshipComboboxViewModel guardianshipComboboxViewModel = new GuardianEditViewModel.GuardianshipComboboxViewModel(
			Arrays.asList(GuardianTypeValueSet.values()));

	private final CitizenContext citizenContext;
	private final CitizenIdentifierFormatModel citizenIdentifierFormatModel;
	private final DialogService dialogService;
	private final GuardianService guardianService;
	private final ResourceManager resourceManager;
	private final ValueSetService valueSetService;

	/**
	 * Set by each load method and by setExtraViewState, and wrapped into ExtraState by
	 * getExtraViewState, so it can be restored from saved view state without calling the value set
	 * service again.
	 */
	private ValueSet<RelatedPersonRelationship> relationshipTypeValueSet;

	@Inject
	public GuardianEditViewModel(CitizenContext citizenContext, CitizenIdentifierFormatModel citizenIdentifierFormatModel,
								 DialogService dialogService, GuardianService guardianService,
								 ResourceManager resourceManager, ValueSetService valueSetService,
								 UserAuthorizer authorizer) {
		this.citizenContext = citizenContext;
		this.citizenIdentifierFormatModel = citizenIdentifierFormatModel;
		this.dialogService = dialogService;
		this.guardianService = guardianService;
		this.resourceManager = resourceManager;
		this.valueSetService = valueSetService;

		// The save/edit menu is gone for users without the GuardianAdministrator permission. The
		// check runs only once, when the view model is constructed.
		saveEditMenuVisibility.setGone(!authorizer.hasPermission(CuraPermissions.GuardianAdministrator));
		// Must come after the field assignments above, because the validators are built from
		// resourceManager and citizenIdentifierFormatModel.
		setupValidators();
	}

	/**
	 * Attaches validators to individual widgets and then registers those widgets with the action
	 * button's validation.
	 */
	private void setupValidators() {
		givenNameValueWidgetViewModel.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager,
				"guardian_given_name_error"));
		familyNameValueWidgetViewModel.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager,
				"guardian_family_name_error"));
		cprNumberTextValueWidgetViewModel.setViewModelValidators(
				new ValueViewModelCprNumberValidation(resourceManager, citizenIdentifierFormatModel,
						"guardian_cpr_error"));
		// The start and end pickers each receive the other picker's date view model, so the
		// start/end ordering rule can be checked from either field.
		startDatePickerWidgetViewModel.setViewModelValidators(
				new ValueViewModelMandatoryDate(resourceManager, "guardian_start_date_error"),
				new StartDateNotAfterEndDateValidation(resourceManager,
						endDatePickerWidgetViewModel.getDateViewModel()));
		endDatePickerWidgetViewModel.setViewModelValidators(new EndDateNotBeforeStartDateValidation(resourceManager,
				startDatePickerWidgetViewModel.getDateViewModel()));
		homePhoneTextValueWidgetViewModel.setViewModelValidators(new PhoneNumberValueViewModeValidation(resourceManager));
		mobilePhoneTextValueWidgetViewModel.setViewModelValidators(new PhoneNumberValueViewModeValidation(resourceManager));
		workPhoneTextValueWidgetViewModel.setViewModelValidators(new PhoneNumberValueViewModeValidation(resourceManager));

		// Exactly eight widgets are registered here: the two name fields, CPR, both dates and the
		// three phones. Address, comment, relationship, guardianship and guardian-area fields have
		// no validators.
		getActionButtonModel().addModelsToValidate(
				givenNameValueWidgetViewModel, familyNameValueWidgetViewModel,
				cprNumberTextValueWidgetViewModel,
				startDatePickerWidgetViewModel,
				endDatePickerWidgetViewModel,
				homePhoneTextValueWidgetViewModel,
				mobilePhoneTextValueWidgetViewModel,
				workPhoneTextValueWidgetViewModel
		);
	}

	/**
	 * In read-only mode a field is hidden when it is empty. In any other mode, every field stays
	 * visible except CPR. For example, an empty comment is gone in read-only mode but still shown
	 * in edit mode.
	 */
	@Override
	protected void updateVisibility(GuardianEditInfoDTO dto) {
		givenNameValueWidgetViewModel.setGone(isReadOnly() && givenNameValueWidgetViewModel.isEmpty());
		familyNameValueWidgetViewModel.setGone(isReadOnly() && familyNameValueWidgetViewModel.isEmpty());
		addressTextValueWidgetViewModel.setGone(isReadOnly() && addressTextValueWidgetViewModel.isEmpty());
		zipCodeTextValueWidgetViewModel.setGone(isReadOnly() && zipCodeTextValueWidgetViewModel.isEmpty());
		cityTextValueWidgetViewModel.setGone(isReadOnly() && cityTextValueWidgetViewModel.isEmpty());
		coAddressTextValueWidgetViewModel.setGone(isReadOnly() && coAddressTextValueWidgetViewModel.isEmpty());
		commentTextValueWidgetViewModel.setGone(isReadOnly() && commentTextValueWidgetViewModel.isEmpty());
		// CPR is also hidden for PARENTAL_RIGHTS_HOLDER in every mode. The check reads
		// dto.guardianship, the loaded model, not the current combobox selection.
		cprNumberTextValueWidgetViewModel.setGone(
				(isReadOnly() && cprNumberTextValueWidgetViewModel.isEmpty()) || dto.guardianship == GuardianTypeValueSet.PARENTAL_RIGHTS_HOLDER);
		guardianAreasTextValueWidgetViewModel.setGone(isReadOnly() && guardianAreasTextValueWidgetViewModel.isEmpty());
		homePhoneTextValueWidgetViewModel.setGone(isReadOnly() && homePhoneTextValueWidgetViewModel.isEmpty());
		mobilePhoneTextValueWidgetViewModel.setGone(isReadOnly() && mobilePhoneTextValueWidgetViewModel.isEmpty());
		workPhoneTextValueWidgetViewModel.setGone(isReadOnly() && workPhoneTextValueWidgetViewModel.isEmpty());
		startDatePickerWidgetViewModel.setGone(isReadOnly() && startDatePickerWidgetViewModel.isEmpty());
		endDatePickerWidgetViewModel.setGone(isReadOnly() && endDatePickerWidgetViewModel.isEmpty());
		relationshipComboboxViewModel.setGone(isReadOnly() && relationshipComboboxViewModel.isEmpty());

		// The ternary yields the condition itself, so the rule is the same as for the other
		// fields.
		guardianshipComboboxViewModel.setGone((isReadOnly() && guardianshipComboboxViewModel.isEmpty()) ? true : false);
	}

	/**
	 * Visibility depends on isReadOnly(), so it is worked out again after the base class applies
	 * the mode.
	 */
	@Override
	protected void setEnablementFromMode() {
		super.setEnablementFromMode();
		// Skipped while no model is loaded, because updateVisibility dereferences
		// dto.guardianship.
		if (model != null) {
			updateVisibility(model);
		}
	}

	/**
	 * The create path uses an empty DTO whose nested address and lists are already allocated,
	 * which modelToViewModel relies on.
	 */
	@Override
	protected GuardianEditInfoDTO loadDataForCreate(CreateNavigationParameter parameters) throws ServiceException {
		setupValueSets();
		return mapEmptyDTO();
	}

	@Override
	protected GuardianEditInfoDTO loadDataForReadOnly(ReadOnlyNavigationParameter parameters) throws ServiceException {
		setupValueSets();
		// The id from the navigation parameter is converted with FHIRId.valueOf before the lookup.
		// The edit path below does the same.
		return guardianService.findGuardianById(FHIRId.valueOf(parameters.getId()));
	}

	@Override
	protected GuardianEditInfoDTO loadDataForEdit(EditNavigationParameter parameters) throws ServiceException {
		setupValueSets();
		return guardianService.findGuardianById(FHIRId.valueOf(parameters.getId()));
	}

	/**
	 * Loads the relationship value set directly instead of calling setupValueSets. As a result,
	 * the guardianship combobox keeps the full initial list, which still contains
	 * PARENTAL_RIGHTS_HOLDER.
	 */
	@Override
	protected GuardianEditInfoDTO loadDataForNeverEditable(NeverEditableNavigationParameter parameters) throws ServiceException {
		relationshipTypeValueSet = valueSetService.getValueSetByDefinition(RelatedPersonRelationship.class);
		return guardianService.findGuardianById(FHIRId.valueOf(parameters.getId()));
	}

	@Override
	protected void initializeForNeverEditable(GuardianEditInfoDTO model) {
		super.initializeForNeverEditable(model);
	}

	@Override
	protected ClientTimestampsDTO getTimestampDTOs(GuardianEditInfoDTO model) {
		return model.clientTimestamps;
	}

	/**
	 * Expects model.address.address and its lines to be non-null. Only the first address line is
	 * shown, and an empty lines list shows as null.
	 */
	@Override
	protected void modelToViewModel(GuardianEditInfoDTO model) {
		relationshipComboboxViewModel.setValuesetValues(relationshipTypeValueSet);
		relationshipComboboxViewModel
				.setSelectedValue(model.relationship != null ? model.relationship.getCoding() : null);
		givenNameValueWidgetViewModel.setValue(model.givenName);
		familyNameValueWidgetViewModel.setValue(model.familyName);
		addressTextValueWidgetViewModel
				.setValue(!model.address.address.lines.isEmpty() ? model.address.address.lines.get(0) : null);
		coAddressTextValueWidgetViewModel.setValue(model.address.address.coName);
		zipCodeTextValueWidgetViewModel.setValue(model.address.address.postalCode);
		cityTextValueWidgetViewModel.setValue(model.address.address.city);
		commentTextValueWidgetViewModel.setValue(model.note);
		cprNumberTextValueWidgetViewModel.setValue(model.cprNumber);
		startDatePickerWidgetViewModel.setValue(model.guardianStartDate);
		endDatePickerWidgetViewModel.setValue(model.guardianEndDate);
		// A null guardianship is shown as STANDARD_GUARDIANSHIP. hasUnsavedChanges applies the
		// same default, so a dialog the user has not touched is not reported as changed.
		guardianshipComboboxViewModel.setSelectedValue(
				model.guardianship != null ? model.guardianship : GuardianTypeValueSet.STANDARD_GUARDIANSHIP);
		guardianAreasTextValueWidgetViewModel.setValue(model.subjectOfGuardianship);
		// ContactPointHelper picks the home, mobile and work phone values out of the DTO's contact
		// point list, one widget each.
		homePhoneTextValueWidgetViewModel.setValue(ContactPointHelper.getHomePhoneValue(model.contactPoints));
		mobilePhoneTextValueWidgetViewModel.setValue(ContactPointHelper.getMobilePhoneValue(model.contactPoints));
		workPhoneTextValueWidgetViewModel.setValue(ContactPointHelper.getWorkPhoneValue(model.contactPoints));
	}

	/**
	 * Writes into the DTO it is given and returns that same instance, not a copy.
	 */
	@Override
	protected GuardianEditInfoDTO viewModelToModel(GuardianEditInfoDTO model) {
		model.givenName = givenNameValueWidgetViewModel.getValue();
		model.familyName = familyNameValueWidgetViewModel.getValue();
		model.relationship = relationshipComboboxViewModel.getSelectedValue() != null
				? CodeDTO.mapDTO(relationshipComboboxViewModel.getSelectedValue()) : null;
		// Replaces the whole list with one element, even when the widget value is null. Loaded
		// lines ["A", "B"] with the widget showing "A" become ["A"], so extra lines are not kept.
		// The singleton list cannot be modified later.
		model.address.address.lines = Collections.singletonList(addressTextValueWidgetViewModel.getValue());
		model.address.address.coName = coAddressTextValueWidgetViewModel.getValue();
		model.address.address.postalCode = zipCodeTextValueWidgetViewModel.getValue();
		model.address.address.city = cityTextValueWidgetViewModel.getValue();
		model.note = commentTextValueWidgetViewModel.getValue();
		model.cprNumber = cprNumberTextValueWidgetViewModel.getValue();
		model.guardianStartDate = startDatePickerWidgetViewModel.getValue();
		model.guardianEndDate = endDatePickerWidgetViewModel.getValue();
		model.guardianship = guardianshipComboboxViewModel.getSelectedValue();
		model.subjectOfGuardianship = guardianAreasTextValueWidgetViewModel.getValue();
		// The contact point list is rebuilt from the three phone strings alone and replaces
		// whatever list the DTO held before.
		model.contactPoints = ContactPointHelper.mapStringsToContactPointList(homePhoneTextValueWidgetViewModel.getValue(),
				mobilePhoneTextValueWidgetViewModel.getValue(), workPhoneTextValueWidgetViewModel.getValue());
		return model;
	}

	@Override
	protected void saveModel(GuardianEditInfoDTO model) throws ServiceException {
		guardianService.save(model);
	}

	/**
	 * A GuardianValidationServiceException shows an error dialog built from resource texts,
	 * passing the description first and the title second. Returning true marks the failure as
	 * handled here.
	 */
	@Override
	protected boolean handleOnFailure(ServiceException e, CuraProgressAsyncTask2<?> task) {
		if (e instanceof GuardianValidationServiceException) {
			dialogService.showError(resourceManager.getResource("guardian_type_range_validation_error_description"),
					resourceManager.getResource("guardian_type_range_validation_error_title"));
			return true;
		}

		// Any other ServiceException returns false, so it is not treated as handled here.
		return false;
	}

	/**
	 * Each field is read from the model the same way modelToViewModel reads it (first address
	 * line, relationship coding, default guardianship, phone extraction), so the model and widget
	 * values are compared like for like. The chain stops at the first field found changed.
	 */
	@Override
	protected boolean hasUnsavedChanges(GuardianEditInfoDTO currentModel) {
		return UnsavedChangesFinder.hasModelChanged(currentModel.givenName, givenNameValueWidgetViewModel)
				|| UnsavedChangesFinder.hasModelChanged(currentModel.familyName, familyNameValueWidgetViewModel)
				|| UnsavedChangesFinder.hasModelChanged(currentModel.relationship != null ? currentModel.relationship.getCoding() : null, relationshipComboboxViewModel)
				|| UnsavedChangesFinder.hasModelChanged(!currentModel.address.address.lines.isEmpty() ? currentModel.address.address.lines.get(0) : null, addressTextValueWidgetViewModel)
				|| UnsavedChangesFinder.hasModelChanged(currentModel.address.address.city, cityTextValueWidgetViewModel)
				|| UnsavedChangesFinder.hasModelChanged(currentModel.address.address.postalCode, zipCodeTextValueWidgetViewModel)
				|| UnsavedChangesFinder.hasModelChanged(currentModel.address.address.coName, coAddressTextValueWidgetViewModel)
				|| UnsavedChangesFinder.hasModelChanged(currentModel.note, commentTextValueWidgetViewModel)
				|| UnsavedChangesFinder.hasModelChanged(CprUtil.format(currentModel.cprNumber), cprNumberTextValueWidgetViewModel)
				|| UnsavedChangesFinder.hasModelChanged(currentModel.guardianStartDate, startDatePickerWidgetViewModel)
				|| UnsavedChangesFinder.hasModelChanged(currentModel.guardianEndDate, endDatePickerWidgetViewModel)
				|| UnsavedChangesFinder.hasModelChanged(
					currentModel.guardianship != null ? currentModel.guardianship : GuardianTypeValueSet.STANDARD_GUARDIANSHIP,
					guardianshipComboboxViewModel)
				|| UnsavedChangesFinder.hasModelChanged(currentModel.subjectOfGuardianship, guardianAreasTextValueWidgetViewModel)
				|| UnsavedChangesFinder.hasModelChanged(ContactPointHelper.getHomePhoneValue(currentModel.contactPoints),
				homePhoneTextValueWidgetViewModel)
				|| UnsavedChangesFinder.hasModelChanged(ContactPointHelper.getMobilePhoneValue(currentModel.contactPoints),
				mobilePhoneTextValueWidgetViewModel)
				|| UnsavedChangesFinder.hasModelChanged(ContactPointHelper.getWorkPhoneValue(currentModel.contactPoints),
				workPhoneTextValueWidgetViewModel);
	}

	/**
	 * Takes the citizenId from the current citizen context. It allocates the nested address and
	 * empty lists so that the mapping methods can dereference address.address.lines, attachments
	 * and contactPoints without null checks.
	 */
	protected GuardianEditInfoDTO mapEmptyDTO() {
		GuardianEditInfoDTO dto = new GuardianEditInfoDTO();
		dto.citizenId = citizenContext.getCurrentCitizenId();
		dto.address = new PersonAddressDTO();
		dto.address.address = new AddressDTO();
		dto.address.address.lines = new ArrayList<>();
		dto.attachments = new ArrayList<>();
		dto.contactPoints = new ArrayList<>();

		return dto;
	}

	/**
	 * These accessors return the same widget instances that the mapping, validation and visibility
	 * methods above operate on.
	 */
	public TextValueWidgetViewModel getGuardianAreasTextValueWidgetViewModel() {
		return guardianAreasTextValueWidgetViewModel;
	}

	public GuardianEditViewModel.GuardianshipComboboxViewModel getGuardianshipComboboxViewModel() {
		return guardianshipComboboxViewModel;
	}

	public DatePickerWidgetViewModel getStartDatePickerWidgetViewModel() {
		return startDatePickerWidgetViewModel;
	}

	public DatePickerWidgetViewModel getEndDatePickerWidgetViewModel() {
		return endDatePickerWidgetViewModel;
	}

	public TextValueWidgetViewModel getGivenNameValueWidgetViewModel() {
		return givenNameValueWidgetViewModel;
	}

	public TextValueWidgetViewModel getFamilyNameValueWidgetViewModel() {
		return familyNameValueWidgetViewModel;
	}

	/**
	 * Exposed with a wildcard type, so callers do not see the RelatedPersonRelationship element
	 * type.
	 */
	public ValueSetComboboxViewModel<?> getRelationshipComboboxViewModel() {
		return relationshipComboboxViewModel;
	}

	public TextValueWidgetViewModel getAddressTextValueWidgetViewModel() {
		return addressTextValueWidgetViewModel;
	}

	public TextValueWidgetViewModel getZipCodeTextValueWidgetViewModel() {
		return zipCodeTextValueWidgetViewModel;
	}

	public TextValueWidgetViewModel getCityTextValueWidgetViewModel() {
		return cityTextValueWidgetViewModel;
	}

	public TextValueWidgetViewModel getCoAddressTextValueWidgetViewModel() {
		return coAddressTextValueWidgetViewModel;
	}

	public TextValueWidgetViewModel getCommentTextValueWidgetViewModel() {
		return commentTextValueWidgetViewModel;
	}

	public TextValueWidgetViewModel getCprNumberTextValueWidgetViewModel() {
		return cprNumberTextValueWidgetViewModel;
	}

	public TextValueWidgetViewModel getHomePhoneTextValueWidgetViewModel() {
		return homePhoneTextValueWidgetViewModel;
	}

	public TextValueWidgetViewModel getMobilePhoneTextValueWidgetViewModel() {
		return mobilePhoneTextValueWidgetViewModel;
	}

	public TextValueWidgetViewModel getWorkPhoneTextValueWidgetViewModel() {
		return workPhoneTextValueWidgetViewModel;
	}

	/**
	 * Packs the loaded relationship value set into saved view state.
	 */
	@Override
	protected Serializable getExtraViewState() {
		return new GuardianEditViewModel.ExtraState(relationshipTypeValueSet);
	}

	@Override
	protected void setExtraViewState(Serializable extraState) {
		// The cast expects the ExtraState produced by getExtraViewState; any other Serializable
		// throws ClassCastException.
		relationshipTypeValueSet = ((GuardianEditViewModel.ExtraState) extraState).relationshipTypeValueSet;
	}

	/**
	 * Used by the create, read-only and edit load paths. It loads the relationship value set and
	 * narrows the guardianship choices to every GuardianTypeValueSet value except
	 * PARENTAL_RIGHTS_HOLDER.
	 */
	private void setupValueSets() throws ServiceException {
		relationshipTypeValueSet = valueSetService.getValueSetByDefinition(RelatedPersonRelationship.class);
		guardianshipComboboxViewModel.setComboboxValues(
				Arrays.asList(GuardianTypeValueSet.values())
						.stream()
						.filter(x -> !x.equals(GuardianTypeValueSet.PARENTAL_RIGHTS_HOLDER))
						.collect(Collectors.toList()));
	}

	/**
	 * Declared as a non-static inner class so it can read the outer resourceManager when
	 * translating values.
	 */
	public final class GuardianshipComboboxViewModel extends ComboboxViewModel<GuardianTypeValueSet> {
		public GuardianshipComboboxViewModel(List<GuardianTypeValueSet> values) {
			// Receives a fresh VisibilityAndEnablementViewModel rather than one wrapped around the
			// common enablement view model that the other widgets use.
			super(values, new VisibilityAndEnablementViewModel());
		}

		@Override
		public String translateComboboxValueToDisplayText(GuardianTypeValueSet value) {
			// A null value displays as an empty string; any other value is looked up through
			// GuardianTypeResources.
			if (value != null) {
				return GuardianTypeResources.getResource(value, resourceManager);
			}
			return "";
		}
	}

	/**
	 * Holds only the relationship value set. Because it is kept as a field, the ValueSet must
	 * itself be serializable for this state to serialize.
	 */
	private static final class ExtraState implements Serializable {
		private final ValueSet<RelatedPersonRelationship> relationshipTypeValueSet;

		public ExtraState(ValueSet<RelatedPersonRelationship> relationshipTypeValueSet) {
			this.relationshipTypeValueSet = relationshipTypeValueSet;
		}
	}
}
