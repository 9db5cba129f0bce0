/*
 * View model for one row of the organizational task template list. It exposes title, organization,
 * start and end labels, a tap action and popup actions. setModel copies a template DTO into those
 * label models and rebuilds the popup actions. Tap and edit both open the template screen for a
 * result with request code 72058, which the list activity routes back. Close ends the template on
 * a background task and, on success, feeds the returned DTO back through setModel, so the row
 * refreshes in place.
 */
package com.privivio.cura.client.component.task.organizationaltask.template.list;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.organizationtask.OrganizationTaskTemplateListItemDTO;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import javax.inject.Inject;

public class OrganizationalTaskTemplateListItemViewModel {
    /**
     * Set by setModel and read by every action, so actions run before setModel pass a null id.
     */
    private IdDt templateId;

    private final LabelWidgetViewModel templateTitleViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel templateOrganizationViewModel = new LabelWidgetViewModel();
    /**
     * Start and end labels use the date-only format from DateUtil.
     */
    private final DateLabelWidgetViewModel templateStartViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY);
    private final DateLabelWidgetViewModel templateEndViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY);

    /**
     * One instance is created per row view model; it reads templateId when run, so it follows
     * later setModel calls.
     */
    private final NavigateToTemplateReadOnlyAction itemPressedAction = new NavigateToTemplateReadOnlyAction();
    /**
     * Rebuilt on every setModel call; the adapter observes it through getPopupActions.
     */
    private final ObservableArrayList<PopupAction> popupActions = new ObservableArrayList<>();

    private final NavigationService navigationService;
    private final TaskService taskService;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final ResourceManager resourceManager;

    /**
     * The constructor only stores services; the row has no content until setModel is called.
     */
    @Inject
    public OrganizationalTaskTemplateListItemViewModel(NavigationService navigationService,
                                                       TaskService taskService,
                                                       AsyncExecutor asyncExecutor,
                                                       DialogService dialogService,
                                                       ResourceManager resourceManager) {
        this.navigationService = navigationService;
        this.taskService = taskService;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;
    }

    /**
     * Returns this so a freshly injected instance can be filled and used in one expression.
     */
    public OrganizationalTaskTemplateListItemViewModel setModel(OrganizationTaskTemplateListItemDTO templateListItemDTO) {
        // The FHIR id is unwrapped to an IdDt, and that IdDt is what the navigation parameters and
        // the close call receive.
        templateId = templateListItemDTO.id.getIdDt();
        templateTitleViewModel.setValue(templateListItemDTO.title);
        templateOrganizationViewModel.setValue(templateListItemDTO.organizationTargetName);

        templateStartViewModel.setValue(templateListItemDTO.startDate);

        templateEndViewModel.setValue(templateListItemDTO.endDate);
        // When the end date is empty, the end label shows the "no end date" text instead of a
        // blank.
        templateEndViewModel.getValueViewModel().setNoValueDisplayText(
                resourceManager.getResource("task_organizational_template_item_no_end_date"));
        // Clearing first keeps the list at exactly two entries, edit then close, even after the
        // close action calls setModel again.
        popupActions.clear();
        popupActions.add(new EditOrganizationalTaskTemplateAction(resourceManager.getResource("task_organizational_template_item_menu_edit")));
        popupActions.add(new CloseOrganizationalTaskTemplateAction(resourceManager.getResource("task_organizational_template_item_menu_close")));
        return this;
    }

    public LabelWidgetViewModel getTemplateTitleViewModel() {
        return templateTitleViewModel;
    }

    public LabelWidgetViewModel getTemplateOrganizationViewModel() {
        return templateOrganizationViewModel;
    }

    public DateLabelWidgetViewModel getTemplateStartViewModel() {
        return templateStartViewModel;
    }

    public DateLabelWidgetViewModel getTemplateEndViewModel() {
        return templateEndViewModel;
    }

    public IdDt getTemplateId() {
        return templateId;
    }

    public SimpleAction getItemPressedAction() {
        return itemPressedAction;
    }

    /**
     * Only the observable view of the list is exposed, so callers can watch it but changes go
     * through setModel.
     */
    public ObservableItems<PopupAction> getPopupActions() {
        return popupActions.getObservableItems();
    }

    private void navigateToEditPageForResult(AbstractNavigationParameter navigationParameter) {
        // 72058 is the request code the list activity checks to call onTemplateEdited with the
        // returned DTO.
        navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.ORGANIZATIONAL_TASK_TEMPLATE),
                navigationParameter, 72058);
    }

    private class NavigateToTemplateReadOnlyAction implements SimpleAction {

        @Override
        public void execute() {
            // The read-only parameter still goes to the same template target and request code as
            // edit, so the activity treats the returned template the same way.
            navigateToEditPageForResult(new ReadOnlyNavigationParameter(templateId));
        }
    }

    private class EditOrganizationalTaskTemplateAction extends DefaultPopupAction {

        public EditOrganizationalTaskTemplateAction(String name) {
            super(name);
        }

        @Override
        public void execute() {
            navigateToEditPageForResult(new EditNavigationParameter(templateId));
        }

        @Override
        public boolean isEnable() {
            // Edit is always enabled, whatever the template's dates.
            return true;
        }
    }

    private class CloseOrganizationalTaskTemplateAction extends DefaultPopupAction {

        public CloseOrganizationalTaskTemplateAction(String name) {
            super(name);
        }

        @Override
        public void execute() {
            // The task runs under the dialog service's busy lock while the service call is in
            // progress.
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<OrganizationTaskTemplateListItemDTO>(dialogService.busyLock()) {
                @Override public OrganizationTaskTemplateListItemDTO runBackground() throws ServiceException {
                    // The service ends the template identified by templateId and returns its
                    // updated list item; a ServiceException is left to the async task base class.
                    return taskService.endTaskTemplate(templateId);
                }

                @Override public void onSuccess(OrganizationTaskTemplateListItemDTO organizationTaskTemplateListItemDTO) {
                    // The returned DTO replaces this row's values, so the end label shows the new
                    // end date without reloading the list.
                    setModel(organizationTaskTemplateListItemDTO);
                }
            });
        }
    }
}
