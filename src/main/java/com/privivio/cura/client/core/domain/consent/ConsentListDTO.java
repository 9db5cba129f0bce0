package com.privivio.cura.client.core.domain.consent;

import java.io.Serializable;
import java.util.List;

/**
 * The consents (and negative consents) shown in the consent drill-down.
 */
public class ConsentListDTO implements Serializable {

    private final List<ConsentDTO> consents;

    public ConsentListDTO(List<ConsentDTO> consents) {
        // Stored and returned as the same list, not copied.
        this.consents = consents;
    }

    public List<ConsentDTO> getConsents() {
        return consents;
    }
}
