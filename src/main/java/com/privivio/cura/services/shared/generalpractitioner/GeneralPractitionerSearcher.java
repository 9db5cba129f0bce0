/*
 * Defines the two lookups GeneralPractitionerFilter runs for one provider identifier: first among
 * practitioners with a location code, then among those without one. Both return lists and may
 * throw any exception.
 */
package com.privivio.cura.services.shared.generalpractitioner;

import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;

import java.util.List;

public interface GeneralPractitionerSearcher {
    List<CuraExternalOrganization> searchForGeneralPractitionerWithLocationCode(Identifier generalPractitionerIdentifier)
            throws Exception;

    List<CuraExternalOrganization> searchForGeneralPractitionerWithoutLocationCode(Identifier generalPractitionerIdentifier)
            throws Exception;
}
