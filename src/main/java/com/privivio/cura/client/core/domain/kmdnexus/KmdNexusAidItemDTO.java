/*
 * Serializable holder for one aid item: name, hmiNumber, ordered and delivered dates, and status
 * text.
 */
package com.privivio.cura.client.core.domain.kmdnexus;

import java.io.Serializable;
import java.util.Date;

public class KmdNexusAidItemDTO implements Serializable {
    public String name;
    public String hmiNumber;
    public Date orderedDate;
    public Date deliveredDate;
    public String status;
}
