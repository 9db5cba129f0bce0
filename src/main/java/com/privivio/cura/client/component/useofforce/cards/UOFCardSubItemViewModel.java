/*
 * Holds the display state for one use-of-force questionnaire shown as a sub item of a card, plus
 * at most one child questionnaire shown beneath it. The constructor fills the parent's title,
 * dates, status and paragraph labels and stores its collaborators. It then calls
 * handleThreadedCase, which fills a second set of labels and the sub-sub layout flag from a sole
 * child, and addActions, which builds the popup menu. The menu can hold a register action that
 * opens the creator screen for a child schema, and a delete action that asks for confirmation
 * before deleting on a background task.
 */
package com.privivio.cura.client.component.useofforce.cards;

import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;
import com.privivio.cura.client.component.useofforce.UseOfForceHelper;
import com.privivio.cura.client.component.useofforce.navparams.CreateUofNavigationParameter;
import com.privivio.cura.client.component.useofforce.navparams.UofParentDTO;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.useofforce.UseOfForceService;
import com.privivio.cura.client.core.domain.useofforce.cards.UseOfForceCardType;
import com.privivio.cura.client.core.domain.useofforce.dto.UseOfForceDeprecatedSchemas;
import com.privivio.cura.client.core.domain.useofforce.dto.UseOfForceGroupType;
import com.privivio.cura.client.core.domain.useofforce.dto.UseOfForceQuestionnaireDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

/**
 * View model that is responsible for handle the display of the sub schema questionnaire
 */
public class UOFCardSubItemViewModel
{
    protected final LabelWidgetViewModel skemaName = new LabelWidgetViewModel();
    protected final LabelWidgetViewModel status = new LabelWidgetViewModel();
    protected final LabelWidgetViewModel dateLabelWidgetViewModel = new LabelWidgetViewModel();
    protected final LabelWidgetViewModel skemaNameSubSubItem = new LabelWidgetViewModel();
    /**
     * Both paragraph labels start as GONE; their text is set through setValueAndChangeVisibility
     * rather than setValue, so their visibility is left to that call.
     */
    protected final LabelWidgetViewModel paragraphlWidgetViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    protected final LabelWidgetViewModel statusSubSubItem = new LabelWidgetViewModel();
    protected final LabelWidgetViewModel dateLabelSubSubItem = new LabelWidgetViewModel();
    protected final LabelWidgetViewModel paragraphlWidgetSubSubItem = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    // This is for the thread child skema
    public UseOfForceQuestionnaireDTO childSkema;
    public final UseOfForceCardType cardType;
    // The questionnaire shown by this item
    protected UseOfForceQuestionnaireDTO dto;
    private final ResourceManager resourceManager;
    private final DialogService dialogService;
    private final NavigationService navigationService;
    private final UseOfForceService useOfForceService;
    private final AsyncExecutor asyncExecutor; 
    private final UserAuthorizer userAuthorizer;
    /**
     * Read once in the constructor, so a later change to the user's permissions does not add or
     * remove the delete action of an existing item.
     */
    private final boolean hasPermissionToDelete;

    /**
     * Popup actions of the parent item, filled only by addActions during construction; when the
     * register action is present it comes before delete.
     */
    private final ObservableArrayList<PopupAction> actions = new ObservableArrayList<PopupAction>();
    private final ObservableArrayList<PopupAction> actions_subsubitem = new ObservableArrayList<PopupAction>();
    
    private final UOFCardItemViewModel.NavigateToUofReadAction navigateToUofReadAction;
    /**
     * Stays null unless handleThreadedCase finds exactly one child, so callers of its getter must
     * allow for null.
     */
    private UOFCardItemViewModel.NavigateToUofReadAction navigateToUofReadActionSubItem;

    /**
     * False until handleThreadedCase finds a child; that method is the only place that sets it to
     * true.
     */
    private final BooleanViewModel subSubLayoutVisibility = new BooleanViewModel(false);

