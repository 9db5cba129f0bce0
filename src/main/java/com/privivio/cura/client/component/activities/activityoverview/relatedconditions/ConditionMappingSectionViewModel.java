package com.privivio.cura.client.component.activities.activityoverview.relatedconditions;

import com.privivio.cura.client.component.activities.relatedconditions.ActivityConditionsMappingItemViewModel;
import com.privivio.cura.client.component.activityconditionmapping.listitem.MappingListItemViewModel;
import com.privivio.cura.client.core.domain.activity.ConditionDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Generic ViewModel for managing a section displaying a list of conditions with different
 * active/inactive statuses. The section header and the no-conditions message are
 * configurable.
 */
public class ConditionMappingSectionViewModel {

  /**
   * Holds one section's conditions and the list items shown for them; which items appear depends
   * on the show methods called after initialize.
   */
  private ResourceManager resourceManager;
  private List<ConditionDTO> conditions;
  private VisibilityAndEnablementViewModel sectionVisibilityVM = new VisibilityAndEnablementViewModel();

  private final ObservableArrayList<MappingListItemViewModel> conditionsVM = new ObservableArrayList<>();
  private VisibilityAndEnablementViewModel conditionsListVisibilityVM = new VisibilityAndEnablementViewModel();
  private VisibilityAndEnablementViewModel noConditionsMessageVisibilityVM = new VisibilityAndEnablementViewModel();

  private String sectionHeaderKey;
  private String noConditionsKey;

  /**
   * Creates a new section with configurable headers and messages
   *
   * @param resourceManager   The resource manager for retrieving localized strings
   * @param sectionHeaderKey  The resource key for the section header
   * @param noConditionsKey   The resource key for the message when no conditions exist
   */
  public ConditionMappingSectionViewModel(ResourceManager resourceManager,
                                         String sectionHeaderKey,
                                         String noConditionsKey) {
    this.resourceManager = resourceManager;
    this.sectionHeaderKey = sectionHeaderKey;
    this.noConditionsKey = noConditionsKey;
  }

  /**
   * Must be called once before the other methods: conditions stays null until then, and
   * getConditions, setVisibility and hasInactiveConditions would throw. A second call appends
   * duplicate items, because the list is not cleared first.
   */
  public void initialize(List<ConditionDTO> conditions) {
    this.conditions = conditions;

    // Initialize with active conditions by default
    conditionsVM.addAll(conditions.stream()
        .filter(c -> c.isActive)
        .map(c -> new ActivityConditionsMappingItemViewModel(resourceManager, c))
        .collect(Collectors.toList()));
    // Sorting runs after every change because the items order themselves through compareItems, not
    // by insertion order.
    conditionsVM.sort(new ConditionsComparator());
  }

  public ObservableArrayList<MappingListItemViewModel> getConditionsVM() {
    return conditionsVM;
  }

  /**
   * Shows not relevant (inactive) conditions
   */
  public void showNotRelevantConditions() {
    // Appends the inactive items without checking for ones already shown; two calls in a row list
    // each inactive condition twice.
    conditionsVM.addAll(conditions.stream()
        .filter(c -> !c.isActive)
        .map(c -> new ActivityConditionsMappingItemViewModel(resourceManager, c))
        .collect(Collectors.toList()));
    conditionsVM.sort(new ConditionsComparator());
  }

  /**
   * Shows only currently relevant (active) conditions
   */
  public void showOnlyActiveConditions() {
    // Only inactive items are removed, so active items keep their view model instances.
    conditionsVM.removeAll(conditionsVM.stream().filter(vm -> !vm.isActive()).collect(Collectors.toList()));
    conditionsVM.sort(new ConditionsComparator());
  }

  public List<ConditionDTO> getConditions() {
    return conditions;
  }

  public VisibilityAndEnablementViewModel getSectionVisibilityVM() {
    return sectionVisibilityVM;
  }

  public VisibilityAndEnablementViewModel getNoConditionsMessageVisibilityVM() {
    return noConditionsMessageVisibilityVM;
  }

  public VisibilityAndEnablementViewModel getConditionsListVisibilityVM() {
    return conditionsListVisibilityVM;
  }

  public String getSectionHeader() {
    return resourceManager.getResource(sectionHeaderKey);
  }

  public String getNoConditionsMessage() {
    return resourceManager.getResource(noConditionsKey);
  }

  /**
   * Sets the visibility of the entire section
   */
  public void setSectionVisibility(boolean isVisible) {
    if (isVisible) {
      sectionVisibilityVM.setVisibleAndEnabled();
    } else {
      sectionVisibilityVM.setGone();
    }
  }

  /**
   * Sets the visibility of the conditions list or no-conditions message based on conditions availability
   */
  public void setVisibility(boolean show) {
    // Hiding the section hides both the list and the message; when shown, exactly one of the two
    // becomes visible.
    if (!show) {
      conditionsListVisibilityVM.setGone();
      noConditionsMessageVisibilityVM.setGone();
    } else {
      // Tests the whole condition list, not the displayed items, so a section whose conditions are
      // all inactive still shows an empty list instead of the message.
      if (conditions.size() == 0) {
        conditionsListVisibilityVM.setGone();
        noConditionsMessageVisibilityVM.setVisibleAndEnabled();
      } else {
        conditionsListVisibilityVM.setVisibleAndEnabled();
        noConditionsMessageVisibilityVM.setGone();
      }
    }
  }

  public void refreshEnablement(ReadOnlyViewModel.ReadOnlyState readOnlyState) {
    for (var vm : conditionsVM) {
      vm.refreshEnablement(readOnlyState);
    }
  }

  /**
   * Checks if any inactive conditions exist
   */
  public boolean hasInactiveConditions() {
    // Reads the source conditions, so the answer does not change with which items are displayed at
    // the moment.
    return conditions.stream().anyMatch(c -> !c.isActive);
  }

  /**
   * Comparator that orders mapping list items using their own compareItems.
   */
  private static class ConditionsComparator implements Comparator<MappingListItemViewModel> {
    @Override
    public int compare(MappingListItemViewModel o1, MappingListItemViewModel o2) {
      return o1.compareItems(o2);
    }
  }
}
