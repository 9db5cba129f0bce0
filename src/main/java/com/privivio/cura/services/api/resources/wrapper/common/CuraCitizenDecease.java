/*
 * Wraps a citizen decease record Dt holding a date-time, a free-text note and a list of external
 * episode-of-care identifiers. Scalar getters unwrap HAPI primitives into Date and String, and
 * setters wrap them back; null on any setter passes null to the Dt. The identifier list is read as
 * an unmodifiable snapshot of Identifier wrappers. Writes to it go through the set and add
 * methods, which work on the Dt's own list of IdentifierDt.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraCitizenDeceaseDt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CuraCitizenDecease extends DtWrapper<CuraCitizenDeceaseDt> {
  
  public static final String FIELD_DATETIME = "dateTime";
  public static final String FIELD_NOTE = "note";
  public static final String FIELD_EXTERNALEPISODEOFCAREIDENTIFIERS = "externalEpisodeOfCareIdentifiers";
  
  public CuraCitizenDecease() {
    this(null);
  }
  
  public CuraCitizenDecease(CuraCitizenDeceaseDt value) {
    super(value == null ? new CuraCitizenDeceaseDt() : value);
  }
  
  public Date getDateTime() {
    return ((CuraCitizenDeceaseDt) this.fhir)._getDateTime().getValue();
  }
  
  /**
   * Null clears the field; otherwise the Date goes into a DateTimeDt, which keeps the time of day,
   * unlike the day-precision DateDt used for control dates.
   */
  public CuraCitizenDecease setDateTime(Date theValue) {
    ((CuraCitizenDeceaseDt) this.fhir)._setDateTime(theValue == null ? null : new DateTimeDt(theValue));
    return this;
  }
  
  public String getNote() {
    return ((CuraCitizenDeceaseDt) this.fhir)._getNote().getValue();
  }
  
  public CuraCitizenDecease setNote(String theValue) {
    ((CuraCitizenDeceaseDt) this.fhir)._setNote(theValue == null ? null : new StringDt(theValue));
    return this;
  }
  
  public List<Identifier> getExternalEpisodeOfCareIdentifierses() {
    List<IdentifierDt> list = ((CuraCitizenDeceaseDt) this.fhir)._getExternalEpisodeOfCareIdentifiers();
    // The copy is fresh on each call and wrapped unmodifiable, so adding to it throws
    // UnsupportedOperationException, and later additions to the record do not appear in an earlier
    // result; null entries stay null at the same index.
    List<Identifier> result = new ArrayList<>();
    for (IdentifierDt dt : list) {
      result.add(dt == null ? null : new Identifier(dt));
    }
    return Collections.unmodifiableList(result);
  }
  
  public CuraCitizenDecease setExternalEpisodeOfCareIdentifierses(List<Identifier> curaList) {
    // Null clears the list by passing null to the Dt, whereas an empty list stores an empty list.
    if (curaList == null) {
      ((CuraCitizenDeceaseDt) this.fhir)._setExternalEpisodeOfCareIdentifiers(null);
      return this;
    }
    List<IdentifierDt> list = new ArrayList<>();
    for (Identifier curaObj : curaList) {
      // Each wrapper is unwrapped to its base Dt with nulls kept in place, so [a, null] becomes
      // [a's IdentifierDt, null].
      list.add(curaObj == null ? null : curaObj.getBaseDt());
    }
    ((CuraCitizenDeceaseDt) this.fhir)._setExternalEpisodeOfCareIdentifiers(list);
    return this;
  }
  
  public CuraCitizenDecease addExternalEpisodeOfCareIdentifiers(Identifier curaObj) {
    ((CuraCitizenDeceaseDt) this.fhir)._getExternalEpisodeOfCareIdentifiers().add(curaObj == null ? null : curaObj.getBaseDt());
    return this;
  }
  
  public Identifier addExternalEpisodeOfCareIdentifiers() {
    // Creates an empty Identifier, appends its base Dt through the overload above and returns that
    // same wrapper so the caller can fill it in.
    Identifier result = new Identifier();
    addExternalEpisodeOfCareIdentifiers(result);
    return result;
  }
  
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    return CuraCitizenDeceaseDt.class.cast(fhir).getFieldValuesForSearchParam(searchParam);
  }
}