    public UOFCardSubItemViewModel(   UseOfForceCardType cardType,
                                        final UseOfForceQuestionnaireDTO dto,
                                        final ResourceManager resourceManager,
                                        final NavigationService navigationService,
                                        final DialogService dialogService,
                                        final UseOfForceService useOfForceService,
                                        final AsyncExecutor asyncExecutor,
                                        final UserAuthorizer userAuthorizer)
    {
        this.cardType = cardType;
        this.dto = dto;

        // These labels are computed with the resourceManager parameter, which is why these lines
        // may run before the field of the same name is assigned.
        this.skemaName.setValue(UseOfForceHelper.getSchemaTitle(resourceManager, (dto.type)));

        this.dateLabelWidgetViewModel.setValue(UOFCardItemViewModel.getDatesAsString(this.dto));

        this.status.setValue(UOFCardItemViewModel.getStatusName(resourceManager, this.dto.useOfForceStatus));

        this.paragraphlWidgetViewModel.setValueAndChangeVisibility(dto.paragraph);

        this.resourceManager = resourceManager;
        this.dialogService = dialogService;
        this.navigationService = navigationService;
        this.useOfForceService = useOfForceService;
        this.asyncExecutor = asyncExecutor; 
        this.userAuthorizer = userAuthorizer;

        this.hasPermissionToDelete = userAuthorizer.hasPermission(CuraPermissions.DeleteUseOfForce);

        // handleThreadedCase and addActions read navigationService, resourceManager and
        // hasPermissionToDelete through the fields, and the inner action constructors read the
        // outer resourceManager, so both calls must stay after the assignments above or they would
        // see null.
        handleThreadedCase();
        addActions();

        // dto.id must be non-null here, just as a child's id must be in handleThreadedCase.
        this.navigateToUofReadAction = new UOFCardItemViewModel.NavigateToUofReadAction(navigationService, dto.type, dto.id.getIdDt());
    }

    /**
     * Picks the sub item from dto.childQuestionnaires and, when one is found, fills the second
     * label set, its read navigation action and the layout flag. With no child list, an empty one,
     * or two or more children, all of these keep their initial values and the sub layout stays
     * hidden.
     */
    private void handleThreadedCase()
    {
        // Only a single child questionnaire is shown as a sub item
        if (dto.childQuestionnaires != null && dto.childQuestionnaires.size() == 1)
        {
            childSkema = dto.childQuestionnaires.get(0);
        } 
        
        if (childSkema != null)
        {
            this.navigateToUofReadActionSubItem = new UOFCardItemViewModel.NavigateToUofReadAction(navigationService, childSkema.type, childSkema.id.getIdDt());
            this.skemaNameSubSubItem.setValue(UseOfForceHelper.getSchemaTitle(resourceManager, childSkema.type));
            this.dateLabelSubSubItem.setValue(UOFCardItemViewModel.getDatesAsString(childSkema));
            this.statusSubSubItem.setValue(UOFCardItemViewModel.getStatusName(resourceManager, childSkema.useOfForceStatus));
            this.paragraphlWidgetSubSubItem.setValueAndChangeVisibility(childSkema.paragraph);
            subSubLayoutVisibility.setValue(true);
        }
    }

    /**
     * Example: a parent whose type canHaveChildSchema accepts, that is not deprecated, and that
     * has a null or empty child list gets the register action; the same parent with one child gets
     * only delete, and only if permitted. When neither condition holds, the list stays empty.
     */
    private void addActions()
    {
        if (UseOfForceHelper.canHaveChildSchema(dto.type)
            && !UseOfForceDeprecatedSchemas.isSchemaDeprecated(dto.type)
            && (dto.childQuestionnaires == null || dto.childQuestionnaires.isEmpty()))
        {
            actions.add(new RegisterNewSkema());
        }

        if (hasPermissionToDelete)
        {
            actions.add(new DeleteSkemaAction(dto));
        }
    }

    public LabelWidgetViewModel getSkemaName()
    {
        return skemaName;
    }

    public LabelWidgetViewModel getStatus()
    {
        return status;
    }

    public LabelWidgetViewModel getDateLabelWidgetViewModel()
    {
        return dateLabelWidgetViewModel;
    }

    public LabelWidgetViewModel getParagraphlWidgetViewModel()
    {
        return paragraphlWidgetViewModel;
    }

    public LabelWidgetViewModel getSkemaNameSubSubItem()
    {
        return skemaNameSubSubItem;
    }

    public LabelWidgetViewModel getStatusSubSubItem()
    {
        return statusSubSubItem;
    }

