/*
 * Wraps the list of recent citizens in context for serialization, starting from an empty list.
 */
package com.privivio.cura.services.api.configuration.user;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LastCitizensInContextConfiguration implements Serializable {
    public List<LastCitizenInContextDTO> citizens = new ArrayList<>();

    public LastCitizensInContextConfiguration() {
    }

    /**
     * Stores the given list reference as it is, so later changes to that list show here, and
     * passing null leaves the list null.
     */
    public LastCitizensInContextConfiguration(List<LastCitizenInContextDTO> citizens) {
        this.citizens = citizens;
    }

    public List<LastCitizenInContextDTO> getCitizens() {
        return citizens;
    }

    public void setCitizens(List<LastCitizenInContextDTO> citizens) {
        this.citizens = citizens;
    }

    @Override
    public String toString() {
        return "LastCitizensInContextConfiguration{" +
            "citizens=" + citizens +
            '}';
    }
}
