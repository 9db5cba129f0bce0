package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.util.functional.Filter;
import com.privivio.cura.client.core.util.functional.Func;
import com.privivio.cura.services.api.resources.FhirWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Iterables {

  /**
   * Consumes at most two elements, so an iterable that never ends still fails fast when it has a
   * second element.
   */
  public static <T> T getOnlyElement(Iterable<? extends T> i) {
    Iterator<? extends T> it = i.iterator();
    if (!it.hasNext()) {
      throw new IllegalStateException("No elements");
    }
    T ret = it.next();
    if (it.hasNext()) {
      // Only the first two elements are shown in the message, never the full contents.
      T next = it.next();
      throw new IllegalStateException("More than one element. First two are 1) " + toString(ret) + ", 2) " +
        toString(next));
    }
    return ret;
  }

  /**
   * Empty input gives defaultValue, but more than one element still throws; this is not a "first
   * or default".
   */
  public static <T> T getOnlyElement(Iterable<? extends T> i, T defaultValue) {
    Iterator<? extends T> it = i.iterator();
    if (!it.hasNext()) {
      return defaultValue;
    }
    T ret = it.next();
    if (it.hasNext()) {
      T next = it.next();
      throw new IllegalStateException("More than one element. First two are 1) " + toString(ret) + ", 2) " +
        toString(next));
    }
    return ret;
  }

  public static String join(Iterable<?> iterable) {
    return join(iterable, ", ");
  }

  /**
   * A null element is written as "null". An empty iterable gives "".
   */
  public static String join(Iterable<?> iterable, String delimiter) {
    StringBuilder builder = new StringBuilder();
    boolean first = true;
    for (Object object : iterable) {
      if (!first) {
        builder.append(delimiter);
      }
      builder.append(object);
      first = false;
    }
    return builder.toString();
  }

  public static <T> String join(Iterable<? extends T> iterable, String delimiter, Func<T, String> toString) {
    StringBuilder builder = new StringBuilder();
    boolean first = true;
    for (T object : iterable) {
      if (!first) {
        builder.append(delimiter);
      }
      builder.append(toString.apply(object));
      first = false;
    }
    return builder.toString();
  }

  /**
   * StringUtils.split treats each character of "by" as a separator and drops empty tokens, so
   * "a,,b" split on "," gives [a, b]. A null "what" gives null, and Arrays.asList then throws. The
   * returned list has a fixed size.
   */
  public static List<String> unjoin(String what, String by) {
    return Arrays.asList(StringUtils.split(what, by));
  }

  public static <T> List<T> find(Iterable<T> it, Filter<T> filter) {
    List<T> ret = new ArrayList<>();
    for (T o : it) {
      if (filter.includes(o)) {
        ret.add(o);
      }
    }
    return ret;
  }

  /**
   * If the filter does not match exactly one element, this method will round out with an illegal state exception
   */
  public static <T> T findOne(Iterable<T> it, Filter<T> filter) {
    return getOnlyElement(find(it, filter));
  }

  /**
   * If the filter matches more than one element, this method will round out with an illegal state exception
   * @param defaultValue value to be returned if the filter does not match
   * @return value if unique or the default value if no element matches
   */
  public static <T> T findOne(Iterable<T> it, Filter<T> filter, T defaultValue) {
    return getOnlyElement(find(it, filter), defaultValue);
  }

  /**
   * Returns the first element that matches the filter or the supplied default value if none match
   */
  public static <T> T findFirstOrDefault(Iterable<T> it, Filter<T> filter, T defaultValue) {
    // Applies the filter to every element before picking the first, so the filter has no early
    // exit.
    List<T> found = find(it, filter);
    if (found.isEmpty()) {
      return defaultValue;
    }
    return found.get(0);
  }

  public static <I, O> List<O> map(Iterable<? extends I> it, Func<I, O> fs) {
    List<O> ret = new ArrayList<>();
    for (I i : it) {
      ret.add(fs.apply(i));
    }
    return ret;
  }

  /**
   * FhirWrapper values print as their class plus id so that messages stay short.
   */
  private static String toString(Object t) {
    if (t instanceof FhirWrapper) {
      return t.getClass() + "(" + ((FhirWrapper) t).getId() + ")";
    } else
      return String.valueOf(t);
  }
}
