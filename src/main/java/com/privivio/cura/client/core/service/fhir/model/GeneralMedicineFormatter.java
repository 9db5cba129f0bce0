/*
 * Renders an external organization as multi-line display text: its name, then its address, then
 * each contact point with a localized type label.
 */
package com.privivio.cura.client.core.service.fhir.model;

import com.privivio.cura.client.core.domain.contactpoint.ContactPointTypeResources;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.contacts.ContactInfoType;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;

import org.apache.commons.lang3.StringUtils;

public class GeneralMedicineFormatter {

    public static String getOrganizationDisplayText(CuraExternalOrganization organization, ResourceManager resourceManager) {
        StringBuilder display = new StringBuilder();
        display.append(organization.getName());
        // The address block adds the address lines joined by newlines, then a line with postal
        // code and city separated by a space; a null address leaves only the name and contacts.
        if (organization.getAddress() != null) {
            {
                display.append("\n");
                display.append(Iterables.join(organization.getAddress().getLines(), "\n"));
                display.append("\n");
                display.append(organization.getAddress().getPostalCode()).append(" ").append(organization.getAddress().getCity());
            }
        }
        // Blank contact values are skipped, and each other one gets its own line as label, colon,
        // value; a name "North", address line "Main 1", postal code "1000", city "Town" and one
        // phone value "12345" give "North", "Main 1", "1000 Town" and the phone label with ":
        // 12345", each on its own line.
        for (CuraContactPoint telecom : organization.getTelecoms()) {
            if (StringUtils.isNotBlank(telecom.getValue())) {
                display.append("\n");
                display.append(ContactPointTypeResources.getResource(ContactInfoType.getContactInfoType(telecom.getSystem()), resourceManager));
                display.append(": ");
                display.append(telecom.getValue());
            }
        }
        return display.toString();
    }
}
