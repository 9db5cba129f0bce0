/*
 * Backs a dialog for creating, viewing and editing a citizen's consent record, moving a ConsentDTO
 * into widget view models and back. The DialogViewModel2 base drives the flow: loadData fetches
 * the category value set, the given-by options and the citizen's current guardians;
 * loadDataForCreate or loadDataForReadOnly supplies the DTO; modelToViewModel fills the widgets;
 * viewModelToModel and saveModel write them back. Most inputs share one visibility model, so
 * setMode can lock the whole form outside create mode. Inner validators read several widgets at
 * once, so date and given-by changes trigger revalidation of the guardian field. Withdraw and
 * delete run their service call in a background task, then navigate back.
 */
package com.privivio.cura.client.component.consent;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.RelatedResourceDTO;
import com.privivio.cura.client.core.domain.consent.ConsentDTO;
import com.privivio.cura.client.core.domain.consent.ConsentGivenBy;
import com.privivio.cura.client.core.domain.consent.SurrogateDTO;
import com.privivio.cura.client.core.domain.guardian.GuardianInfoDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.consent.ConsentService;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.ConfirmAction;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueSetComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ConditionallyMandatoryValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndDateAfterOrSameDayStartDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotFutureValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryBoolean;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryDate;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.EditTextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.configuration.axon2applicationconfiguration.Axon2ApplicationConfiguration;
import com.privivio.cura.services.api.realvaluesets.ConsentCategory;
import com.privivio.cura.services.api.resources.wrapper.CuraConsent;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ConsentTypeValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Typed on ConsentDTO, so the base dialog's model, getModel and the save path all carry a consent.
 */
public class ConsentViewModel extends DialogViewModel2<ConsentDTO> {

