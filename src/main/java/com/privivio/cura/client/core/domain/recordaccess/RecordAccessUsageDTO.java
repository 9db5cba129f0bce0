/*
 * Holds one record access usage entry: the citizen, report period, creating practitioner, creation
 * time, purpose, categories, optional case text and flags, as filled by
 * RecordAccessUsageDTOMapper.
 */
package com.privivio.cura.client.core.domain.recordaccess;

import com.privivio.cura.client.core.domain.common.CitizenDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.PractitionerDTO;
import com.privivio.cura.client.core.domain.common.TimestampDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class RecordAccessUsageDTO implements Serializable {

    public FHIRId id;
    public CitizenDTO citizenDTO;

    public Date startDate;
    public Date endDate;

    public PractitionerDTO creator;

    public Date created;

    /**
     * The creation timestamp looked up for this usage in the caller's map; it is null when the map
     * has no entry.
     */
    public TimestampDTO createdDTO;

    public String caseText;

    public String purpose;

    public List<String> categories;

    public Boolean isExternalCommunication;

    public Boolean latestOnly;

}
