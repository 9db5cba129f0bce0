/*
 * Turns dynamic observations into chart data in two passes. The first pass pulls one numeric point
 * for each configured element code of each observation and files it under a "code|profile" key.
 * The second pass walks the graph configurations, gathering the filed points into one line per
 * series and one graph per configuration. Lines without points and graphs without lines are left
 * out of the result.
 */
package com.privivio.cura.client.component.observations.graph;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;

import com.privivio.cura.client.core.graph.Graph;
import com.privivio.cura.client.core.graph.GraphLine;
import com.privivio.cura.client.core.graph.GraphLinePoint;
import com.privivio.cura.client.core.graph.GraphLinePointClickHandler;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationGraph;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.configuration.dynamicobservation.DynamicObservationGraphConfiguration;
import com.privivio.cura.services.api.configuration.dynamicobservation.DynamicObservationGraphObject;
import com.privivio.cura.services.api.configuration.dynamicobservation.DynamicObservationGraphSeries;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class DynamicObservationGraphDataParser {

    @Inject
    public DynamicObservationGraphDataParser() {
    }

    /**
     * Keys built here must match the ones read back below. For example, code "sys" on profile "P"
     * is stored as "sys|P" and is found by any graph object whose element name is "sys" and whose
     * type profile is "P".
     */
    public List<Graph> convertDynamicObservationToGraphs(List<DynamicObservation> dynamicObservations, GraphLinePointClickHandler graphLinePointClickHandler, DynamicObservationGraph dynamicObservationGraph) {
        MultiMap<String, GraphLinePoint> pointMultiMap = new HashMultiMap<>();

        for (DynamicObservation dynamicObservation : dynamicObservations) {
            // The profile used in the key comes from getUnversionedTypeProfile, so observations of
            // one profile share keys whatever their version.
            String versionedTypeProfile = dynamicObservation.getUnversionedTypeProfile();

            for (String code : dynamicObservationGraph.getGraphElementForProfile(versionedTypeProfile)) {
                GraphLinePoint graphLinePoint = getGraphLinePoint(dynamicObservation, code);

                if (graphLinePoint != null) {
                    pointMultiMap.put(code + "|" + versionedTypeProfile, graphLinePoint);
                }
            }
        }

        List<Graph> graphList = new ArrayList<>();

        for (DynamicObservationGraphConfiguration dynamicObservationGraphConfiguration : dynamicObservationGraph.getGraphConfigurations()) {
            List<GraphLine> lines = new ArrayList<>();
            for (DynamicObservationGraphSeries dynamicObservationGraphSeries : dynamicObservationGraphConfiguration.getElements()) {

                // Several series may name the same element and profile, so one point object can
                // end up in more than one line.
                GraphLine graphline = new GraphLine(dynamicObservationGraphSeries.getSeriesTitle(), dynamicObservationGraphSeries.getColor());

                for (DynamicObservationGraphObject dynamicObservationGraphObject : dynamicObservationGraphSeries.getGraphObjects()) {
                    for (GraphLinePoint graphLinePoint : pointMultiMap.get(dynamicObservationGraphObject.getElementName() + "|" + dynamicObservationGraphObject.getTypeProfile())) {
                        graphline.getPointList().add(graphLinePoint);
                    }
                }

                // Points are sorted only once they are all gathered, using GraphLinePoint's own
                // ordering, so a line's order does not depend on input order.
                if (!graphline.getPointList().isEmpty()) {
                    Collections.sort(graphline.getPointList());
                    lines.add(graphline);
                }
            }
            if (!lines.isEmpty()) {
                Graph graph = new Graph(dynamicObservationGraphConfiguration, graphLinePointClickHandler);
                graph.getLines().addAll(lines);
                graphList.add(graph);
            }
        }

        return graphList;
    }

    /**
     * Returns a point for the first component with a coding equal to graphCode, or null if none
     * matches. That first match decides the outcome: if its value is null or empty, null is
     * returned without looking at later components. The value must be a QuantityDt, because any
     * other type fails the cast. It is narrowed to float and paired with the observation's id and
     * effective time.
     */
    private GraphLinePoint getGraphLinePoint(DynamicObservation dynamicObservation, String graphCode) {
        for (CuraDynamicObservation.Component component : dynamicObservation.getComponents()) {

            for (CodingDt codingDt : component.getCode().getCoding()) {
                if (codingDt.getCode() != null && codingDt.getCode().equals(graphCode)) {

                    if (component.getValue() != null && !component.getValue().isEmpty()) {
                        float value = ((QuantityDt) component.getValue()).getValue().floatValue();

                        return new GraphLinePoint(value, dynamicObservation.getId(), dynamicObservation.getEffectiveTime());
                    }

                    else return null;
                }

            }
        }

        return null;
    }

}
