/*
 * Plain mutable holder for a citizen's summary, filled field by field by CitizenContextMapper.map.
 */
package com.privivio.cura.client.core.domain.citizenmasterdata;

import com.privivio.cura.client.core.domain.common.FHIRId;

public class CitizenContextDTO {

    public FHIRId id;
    public String name;
    public String identification;
    public String identificationType;
    public boolean isDeceased;
    public boolean hasRPN;
    /**
     * Stays 0 when the citizen has no birth date.
     */
    public int age;
    public boolean noResuscitation;
    public String statusText;
    public boolean invalidJournal;
}
