/*
 * View model for the activities browser screen, which lists activity and pathway configurations,
 * shows details of the selected one and opens the matching creation screen. The constructor wires
 * the list, search and details child view models. initialize or restoreState then set the origin
 * screen, mapped resource id and order-only flag, and the list loads its configurations. When a
 * valid item is chosen, createSelectedItemValidated checks those settings and forwards to activity
 * or pathway creation with a parameter describing where to go afterwards. saveState and
 * restoreState round-trip those settings plus the search text, selected position and list state.
 */
package com.privivio.cura.client.component.activities.activitybrowser;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.activities.activityoverview.editactivity.CreateActivityNavigationParameter;
import com.privivio.cura.client.component.activities.activityoverview.editpathway.CreatePathwayNavigationParameter;
import com.privivio.cura.client.component.browser.BrowserSearchViewModel;
import com.privivio.cura.client.component.browser.BrowserWithDetailsViewModel;
import com.privivio.cura.client.component.correspondence.rehabilitationplan.mappedactivitiesandpathways.MappedActivitiesAndPathwaysNavigationParameter;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.activity.ActivitiesBrowserService;
import com.privivio.cura.client.core.domain.activity.ActivityCatalogueResolver;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.service.stubs.PathwayConfiguration;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import javax.inject.Inject;

