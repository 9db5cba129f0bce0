/*
 * Carries one usage record from a card click to the detail screen; it passes null to the read-only
 * base and keeps the record for getUsageDTO.
 */
package com.privivio.cura.client.component.recordaccess;

import com.privivio.cura.client.core.domain.recordaccess.RecordAccessUsageDTO;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

public class RecordAccessUsageNavigationParameter extends ReadOnlyNavigationParameter
{
   private final RecordAccessUsageDTO usageDTO;

   public RecordAccessUsageNavigationParameter(RecordAccessUsageDTO dto)
   {
      super(null);
      this.usageDTO = dto;
   }

   public RecordAccessUsageDTO getUsageDTO()
   {
      return usageDTO;
   }
}
