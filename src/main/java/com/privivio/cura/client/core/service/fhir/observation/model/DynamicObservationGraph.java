package com.privivio.cura.client.core.service.fhir.observation.model;

import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.configuration.dynamicobservation.DynamicObservationGraphConfiguration;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

/**
 * Class to make information about graph-dynamic-observations available to the assessment and visualization of assessments
 */
public class DynamicObservationGraph implements Serializable {
    //On observations of what profile can we use this graph
    private final MultiMap<String, String> profileToElement;
    //Graphs from the configuration
    private final List<DynamicObservationGraphConfiguration> gcs;
    /**
     * Both arguments are stored as given, without copying.
     */
    public DynamicObservationGraph(List<DynamicObservationGraphConfiguration> gcs, MultiMap<String, String> profileToElement) {
        this.gcs = gcs;
        this.profileToElement = profileToElement;
    }

    /**
     *
     * @param typeProfile the type profile
     * @return the elements from the graphs that can be drawn for this type profile
     */
    public Set<String> getGraphElementForProfile(String typeProfile) {
        return profileToElement.get(typeProfile);
    }

    /**
     *
     * @return a list over graph configurations
     */
    public List<DynamicObservationGraphConfiguration> getGraphConfigurations() {
        return gcs;
    }

    /**
     *
     * @param rootProfile the root profile
     * @return did the current graph configuration specify a graphs that would allow to display a some elements as nodes for this observation
     */
    public boolean canDrawAsGraph(String rootProfile) {
        return profileToElement.containsKey(rootProfile);
    }

}
