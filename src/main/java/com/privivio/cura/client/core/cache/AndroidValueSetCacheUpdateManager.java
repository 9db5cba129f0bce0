/*
 * Caches value sets in a memory and disk cache keyed by a shortened form of their URL. add stores
 * the value set's caching representation, get rebuilds a ValueSet from whatever the cache returns,
 * and invalidate deletes the entry only when it is present. All three go through getKey, so URLs
 * that differ only in path prefix, hyphens or letter case share one entry.
 */
package com.privivio.cura.client.core.cache;

import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.ValueSetForCaching;
import com.vincentbrison.openlibraries.android.dualcache.DualCache;

import io.protostuff.Schema;
import io.protostuff.runtime.RuntimeSchema;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AndroidValueSetCacheUpdateManager implements ValueSetCacheUpdateManager {

  private final Logger logger = LoggerFactory.getLogger(AndroidValueSetCacheUpdateManager.class);

  Schema<ValueSetForCaching> valueSetSchema;

  @SuppressWarnings("FieldCanBeLocal")
  private final DualCache<ValueSetForCaching> valueSetDualCache;

  @Inject
  public AndroidValueSetCacheUpdateManager() {
    // Each in-memory entry counts as 1 (see CacheFactory), so mbs = 1,048,576 limits the number of
    // entries, not bytes; the disk layer gets 50 * mbs = 52,428,800.
    final int mbs = 1024 * 1024;
    valueSetDualCache = CacheFactory.createCache("valuesetcache2", mbs, 50 * mbs, (this.valueSetSchema = RuntimeSchema.getSchema(ValueSetForCaching.class)), CuraApplication.getApplication().getApplicationContext());
  }

  @Override
  public void addValueSet(final String valueSetUrl, final ValueSet valueSet) {
    valueSetDualCache.put(getKey(valueSetUrl), valueSet.getCodingsForCache());
  }

  @Override
  public ValueSet getValueSet(final String valueSetUrl) {
    return ValueSet.createValueSetFromCache(valueSetUrl, valueSetDualCache.get(getKey(valueSetUrl)));
  }

  @Override
  public void invalidateValueSet(final String valueSetUrl) {
    if (valueSetDualCache.contains(getKey(valueSetUrl))) {
      valueSetDualCache.delete(getKey(valueSetUrl));
    }
  }

  private String getKey(final String valueSetUrl) {
    // Example: "a/b/Body-Site" becomes "bodysite"; with no slash, lastIndexOf gives -1 and the
    // whole string is used; a null URL throws NullPointerException here.
    int indexOfLastSlash = valueSetUrl.lastIndexOf('/');
    return valueSetUrl.substring(indexOfLastSlash + 1).replace("-", "").toLowerCase();
  }

}
