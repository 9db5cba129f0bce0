/*
 * Serializable wrapper around a list of payment configuration entries, which Jackson fills through
 * the annotated constructor into a final field.
 */
package com.privivio.cura.client.core.domain.activity;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.List;

public class ActivityPaymentConfigurationDTO implements Serializable {

    public final List<ActivityPaymentConfigurationTypeDTO> payments;

    @JsonCreator
    public ActivityPaymentConfigurationDTO(List<ActivityPaymentConfigurationTypeDTO> payments) {
        this.payments = payments;
    }
}
