/*
 * Describes one named, coloured series of a graph and lists the fields it plots as graph objects.
 * The two-argument constructor starts with an empty, changeable list. addGraphObject appends to
 * that list and returns this, so a series can be built by chained calls. The list is held by
 * reference, and the getter returns the live list.
 */
package com.privivio.cura.services.api.configuration.dynamicobservation;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DynamicObservationGraphSeries implements Serializable {
    private final String seriesTitle;
    private final String color;
    private final List<DynamicObservationGraphObject> graphObjects;

    public DynamicObservationGraphSeries(final String seriesTitle, final String color) {
        this(seriesTitle, color, new ArrayList<>());
    }

    @JsonCreator
    public DynamicObservationGraphSeries(final String seriesTitle,
                                         final String color,
                                         final List<DynamicObservationGraphObject> graphObjects) {
        this.seriesTitle = seriesTitle;
        this.color = color;
        this.graphObjects = graphObjects;
    }

    public String getSeriesTitle() {
        return seriesTitle;
    }

    public String getColor() {
        return color;
    }

    public List<DynamicObservationGraphObject> getGraphObjects() {
        return graphObjects;
    }

    /**
     * Lower-cases the element name in the default locale before storing it and keeps the profile
     * as given, so "Temp" becomes "temp". A null element name throws NullPointerException.
     */
    public DynamicObservationGraphSeries addGraphObject(final String profile, final String element_name) {
        graphObjects.add(new DynamicObservationGraphObject(profile, element_name.toLowerCase()));
        return this;
    }

    @Override
    public String toString() {
        return "DynamicObservationGraphSeries{" +
                "seriesTitle='" + seriesTitle + '\'' +
                ", color='" + color + '\'' +
                ", graphObjects=" + graphObjects +
                '}';
    }
}
