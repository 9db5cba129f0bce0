/*
 * Backs the dialog that creates, edits or shows a bulletin notice. One of three load methods
 * builds a BulletinBoardModel from a fresh or passed-in NoticeDTO plus the notice service's
 * eligible organizations. modelToViewModel copies that model into the date, text and checkbox
 * widgets and the organization list editor. viewModelToModel writes the widget values back into
 * the same NoticeDTO, and saveModel then creates or updates the notice. The constructor links
 * every widget to the dialog's common enablement model and registers the validators that the
 * action button checks, while hasUnsavedChanges compares model and widgets field by field.
 */
package com.privivio.cura.client.component.bulletinboard.model;

import com.privivio.cura.client.component.bulletinboard.navigation.EditBulletinNavigationParameter;
import com.privivio.cura.client.component.bulletinboard.navigation.ReadOnlyBulletinNavParameter;
import com.privivio.cura.client.component.organizations.AllOrganizationSearchViewModel;
import com.privivio.cura.client.component.organizations.OrganizationListEditorViewModel;
import com.privivio.cura.client.core.domain.bulletinboard.NoticeDTO;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.PractitionerDTO;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.NoticeService;
import com.privivio.cura.client.core.service.fhir.model.LockableOrganization;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndDateAfterOrSameDayStartDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Create and edit ViewModel for the Bulletin Board.
 */
public class BulletinBoardDialogViewModel extends DialogViewModel2<BulletinBoardModel> {

    /**
     * Number of days added to the current date to form the default end date of a new notice, so 14
     * days after creation. Only loadDataForCreate uses it; edited and read-only notices keep their
     * stored end date.
     */
    final static int DEFAULT_END_DATE_NR_OF_DAYS = 14;
    private AllOrganizationSearchViewModel organizationSearchViewModel;
    private final DatePickerWidgetViewModel startDate;
    private final DatePickerWidgetViewModel endDate;

    private final TextValueWidgetViewModel title;
    private final TextValueWidgetViewModel message;
    private final OrganizationListEditorViewModel organizationListEditorViewModel;
    private final NoticeService noticeService;
    private final UserContext userContext;

    private final CheckBoxValueWidgetViewModel childOrganizationCheckBox;
    private final CheckBoxValueWidgetViewModel importantCheck;

    @Inject
    public BulletinBoardDialogViewModel(NavigationService navigationService,
            ResourceManager resourceManager, UserContext userContext,
            NoticeService noticeService,
            OrganizationListEditorViewModel organizationListEditorViewModel,
            FhirServiceWrapper serviceWrapper) {

        // the organization editor follows the dialog's read-only state
        organizationListEditorViewModel.setReadonlyViewModel(getReadOnlyViewModel());

        // Each field wraps the dialog's common enablement model in its own
        // VisibilityAndEnablementViewModel, so all fields are tied to that one shared model.
        this.startDate = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY,
                new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        this.endDate = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY,
                new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        this.title = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        this.message = new TextValueWidgetViewModel(
                new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        this.organizationListEditorViewModel = organizationListEditorViewModel;
        this.noticeService = noticeService;
        this.userContext = userContext;

        this.childOrganizationCheckBox = new CheckBoxValueWidgetViewModel(false,
                new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));

        this.importantCheck = new CheckBoxValueWidgetViewModel(false,
                new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));

        // Adds the organization editor's non-empty validator. It reaches the action button only
        // through getOrganizationListEditorValidationViewModel(), which is added at the end of
        // this constructor.
        this.organizationListEditorViewModel.addNonEmptyValidatorToOrganizationListEditor();

