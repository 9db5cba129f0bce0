/*
 * One payment line of an activity. ActivityPaymentsDTOMapper maps it to and from
 * CuraActivityPaymentType, and drops it when writing back if type, attachment, price or updated is
 * null.
 */
package com.privivio.cura.client.core.domain.activity;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.PaymentType;

import java.io.Serializable;
import java.util.Date;

public class ActivityPaymentTypeDTO implements Serializable {

    public CodeDTO<PaymentType> type;
    public AttachmentReferenceDTO attachment;
    /**
     * Converted from the wrapper's decimal value, so it is a binary approximation of that value.
     */
    public Double price;
    public Date updated;

    public ClientTimestampsDTO clientTimestamps;
}
