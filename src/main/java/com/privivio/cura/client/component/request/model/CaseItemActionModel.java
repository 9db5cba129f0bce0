/*
 * Builds the popup-menu actions for one case item in a request dialog. Each non-static inner
 * action reads the enclosing instance's resource manager, dialog service, request dialog view
 * model or bus, and takes the CaseItemViewModel of the case it acts on. On execute, an action
 * either opens a dialog whose callback writes the chosen value back to that view model, or it
 * navigates. The delete and close callbacks post a CaseItemStateChangedEvent on the bus and then
 * let the request dialog view model decide whether the request dialog closes. An enclosing
 * instance must exist before any inner action is built, because their constructors read its
 * resource manager for the label.
 */
package com.privivio.cura.client.component.request.model;

import com.privivio.cura.client.core.domain.request.RequestModel;
import com.privivio.cura.client.core.domain.request.WaitingPeriodHelper;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.observation.model.ResourceContext;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.EnablementPopupAction;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.realvaluesets.RequestTaskCaseCustomerStatus;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.ReasonCompleted;

import java.util.LinkedHashMap;

public class CaseItemActionModel {

  private final ResourceManager resourceManager;
  private final DialogService dialogService;
  private final RequestDialogViewModel requestDialogViewModel;
  private final CuraBus curaBus;
  private final NavigationService navigationService;

  /**
   * Holds the services shared by every non-static inner action. Those actions are created through
   * this instance, so the constructor is package-private.
   */
  CaseItemActionModel(ResourceManager resourceManager, DialogService dialogService,
                      RequestDialogViewModel requestDialogViewModel, CuraBus curaBus, NavigationService navigationService) {
    this.resourceManager = resourceManager;
    this.dialogService = dialogService;
    this.requestDialogViewModel = requestDialogViewModel;
    this.curaBus = curaBus;
    this.navigationService = navigationService;
  }

  /**
   * Lets the user edit the case item's free-text comment. It uses the dialog service passed to its
   * own constructor rather than the enclosing one.
   */
  class EditCommentAction extends EnablementPopupAction {

    private DialogService dialogService;
    private final CaseItemViewModel viewModel;

    EditCommentAction(CaseItemViewModel viewModel, DialogService dialogService) {
      super(resourceManager.getResource("edit_comment"));
      this.dialogService = dialogService;
      this.viewModel = viewModel;
    }

    @Override
    public void execute() {
      // Opens a text dialog pre-filled with the current comment. A null result leaves the comment
      // as it was, while any non-null string, even an empty one, replaces it.
      dialogService.showTextEditDialog("edit_comment", "edit_comment_confirm", "back_from_imperative", viewModel.getComment(), false, s -> {
        if (s != null) {
          viewModel.setComment(s);
        }
      });
    }
  }

  class EditCaseTypeAction extends EnablementPopupAction {

    private final CaseItemViewModel viewModel;

    public EditCaseTypeAction(CaseItemViewModel viewModel) {
      // Passing the active-case model as the second argument ties this action's enablement to that
      // model.
      super(resourceManager.getResource("edit_case_type"), viewModel.getActiveCaseModel());
      this.viewModel = viewModel;
    }

    @Override
    public void execute() {
      // The request dialog view model shows the case-type choice and, on confirmation, calls back
      // with the chosen coding.
      requestDialogViewModel.editCaseType(new EditCaseTypeCallbackAction(), viewModel);
    }

    class EditCaseTypeCallbackAction implements ConfirmActionWithValue<Coding<CuraCaseTypes>> {
      @Override
      public void execute(Coding<CuraCaseTypes> coding) {
        // Only the level-2 case type of the item is changed.
        viewModel.updateLevel2CaseType(coding);
      }
    }
  }

  class DeleteCaseAction extends EnablementPopupAction {

    private final CaseItemViewModel viewModel;

