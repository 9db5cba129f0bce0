/*
 * Turns the status-change history held in a UseOfForceQuestionnaire wrapper into a list of
 * HistoryOfStatusChangesDTO, one per entry, in the wrapper's order. The class offers only static
 * methods and cannot be instantiated.
 */
package com.privivio.cura.client.core.domain.useofforce.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.UseOfForceQuestionnaire;
import com.privivio.cura.services.api.resources.wrapper.common.HistoryOfStatusChanges;
import com.privivio.cura.services.api.valuesets.UseOfForceStatusEnum;

import java.util.List;
import java.util.stream.Collectors;

public class HistoryOfStatusChangesDTOMapper {

  private HistoryOfStatusChangesDTOMapper() {}

  /**
   * The result has the same length and order as the wrapper's history list.
   */
  public static List<HistoryOfStatusChangesDTO> toDTO(UseOfForceQuestionnaire wrapper) {
      return wrapper.getHistoryOfStatusChanges().stream().map(HistoryOfStatusChangesDTOMapper::getDTO).collect(Collectors.toList());
  }

  private static HistoryOfStatusChangesDTO getDTO(HistoryOfStatusChanges statusChange) {
      HistoryOfStatusChangesDTO outcome = new HistoryOfStatusChangesDTO();
      outcome.authoredDate = statusChange.getAuthored();
        // The author reference is read without a null check, so each history entry must carry an
        // author. Only its id is kept.
        outcome.author = new FHIRId(statusChange.getAuthor().getId());
      // The raw status code is turned into the enum here; the DTO does not keep the code string
      // itself.
      outcome.useOfForceStatus = UseOfForceStatusEnum.getByCode(statusChange.getStatus());

      return outcome;
  }

}
