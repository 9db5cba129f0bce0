/*
 * Serializable holder for a purchase task: its depot subject id and free-text description.
 */
package com.privivio.cura.client.core.domain.aid.purchase;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;

public class AidPurchaseTaskDTO implements Serializable {
    public FHIRId depotSubject;
    public String description;
}
