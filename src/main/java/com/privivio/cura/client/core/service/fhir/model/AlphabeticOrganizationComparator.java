/*
 * Orders lockable organizations with AlphabeticComparator, using each organization's getText()
 * value as the compared text.
 */
package com.privivio.cura.client.core.service.fhir.model;

import com.privivio.cura.client.core.util.AlphabeticComparator;

public class AlphabeticOrganizationComparator extends AlphabeticComparator<LockableOrganization> {

    @Override
    protected String getCompareText(LockableOrganization organization) {
        return organization.getText();
    }

}