public class ActivitiesBrowserViewModel extends
    BrowserWithDetailsViewModel<ActivitiesBrowserListViewModel, ActivitiesBrowserListItemViewModel, ActivitiesBrowserDetailsViewModel> {

  private final ResourceManager resourceManager;
  /**
   * Id of the resource a new activity or pathway is mapped to; stays null unless a mapped resource
   * is supplied on initialize or restore.
   */
  private IdDt resourceId;
  /**
   * Where the creation screen goes when done; set by setNavigateToAfterParameter and left null
   * unless the origin is one of the cases handled there.
   */
  private NavigationParameter navigateToAfterParameter;
  /**
   * When true, activities that cannot be ordered are refused with a dialog instead of opening
   * creation.
   */
  private boolean allowSaveAndOrderOnly;
  /**
   * Turned off for the four FSIII overview origins; once false, selecting a pathway shows a dialog
   * instead of opening pathway creation.
   */
  private boolean canCreatePathway = true;
  /**
   * Label for the chosen catalogues, created hidden through createGone.
   */
  private final LabelWidgetViewModel selectedCataloguesViewModel = LabelWidgetViewModel.createGone();
  private final ButtonViewModel cataloguesSelectionButtonViewModel;

  @Inject
  public ActivitiesBrowserViewModel(ActivityCatalogueResolver activityCatalogueResolver,
      LoginHierarchyService loginHierarchyService, NavigationService navigationService,
      ResourceManager resourceManager, DialogService dialog,
      UserContext userContext, AsyncExecutor asyncExecutor, CuraLogger curaLogger, ActivitiesBrowserService activitiesBrowserService) {
    super(navigationService, resourceManager, dialog, asyncExecutor);

    // The list gets this view model both as a constructor argument and through setParentViewModel,
    // and it must exist before the catalogue button below is built from its callback.
    this.listViewModel = new ActivitiesBrowserListViewModel(this, loginHierarchyService,
        resourceManager, dialog, userContext, asyncExecutor, curaLogger, activitiesBrowserService);

    listViewModel.setParentViewModel(this);

    this.searchViewModel = new BrowserSearchViewModel();
    this.detailsViewModel = new ActivitiesBrowserDetailsViewModel(resourceManager);
    this.resourceManager = resourceManager;

    // Listens to the search text value so every change reaches SearchPropertyChangeListener.
    this.searchViewModel.getSearchStringVWVM().getValueViewModel().addPropertyChangeListener(new SearchPropertyChangeListener());
    this.cataloguesSelectionButtonViewModel = new ButtonViewModel(listViewModel.getCataloguesSelectionButtonCallback());
  }

  public void initialize() {
    // Same as initialize(null): no origin, resource or order-only flag is set, and the list loads
    // its configuration with a null parameter.
    initialize(null);
  }

  public void initialize(OpenActivityBrowserNavigationParameter navigationParameter) {
    if (navigationParameter != null) {
      // resourceId is set before setNavigateToAfterParameter so that the rehabilitation plan
      // mapping parameter built there captures it.
      if (navigationParameter.getMappedResourceForActivityBrowserDTO() != null) {
        setResourceId(
            navigationParameter.getMappedResourceForActivityBrowserDTO().getMappedResourceId());
      }

      setOriginNavigation(navigationParameter.getOriginNavigation());
      setNavigateToAfterParameter(navigationParameter.getOriginNavigation());
      setIsAllowSaveAndOrderOnly(navigationParameter.isAllowSaveAndOrderOnly());
    }
    // Called even when navigationParameter is null, so the list starts loading in every case.
    listViewModel.fetchActivityConfiguration(navigationParameter);
  }

  private void setIsAllowSaveAndOrderOnly(boolean allowSaveAndOrderOnly) {
    this.allowSaveAndOrderOnly = allowSaveAndOrderOnly;
  }

  public void setOriginNavigation(NavigationNameValue originNavigation) {
    // A null origin leaves the current value unchanged; any origin outside the listed screens
    // throws IllegalArgumentException, for example CREATE_SERVICE fails here.
    if (originNavigation != null) {
      switch (originNavigation) {
        case HEALTH_CONDITION_LIST:
        case FUNCTIONING_CONDITION_LIST:
        case FSIII_FUNCTIONING_CONDITIONS_OVERVIEW:
        case FSIII_HEALTH_CONDITIONS_OVERVIEW:
        case FSIII_PREVENTIVE_CONDITIONS_OVERVIEW:
        case FSIII_TRAINING_CONDITIONS_OVERVIEW:
        case REHABILITATION_PLAN_PATHWAYS_AND_ACTIVITIES_MAPPING:
        case ACTIVITIES_OVERVIEW:
          this.originNavigation = originNavigation;
          break;
        default:
          throw new IllegalArgumentException(
              "Unsupported origin navigation: " + originNavigation);
      }
    }
  }

  public void setNavigateToAfterParameter(NavigationNameValue originNavigation) {
    // Derives the after-creation target from the origin. The four FSIII overviews get a read-only
    // parameter and disallow pathways. The rehabilitation plan mapping gets a parameter carrying
    // the current resourceId. Any other origin, or null, leaves both fields as they are.
    if (originNavigation != null) {
      switch (originNavigation) {
        case FSIII_FUNCTIONING_CONDITIONS_OVERVIEW:
        case FSIII_HEALTH_CONDITIONS_OVERVIEW:
        case FSIII_PREVENTIVE_CONDITIONS_OVERVIEW:
        case FSIII_TRAINING_CONDITIONS_OVERVIEW:
          this.navigateToAfterParameter = new ReadOnlyNavigationParameter(null);
          canCreatePathway = false;
          break;
        case REHABILITATION_PLAN_PATHWAYS_AND_ACTIVITIES_MAPPING:
          this.navigateToAfterParameter = new MappedActivitiesAndPathwaysNavigationParameter(resourceId);
          break;
        default:
          break;
      }
    }
  }

  public void setResourceId(IdDt resourceId) {
    this.resourceId = resourceId;
  }

  @Override
  protected void createSelectedItemValidated() {
    // The case-type check runs first and only matters when an activity, not a pathway, is
    // selected.
    ActivityConfiguration activityConfiguration = selectedListItem.getActivityConfiguration();
    if (isCaseTypeEmpty(activityConfiguration)) {
      showConfigurationErrorMessage();
      return;
    }
    PathwayConfiguration pathwayConfiguration = selectedListItem.getPathwayConfiguration();
    // An activity selection takes precedence over a pathway; if neither configuration is set,
    // nothing happens.
    if (activityConfiguration != null) {
      // Order-only mode refuses activities that cannot be ordered: with allowSaveAndOrderOnly true
      // and canActivityBeOrdered false, the information dialog is shown and creation stops.
      if (!activityConfiguration.canActivityBeOrdered() && allowSaveAndOrderOnly) {
        dialogService.showInformation(resourceManager.getResource("activities_browser_activity_cannot_be_ordered_message"),
            resourceManager.getResource("activities_browser_activity_cannot_be_ordered_title"),
            resourceManager.getResource("ok_button"));
        return;
      }
      // The origin, after-creation target, resourceId and order-only flag are all passed on to the
      // creation screen.
      navigationService.navigateToAndForwardResult(NavigationNameValue.CREATE_SERVICE,
          new CreateActivityNavigationParameter(activityConfiguration.getActivity(),
              activityConfiguration.getVariant(),
              originNavigation, navigateToAfterParameter, resourceId, allowSaveAndOrderOnly));
    } else if (pathwayConfiguration != null) {
      if (!canCreatePathway) {
        dialogService.showInformation(resourceManager.getResource("activities_browser_pathway_cannot_be_linked_message"),
            resourceManager.getResource("activities_browser_pathway_cannot_be_linked_title"),
            resourceManager.getResource("ok_button"));
        return;
      }
      navigationService
          .navigateToAndForwardResult(NavigationNameValue.CREATE_PATHWAY,
              new CreatePathwayNavigationParameter(pathwayConfiguration, originNavigation,
                  navigateToAfterParameter,
                  resourceId, allowSaveAndOrderOnly));
    }
  }

  /**
   * True only for a selected activity whose mapped case type is null; a null configuration, such
   * as a pathway selection, yields false.
   */
  private boolean isCaseTypeEmpty(ActivityConfiguration activityConfiguration) {
    return activityConfiguration != null && activityConfiguration.getMappedCaseType() == null;
  }

  private void showConfigurationErrorMessage() {
    dialogService.showError(resourceManager.getResource("error_in_configuration_text"),
        resourceManager.getResource("error_in_configuration_title"));
  }

  @Override
  protected boolean validateSelection() {
    // With nothing selected, the details panel is marked invalid and false is returned.
    if (selectedListItem == null) {
      detailsViewModel.markAsInvalid();
      return false;
    }
    return true;
  }

  public void restoreState(ActivityBrowserPersistanceModel persistedInstance) {
    // List state is restored before the saved selection is replayed on its items. resourceId is
    // set before setNavigateToAfterParameter so the mapping parameter picks it up.
    listViewModel.restoreState(persistedInstance.getListInstanceState());
    setOriginNavigation(persistedInstance.getOriginNavigation());
    setResourceId(persistedInstance.getMappedResourceId());
    setNavigateToAfterParameter(persistedInstance.getOriginNavigation());
    setIsAllowSaveAndOrderOnly(persistedInstance.isAllowSaveAndOrderOnly());
    searchViewModel.getSearchStringVWVM().setValue(persistedInstance.getSearchBarText());

    // -1 means no item was selected
    if (persistedInstance.getSelectedItemPosition() != -1) {
      // Replays a click on the item at the saved index, so that index must still lie within the
      // restored item list.
      getListViewModel().getItems().get(persistedInstance.getSelectedItemPosition()).getListItemClickedViewModel().click();
    }
  }

  public ActivityBrowserPersistanceModel saveState() {
    // indexOf returns -1 when selectedListItem is null or not in the list, which is the value
    // restoreState treats as no selection. navigateToAfterParameter and canCreatePathway are not
    // stored; they are rebuilt from the origin on restore.
    return new ActivityBrowserPersistanceModel(searchViewModel.getSearchStringVWVM().getValue(), getListViewModel().getItems().indexOf(selectedListItem),
        resourceId, allowSaveAndOrderOnly, originNavigation, listViewModel.saveState());
  }

  /**
   * Button bound to the list's catalogue selection callback in the constructor.
   */
  public ButtonViewModel getCataloguesSelectionButtonViewModel() {
    return cataloguesSelectionButtonViewModel;
  }

  public LabelWidgetViewModel getSelectedCataloguesViewModel() {
    return selectedCataloguesViewModel;
  }
}
