/*
 * Combobox view model of organizations that keeps its values sorted by organization name. It
 * converts between the selected organization and an organization reference. setValue searches the
 * current values for the reference's id part, and getValueReference converts back. Values must
 * therefore be set before setValue is called with a non-empty reference, or that call throws.
 */
package com.privivio.cura.client.component.request.model;

import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.GetOrgNameAndIdPartFunction;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.List;

/**
 * Model for a combobox consisting of organizations
 */
public class OrganizationsComboboxModel extends ComboboxViewModel<CuraOrganization> {

  public OrganizationsComboboxModel(VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
    super(visibilityAndEnablementViewModel);
  }

  /**
   * Goes through the overriding setComboboxValues, so the initial list is sorted as well.
   */
  public OrganizationsComboboxModel(List<CuraOrganization> comboboxValues, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
    super(visibilityAndEnablementViewModel);
    setComboboxValues(comboboxValues);
  }

  public Reference<CuraOrganization> getValueReference() {
    // An empty selection yields null rather than an empty reference.
    return getSelectedValue() == null ? null : getSelectedValue().getReference();
  }

  @Override
  public void setComboboxValues(List<CuraOrganization> storageUnitItemListList) {
    // Collections.sort reorders the caller's own list in place, so the caller sees the new order
    // too. The base class then receives that same sorted list.
    Collections.sort(storageUnitItemListList, new OrganizationTextBasedItemAlphabeticComparator());
    super.setComboboxValues(storageUnitItemListList);
  }

  @Override
  public String translateComboboxValueToDisplayText(CuraOrganization item) {
    // This text is used both as the label and as the sort key. A null item becomes an empty
    // string.
    return item == null ? "" : item.getName();
  }

  public void setValue(Reference<CuraOrganization> organizationReference) {
    // A null or empty reference clears the selection instead of searching.
    if (organizationReference == null || organizationReference.isEmpty()) {
      super.setSelectedValue(null);
      return;
    }

    for (CuraOrganization o : getComboboxValues()) {
      if (o == null) {
        continue;
      }

      // Only id parts are compared. The first non-null value whose id part equals the reference's
      // id part is selected.
      if (o.getId().getIdPart().equals(organizationReference.getId().getIdPart())) {
        super.setSelectedValue(o);
        return;
      }
    }

    // Reached only when no current value matches. The message lists each selectable value on its
    // own line as produced by GetOrgNameAndIdPartFunction.
    throw new IllegalStateException("Organization with reference " + organizationReference + " was selected (presumably loaded from the database), " +
        "but is not among the selectable values at this time. Selectable values: " + System.lineSeparator() +
        Iterables.join(getComboboxValues(), System.lineSeparator(), new GetOrgNameAndIdPartFunction()));
  }

  /**
   * Sorts by exactly the text shown in the combobox, so the display order is alphabetical by name.
   */
  private class OrganizationTextBasedItemAlphabeticComparator extends AlphabeticComparator<CuraOrganization> {
    @Override
    protected String getCompareText(CuraOrganization item) {
      return translateComboboxValueToDisplayText(item);
    }
  }
}
