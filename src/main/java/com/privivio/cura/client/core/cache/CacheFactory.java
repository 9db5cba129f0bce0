/*
 * Builds the two-level caches used by the cache managers: a memory layer that keeps object
 * references and a disk layer that stores each object as a string. The disk string is the
 * protostuff encoding of the object under the given schema, wrapped in Base64. The memory size
 * counts entries rather than bytes, because every object reports a size of 1.
 */
package com.privivio.cura.client.core.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.privivio.cura.client.core.configuration.BuildConfigReader;
import com.privivio.cura.services.api.util.gson.GsonFactory;
import com.vincentbrison.openlibraries.android.dualcache.Builder;
import com.vincentbrison.openlibraries.android.dualcache.CacheSerializer;
import com.vincentbrison.openlibraries.android.dualcache.DualCache;
import com.vincentbrison.openlibraries.android.dualcache.SizeOf;

import io.protostuff.LinkedBuffer;
import io.protostuff.ProtostuffIOUtil;
import io.protostuff.Schema;

import java.util.Base64;

@SuppressWarnings("SameParameterValue")
public class CacheFactory {

  public static <T> DualCache<T> createCache(final String uniqueIdentifier, final int ramCacheSize, final int diskCacheSize, final Schema<T> schema, final Context applicationContext) {
    // The app's version code is passed together with the identifier, so each cache is bound to the
    // version of the build that created it.
    return new Builder<T>(uniqueIdentifier, BuildConfigReader.VERSION_CODE)
        .useReferenceInRam(ramCacheSize, new ReportEveryObjectAsBeing1Byte<T>())
        .useSerializerInDisk(diskCacheSize, true, new ObjectCacheSerializer<T>(schema), applicationContext)
        .build();
  }

  /**
   * With every entry counted as 1, the ramCacheSize given to createCache acts as a maximum entry
   * count.
   */
  private static final class ReportEveryObjectAsBeing1Byte<T> implements SizeOf<T> {
    @Override
    public int sizeOf(final T data) {
      return 1;
    }

  }

  private static final class ObjectCacheSerializer<T> implements CacheSerializer<T> {

    private static final Gson GSON = GsonFactory.newGson();

    private final Schema<T> schema;

    public ObjectCacheSerializer(final Schema<T> schema) {
      this.schema = schema;
    }

    @Override
    public T fromString(final String dataString) {
      // Reverses toString: decode the Base64 text, then merge the protostuff bytes into a fresh
      // message created by the schema.
      final T message = schema.newMessage();
      ProtostuffIOUtil.mergeFrom(Base64.getDecoder().decode(dataString), message, schema);
      return message;
    }

    @Override
    public String toString(final T object) {
      // Base64 turns the binary protostuff output into a String the disk serializer can store; a
      // new LinkedBuffer is allocated for each call.
      return Base64.getEncoder().encodeToString(ProtostuffIOUtil.toByteArray(object, schema, LinkedBuffer.allocate()));
    }

  }

}
