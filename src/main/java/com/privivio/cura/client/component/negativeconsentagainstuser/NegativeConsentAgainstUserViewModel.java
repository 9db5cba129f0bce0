/*
 * Drives the dialog for recording, viewing, withdrawing and deleting a negative consent against a
 * user for the citizen currently in context. Data flows in through loadData (the given-by choices
 * and the citizen's current guardians), then loadDataForCreate or loadDataForReadOnly, then
 * modelToViewModel, which fills the widgets and sets which of them are shown or locked for the
 * current dialog mode. On save, viewModelToModel copies widget values back into the ConsentDTO
 * before saveModel hands it to the consent service. A shared enablement model, a shared surrogate
 * visibility model and several cross-field validators link the widgets, so changing the given-by
 * choice or either date affects other fields. Extra view state carries the loaded lists, the
 * surrogate object and attachment visibility across a state restore.
 */
package com.privivio.cura.client.component.negativeconsentagainstuser;

import com.privivio.cura.client.component.practitioner.PractitionerSearchViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.consent.ConsentDTO;
import com.privivio.cura.client.core.domain.consent.ConsentGivenBy;
import com.privivio.cura.client.core.domain.consent.SurrogateDTO;
import com.privivio.cura.client.core.domain.guardian.GuardianInfoDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.negativeconsentagainstuser.NegativeConsentAgainstUserExistsForCitizenAndUser;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.consent.NegativeConsentAgainstUserService;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.ConfirmAction;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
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
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.NegativeConsentAgainstUser;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class NegativeConsentAgainstUserViewModel extends DialogViewModel2<ConsentDTO> {
    /**
     * Filled in loadData from every ConsentGivenBy constant, or restored from extra view state;
     * modelToViewModel reads it, so one of those must run first.
     */
    private List<ConsentGivenBy> consentsGivenByList;
    /**
     * Begins with a null entry followed by the citizen's current guardians, so the dropdown offers
     * an empty first choice.
     */
    private List<GuardianInfoDTO> guardianList;

    /**
     * Shared by the start date, reason, given-by combobox and both checkboxes, and used to build
     * the practitioner search and attachment enablement models; switching it to
     * visible-and-disabled outside create mode locks all of them together.
     */
    private VisibilityAndEnablementViewModel enabled = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    /**
     * Shared by the surrogate title and name widgets so both appear and disappear together; it
     * starts hidden and is shown only when the consent is given by a surrogate.
     */
    private final VisibilityAndEnablementViewModel surrogateVisibilityViewModel= new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final DatePickerWidgetViewModel startDate = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, enabled);
    /**
     * Built on the base class's common enablement model rather than on the shared field, so it
     * does not follow what setMode and setEnabled do to that field.
     */
    private final DatePickerWidgetViewModel endDate = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, getCommonEnablementViewModel());
    private final TextValueWidgetViewModel reason = new TextValueWidgetViewModel(enabled);
    /**
     * Always visible but disabled; its text comes from the model, which for a new consent is
     * pre-filled by loadDataForCreate, and it is still checked by a mandatory-string validator.
     */
    private final TextValueWidgetViewModel purpose = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED));
    private final ComboboxViewModel<ConsentGivenBy> consentGivenBy = new ConsentGivenByComboboxViewModel(enabled);
    /**
     * Starts hidden; the given-by listener and modelToViewModel show it only when the consent is
     * given by a guardian.
     */
    private final ComboboxViewModel<GuardianInfoDTO> guardiansDropdown = new ConsentGuardianComboboxViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    private final TextValueWidgetViewModel surrogateTitle = new TextValueWidgetViewModel(surrogateVisibilityViewModel);
    private final TextValueWidgetViewModel surrogateName = new TextValueWidgetViewModel(surrogateVisibilityViewModel);
    private final CheckBoxValueWidgetViewModel informedOfConsentChange = new CheckBoxValueWidgetViewModel(false, enabled);
    private final CheckBoxValueWidgetViewModel informedOfConsentConsequences = new CheckBoxValueWidgetViewModel(false, enabled);
    private final StringViewModel toolbarSubtitle = new StringViewModel();
    /**
     * Starts hidden and is shown, holding the withdrawal comment, only when the loaded consent is
     * withdrawn.
     */
    private final LabelWidgetViewModel withdrawn = LabelWidgetViewModel.createGone();
    private final VisibilityAndEnablementViewModel attachmentViewModel = new VisibilityAndEnablementViewModel(enabled);
    /**
     * A single instance reused across saves: viewModelToModel writes the surrogate fields into it
     * and attaches it to the model, and extra view state keeps it across a restore.
     */
    private SurrogateDTO surrogateDTO = new SurrogateDTO();

    private final NegativeConsentAgainstUserService negativeConsentAgainstUserService;
    private final PractitionerService practitionerService;
    private final ValueSetService valueSetService;
    private final UserAuthorizer userAuthorizer;
    private final GuardianService guardianService;
    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;
    private final NavigationService navigationService;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final PractitionerSearchViewModel practitionerSearchViewModel;
    private final BooleanViewModel consentWithdrawnIconVisibilityModel;
    private final BooleanViewModel consentDeleteIconVisibilityModel;
    private final BooleanViewModel editIconVisibilityModel;

    /**
     * Wires the validators and change listeners between the widgets and registers which widgets
     * the action button validates. The icon visibility models are created here from the current
     * state and refreshed again later, in setMode and modelToViewModel.
     */
    @Inject
    public NegativeConsentAgainstUserViewModel(NegativeConsentAgainstUserService negativeConsentAgainstUserService,
                                               PractitionerService practitionerService,
                                               ValueSetService valueSetService,
                                               UserAuthorizer userAuthorizer,
                                               GuardianService guardianService,
                                               ResourceManager resourceManager,
                                               CitizenContext citizenContext,
                                               NavigationService navigationService,
                                               DialogService dialogService,
                                               AsyncExecutor asyncExecutor)  {
        this.negativeConsentAgainstUserService = negativeConsentAgainstUserService;
        this.practitionerService = practitionerService;
        this.valueSetService = valueSetService;
        this.userAuthorizer = userAuthorizer;
        this.guardianService = guardianService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;

        // Both date listeners re-check the guardian dropdown, because the guardian period
        // validator compares the guardian's period with these dates.
        startDate.setViewModelCallback(new DateChangeListener());
        startDate.setViewModelValidators(
                new ValueViewModelMandatoryDate(resourceManager),
                new NotFutureValueViewModelDateValidation(this.resourceManager));

        endDate.setViewModelCallback(new DateChangeListener());
        // The end date validator is given the start date's value model, so it reads the current
        // start date each time it runs.
        endDate.setViewModelValidators(new EndDateAfterOrSameDayStartDateValidation(resourceManager,startDate.getDateViewModel()));

        // The practitioner search starts with an empty preset list; a practitioner from an
        // existing consent is set later through setInfixResult in modelToViewModel.
        practitionerSearchViewModel = new PractitionerSearchViewModel(new VisibilityAndEnablementViewModel(enabled), this.practitionerService, Collections.emptyList(), this.resourceManager, true);
        practitionerSearchViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "practitioner_mandatory_select_practitioner"));
        purpose.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager));

        consentGivenBy.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager));
        consentGivenBy.setViewModelCallback(new GivenByChangeListener());

        // The dropdown has two validators: one requires a selection when the consent is given by a
        // guardian, the other checks that the selected guardian's period covers the consent dates.
        guardiansDropdown.setViewModelValidators(new GuardianValidator(), new GuardianPeriodValidator());
        surrogateTitle.setViewModelValidators(new SurrogateTitleValidator());
        surrogateName.setViewModelValidators(new SurrogateNameValidator());

        // Each icon model holds a boolean computed from mode, permissions and model lock state;
        // since those can change, setMode and modelToViewModel recompute them.
        consentWithdrawnIconVisibilityModel = new BooleanViewModel(isPossibleToWithdraw());
        consentDeleteIconVisibilityModel = new BooleanViewModel(isPossibleToDelete());
        editIconVisibilityModel = new BooleanViewModel(isEditButtonVisible());

        // The mandatory-boolean validators mean both informed checkboxes must be ticked to pass
        // validation.
        informedOfConsentChange.setViewModelValidators(new ValueViewModelMandatoryBoolean(resourceManager));
        informedOfConsentConsequences.setViewModelValidators(new ValueViewModelMandatoryBoolean(resourceManager));
        // Only these widgets are validated before saving; the reason field is not in the list, so
        // it has no validation step here.
        actionButtonModel.addModelsToValidate(consentGivenBy, practitionerSearchViewModel, startDate, endDate, purpose, informedOfConsentChange, informedOfConsentConsequences, guardiansDropdown, surrogateName, surrogateTitle);
    }

    /**
     * Makes the surrogate title mandatory only while the given-by choice is SURROGATE; for any
     * other choice it always passes.
     */
    private final class SurrogateTitleValidator implements  ConditionallyMandatoryValueViewModel{
        @Override
        public String getErrorText() {
            return resourceManager.getResource("negative_consent_against_user_surrogate_validate_error");
        }

        @Override
        public boolean isValid(Object value) {
            // Reads the widget directly rather than the passed value; a null or empty title fails
            // only when the surrogate choice is selected.
            return consentGivenBy.getSelectedValue() != ConsentGivenBy.SURROGATE  || (surrogateTitle.getValue() != null && !surrogateTitle.getValue().equals(""));
        }

        @Override
        public boolean isMandatory() {
            return consentGivenBy.getSelectedValue() == ConsentGivenBy.SURROGATE;
        }
    }

    /**
     * Same rule as the title validator, applied to the surrogate name and reporting the same error
     * text.
     */
    private final class SurrogateNameValidator implements  ConditionallyMandatoryValueViewModel{
        @Override
        public String getErrorText() {
            return resourceManager.getResource("negative_consent_against_user_surrogate_validate_error");
        }

        @Override
        public boolean isValid(Object value) {
            // A null or empty name is accepted unless the consent is given by a surrogate.
            return consentGivenBy.getSelectedValue() != ConsentGivenBy.SURROGATE  || (surrogateName.getValue() != null && !surrogateName.getValue().equals(""));
        }

        @Override
        public boolean isMandatory() {
            return consentGivenBy.getSelectedValue() == ConsentGivenBy.SURROGATE;
        }
    }

    /**
     * Needs both the administrator permission and the delete-consent permission; holding just one
     * is not enough.
     */
    private boolean hasDeleteConsentPermission() {
        return userAuthorizer.hasAllPermissions(CuraPermissions.NegativeConsentAgainstUserAdministrator, CuraPermissions.DeleteConsent);
    }

    /**
     * Deletion is offered only for an existing consent, never in create mode.
     */
    private boolean isPossibleToDelete() {
        return !isCreateMode() && hasDeleteConsentPermission();
    }

    /**
     * Withdrawal follows the edit rule, so it also needs the administrator permission and an
     * unlocked model, and is not offered in create mode.
     */
    private boolean isPossibleToWithdraw() {
        return !isCreateMode() && isEditButtonVisible();
    }

    private boolean isCreateMode() {
        return getMode() == DialogMode.CREATE;
    }

    /**
     * Icon visibility depends on the mode, so both icon models are recomputed right after the base
     * class stores the new mode.
     */
    @Override
    protected void setMode(DialogMode mode) {
        super.setMode(mode);
        consentWithdrawnIconVisibilityModel.setValue(isPossibleToWithdraw());
        consentDeleteIconVisibilityModel.setValue(isPossibleToDelete());

        // Outside create mode the shared enablement model is locked, which disables every widget
        // built on it.
        if (mode != DialogMode.CREATE) {
            enabled.setVisibleAndDisabled();
        }
    }

    @Override
    protected void initializeForCreate(ConsentDTO consent) {
        super.initializeForCreate(consent);
        // A new consent has no attachments yet, so the attachment area is hidden from the start.
        attachmentViewModel.setGone();
    }

    /**
     * Fills the widgets from the model and decides what is shown. In create mode the guardian
     * dropdown and surrogate fields are shown or hidden for the preset given-by choice; in other
     * modes they are only revealed, read-only, for the matching choice. Combobox values are set
     * before selected values so the selections have options to match.
     */
    @Override
    protected void modelToViewModel(ConsentDTO consentDTO) {
        // In create mode each given-by value is handled, so exactly one of guardian dropdown,
        // surrogate fields or neither ends up visible and editable.
        if (isCreateMode()) {
            if (consentDTO.givenBy == ConsentGivenBy.GUARDIAN){
                this.guardiansDropdown.setVisibleAndEnabled();
                this.surrogateVisibilityViewModel.setGone();
            } else if (consentDTO.givenBy == ConsentGivenBy.SURROGATE){
                this.guardiansDropdown.setGone();
                this.surrogateVisibilityViewModel.setVisibleAndEnabled();
            }else {
                this.guardiansDropdown.setGone();
                this.surrogateVisibilityViewModel.setGone();
            }
        }
        else
        if (!isCreateMode()) {
            // In view or edit mode these widgets are never hidden here; they stay hidden from
            // their initial GONE state unless the consent's given-by matches.
            if (consentDTO.givenBy == ConsentGivenBy.GUARDIAN){
                this.guardiansDropdown.setVisibleAndDisabled();
            }
            if (consentDTO.givenBy == ConsentGivenBy.SURROGATE){
                this.surrogateVisibilityViewModel.setVisibleAndDisabled();
            }
        }

        consentGivenBy.setComboboxValues(consentsGivenByList);
        // The dropdown values are only replaced when the list holds at least one entry.
        if (!guardianList.isEmpty()) {
            guardiansDropdown.setComboboxValues(guardianList);
        }

        // A guardian consent saved without guardian details gets a placeholder entry with both
        // name parts set to the resource's not-provided text, so the dropdown still shows a
        // selection.
        if (consentDTO.givenBy == ConsentGivenBy.GUARDIAN && consentDTO.guardianInfoDTO == null) {
            GuardianInfoDTO guardianNotProvided = new GuardianInfoDTO();
            guardianNotProvided.familyName = resourceManager.getResource("negative_consent_against_user_guardian_not_provided");
            guardianNotProvided.givenName = resourceManager.getResource("negative_consent_against_user_guardian_not_provided");
            this.guardiansDropdown.setValueAndAddToComboboxValuesIfNotPresent(guardianNotProvided);

        }

        // The subtitle checks withdrawn first, so a consent that is both withdrawn and ended shows
        // the withdrawn text.
        if (consentDTO.withdrawn) {
            toolbarSubtitle.setValue(resourceManager.getResource("negative_consent_against_user_withdrawn"));
            withdrawn.setValue(consentDTO.withdrawComment);
            withdrawn.setVisibleAndDisabled();
        } else if (consentDTO.isEnded()) {
            toolbarSubtitle.setValue(resourceManager.getResource("negative_consent_against_user_ended"));
        } else {
            toolbarSubtitle.setValue(resourceManager.getResource("negative_consent_against_user"));
        }

        // The given-by selection is set after the visibility logic above; in create mode the
        // given-by listener then applies the same visibility rules again.
        consentGivenBy.setSelectedValue(consentDTO.givenBy);
        // setValueAndAddToComboboxValuesIfNotPresent lets the stored guardian be shown even when
        // it is not among the citizen's current guardians.
        if (consentDTO.guardianInfoDTO != null) {
            guardiansDropdown.setValueAndAddToComboboxValuesIfNotPresent(consentDTO.guardianInfoDTO);
        }

        // The stored practitioner id is turned into a practitioner reference for the search
        // widget; without a practitioner the search stays empty.
        if (consentDTO.practitioner != null) {
            practitionerSearchViewModel.setInfixResult(consentDTO.practitioner.getReference(CuraPractitioner.class));
        }

        startDate.setValue(consentDTO.startDate);
        endDate.setValue(consentDTO.endDate);
        informedOfConsentChange.setValue(consentDTO.informed);
        informedOfConsentConsequences.setValue(consentDTO.informedConsequences);
        purpose.setValue(consentDTO.purpose);
        reason.setValue(consentDTO.reason);
        // Surrogate fields are only filled when the model carries a surrogate object; otherwise
        // the widgets keep their current values.
        if(consentDTO.surrogateDTO != null){
            surrogateTitle.setValue(consentDTO.surrogateDTO.title);
            surrogateName.setValue(consentDTO.surrogateDTO.name);
        }
        // Recomputed after the model is in place because the edit and withdraw rules read the
        // model's lock state.
        editIconVisibilityModel.setValue(isEditButtonVisible());
        consentWithdrawnIconVisibilityModel.setValue(isPossibleToWithdraw());
        consentDeleteIconVisibilityModel.setValue(isPossibleToDelete());
        // Attachment visibility follows the model: shown and enabled when attachments exist,
        // hidden otherwise.
        if (consentDTO.hasAttachments()) {
            attachmentViewModel.setVisibleAndEnabled();
        } else {
            attachmentViewModel.setGone();
        }
    }

    /**
     * Needs the administrator permission and an unlocked model; a null model, as before loading,
     * counts as unlocked.
     */
    private boolean isEditButtonVisible() {
        return userAuthorizer.hasPermission(CuraPermissions.NegativeConsentAgainstUserAdministrator) && (getModel() == null || !getModel().isConsentLockedForChanges());
    }

    /**
     * Runs before the model is shown. It fills the given-by choices and fetches the current
     * guardians of the citizen in context, placing a null entry first.
     */
    @Override
    protected void loadData(ConsentDTO consentDTO) throws ServiceException  {
        consentsGivenByList = Arrays.asList(ConsentGivenBy.values());
        List<GuardianInfoDTO> newGuardianList = new ArrayList<>();
        // The null entry is shown by the guardian translator as the not-provided text and gives
        // the user a way to leave the selection empty.
        newGuardianList.add(null);
        newGuardianList.addAll(guardianService.findCurrentGuardiansByCitizenId(citizenContext.getCurrentCitizenId().getIdDt()));
        guardianList = newGuardianList;
    }

    /**
     * A new consent starts with the current citizen's id and the pre-filled purpose text; all
     * other fields stay at their defaults.
     */
    @Override
    protected ConsentDTO loadDataForCreate(CreateNavigationParameter createNavigationParameter) throws ServiceException {
        ConsentDTO consent = new ConsentDTO();
        consent.citizen = citizenContext.getCurrentCitizenId();
        consent.purpose = resourceManager.getResource("negative_consent_against_user_purpose_filled");
        return consent;
    }

    /**
     * Only the dialog's own read-only parameter type is accepted; any other type throws
     * IllegalArgumentException, and the consent is then fetched by the reference it carries.
     */
    @Override
    protected ConsentDTO loadDataForReadOnly(ReadOnlyNavigationParameter readOnlyNavigationParameter) throws ServiceException {
      if (!(readOnlyNavigationParameter instanceof NegativeConsentAgainstUserReadOnlyNavigationParameter)){
          throw new IllegalArgumentException("Unsupported navigation parameter: "+readOnlyNavigationParameter);
      }
        Reference<NegativeConsentAgainstUser> consentReference = ((NegativeConsentAgainstUserReadOnlyNavigationParameter)readOnlyNavigationParameter).getConsentReference();
        return negativeConsentAgainstUserService.findConsentByReference(consentReference);
    }

    /**
     * Copies widget values into the given DTO and returns the same instance. Fields are only
     * overwritten for the choices that apply, so for example a citizen-given consent keeps
     * whatever guardian or surrogate data the DTO already held.
     */
    @Override
    protected ConsentDTO viewModelToModel(ConsentDTO consentDTO) {
        // The practitioner is only written when the search has a result; with none, the DTO keeps
        // its earlier practitioner value.
        if (practitionerSearchViewModel.getInfixResult() != null) {
            consentDTO.practitioner = new FHIRId(practitionerSearchViewModel.getInfixResult().getId());
        }

        // Both dates pass through createAlignedDate; a missing end date stays null instead of
        // being aligned.
        consentDTO.startDate= DateUtil.createAlignedDate(startDate.getDate());
        consentDTO.endDate = endDate.getDate() != null ? DateUtil.createAlignedDate(endDate.getDate()) : null;

        consentDTO.informed = informedOfConsentChange.getValue();
        consentDTO.informedConsequences = informedOfConsentConsequences.getValue();
        consentDTO.reason = reason.getValue();
        consentDTO.purpose = purpose.getValue();
        consentDTO.givenBy = consentGivenBy.getSelectedValue();
        // Guardian data is copied only for a guardian consent and surrogate data only for a
        // surrogate consent.
        if (consentGivenBy.getSelectedValue() == ConsentGivenBy.GUARDIAN) {
            consentDTO.guardianInfoDTO = guardiansDropdown.getSelectedValue();
        } else if (consentGivenBy.getSelectedValue() == ConsentGivenBy.SURROGATE) {
            // The reused surrogate object is updated in place and then attached to the DTO.
            surrogateDTO.title = surrogateTitle.getValue();
            surrogateDTO.name = surrogateName.getValue();
            consentDTO.surrogateDTO = surrogateDTO;
        }
        return consentDTO;
    }

    @Override
    protected void saveModel(ConsentDTO consentDTO) throws ServiceException {
        negativeConsentAgainstUserService.saveConsent(consentDTO);
    }

    /**
     * Only the exists-for-citizen-and-user failure is handled here: its error is shown while the
     * activity stays open, and true is returned; every other failure returns false and is left to
     * the base class.
     */
    @Override
    protected boolean handleOnFailure(ServiceException e, CuraProgressAsyncTask2<?> task) {
        if (e instanceof NegativeConsentAgainstUserExistsForCitizenAndUser) {
            dialogService.showErrorWhenOnUIThreadWithoutFinishingActivity(e);
            return true;
        }

        return false;
    }

    @Override
    protected void setEnabled(boolean enabledValue) {
        // The read-only state mirrors the flag before the base class applies it to the widgets.
        getReadOnlyViewModel().setValue(enabledValue ? ReadOnlyViewModel.ReadOnlyState.WRITEABLE : ReadOnlyViewModel.ReadOnlyState.READ_ONLY);
        // Outside create mode the shared enablement model is locked again, so enabling the dialog
        // does not make those fields editable.
        if (mode != DialogMode.CREATE) {
            enabled.setVisibleAndDisabled();
        }

        super.setEnabled(enabledValue);
    }

    @Override
    protected void doFinishNavigation() {
        // The dialog closes and returns the current model as its result.
        navigationService.closeWithResult(model);
    }

    /**
     * Compares the old model with the widgets. Because && binds tighter than ||, an end date
     * change counts only while the model is not locked. The practitioner is compared only when the
     * old model had one, and guardian and surrogate fields are not part of this check.
     */
    @Override
    protected boolean hasUnsavedChanges(ConsentDTO oldModel) {
        return UnsavedChangesFinder.hasModelChanged(oldModel.startDate, startDate) ||
                UnsavedChangesFinder.hasModelChanged(oldModel.endDate, endDate) && !getModel().isConsentLockedForChanges() ||
                (oldModel.practitioner != null && UnsavedChangesFinder.hasModelChanged(oldModel.practitioner.getReference(), practitionerSearchViewModel.getValueViewModel().getValue())) ||
                UnsavedChangesFinder.hasModelChanged(oldModel.purpose, purpose) ||
                UnsavedChangesFinder.hasModelChanged(oldModel.reason, reason) ||
                UnsavedChangesFinder.hasModelChanged(oldModel.informed, informedOfConsentChange) ||
                UnsavedChangesFinder.hasModelChanged(oldModel.informedConsequences, informedOfConsentConsequences) ||
                UnsavedChangesFinder.hasModelChanged(oldModel.givenBy, consentGivenBy);
    }

    /**
     * Keeps data that does not live in widgets, namely the two lists, the surrogate object and
     * attachment visibility, so a restore does not need to reload it.
     */
    @Override
    protected Serializable getExtraViewState() {
        return new NegativeConsentAgainstUserExtraViewState(consentsGivenByList, guardianList, surrogateDTO, attachmentViewModel.getValue());
    }

    @Override
    protected void setExtraViewState(Serializable extraState) {
        // The cast requires the state to be the object built by getExtraViewState.
        NegativeConsentAgainstUserExtraViewState negativeConsentAgainstUserExtraViewState = (NegativeConsentAgainstUserExtraViewState)extraState;
        consentsGivenByList = negativeConsentAgainstUserExtraViewState.consentGivenByList;
        guardianList = negativeConsentAgainstUserExtraViewState.guardianInfoDTOList;
        surrogateDTO = negativeConsentAgainstUserExtraViewState.surrogateDTO;
        attachmentViewModel.setValue(negativeConsentAgainstUserExtraViewState.attachments);
    }

    /**
     * Timestamps come straight from the model's clientTimestamps field.
     */
    @Override
    protected ClientTimestampsDTO getTimestampDTOs(ConsentDTO model) {
        return model.clientTimestamps;
    }

    /**
     * The three icon models are read by the view; their values change whenever setMode or
     * modelToViewModel recomputes them.
     */
    public BooleanViewModel getConsentWithdrawnIconVisibilityModel() {
        return consentWithdrawnIconVisibilityModel;
    }

    public BooleanViewModel getConsentDeleteIconVisibilityModel() {
        return consentDeleteIconVisibilityModel;
    }

    public BooleanViewModel getEditIconVisibilityModel() {
        return editIconVisibilityModel;
    }

    public PractitionerSearchViewModel getPractitionerSearchViewModel() {
        return practitionerSearchViewModel;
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

    public CheckBoxValueWidgetViewModel getInformedOfConsentConsequences() {
        return informedOfConsentConsequences;
    }

    public TextValueWidgetViewModel getPurpose() {
        return purpose;
    }

    public TextValueWidgetViewModel getReason() {
        return reason;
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

    public VisibilityAndEnablementViewModel getAttachmentViewModel() {
        return attachmentViewModel;
    }

    public VisibilityAndEnablementViewModel getSurrogateVisibilityViewModel() {
        return surrogateVisibilityViewModel;
    }

    /**
     * Opens a text dialog pre-filled with the current withdrawal comment. A null result, as on
     * cancel, stops here; otherwise the comment is stored on the model before a background task
     * withdraws the consent by id.
     */
    void withdrawConsent() {
        dialogService.showTextEditDialog("negative_consent_against_user_withdraw",
                "save",
                "cancel_meaning_do_nothing",
                "negative_consent_against_user_withdraw_comment",
                getModel().withdrawComment,
                new ConfirmActionWithValue<String>() {
                    @Override
                    public void execute(String newValue) {
                        // Returning early leaves both the model and the server untouched.
                        if (newValue == null) {
                            return;
                        }

                        getModel().withdrawComment = newValue;

                        // The task runs under the dialog service's busy lock; after success the
                        // dialog navigates back instead of refreshing in place.
                        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                            @Override
                            public Void runBackground() throws ServiceException {
                                negativeConsentAgainstUserService.withdrawConsent(getModel().id.getIdDt(), getModel().withdrawComment);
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
     * Asks for confirmation first; only a confirmed answer starts the background delete of the
     * consent by its id.
     */
    void deleteConsent() {
        dialogService.showConfirmation("negative_consent_against_user_delete_confirm",
                "negative_consent_against_user_delete",
                "delete_imperative",
                "cancel_meaning_do_nothing",
                new ConfirmAction() {
                    @Override
                    public void execute(boolean confirmed) {
                        if (!confirmed) {
                            return;
                        }

                        // Like withdrawal, the delete runs under the busy lock and navigates back
                        // when it succeeds.
                        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                            @Override
                            public Void runBackground() throws ServiceException {
                                negativeConsentAgainstUserService.deleteConsent(getModel().id.getIdDt());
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
     * Applies visibility rules only in create mode; in other modes modelToViewModel has already
     * set them and changes here are ignored. Any other given-by value leaves visibility unchanged.
     */
    private final class GivenByChangeListener implements ValueViewModelChangeListener<ConsentGivenBy> {
        @Override
        public void valueChanged(ConsentGivenBy consentGivenBy, ConsentGivenBy newConsentGivenBy) {
            if (isCreateMode()) {
                 if (newConsentGivenBy == ConsentGivenBy.CITIZEN) {
                    guardiansDropdown.setGone();
                    surrogateVisibilityViewModel.setGone();
                } else if (newConsentGivenBy == ConsentGivenBy.GUARDIAN) {
                    // The mandatory notification comes before the widget is shown, so its
                    // conditional mandatory state has been refreshed by the time it appears.
                    guardiansDropdown.getValueViewModel().notifyMandatoryChange();
                    guardiansDropdown.setVisibleAndEnabled();
                    surrogateVisibilityViewModel.setGone();
                } else if (newConsentGivenBy == ConsentGivenBy.SURROGATE) {
                     guardiansDropdown.setGone();
                     // Both surrogate fields are notified because their validators become
                     // mandatory once SURROGATE is selected.
                     surrogateName.getValueViewModel().notifyMandatoryChange();
                     surrogateTitle.getValueViewModel().notifyMandatoryChange();
                     surrogateVisibilityViewModel.setVisibleAndEnabled();
                 }
            }
        }
    }

    /**
     * Re-validates the guardian dropdown when either date changes, but only while a guardian
     * consent has a guardian selected, since only then does the period check compare dates.
     */
    private final class DateChangeListener implements ValueViewModelChangeListener<Date> {
        @Override
        public void valueChanged(Date value, Date newValue) {
            if (consentGivenBy.getSelectedValue() == ConsentGivenBy.GUARDIAN && guardiansDropdown.hasValue()) {
                guardiansDropdown.getValueViewModel().ensureValid();
            }
        }
    }

    /**
     * Requires a guardian selection only while the given-by choice is GUARDIAN.
     */
    private final class GuardianValidator implements ConditionallyMandatoryValueViewModel {

        @Override
        public String getErrorText() {
            return resourceManager.getResource("negative_consent_against_user_guardian_validate_error");
        }

        @Override
        public boolean isValid(Object value) {
            // Any other choice passes, whatever the dropdown holds.
            return consentGivenBy.getSelectedValue() != ConsentGivenBy.GUARDIAN || guardiansDropdown.hasValue();
        }

        @Override
        public boolean isMandatory() {
            return consentGivenBy.getSelectedValue() == ConsentGivenBy.GUARDIAN;
        }
    }

    /**
     * Checks that the selected guardian's period covers the consent period, comparing whole days.
     * Example: guardian from day 1 to day 30, consent from day 5 to day 40; the start check passes
     * since day 1 is not after day 5, but the end check fails since day 30 is before day 40.
     */
    private final class GuardianPeriodValidator implements ValueViewModelValidator {
        @Override
        public String getErrorText() {
            return resourceManager.getResource("negative_consent_against_user_guardian_period_validate_error");
        }

        @Override
        public boolean isValid(Object value) {
            if (consentGivenBy.getSelectedValue() == ConsentGivenBy.GUARDIAN && guardiansDropdown.hasValue()) {
                // Both sides are reduced to the start of the day, so times of day never affect the
                // result.
                Date startDateDate = DateUtil.getStartOfDay(startDate.getDate());

                // The start passes only when the consent has a start date, the guardian has a
                // start date, and the guardian's start is on or before the consent's start.
                boolean startOk = (startDate.hasValue()
                        && guardiansDropdown.getSelectedValue().guardianStartDate != null
                        && !DateUtil.getStartOfDay(guardiansDropdown.getSelectedValue().guardianStartDate).after(startDateDate));
                // When the guardian has an end date, the consent must also have one, ending on or
                // before the guardian's end; a guardian with no end date passes any end.
                boolean endOk = !(guardiansDropdown.getSelectedValue().guardianEndDate != null && (!endDate.hasValue()
                        ||
                        DateUtil.getStartOfDay(guardiansDropdown.getSelectedValue().guardianEndDate).before(DateUtil.getStartOfDay(endDate.getDate()))
                ));
                return startOk && endOk;
            }

            return true;
        }
    }

    /**
     * Holds the state kept by getExtraViewState; the fields are final and are only set by the
     * constructor.
     */
    private static final class NegativeConsentAgainstUserExtraViewState implements Serializable {
        private final List<ConsentGivenBy> consentGivenByList;
        private final List<GuardianInfoDTO> guardianInfoDTOList;
        private final SurrogateDTO surrogateDTO;
        private final VisibilityAndEnablement attachments;

        public NegativeConsentAgainstUserExtraViewState(List<ConsentGivenBy> consentGivenByList,
                                                        List<GuardianInfoDTO> guardianInfoDTOList, SurrogateDTO surrogateDTO, VisibilityAndEnablement attachments) {

            this.consentGivenByList = consentGivenByList;
            this.guardianInfoDTOList = guardianInfoDTOList;
            this.surrogateDTO = surrogateDTO;
            this.attachments = attachments;
        }
    }

    /**
     * Display text for each given-by choice comes from a shared translator using this dialog's
     * resource manager.
     */
    private final class ConsentGivenByComboboxViewModel extends ComboboxViewModel<ConsentGivenBy> {
        ConsentGivenByComboboxViewModel(VisibilityAndEnablementViewModel enabled) {
            super(enabled);
        }

        @Override
        public String translateComboboxValueToDisplayText(ConsentGivenBy consentGivenBy) {
            return NegativeConsentAgainstUserGivenByValueSetTranslator.translateConsentGivenByToDisplayText(resourceManager, consentGivenBy);
        }
    }

    /**
     * Builds each dropdown label. A null entry shows the not-provided text; a guardian with a
     * start date shows the given name, family name and the formatted period in parentheses, with a
     * blank after the dash when there is no end date; otherwise only the two name parts are shown.
     */
    private final class ConsentGuardianComboboxViewModel extends ComboboxViewModel<GuardianInfoDTO> {
        ConsentGuardianComboboxViewModel(VisibilityAndEnablementViewModel enabled) {
            super(enabled);
        }

        @Override
        public String translateComboboxValueToDisplayText(GuardianInfoDTO guardianInfoDTO) {
            String displayText = null;
            if (guardianInfoDTO == null || guardianInfoDTO.givenName + " " + guardianInfoDTO.familyName == null) {
                displayText = resourceManager.getResource("consent_guardian_not_provided");
            } else if (guardianInfoDTO.guardianStartDate != null) {
                String guardianStartDateString = DateUtil.DATE_ONLY.format(guardianInfoDTO.guardianStartDate);
                // A single space stands in for a missing end date, so an open period ends with a
                // dash followed by a space.
                String guardianEndDateString = guardianInfoDTO.guardianEndDate != null ? DateUtil.DATE_ONLY.format(guardianInfoDTO.guardianEndDate) : " ";

                return guardianInfoDTO.givenName + " " + guardianInfoDTO.familyName + " " + "(" + guardianStartDateString + "-" + guardianEndDateString + ")";
            } else {
                // A guardian without a start date is shown by name only, with no period.
                return guardianInfoDTO.givenName + " " + guardianInfoDTO.familyName;
            }

            return displayText;
        }
    }
}
