/*
 * Single-method mapping function that turns one input value into one output.
 */
package com.privivio.cura.client.core.util.functional;

public interface Func<TInput, TOutput> {
  TOutput apply(TInput input);
}
