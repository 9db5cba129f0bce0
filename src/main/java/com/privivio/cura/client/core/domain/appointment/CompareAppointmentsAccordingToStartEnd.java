/*
 * Orders appointments by start, then by end, then by the text of their id part. Two appointments
 * with the same times therefore still get a fixed order; the dates and ids must be non-null.
 */
package com.privivio.cura.client.core.domain.appointment;

import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;

import java.util.Comparator;

public class CompareAppointmentsAccordingToStartEnd implements Comparator<CuraAppointment> {

  @Override
  public int compare(CuraAppointment o1, CuraAppointment o2) {
    int result = o1.getStart().compareTo(o2.getStart());
    if (result != 0) {
      return result;
    } else {
      result = o1.getEnd().compareTo(o2.getEnd());
      if (result != 0) {
        return result;
      } else {
        return o1.getId().getIdPart().compareTo(o2.getId().getIdPart());
      }
    }
  }


}
