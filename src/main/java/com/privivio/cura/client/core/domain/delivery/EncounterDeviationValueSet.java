/*
 * Wraps a CuraValueSet of encounter deviation reasons; getValues returns its codings, and the
 * static url names the value set.
 */
package com.privivio.cura.client.core.domain.delivery;

import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.List;

public class EncounterDeviationValueSet extends ValueSet {
  public static String url = "http://curafhir.dk/vs/encounter-deviation-reason";

  public EncounterDeviationValueSet(CuraValueSet valueSet) {
    super(valueSet);
  }

  public List<Coding> getValues() {
    return getCodings();
  }
}
