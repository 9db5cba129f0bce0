/*
 * Holds the state of the citizen selection step for mass observations: the search results shown
 * and the navigation target to return to. Both are plain mutable fields; the results list starts
 * empty, so it is non-null until a caller sets null.
 */
package com.privivio.cura.client.core.domain.delivery;

import com.privivio.cura.client.core.domain.massobservation.MassObservationCitizenDTO;
import com.privivio.cura.client.core.navigation.NavigationTarget;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MassObservationSelectCitizensModel implements Serializable {

  private NavigationTarget backNavigationTarget;
  private List<MassObservationCitizenDTO> resultsFromSearch = new ArrayList<>();

  public List<MassObservationCitizenDTO> getResultsFromSearch() {
    return resultsFromSearch;
  }

  public void setResultsFromSearch(List<MassObservationCitizenDTO> resultsFromSearch) {
    this.resultsFromSearch = resultsFromSearch;
  }

  public NavigationTarget getBackNavigationTarget() {
    return backNavigationTarget;
  }

  public void setBackNavigationTarget(NavigationTarget backNavigationTarget) {
    this.backNavigationTarget = backNavigationTarget;
  }
}
