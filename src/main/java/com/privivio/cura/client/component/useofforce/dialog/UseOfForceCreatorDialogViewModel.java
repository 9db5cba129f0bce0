/*
 * Drives a dialog for creating, editing and viewing a citizen's use-of-force questionnaire record.
 * The loadDataFor* methods build a UseOfForceModel for the dialog mode: create mode starts from
 * predefined answers for the current citizen, and the other modes fetch the stored record by id.
 * Both paths also fetch a JSON schema for each allowed schema type. modelToViewModel copies the
 * record into the widgets, viewModelToModel copies the widgets back, and saveModel persists it,
 * adding a status-history entry when an edit changes the status. The schema answers themselves
 * come from a separate schema screen: getSchemaNavigationParameter starts it and onSchemaResult
 * stores what it returns on the current model.
 */
package com.privivio.cura.client.component.useofforce.dialog;

import ca.uhn.fhir.model.dstu2.valueset.QuestionnaireResponseStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.organizations.AllOrganizationSearchViewModel;
import com.privivio.cura.client.component.useofforce.UseOfForceHelper;
import com.privivio.cura.client.component.useofforce.navparams.CreateUofNavigationParameter;
import com.privivio.cura.client.component.useofforce.navparams.EditUofNavigationParameter;
import com.privivio.cura.client.component.useofforce.navparams.NeverEditableUoFNavigationParameter;
import com.privivio.cura.client.component.useofforce.navparams.ReadUofNavigationParameter;
import com.privivio.cura.client.component.useofforce.navparams.UofParentDTO;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.useofforce.UseOfForceService;
import com.privivio.cura.client.core.domain.useofforce.dto.HistoryOfStatusChangesDTO;
import com.privivio.cura.client.core.domain.useofforce.dto.UseOfForceDeprecatedSchemas;
import com.privivio.cura.client.core.domain.useofforce.dto.UseOfForceGroupType;
import com.privivio.cura.client.core.domain.useofforce.dto.UseOfForceModel;
import com.privivio.cura.client.core.domain.useofforce.dto.UseOfForceQuestionnaireDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.navigation.UseOfForceSchemaNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.SingleVersionedDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.MandatoryValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.UseOfForceStatusEnum;
import com.privivio.cura.services.api.valuesets.UseOfForceTypeEnum;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

public class UseOfForceCreatorDialogViewModel  extends SingleVersionedDialogViewModel<UseOfForceModel> implements UnsavedChangesModel {

    @Inject
    protected NavigationService navigationService;

