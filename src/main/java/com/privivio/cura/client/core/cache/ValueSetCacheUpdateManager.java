/*
 * Contract for adding, looking up and invalidating cached value sets by a text key.
 */
package com.privivio.cura.client.core.cache;

import com.privivio.cura.client.core.service.fhir.model.ValueSet;

public interface ValueSetCacheUpdateManager {
  void addValueSet(final String text, final ValueSet valueSet);

  ValueSet getValueSet(final String text);

  void invalidateValueSet(final String text);
}
