/*
 * Combobox view model of practitioners that keeps its values sorted by their displayed
 * name-with-status text. It converts between the selected practitioner and a practitioner
 * reference. setValue searches the current values for the reference's id part, and
 * getValueReference returns the selected practitioner's reference. Values are set in the
 * constructor, so a non-empty reference can be resolved right away.
 */
package com.privivio.cura.client.component.request.model;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.List;

/**
 * Model for a combobox consisting of practitioners
 */
public class PractitionersComboboxModel extends ComboboxViewModel<Practitioner> {

  /**
   * Both the label and the sort key come from getNameWithStatus with this resource manager.
   */
  private ResourceManager resourceManager;

  /**
   * resourceManager is assigned before setComboboxValues, because the sort calls
   * getNameWithStatus(resourceManager).
   */
  public PractitionersComboboxModel(List<Practitioner> comboboxValues, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel,
                                    ResourceManager resourceManager) {
    super(visibilityAndEnablementViewModel);
    this.resourceManager = resourceManager;
    setComboboxValues(comboboxValues);
  }

  public void setValue(Reference<CuraPractitioner> practitionerReference) {
    // A null or empty reference clears the selection instead of searching.
    if (practitionerReference == null || practitionerReference.isEmpty()) {
      super.setSelectedValue(null);
      return;
    }

    for (Practitioner p : getComboboxValues()) {
      if (p == null) {
        continue;
      }

      // Matches on the id part alone. The first non-null practitioner with an equal id part wins,
      // and null entries are skipped.
      if (practitionerReference.getId().getIdPart().equals(p.getId().getIdPart())) {
        super.setSelectedValue(p);
        return;
      }
    }

    // Thrown when no current value matches. The message joins all selectable values one per line,
    // without a mapping function.
    throw new IllegalStateException("Practitioner with reference " + practitionerReference + " was selected (presumably loaded from the database), " +
        "but is not among the selectable values at this time. Selectable values: " + System.lineSeparator() +
        Iterables.join(getComboboxValues(), System.lineSeparator()));
  }

  public Reference<CuraPractitioner> getValueReference() {
    Practitioner selectedItem = getSelectedValue();
    // No selection gives null rather than an empty reference.
    return selectedItem == null ? null : selectedItem.getReference();
  }

  @Override
  public void setComboboxValues(List<Practitioner> storageUnitItemListList) {
    // Sorts the caller's list in place before the base class stores it. This call runs during
    // construction, so later replacements are sorted too.
    Collections.sort(storageUnitItemListList, new PractitionerTextBasedItemComparator());
    super.setComboboxValues(storageUnitItemListList);
  }

  @Override
  public String translateComboboxValueToDisplayText(Practitioner item) {
    // A null item shows as an empty string and sorts by that text.
    return item == null ? "" : item.getNameWithStatus(resourceManager);
  }

  /**
   * Orders items by the same text the combobox displays.
   */
  private class PractitionerTextBasedItemComparator extends AlphabeticComparator<Practitioner> {
    @Override
    protected String getCompareText(Practitioner item) {
      return translateComboboxValueToDisplayText(item);
    }
  }
}
