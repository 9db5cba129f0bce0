/*
 * Drives the effectuation selection dialog: it turns the model's effectuations into sorted row
 * view models, toggles the empty-state and table visibility, and routes row actions (select, edit,
 * mark as empty) and the new-effectuation button to services. Long-running calls go through
 * asyncExecutor under the dialog's busy lock, and their success handlers rebuild the model through
 * setModel so the rows refresh. The dialog callback and effectuationDialogService are set by
 * setters and must be in place before any row or button action runs. Results leave only through
 * dialogCallback.ok, either directly on select or after a create or edit reported to
 * effectuationCallback.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog;

import static com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement.GONE;
import static com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement.VISIBLE_AND_ENABLED;

import com.privivio.cura.client.component.medication.medicationdispensation.effectuation.EffectuationCallback;
import com.privivio.cura.client.component.medication.medicationdispensation.effectuation.EffectuationDialogService;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationEffectuationUtil;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuationState;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class SelectEffectuationForDispenseDialogViewModel {

  /**
   * Set by editEffectuationImpl just before the edit dialog opens and read when the edit is
   * reported back: true means the edit was started by a select and should finish it. It keeps its
   * last value until the next edit opens.
   */
  private boolean shouldEditedEffectuationBeAutoSelected;


  private SelectEffectuationForDispenseDialogModel model;

  /**
   * Receives the chosen effectuation; every path that finishes a selection calls ok on it.
   */
  private DialogCallback<MedicationEffectuation> dialogCallback;
  private EffectuationDialogService effectuationDialogService;

  private final ObservableArrayList<SelectEffectuationItemViewModel> effectuationItemViewModels;
  private final VisibilityAndEnablementViewModel effectuationsTableVisibilityModel;
  private final VisibilityAndEnablementViewModel noEffectuationsVisibilityModel;
  private final ButtonViewModel newEffectuationButtonViewModel;

  private final EffectuationCallback effectuationCallback;

  private final ResourceManager resourceManager;
  private final MedicationDispenseService dispenseService;
  private final MedicationOrderService orderService;
  private final AsyncExecutor asyncExecutor;
  private final DialogService dialogService;
  private final UserAuthorizer userAuthorizer;
  /**
   * Used only to check whether an effectuation already carries a conversion factor before a select
   * can finish directly.
   */
  private final MedicationEffectuationUtil effectuationUtil = new MedicationEffectuationUtil();

  @Inject
  public SelectEffectuationForDispenseDialogViewModel(ResourceManager resourceManager,
                                                      MedicationDispenseService dispenseService,
                                                      MedicationOrderService orderService, AsyncExecutor asyncExecutor,
                                                      DialogService dialogService, UserAuthorizer userAuthorizer) {
    this.resourceManager = resourceManager;
    this.dispenseService = dispenseService;
    this.orderService = orderService;
    this.asyncExecutor = asyncExecutor;
    this.dialogService = dialogService;
    this.userAuthorizer = userAuthorizer;

    this.effectuationItemViewModels = new ObservableArrayList<>();
    this.noEffectuationsVisibilityModel = new VisibilityAndEnablementViewModel();
    this.effectuationsTableVisibilityModel = new VisibilityAndEnablementViewModel();

    // Initial state of the new-effectuation button; modelToViewModel only ever turns it on or
    // hides it, so without EditMedication the button stays GONE from here.
    VisibilityAndEnablement newEffectuationButtonVisibility = userAuthorizer
        .hasPermission(CuraPermissions.EditMedication) ? VISIBLE_AND_ENABLED : GONE;

    this.newEffectuationButtonViewModel = new ButtonViewModel(
        new NewEffectuationAction(),
        new VisibilityAndEnablementViewModel(newEffectuationButtonVisibility));
    this.effectuationCallback = new EffectuationCallbackImpl();
  }

  public ObservableItems<SelectEffectuationItemViewModel> getEffectuationItemViewModels() {
    return effectuationItemViewModels.getObservableItems();
  }

  public void setEffectuationDialogService(EffectuationDialogService effectuationDialogService) {
    this.effectuationDialogService = effectuationDialogService;
  }

  public void setModel(SelectEffectuationForDispenseDialogModel model) {
    this.model = model;
    modelToViewModel();
  }

  public void setDialogCallback(DialogCallback<MedicationEffectuation> dialogCallback) {
    this.dialogCallback = dialogCallback;
  }

  private void modelToViewModel() {
    // Rows are rebuilt from scratch on every model change, so a refresh never leaves stale rows
    // behind.
    effectuationItemViewModels.clear();
    effectuationItemViewModels.addAll(createEffectuationItemViewModels(model.getEffectuations()));
    // Exactly one of the empty-state message and the table is shown: an empty collection shows the
    // message, anything else shows the table.
    if (model.getEffectuations().isEmpty()) {
      getNoEffectuationsVisibilityModel().setValue(VISIBLE_AND_ENABLED);
      getEffectuationsTableVisibilityModel().setValue(GONE);
    } else {
      getNoEffectuationsVisibilityModel().setValue(GONE);
      getEffectuationsTableVisibilityModel().setValue(VISIBLE_AND_ENABLED);
    }
    // Runs on every rebuild, so the button becomes visible again after a rebuild unless the check
    // below hides it.
    if (userAuthorizer.hasPermission(CuraPermissions.EditMedication)) {
      getNewEffectuationButtonViewModel().setVisibleAndEnabled();
    }

    // In some cases when the dialog is in Administer or Pack mode we do not want to show the button
    // for creating new effectuations.
    if (isAdministerOrPackActionForAdministerFromMedicationStock()) {
      getNewEffectuationButtonViewModel().setGone();
    }
  }

  public boolean isAdministerOrPackActionForAdministerFromMedicationStock() {
    return model.isAdministerFromMedicationStock();
  }

  private List<SelectEffectuationItemViewModel> createEffectuationItemViewModels(
      Collection<MedicationEffectuation> effectuations) {

    // Looked up once per rebuild rather than once per row.
    boolean hasEffectuationEditPermission = userAuthorizer.hasPermission(CuraPermissions.EditEffectuation);

    List<SelectEffectuationItemViewModel> effectuationItemViewModels =
        new ArrayList<>(effectuations.size());

    // Sorts a copy, so the order of the model's collection is left unchanged.
    List<MedicationEffectuation> activeFirstSortedEffectuations = new ArrayList<>(effectuations);
    activeFirstSortedEffectuations.sort(new ActiveFirstDepletedLastThenByHandedOverDateEffectuationComparator());

    for (MedicationEffectuation effectuation : activeFirstSortedEffectuations) {
      SelectEffectuationItemViewModel dispenseInfoViewModel =
          new SelectEffectuationItemViewModel(resourceManager,
              new EffectuationActions());
      // A row offers editing only if the user has EditEffectuation and the effectuation does not
      // come from medication stock, matching the refusal rules in editEffectuationImpl.
      dispenseInfoViewModel.setModel(effectuation,
              hasEffectuationEditPermission && effectuation.getMedicationStockItemDTO() == null);

      effectuationItemViewModels.add(dispenseInfoViewModel);
    }
    return effectuationItemViewModels;
  }

  public SelectEffectuationForDispenseDialogModel getModel() {
    return model;
  }

  public VisibilityAndEnablementViewModel getNoEffectuationsVisibilityModel() {
    return noEffectuationsVisibilityModel;
  }

  public VisibilityAndEnablementViewModel getEffectuationsTableVisibilityModel() {
    return effectuationsTableVisibilityModel;
  }

  public ButtonViewModel getNewEffectuationButtonViewModel() {
    return newEffectuationButtonViewModel;
  }

  public EffectuationCallback getEffectuationCallback() {
    return effectuationCallback;
  }

  /**
   * Changes the model's own collection and then rebuilds the rows; unlike updateEffectuations, it
   * keeps the current model object and its flags.
   */
  public void newEffectuationCreated(MedicationEffectuation effectuation) {
    model.getEffectuations().add(effectuation);
    modelToViewModel();
  }


  /**
   * Replaces the model with a copy carrying the new list and the same order id, dosage-bag and
   * edit-list flags, but with the stock flag set to false, so the rebuild does not hide the
   * new-effectuation button on that ground.
   */
  private void updateEffectuations(List<MedicationEffectuation> effectuations) {
    setModel(new SelectEffectuationForDispenseDialogModel(effectuations, model.getOrderId(),
        model.getIsDosageBagEffectuation(), model.isEditListMode(), false));
  }

  /**
   * Removes the first entry whose resource id part equals that of the given effectuation; the
   * entries are matched by id, not by object identity, so an edited copy replaces its older copy.
   * If no entry matches, the list is left unchanged.
   */
  private void removeEffectuation(MedicationEffectuation effectuationToRemove,
                                  List<MedicationEffectuation> effectuations) {
    for (int i = 0; i < effectuations.size(); i++) {
      MedicationEffectuation medicationEffectuation = effectuations.get(i);
      if (medicationEffectuation.getResource().getId().getIdPart()
          .equals(effectuationToRemove.getResource().getId().getIdPart())) {
        effectuations.remove(i);
        break;
      }
    }
  }

  /**
   * Receives results from the create and edit dialogs opened through effectuationDialogService.
   */
  private class EffectuationCallbackImpl implements EffectuationCallback {

    @Override
    public void effectuationCreated(MedicationEffectuation effectuation) {
      dialogCallback.ok(effectuation);
    }

    @Override
    public void effectuationEdited(MedicationEffectuation effectuation) {
      // An edit started from selecting an effectuation completes that selection directly
      if (shouldEditedEffectuationBeAutoSelected) {
        dialogCallback.ok(effectuation);
      } else {
        // Swaps the old copy for the edited one in a new list; its place in the list does not
        // matter because the rows are sorted again on rebuild.
        List<MedicationEffectuation> result = new ArrayList<>(model.getEffectuations());
        removeEffectuation(effectuation, result);
        result.add(effectuation);
        updateEffectuations(result);
      }
    }
  }

  /**
   * Fetches the full order before opening the create dialog, because createEffectuation needs the
   * MedicationOrder and the model holds only its id.
   */
  private class NewEffectuationAction implements ButtonViewModelCallback {

    @Override
    public void onClick() {
      // The fetch runs in the background under the dialog's busy lock; if it fails, onSuccess does
      // not run and no create dialog opens.
      asyncExecutor.executeAsyncTask(
          new CuraProgressAsyncTask2<MedicationOrder>(dialogService.busyLock()) {

            @Override
            public MedicationOrder runBackground() throws ServiceException {
              return orderService.getMedicationOrder(model.getOrderId());
            }

            @Override
            public void onSuccess(MedicationOrder result) {
              effectuationDialogService.createEffectuation(result);
            }
          });
    }
  }

  /**
   * Marks an effectuation as used on the server, then refreshes the list from the model.
   */
  private class MarkEffectuationAsEmptyTask extends CuraProgressAsyncTask2<Void> {

    private final MedicationEffectuation effectuation;

    public MarkEffectuationAsEmptyTask(MedicationEffectuation effectuation) {
      super(dialogService.busyLock());
      this.effectuation = effectuation;
    }

    @Override
    public Void runBackground() throws ServiceException {
      dispenseService.markEffectuationAsUsed(effectuation);
      return null;
    }

    @Override
    public void onSuccess(Void result) {
      List<MedicationEffectuation> effectuations = new ArrayList<>(model.getEffectuations());
      // In edit-list mode the effectuation stays in the list after marking; otherwise it is
      // dropped, so it can no longer be selected.
      if (!model.isEditListMode()) {
        removeEffectuation(effectuation, effectuations);
      }
      updateEffectuations(effectuations);
    }
  }

  /**
   * Actions handed to each row view model; each call goes back into this view model.
   */
  class EffectuationActions {

    public void markEffectuationAsEmpty(MedicationEffectuation effectuation) {
      asyncExecutor.executeAsyncTask(new MarkEffectuationAsEmptyTask(effectuation));
    }

    public void editEffectuation(MedicationEffectuation effectuation) {
      editEffectuationImpl(effectuation, false);
    }

    public void selectEffectuation(MedicationEffectuation effectuation) {
      selectEffectuationAction(effectuation);
    }
  }

  /**
   * Selecting finishes at once only if the effectuation already has an automatic or manual
   * conversion factor; otherwise the edit dialog opens with auto-select on, and its edit result
   * then finishes the selection through effectuationEdited.
   */
  private void selectEffectuationAction(MedicationEffectuation effectuation) {
    if (effectuationUtil.hasAutomaticOrManualConversionFactor(effectuation)) {
      dialogCallback.ok(effectuation);
    } else {
      editEffectuationImpl(effectuation, true);
    }
  }

  /**
   * Checks are ordered: effectuations from medication stock are refused with an information
   * message whatever the user's permissions, then EditEffectuation is required, and only then does
   * the edit dialog open.
   */
  private void editEffectuationImpl(MedicationEffectuation effectuation,
                                    boolean shouldEditedEffectuationBeAutoSelected) {
    if (effectuation.getMedicationStockItemDTO() != null) {
      dialogService.showInformation(
          resourceManager.getResource("medication_effectuation_from_medication_stock_no_permission"),
          resourceManager.getResource("medication_effectuation_from_medication_stock_no_permission_title"),
          resourceManager.getResource("ok"));
    } else if (userAuthorizer.hasPermission(CuraPermissions.EditEffectuation)) {
      // The flag must be set before the dialog opens, since effectuationEdited reads it when the
      // edit is reported back.
      this.shouldEditedEffectuationBeAutoSelected = shouldEditedEffectuationBeAutoSelected;
      effectuationDialogService.editEffectuation(effectuation);
    } else {
      dialogService.showErrorWithResources("medication_effectuation_no_permission");
    }
  }

  /**
   * Orders ACTIVE effectuations first, newest handover first, and puts all other states after
   * them.
   */
  private class ActiveFirstDepletedLastThenByHandedOverDateEffectuationComparator implements
      Comparator<MedicationEffectuation> {

    @Override
    public int compare(MedicationEffectuation o1, MedicationEffectuation o2) {
      // The non-ACTIVE cases are handled first so that getWhenHandedOver is compared only when
      // both effectuations are ACTIVE.
      if (o2.getState() != MedicationEffectuationState.ACTIVE) {
        // Two non-active effectuations are equal, keeping the comparison symmetric
        return o1.getState() != MedicationEffectuationState.ACTIVE ? 0 : -1;
      }
      if (o1.getState() != MedicationEffectuationState.ACTIVE) {
        return 1;
      }
      // Arguments are reversed for descending order: an effectuation handed over later sorts ahead
      // of an earlier one, so the most recent active one is at the top.
      return o2.getWhenHandedOver().compareTo(o1.getWhenHandedOver());
    }
  }
}
