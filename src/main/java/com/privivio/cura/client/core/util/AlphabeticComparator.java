/*
 * Orders objects by the text that a subclass extracts, using a collator for the default locale at
 * SECONDARY strength, so accent differences count but case differences do not. A null object or
 * null text is compared as an empty string.
 */
package com.privivio.cura.client.core.util;

import java.text.Collator;
import java.util.Comparator;

public abstract class AlphabeticComparator<T> implements Comparator<T> {

  private final Collator collator = Collator.getInstance();

  public AlphabeticComparator() {
    collator.setStrength(Collator.SECONDARY);
  }

  @Override
  public int compare(T o1T, T o2T) {
    String o1 = o1T == null ? "" : nullToBlank(getCompareText(o1T));
    String o2 = o2T == null ? "" : nullToBlank(getCompareText(o2T));
    return collator.compare(o1, o2);
  }

  private String nullToBlank(String value) {
    return value == null ? "" : value;
  }

  protected abstract String getCompareText(T obj);

}
