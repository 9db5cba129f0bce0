/*
 * Plain text fields for showing a case, filled by CaseDisplayDTOMapper from a CuraCase.
 */
package com.privivio.cura.client.core.domain.request;

import com.privivio.cura.client.core.dto.DTO;

public class CaseDisplayDTO extends DTO {

    public String displayText;
    public String comment;
    public String customStatus;
    public String responsible;
    public String secondaryResponsible;
    public String organization;

}
