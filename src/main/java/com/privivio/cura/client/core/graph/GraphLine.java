package com.privivio.cura.client.core.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of a graph: its label, its colour as "#RRGGBB", and its points, which callers add to.
 */
public class GraphLine {

    private final String label;
    private final String colorHex;
    private final List<GraphLinePoint> pointList = new ArrayList<>();

    public GraphLine(String label, String colorHex) {
        this.label = label;
        this.colorHex = colorHex;
    }

    public String getLabel() {
        return label;
    }

    public String getColorHex() {
        return colorHex;
    }

    /**
     * Returns the live list, not a copy, so points that callers add become part of this line.
     */
    public List<GraphLinePoint> getPointList() {
        return pointList;
    }
}
