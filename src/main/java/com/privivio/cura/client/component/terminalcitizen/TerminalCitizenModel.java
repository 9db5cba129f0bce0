/*
 * Serializable holder for a terminal entry's start date, notes and client timestamps, copied out
 * of a TerminalCitizenDTO.
 */
package com.privivio.cura.client.component.terminalcitizen;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.terminalcitizen.TerminalCitizenDTO;

import java.io.Serializable;
import java.util.Date;

public class TerminalCitizenModel implements Serializable {
   private Date fromDate;
   private String notes;
   private ClientTimestampsDTO clientTimestamps;

   /**
    * Package-private, so only code in this package builds it; a null DTO, meaning no entry yet,
    * leaves fromDate, notes and clientTimestamps all null.
    */
   TerminalCitizenModel(TerminalCitizenDTO terminalInformation) {
      if(terminalInformation != null) {
         fromDate = terminalInformation.fromDate;
         clientTimestamps = terminalInformation.clientTimestamps;
         notes = terminalInformation.notes;
      }
   }

   public Date getFromDate() {
      return fromDate;
   }

   public void setFromDate(Date fromDate) {
      this.fromDate = fromDate;
   }

   public String getNotes() {
      return notes;
   }

   public void setNotes(String notes) {
      this.notes = notes;
   }

   /**
    * Exposes clientTimestamps under the name Timestamp; the view model reads its created and
    * updated parts from it.
    */
   public ClientTimestampsDTO getTimestamp() {
      return clientTimestamps;
   }

   public void setTimestamp(ClientTimestampsDTO clientTimestamps) {
      this.clientTimestamps = clientTimestamps;
   }
}
