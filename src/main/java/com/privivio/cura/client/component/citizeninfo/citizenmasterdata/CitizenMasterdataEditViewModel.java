/*
 * View model for a dialog that shows a citizen's master data and lets the user change a few
 * fields: home type, preferred pharmacy, translation language, SMS consent and the list of linked
 * organizations. It overrides DialogViewModel2 hooks that share one CitizenMasterdataModel.
 * loadDataForReadOnly builds the model from the master data service and the lockable organization
 * service. modelToViewModel fills the widgets and decides which optional rows are shown.
 * viewModelToModel writes the editable fields back into that model, hasUnsavedChanges compares the
 * same fields against it, and saveModel sends it to the service.
 */
package com.privivio.cura.client.component.citizeninfo.citizenmasterdata;

import com.privivio.cura.client.component.organizations.AbstractOrganizationListEditItemViewModel;
import com.privivio.cura.client.component.organizations.OrganizationListEditorViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.citizen.CitizenModelUtil;
import com.privivio.cura.client.core.domain.citizenmasterdata.CitizenMasterdataDTO;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.hometype.HomeTypeResources;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.citizenmasterdata.CitizenMasterdataService;
import com.privivio.cura.client.core.service.fhir.model.LockableOrganization;
import com.privivio.cura.client.core.service.fhir.model.OrganizationAllListEditorModel;
import com.privivio.cura.client.core.service.fhir.model.contacts.ContactPointHelper;
import com.privivio.cura.client.core.service.masterdata.LockableOrganizationService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ExternalOrganizationSearchViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.EditTextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.integration.sor.SORIdentifierTypeEnum;
import com.privivio.cura.services.api.realvaluesets.Municipalities;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.valuesets.CitizenHomeTypeValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class CitizenMasterdataEditViewModel extends DialogViewModel2<CitizenMasterdataModel> {

    private static final int TEMP_ADDRESS_MAX_AMOUNT = 1;
    /**
     * Shared by many read-only text widgets below, so a change to this one object changes the
     * state of all of those widgets together.
     */
    private final VisibilityAndEnablementViewModel notEditableEnablementViewModel =
        new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED);
    /**
     * Unlike the other optional rows, marital status starts visible, and modelToViewModel never
     * changes its visibility.
     */
    private final VisibilityAndEnablementViewModel maritalStatusVisibilityViewModel =
        new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED);
    /**
     * Each optional row from here to separation date starts GONE; modelToViewModel switches it to
     * VISIBLE_AND_DISABLED only when the citizen has a non-blank or non-null value for it.
     */
    private final VisibilityAndEnablementViewModel addressProtectionVisibilityViewModel =
        new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final VisibilityAndEnablementViewModel nationalityVisibilityViewModel =
        new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final VisibilityAndEnablementViewModel streetCodeVisibilityViewModel =
        new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final VisibilityAndEnablementViewModel birthplaceVisibilityViewModel =
        new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final VisibilityAndEnablementViewModel smsConsentVisibilityViewModel =
        new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final VisibilityAndEnablementViewModel moveInDateVisibilityViewModel =
        new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final VisibilityAndEnablementViewModel relocationDateVisibilityViewModel =
        new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final VisibilityAndEnablementViewModel separationDateVisibilityViewModel =
        new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final TextValueWidgetViewModel citizenOfficialNameViewModel = new TextValueWidgetViewModel(notEditableEnablementViewModel);
    private final TextValueWidgetViewModel citizenUsualNameViewModel = new TextValueWidgetViewModel(notEditableEnablementViewModel);
    private final TextValueWidgetViewModel citizenGenderViewModel = new TextValueWidgetViewModel(notEditableEnablementViewModel);
    private final TextValueWidgetViewModel citizenAddressViewModel = new TextValueWidgetViewModel(notEditableEnablementViewModel);
    private final TextValueWidgetViewModel citizenMunicipalityViewModel = new TextValueWidgetViewModel(notEditableEnablementViewModel);
    private final TextValueWidgetViewModel citizenStatusCPRViewModel = new TextValueWidgetViewModel(notEditableEnablementViewModel);
    private final TextValueWidgetViewModel nationalityViewModel = new TextValueWidgetViewModel(nationalityVisibilityViewModel);
    private final TextValueWidgetViewModel streetCodeViewModel = new TextValueWidgetViewModel(streetCodeVisibilityViewModel);
    private final TextValueWidgetViewModel maritalStatusViewModel = new TextValueWidgetViewModel(maritalStatusVisibilityViewModel);
    private final TextValueWidgetViewModel birthplaceViewModel = new TextValueWidgetViewModel(birthplaceVisibilityViewModel);
    private final TextValueWidgetViewModel addressProtectionViewModel = new TextValueWidgetViewModel(addressProtectionVisibilityViewModel);
    private final TextValueWidgetViewModel paymentMunicipalityViewModel = new TextValueWidgetViewModel(notEditableEnablementViewModel);
    private final TextValueWidgetViewModel executiveMunicipalityViewModel = new TextValueWidgetViewModel(notEditableEnablementViewModel);
    private final TextValueWidgetViewModel homePhoneTextValueWidgetViewModel = new TextValueWidgetViewModel(notEditableEnablementViewModel);
    private final TextValueWidgetViewModel mobilePhoneTextValueWidgetViewModel = new TextValueWidgetViewModel(notEditableEnablementViewModel);
    private final TextValueWidgetViewModel workPhoneTextValueWidgetViewModel = new TextValueWidgetViewModel(notEditableEnablementViewModel);
    private final TextValueWidgetViewModel temporaryAddressTextValueWidgetViewModel = new TextValueWidgetViewModel(notEditableEnablementViewModel);
    private final DatePickerWidgetViewModel moveInDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, moveInDateVisibilityViewModel);
    private final DatePickerWidgetViewModel relocationDateViewModel =
        new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, relocationDateVisibilityViewModel);
    private final DatePickerWidgetViewModel separationDateViewModel =
        new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, separationDateVisibilityViewModel);
    /**
     * Birth date gets its own disabled visibility object, which no getter exposes, so nothing
     * outside this class can change its state.
     */
    private final DatePickerWidgetViewModel birthDateViewModel =
        new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED));
    /**
     * The translator text and the SMS checkbox follow the base dialog's common enablement instead
     * of the fixed disabled state used by the read-only fields.
     */
    private final EditTextValueWidgetViewModel translatorViewModel = new EditTextValueWidgetViewModel(getCommonEnablementViewModel());
    /**
     * Starts false and is set from the protected-address period each time modelToViewModel runs.
     */
    private final BooleanViewModel isAddressProtectedBooleanViewModel = new BooleanViewModel(false);
    private final CheckBoxValueWidgetViewModel isSmsConsentCheckboxViewModel = new CheckBoxValueWidgetViewModel(getCommonEnablementViewModel());
    /**
     * Filled by loadDataForReadOnly and carried across view-state save and restore through
     * ExtraState.
     */
    private List<Coding<?>> municipalityCodes = new ArrayList<>();
    private final CitizenMasterdataService citizenMasterdataService;
    private final LockableOrganizationService lockableOrganizationService;
    private final DialogService dialogService;
    private final ResourceManager resourceManager;
    private final UserAuthorizer userAuthorizer;
    private final UserContext userContext;
    private final ValueSetService valueSetService;
    /**
     * Built in the constructor because its item list needs the resource manager and a leading null
     * entry.
     */
    private final HomeTypeComboboxViewModel homeTypeViewModel;
    private final ExternalOrganizationSearchViewModel pharmacySearchViewModel;
    private final OrganizationListEditorViewModel organizationListEditorViewModel;


    /**
     * Stores the injected services and builds the home type combobox, the pharmacy search and the
     * organization editor wiring; it loads no data.
     */
    @Inject
    public CitizenMasterdataEditViewModel(
        CitizenMasterdataService citizenMasterdataService,
        LockableOrganizationService lockableOrganizationService,
        DialogService dialogService,
        ExternalOrganizationService externalOrganizationService,
        OrganizationListEditorViewModel organizationListEditorViewModel,
        ResourceManager resourceManager,
        UserAuthorizer userAuthorizer,
        UserContext userContext,
        ValueSetService valueSetService) {

        this.citizenMasterdataService = citizenMasterdataService;
        this.lockableOrganizationService = lockableOrganizationService;
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;
        this.userAuthorizer = userAuthorizer;
        this.userContext = userContext;
        this.valueSetService = valueSetService;
        // A null entry goes first so that a citizen whose homeType is null has a matching item,
        // and the user can choose no home type.
        List<CitizenHomeTypeValueSet> homeTypeValueSetItems = new ArrayList<>();
        homeTypeValueSetItems.add(null);
        homeTypeValueSetItems.addAll(Arrays.asList(CitizenHomeTypeValueSet.values()));
        homeTypeViewModel = new HomeTypeComboboxViewModel(homeTypeValueSetItems, resourceManager);
        // The search is limited to the PHARMACY SOR identifier type, so only pharmacies can be
        // chosen as the preferred pharmacy.
        pharmacySearchViewModel =
            new ExternalOrganizationSearchViewModel(
                new VisibilityAndEnablementViewModel(),
                externalOrganizationService,
                true,
                Collections.singletonList(SORIdentifierTypeEnum.PHARMACY));
        // The organization editor is given this dialog's read-only view model, so the organization
        // list follows the same read-only state as the rest of the dialog.
        organizationListEditorViewModel.setReadonlyViewModel(getReadOnlyViewModel());
        this.organizationListEditorViewModel = organizationListEditorViewModel;
    }

    /**
     * Loads everything the dialog needs and packs it into one model. Any ServiceException from the
     * three service calls propagates to the caller.
     */
    @Override
    protected CitizenMasterdataModel loadDataForReadOnly(ReadOnlyNavigationParameter readOnlyNavigationParameter) throws ServiceException {
        // Appends the municipality codings to the existing list rather than replacing it.
        municipalityCodes.addAll(valueSetService.getValueSetByDefinition(Municipalities.class).getCodings());

        CitizenMasterdataDTO citizenMasterdataDTO = citizenMasterdataService.getCitizenMasterdata(new FHIRId(readOnlyNavigationParameter.getId()));
        // Organizations are looked up by the id in the returned DTO, not by the navigation
        // parameter, so this call depends on the master data fetch succeeding first.
        List<LockableOrganization> organizations = lockableOrganizationService.getLockableOrganizations(citizenMasterdataDTO.id);

        // The model also records whether the user has the Social permission and whether the SMS
        // integration is enabled; modelToViewModel reads the SMS flag to decide whether the
        // consent row is shown.
        return new CitizenMasterdataModel(citizenMasterdataDTO, organizations, userAuthorizer.hasPermission(CuraPermissions.Social),
            userContext.getFeatureConfiguration().getNemSmsConfiguration().isComputopicSMSIntegrationEnabled());
    }

    /**
     * Hands the base class the timestamps that came with the loaded DTO.
     */
    @Override
    protected ClientTimestampsDTO getTimestampDTOs(CitizenMasterdataModel citizenMasterdataModel) {
        return citizenMasterdataModel.citizenMasterdata.timestamps;
    }

    /**
     * Copies the DTO into the widgets. Most optional rows follow one pattern: set the value, then
     * set visibility to GONE when the value is blank or null and to VISIBLE_AND_DISABLED
     * otherwise. citizen.gender, citizen.maritalStatusKey and the nested
     * address.address.streetCode must be non-null, because they are dereferenced without a check.
     */
    @Override
    protected void modelToViewModel(CitizenMasterdataModel citizenMasterdataModel) {
        CitizenMasterdataDTO citizen = citizenMasterdataModel.citizenMasterdata;
        citizenOfficialNameViewModel.setValue(citizen.officialName);
        citizenUsualNameViewModel.setValue(citizen.usualName);
        // The gender code is used as a resource key to get display text.
        citizenGenderViewModel.setValue(resourceManager.getResource(citizen.gender.getCode()));
        citizenStatusCPRViewModel.setValue(CitizenModelUtil.getDisplayIdentifierStatus(citizen, resourceManager));
        birthDateViewModel.setValue(citizen.birthDate);
        // A blank birthplace, such as "  ", still gets the "not_provided" text as its value, but
        // its row is set to GONE, so that text is not shown.
        boolean isBirthplaceBlank = StringUtils.isBlank(citizen.birthplace);
        birthplaceViewModel.setValue(isBirthplaceBlank ? resourceManager.getResource("not_provided") : citizen.birthplace);
        birthplaceVisibilityViewModel.setValue(isBirthplaceBlank ? VisibilityAndEnablement.GONE : VisibilityAndEnablement.VISIBLE_AND_DISABLED);
        nationalityViewModel.setValue(citizen.nationality);
        boolean isNationalityBlank = StringUtils.isBlank(citizen.nationality);
        nationalityVisibilityViewModel.setValue(isNationalityBlank ? VisibilityAndEnablement.GONE : VisibilityAndEnablement.VISIBLE_AND_DISABLED);
        // The status key is lowercased before it is used as a resource key, so resource keys for
        // marital status must be lowercase.
        maritalStatusViewModel.setValue(resourceManager.getResource(citizen.maritalStatusKey.toLowerCase()));

        // A null home type selects the leading null item added in the constructor.
        homeTypeViewModel.setSelectedValue(citizen.homeType);
        translatorViewModel.setValue(citizen.translationLanguage);

        // With no stored pharmacy, the search view model is not touched here.
        if (citizen.preferredPharmacy != null) {
            pharmacySearchViewModel.setInfixResult(citizen.preferredPharmacy.getReference(CuraExternalOrganization.class));
        }
        // The checkbox always holds the stored consent, so viewModelToModel writes the stored value
        // back on save even when the row is hidden.
        isSmsConsentCheckboxViewModel.setValue(citizen.smsConsent);
        // The consent row is shown disabled only when the SMS integration flag in the model is
        // true; otherwise it is hidden.
        smsConsentVisibilityViewModel
            .setValue(citizenMasterdataModel.isComputopicSMSIntegrationEnabled ? VisibilityAndEnablement.VISIBLE_AND_DISABLED
                : VisibilityAndEnablement.GONE);

        citizenMunicipalityViewModel.setValue(CitizenModelUtil.getMunicipality(citizen.address));
        executiveMunicipalityViewModel.setValue(CitizenModelUtil.getExecutiveMunicipality(citizen.executiveMunicipalityPeriods));
        paymentMunicipalityViewModel.setValue(CitizenModelUtil.getPaymentMunicipality(citizen.paymentMunicipalityPeriods));

        // One period built from the protected-address start and end dates decides three things:
        // whether the address text is masked, the boolean widget, and the protection row.
        Period addressProtectionPeriod = new Period(citizen.startProtectedAddressDate, citizen.endProtectedAddressDate);
        boolean isAddressProtected = CitizenModelUtil.isAddressProtected(addressProtectionPeriod);
        citizenAddressViewModel.setValue(CitizenModelUtil.getAddress(citizen.address, citizen.addressMoveInDate, isAddressProtected, resourceManager));
        isAddressProtectedBooleanViewModel.setValue(isAddressProtected);
        addressProtectionViewModel.setValue(CitizenModelUtil.getAddressProtection(addressProtectionPeriod));
        boolean isAddressProtectionBlank = StringUtils.isBlank(CitizenModelUtil.getAddressProtection(addressProtectionPeriod));
        // The protection row appears only when the address is protected and the protection text is
        // non-blank. For example, a protected period whose text comes back blank leaves the row
        // GONE.
        addressProtectionVisibilityViewModel
            .setValue((isAddressProtected && !isAddressProtectionBlank)
                ? VisibilityAndEnablement.VISIBLE_AND_DISABLED
                : VisibilityAndEnablement.GONE);

        // The street code row is hidden when the code is blank, but its value is set either way.
        streetCodeViewModel.setValue(citizen.address.address.streetCode.value);
        boolean isStreetCodeBlank = StringUtils.isBlank(citizen.address.address.streetCode.value);
        streetCodeVisibilityViewModel.setValue(isStreetCodeBlank ? VisibilityAndEnablement.GONE : VisibilityAndEnablement.VISIBLE_AND_DISABLED);

        // Each of the three dates is shown only when it is non-null. The relocation date comes
        // from municipalityMoveInDate, while the move-in date comes from addressMoveInDate, which
        // is also passed into the address text above.
        separationDateViewModel.setValue(citizen.separationDate);
        separationDateVisibilityViewModel
            .setValue(citizen.separationDate != null ? VisibilityAndEnablement.VISIBLE_AND_DISABLED : VisibilityAndEnablement.GONE);
        moveInDateViewModel.setValue(citizen.addressMoveInDate);
        moveInDateVisibilityViewModel
            .setValue(citizen.addressMoveInDate != null ? VisibilityAndEnablement.VISIBLE_AND_DISABLED : VisibilityAndEnablement.GONE);
        relocationDateViewModel.setValue(citizen.municipalityMoveInDate);
        relocationDateVisibilityViewModel
            .setValue(citizen.municipalityMoveInDate != null ? VisibilityAndEnablement.VISIBLE_AND_DISABLED : VisibilityAndEnablement.GONE);

        temporaryAddressTextValueWidgetViewModel.setValue(CitizenModelUtil.getTemporaryAddress(citizen.currentTemporaryAddress, resourceManager));

        // The organization list is wrapped and passed to the editor, which builds its own items;
        // those items are read back by getOrganizations on save.
        organizationListEditorViewModel.modelToViewModel(new OrganizationAllListEditorModel(citizenMasterdataModel.organizations));
        // All three phone numbers are picked out of the same contact point list by
        // ContactPointHelper.
        homePhoneTextValueWidgetViewModel.setValue(ContactPointHelper.getHomePhoneValue(citizen.contactPoints));
        mobilePhoneTextValueWidgetViewModel.setValue(ContactPointHelper.getMobilePhoneValue(citizen.contactPoints));
        workPhoneTextValueWidgetViewModel.setValue(ContactPointHelper.getWorkPhoneValue(citizen.contactPoints));
    }

    /**
     * Writes only the editable fields into the model passed in and returns that same instance.
     * Every other field keeps the value it had when loaded, so the read-only widgets never feed
     * back into the save.
     */
    @Override
    protected CitizenMasterdataModel viewModelToModel(CitizenMasterdataModel citizenMasterdataModel) {
        citizenMasterdataModel.citizenMasterdata.homeType = homeTypeViewModel.getSelectedValue();
        citizenMasterdataModel.citizenMasterdata.smsConsent = isSmsConsentCheckboxViewModel.getValue();
        // The pharmacy search result is turned into a FHIRId here; hasUnsavedChangesInEditFields
        // compares the same search result with the model's reference.
        citizenMasterdataModel.citizenMasterdata.preferredPharmacy = FHIRId.valueOf(pharmacySearchViewModel.getInfixResult());
        citizenMasterdataModel.citizenMasterdata.translationLanguage = translatorViewModel.getValue();
        // Replaces the model's organization list with whatever the editor holds now.
        citizenMasterdataModel.organizations = organizationListEditorViewModel.getOrganizations();

        return citizenMasterdataModel;
    }

    /**
     * Packs the municipality codes into ExtraState so they survive when the view state is saved.
     */
    @Override
    protected Serializable getExtraViewState() {
        return new ExtraState(municipalityCodes);
    }

    /**
     * Replaces the municipality code list with the restored one. The cast means only an ExtraState
     * may be passed in, or a ClassCastException is thrown.
     */
    @Override
    protected void setExtraViewState(Serializable serializable) {
        this.municipalityCodes = ((ExtraState) serializable).municipallityCodes;
    }

    /**
     * Sends the master data together with only the ids of the organizations. Null entries are
     * dropped first, so a list such as [orgA, null, orgB] is sent as [idA, idB].
     */
    @Override
    protected void saveModel(CitizenMasterdataModel citizenMasterdataModel) throws ServiceException {
        List<FHIRId> organizationIds = citizenMasterdataModel.organizations.stream()
            .filter(Objects::nonNull)
            .map(LockableOrganization::getId)
            .collect(Collectors.toList());
        citizenMasterdataService.saveMasterdata(citizenMasterdataModel.citizenMasterdata, organizationIds);
    }


    /**
     * Exposes the consent row's visibility separately from the checkbox, whose enablement comes
     * from the common enablement view model.
     */
    public VisibilityAndEnablementViewModel getSmsConsentVisibilityViewModel() {
        return smsConsentVisibilityViewModel;
    }

    /**
     * Checks the organization list first and short-circuits, so the edit fields are compared only
     * when the organizations are unchanged.
     */
    @Override
    protected boolean hasUnsavedChanges(CitizenMasterdataModel citizenMasterdataModel) {
        return hasUnsavedChangesInOrganization(citizenMasterdataModel) || hasUnsavedChangesInEditFields(citizenMasterdataModel);
    }

    public OrganizationListEditorViewModel getOrgViewModel() {
        return organizationListEditorViewModel;
    }

    /**
     * Delegates to the organization editor, which owns the add button.
     */
    public ButtonViewModel getAddOrganizationButtonViewModel() {
        return organizationListEditorViewModel.getAddOrganizationButtonViewModel();
    }

    public TextValueWidgetViewModel getCitizenOfficialNameViewModel() {
        return citizenOfficialNameViewModel;
    }

    public TextValueWidgetViewModel getCitizenUsualNameViewModel() {
        return citizenUsualNameViewModel;
    }

    public TextValueWidgetViewModel getCitizenGenderViewModel() {
        return citizenGenderViewModel;
    }

    public TextValueWidgetViewModel getCitizenAddressViewModel() {
        return citizenAddressViewModel;
    }

    public TextValueWidgetViewModel getCitizenMunicipalityViewModel() {
        return citizenMunicipalityViewModel;
    }

    public TextValueWidgetViewModel getCitizenStatusCPRViewModel() {
        return citizenStatusCPRViewModel;
    }

    public TextValueWidgetViewModel getTemporaryAddressTextValueWidgetViewModel() {
        return temporaryAddressTextValueWidgetViewModel;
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

    public TextValueWidgetViewModel getNationalityViewModel() {
        return nationalityViewModel;
    }

    public TextValueWidgetViewModel getStreetCodeViewModel() {
        return streetCodeViewModel;
    }

    public TextValueWidgetViewModel getMaritalStatusViewModel() {
        return maritalStatusViewModel;
    }

    public DatePickerWidgetViewModel getSeparationDateViewModel() {
        return separationDateViewModel;
    }

    public DatePickerWidgetViewModel getBirthDateViewModel() {
        return birthDateViewModel;
    }

    public TextValueWidgetViewModel getBirthplaceViewModel() {
        return birthplaceViewModel;
    }

    public HomeTypeComboboxViewModel getHomeTypeViewModel() {
        return homeTypeViewModel;
    }

    public ExternalOrganizationSearchViewModel getPharmacySearchViewModel() {
        return pharmacySearchViewModel;
    }

    public TextValueWidgetViewModel getAddressProtectionViewModel() {
        return addressProtectionViewModel;
    }

    public EditTextValueWidgetViewModel getTranslatorViewModel() {
        return translatorViewModel;
    }

    public TextValueWidgetViewModel getPaymentMunicipalityViewModel() {
        return paymentMunicipalityViewModel;
    }

    public TextValueWidgetViewModel getExecutiveMunicipalityViewModel() {
        return executiveMunicipalityViewModel;
    }

    public BooleanViewModel getIsAddressProtectedBooleanViewModel() {
        return isAddressProtectedBooleanViewModel;
    }

    public CheckBoxValueWidgetViewModel getSmsConsentCheckboxViewModel() {
        return isSmsConsentCheckboxViewModel;
    }

    public VisibilityAndEnablementViewModel getAddressProtectionVisibilityViewModel() {
        return addressProtectionVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getNationalityVisibilityViewModel() {
        return nationalityVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getStreetCodeVisibilityViewModel() {
        return streetCodeVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getMaritalStatusVisibilityViewModel() {
        return maritalStatusVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getBirthplaceVisibilityViewModel() {
        return birthplaceVisibilityViewModel;
    }

    public DatePickerWidgetViewModel getMoveInDateViewModel() {
        return moveInDateViewModel;
    }

    public DatePickerWidgetViewModel getRelocationDateViewModel() {
        return relocationDateViewModel;
    }

    /**
     * Both organization item accessors pass straight through to the organization editor, which
     * holds the items.
     */
    public ObservableItems<AbstractOrganizationListEditItemViewModel> getOrganizationItems() {
        return organizationListEditorViewModel.getOrganizationItems();
    }

    public void setOrganizationItems(List<AbstractOrganizationListEditItemViewModel> abstractOrganizationListEditItemViewModels) {
        organizationListEditorViewModel.setOrganizationItems(abstractOrganizationListEditItemViewModels);
    }

    /**
     * The organization editor compares its current items against the model's organization list.
     */
    private boolean hasUnsavedChangesInOrganization(CitizenMasterdataModel citizenMasterdataModel) {
        return organizationListEditorViewModel.hasUnsavedChanges(citizenMasterdataModel.organizations);
    }

    /**
     * Compares each saved value in the model with the matching widget and stops at the first
     * difference.
     */
    private boolean hasUnsavedChangesInEditFields(CitizenMasterdataModel citizenMasterdataModel) {
        FHIRId preferredPharmacy = citizenMasterdataModel.citizenMasterdata.preferredPharmacy;
        // Home type, preferred pharmacy, translator text and SMS consent are compared here, matching
        // the fields viewModelToModel writes back on save.
        return UnsavedChangesFinder.hasModelChanged(citizenMasterdataModel.citizenMasterdata.homeType, homeTypeViewModel)
            || UnsavedChangesFinder.hasValueChanged(preferredPharmacy != null ? preferredPharmacy.getReference() : null,
                pharmacySearchViewModel.getInfixResult())
            || UnsavedChangesFinder.hasValueChanged(citizenMasterdataModel.citizenMasterdata.translationLanguage,
                translatorViewModel.getValue())
            || UnsavedChangesFinder.hasModelChanged(citizenMasterdataModel.citizenMasterdata.smsConsent,
                isSmsConsentCheckboxViewModel);
    }

    /**
     * A serializable holder for the municipality codes, used only by getExtraViewState and
     * setExtraViewState.
     */
    private static final class ExtraState implements Serializable {
        private final List<Coding<?>> municipallityCodes;

        public ExtraState(List<Coding<?>> municipallityCodes) {
            this.municipallityCodes = municipallityCodes;
        }

    }

    /**
     * A combobox over the home type value set whose display text comes from HomeTypeResources and
     * the resource manager. It has its own default visibility object, so it does not follow the
     * dialog's common enablement.
     */
    public static final class HomeTypeComboboxViewModel extends ComboboxViewModel<CitizenHomeTypeValueSet> {
        private final ResourceManager resourceManager;

        public HomeTypeComboboxViewModel(List<CitizenHomeTypeValueSet> items, ResourceManager resourceManager) {
            super(items, new VisibilityAndEnablementViewModel());
            this.resourceManager = resourceManager;
        }

        /**
         * Called with each item, including the leading null entry, to get the text shown in the
         * combobox.
         */
        @Override
        public String translateComboboxValueToDisplayText(CitizenHomeTypeValueSet citizenHomeTypeValueSet) {
            return HomeTypeResources.getResource(citizenHomeTypeValueSet, resourceManager);
        }
    }

}
