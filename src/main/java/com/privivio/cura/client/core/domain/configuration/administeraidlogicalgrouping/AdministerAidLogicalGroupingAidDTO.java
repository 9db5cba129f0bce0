/*
 * Serializable row for one aid kind in a logical group, holding the display fields and resource id
 * that the grouping mapper fills.
 */
package com.privivio.cura.client.core.domain.configuration.administeraidlogicalgrouping;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;

public class AdministerAidLogicalGroupingAidDTO implements Serializable {

    public String classification;
    public String hmiNumber;
    public String productName;
    public String isoNumber;
    public FHIRId id;

}
