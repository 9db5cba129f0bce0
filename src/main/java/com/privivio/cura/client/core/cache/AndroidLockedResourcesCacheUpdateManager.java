/*
 * Stores one locked-resources object under a single fixed key in a memory and disk cache built by
 * CacheFactory. set writes the object, or clears the entry when given null; get reads it back;
 * clear deletes the key. Because every call uses the same key, each set replaces the previous
 * value.
 */
package com.privivio.cura.client.core.cache;

import android.content.Context;

import com.privivio.cura.services.internalapi.functionalitydisabling.LockedResourcesJson;
import com.vincentbrison.openlibraries.android.dualcache.DualCache;

import io.protostuff.Schema;
import io.protostuff.runtime.RuntimeSchema;

import javax.inject.Inject;

public class AndroidLockedResourcesCacheUpdateManager implements LockedResourcesCacheUpdateManager {

  private static final String LOCKED_RESOURCES_KEY = "locked_resources_key";

  Schema<LockedResourcesJson> lockedResourcesSchema;

  @SuppressWarnings("FieldCanBeLocal")
  private final DualCache<LockedResourcesJson> lockedResourcesDualCache;

  @Inject
  public AndroidLockedResourcesCacheUpdateManager(final Context context) {
    // CacheFactory counts every in-memory entry as 1, so a memory size of 1 holds exactly the
    // single stored object; the disk layer is given 2 * 1024 * 1024 = 2,097,152.
    final int ramCacheSize = 1;
    lockedResourcesDualCache = CacheFactory.createCache("lockedresourcescache", ramCacheSize, 2 * 1024 * 1024, (this.lockedResourcesSchema = RuntimeSchema.getSchema(LockedResourcesJson.class)), context);
  }

  @Override
  public void setLockedResources(final LockedResourcesJson lockedResources) {
    // A null argument deletes the stored entry instead of being put into the cache.
    if (lockedResources == null) {
      clearLockedResources();
      return;
    }

    lockedResourcesDualCache.put(LOCKED_RESOURCES_KEY, lockedResources);
  }

  @Override
  public LockedResourcesJson getLockedResources() {
    return lockedResourcesDualCache.get(LOCKED_RESOURCES_KEY);
  }

  @Override
  public void clearLockedResources() {
    lockedResourcesDualCache.delete(LOCKED_RESOURCES_KEY);
  }

}
