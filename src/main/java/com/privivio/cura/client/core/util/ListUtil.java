/*
 * Concatenates collections into a new ArrayList, keeping duplicates and putting list1's elements
 * first.
 */
package com.privivio.cura.client.core.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListUtil {

  public static <E> List<E> union(final Collection<? extends E> list1, final Collection<? extends E> list2) {
    return unionAll(list1,list2);
  }

  /**
   * With no otherLists the result is just a copy of list1.
   */
  public static <E> List<E> unionAll(final Collection<? extends E> list1, final Collection<? extends E>...otherLists) {
    List<E> result = new ArrayList<>(list1);
    for (var otherList: otherLists) {
      result.addAll(otherList);
    }

    return result;
  }

}