    public LabelWidgetViewModel getDateLabelSubSubItem()
    {
        return dateLabelSubSubItem;
    }

    public LabelWidgetViewModel getParagraphlWidgetSubSubItem()
    {
        return paragraphlWidgetSubSubItem;
    }

    public UOFCardItemViewModel.NavigateToUofReadAction getNavigateToUofReadAction()
    {
        return navigateToUofReadAction;
    }

    public UOFCardItemViewModel.NavigateToUofReadAction getNavigateToUofReadActionSubItem()
    {
        return navigateToUofReadActionSubItem;
    }

    public BooleanViewModel getSubSubLayoutVisibility()
    {
        return subSubLayoutVisibility;
    }

    public ObservableItems<PopupAction> getActions()
    {
        return actions.getObservableItems();
    }

    /**
     * Actions of the sub item; this list is always empty
     */
    public ObservableItems<PopupAction> getActions_subsubitem()
    {
        return actions_subsubitem.getObservableItems();
    }
    
    /** The "Register Skema C" option */
    public class RegisterNewSkema extends DefaultPopupAction
    {
        RegisterNewSkema()
        {
            // The label comes from a resource key read through the outer class's resourceManager,
            // so an instance can only be built after that field is set.
            super(resourceManager.getResource("use_of_force_register_skema_c"));
        }

        @Override
        public void execute()
        {
            UseOfForceGroupType type;
            // Reads the outer class's dto when the action runs. Any type other than these two
            // throws IllegalStateException at execute time, not when the action is added, so the
            // check in addActions and this switch must agree.
            switch (dto.type)
            {
            case SKEMA_B:
                type = UseOfForceGroupType.SCHEMA_C;
                break;
            case SKEMA_3:
                type = UseOfForceGroupType.SCHEMA_3_REGISTRATION;
                break;
            default:
                throw new IllegalStateException("Unexpected use of force group type. Value received: " + dto.type);
            }

            // The creator screen receives the child group type, a citizen-context target on
            // MyLifePageViewModel, and a UofParentDTO built from the parent's id, start and end
            // dates, organization, status and status comment.
            navigationService.navigate(new NavigationTarget(NavigationNameValue.USE_OF_FORCE_CREATOR),
                new CreateUofNavigationParameter(type,
                    new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MyLifePageViewModel.class),
                    new UofParentDTO(dto.id, dto.startDate, dto.endDate, dto.organizationId, dto.useOfForceStatus, dto.statusComment)));
        }
    }

    /** The confirm delete action */
    private class DeleteSkemaConfirmAction implements PositiveAction
    {
        /**
         * This field shadows the outer dto, so the confirm step deletes the questionnaire passed
         * at construction even if the outer field is reassigned later.
         */
        UseOfForceQuestionnaireDTO dto;

        public DeleteSkemaConfirmAction(UseOfForceQuestionnaireDTO dto)
        {
            this.dto = dto;
        }

        @Override
        public void execute()
        {
            // Delete in the background while the dialog service's busy lock is held
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock())
            {
                @Override
                public Void runBackground() throws ServiceException
                {
                    // No result handling is overridden here, so a thrown ServiceException and a
                    // successful delete are both left to CuraProgressAsyncTask2.
                    useOfForceService.deleteUseOfForceQuestionnaire(dto);
                    return null;
                }
            });
        }
    }

    /** The "Delete" option that shows a confirm dialog */
    public class DeleteSkemaAction extends DefaultPopupAction
    {
        /**
         * Set from the outer dto by addActions and handed on to the confirm action.
         */
        UseOfForceQuestionnaireDTO dto;

        DeleteSkemaAction(UseOfForceQuestionnaireDTO dto)
        {
            super(resourceManager.getResource("delete_imperative"));
            this.dto = dto;
        }

        @Override
        public void execute()
        {
            String postiveButtonText = "delete_imperative";
            String negativeButtonText = "cancel_meaning_do_nothing";
            // The keys are passed as they stand, not resolved through resourceManager as the
            // action labels are; the delete happens only through the DeleteSkemaConfirmAction
            // given here.
            dialogService.showConfirmation( "use_of_force_delete_dialog_message", "use_of_force_delete_dialog_title", postiveButtonText,
                negativeButtonText, new DeleteSkemaConfirmAction(dto));
        }
    }

}
