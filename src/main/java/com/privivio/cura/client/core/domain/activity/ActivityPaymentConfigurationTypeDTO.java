/*
 * Serializable description of one citizen payment option: a payment file, its id and a payment
 * type, all kept as strings.
 */
package com.privivio.cura.client.core.domain.activity;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;

public class ActivityPaymentConfigurationTypeDTO implements Serializable {

    public final String citizenPaymentFile;
    public final String citizenPaymentFileId;
    public final String citizenPaymentType;

    /**
     * All three fields are final, so Jackson and callers can only set them here, and any argument
     * may be null.
     */
    @JsonCreator
    public ActivityPaymentConfigurationTypeDTO(String citizenPaymentFile,
                                               String citizenPaymentFileId,
                                               String citizenPaymentType) {
        this.citizenPaymentFile = citizenPaymentFile;
        this.citizenPaymentFileId = citizenPaymentFileId;
        this.citizenPaymentType = citizenPaymentType;
    }
}
