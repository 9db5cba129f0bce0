/*
 * Builds the view model for one use-of-force questionnaire card: labels for the schema title,
 * status, date range and paragraph, a list of popup actions, and sub-item view models for child
 * questionnaires. The constructor fills the labels from the DTO, reads the delete permission,
 * picks actions from the card type and release checks, and for the two life-page card types wraps
 * each child questionnaire. The actions either confirm and then delete the questionnaire in a
 * background task, or navigate to the creator to register a follow-up schema.
 * NavigateToUofReadAction opens an existing questionnaire, as never-editable for deprecated
 * schemas and as read-only otherwise.
 */
package com.privivio.cura.client.component.useofforce.cards;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;
import com.privivio.cura.client.component.useofforce.UseOfForceHelper;
import com.privivio.cura.client.component.useofforce.navparams.CreateUofNavigationParameter;
import com.privivio.cura.client.component.useofforce.navparams.NeverEditableUoFNavigationParameter;
import com.privivio.cura.client.component.useofforce.navparams.ReadUofNavigationParameter;
import com.privivio.cura.client.component.useofforce.navparams.UofParentDTO;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.useofforce.UseOfForceService;
import com.privivio.cura.client.core.domain.useofforce.cards.UseOfForceCardType;
import com.privivio.cura.client.core.domain.useofforce.dto.UseOfForceDeprecatedSchemas;
import com.privivio.cura.client.core.domain.useofforce.dto.UseOfForceGroupType;
import com.privivio.cura.client.core.domain.useofforce.dto.UseOfForceQuestionnaireDTO;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.valuesets.UseOfForceStatusEnum;
import com.privivio.cura.services.api.valuesets.UseOfForceTypeEnum;
import com.privivio.cura.services.shared.configuration.featureconfiguration.ReleaseConfiguration;

import java.util.List;

import org.apache.commons.lang3.time.FastDateFormat;

public class UOFCardItemViewModel {
    private final LabelWidgetViewModel skemaName = new LabelWidgetViewModel();
    private final LabelWidgetViewModel status = new LabelWidgetViewModel();
    private final LabelWidgetViewModel dateLabelWidgetViewModel = new LabelWidgetViewModel();
    /**
     * Unlike the other labels, this one starts with visibility GONE; the constructor sets it with
     * setValueAndChangeVisibility using dto.paragraph.
     */
    private final LabelWidgetViewModel paragraphlWidgetViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    private final ObservableArrayList<PopupAction> actions = new ObservableArrayList<>();
    private final ObservableArrayList<UOFCardSubItemViewModel> subItemViewModels = new ObservableArrayList<>();
    private final UseOfForceCardType cardType;
    private final UseOfForceQuestionnaireDTO dto;
    private final ResourceManager resourceManager;
    private final DialogService dialogService;
    private final UseOfForceService useOfForceService;
    private final AsyncExecutor asyncExecutor;
    private final NavigationService navigationService;
    private final UserAuthorizer userAuthorizer;
    private final ReleaseConfiguration releaseConfiguration;
    /**
     * Read once in the constructor, so a later permission change does not add or remove the delete
     * action.
     */
    private final boolean hasPermissionToDelete;
    private final NavigateToUofReadAction navigateToUofReadAction;
    /**
     * Assigned only by handleThreadedCase for the application and acute life-page card types; for
     * every other card type it stays null.
     */
    private List<UseOfForceQuestionnaireDTO> childQuestionnaires;