        // The end date validator receives the start date's view model rather than a fixed date, so
        // it compares against whatever start value is current when validation runs.
        endDate.addViewModelValidators(new EndDateAfterOrSameDayStartDateValidation(resourceManager, startDate.getDateViewModel()));
        this.startDate.addViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager,
                "user_create_bulletin_must_supply_start_date"));

        this.endDate.addViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager,
                "user_create_bulletin_must_supply_end_date"));

        this.title.setViewModelValidators(
                new ValueViewModelMandatoryString(resourceManager, "user_create_bulletin_must_supply_title"));

        this.message.setViewModelValidators(
                new ValueViewModelMandatoryString(resourceManager, "user_create_bulletin_must_supply_message"));

        // Only these five models are validated before the action runs; the two checkboxes have no
        // validators and are left out.
        this.actionButtonModel.addModelsToValidate(startDate, endDate, title, message,
                organizationListEditorViewModel.getOrganizationListEditorValidationViewModel());
    }

    @Override
    protected void modelToViewModel(BulletinBoardModel model) {
        // The organizations come from model.organizations rather than from the NoticeDTO. The load
        // methods have already matched the notice's references against the eligible list.
        this.organizationListEditorViewModel.modelToViewModel(model.organizations);

        startDate.setValue(model.noticeDTO.startDate);
        endDate.setValue(model.noticeDTO.endDate);
        title.setValue(model.noticeDTO.title);
        message.setValue(model.noticeDTO.message);
        childOrganizationCheckBox.setValue(model.noticeDTO.postsInSubOrganizations);
        importantCheck.setValue(model.noticeDTO.important);
    }

    @Override
    protected BulletinBoardModel viewModelToModel(BulletinBoardModel model) {
        // Writes into the model's existing NoticeDTO and returns the same model, so the caller's
        // object is changed in place.
        NoticeDTO noticeDTO = model.noticeDTO;
        noticeDTO.startDate = startDate.getValue();
        noticeDTO.endDate = endDate.getValue();
        noticeDTO.postsInSubOrganizations = childOrganizationCheckBox.getValue();
        noticeDTO.important = importantCheck.getValue();
        noticeDTO.title = title.getValue();
        noticeDTO.message = message.getValue();
        // The creator is always reset to the logged-in practitioner, also when an existing notice
        // is edited, so an update records the current user as creator.
        noticeDTO.creator = PractitionerDTO
                .mapDTO(userContext.getPractitioner().getWrapper());
        noticeDTO.organization = parseChosenOrganizations(model);
        // Every saved notice is marked active, whatever flag the loaded DTO carried.
        noticeDTO.active = true;

        return model;
    }

    /**
     * Takes the editor's chosen organizations and turns each one into a ReferenceDTO with its id
     * and display text. Null entries are skipped, and an empty choice yields an empty list.
     */
    private List<ReferenceDTO> parseChosenOrganizations(BulletinBoardModel model) {
        List<LockableOrganization> chosenOrganizations =
                organizationListEditorViewModel.viewModelToModel(model.organizations).getChosenOrganizations();
        List<ReferenceDTO> referenceDTOS = new ArrayList<>();

        for (LockableOrganization org : chosenOrganizations) {
            if (org != null) {
                ReferenceDTO referenceDTO = new ReferenceDTO();
                referenceDTO.id = org.getId();
                referenceDTO.display = org.getText();
                referenceDTOS.add(referenceDTO);
            }
        }
        return referenceDTOS;
    }

    /**
     * Wraps the login organization's id in a FHIRId, so getOrganizationsFormatted can compare it
     * through getIdPart() just like stored references.
     */
    private ReferenceDTO getLoginOrganization() {
        Reference<CuraOrganization> loginOrganization = userContext.getLoginOrganization();
        ReferenceDTO curaOrganization = new ReferenceDTO();
        curaOrganization.id = new FHIRId(loginOrganization.getId());
        curaOrganization.display = loginOrganization.getDisplay();

        return curaOrganization;
    }

    /**
     * Keeps only the references whose id part matches an eligible organization, in the references'
     * order, and returns the eligible object itself. Example: references A and X against eligible
     * A and B give just A. If two eligible entries share an id part, the later one wins in the
     * map.
     */
    private List<LockableOrganization> getOrganizationsFormatted(List<ReferenceDTO> organizationDtos,
            List<LockableOrganization> eligibleOrganizationsFormattedWithLocked) {
        List<LockableOrganization> formatted = new ArrayList<>();
        Map<String, LockableOrganization> eligibleOrganizationsFormattedMap = new HashMap<>();

        for (LockableOrganization eligibleOrganizationFormatted : eligibleOrganizationsFormattedWithLocked) {
            eligibleOrganizationsFormattedMap.put(eligibleOrganizationFormatted.getId().getIdPart(),
                    eligibleOrganizationFormatted);
        }

        for (ReferenceDTO organizationDto : organizationDtos) {
            if (eligibleOrganizationsFormattedMap.containsKey(organizationDto.id.getIdPart())) {
                formatted.add(eligibleOrganizationsFormattedMap.get(organizationDto.id.getIdPart()));
            }
        }
        return formatted;
    }

    @Override
    protected void saveModel(BulletinBoardModel model) throws ServiceException {
        // A non-null id means the notice already exists and is updated, with its id first rebuilt
        // as a new FHIRId from getIdDt(). A null id creates a new notice instead.
        if (model.noticeDTO.id != null) {
            model.noticeDTO.id = new FHIRId(model.noticeDTO.id.getIdDt());
            noticeService.updateNotice(model.noticeDTO);
        } else {
            noticeService.createNotice(model.noticeDTO);
        }
    }

    @Override
    protected boolean hasUnsavedChanges(BulletinBoardModel model) {

        // The checks run in order and stop at the first difference, so the organization comparison
        // runs first and the field comparisons run only when it finds no change.
        return organizationListEditorViewModel.hasUnsavedChanges(model.organizations.getChosenOrganizations())
                || UnsavedChangesFinder.hasModelChanged(model.noticeDTO.postsInSubOrganizations,
                childOrganizationCheckBox) || UnsavedChangesFinder.hasModelChanged(model.noticeDTO.important,
                importantCheck) || UnsavedChangesFinder.hasModelChanged(model.noticeDTO.title, title)
                || UnsavedChangesFinder.hasModelChanged(model.noticeDTO.message, message)
                || UnsavedChangesFinder.hasModelChanged(model.noticeDTO.startDate, startDate)
                || UnsavedChangesFinder.hasModelChanged(model.noticeDTO.endDate, endDate);
    }

    @SuppressWarnings("WeakerAccess")
    public DatePickerWidgetViewModel getStartDate() {
        return startDate;
    }

    @SuppressWarnings("WeakerAccess")
    public DatePickerWidgetViewModel getEndDate() {
        return endDate;
    }

    @Override
    public BulletinBoardModel loadDataForCreate(CreateNavigationParameter navParam) throws ServiceException {
        // The current date is taken once, so the start date and the derived end date, which adds
        // DEFAULT_END_DATE_NR_OF_DAYS, come from the same instant.
        Date startDateValue = new Date();

        List<LockableOrganization> eligibleOrganizationsFormattedWithLocked =
                noticeService.getEligibleOrganizationsFormattedWithHidded();

        // The login organization is preselected only if it is among the eligible organizations;
        // otherwise getOrganizationsFormatted drops it and the selection starts empty.
        BulletinBoardModel returnModel = new BulletinBoardModel(
                getOrganizationsFormatted(Collections.singletonList(getLoginOrganization()),
                        eligibleOrganizationsFormattedWithLocked),
                eligibleOrganizationsFormattedWithLocked);

        returnModel.noticeDTO = new NoticeDTO();
        returnModel.noticeDTO.startDate = startDateValue;
        returnModel.noticeDTO.endDate = DateUtil.addDays(startDateValue, DEFAULT_END_DATE_NR_OF_DAYS);

        return returnModel;
    }

    @Override
    protected ClientTimestampsDTO getTimestampDTOs(BulletinBoardModel modelObject) {
        return modelObject.noticeDTO.timestampDTO;
    }

    @Override
    protected BulletinBoardModel loadDataForReadOnly(ReadOnlyNavigationParameter parameter) throws ServiceException {
        // The cast requires a ReadOnlyBulletinNavParameter; any other ReadOnlyNavigationParameter
        // fails here with a ClassCastException.
        NoticeDTO noticeDTO = ((ReadOnlyBulletinNavParameter) parameter).getNoticeDTO();

        List<LockableOrganization> eligibleOrganizationsFormattedWithLocked =
                noticeService.getEligibleOrganizationsFormattedWithHidded();
        BulletinBoardModel returnModel = new BulletinBoardModel(
                getOrganizationsFormatted(noticeDTO.organization, eligibleOrganizationsFormattedWithLocked),
                eligibleOrganizationsFormattedWithLocked);
        returnModel.noticeDTO = noticeDTO;
        return returnModel;
    }

    @Override
    protected BulletinBoardModel loadDataForEdit(EditNavigationParameter navParam) throws ServiceException {
        // Same cast rule as for read-only, but with EditBulletinNavigationParameter. The DTO
        // returned here is the one viewModelToModel later writes into, so edits change that object
        // before saving.
        NoticeDTO noticeDTO = ((EditBulletinNavigationParameter) navParam).getNoticeDTO();

        List<LockableOrganization> eligibleOrganizationsFormattedWithLocked =
                noticeService.getEligibleOrganizationsFormattedWithHidded();
        BulletinBoardModel returnModel = new BulletinBoardModel(
                getOrganizationsFormatted(noticeDTO.organization, eligibleOrganizationsFormattedWithLocked),
                eligibleOrganizationsFormattedWithLocked);
        returnModel.noticeDTO = noticeDTO;
        return returnModel;
    }

    @SuppressWarnings("WeakerAccess")
    public AllOrganizationSearchViewModel getOrganizationSearchViewModel() {
        return organizationSearchViewModel;
    }

    public TextValueWidgetViewModel getTitle() {
        return this.title;
    }

    public TextValueWidgetViewModel getMessage() {
        return this.message;
    }

    public OrganizationListEditorViewModel getOrgViewModel() {
        return this.organizationListEditorViewModel;
    }

    public CheckBoxValueWidgetViewModel getChildOrganizationCheckBox() {
        return childOrganizationCheckBox;
    }

    public CheckBoxValueWidgetViewModel getImportantCheck() {
        return importantCheck;
    }
}