    /**
     * Category choices set in loadData; when the application configuration is disabled they are
     * filtered by one code before reaching the category combobox.
     */
    private ValueSet<ConsentCategory> categories;
    private List<ConsentGivenBy> consentsGivenByList;
    /**
     * Built in loadData with a null first entry, then the citizen's current guardians; also
     * restored from the extra view state.
     */
    private List<GuardianInfoDTO> guardianList;
    /**
     * Shared by most inputs and the attachment model, so setting it to visible-and-disabled in
     * setMode locks all of them at once. Not final because setExtraViewState restores its value.
     */
    private VisibilityAndEnablementViewModel enabled = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    /**
     * Shared by surrogate title and name, so both fields appear and disappear together.
     */
    private final VisibilityAndEnablementViewModel surrogateVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final DatePickerWidgetViewModel startDate = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, enabled);
    private final DatePickerWidgetViewModel endDate = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, enabled);
    private final StringViewModel consentTypeLabel = new StringViewModel();
    private final RadioButtonValueWidgetViewModel positiveConsent = new RadioButtonValueWidgetViewModel(false, enabled);
    private final RadioButtonValueWidgetViewModel negativeConsent = new RadioButtonValueWidgetViewModel(false, enabled);
    private final ValueSetComboboxViewModel<ConsentCategory> category = new ValueSetComboboxViewModel<>(enabled);
    private final TextValueWidgetViewModel purpose = new TextValueWidgetViewModel(enabled);
    private final ComboboxViewModel<ConsentGivenBy> consentGivenBy = new ConsentGivenByComboboxViewModel(enabled);
    /**
     * Starts hidden; only a GUARDIAN given-by value makes it visible.
     */
    private final ComboboxViewModel<GuardianInfoDTO> guardiansDropdown = new ConsentGuardianComboboxViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    private final TextValueWidgetViewModel surrogateTitle = new TextValueWidgetViewModel(surrogateVisibilityViewModel);
    private final TextValueWidgetViewModel surrogateName = new TextValueWidgetViewModel(surrogateVisibilityViewModel);
    private final CheckBoxValueWidgetViewModel informedOfConsentChange = new CheckBoxValueWidgetViewModel(false, enabled);
    private final StringViewModel toolbarSubtitle = new StringViewModel();
    /**
     * Hidden until modelToViewModel shows a withdrawn consent.
     */
    private final LabelWidgetViewModel withdrawn = LabelWidgetViewModel.createGone();
    /**
     * Computed during field initialisation, before any model is loaded; modelToViewModel refreshes
     * it once a model exists.
     */
    private final BooleanViewModel editIconVisibilityModel = new BooleanViewModel(isEditButtonVisible());
    private final VisibilityAndEnablementViewModel attachmentViewModel = new VisibilityAndEnablementViewModel(enabled);
    /**
     * Stays hidden unless the model carries a related resource.
     */
    private final EditTextValueWidgetViewModel relatedResourceDisplayText = new EditTextValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));

    /**
     * One instance reused for every save: viewModelToModel writes the surrogate fields into it,
     * and it survives recreation through the extra view state.
     */
    private SurrogateDTO surrogateDTO = new SurrogateDTO();

    private final ConsentService consentService;
    private final ValueSetService valueSetService;
    private final UserAuthorizer userAuthorizer;
    private final GuardianService guardianService;
    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;
    private final NavigationService navigationService;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final SettingServiceWrapper settingServiceWrapper;

    private final BooleanViewModel consentWithdrawnIconVisibilityModel;
    private final BooleanViewModel consentDeleteIconVisibilityModel;

    @Inject
    public ConsentViewModel(ConsentService consentService,
                            ValueSetService valueSetService,
                            UserAuthorizer userAuthorizer,
                            GuardianService guardianService,
                            ResourceManager resourceManager,
                            CitizenContext citizenContext,
                            NavigationService navigationService,
                            DialogService dialogService,
                            AsyncExecutor asyncExecutor, SettingServiceWrapper settingServiceWrapper) {
        this.consentService = consentService;
        this.valueSetService = valueSetService;
        this.userAuthorizer = userAuthorizer;
        this.guardianService = guardianService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.settingServiceWrapper = settingServiceWrapper;

        // Start date is mandatory and may not lie in the future.
        startDate.setViewModelValidators(
                new ValueViewModelMandatoryDate(resourceManager),
                new NotFutureValueViewModelDateValidation(resourceManager));
        // Date changes can make the chosen guardian's period invalid, so this listener rechecks
        // the guardian field.
        startDate.setViewModelCallback(new DateChangeListener());

        // End date is optional; its only check compares it with the start date's view model, so it
        // may not fall before that day.
        endDate.setViewModelValidators(
                new EndDateAfterOrSameDayStartDateValidation(resourceManager, startDate.getDateViewModel()));
        endDate.setViewModelCallback(new DateChangeListener());

        category.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager));
        // The label shares the radio validator, so a missing consent type is reported on the label
        // as well as on both buttons.
        consentTypeLabel.setViewModelValidators(new RadioButtonValidator());
        positiveConsent.setViewModelValidators(new RadioButtonValidator());
        negativeConsent.setViewModelValidators(new RadioButtonValidator());

        // Given-by must be chosen; its change listener switches which guardian or surrogate fields
        // are shown.
        consentGivenBy.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager));
        consentGivenBy.setViewModelCallback(new GivenByChangeListener());

        // GuardianValidator demands a guardian only for GUARDIAN consents; GuardianPeriodValidator
        // checks that guardian's period against the consent dates.
        guardiansDropdown.setViewModelValidators(new GuardianValidator(), new GuardianPeriodValidator());
        surrogateTitle.setViewModelValidators(new SurrogateTitleValidator());
        surrogateName.setViewModelValidators(new SurrogateNameValidator());

        informedOfConsentChange.setViewModelValidators(new ValueViewModelMandatoryBoolean(resourceManager));

        // Registers the models the base action button validates; purpose and the related-resource
        // text are not among them, so they never block it.
        actionButtonModel.addModelsToValidate(consentGivenBy, category, startDate, endDate, informedOfConsentChange, consentTypeLabel, positiveConsent, negativeConsent, guardiansDropdown, surrogateName, surrogateTitle);

        // Created only after userAuthorizer is assigned, because isPossibleToDelete queries it; as
        // field initialisers they would run before the assignments above.
        consentWithdrawnIconVisibilityModel = new BooleanViewModel(isPossibleToWithdraw());
        consentDeleteIconVisibilityModel = new BooleanViewModel(isPossibleToDelete());
    }

    private boolean isEditMode() {
        return getMode() == DialogViewModel2.DialogMode.EDIT;
    }

    private boolean isCreateMode() {
        return getMode() == DialogViewModel2.DialogMode.CREATE;
    }

    private boolean hasDeleteConsentPermission() {
        return userAuthorizer.hasPermission(CuraPermissions.DeleteConsent);
    }

    /**
     * Deleting needs an existing consent and the DeleteConsent permission.
     */
    private boolean isPossibleToDelete() {
        return !isCreateMode() && hasDeleteConsentPermission();
    }

    /**
     * Withdrawing needs an existing consent that is not locked for changes.
     */
    private boolean isPossibleToWithdraw() {
        return !isCreateMode() && isEditButtonVisible();
    }

    /**
     * Both icon models depend on the mode, so they are refreshed whenever it changes. Any mode
     * other than CREATE turns every widget built on enabled visible but disabled.
     */
    @Override
    protected void setMode(DialogMode mode) {
        super.setMode(mode);
        consentWithdrawnIconVisibilityModel.setValue(isPossibleToWithdraw());
        consentDeleteIconVisibilityModel.setValue(isPossibleToDelete());
        if (mode != DialogMode.CREATE) {
            enabled.setVisibleAndDisabled();
        }
    }

    /**
     * A new consent has no attachments, so the attachment area is hidden from the start.
     */
    @Override
    protected void initializeForCreate(ConsentDTO model) {
        super.initializeForCreate(model);
        attachmentViewModel.setGone();
    }

    @Override
    protected void modelToViewModel(ConsentDTO model) {
        // In create mode the given-by value picks which extra fields are editable: guardian
        // dropdown for GUARDIAN, surrogate fields for SURROGATE, neither otherwise.
        if (getMode() == DialogMode.CREATE){
            if(model.givenBy == ConsentGivenBy.GUARDIAN){
                guardiansDropdown.setVisibleAndEnabled();
                surrogateVisibilityViewModel.setGone();
            }
            else if(model.givenBy == ConsentGivenBy.SURROGATE){
                guardiansDropdown.setGone();
                surrogateVisibilityViewModel.setVisibleAndEnabled();
            }
            else{
                guardiansDropdown.setGone();
                surrogateVisibilityViewModel.setGone();
            }
        }
        else if(getMode() != DialogMode.CREATE){
            if (model.givenBy == ConsentGivenBy.GUARDIAN) {
                guardiansDropdown.setVisibleAndDisabled();
            }
            else if(model.givenBy == ConsentGivenBy.SURROGATE){
                surrogateVisibilityViewModel.setVisibleAndDisabled();
            }
        }
        consentGivenBy.setComboboxValues(consentsGivenByList);
        // An empty list leaves the dropdown's values as they were.
        if (!guardianList.isEmpty()) {
            this.guardiansDropdown.setComboboxValues(guardianList);
        }
        // A guardian consent saved without a guardian still shows an entry: a placeholder whose
        // names are the not-provided text is added if absent and selected.
        if (model.givenBy == ConsentGivenBy.GUARDIAN && model.guardianInfoDTO == null) {
            GuardianInfoDTO notProvidedGuardian = new GuardianInfoDTO();
            notProvidedGuardian.familyName = resourceManager.getResource("consent_guardian_not_provided");
            notProvidedGuardian.givenName = resourceManager.getResource("consent_guardian_not_provided");
            this.guardiansDropdown.setValueAndAddToComboboxValuesIfNotPresent(notProvidedGuardian);
        }

        category.setValuesetValues(categories);

        // A type that is neither POSITIVE nor NEGATIVE leaves both radio buttons as they were.
        if (model.type == ConsentTypeValueSet.POSITIVE) {
            positiveConsent.setValue(true);
            negativeConsent.setValue(false);
        }
        if (model.type == ConsentTypeValueSet.NEGATIVE) {
            positiveConsent.setValue(false);
            negativeConsent.setValue(true);
        }

        // Withdrawn takes precedence over ended: a consent that is both gets the withdrawn
        // subtitle plus the read-only withdraw comment.
        if (model.withdrawn) {
            this.toolbarSubtitle.setValue(this.resourceManager.getResource("consent_withdrawn"));
            withdrawn.setValue(model.withdrawComment);
            withdrawn.setVisibleAndDisabled();
        } else if (model.isEnded()) {
            this.toolbarSubtitle.setValue(resourceManager.getResource("consent_ended"));
        } else {
            this.toolbarSubtitle.setValue(this.resourceManager.getResource("consent"));
        }

        consentGivenBy.setSelectedValue(model.givenBy);
        // Adding the stored guardian when absent lets the dropdown show a guardian who is no
        // longer among the current ones loaded in loadData.
        if (model.guardianInfoDTO != null) {
            this.guardiansDropdown.setValueAndAddToComboboxValuesIfNotPresent(model.guardianInfoDTO);
        }

        // Without a stored category the combobox keeps no selection, which its mandatory validator
        // then reports.
        if (model.category != null) {
            category.setSelectedValue(CodeDTO.mapCoding(model.category));
        }
        startDate.setValue(model.startDate);
        endDate.setValue(model.endDate);

        informedOfConsentChange.setValue(model.informed);
        purpose.setValue(model.purpose);

        if (model.surrogateDTO != null) {
            surrogateTitle.setValue(model.surrogateDTO.title);
            surrogateName.setValue(model.surrogateDTO.name);
        }

        // The icon models were computed before a model existed; now the lock state and permissions
        // can be applied.
        editIconVisibilityModel.setValue(isEditButtonVisible());
        consentWithdrawnIconVisibilityModel.setValue(isPossibleToWithdraw());
        consentDeleteIconVisibilityModel.setValue(isPossibleToDelete());

        // Attachment visibility follows the model, overriding the hidden state set for create
        // mode.
        if (model.hasAttachments()) {
            attachmentViewModel.setVisibleAndEnabled();
        } else {
            attachmentViewModel.setGone();
        }

        initRelatedResourceComponents(model);
    }

    /**
     * True before any model is loaded and for any model not locked for changes; it gates both the
     * edit icon and the withdraw icon.
     */
    private boolean isEditButtonVisible() {
        return (getModel() == null || !getModel().isConsentLockedForChanges());
    }

    @Override
    protected void loadData(ConsentDTO model) throws ServiceException {
        // Service calls here may throw ServiceException, which passes to the base dialog.
        categories = valueSetService.getValueSetByDefinition(ConsentCategory.class);

        // The system setting holds JSON for the application configuration; when it is disabled,
        // the category value set is filtered by the SHARING_INFORMATIONS_VIA_AXON code.
        Axon2ApplicationConfiguration axon2ApplicationConfiguration = JacksonParser.fromJson(settingServiceWrapper.getSettingForSystem(SettingItem.AXON_2_APPLICATION_CONFIGURATION), Axon2ApplicationConfiguration.class);
        if (!axon2ApplicationConfiguration.isEnabled()) {
            categories.filterByCode("SHARING_INFORMATIONS_VIA_AXON");
        }
        consentsGivenByList = Arrays.asList(ConsentGivenBy.values());
        List<GuardianInfoDTO> list = new ArrayList<>();
        // A null first entry gives the guardian dropdown a blank choice, which the combobox
        // renders as the not-provided text.
        list.add(null);
        list.addAll(guardianService.findCurrentGuardiansByCitizenId(citizenContext.getCurrentCitizenId().getIdDt()));
        guardianList = list;
    }

    @Override
    protected ConsentDTO loadDataForCreate(CreateNavigationParameter parameter) throws ServiceException {
        // A new consent is tied only to the current citizen; every other field starts empty for
        // the form to fill.
        ConsentDTO dto = new ConsentDTO();
        dto.citizen = citizenContext.getCurrentCitizenId();
        return dto;
    }

    @Override
    protected ConsentDTO loadDataForReadOnly(ReadOnlyNavigationParameter parameter) throws ServiceException {
        // Only ConsentReadOnlyNavigationParameter carries a consent reference; any other parameter
        // type is rejected with IllegalArgumentException.
        if (parameter instanceof ConsentReadOnlyNavigationParameter) {
            Reference<CuraConsent> consentReference = ((ConsentReadOnlyNavigationParameter) parameter).getConsentReference();
            return consentService.findConsentByReference(consentReference);
        } else {
            throw new IllegalArgumentException("Unsupported navigation parameter: " + parameter);
        }
    }

    @Override
    protected ConsentDTO viewModelToModel(ConsentDTO model) {
        // Dates are aligned before storing; the start date is passed straight through, so this
        // relies on the mandatory validator having ensured it is set.
        model.startDate = DateUtil.createAlignedDate(this.startDate.getDate());
        // An empty end date stays null rather than going through alignment.
        model.endDate = endDate.getDate() != null ? DateUtil.createAlignedDate(endDate.getDate()) : null;
        model.category = category.getSelectedValue() != null ? CodeDTO.mapDTO(category.getSelectedValue()) : null;
        model.informed = informedOfConsentChange.getValue();
        model.purpose = purpose.getValue();
        model.givenBy = consentGivenBy.getSelectedValue();

        // Only the branch matching the given-by value writes to the model, so changing from
        // guardian to citizen leaves any earlier guardianInfoDTO or surrogateDTO on the model.
        if (consentGivenBy.getSelectedValue() == ConsentGivenBy.GUARDIAN) {
            model.guardianInfoDTO = this.guardiansDropdown.getSelectedValue();
        } else if (consentGivenBy.getSelectedValue() == ConsentGivenBy.SURROGATE) {
            surrogateDTO.title = surrogateTitle.getValue();
            surrogateDTO.name = surrogateName.getValue();
            model.surrogateDTO = surrogateDTO;
        }

        // With neither radio button selected the model's type is left unchanged.
        if (positiveConsent.getValue()) {
            model.type = ConsentTypeValueSet.POSITIVE;
        } else if (negativeConsent.getValue()) {
            model.type = ConsentTypeValueSet.NEGATIVE;
        }
        setRelatedTo(model);
        return model;
    }

    /**
     * Links the consent to a resource only when the dialog was opened with
     * RequestConsentNavigationParameter and that parameter holds a non-null reference; otherwise
     * the model's relatedResource is left as it was.
     */
    private void setRelatedTo(ConsentDTO model) {
        if (this.navigationParameter instanceof RequestConsentNavigationParameter) {
            final Reference relatedResource = ((RequestConsentNavigationParameter) this.navigationParameter).getRelatedResource();
            if (relatedResource != null) {
                model.relatedResource = RelatedResourceDTO.fromCuraResource(relatedResource);
            }
        }
    }

    @Override
    protected void saveModel(ConsentDTO model) throws ServiceException {
        consentService.saveConsent(model);
    }

    /**
     * Closes the dialog handing the model field back as the navigation result.
     */
    @Override
    protected void doFinishNavigation() {
        this.navigationService.closeWithResult(model);
    }

    @Override
    protected boolean hasUnsavedChanges(ConsentDTO dto) {
        // Compares only start date, end date, category, purpose, informed and given-by; changes to
        // guardian, surrogate or consent type do not count. An end-date change is ignored while
        // the consent is locked for changes.
        return UnsavedChangesFinder.hasModelChanged(dto.startDate, startDate)
                || (UnsavedChangesFinder.hasModelChanged(dto.endDate, endDate) && !getModel().isConsentLockedForChanges())
                || UnsavedChangesFinder.hasModelChanged(dto.category != null ? dto.category.getCoding() : null, category)
                || UnsavedChangesFinder.hasModelChanged(dto.purpose, purpose)
                || UnsavedChangesFinder.hasModelChanged(dto.informed, informedOfConsentChange)
                || UnsavedChangesFinder.hasModelChanged(dto.givenBy, consentGivenBy);

    }

    /**
     * Snapshots the loaded lists, the surrogate object and the two visibility states, since these
     * are not held by the widget models themselves.
     */
    @Override
    protected Serializable getExtraViewState() {
        return new ConsentExtraViewState(categories, consentsGivenByList, guardianList, surrogateDTO, enabled.getValue(), attachmentViewModel.getValue());
    }

    @Override
    protected void setExtraViewState(Serializable extraViewState) {
        // Must stay in step with getExtraViewState: the cast fails for any other state type, and
        // each field restored here is one captured there.
        ConsentExtraViewState viewState = (ConsentExtraViewState) extraViewState;
        categories = viewState.categories;
        consentsGivenByList = viewState.consentGivenByList;
        guardianList = viewState.guardianInfoDTOList;
        surrogateDTO = viewState.surrogateDTO;
        enabled.setValue(viewState.enabled);
        attachmentViewModel.setValue(viewState.attachments);
    }

    /**
     * The base dialog reads the client timestamps straight from the DTO.
     */
    @Override
    protected ClientTimestampsDTO getTimestampDTOs(ConsentDTO model) {
        return model.clientTimestamps;
    }

    public ValueViewModel getConsentTypeLabel() {
        return consentTypeLabel;
    }

    public RadioButtonValueWidgetViewModel getPositiveConsent() {
        return positiveConsent;
    }

    public RadioButtonValueWidgetViewModel getNegativeConsent() {
        return negativeConsent;
    }

    public ValueSetComboboxViewModel<ConsentCategory> getCategory() {
        return category;
    }

    public DatePickerWidgetViewModel getStartDate() {
        return startDate;
    }

    public DatePickerWidgetViewModel getEndDate() {
        return endDate;
    }

    public CheckBoxValueWidgetViewModel getInformedOfConsentChange() {
        return informedOfConsentChange;
    }

    public TextValueWidgetViewModel getPurpose() {
        return purpose;
    }

    public ComboboxViewModel getConsentGivenBy() {
        return consentGivenBy;
    }

    public ComboboxViewModel getGuardiansDropdown() {
        return guardiansDropdown;
    }

    public TextValueWidgetViewModel getSurrogateTitle() {
        return surrogateTitle;
    }

    public TextValueWidgetViewModel getSurrogateName() {
        return surrogateName;
    }

    public StringViewModel getToolbarSubtitle() {
        return toolbarSubtitle;
    }

    public LabelWidgetViewModel getWithdrawn() {
        return withdrawn;
    }

    public BooleanViewModel getConsentWithdrawnIconVisibilityModel() {
        return consentWithdrawnIconVisibilityModel;
    }

    public BooleanViewModel getConsentDeleteIconVisibilityModel() {
        return consentDeleteIconVisibilityModel;
    }

    public BooleanViewModel getEditIconVisibilityModel() {
        return editIconVisibilityModel;
    }

    public VisibilityAndEnablementViewModel getAttachmentViewModel() {
        return attachmentViewModel;
    }

    public VisibilityAndEnablementViewModel getSurrogateVisibilityViewModel() {
        return surrogateVisibilityViewModel;
    }


    /**
     * Display text for each given-by value comes from ConsentGivenByValueSetTranslator using the
     * resource manager.
     */
    private final class ConsentGivenByComboboxViewModel extends ComboboxViewModel<ConsentGivenBy> {

        ConsentGivenByComboboxViewModel(VisibilityAndEnablementViewModel visibility) {
            super(visibility);
        }

        @Override
        public String translateComboboxValueToDisplayText(ConsentGivenBy comboboxValue) {
            return ConsentGivenByValueSetTranslator.translateConsentGivenByToDisplayText(resourceManager, comboboxValue);
        }
    }

    /**
     * Renders a guardian as given name, family name and, when a start date exists, the
     * guardianship period in DATE_ONLY format.
     */
    private final class ConsentGuardianComboboxViewModel extends ComboboxViewModel<GuardianInfoDTO> {

        ConsentGuardianComboboxViewModel(VisibilityAndEnablementViewModel visibility) {
            super(visibility);
        }

        @Override
        public String translateComboboxValueToDisplayText(GuardianInfoDTO comboboxValue) {
            // A null entry, such as the blank first choice from loadData, shows the not-provided
            // text.
            if (comboboxValue == null || comboboxValue.givenName + " " + comboboxValue.familyName == null) {
                return resourceManager.getResource("consent_guardian_not_provided");
            } else {
                if (comboboxValue.guardianStartDate != null) {
                    String startDate = DateUtil.DATE_ONLY.format(comboboxValue.guardianStartDate);
                    // An open-ended period renders a space after the dash, so a guardian with a
                    // start and no end appears as the name followed by the start date and a dash
                    // in parentheses.
                    String endDate = comboboxValue.guardianEndDate != null ? DateUtil.DATE_ONLY.format(comboboxValue.guardianEndDate) : " ";
                    return comboboxValue.givenName + " " + comboboxValue.familyName + " (" + startDate + "-" + endDate + ")";
                } else {
                    return comboboxValue.givenName + " " + comboboxValue.familyName;
                }
            }
        }
    }

    /**
     * Immutable carrier for the values getExtraViewState captures and setExtraViewState restores.
     */
    private static final class ConsentExtraViewState implements Serializable {
        private final ValueSet<ConsentCategory> categories;
        private final List<ConsentGivenBy> consentGivenByList;
        private final List<GuardianInfoDTO> guardianInfoDTOList;
        private final SurrogateDTO surrogateDTO;
        private final VisibilityAndEnablement enabled;
        private final VisibilityAndEnablement attachments;

        public ConsentExtraViewState(ValueSet<ConsentCategory> categories, List<ConsentGivenBy> consentGivenByList, List<GuardianInfoDTO> guardianInfoDTOList, SurrogateDTO surrogateDTO, VisibilityAndEnablement enabled, VisibilityAndEnablement attachments) {
            this.categories = categories;
            this.consentGivenByList = consentGivenByList;
            this.guardianInfoDTOList = guardianInfoDTOList;
            this.surrogateDTO = surrogateDTO;
            this.enabled = enabled;
            this.attachments = attachments;
        }
    }

    /**
     * Attached to both dates; revalidates the guardian dropdown only when the given-by value is
     * GUARDIAN and a guardian is selected, since the period check depends on the dates.
     */
    private final class DateChangeListener implements ValueViewModelChangeListener<Date> {
        @Override
        public void valueChanged(Date oldValue, Date newValue) {
            if (ConsentViewModel.this.consentGivenBy.getSelectedValue() == ConsentGivenBy.GUARDIAN
                    && ConsentViewModel.this.guardiansDropdown.hasValue()) {
                ConsentViewModel.this.guardiansDropdown.getValueViewModel().ensureValid();
            }
        }
    }

    /**
     * Only reacts in create mode; in other modes the field visibility set by modelToViewModel
     * stays fixed.
     */
    private final class GivenByChangeListener implements ValueViewModelChangeListener<ConsentGivenBy> {

        @Override
        public void valueChanged(ConsentGivenBy oldValue, ConsentGivenBy newValue) {
            if (getMode() == DialogMode.CREATE) {
                if (newValue == ConsentGivenBy.CITIZEN) {
                    guardiansDropdown.setGone();
                    surrogateVisibilityViewModel.setGone();
                } else if (newValue == ConsentGivenBy.GUARDIAN) {
                    // The mandatory change is announced before the dropdown becomes visible, so
                    // its mandatory state is current when it appears.
                    guardiansDropdown.getValueViewModel().notifyMandatoryChange();
                    guardiansDropdown.setVisibleAndEnabled();
                    surrogateVisibilityViewModel.setGone();
                } else if (newValue == ConsentGivenBy.SURROGATE) {
                    guardiansDropdown.setGone();
                    surrogateName.getValueViewModel().notifyMandatoryChange();
                    surrogateTitle.getValueViewModel().notifyMandatoryChange();
                    surrogateVisibilityViewModel.setVisibleAndEnabled();
                }
            }
        }
    }

    /**
     * Requires the guardianship to cover the consent. With a guardianship from day 1 to day 30, a
     * consent from day 5 to day 20 is valid, one ending day 40 fails, and one with no end also
     * fails because an open consent outlasts the guardian.
     */
    private final class GuardianPeriodValidator implements ValueViewModelValidator {
        @Override
        public String getErrorText() {
            return resourceManager.getResource("consent_guardian_period_validate_error");
        }

        @Override
        public boolean isValid(Object value) {
            // Only a GUARDIAN consent with a selected guardian is checked; all other cases pass.
            if (consentGivenBy.getSelectedValue() == ConsentGivenBy.GUARDIAN && guardiansDropdown.hasValue()) {

                // Days are compared at start of day so the time of day never changes the outcome.
                Date consentDate = DateUtil.getStartOfDay(startDate.getDate());

                // Start passes only when the consent has a start date, the guardian has one, and
                // the guardian's start is not after the consent's start.
                final int guardianPeriodValidStart = startDate.hasValue()
                        && guardiansDropdown.getSelectedValue().guardianStartDate != null
                        && !DateUtil.getStartOfDay(guardiansDropdown.getSelectedValue().guardianStartDate)
                        .after(consentDate) ? 1 : 0;

                // End fails when the guardian has an end date and the consent either has none or
                // ends after it; a guardian without an end date always passes.
                final int guardianPeriodValidEnd = guardiansDropdown.getSelectedValue().guardianEndDate != null
                        && (!endDate.hasValue()
                        || DateUtil.getStartOfDay(guardiansDropdown.getSelectedValue().guardianEndDate)
                        .before(DateUtil.getStartOfDay(endDate.getDate()))) ? 0 : 1;

                return guardianPeriodValidStart != 0 && guardianPeriodValidEnd != 0;
            }
            return true;
        }
    }

    /**
     * Makes the guardian dropdown mandatory only while the given-by value is GUARDIAN; for any
     * other value it always passes.
     */
    private final class GuardianValidator implements ConditionallyMandatoryValueViewModel {

        @Override
        public String getErrorText() {
            return resourceManager.getResource("consent_guardian_validate_error");
        }

        @Override
        public boolean isValid(Object value) {
            return consentGivenBy.getSelectedValue() != ConsentGivenBy.GUARDIAN
                    || guardiansDropdown.hasValue();
        }

        @Override
        public boolean isMandatory() {
            return consentGivenBy.getSelectedValue() == ConsentGivenBy.GUARDIAN;
        }
    }

    /**
     * One validator shared by both radio buttons and the label; it ignores the passed value and
     * checks that at least one button is selected.
     */
    private final class RadioButtonValidator implements ValueViewModelValidator {

        @Override
        public String getErrorText() {
            return resourceManager.getResource("consent_radio_button_validate_error");
        }

        @Override
        public boolean isValid(Object value) {
            if (!positiveConsent.isSelected() && !negativeConsent.isSelected()) {
                return false;
            } else {
                // On success the label's value is cleared without triggering validation again,
                // leaving the label empty once either button is chosen.
                consentTypeLabel.clearValueNoValidation();
                return true;
            }
        }
    }

    /**
     * Name must be non-null and non-empty, but only when the given-by value is SURROGATE; any
     * other value passes.
     */
    private final class SurrogateNameValidator implements ConditionallyMandatoryValueViewModel {
        @Override
        public String getErrorText() {
            return resourceManager.getResource("consent_surrogate_validate_error");
        }

        @Override
        public boolean isValid(Object value) {
            return consentGivenBy.getSelectedValue() != ConsentGivenBy.SURROGATE
                    || surrogateName.getValue() != null && !surrogateName.getValue().equals("");
        }

        @Override
        public boolean isMandatory() {
            return consentGivenBy.getSelectedValue() == ConsentGivenBy.SURROGATE;
        }
    }

    /**
     * Same rule as the name validator, applied to the surrogate title with the same error text.
     */
    private final class SurrogateTitleValidator implements ConditionallyMandatoryValueViewModel {
        @Override
        public String getErrorText() {
            return resourceManager.getResource("consent_surrogate_validate_error");
        }

        @Override
        public boolean isValid(Object value) {
            return consentGivenBy.getSelectedValue() != ConsentGivenBy.SURROGATE
                    || surrogateTitle.getValue() != null && !surrogateTitle.getValue().equals("");
        }

        @Override
        public boolean isMandatory() {
            return consentGivenBy.getSelectedValue() == ConsentGivenBy.SURROGATE;
        }

    }

    /**
     * Opens a text dialog prefilled with the current withdraw comment; confirming stores the
     * comment and withdraws the consent in the background.
     */
    void withdrawConsent() {
        this.dialogService.showTextEditDialog("consent_withdraw", "save", "cancel_meaning_do_nothing", "consent_withdraw_comment", getModel().withdrawComment, new ConfirmActionWithValue<String>() {
            @Override
            public void execute(String withdrawComment) {
                // A null comment ends the action without touching the model or calling the
                // service.
                if (withdrawComment == null) {
                    return;
                }
                // The comment is set on the model before the background call so the service
                // receives it; it stays there even if the call fails.
                ConsentViewModel.this.getModel().withdrawComment = withdrawComment;

                // The dialog service's busy lock is passed to the task for the duration of the
                // background call; only success navigates back.
                asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(ConsentViewModel.this.dialogService.busyLock()) {

                    @Override
                    public Void runBackground() throws ServiceException {
                        consentService.withdrawConsent(ConsentViewModel.this.getModel());
                        return null;
                    }

                    @Override
                    public void onSuccess(Void result) {
                        navigationService.goBack();
                    }
                });
            }
        });
    }

    /**
     * Asks for confirmation, then deletes the consent in a background task and returns to the
     * previous screen on success.
     */
    void deleteConsent() {
        this.dialogService.showConfirmation("consent_delete_confirm", "consent_delete", "delete_imperative", "cancel_meaning_do_nothing", new ConfirmAction() {

            @Override
            public void execute(boolean confirmed) {
                // Declining leaves the consent untouched.
                if (!confirmed) {
                    return;
                }

                asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(ConsentViewModel.this.dialogService.busyLock()) {

                    @Override
                    public Void runBackground() throws ServiceException {
                        consentService.deleteConsent(ConsentViewModel.this.getModel());
                        return null;
                    }

                    @Override
                    public void onSuccess(Void result) {

                        navigationService.goBack();
                    }
                });
            }
        });
    }

    /**
     * Shows the related resource as a read-only field, using its label key as the hint.
     */
    private void initRelatedResourceComponents(ConsentDTO model) {
        RelatedResourceDTO relatedResourceDTO = model.relatedResource;
        if (relatedResourceDTO == null) {
            return;
        }
        relatedResourceDisplayText.setVisibleAndDisabled();
        relatedResourceDisplayText.setHint(resourceManager.getResource(relatedResourceDTO.labelKey));
        // Primary and secondary display strings are joined with no separator between them.
        relatedResourceDisplayText.setValue(model.relatedResource.displayStringPrimary + model.relatedResource.displayStringSecondary);
    }

    public EditTextValueWidgetViewModel getRelatedResourceDisplayText() {
        return relatedResourceDisplayText;
    }

}
