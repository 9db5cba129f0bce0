/*
 * Mutable holder for rate search criteria; each field stays null until a caller sets it.
 */
package com.privivio.cura.client.core.domain.activityrate;

import java.util.Date;

public class SearchRateParameters {

    public String supplierId;
    public String activityCode;
    public String activityVariant;
    public String savedRateId;
    public Date activeOnDate;
}
