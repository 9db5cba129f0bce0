/*
 * Serializable carrier for one status change of a use-of-force questionnaire, with public fields
 * that HistoryOfStatusChangesDTOMapper fills.
 */
package com.privivio.cura.client.core.domain.useofforce.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.valuesets.UseOfForceStatusEnum;

import java.io.Serializable;
import java.util.Date;

public class HistoryOfStatusChangesDTO implements Serializable {
    public UseOfForceStatusEnum useOfForceStatus;
    public Date authoredDate;
    public FHIRId author;
}
