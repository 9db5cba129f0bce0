/*
 * Holds a titled group of components that are referred to by id strings. The title coding and the
 * id list are final and start empty. setLabel fills the coding's system and display, and
 * addComponent appends an id; both return this for chaining. The getters return the live objects.
 * Equality and hash code depend on the coding and on the ordered id list, so two groups with the
 * same ids in a different order are not equal.
 */
package com.privivio.cura.services.api.configuration.dynamicobservation.model;

import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A class which represents a group of components.
 */
public class DynamicObservationGroupDefinition implements Serializable {
    private final Coding coding = new Coding<>();
    private final List<String> components = new ArrayList<>();

    public DynamicObservationGroupDefinition() {}

    public DynamicObservationGroupDefinition setLabel(final String label, final String system) {
        coding.setSystem(system);
        coding.setDisplay(label);

        return this;
    }

    /**
     * Ids are not checked, and duplicates are kept.
     */
    public DynamicObservationGroupDefinition addComponent(final String id) {
        components.add(id);
        return this;
    }

    public Coding getTitleCode() {
        return coding;
    }

    public List<String> getComponents() {
        return components;
    }

    @Override
    public String toString() {
        return "DynamicObservationGroupDefinition{" +
                "coding=" + coding +
                ", components=" + components +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DynamicObservationGroupDefinition that = (DynamicObservationGroupDefinition) o;
        if (!coding.equals(that.coding)) return false;
        return components.equals(that.components);
    }

    @Override
    public int hashCode() {
        int result = coding.hashCode();
        result = 31 * result + components.hashCode();
        return result;
    }
}
