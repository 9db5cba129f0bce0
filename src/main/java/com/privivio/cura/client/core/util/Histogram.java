/*
 * Counts occurrences of elements in a HashMap from element to count, with merging, subtraction and
 * totals; every mutator returns this so calls can be chained. Counts can drop to zero through
 * subtract or be stored as zero through put(element, 0). Zero-count keys stay in the map but are
 * hidden by keySet and add nothing to sum, so isEmpty depends on the total rather than on the map
 * size. collect() builds a histogram straight from a stream.
 */
package com.privivio.cura.client.core.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collector;
import java.util.stream.Collectors;

/**
 * A Histogram is basically a HashMap where the values are all integers and the sum of all the integers are kept track
 * of. Note that no null values are allowed nor are negative values.
 */
public class Histogram<T> {
    private Map<T, Integer> histogram = new HashMap<T, Integer>();

    public Histogram<T> putAll(List<T> elements) {

        for (T element : elements) {
            put(element);
        }

        return this;
    }

    /**
     * Reduces only elements already present here, with a floor of zero; elements found only in
     * that are ignored. Starting from {a:2, b:1} and subtracting {a:3, c:1} leaves {a:0, b:1}.
     */
    public Histogram<T> subtract(Histogram<T> that) {
        for (T element : that.keySet()) {

            if (histogram.containsKey(element)) {
                int newValue = histogram.get(element) - that.get(element);
                histogram.put(element, newValue < 0 ? 0 : newValue);
            }
        }
        return this;
    }

    /**
     * Adds the other histogram's counts element by element; because that.keySet() skips zero
     * counts, those entries are not copied.
     */
    public Histogram<T> putAll(Histogram<T> that) {
        for (T element : that.keySet()) {

            if (histogram.containsKey(element)) {
                histogram.put(element, histogram.get(element) + that.get(element));
            } else {
                histogram.put(element, that.get(element));
            }
        }
        return this;
    }

    /**
     * Each argument adds one to its count; a null argument throws only after the earlier arguments
     * have been counted.
     */
    public Histogram<T> putAll(T... elements) {
        return putAll(Arrays.asList(elements));
    }

    /**
     * Null is rejected before the map is touched, so a failed call leaves the counts unchanged.
     */
    public Histogram<T> put(T element) {
        if (element == null) {
            throw new IllegalArgumentException("Can't insert null element into a histogram");
        }

        if (histogram.containsKey(element)) {
            histogram.put(element, histogram.get(element) + 1);
        } else {
            histogram.put(element, 1);
        }

        return this;
    }

    /**
     * A value of zero is allowed, and for a new element it creates a key with count zero that
     * keySet does not show.
     */
    public Histogram<T> put(T element, int value) {
        if (element == null) {
            throw new IllegalArgumentException("Can't insert null element into a histogram");
        }

        if (value < 0) {
            throw new IllegalArgumentException("You can't add a negative values into a histogram");
        }

        if (histogram.containsKey(element)) {
            histogram.put(element, histogram.get(element) + value);
        } else {
            histogram.put(element, value);
        }

        return this;
    }

    /**
     * A missing element gives 0 instead of null, which lets the callers above do arithmetic on the
     * result directly.
     */
    public int get(T element) {

        if (histogram.containsKey(element)) {
            return histogram.get(element);
        } else {
            return 0;
        }
    }

    /**
     * Builds a new set on each call that leaves out zero-count keys; changing the returned set
     * does not affect the histogram.
     */
    public Set<T> keySet() {
        return histogram.keySet().stream().filter(x -> this.get(x) > 0).collect(Collectors.toSet());
    }

    /**
     * Adds up every count and throws IllegalStateException if it finds a negative one.
     */
    public int sum() {
        int sum = 0;
        for (Map.Entry<T, Integer> entry : histogram.entrySet()) {
            if (entry.getValue() != null) {

                if (entry.getValue() < 0) {
                    throw new IllegalStateException("Element " + entry.getKey() + " had a negative value of " + entry.getValue() + ". Negative values are NOT allowed");
                }

                sum += entry.getValue();
            }
        }

        return sum;
    }

    /**
     * True when the total is zero, for example after subtracting everything, even though the keys
     * are still in the map.
     */
    public boolean isEmpty() {
        return this.sum() <= 0;
    }

    public boolean isNotEmpty() {
        return !isEmpty();
    }

    /**
     * A java 8 streams collector. You will be able to quickly create a histogram from a Java streams collect()
     *
     * @param <T> the histogram type
     * @return A non-null collector instance
     */
    public static <T> Collector<T, ?, Histogram<T>> collect() {
        // The combiner merges B into A for parallel streams; the collector is UNORDERED because
        // the counts do not depend on encounter order.
        return Collector.of(
            Histogram::new,
            Histogram::put,
            (histogramA, histogramB) -> {
                histogramA.putAll(histogramB);
                return histogramA;
            },
            Collector.Characteristics.UNORDERED
        );
    }
}
