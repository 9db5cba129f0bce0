/*
 * Backs the reminder task dialog, supplying DialogViewModel2 with loaders for create, edit, merge
 * and read-only navigation. modelToViewModel copies the task's comment into the single comment
 * widget, and viewModelToModel writes it back before saveModel passes the task to the task
 * service. The comment is mandatory and is registered with the action button model, so saving
 * validates it. Unsaved changes are judged by the comment alone.
 */
package com.privivio.cura.client.component.task.remindertask;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.MergeNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.model.tasks.ReminderTask;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskFactory;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.merge.FHIRModelName;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.valuesets.TaskType;

import javax.inject.Inject;

public class ReminderTaskViewModel extends DialogViewModel2<ReminderTask> {

  /**
   * The annotation links this widget to the FHIR field named description.
   */
  @FHIRModelName("description")
  private final TextValueWidgetViewModel commentModel =
      new TextValueWidgetViewModel(getCommonEnablementViewModel());

  private final TaskService taskService;
  private final UserContext userContext;
  private final FhirServiceWrapper fhirServiceWrapper;
  private final ResourceManager resourceManager;
  private final CitizenContext citizenContext;

  @Inject
  public ReminderTaskViewModel(TaskService taskService, UserContext userContext,
      FhirServiceWrapper fhirServiceWrapper, ResourceManager resourceManager,
      CitizenContext citizenContext) {
    this.taskService = taskService;
    this.userContext = userContext;
    this.fhirServiceWrapper = fhirServiceWrapper;
    this.resourceManager = resourceManager;
    this.citizenContext = citizenContext;
    // Set validation callbacks
    commentModel.setViewModelCallbacks(new ValueViewModelMandatoryString(resourceManager));

    // Add validators to action button viewmodel (required to perform form validation on save)
    getActionButtonModel().addModelsToValidate(
        commentModel
    );
  }

  @Override
  protected ReminderTask loadDataForCreate(
      CreateNavigationParameter navigationParameter) {
    // A new reminder task is built from the user context's practitioner to the current citizen;
    // the last argument is passed as null.
    CuraSimpleTask task = TaskFactory
        .createCitizenTaskFromPractitioner(TaskType.REMINDER,
            userContext.getPractitionerReference(),
            citizenContext
                .getCurrentCitizenReference(),
            null);

    // Return model
    return new ReminderTask(task, null, citizenContext.getCurrentCitizen());
  }

  @Override
  protected ReminderTask loadDataForEdit(
      EditNavigationParameter navigationParameter) throws ServiceException {
    // Edit and read-only both load the stored task by its id; they differ only in navigation mode.
    return taskService.getReminderTask(navigationParameter.getId());
  }

  @Override
  protected ReminderTask loadDataForMerge(
      MergeNavigationParameter navigationParameter) throws ServiceException {
    // Merge loads by the unsynchronized data id rather than by a task id.
    return taskService
        .getReminderTaskMergeModel(
            navigationParameter.getUnsynchronizedDataId());
  }

  @Override
  protected ReminderTask loadDataForReadOnly(
      ReadOnlyNavigationParameter navigationParameter)
      throws ServiceException {
    return taskService.getReminderTask(navigationParameter.getId());
  }

  public TextValueWidgetViewModel getCommentModel() {
    return commentModel;
  }


  @Override
  public FhirWrapper getTimestampFhirWrapper(ReminderTask model) {
    // Timestamps come from the wrapped FHIR resource of the model.
    return model.getResource();
  }

  @Override
  protected void modelToViewModel(ReminderTask model) {
    commentModel.setValue(model.getComment());
  }

  @Override
  protected ReminderTask viewModelToModel(ReminderTask baseModel) {
    // Mutates and returns the same base model instead of building a copy.
    baseModel.setComment(commentModel.getValue());
    return baseModel;
  }

  @Override
  protected void saveModel(ReminderTask model) throws ServiceException {
    // Every save ends in updateTask, including saves from the create path; no separate create call
    // is made here.
    taskService.updateTask(model);
  }

  @Override
  protected boolean hasUnsavedChanges(ReminderTask baseModel) {
    // Only the comment is compared, so changes to any other task field never mark the page as
    // changed.
    return UnsavedChangesFinder.hasModelChanged(baseModel.getComment(), commentModel);
  }
}
