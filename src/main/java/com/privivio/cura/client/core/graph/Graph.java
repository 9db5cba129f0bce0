/*
 * Holds the settings for one chart: a title, a point click handler, limit bounds and scale bounds.
 * It also holds a mutable list of lines that callers fill through getLines. GraphHelper reads the
 * scale and limit values when it chooses the value axis range.
 */
package com.privivio.cura.client.core.graph;

import com.privivio.cura.services.api.configuration.dynamicobservation.DynamicObservationGraphConfiguration;

import java.util.ArrayList;
import java.util.List;

public class Graph {

    /**
     * Starts empty, and getLines returns this same list, so lines are added by callers through
     * that list.
     */
    private final List<GraphLine> lines = new ArrayList<>();
    private String title;
    private GraphLinePointClickHandler graphLinePointClickHandler;
    /**
     * Limits and scales are boxed so that null can mean not configured; GraphHelper uses the scale
     * only when both scale bounds are non-null.
     */
    private final Long minLimit;
    private final Long maxLimit;
    private final Long minScale;
    private final Long maxScale;

    /**
     * Takes the title, limits and scales from the configuration once, at construction time.
     */
    public Graph(DynamicObservationGraphConfiguration graphConfiguration, GraphLinePointClickHandler pointClickHandler) {
        title = graphConfiguration.getTitle();
        this.graphLinePointClickHandler = pointClickHandler;

        minLimit = graphConfiguration.getMinLimit();
        maxLimit = graphConfiguration.getMaxLimit();

        minScale = graphConfiguration.getMinScale();
        maxScale = graphConfiguration.getMaxScale();
    }

    public Graph(String title, GraphLinePointClickHandler graphLinePointClickHandler, Long minLimit, Long maxLimit,
                  Long minScale, Long maxScale) {
        this.title = title;
        this.graphLinePointClickHandler = graphLinePointClickHandler;
        this.minLimit = minLimit;
        this.maxLimit = maxLimit;
        this.minScale = minScale;
        this.maxScale = maxScale;
    }

    public String getTitle() {
        return title;
    }

    public GraphLinePointClickHandler getGraphLinePointClickHandler() {
        return graphLinePointClickHandler;
    }

    public Long getMinScale() {
        return minScale;
    }

    public Long getMaxScale() {
        return maxScale;
    }

    public List<GraphLine> getLines() {
        return lines;
    }

    public Long getMaxLimit() {
        return maxLimit;
    }

    public Long getMinLimit() {
        return minLimit;
    }
}
