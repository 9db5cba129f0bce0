/*
 * View model for one case row of a request. It holds the case's display name, the popup actions,
 * an inactive flag, and visibility models for the row and its attachment indicator. The
 * constructor settles most state once. Write permission adds an add-observation action; without
 * it, editing is turned off. A show-observations action is always added. The row is hidden for
 * inactive cases unless shouldShowIfInactive is set. Later, only row visibility is recomputed,
 * through setShouldShowIfInactive.
 */
package com.privivio.cura.client.component.request.model;

import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownContextNavigationParameter;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.request.CaseModel;
import com.privivio.cura.client.core.domain.request.RequestModel;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.fhir.observation.model.ResourceContext;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.EnablementPopupAction;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;

/**
 * Model for a single case item for a {@link RequestModel}
 */
public class RequestCaseItemViewModel {

  private LabelWidgetViewModel caseName = new LabelWidgetViewModel();

  private final ObservableArrayList<EnablementPopupAction> actions = new ObservableArrayList<>();
  private BooleanViewModel isInactiveViewModel = new BooleanViewModel();
  /**
   * Cleared when the user lacks the WriteCase permission. Its value at execution time is passed
   * into the observation drill-down navigation parameter.
   */
  private boolean allowEdit = true;
  private VisibilityAndEnablementViewModel caseVisibilityAndEnablementVM = VisibilityAndEnablementViewModel.createVisibleAndEnabled();
  private final CaseModel caseModel;
  private boolean shouldShowIfInactive;
  private final VisibilityAndEnablementViewModel attachmentViewModelOnCase;

  public RequestCaseItemViewModel(RequestModel requestModel, CaseModel caseModel, ResourceManager resourceManager,
                                  DynamicObservationSelectObservationViewModel selectObservationViewModel, boolean isActiveRequest,
                                  UserAuthorizer userAuthorizer, NavigationService navigationService,
                                  boolean shouldShowIfInactive) {

    caseName.setValue(caseModel.getDisplay());

    // With write permission, the add action comes first in the list. Without it, the list holds
    // only the show-observations action.
    if (userAuthorizer.hasPermission(CuraPermissions.WriteCase)) {
      actions.add(new AddObservationAction(selectObservationViewModel, resourceManager));
    } else {
      allowEdit = false;
    }

    actions.add(new ShowCaseObservationsAction(navigationService, resourceManager, caseModel, requestModel, caseModel.getResource()));

    // Must be assigned before setVisibility runs, because setVisibility reads caseModel.
    this.caseModel = caseModel;

    this.shouldShowIfInactive = shouldShowIfInactive;

    setVisibility();
    // For an active request, the flag mirrors the case: an inactive case gives true. For an
    // inactive request, the flag is true even when the case itself is active.
    if (isActiveRequest) {
      isInactiveViewModel.setValue(!caseModel.isActive());
    } else {
      isInactiveViewModel.setValue(true);
    }

    // Computed once from the case at construction: visible and enabled when the case has
    // attachments, GONE otherwise. Later attachment changes are not reflected.
    attachmentViewModelOnCase = new VisibilityAndEnablementViewModel(caseModel.hasAttachments() ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
  }

  /**
   * Whether the case item is visible even if this case type has been marked as inactive.
   *
   * @param shouldShowIfInactive true to show the case item even when the case is inactive
   */
  public void setShouldShowIfInactive(boolean shouldShowIfInactive) {
    this.shouldShowIfInactive = shouldShowIfInactive;
    setVisibility();
  }

  private void setVisibility() {
    // An active case is always shown. An inactive case is shown only when shouldShowIfInactive is
    // true; otherwise the row is set to GONE.
    if (caseModel.isActive() || shouldShowIfInactive) {
      caseVisibilityAndEnablementVM.setVisibleAndEnabled();
    } else {
      caseVisibilityAndEnablementVM.setGone();
    }
  }

  public VisibilityAndEnablementViewModel getCaseVisibilityAndEnablementVM() {
    return caseVisibilityAndEnablementVM;
  }

  /**
   * Later calls to setShouldShowIfInactive write to whichever model is set at that time.
   */
  public void setCaseVisibilityAndEnablementVM(VisibilityAndEnablementViewModel caseVisibilityAndEnablementVM) {
    this.caseVisibilityAndEnablementVM = caseVisibilityAndEnablementVM;
  }

  public LabelWidgetViewModel getCaseName() {
    return caseName;
  }

  /**
   * Exposes the observable view of the action list for binding.
   */
  public ObservableItems<EnablementPopupAction> getActions() {
    return actions.getObservableItems();
  }

  public BooleanViewModel getIsInactiveViewModel() {
    return isInactiveViewModel;
  }

  public VisibilityAndEnablementViewModel getAttachmentViewModelOnCase() {
    return attachmentViewModelOnCase;
  }

  private class ShowCaseObservationsAction extends EnablementPopupAction {

    private final RequestModel requestModel;
    private final CuraCase curaCase;
    private final NavigationService navigationService;
    private final ResourceContext context;

    public ShowCaseObservationsAction(NavigationService navigationService, ResourceManager resourceManager, CaseModel caseModel,
                                      RequestModel requestModel, CuraCase curaCase) {

      super(resourceManager.getResource("view_observation"));
      this.requestModel = requestModel;
      this.curaCase = curaCase;
      this.navigationService = navigationService;

      // Enabled only when a request model exists. The context is then built from the case's
      // reference; otherwise the context stays null and the action is disabled.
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

      // Reads allowEdit when executed, and marks the request case as the source of the drill-down.
      navigationService.navigateTo(NavigationNameValue.DYNAMIC_OBSERVATION_DRILL_DOWN,
          new DynamicObservationDrillDownContextNavigationParameter(context, allowEdit,
              DynamicObservationDrillDownContextNavigationParameter.DynamicObservationSourceParameter.REQUEST_CASE));
    }
  }

  /**
   * {@link EnablementPopupAction} for adding an observation to the case
   */
  private class AddObservationAction extends EnablementPopupAction {

    private DynamicObservationSelectObservationViewModel selectObservationViewModel;

    AddObservationAction(DynamicObservationSelectObservationViewModel selectObservationViewModel,
                         ResourceManager resourceManager) {
      super(resourceManager.getResource("create_observation"));
      this.selectObservationViewModel = selectObservationViewModel;
    }

    @Override
    public void execute() {

      // The observation selector gets a target that returns to the all-requests screen.
      NavigationTarget navigationTarget = new NavigationTarget(NavigationNameValue.ALL_REQUESTS);
      navigationTarget.setNavigateBackParameter(new AllRequestsNavigationParameter(false));

      // The context here is created from the case model's id rather than from the case reference,
      // and the selector is limited to the CASEWORK category.
      selectObservationViewModel.showSelectorForObservations(ResourceContext.create(caseModel.getId()), ObservationCategory.CASEWORK, navigationTarget);
    }
  }
}
