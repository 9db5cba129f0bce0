/*
 * Holds the affiliated organization names as observable items for a dialog, along with a
 * visibility model that starts gone. Setting the names first makes that model visible and enabled
 * and then replaces the list contents. Supplying any list, even an empty one, therefore shows the
 * section.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.util.List;

import javax.inject.Inject;

public class CitizenAffiliatedOrganizationDialogViewModel {

  private final ObservableArrayList<String> affiliatedOrganizationNames = new ObservableArrayList<>();
  /**
   * Starts GONE; in this class only showAffiliatedOrganization changes it.
   */
  private final VisibilityAndEnablementViewModel affiliatedOrganizationsVisibility = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);

  @Inject
  public CitizenAffiliatedOrganizationDialogViewModel() {
  }

  public void setAffiliatedOrganizationNames(final List<String> affiliatedOrganizationNames) {
    // Visibility is switched on before the contents change, whatever the list holds.
    showAffiliatedOrganization();
    this.affiliatedOrganizationNames.replaceAll(affiliatedOrganizationNames);
  }

  public ObservableItems<String> getAffiliatedOrganizationNames() {
    return affiliatedOrganizationNames.getObservableItems();
  }

  public VisibilityAndEnablementViewModel getOrganizationsVisibility() {
    return affiliatedOrganizationsVisibility;
  }

  public void showAffiliatedOrganization() {
    affiliatedOrganizationsVisibility.setVisibleAndEnabled();
  }
}
