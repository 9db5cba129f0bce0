/*
 * Holds the activity and pathway configurations grouped by catalogue code, plus suggested ones,
 * and works out which of them belong to the catalogues a user picked.
 * filterActivitiesBySelectedCatalogues empties and refills four result sets from the four maps.
 * The selected-catalogue getters return those same sets, so they reflect the latest filter call,
 * while the all-catalogue getters read the maps directly.
 */
package com.privivio.cura.client.component.activities.activitybrowser;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.service.stubs.PathwayConfiguration;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.realvaluesets.ActivityCatalogues;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ActivityCataloguesModel implements Serializable {

  /**
   * Result sets of the last filter call; as HashSets they keep a configuration listed under
   * several chosen catalogues only once, according to its equals and hashCode.
   */
  private Set<ActivityConfiguration> activitiesInSelectedCatalogues = new HashSet<>();
  private Set<ActivityConfiguration> suggestedActivitiesInSelectedCatalogues = new HashSet<>();
  private Set<PathwayConfiguration> pathwaysInSelectedCatalogues = new HashSet<>();
  private Set<PathwayConfiguration> suggestedPathwaysInSelectedCatalogues = new HashSet<>();
  /**
   * Configurations keyed by catalogue code; the suggested maps can be replaced later through the
   * setters and may be null.
   */
  private MultiMap<String, ActivityConfiguration> activityConfigurations;
  private MultiMap<String, ActivityConfiguration> suggestedActivityConfigurations;
  private MultiMap<String, PathwayConfiguration> pathwayConfigurations;
  private MultiMap<String, PathwayConfiguration> suggestedPathwayConfigurations;
  /**
   * Every configured catalogue, kept as passed in and returned as is by
   * getAllConfiguredCatalogues.
   */
  private final ArrayList<CodeDTO<ActivityCatalogues>> allConfiguredCatalogues;

  public ActivityCataloguesModel(MultiMap<String, ActivityConfiguration> activityConfigurations,
      MultiMap<String, ActivityConfiguration> suggestedActivityConfigurations,
      MultiMap<String, PathwayConfiguration> pathwayConfigurations,
      MultiMap<String, PathwayConfiguration> suggestedPathwayConfigurations,
      ArrayList<CodeDTO<ActivityCatalogues>> allConfiguredCatalogues) {
    this.activityConfigurations = activityConfigurations;
    this.suggestedActivityConfigurations = suggestedActivityConfigurations;
    this.pathwayConfigurations = pathwayConfigurations;
    this.suggestedPathwayConfigurations = suggestedPathwayConfigurations;

    this.allConfiguredCatalogues = allConfiguredCatalogues;
  }

  /**
   * Replacing a suggested map does not change the result sets until the filter runs again.
   */
  public void setSuggestedActivityConfigurations(
      MultiMap<String, ActivityConfiguration> suggestedActivityConfigurations) {
    this.suggestedActivityConfigurations = suggestedActivityConfigurations;
  }

  public void setSuggestedPathwayConfigurations(
      MultiMap<String, PathwayConfiguration> suggestedPathwayConfigurations) {
    this.suggestedPathwayConfigurations = suggestedPathwayConfigurations;
  }

  public void filterActivitiesBySelectedCatalogues(List<String> selectedCatalogues) {
    activitiesInSelectedCatalogues.clear();
    pathwaysInSelectedCatalogues.clear();
    suggestedActivitiesInSelectedCatalogues.clear();
    suggestedPathwaysInSelectedCatalogues.clear();

    // Suggestions are gathered only when both suggested maps are set; if either is null, the two
    // suggested sets stay empty.
    final boolean addSuggestions = suggestedActivityConfigurations != null && suggestedPathwayConfigurations != null;

    // An empty selection means no catalogue filter, so every configuration from each map is taken.
    if (selectedCatalogues.isEmpty()) {
      activitiesInSelectedCatalogues.addAll(activityConfigurations.values());
      pathwaysInSelectedCatalogues.addAll(pathwayConfigurations.values());

      if (addSuggestions) {
        suggestedActivitiesInSelectedCatalogues.addAll(suggestedActivityConfigurations.values());
        suggestedPathwaysInSelectedCatalogues.addAll(suggestedPathwayConfigurations.values());
      }
    } else {
      // Union over the chosen catalogues: if A and B are selected and an activity is listed under
      // both, it is added to the result set once.
      for (String catalogue : selectedCatalogues) {
        activitiesInSelectedCatalogues.addAll(activityConfigurations.get(catalogue));
        pathwaysInSelectedCatalogues.addAll(pathwayConfigurations.get(catalogue));

        if (addSuggestions) {
          suggestedActivitiesInSelectedCatalogues.addAll(suggestedActivityConfigurations.get(catalogue));
          suggestedPathwaysInSelectedCatalogues.addAll(suggestedPathwayConfigurations.get(catalogue));
        }
      }
    }
  }

  public Set<ActivityConfiguration> getActivitiesInAllCatalogues() {
    return activityConfigurations.values();
  }

  public Set<ActivityConfiguration> getSuggestedActivitiesInAllCatalogues() {
    // Expects the suggested activity map to have been supplied, either in the constructor or
    // through its setter.
    return suggestedActivityConfigurations.values();
  }

  public Set<PathwayConfiguration> getPathwaysInAllCatalogues() {
    return pathwayConfigurations.values();
  }
  public Set<PathwayConfiguration> getSuggestedPathwaysInAllCatalogues() {
    return suggestedPathwayConfigurations.values();
  }
  /**
   * Returns the live set, which the next filter call clears and refills.
   */
  public Set<ActivityConfiguration> getActivitiesInSelectedCatalogues() {
    return activitiesInSelectedCatalogues;
  }

  public Set<ActivityConfiguration> getSuggestedActivitiesInSelectedCatalogues() {
    return suggestedActivitiesInSelectedCatalogues;
  }

  public Set<PathwayConfiguration> getPathwaysInSelectedCatalogues() {
    return pathwaysInSelectedCatalogues;
  }

  public Set<PathwayConfiguration> getSuggestedPathwaysInSelectedCatalogues() {
    return suggestedPathwaysInSelectedCatalogues;
  }

  public List<CodeDTO<ActivityCatalogues>> getAllConfiguredCatalogues() {
    return allConfiguredCatalogues;
  }
}