    public UOFCardItemViewModel(UseOfForceCardType cardType, UseOfForceQuestionnaireDTO dto, ResourceManager resourceManager,
                                NavigationService navigationService,
                                DialogService dialogService, UseOfForceService useOfForceService, AsyncExecutor asyncExecutor,
                                UserAuthorizer userAuthorizer,
                                ReleaseConfiguration releaseConfiguration) {
        this.cardType = cardType;
        this.dto = dto;
        // The labels are built from the constructor parameters before the fields are assigned,
        // which is why resourceManager here is the parameter and not the field.
        this.skemaName.setValue(UseOfForceHelper.getSchemaTitle(resourceManager, dto.type));
        this.dateLabelWidgetViewModel.setValueAndChangeVisibility(getDatesAsString(dto));
        this.status.setValue(getStatusName(resourceManager, dto.useOfForceStatus));
        this.paragraphlWidgetViewModel.setValueAndChangeVisibility(dto.paragraph);
        this.resourceManager = resourceManager;
        this.dialogService = dialogService;
        this.useOfForceService = useOfForceService;
        this.asyncExecutor = asyncExecutor;
        this.navigationService = navigationService;
        this.userAuthorizer = userAuthorizer;
        this.releaseConfiguration = releaseConfiguration;
        this.hasPermissionToDelete = this.userAuthorizer.hasPermission(CuraPermissions.DeleteUseOfForce);
        // Both calls read fields such as cardType, dto, releaseConfiguration,
        // hasPermissionToDelete and the services, so they must stay after all assignments above;
        // moved earlier they would see null values.
        addActions();
        handleThreadedCase();
        // dto.id is dereferenced here, so a DTO without an id makes construction fail after the
        // actions and sub-items have already been built.
        navigateToUofReadAction = new NavigateToUofReadAction(navigationService, dto.type, dto.id.getIdDt());
    }

    public LabelWidgetViewModel getSkemaName() {
        return skemaName;
    }

    public LabelWidgetViewModel getStatus() {
        return status;
    }

    public LabelWidgetViewModel getDateLabelWidgetViewModel() {
        return dateLabelWidgetViewModel;
    }

    public LabelWidgetViewModel getParagraphlWidgetViewModel() {
        return paragraphlWidgetViewModel;
    }

    public UOFCardItemViewModel.NavigateToUofReadAction getNavigateToUofReadAction() {
        return navigateToUofReadAction;
    }

    public UseOfForceCardType getCardType() {
        return cardType;
    }

