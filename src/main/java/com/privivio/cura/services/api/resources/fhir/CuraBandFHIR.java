package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.ListResource;
import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListOrderCodesEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.TimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.NoteUpdatedDt;
import com.privivio.cura.services.api.resources.wrapper.CuraBand;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@ResourceDef(name = CuraBandFHIR.FHIR_NAME, profile = CuraBandFHIR.FHIR_PROFILE, id = CuraBandFHIR.FHIR_ID)
@Description
(
    value =
        "A time slot (band) within a citizen's daily schedule. " +
        "Groups together all activity plans that are to be carried out during that time window, " +
        "along with any instructions describing how the citizen visit should be performed."
)
public class CuraBandFHIR
extends ListResource
implements CuraFhirResource, PatientAware
{

  // A band counts as empty only when the inherited List state and all of its own fields are empty.
  @Override
  public boolean isEmpty()
  {
    // Every field this class redeclares must appear both here and in
    // getAllPopulatedChildElementsOfType. A field left out would be ignored when the library
    // checks emptiness or walks the child elements.
    return super.isEmpty()
        && ElementUtil.isEmpty(
             ourStartTime, ourEndTime, ourProcedureRequest, ourNoteUpdated,
             ourIdentifier, ourSubject, ourStatus, ourMode, ourNote
           );
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType)
  {
    // This keeps the same field list as isEmpty, so that any child holding a value is visited.
    return ElementUtil.allPopulatedChildElements(
             theType,
             ourStartTime, ourEndTime, ourProcedureRequest, ourNoteUpdated,
             ourIdentifier, ourSubject, ourStatus, ourMode, ourNote
           );
  }

  /**
  * Methods with the same signature as the inherited List methods are not possible, so the custom accessor
  * methods use an underscore prefix.
  */
  public static final String FIELD_ENDTIME = "endTime";
  public static final String FIELD_IDENTIFIER = "identifier";
  public static final String FIELD_MODE = "mode";
  public static final String FIELD_NOTE = "note";
  public static final String FIELD_NOTEUPDATED = "noteUpdated";
  public static final String FIELD_PROCEDUREREQUEST = "procedureRequest";
  public static final String FIELD_STARTTIME = "startTime";
  public static final String FIELD_STATUS = "status";
  public static final String FIELD_SUBJECT = "subject";

  /**
   * Identifier for the FHIR resource.
   */ 
  public static final String FHIR_ID = "CuraBand";

  /**
   * Name for the FHIR resource.
   */
  public static final String FHIR_NAME = "List";

  /**
   * Definition url for the FHIR resource.
   */
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraBand";

  public static final String EXTURL_ENDTIME = "http://curafhir.dk/x/CuraBand/endTime";
  public static final String EXTURL_NOTEUPDATED = "http://curafhir.dk/x/CuraBand/noteUpdated";
  public static final String EXTURL_PROCEDUREREQUEST = "http://curafhir.dk/x/CuraBand/procedureRequest";
  public static final String EXTURL_STARTTIME = "http://curafhir.dk/x/CuraBand/startTime";

  // REPLACE_PARENT puts this field in the place of the inherited List element of the same name.
  // min = 1 makes a subject required by the profile.
  @Child(name=FIELD_SUBJECT, order=Child.REPLACE_PARENT, min=1, max=1, summary=true, type={CuraCitizenFHIR.class})
  @Description
  (
    shortDefinition = "who.focus",
    value = "The citizen whose daily schedule this time slot belongs to."
  )
  protected ResourceReferenceDt ourSubject;

  // Because this is a modifier element, a reader cannot ignore a status it does not understand.
  @Child(name=FIELD_STATUS, min=1, max=1, modifier = true, summary = true, order=Child.REPLACE_PARENT, type = CodeDt.class)
  @Description
  (
    shortDefinition = "status",
    value = "The current status of this time slot record."
  )
  protected BoundCodeDt<ListStatusEnum> ourStatus;

  @Child(name=FIELD_MODE, min=1, max=1, modifier = true, summary = true, order=Child.REPLACE_PARENT, type = CodeDt.class)
  @Description
  (
    shortDefinition = "class",
    value = "Indicates how this time slot record is maintained \u2014 whether it is a live working record or a fixed snapshot."
  )
  protected BoundCodeDt<ListModeEnum> ourMode;

  @Child(name=FIELD_NOTE, min=0, max=1, order=Child.REPLACE_PARENT, type = StringDt.class)
  @Description
  (
    shortDefinition = "",
    value = "Free-text instructions describing how the citizen visit within this time slot should be performed. This constitutes the everyday plan for the band."
  )
  protected StringDt ourNote;

  /**
   * This method has been replaced by _getSubject.
   */
  @Override
  @Deprecated
  public ResourceReferenceDt getSubject()
  {
    // Inherited List accessors throw, so that all access goes through the underscore methods that
    // work on the fields of this class.
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Returns the field containing the subject as a getter. FIELD_SUBJECT cannot be used as it does not match the return
   * type in List.
   * @return The subject reference.
   */
  public ResourceReferenceDt _getSubject()
  {
    // The getter creates an empty reference on first use, so callers never receive null. Once
    // created, the reference is empty but not null, and a later check for null will see it as
    // present.
    if(ourSubject == null)
      ourSubject = new ResourceReferenceDt();
    return ourSubject;
  }

  /**
   * This method has been replaced by _setSubject
   */
  @Override
  @Deprecated
  public ListResource setSubject(final ResourceReferenceDt theSubject)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Make sure to use this method when setting the Subject.
   * @param theSubject The ResourceReferenceDt of the subject.
   * @return This band.
   */
  public CuraBandFHIR _setSubject(final ResourceReferenceDt theSubject)
  {
    ourSubject = theSubject;
    return this;
  }

  @Override
  public IdDt getPatientReference()
  {
    // This uses _getSubject, which creates an empty subject when none exists. As a result, reading
    // the patient reference can add an empty subject to the band.
    return _getSubject().getReference();
  }

  @Override
  public void setPatientReference(final IdDt id)
  {
    _getSubject().setReference(id);
  }

  /**
   * Returns the field containing the status as a getter. FIELD_STATUS cannot be used, as it does not match the return
   * type in List.
   * @return The status code.
   */
  public BoundCodeDt<ListStatusEnum> _getStatus()
  {
    if(ourStatus == null)
      ourStatus = new BoundCodeDt<>(ListStatusEnum.VALUESET_BINDER);
    return ourStatus;
  }

  /**
   * This method has been replaced by _getStatus()
   */
  @Override
  @Deprecated
  public BoundCodeDt getStatusElement()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Makes sure to use this method when setting the status.
   * @param theStatus The status to set.
   * @return This band.
   */
  public CuraBandFHIR _setStatus(final BoundCodeDt<ListStatusEnum> theStatus)
  {
    ourStatus = theStatus;
    return this;
  }

  /**
   * This method has been replaced by _setStatus
   */
  @Override
  @Deprecated
  public ListResource setStatus(final ListStatusEnum theStatus)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * This method has been replaced by _setStatus
   */
  @Override
  @Deprecated
  public ListResource setStatus(final BoundCodeDt theStatus)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public String getStatus()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }


  /**
   * Returns the field containing the list mode as a getter. FIELD_MODE cannot be used, as it does not match the return
   * type in List.
   * @return The mode code.
   */
  public BoundCodeDt<ListModeEnum> _getMode()
  {
    if(ourMode == null)
      ourMode = new BoundCodeDt<>(ListModeEnum.VALUESET_BINDER);
    return ourMode;
  }

  /**
   * This method has been replaced by _getMode()
   */
  @Override
  @Deprecated
  public BoundCodeDt getModeElement()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Makes sure to use this method when setting the list mode.
   * @param theMode The list mode to set.
   * @return This band.
   */
  public CuraBandFHIR _setMode(final BoundCodeDt<ListModeEnum> theMode)
  {
    ourMode = theMode;
    return this;
  }

  /**
   * This method has been replaced by _setMode()
   */
  @Override
  @Deprecated
  public ListResource setMode(final ListModeEnum theMode)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * This method has been replaced by _setMode()
   */
  @Override
  @Deprecated
  public ListResource setMode(final BoundCodeDt theMode)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public String getMode()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Returns the field containing the Note as a getter. FIELD_NOTE cannot be used, as it does not match the return
   * type in List.
   * @return A string containing the note.
   */
  public StringDt _getNote()
  {
    if(ourNote == null)
      ourNote = new StringDt();
    return ourNote;
  }

  /**
   * This method has been replaced with _getNote()
   */
  @Override
  @Deprecated
  public StringDt getNoteElement()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Makes sure to use this method when setting the note.
   * @param theNote the note to set.
   * @return This band.
   */
  public CuraBandFHIR _setNote(final StringDt theNote)
  {
    ourNote = theNote;
    return this;
  }

  /**
   * This method has been replaced with _setNote
   */
  @Override
  @Deprecated
  public ListResource setNote(final StringDt theNote)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * This method has been replaced with _setNote
   */
  @Override
  @Deprecated
  public ListResource setNote(final String theString)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public String getNote()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public CodeableConceptDt getCode()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ListResource setCode(final CodeableConceptDt codeDt)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public DateTimeDt getDateElement()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ListResource setDate(final Date theDate, final TemporalPrecisionEnum thePrecision)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ListResource setDate(final DateTimeDt theDateTime)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ListResource setDateWithSecondsPrecision(final Date theDate)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public Date getDate()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getEncounter()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ListResource setEncounter(final ResourceReferenceDt resourceReferenceDt)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public List getEntry()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ListResource.Entry getEntryFirstRep()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ListResource.Entry addEntry()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ListResource setEntry(final List list)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ListResource addEntry(final ListResource.Entry entry)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public List getIdentifier()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ListResource setIdentifier(final List list)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public IdentifierDt getIdentifierFirstRep()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public IdentifierDt addIdentifier()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ListResource addIdentifier(final IdentifierDt identifierDt)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public StringDt getTitleElement()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public String getTitle()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ListResource setTitle(final StringDt theTitle)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ListResource setTitle(final String theString)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public CodeableConceptDt getEmptyReason()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ListResource setEmptyReason(final CodeableConceptDt codeableConceptDt)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public BoundCodeableConceptDt getOrderedBy()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ListResource setOrderedBy(final BoundCodeableConceptDt boundCodeableConceptDt)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ListResource setOrderedBy(final ListOrderCodesEnum listOrderCodesEnum)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ResourceReferenceDt getSource()
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Override
  @Deprecated
  public ListResource setSource(final ResourceReferenceDt resourceReferenceDt)
  {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**********\
   * V A R S *
   \**********/

  /*
   * Inherited List elements that are not used by a band; max = 0 hides them from the profile.
   */
  @Child(name = "code", min = 0, max = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourCode;

  @Child(name = "date", min = 0, max = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourDate;

  @Child(name = "emptyReason", min = 0, max = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourEmptyReason;

  @Child(name = "encounter", min = 0, max = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourEncounter;

  @Child(name = "entry", min = 0, max = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourEntry;

  @Child(name = "orderedBy", min = 0, max = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourOrderedBy;

  @Child(name = "source", min = 0, max = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourSource;

  @Child(name = "title", min = 0, max = 0, order = Child.REPLACE_PARENT)
  @Deprecated
  protected IElement ourTitle;

  /**
   * The time at which this band begins.
   */
  @Child
  (
    min = 1,
    max = 1,
    name = CuraBandFHIR.FIELD_STARTTIME,
    type = TimeDt.class
  )
  @Description
  (
    value = "The time at which this time slot begins. Required."
  )
  @Extension
  (
    url = EXTURL_STARTTIME,
    definedLocally = false,
    isModifier = false
  )
  protected TimeDt ourStartTime;

  /**
   * Returns the field containing the startTime as a getter. FIELD_STARTTIME cannot be used as it does not match the
   * return type in List.
   * @return the start time of this band.
   */
  public TimeDt _getStartTime()
  {
    // This lazy initialisation follows the same pattern as the other getters: the first read
    // stores an empty TimeDt, and from then on the field is no longer null.
    if(ourStartTime == null)
      ourStartTime = new TimeDt();

    return ourStartTime;
  }

  /**
   * Makes sure to use this method when setting the startTime of this band.
   * @param theTime the start time to set.
   * @return This band.
   */
  public CuraBandFHIR _setStartTime(final TimeDt theTime)
  {
    ourStartTime = theTime;
    return this;
  }

  /**
   * The time at which this band ends.
   */
  @Child
  (
    min = 1,
    max = 1,
    name = CuraBandFHIR.FIELD_ENDTIME,
    type = TimeDt.class
  )
  @Description
  (
    value = "The time at which this time slot ends. Required."
  )
  @Extension
  (
    url = EXTURL_ENDTIME,
    definedLocally = false,
    isModifier = false
  )
  protected TimeDt ourEndTime;

  /**
   * Returns the field containing the endTime as a getter. FIELD_ENDTIME cannot be used as it does not match the return
   * type in List.
   * @return the end time of this band.
   */
  public TimeDt _getEndTime()
  {
    if(ourEndTime == null)
     ourEndTime = new TimeDt();

    return ourEndTime;
  }

  /**
   * Makes sure to use this method when setting the endTime of this band.
   * @param theTime the end time to set.
   * @return This band.
   */
  public CuraBandFHIR _setEndTime(final TimeDt theTime)
  {
    ourEndTime = theTime;
    return this;
  }

  /**
   * Reference to the plan items that are delivered within this band.
   */
  @Child
  (
    min = 0,
    max = Child.MAX_UNLIMITED,
    name = CuraBandFHIR.FIELD_PROCEDUREREQUEST,
    type = CuraPlannedProcedureRequestFHIR.class
  )
  @Description
  (
    shortDefinition = "",
    value = "The activity plans (PlannedProcedureRequests) scheduled for delivery within this time slot."
  )
  @Extension
  (
    url = EXTURL_PROCEDUREREQUEST,
    definedLocally = false,
    isModifier = false
  )
  protected List<ResourceReferenceDt> ourProcedureRequest;

  /**
   * Returns the field containing the procedureRequest as a getter. FIELD_PROCEDUREREQUEST cannot be used as it does not
   * match the return type in List.
   * @return A list containing all the available ProcedureRequests in this band
   */
  public List<ResourceReferenceDt> _getProcedureRequest()
  {
    if(ourProcedureRequest == null)
      ourProcedureRequest = new ArrayList<>();
    return ourProcedureRequest;
  }

  /**
   * Makes sure to use this method when setting the procedureRequest.
   * @param theProcedureRequest the procedure request references to set.
   * @return This band.
   */
  public CuraBandFHIR _setProcedureRequest(final List<ResourceReferenceDt> theProcedureRequest)
  {
    ourProcedureRequest = theProcedureRequest;
    return this;
  }

  // The noteUpdated value is kept apart from the band's own update timestamp. When it is absent,
  // clients fall back to that resource timestamp.
  @Extension
  (
    url = EXTURL_NOTEUPDATED,
    definedLocally = false,
    isModifier = false
  )
  @Child
  (
    min = 0,
    max = 1,
    name = CuraBandFHIR.FIELD_NOTEUPDATED,
    type = NoteUpdatedDt.class
  )
  @Description
  (
    value =
        "The timestamp of the most recent update to the daily plan (note) for this time slot. " +
        "This is tracked separately from the overall band record timestamp so that clients can " +
        "detect changes to the daily plan instructions specifically. " +
        "If absent, clients should fall back to the band resource's own updated timestamp for backwards compatibility."
  )
  protected NoteUpdatedDt ourNoteUpdated;

  /**
   * Returns the field containing the noteUpdated as a getter. FIELD_NOTEUPDATED cannot be used as it does not match the return
   * type in List.
   * @return A reference to the note updated date.
   */
  public NoteUpdatedDt _getNoteUpdated()
  {
    if(ourNoteUpdated == null)
      ourNoteUpdated = new NoteUpdatedDt();
    return ourNoteUpdated;
  }

  /**
   * Make sure to use this method when setting the noteUpdated date.
   * @param theNoteUpdated the NoteUpdatedDt to set.
   * @return This band.
   */
  public CuraBandFHIR _setNoteUpdated(final NoteUpdatedDt theNoteUpdated)
  {
    ourNoteUpdated = theNoteUpdated;
    return this;
  }

  /*****************************************\
   * B A S E  I M P L E M E N T A T I O N S *
  \*****************************************/

  @Child
  (
    name = CuraBandFHIR.FIELD_IDENTIFIER,
    min = 0,
    max = Child.MAX_UNLIMITED,
    type = IdentifierDt.class,
    order = Child.REPLACE_PARENT
  )
  @Description
  (
    shortDefinition = "id",
    value =
      "One or more unique identifiers indicating the period of the band. " +
      "e.g. DAYSHIFT, AFTERNOONSHIFT, NIGHTSHIFT. " +
      "See startTime and endTime for actual period."
  )
  protected List<IdentifierDt> ourIdentifier;

  /**
   * Returns the field containing the identifier as a getter. FIELD_IDENTIFIER cannot be used as it does not match the
   * return type in List.
   * @return The list of attached identifiers
   */
  public List<IdentifierDt> _getIdentifier()
  {
    if(ourIdentifier == null)
      ourIdentifier = new ArrayList<>();
    return ourIdentifier;
  }

  /**
   * Makes sure to use this method when setting the identifiers.
   * @param theIdentifier The identifiers to set.
   * @return This band.
   */
  public CuraBandFHIR _setIdentifier(final List<IdentifierDt> theIdentifier)
  {
    ourIdentifier = theIdentifier;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void setValuesFromMap(final Map<String, Object> values)
  {
    // The id and the contained resources are set first, before the extension and element fields
    // are read.
    setId(ValueFromObjectUtil.getIdFromObject(values));

    setContained
    (
      ValueFromObjectUtil.createContainedFromObject
      (
        values.get("contained")
      )
    );

    // Extensions arrive as a MultiValuedMap keyed by extension URL. Every extension lookup below
    // depends on this flag, so a map with no "extension" entry leaves those fields null.
    final boolean hasExtension = values.get("extension") != null;

    // This check runs before the first value is read, so a start time that appears more than once
    // is rejected rather than having its extra values silently dropped by iterator().next().
    ValueFromObjectUtil.validateMaxSizeOfList(
      hasExtension ? ((MultiValuedMap<String, Object>)values.get("extension")).get(EXTURL_STARTTIME) : null,
      EXTURL_STARTTIME,
      1
    );

    // Only the first value stored under the URL is used, and the size check above has already
    // limited it to one. A missing key passes null.
    ourStartTime = ValueFromObjectUtil.getValueFromObject
    (
      values,
      hasExtension && ((MultiValuedMap<String, Object>)values.get("extension")).containsKey(EXTURL_STARTTIME) ?
       ((MultiValuedMap<String, Object>)values.get("extension")).get(EXTURL_STARTTIME).iterator().next() : null,
      TimeDt.class,
      this
    );

    ValueFromObjectUtil.validateMaxSizeOfList(
      hasExtension ? ((MultiValuedMap<String, Object>)values.get("extension")).get(EXTURL_ENDTIME) : null,
      EXTURL_ENDTIME,
      1
    );

    ourEndTime = ValueFromObjectUtil.getValueFromObject
    (
      values,
      hasExtension && ((MultiValuedMap)values.get("extension")).containsKey(EXTURL_ENDTIME) ?
       ((MultiValuedMap<String, Object>)values.get("extension")).get(EXTURL_ENDTIME).iterator().next() : null,
      TimeDt.class,
      this
    );

    // procedureRequest may repeat, so the whole collection for its URL is passed and no size limit
    // applies.
    ourProcedureRequest = ValueFromObjectUtil.getValueFromObjectInList
    (
      values,
      hasExtension && ((MultiValuedMap<String, Object>)values.get("extension")).containsKey(EXTURL_PROCEDUREREQUEST) ?
       ((MultiValuedMap<String, Object>)values.get("extension")).get(EXTURL_PROCEDUREREQUEST) : null,
      ResourceReferenceDt.class,
      this
    );

    ValueFromObjectUtil.validateMaxSizeOfList(
      hasExtension ? ((MultiValuedMap<String, Object>)values.get("extension")).get(EXTURL_NOTEUPDATED) : null,
      EXTURL_NOTEUPDATED,
      1
    );

    ourNoteUpdated = ValueFromObjectUtil.getValueFromObject
    (
      values,
      hasExtension && ((MultiValuedMap)values.get("extension")).containsKey(EXTURL_NOTEUPDATED) ?
       ((MultiValuedMap<String, Object>)values.get("extension")).get(EXTURL_NOTEUPDATED).iterator().next() : null,
      NoteUpdatedDt.class,
      this
    );

    // Identifiers are read as a list with no size limit, which matches max = MAX_UNLIMITED on the
    // field.
    ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList
    (
      values,
      values.get(FIELD_IDENTIFIER),
      IdentifierDt.class,
      this
    );

    // subject may arrive as a single value or as a list. After this check allows at most one
    // element, element 0 of a list is used. An empty list passes the check but would fail on
    // get(0).
    ValueFromObjectUtil.validateMaxSizeOfList(values.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);

    ourSubject = ValueFromObjectUtil.getValueFromObject
    (
      values,
      (values.get(FIELD_SUBJECT) instanceof List) ?
        ((List<Object>)values.get(FIELD_SUBJECT)).get(0) :
        values.get(FIELD_SUBJECT),
      ResourceReferenceDt.class,
      this
    );

    ValueFromObjectUtil.validateMaxSizeOfList(values.get(FIELD_STATUS), FIELD_STATUS, 1);

    // status and mode are bound to their value sets through the binders, and they unwrap a
    // single-element list in the same way as subject.
    ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode
    (
      (values.get(FIELD_STATUS) instanceof List) ?
        ((List<Object>)values.get(FIELD_STATUS)).get(0) :
        values.get(FIELD_STATUS),
      ListStatusEnum.VALUESET_BINDER
    );

    ValueFromObjectUtil.validateMaxSizeOfList(values.get(FIELD_MODE), FIELD_MODE, 1);

    ourMode = ValueFromObjectUtil.getValueFromObjectInBoundCode
    (
      (values.get(FIELD_MODE) instanceof List) ?
        ((List<Object>)values.get(FIELD_MODE)).get(0) :
        values.get(FIELD_MODE),
      ListModeEnum.VALUESET_BINDER
    );

    ValueFromObjectUtil.validateMaxSizeOfList(values.get(FIELD_NOTE), FIELD_NOTE, 1);

    ourNote = ValueFromObjectUtil.getValueFromObject
    (
      values,
      (values.get(FIELD_NOTE) instanceof List) ?
        ((List<Object>)values.get(FIELD_NOTE)).get(0) :
        values.get(FIELD_NOTE),
      StringDt.class,
      this
    );

    // The four URLs listed here are the extensions already mapped to fields. Any other extension
    // in the map is handled separately, so a new extension field must be added to this list.
    ValueFromObjectUtil.handleUnknownExtensions
    (
      this,
      this,
      Arrays.asList
      (
        EXTURL_STARTTIME,
        EXTURL_ENDTIME,
        EXTURL_PROCEDUREREQUEST,
        EXTURL_NOTEUPDATED
      ),
      values
    );
  }

  public List<String> getFieldValuesForSearchParam(final String paramName)
  {
    final List<String> paramValues = new ArrayList<>();
    // Names that are not handled here give an empty list and raise no error. "subject" and
    // "patient" both resolve to the same reference.
    switch (paramName)
    {
      case "_id":
        // getId is tested for emptiness rather than null, which relies on the resource always
        // returning an id object.
        if (!getId().isEmpty())
          paramValues.add(getId().getValue());
      break;

      case "subject":
      case "patient":
        // This dereferences getReference without a check, so it assumes a subject that is present
        // always has a reference object.
        if (ourSubject != null)
          paramValues.add(ourSubject.getReference().getValue());
      break;

      case FIELD_NOTE:
        if (ourNote != null)
          paramValues.add(ourNote.toString());
      break;

      case FIELD_MODE:
        if (ourMode != null)
          paramValues.add(ourMode.getValue());
      break;

      case FIELD_STATUS:
        if (ourStatus != null)
          paramValues.add(ourStatus.getValue());
      break;

      case FIELD_STARTTIME:
        if (ourStartTime != null)
          paramValues.add(ourStartTime.toString());
      break;

      case FIELD_ENDTIME:
        if (ourEndTime != null)
          paramValues.add(ourEndTime.toString());
      break;

      case FIELD_PROCEDUREREQUEST:
        if(ourProcedureRequest != null)
        {
          // One value is added for each referenced plan, in list order, and duplicate references
          // stay in the result.
          for(final ResourceReferenceDt procedureRequest : ourProcedureRequest)
            paramValues.add(procedureRequest.getReference().getValue());
        }
      break;

      case "noteUpdated.instant":
      case "noteUpdated.user":
      case "noteUpdated.practitionerRole":
      case "noteUpdated.organization":
        // strip the "noteUpdated." prefix before delegating
        if (ourNoteUpdated != null)
          paramValues.addAll(ourNoteUpdated.getFieldValuesForSearchParam(paramName.substring((FIELD_NOTEUPDATED + ".").length())));
      break;

      case FIELD_IDENTIFIER:
        if (ourIdentifier != null)
        {
          // Each identifier is rendered as "system|value"; a missing system or value appears as
          // the text "null" inside the pair, and such a pair is not removed by the filter at the
          // end.
          for(final IdentifierDt currentId : ourIdentifier)
            paramValues.add(currentId.getSystem() + "|" + currentId.getValue());
        }
      break;
    }

    // Entries without a usable value are dropped here, including the text "null" that string
    // concatenation or toString yields for a missing part, so callers never see empty or null
    // search values.
    paramValues.removeAll(Arrays.asList(null, "null", ""));

    return paramValues;
  }

  @Override
  public CuraBand wrap()
  {
    // Each call creates a new wrapper around this band, and the wrapper does not copy the band.
    return new CuraBand(this);
  }

  @Override
  public boolean equals(final Object o)
  {
    if (this == o)
      return true;

    // A band without an id is never equal to another object, not even to an identical band. Two
    // unsaved bands only compare equal when they are the same instance.
    if (o == null || getClass() != o.getClass() || getId().isEmpty())
      return false;

    final CuraBandFHIR other = (CuraBandFHIR)o;

    return Objects.equals(getId(), other.getId());
  }

  @Override
  public int hashCode()
  {
      // This hashes the id alone, which keeps it consistent with equals. Bands without an id all
      // share one hash, but they compare equal only to themselves.
      return Objects.hashCode(getId());
  }
}
