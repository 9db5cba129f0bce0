/*
 * Turns a practitioner's telecom entries into display strings. It keeps only work phone numbers
 * and appends a localized use label fetched through the injected ResourceManager.
 */
package com.privivio.cura.client.component.internalcontacts;

import ca.uhn.fhir.model.dstu2.valueset.ContactPointSystemEnum;
import ca.uhn.fhir.model.dstu2.valueset.ContactPointUseEnum;

import com.privivio.cura.client.core.domain.contactpoint.ContactPointUseResources;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class InternalContactsContactPointFormatter {

    private final ResourceManager resourceManager;

    @Inject
    public InternalContactsContactPointFormatter(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    /**
     * Keeps an entry only when its system is PHONE and its use is WORK. Because the enums are
     * compared with ==, an entry with a null system or use is dropped, not rejected with an error.
     * The output follows the order of getTelecoms and is empty when nothing matches.
     */
    public List<String> getWorkPhoneNumbersAsStrings(Practitioner practitioner) {
        return practitioner.getTelecoms().stream()
                .filter(phoneNumber -> ContactPointSystemEnum.PHONE == phoneNumber.getSystem() && ContactPointUseEnum.WORK == phoneNumber.getUse())
                .map(telecom -> contactPointToDisplay(telecom))
                .collect(Collectors.toList());
    }


    /**
     * Builds "value (label)". For example, a value of 12345678 gives "12345678 (" plus the
     * localized WORK label plus ")". Only WORK entries reach this method, so the suffix is always
     * the work-use resource.
     */
    private String contactPointToDisplay(CuraContactPoint telecom) {
        return telecom.getValue() + " (" + ContactPointUseResources.getResource(telecom.getUse(), resourceManager) + ")";
    }

}