    public DeleteCaseAction(CaseItemViewModel viewModel) {
      // Enablement is fixed when the action is built: it is enabled only if the active case is
      // selected and the case is new at that moment.
      super(resourceManager.getResource("delete_case"), viewModel.getActiveCaseModel().isSelected() && viewModel.getCaseModel().isNewCase());
      this.viewModel = viewModel;
    }

    @Override
    public void execute() {

      String value = viewModel.getCaseTypeStringModel().getValue();

      // The case type field (value) might be empty. Then, use the case type header.
      if (value.isEmpty()) {
        value = viewModel.getCaseTypeHeaderStringModel().getValue();
      }
      // The message resource gets the case type text as its argument, with a fallback to the
      // header text when the case type field is empty. The title and button keys are passed
      // unresolved, so the dialog service resolves them.
      dialogService.showConfirmationWithResolvedMessage(resourceManager.getResource("delete_case_message", value), "delete_case_title",
          "delete_case_button_yes", "delete_case_button_no", new DeleteCaseCallbackAction());
    }

    class EditCaseTypeAction extends EnablementPopupAction {

      private final CaseItemViewModel viewModel;

      public EditCaseTypeAction(CaseItemViewModel viewModel) {
        super(resourceManager.getResource("edit_case_type"), viewModel.getActiveCaseModel());
        this.viewModel = viewModel;
      }

      @Override
      public void execute() {
        requestDialogViewModel.editCaseType(new EditCaseTypeCallbackAction(), viewModel);
      }

      class EditCaseTypeCallbackAction implements ConfirmActionWithValue<Coding<CuraCaseTypes>> {
        @Override
        public void execute(Coding<CuraCaseTypes> coding) {
          viewModel.updateLevel2CaseType(coding);
        }
      }
    }

    /**
     * Runs only when the user confirms the deletion dialog.
     */
    class DeleteCaseCallbackAction implements PositiveAction {
      @Override
      public void execute() {
        // Remove the case from the selected cases of the request.
        requestDialogViewModel.removeCaseTypeModelFromSelected(viewModel.getCaseModel());

        // Notify that this case type has been deleted
        curaBus.notifyChanged(new CaseItemStateChangedEvent());

        // We might have removed the last case from the request. Check if the dialog needs to be closed.
        requestDialogViewModel.closeRequestIfNeeded();
      }
    }
  }

  class CloseCaseAction extends EnablementPopupAction {

    private final CaseItemViewModel viewModel;

    public CloseCaseAction(CaseItemViewModel viewModel) {
      super(resourceManager.getResource("close_case"), viewModel.getActiveCaseModel());
      this.viewModel = viewModel;
    }

    @Override
    public void execute() {
      // A case with open waiting periods cannot be closed. The user gets an information dialog
      // instead, and the close flow never starts.
      boolean openWaits = WaitingPeriodHelper.hasOpenWaits(viewModel.getCaseModel().getWaitingPeriods());

      if (openWaits) {
        dialogService.showInformation(resourceManager.getResource("case_open_waits_message"),
            resourceManager.getResource("case_open_waits_title"),
            resourceManager.getResource("ok_button"));
      } else {
        // The request dialog view model asks for a completion reason and reports it back through
        // the callback.
        requestDialogViewModel.closeCase(new CloseCaseCallbackAction(), viewModel);
      }
    }

    class CloseCaseCallbackAction implements ConfirmActionWithValue<ReasonCompleted> {
      @Override
      public void execute(ReasonCompleted value) {
        // A null reason means no reason came back, so the case stays open and no event is posted.
        if (value != null) {
          viewModel.closeCase(value);

          // Notify that this case type has been closed
          curaBus.notifyChanged(new CaseItemStateChangedEvent());

          // We might have closed the last case from the request. Check if the dialog needs to be closed.
          requestDialogViewModel.closeRequestIfNeeded();
        }
      }
    }
  }

  class ChangeCustomerStatusAction extends EnablementPopupAction {

