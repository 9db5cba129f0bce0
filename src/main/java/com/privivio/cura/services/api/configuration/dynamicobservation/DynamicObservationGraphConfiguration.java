/*
 * Describes one graph or table: a title, a list of series that each name the fields to fetch, and
 * four optional Long bounds. Bounds not given are null, and the two-argument constructor sets all
 * four to null. Every field is final, but the series list is held by reference, so the object
 * changes if that list changes. Jackson builds instances through the six-argument constructor.
 */
package com.privivio.cura.services.api.configuration.dynamicobservation;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.List;

/**
 * Class used for rendering graphs or tables. It defines a number of series (e.g. fever, blood pressure)
 * where each series contains the details of which fields need to be fetched.
 */
public class DynamicObservationGraphConfiguration implements Serializable {
    private final String title;
    private final List<DynamicObservationGraphSeries> elements;
    /**
     * Both limits and both scales may be null, and nothing checks that a minimum lies below its
     * maximum.
     */
    private final Long minLimit, maxLimit;
    private final Long maxScale;
    private final Long minScale;

    public DynamicObservationGraphConfiguration(final String title, final List<DynamicObservationGraphSeries> elements) {
        this(title, elements, null, null, null, null);
    }

    /**
     * The parameters put maxScale before minScale but minLimit before maxLimit, so positional
     * callers must follow this exact order.
     */
    @JsonCreator
    public DynamicObservationGraphConfiguration(final String title,
                                                final List<DynamicObservationGraphSeries> elements,
                                                final Long minLimit,
                                                final Long maxLimit,
                                                final Long maxScale,
                                                final Long minScale) {
        this.title = title;
        // The list is stored as given, not copied, so later changes to it show through
        // getElements.
        this.elements = elements;
        this.minLimit = minLimit;
        this.maxLimit = maxLimit;
        this.maxScale = maxScale;
        this.minScale = minScale;
    }

    public String getTitle() {
        return title;
    }

    public List<DynamicObservationGraphSeries> getElements() {
        return elements;
    }

    public Long getMaxScale() {
        return maxScale;
    }

    public Long getMinScale() {
        return minScale;
    }

    public Long getMaxLimit() {
        return maxLimit;
    }

    public Long getMinLimit() {
        return minLimit;
    }

    @Override
    public String toString() {
        return "DynamicObservationGraphConfiguration{" +
                "title='" + title + '\'' +
                ", elements=" + elements +
                ", minLimit=" + minLimit +
                ", maxLimit=" + maxLimit +
                ", maxScale=" + maxScale +
                ", minScale=" + minScale +
                '}';
    }
}
