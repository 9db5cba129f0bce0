/*
 * Turns medication order value set codes into display text and back. Each code's "#"-separated
 * resource yields a list whose element 0 is the short form and element 1 the long form. Incoming
 * strings are matched against every element, ignoring case, to find a code, while
 * getStrengthUnitForCode matches only enum constant names.
 */
package com.privivio.cura.client.core.service.fhir.medicationorder;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.valuesets.CuraInlineValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderGeneratedValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderStrengthUnitValueSet;

import java.util.List;

import javax.inject.Inject;

/**
 * Looks up the presentation texts of value set codes, which are stored as
 * "#"-separated resources.
 */
public class MedicationOrderValueSetHelper {

  private final ResourceManager resourceManager;

  @Inject
  public MedicationOrderValueSetHelper(ResourceManager resourceManager) {
    this.resourceManager = resourceManager;
  }

  /**
   * With shortForm true the result is "short - long", otherwise only the long form; the long form
   * is always included.
   */
  public String getPresentation(MedicationOrderGeneratedValueSet code, boolean shortForm) {
    return getPresentation(code, shortForm, true);
  }

  /**
   * Plurals true selects element 1 alone and plurals false selects element 0 alone, since exactly
   * one of shortForm and longForm is then set.
   */
  public String getPresentationPlural(MedicationOrderDosageUnitValueSet code, boolean plurals) {
    return getPresentation(code, !plurals, plurals);
  }

  public String getPresentationShortFormOnly(MedicationOrderGeneratedValueSet code) {
    return getPresentation(code, true, false);
  }

  /**
   * Case-sensitive match on the enum constant name; returns null for an unknown or null code.
   */
  public static MedicationOrderStrengthUnitValueSet getStrengthUnitForCode(String unitCode) {
    for (MedicationOrderStrengthUnitValueSet code : MedicationOrderStrengthUnitValueSet.values()) {
      if (code.name().equals(unitCode)) {
        return code;
      }
    }

    return null;
  }

  /**
   * A null code gives "" before any resource lookup. Otherwise the list needs two elements
   * whenever longForm is set, and one for shortForm alone, because List.get rejects a missing
   * index.
   */
  private String getPresentation(MedicationOrderGeneratedValueSet code, boolean shortForm, boolean longForm) {
    if (code == null) {
      return "";
    }

    String presentation;
    List<String> resourcesForCode = getResourcesForCode(code);
    if (shortForm && longForm) {
      presentation = resourcesForCode.get(0) + " - " + resourcesForCode.get(1);
    } else if (longForm) {
      presentation = resourcesForCode.get(1);
    } else if (shortForm) {
      presentation = resourcesForCode.get(0);
    } else {
      presentation = "";
    }
    return presentation;
  }

  private boolean matchesConversionString(CuraInlineValueSet code, String stringToConvert) {
    if (code == null || stringToConvert == null || stringToConvert.isEmpty()) {
      return false;
    }

    stringToConvert = stringToConvert.toLowerCase();
    for (String conversionString : getResourcesForCode(code)) {
      if (conversionString.toLowerCase().equals(stringToConvert)) {
        return true;
      }
    }

    return false;
  }

  private List<String> getResourcesForCode(CuraInlineValueSet code) {
    return resourceManager.getResources(code.getCode(), "#");
  }

  /**
   * Returns the first code, in array order, that has any resource element equal to fmkString
   * ignoring case; returns null when none matches or the string is null or empty.
   */
  public <VS extends CuraInlineValueSet> VS getCodeFromFMKString(VS[] codes, String fmkString) {
    for (CuraInlineValueSet code : codes) {
      if (matchesConversionString(code, fmkString)) {
        return (VS) code;
      }
    }
    return null;
  }

}