    private DialogService dialogService;
    private final CaseItemViewModel viewModel;
    /**
     * A non-empty coding list is enforced in the constructor, so execute can iterate without a
     * null check on the list.
     */
    private ValueSet<RequestTaskCaseCustomerStatus> customerStatuses;

    ChangeCustomerStatusAction(CaseItemViewModel viewModel, DialogService dialogService, ValueSet<RequestTaskCaseCustomerStatus> customerStatuses) {
      super(resourceManager.getResource("edit_status"));
      this.dialogService = dialogService;
      this.viewModel = viewModel;
      this.customerStatuses = customerStatuses;
      // Fails fast when there is nothing to choose from. That covers a null value set, a null
      // coding list and an empty coding list.
      if (customerStatuses == null || customerStatuses.getCodings() == null || customerStatuses.getCodings().size() == 0) {
        throw new IllegalStateException("No customer statuses available for selection");
      }
    }

    @Override
    public void execute() {
      // The map is keyed by display text and keeps insertion order, so the dialog lists options in
      // value-set order. Two codings with the same display collapse into one entry: it keeps the
      // first position but holds the later coding.
      LinkedHashMap<String, Coding<RequestTaskCaseCustomerStatus>> items = new LinkedHashMap<>();
      int selected = 0;
      // The index advances for every list position, null entries included. For codings [A, B, C]
      // with the current status code B, selected becomes 1. If no code matches, selected stays 0.
      int index = 0;

      for (Coding<RequestTaskCaseCustomerStatus> coding : customerStatuses.getCodings()) {

        if (coding != null) {
          items.put(coding.getDisplay(), coding);
          if (coding.getCode().equals(viewModel.getCustomerStatus().getCode())) {
            selected = index;
          }
        }
        index++;
      }

      dialogService.showOptionsListWithConfirmation(items, selected, "edit_status", "edit_status_confirm",
          new ConfirmActionWithValue<Coding<RequestTaskCaseCustomerStatus>>() {
            @Override
            public void execute(Coding<RequestTaskCaseCustomerStatus> value) {
              // A null value leaves the current customer status unchanged.
              if (value != null) {
                viewModel.setCustomerStatus(value);
              }
            }
          }
      );
    }
  }

  class ShowWaitingPeriodsAction extends EnablementPopupAction {

    private final CaseItemViewModel viewModel;

    public ShowWaitingPeriodsAction(CaseItemViewModel viewModel) {
      super(resourceManager.getResource("waiting_case_administration"), viewModel.getActiveCaseModel());
      this.viewModel = viewModel;
    }

    @Override
    public void execute() {

      // Navigation is handed to the item view model, together with the case model prepared for
      // persistence.
      viewModel.navigateToWaitingPeriods(viewModel.getCaseModelForPersistence());
    }
  }

  /**
   * Static, so it gets its resource manager as a parameter instead of from an enclosing instance.
   */
  static class ShowCaseTypeObservationsAction extends EnablementPopupAction {

    private final CaseItemViewModel viewModel;
    private final RequestModel requestModel;
    private final CuraCase curaCase;
    private final ResourceContext context;

    public ShowCaseTypeObservationsAction(ResourceManager resourceManager, CaseItemViewModel viewModel,
                                          RequestModel requestModel, CuraCase curaCase) {

      super(resourceManager.getResource("view_observation"));
      this.viewModel = viewModel;
      this.requestModel = requestModel;
      this.curaCase = curaCase;

      // The action is enabled only when a request model exists. The observation context is then
      // built from the case's reference, so a non-null request model needs a non-null case.
      if (requestModel != null) {
        context = new ResourceContext(curaCase.getReference(), null, null);
        enablementViewModel.setValue(true);
      } else {
        context = null;
        enablementViewModel.setValue(false);
      }
    }

    @Override
    public void execute() {

      viewModel.navigateToObservationsBrowser(context);
    }
  }
}