    /**
     * Fills the popup actions once, according to the card type. On life-page cards a register
     * action, if any, is added before delete, which sets their order in the list. The three
     * overview types get no actions, and a card type not listed here throws.
     */
    private void addActions() {
        switch (cardType) {
            case CARD_TYPE_RELOCATION_LIFEPAGE:
                if (hasPermissionToDelete) {
                    actions.add(new DeleteSkemaAction());
                }
                break;
            case CARD_TYPE_ACUTE_LIFEPAGE:
                // On an acute life page, the register-appendix action is offered only when the
                // release check with arguments 44 and 2 passes, no child is already a
                // SKEMA_1_APPENDIX_136C_v20240801, and the parent is one of the two SKEMA_1
                // versions. For example, a SKEMA_1_v20240701 card with no children, once the
                // release check passes, gets register and then delete (if permitted).
                boolean isPatchReleased = releaseConfiguration.requiredPatchBeforeEnableFeature(44, 2);
                // dto.childQuestionnaires must be non-null here; an empty list counts as no
                // appendix registered.
                boolean isSkemaRegistered = this.dto.childQuestionnaires.stream().anyMatch(questionnaire -> questionnaire.type == UseOfForceTypeEnum.SKEMA_1_APPENDIX_136C_v20240801);
                boolean isSkemaRegistrationEligible = dto.type == UseOfForceTypeEnum.SKEMA_1_v20240701 || dto.type == UseOfForceTypeEnum.SKEMA_1_v20260116;
                if (isPatchReleased && !isSkemaRegistered && isSkemaRegistrationEligible) {
                    actions.add(new RegisterNewSkema("use_of_force_register_bilag_136c"));
                }
                if (hasPermissionToDelete) {
                    actions.add(new DeleteSkemaAction());
                }
                break;
            case CARD_TYPE_APPLICATION_LIFEPAGE:
                // A non-deprecated schema always qualifies. A deprecated one qualifies only once
                // the release check with arguments 43 and 4 passes, and in both cases the register
                // action is added only while the status is APPROVED.
                if (!UseOfForceDeprecatedSchemas.isSchemaDeprecated(dto.type) || releaseConfiguration.requiredPatchBeforeEnableFeature(43, 4)) {
                    if (dto.useOfForceStatus == UseOfForceStatusEnum.APPROVED) {
                        actions.add(new RegisterNewSkema("use_of_force_registration"));
                    }
                }
                if (hasPermissionToDelete) {
                    actions.add(new DeleteSkemaAction());

                }
                break;
            case CARD_TYPE_APPLICATION_OVERVIEW:
            case CARD_TYPE_ACUTE_OVERVIEW:
            case CARD_TYPE_RELOCATION_OVERVIEW:
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + cardType);
        }
    }

    public ObservableItems<PopupAction> getActions() {
        return actions.getObservableItems();
    }

    /**
     * Adds one sub-item per child questionnaire, in list order, sharing this card's type and
     * services. It is called once from the constructor; calling it again would append duplicate
     * sub-items, because the list is never cleared.
     */
    @SuppressWarnings("WeakerAccess")
    void handleThreadedCase() {
        if (cardType == UseOfForceCardType.CARD_TYPE_APPLICATION_LIFEPAGE || cardType == UseOfForceCardType.CARD_TYPE_ACUTE_LIFEPAGE) {
            childQuestionnaires = this.dto.childQuestionnaires;
            // The loop variable shadows the dto field, so each sub-item gets the child DTO, not
            // the parent.
            for (UseOfForceQuestionnaireDTO dto : childQuestionnaires) {
                this.subItemViewModels.add(new UOFCardSubItemViewModel(cardType, dto, resourceManager, navigationService, dialogService, useOfForceService, asyncExecutor, userAuthorizer));
            }
        }
    }

    public ObservableItems<UOFCardSubItemViewModel> getSubItemViewModels() {
        return subItemViewModels.getObservableItems();
    }

    /**
     * Maps each of the eight handled statuses to its resource key. Any other enum value throws
     * IllegalStateException, and a null status fails in the switch itself.
     */
    public static String getStatusName(ResourceManager manager, UseOfForceStatusEnum statusEnum) {
        switch (statusEnum) {
            case APPROVED:
                return manager.getResource("use_of_force_status_approved");
            case CREATED:
                return manager.getResource("use_of_force_status_created");
            case INPUT_NEEDED:
                return manager.getResource("use_of_force_status_input_needed");
            case READY_FOR_MANAGER:
                return manager.getResource("use_of_force_status_ready_for_manager");
            case REJECTED:
                return manager.getResource("use_of_force_status_rejected");
            case REPORTED:
                return manager.getResource("use_of_force_status_reported");
            case SENT:
                return manager.getResource("use_of_force_status_sent");
            case CANCELLED:
                return manager.getResource("use_of_force_status_cancelled");
            default:
                throw new IllegalStateException("Unexpected value: " + statusEnum);
        }
    }

    /**
     * Executing this only opens a confirmation dialog; the deletion happens in
     * DeleteSkemaConfirmAction when the user confirms.
     */
    public class DeleteSkemaAction extends DefaultPopupAction {
        DeleteSkemaAction() {
            super(resourceManager.getResource("delete_imperative"));
        }

        @Override
        public void execute() {

            // Passes key strings straight to the dialog service, in the same style as the
            // delete_imperative key that this action's own label resolves through resourceManager.
            dialogService.showConfirmation(
                "use_of_force_delete_dialog_message",
                "use_of_force_delete_dialog_title",
                "delete_imperative",
                "cancel_meaning_do_nothing",
                new DeleteSkemaConfirmAction());
        }
    }

    private class DeleteSkemaConfirmAction implements PositiveAction {
        @Override
        public void execute() {
            // The delete runs as a background task holding dialogService.busyLock() while it runs;
            // runBackground returns null because the task type is Void, and a ServiceException is
            // left to the task to handle.
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                @Override
                public Void runBackground() throws ServiceException {
                    useOfForceService.deleteUseOfForceQuestionnaire(dto);
                    return null;
                }
            });

        }
    }

    /**
     * The label is resolved from the key given by addActions: use_of_force_register_bilag_136c on
     * acute cards, use_of_force_registration on application cards.
     */
    public class RegisterNewSkema extends DefaultPopupAction {
        RegisterNewSkema(String resourceKey) {
            super(resourceManager.getResource(resourceKey));
        }

        @Override
        public void execute() {
            // By default the parent DTO carries only the id. For the two SKEMA_1 versions it is
            // replaced by one that also carries the start and end dates, organization id and
            // status.
            UofParentDTO dto = new UofParentDTO(UOFCardItemViewModel.this.dto.id);
            UseOfForceGroupType type;
            switch (UOFCardItemViewModel.this.dto.type) {
                case SKEMA_A:
                    type = UseOfForceGroupType.SCHEMA_A_REGISTRATION;
                    break;
                case SKEMA_3:
                case SKEMA_3_v20240701:
                    type = UseOfForceGroupType.SCHEMA_3_REGISTRATION;
                    break;
                case SKEMA_1_v20240701:
                case SKEMA_1_v20260116:
                    type = UseOfForceGroupType.APPENDIX_136C;
                    dto = new UofParentDTO(UOFCardItemViewModel.this.dto.id, UOFCardItemViewModel.this.dto.startDate, UOFCardItemViewModel.this.dto.endDate, UOFCardItemViewModel.this.dto.organizationId, UOFCardItemViewModel.this.dto.useOfForceStatus, "");
                    break;
                // Any parent type other than SKEMA_A, the SKEMA_3 versions and the SKEMA_1
                // versions throws when the action is executed, not when the card is built.
                default:
                    throw new IllegalStateException("Unexpected use of force group type. Value received: "+ UOFCardItemViewModel.this.dto.type);
            }

            // Opens the creator for the chosen group type, with the citizen context life page
            // (MyLifePageViewModel) as the place to return to.
            navigationService.navigate(
                new NavigationTarget(NavigationNameValue.USE_OF_FORCE_CREATOR),
                new CreateUofNavigationParameter(
                    type,
                    new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MyLifePageViewModel.class),
                    dto
                )
            );
        }
    }

    /**
     * Returns null only when both dates are missing; otherwise each present date is formatted with
     * DateUtil.DATE_ONLY and a missing side becomes empty. For example, a start date with no end
     * yields the formatted start followed by " - " and nothing after it.
     */
    public static String getDatesAsString(UseOfForceQuestionnaireDTO dto) {
        if (dto.startDate == null && dto.endDate == null) {
            return null;
        }
        FastDateFormat format = DateUtil.DATE_ONLY;
        return (dto.startDate != null ? format.format(dto.startDate) : "") + " - " + (dto.endDate != null ? format.format(dto.endDate) : "");
    }

    /**
     * Resolves the dialog type from the schema type once, at construction, and then reuses it on
     * every execute.
     */
    public static class NavigateToUofReadAction implements SimpleAction {
        private final IdDt idDt;
        private final UseOfForceTypeEnum schemaType;
        private final UseOfForceGroupType dialogType;
        private final NavigationService navigationService;

        public NavigateToUofReadAction(NavigationService navigationService, UseOfForceTypeEnum schemaType, IdDt idDt) {
            this.idDt = idDt;
            this.schemaType = schemaType;
            this.dialogType = UseOfForceGroupType.getDialogTypeBySkemaType(schemaType);
            this.navigationService = navigationService;
        }

        @Override
        public void execute() {
            // Deprecated schemas open with NeverEditableUoFNavigationParameter and all others with
            // ReadUofNavigationParameter. Both carry the same dialog type, id and return target to
            // the citizen context life page.
            AbstractNavigationParameter parameter = UseOfForceDeprecatedSchemas.isSchemaDeprecated(schemaType)
                ? new NeverEditableUoFNavigationParameter(dialogType, idDt, new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MyLifePageViewModel.class))
                : new ReadUofNavigationParameter(dialogType, idDt, new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MyLifePageViewModel.class));

            navigationService.navigate(
                new NavigationTarget(NavigationNameValue.USE_OF_FORCE_CREATOR),
                parameter
            );
        }
    }
}
