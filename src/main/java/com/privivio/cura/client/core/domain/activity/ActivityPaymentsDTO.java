/*
 * Client view of all payment lines attached to one granted activity, which parentId identifies.
 */
package com.privivio.cura.client.core.domain.activity;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;
import java.util.List;

public class ActivityPaymentsDTO implements Serializable {

    public FHIRId id;
    public FHIRId parentId;

    public ClientTimestampsDTO clientTimestamps;

    /**
     * Package-private, so it is filled and read by ActivityPaymentsDTOMapper in this package.
     */
    List<ActivityPaymentTypeDTO> paymentTypes;
}
