/*
 * Carries the values that the external effectuations screen is opened with: the medication order
 * id, the medication card version and the consent reason. All three are set once in the
 * constructor and then only read through getters, since none of them has a setter.
 */
package com.privivio.cura.client.component.medication.fmkoverview.effectuation;

import com.privivio.cura.client.core.domain.medication.PrivateOrdersRequestToSeeReason;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

import java.math.BigDecimal;

public class ExternalEffectuationsNavigationParameter extends ReadOnlyNavigationParameter {
    private String medicationOrderID;
    private BigDecimal medicationCardVersion;
    private PrivateOrdersRequestToSeeReason consent;

    public ExternalEffectuationsNavigationParameter(String medicationOrderID,
                                                    BigDecimal medicationCardVersion,
                                                    PrivateOrdersRequestToSeeReason consent) {
        // The base class receives null, and only the three fields declared here carry data.
        super(null);
        this.medicationOrderID = medicationOrderID;
        this.medicationCardVersion = medicationCardVersion;
        this.consent = consent;
    }

    public String getMedicationOrderID() {
        return medicationOrderID;
    }

    public BigDecimal getMedicationCardVersion() {
        return medicationCardVersion;
    }

    public PrivateOrdersRequestToSeeReason getConsent() {
        return consent;
    }
}
