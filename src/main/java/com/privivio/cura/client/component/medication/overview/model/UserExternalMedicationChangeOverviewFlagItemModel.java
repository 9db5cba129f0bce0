/*
 * Holds the text shown for one external medication flag. The header is resolved through the
 * resource manager from the flag type. The description is the header alone, or the header followed
 * by the flag's detail on a new line. Both are computed once and kept final.
 */
package com.privivio.cura.client.component.medication.overview.model;

import com.privivio.cura.client.core.domain.medication.ExternalMedicationChangeModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.valuesets.ExternalMedicationFlagTypeValueSet;

import java.io.Serializable;

public class UserExternalMedicationChangeOverviewFlagItemModel implements Serializable {
    private final String description;
    private final String header;

    public UserExternalMedicationChangeOverviewFlagItemModel(ExternalMedicationFlagTypeValueSet flagTypeValueSet, String detail, ResourceManager resourceManager) {
        this.header = ExternalMedicationChangeModel.getFlagReason(resourceManager, flagTypeValueSet);

        this.description = buildDescription(this.header, detail);
    }

    /**
     * A null, empty or whitespace-only detail gives just the header. For example, header "H" with
     * detail "D1\nD2" gives three lines: "H", "D1" and "D2".
     */
    private String buildDescription(String header, String detail) {
        if (detail != null && !detail.isBlank()) {
            return header + "\n" + detail;
        }
        return header;
    }

    public String getDescription() {
        return description;
    }

    public String getHeader() {
        return header;
    }
}