    /**
     * Both pickers are date-only and share the common enablement model, so they are enabled or
     * disabled together with the other inputs.
     */
    private final DatePickerWidgetViewModel validFrom = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, getCommonEnablementViewModel());
    private final DatePickerWidgetViewModel validTo = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, getCommonEnablementViewModel());
    /**
     * Starts hidden and is only switched on in modelToViewModel when the record has attachments;
     * nothing in this class hides it again.
     */
    private final VisibilityAndEnablementViewModel attachmentIconVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    /**
     * Set to gone in modelToViewModel when the model should show just the schema, hiding every
     * field except the schema entry.
     */
    private final VisibilityAndEnablementViewModel allButSkemaVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    private final TextValueWidgetViewModel comment = new TextValueWidgetViewModel(getCommonEnablementViewModel());
    private final ShowAttachmentMessageAction showAttachmentMessageAction = new ShowAttachmentMessageAction();

    private final LabelWidgetViewModel surveyTitle = new LabelWidgetViewModel();
    private final StringViewModel dialogTitle = new StringViewModel();


    private final ResourceManager resourceManager;
    private final UseOfForceService useOfForceService;
    private final CitizenContext citizenContext;
    private final UserAuthorizer userAuthorizer;
    private final UserContext userContext;
    private final AllOrganizationSearchViewModel organizationSearchViewModel;
    private final SchemaTypeComboBox schemaTypeComboBox;
    private final StatusUofCombobox statusUofCombobox;

    @Inject
    public UseOfForceCreatorDialogViewModel(UseOfForceService useOfForceService, OrganizationService organizationService, ResourceManager resourceManager, UserAuthorizer userAuthorizer, CitizenService citizenService, UserContext userContext, CitizenContext citizenContext) {
        super(useOfForceService);
        this.resourceManager = resourceManager;
        this.useOfForceService = useOfForceService;
        this.citizenContext = citizenContext;
        this.userAuthorizer = userAuthorizer;
        this.userContext = userContext;
        // The organization search is built with suggestions and is tied to the current citizen's
        // reference at construction time, so it does not follow a later citizen change.
        organizationSearchViewModel = AllOrganizationSearchViewModel.createWithSuggestionsAndVisibility(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()), organizationService, citizenService, false, citizenContext.getCurrentCitizenReference());
        schemaTypeComboBox = new SchemaTypeComboBox(resourceManager, getCommonEnablementViewModel());
        // The status choices are computed once, here, from the user's permissions; see
        // getStatusValues.
        statusUofCombobox = new StatusUofCombobox(getStatusValues(), resourceManager, getCommonEnablementViewModel());
        // Each mandatory input gets a validator, and all four are registered with the action
        // button so it checks them; showJustTheSkema mode later removes them all again.
        validFrom.setViewModelValidators(new ValueViewModelMandatoryNotNull<>(resourceManager, "single_visit_no_start_error"));
        organizationSearchViewModel.setViewModelValidators(new OrganizationsComboboxModelValidation("organization_mandatory"));
        schemaTypeComboBox.setViewModelValidators(new ValueViewModelMandatoryNotNull<>(resourceManager, "use_of_force_skema_missing"));
        statusUofCombobox.setViewModelValidators(new ValueViewModelMandatoryNotNull<>(resourceManager, "use_of_force_status_missing"));
        actionButtonModel.addModelsToValidate(validFrom, organizationSearchViewModel, schemaTypeComboBox, statusUofCombobox);
    }

    /**
     * Create mode titles the dialog by the group type, so several registration variants share one
     * title; any other mode titles it by the stored schema type. A group type not listed in the
     * switch throws instead of leaving the title unset.
     */
    private void setTitle(UseOfForceModel model) {
        if (mode == DialogMode.CREATE) {
            switch (model.getDialogType()) {
                case APPLICATION:
                    dialogTitle.setValue(resourceManager.getResource("use_of_force_fab_create_application"));
                    break;
                case ACUTE_REGISTRATION:
                    dialogTitle.setValue(resourceManager.getResource("use_of_force_fab_create_acute"));
                    break;
                case RELOCATION:
                    dialogTitle.setValue(resourceManager.getResource("use_of_force_fab_create_relocation"));
                    break;
                case SCHEMA_C:
                case REGISTRATION:
                case SCHEMA_A_REGISTRATION:
                case SCHEMA_3_REGISTRATION:
                    dialogTitle.setValue(resourceManager.getResource("use_of_force_create_registration"));
                    break;
                case APPENDIX_136C:
                    dialogTitle.setValue(resourceManager.getResource("use_of_force_register_bilag_136c"));
                    break;
                default:
                    throw new IllegalArgumentException("Dialog type not supported " + model.getDialogType());
            }
        } else {
            dialogTitle.setValue(UseOfForceHelper.getSchemaTitle(resourceManager, model.dto.type));
        }
    }

    @Override
    public StringViewModel getTitleViewModel() {
        return dialogTitle;
    }

    /**
     * History mode means the dialog was opened with a read-only navigation parameter, not merely
     * that inputs are disabled.
     */
    public boolean isHistoryMode() {
        return navigationParameter instanceof ReadOnlyNavigationParameter;
    }

    @Override
    protected void initializeForCreate(UseOfForceModel model) {
        super.initializeForCreate(model);
    }

    @Override
    protected UseOfForceModel loadDataForCreate(CreateNavigationParameter param) throws ServiceException {
        // The cast assumes create navigation for this dialog always uses
        // CreateUofNavigationParameter; any other subclass fails with ClassCastException.
        CreateUofNavigationParameter navigationParameter = (CreateUofNavigationParameter) param;
        UseOfForceModel model = new UseOfForceModel(navigationParameter.getDialogTypeEnum());
        List<UseOfForceTypeEnum> typesToFetchJSONFor = getUseOfForceTypeEnums(navigationParameter.getDialogTypeEnum());
        model.setAllowedUseOfForceTypes(typesToFetchJSONFor);
        // Only schemas for the allowed types are fetched here, because a new record has no stored
        // type yet.
        model.setJsonSkemas(getJsonSchemasFromSystemSettings(typesToFetchJSONFor));

        UseOfForceQuestionnaireDTO dto = useOfForceService.getPredefinedAnswersForCitizen(citizenContext.getCurrentCitizenId());
        // A new questionnaire always starts in progress, whatever status the predefined answers
        // carried.
        dto.status = QuestionnaireResponseStatusEnum.IN_PROGRESS;
        // With a parent the new record continues it: start date, status, status comment and
        // organization are copied, and previousId links back to the parent. Without a parent those
        // fields keep the predefined values.
        if (navigationParameter.getParentDto() != null) {
            UofParentDTO parent = navigationParameter.getParentDto();
            dto.startDate = parent.start;
            dto.previousId = parent.parentId;
            dto.useOfForceStatus = parent.status;
            dto.statusComment = parent.comment;
            dto.organizationId = parent.organizationId;
        }
        model.dto = dto;
        return model;
    }

    @Override
    protected UseOfForceModel loadDataForEdit(EditNavigationParameter param) throws ServiceException {
        EditUofNavigationParameter navigationParameter = (EditUofNavigationParameter) param;
        return loadData(navigationParameter.getDialogTypeEnum(), navigationParameter.getId());
    }

    @Override
    protected UseOfForceModel loadDataForReadOnly(ReadOnlyNavigationParameter param) throws ServiceException {
        ReadUofNavigationParameter navigationParameter = (ReadUofNavigationParameter) param;
        return loadData(navigationParameter.getDialogTypeEnum(), navigationParameter.getId());
    }

    @Override
    protected UseOfForceModel loadDataForNeverEditable(NeverEditableNavigationParameter param) throws ServiceException {
        NeverEditableUoFNavigationParameter navigationParameter = (NeverEditableUoFNavigationParameter) param;
        return loadData(navigationParameter.getDialogTypeEnum(), navigationParameter.getId());
    }

    /**
     * Shared by edit, read-only and never-editable loading; the same three modes are grouped again
     * in modelToViewModel.
     */
    private UseOfForceModel loadData(UseOfForceGroupType type, IdDt id) throws ServiceException {
        UseOfForceModel model = new UseOfForceModel(type);
        List<UseOfForceTypeEnum> typesToFetchJSONFor = getUseOfForceTypeEnums(type);
        model.setAllowedUseOfForceTypes(typesToFetchJSONFor);
        model.dto = useOfForceService.getUseOfForceQuestionnaire(new FHIRId(id));
        List<UseOfForceTypeEnum> allTypesToFetch = new ArrayList<>(typesToFetchJSONFor);
        // The stored record's own type is added to the schema fetch so its schema is available
        // even when the shielding or deprecation filter removed it from the allowed list. If the
        // type is already allowed it is fetched twice, and the second result overwrites the same
        // map key.
        allTypesToFetch.add(model.dto.type);
        model.setJsonSkemas(getJsonSchemasFromSystemSettings(allTypesToFetch));

        return model;
    }

    @Override
    protected void modelToViewModel(UseOfForceModel model) {
        setTitle(model);
        // For an existing record the combobox just selects the stored type; its list of values is
        // not changed here.
        if (List.of(DialogMode.EDIT, DialogMode.READONLY, DialogMode.NEVER_EDITABLE).contains(mode)) {
            UseOfForceTypeEnum type = model.dto.type;
            schemaTypeComboBox.setSelectedValue(type);
        } else if (mode == DialogMode.CREATE) {
            // With exactly one allowed type it is preselected. With more, a leading null entry
            // makes the user pick one: for allowed types [A, B] the values become [null, A, B] and
            // the mandatory validator rejects null.
            if (model.getAllowedUseOfForceTypes().size() == 1) {
                schemaTypeComboBox.setComboboxValues(model.getAllowedUseOfForceTypes());
                UseOfForceTypeEnum uofte = model.getAllowedUseOfForceTypes().get(0);
                schemaTypeComboBox.setSelectedValue(uofte);
            } else {
                List<UseOfForceTypeEnum> comboboxValues = new ArrayList<>();
                comboboxValues.add(null);
                comboboxValues.addAll(model.getAllowedUseOfForceTypes());
                schemaTypeComboBox.setComboboxValues(comboboxValues);
            }
        } else {
            throw new IllegalStateException("Unsupported mode : " + mode);
        }
        statusUofCombobox.setSelectedValue(model.dto.useOfForceStatus);
        comment.setValue(model.dto.statusComment);
        // A record without an organization falls back to the user's login organization, so the
        // mandatory organization validator usually passes without input.
        if (model.dto.organizationId != null) {
            organizationSearchViewModel.setInfixResult(model.dto.organizationId.getReference(CuraOrganization.class));
        } else {
            organizationSearchViewModel.setInfixResult(userContext.getLoginOrganization());
        }

        if (model.dto.attachments != null && !model.dto.attachments.isEmpty()) {
            attachmentIconVisibilityViewModel.setVisibleAndEnabled();
        }
        validFrom.setValue(model.dto.startDate);
        validTo.setValue(model.dto.endDate);

        // In schema-only mode the first allowed type is forced as the selection and all validation
        // is removed, since the hidden fields cannot be filled in. This assumes at least one
        // allowed type.
        if (model.showJustTheSkema()) {
            allButSkemaVisibilityViewModel.setGone();
            schemaTypeComboBox.setSelectedValue(model.getAllowedUseOfForceTypes().get(0));
            actionButtonModel.removeAllModelsFromValidation();
        }
    }

    @Override
    protected UseOfForceModel viewModelToModel(UseOfForceModel model) {
        model.dto.statusComment = comment.getValue();
        model.dto.startDate = validFrom.getValue();
        model.dto.endDate = validTo.getValue();
        // An empty organization search keeps the record's previous organization instead of
        // clearing it.
        if (organizationSearchViewModel.getInfixResult() != null) {
            model.dto.organizationId = new FHIRId(organizationSearchViewModel.getInfixResult().getId());
        }
        // The schema type is always overwritten, so it can become null if nothing is selected.
        model.dto.type = schemaTypeComboBox.getSelectedValue();
        // A null status selection keeps the record's previous status rather than clearing it.
        if (statusUofCombobox.getSelectedValue() != null) {
            model.dto.useOfForceStatus = statusUofCombobox.getSelectedValue();
        }
        return model;
    }

    @Override
    protected void saveModel(UseOfForceModel model) throws ServiceException {
        // A history entry is added only when editing and the status differs from the model loaded
        // at the start. Creating a record or keeping the same status adds none. The entry records
        // the new status, the current practitioner as author and the current time.
        if (mode == DialogMode.EDIT && model.dto.useOfForceStatus != originalModel.dto.useOfForceStatus) {
            HistoryOfStatusChangesDTO historyOfStatusChangesDTO = new HistoryOfStatusChangesDTO();
            historyOfStatusChangesDTO.useOfForceStatus = model.dto.useOfForceStatus;
            historyOfStatusChangesDTO.author = new FHIRId(userContext.getPractitionerReference().getId());
            historyOfStatusChangesDTO.authoredDate = new Date();
            // Records without earlier status changes get a new list, so the first change is stored
            // rather than failing on null.
            if (model.dto.statusChanges == null) {
                model.dto.statusChanges = new ArrayList<>();
            }
            model.dto.statusChanges.add(historyOfStatusChangesDTO);
        }
        useOfForceService.saveUseOfForceQuestionnaire(model.dto);
    }

    @Override
    protected boolean hasUnsavedChanges(UseOfForceModel model) {
        // Answers are compared with the current model's answers, which onSchemaResult updates.
        // Status and schema type are not compared.
        String answers = getModel().dto.answers;
        return UnsavedChangesFinder.hasModelChanged(model.dto.statusComment, comment) ||
            UnsavedChangesFinder.hasModelChanged(model.dto.startDate, validFrom) ||
            !Objects.equals(model.dto.answers, answers) ||
            UnsavedChangesFinder.hasModelChanged(model.dto.organizationId != null ? model.dto.organizationId.getReference(CuraOrganization.class) : null, organizationSearchViewModel.getValueViewModel().getValue()) ||
            UnsavedChangesFinder.hasModelChanged(model.dto.endDate, validTo);
    }

    @Override
    public void handleUnsavedChanges(UnsavedChangesActionSelectedCallback callback) {
        dialogService.showUnsavedChangesDialog(resourceManager, this, callback);
    }

    private Date getStartDate(UseOfForceModel model) {
        if (model.dto.startDate == null) {
            return validFrom.getDate();
        }
        return model.dto.startDate;
    }

    /**
     * Makes one service call per type and keys each result by the enum, while the lookup uses the
     * enum name. Duplicate types collapse into one entry.
     */
    private Map<UseOfForceTypeEnum, String> getJsonSchemasFromSystemSettings(List<UseOfForceTypeEnum> typesToFetchJSONFor) throws ServiceException {
        Map<UseOfForceTypeEnum, String> jsonSchemas = new HashMap<>();
        for (UseOfForceTypeEnum uofte : typesToFetchJSONFor) {
            jsonSchemas.put(uofte, useOfForceService.getUseOfForceQuestionnaireAsString(uofte.name()));
        }
        return jsonSchemas;
    }

    /**
     * Keeps the group's schemas, in the group's order, whose code is in the
     * informational-shielding set. Deprecated ones are dropped except in never-editable mode.
     * Example: group [A, B, C] with shielding set {A, C} and C deprecated gives [A] in edit mode
     * and [A, C] in never-editable mode. This depends on the mode being set before loading.
     */
    private List<UseOfForceTypeEnum> getUseOfForceTypeEnums(UseOfForceGroupType useOfForceGroupType) throws ServiceException {
        List<UseOfForceTypeEnum> skemas = useOfForceGroupType.getSkemas();
        Set<String> questionnaireTypesBasedOnInformationalShielding = useOfForceService.getQuestionnaireTypesBasedOnInformationalShielding();
        List<UseOfForceTypeEnum> filtered = new ArrayList<>();
        for (UseOfForceTypeEnum uofte : skemas) {
            if (questionnaireTypesBasedOnInformationalShielding.contains(uofte.getCode())) {
                if (mode == DialogMode.NEVER_EDITABLE) {
                    //Never-editable mode keeps deprecated schemas too
                    filtered.add(uofte);
                } else {
                    //Otherwise filter out deprecated schemas
                    if (!UseOfForceDeprecatedSchemas.isSchemaDeprecated(uofte)) {
                        filtered.add(uofte);
                    }
                }
            }
        }
        return filtered;
    }

    private List<UseOfForceStatusEnum> getStatusValues() {
        // The list always starts with a null entry. Without either write permission it holds only
        // that null. Full write adds every status. Basic write alone adds every status and then
        // removes the five listed, leaving statuses such as CREATED, READY_FOR_MANAGER and
        // CANCELLED.
        boolean hasBasicWritePermission = userAuthorizer.hasPermission(CuraPermissions.BasicWriteUseOfForce);
        boolean hasFullWritePermission = userAuthorizer.hasPermission(CuraPermissions.FullWriteUseOfForce);
        List<UseOfForceStatusEnum> statusValueList = new ArrayList<>();
        statusValueList.add(null);
        if (hasFullWritePermission || hasBasicWritePermission) {
            statusValueList.addAll(Arrays.asList(UseOfForceStatusEnum.class.getEnumConstants()));
        }
        // Full write permission overrides basic, so these removals apply only to users who have
        // basic write and not full write.
        if (hasBasicWritePermission && !hasFullWritePermission) {
            statusValueList.remove(UseOfForceStatusEnum.APPROVED);
            statusValueList.remove(UseOfForceStatusEnum.SENT);
            statusValueList.remove(UseOfForceStatusEnum.REPORTED);
            statusValueList.remove(UseOfForceStatusEnum.REJECTED);
            statusValueList.remove(UseOfForceStatusEnum.INPUT_NEEDED);
        }
        return statusValueList;
    }

    public DatePickerWidgetViewModel getValidFrom() {
        return validFrom;
    }

    public DatePickerWidgetViewModel getValidTo() {
        return validTo;
    }

    public TextValueWidgetViewModel getComment() {
        return comment;
    }

    public SchemaTypeComboBox getSchemaTypeComboBox() {
        return schemaTypeComboBox;
    }

    public StatusUofCombobox getStatusUofCombobox() {
        return statusUofCombobox;
    }

    public VisibilityAndEnablementViewModel getAttachmentIconVisibilityViewModel() {
        return attachmentIconVisibilityViewModel;
    }

    public AllOrganizationSearchViewModel getOrganizationSearchViewModel() {
        return organizationSearchViewModel;
    }

    public VisibilityAndEnablementViewModel getAllButSkemaVisibilityViewModel() {
        return allButSkemaVisibilityViewModel;
    }

    public LabelWidgetViewModel getSurveyTitle() {
        return surveyTitle;
    }

    public ShowAttachmentMessageAction getShowAttachmentMessageAction() {
        return showAttachmentMessageAction;
    }


    @Override
    protected ClientTimestampsDTO getTimestampDTOs(UseOfForceModel model) {
        ClientTimestampsDTO clientsTimestampsDTO = new ClientTimestampsDTO();
        if (model.dto != null) {
            clientsTimestampsDTO.clientCreatedTimestamp = model.dto.createdTimestamp;
            clientsTimestampsDTO.clientUpdatedTimestamp = model.dto.updatedTimestamp;
        }

        return clientsTimestampsDTO;
    }

    /**
     * Returns null after showing an error when no schema type is selected, so callers must check
     * for null before navigating.
     */
    public UseOfForceSchemaNavigationParameter getSchemaNavigationParameter() {
        if (schemaTypeComboBox.getSelectedValue() == null) {
            dialogService.showErrorWithResources(resourceManager.getResource("use_of_force_skema_missing"));
            return null;
        }
        String schemaTitle = UseOfForceHelper.getSchemaTitle(resourceManager, schemaTypeComboBox.getSelectedValue());
        // The schema JSON comes from the map filled at load time; loadData adds the stored type to
        // it, so an existing record's schema is found even if that type is no longer allowed.
        String schemaJson = getModel().getJsonSkemas().get(schemaTypeComboBox.getSelectedValue());
        String previousAnswer = getModel().dto.answers;
        java.util.Date now = java.util.Date.from(Instant.now());
        // The schema screen is editable except in read-only and never-editable modes, and it is
        // told separately whether the user has full write permission. It also receives the
        // previous answers and the current time.
        return new UseOfForceSchemaNavigationParameter(schemaTitle, schemaJson, mode != DialogMode.READONLY && mode != DialogMode.NEVER_EDITABLE, userAuthorizer.hasPermission(CuraPermissions.FullWriteUseOfForce), previousAnswer, now);
    }

    /**
     * A null result leaves the earlier answers in place. Non-null answers go onto the current
     * model, which is what hasUnsavedChanges compares with the loaded answers.
     */
    public void onSchemaResult(String answers) {
        if (answers != null) {
            getModel().dto.answers = answers;
        }
    }


    /**
     * Only shows an error; the model and its stored answers are left unchanged.
     */
    public void onSchemaError() {
        dialogService.showErrorWithResources("use_of_force_skema_error");
    }

    /**
     * Shows each schema type by its localized schema title, the same text setTitle and the schema
     * screen use.
     */
    public static final class SchemaTypeComboBox extends ComboboxViewModel<UseOfForceTypeEnum> {

        private final ResourceManager resourceManager;

        public SchemaTypeComboBox(ResourceManager resourceManager, VisibilityAndEnablementViewModel theParentViewModel) {
            super(theParentViewModel);
            this.resourceManager = resourceManager;
        }

        public SchemaTypeComboBox(List<UseOfForceTypeEnum> items, ResourceManager resourceManager, VisibilityAndEnablementViewModel theParentViewModel) {
            super(items, theParentViewModel);
            this.resourceManager = resourceManager;
        }

        @Override
        public String translateComboboxValueToDisplayText(UseOfForceTypeEnum value) {
            return UseOfForceHelper.getSchemaTitle(resourceManager, value);
        }
    }

    /**
     * Maps each listed status to its own resource key; a status outside the listed cases throws
     * IllegalStateException instead of showing an empty label.
     */
    public static final class StatusUofCombobox extends ComboboxViewModel<UseOfForceStatusEnum> {
        private final ResourceManager resourceManager;

        public StatusUofCombobox(List<UseOfForceStatusEnum> items, ResourceManager resourceManager, VisibilityAndEnablementViewModel theParentViewModel) {
            super(items, theParentViewModel);
            this.resourceManager = resourceManager;
        }

        @Override
        public String translateComboboxValueToDisplayText(UseOfForceStatusEnum value) {
            return switch (value) {
                case APPROVED -> resourceManager.getResource("use_of_force_status_approved");
                case CREATED -> resourceManager.getResource("use_of_force_status_created");
                case INPUT_NEEDED -> resourceManager.getResource("use_of_force_status_input_needed");
                case READY_FOR_MANAGER -> resourceManager.getResource("use_of_force_status_ready_for_manager");
                case REJECTED -> resourceManager.getResource("use_of_force_status_rejected");
                case REPORTED -> resourceManager.getResource("use_of_force_status_reported");
                case SENT -> resourceManager.getResource("use_of_force_status_sent");
                case CANCELLED -> resourceManager.getResource("use_of_force_status_cancelled");
                default -> throw new IllegalStateException("Unexpected value: " + value);
            };
        }
    }

    /**
     * An inner class, so it uses the enclosing dialog's dialogService and resourceManager. The
     * private constructor means only the dialog creates it, once, in its field initializer.
     */
    public class ShowAttachmentMessageAction implements SimpleAction {

        private ShowAttachmentMessageAction() {
        }

        @Override
        public void execute() {
            // Shows an information dialog with the attachments message, its title and a single
            // "Ok" button.
            dialogService.showInformation(resourceManager.getResource("use_of_force_attachments"), resourceManager.getResource("use_of_force_attachments_title"), "Ok");
        }
    }

    /**
     * Mandatory check for the organization search that passes any non-null organization reference.
     * The error text is looked up from the resource key each time it is requested.
     */
    private class OrganizationsComboboxModelValidation implements ValueViewModelValidator<Reference<CuraOrganization>>, MandatoryValueViewModel {
        private final String errorResourceKey;

        public OrganizationsComboboxModelValidation(String errorResourceKey) {
            this.errorResourceKey = errorResourceKey;
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource(errorResourceKey);
        }

        @Override
        public boolean isValid(Reference<CuraOrganization> valueToValidate) {
            return valueToValidate != null;
        }
    }

}
