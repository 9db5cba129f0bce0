/*
 * Single-method predicate: includes returns true when the given entity passes.
 */
package com.privivio.cura.client.core.util.functional;

public interface Filter<T> {
  boolean includes(T entity);
}
