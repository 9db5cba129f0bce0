/*
 * Immutable chart point holding a value, a FHIR id and a date. Its natural ordering sorts by date
 * and breaks ties with the id part.
 */
package com.privivio.cura.client.core.graph;

import ca.uhn.fhir.model.primitive.IdDt;

import java.util.Date;

public class GraphLinePoint implements Comparable<GraphLinePoint>{

    private final float value;
    private final IdDt id;
    private final Date date;

    public GraphLinePoint(float value, IdDt id, Date date) {
        this.value = value;
        this.id = id;
        this.date = date;
    }

    public float getValue() {
        return value;
    }

    public IdDt getId() {
        return id;
    }


    public Date getDate() {
        return date;
    }

    @Override
    public int compareTo(GraphLinePoint o) {
        // Equal dates fall back to the id part, so points with distinct ids still order
        // consistently; date and id must both be non-null.
        int dateCompare = this.date.compareTo(o.date);
        if(dateCompare != 0) return dateCompare;

        return this.id.getIdPart().compareTo(o.id.getIdPart());
    }
}
