/*
 * Models a FHIR DSTU2 List resource profiled as an activity pause. It holds a required start time
 * and an optional end time, both carried as extensions, plus a citizen subject, a status, a mode,
 * an optional code, and entries that each reference a granted procedure request. The
 * underscore-prefixed getters and setters read and write the our* fields declared here, and the
 * getters create an empty value when a field is null. The inherited List accessors that are
 * overridden here all throw. setValuesFromMap fills every field from a parsed map and passes each
 * nested entry to _Entry.setValuesFromMap. getFieldValuesForSearchParam turns fields into strings
 * for search matching, and equality depends only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.ListResource;
import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListOrderCodesEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraActivityPause;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registers the class with HAPI as resource type List under the CuraActivityPause profile, so it
 * is parsed and encoded as a List that carries this profile URL and id.
 */
@ResourceDef(name = CuraActivityPauseFHIR.FHIR_NAME, profile = CuraActivityPauseFHIR.FHIR_PROFILE, id = CuraActivityPauseFHIR.FHIR_ID)
@Description(shortDefinition = "", value ="A set of activities and the time frame in which those activities should be paused, i.e. not delivered.")
public class CuraActivityPauseFHIR
         extends ListResource
         implements CuraFhirResource, PatientAware {

   public static final String EXTURL_END = "http://curafhir.dk/x/CuraActivityPause/end";
   public static final String EXTURL_START = "http://curafhir.dk/x/CuraActivityPause/start";
   public static final String FHIR_ID = "CuraActivityPause";
   public static final String FHIR_NAME = "List";
   public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraActivityPause";
   /**
    * Keys looked up in the parsed value map by setValuesFromMap. They match the child names
    * declared below.
    */
   public static final String FIELD_CODE = "code";
   public static final String FIELD_END = "end";
   public static final String FIELD_ENTRY = "entry";
   public static final String FIELD_MODE = "mode";
   public static final String FIELD_START = "start";
   public static final String FIELD_STATUS = "status";
   public static final String FIELD_SUBJECT = "subject";

   /**
    * Although the profile requires exactly one start, the field may still be null until it is set
    * or read through _getStart.
    */
   @Child(name="start", min=1, max=1, type = { DateTimeDt.class })
   @Description(shortDefinition = "", value ="Start time of the pause")
   @Extension(url = CuraActivityPauseFHIR.EXTURL_START, definedLocally = false, isModifier = false)
   protected DateTimeDt ourStart;

   @Child(name="end", min=0, max=1, type = { DateTimeDt.class })
   @Description(shortDefinition = "", value ="End time of the pause")
   @Extension(url = CuraActivityPauseFHIR.EXTURL_END, definedLocally = false, isModifier = false)
   protected DateTimeDt ourEnd;

   /**
    * This field is separate from ListResource's own code field. Only _getCode and _setCode reach
    * it, because the inherited getCode and setCode throw.
    */
   @Child(name = "code", order = -2, summary = true, min = 0, max = 1, type = { CodeableConceptDt.class })
   @Description(shortDefinition = "what", value = "This code defines the purpose of the list - why it was created")
   protected CodeableConceptDt ourCode;

   /**
    * Children declared with max=0 forbid inherited List elements in this profile. These fields are
    * never assigned here and are left out of isEmpty and getAllPopulatedChildElementsOfType.
    */
   @Child(name ="date", order=-2, min=0, max=0)
   @Deprecated
   protected IElement ourDate;

   @Child(name ="emptyReason", order=-2, min=0, max=0)
   @Deprecated
   protected IElement ourEmptyReason;

   @Child(name ="encounter", order=-2, min=0, max=0)
   @Deprecated
   protected IElement ourEncounter;

   /**
    * Entries use the _Entry subtype, which restricts each entry to a single item referencing a
    * granted procedure request.
    */
   @Child(name ="entry", order=-2, min=0, max=Child.MAX_UNLIMITED, type = { _Entry.class })
   @Description(shortDefinition = "", value ="Entries in this list")
   protected List<_Entry> ourEntry;

   @Child(name ="identifier", order=-2, min=0, max=0)
   @Deprecated
   protected IElement ourIdentifier;

   /**
    * Bound to ListModeEnum through its value set binder. It is marked as a modifier element, so
    * its value changes how the list is read.
    */
   @Child(name = "mode", order = -2, summary = true, min = 1, max = 1, modifier = true, type = { CodeDt.class })
   @Description(shortDefinition = "class", value = "How this list was prepared - whether it is a working list that is suitable for being maintained on an ongoing basis, or if it represents a snapshot of a list of items from another source, or whether it is a prepared list where items may be marked as added, modified or deleted")
   protected BoundCodeDt<ListModeEnum> ourMode;

   @Child(name ="note", order=-2, min=0, max=0)
   @Deprecated
   protected IElement ourNote;

   @Child(name ="orderedBy", order=-2, min=0, max=0)
   @Deprecated
   protected IElement ourOrderedBy;

   @Child(name ="source", order=-2, min=0, max=0)
   @Deprecated
   protected IElement ourSource;

   /**
    * Bound to ListStatusEnum. Its code string is what the "status" search parameter returns.
    */
   @Child(name = "status", order = -2, summary = true, min = 1, max = 1, modifier = true, type = { CodeDt.class })
   @Description(shortDefinition = "status", value = "Indicates the current state of this list")
   protected BoundCodeDt<ListStatusEnum> ourStatus;

   /**
    * The subject reference is also exposed as the patient reference through PatientAware, and it
    * serves both the "subject" and "patient" search parameters.
    */
   @Child(name = "subject", order = -2, summary = true, min = 1, max = 1, type = { CuraCitizenFHIR.class })
   @Description(shortDefinition = "who.focus", value = "The common subject (or patient) of the resources that are in the list, if there is one")
   protected ResourceReferenceDt ourSubject;

   @Child(name ="title", order=-2, min=0, max=0)
   @Deprecated
   protected IElement ourTitle;

   /**
    * The resource counts as empty only when the base resource is empty and all seven profile
    * fields are empty. The forbidden max=0 fields are not checked.
    */
   public boolean isEmpty() {
      return super.isEmpty()
             && ElementUtil.isEmpty(ourStart,ourEnd, ourCode, ourSubject, ourStatus, ourMode, ourEntry);
   }

   /**
    * Collects populated children from the same seven fields that isEmpty checks, so element
    * traversal sees this class's fields rather than the inherited List ones.
    */
   @Override
   public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
      return ElementUtil.allPopulatedChildElements(theType, ourStart,ourEnd, ourCode, ourSubject, ourStatus, ourMode, ourEntry);
   }

   /**
    * Reading through this getter stores a new empty DateTimeDt when none is set. After the call
    * the field is non-null, so null checks elsewhere, such as in getFieldValuesForSearchParam, no
    * longer skip it.
    */
   public DateTimeDt _getStart() {
      if (ourStart == null) {
         ourStart = new DateTimeDt();
      }
      return ourStart;
   }

   /**
    * Accepts null, which clears the start. Returns this so setters can be chained.
    */
   public CuraActivityPauseFHIR _setStart(DateTimeDt theValue) {
      ourStart = theValue;
      return this;
   }


   public DateTimeDt _getEnd() {
      if (ourEnd == null) {
         ourEnd = new DateTimeDt();
      }
      return ourEnd;
   }

   public CuraActivityPauseFHIR _setEnd(DateTimeDt theValue) {
      ourEnd = theValue;
      return this;
   }

   public CodeableConceptDt _getCode() {
      if (ourCode == null) {
         ourCode = new CodeableConceptDt();
      }
      return ourCode;
   }

   public CuraActivityPauseFHIR _setCode(CodeableConceptDt theValue) {
      ourCode = theValue;
      return this;
   }

   public ResourceReferenceDt _getSubject() {
      if (ourSubject == null) {
         ourSubject = new ResourceReferenceDt();
      }
      return ourSubject;
   }

   public CuraActivityPauseFHIR _setSubject(ResourceReferenceDt theValue) {
      ourSubject = theValue;
      return this;
   }

   public BoundCodeDt<ListStatusEnum> _getStatus() {
      if (ourStatus == null) {
         // The empty code is created with the ListStatusEnum binder so that later values can be
         // converted to and from the enum.
         ourStatus = new BoundCodeDt<ListStatusEnum>(ListStatusEnum.VALUESET_BINDER);
      }
      return ourStatus;
   }

   public CuraActivityPauseFHIR _setStatus(BoundCodeDt<ListStatusEnum> theValue) {
      ourStatus = theValue;
      return this;
   }

   public BoundCodeDt<ListModeEnum> _getMode() {
      if (ourMode == null) {
         ourMode = new BoundCodeDt<ListModeEnum>(ListModeEnum.VALUESET_BINDER);
      }
      return ourMode;
   }

   public CuraActivityPauseFHIR _setMode(BoundCodeDt<ListModeEnum> theValue) {
      ourMode = theValue;
      return this;
   }

   /**
    * Returns the stored list itself, so adding to or removing from it changes this resource
    * directly.
    */
   public List<_Entry> _getEntry() {
      if (ourEntry == null) {
         ourEntry = new ArrayList<_Entry>();
      }
      return ourEntry;
   }

   public CuraActivityPauseFHIR _setEntry(List<_Entry> theValue) {
      ourEntry = theValue;
      return this;
   }
   
   /**
    * Fields are filled in a fixed order: id, contained resources, the start and end extensions,
    * code, subject, status, mode, entries, and last the unknown extensions. Contained resources
    * are set before any field conversion that receives this resource.
    */
   @Override
   @SuppressWarnings("unchecked")
   public void setValuesFromMap(Map<String, Object> valueMap) {
      setId(ValueFromObjectUtil.getIdFromObject(valueMap));
      
      setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
      
      // The extension entry is expected to be a MultiValuedMap keyed by extension URL. The
      // unchecked casts below fail with ClassCastException if it is any other type.
      boolean hasExtension = valueMap.get("extension") != null;
      
      // Gets every value stored under the start URL so the size check can reject more than one.
      // With no extension map, null is passed to the check instead.
      Object valueObjects = hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_START) : null;
      ValueFromObjectUtil.validateMaxSizeOfList(valueObjects, EXTURL_START, 1);
      // containsKey is checked before iterator().next(), so an absent URL gives null instead of
      // throwing. For example, {start URL: [v]} gives v, and a map without the key gives null.
      Object valueObject = hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_START) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_START).iterator().next() : null;
      
      ourStart = ValueFromObjectUtil.getValueFromObject(valueMap, valueObject, DateTimeDt.class, this);
      
      // The same lookup and at-most-one check as for start, repeated for the end extension URL.
      valueObjects = hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_END) : null;
      ValueFromObjectUtil.validateMaxSizeOfList(valueObjects, EXTURL_END, 1);
      valueObject = hasExtension && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_END) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_END).iterator().next() : null;
      
      ourEnd = ValueFromObjectUtil.getValueFromObject(valueMap, valueObject, DateTimeDt.class, this);

      // Plain fields can arrive as a list or as a single value. The size check allows at most one
      // element, and then the first element is used.
      valueObjects = valueMap.get(FIELD_CODE);
      ValueFromObjectUtil.validateMaxSizeOfList(valueObjects, FIELD_CODE, 1);
      // For example, code: [{coding...}] yields the inner map, while code: {coding...} is used as
      // it is.
      valueObject = valueMap.get(FIELD_CODE) instanceof List ? ((List<Object>)valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE);

      ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueObject, CodeableConceptDt.class, this);

      valueObjects = valueMap.get(FIELD_SUBJECT);
      ValueFromObjectUtil.validateMaxSizeOfList(valueObjects, FIELD_SUBJECT, 1);
      valueObject = valueMap.get(FIELD_SUBJECT) instanceof List ? ((List<Object>)valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT);

      ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueObject, ResourceReferenceDt.class, this);

      valueObjects = valueMap.get(FIELD_STATUS);
      ValueFromObjectUtil.validateMaxSizeOfList(valueObjects, FIELD_STATUS, 1);
      valueObject = valueMap.get(FIELD_STATUS) instanceof List ? ((List<Object>)valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS);

      // Status and mode are converted by the bound-code helper with their value set binder, not by
      // getValueFromObject, because they are BoundCodeDt values.
      ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueObject, ListStatusEnum.VALUESET_BINDER);

      valueObjects = valueMap.get(FIELD_MODE);
      ValueFromObjectUtil.validateMaxSizeOfList(valueObjects, FIELD_MODE, 1);
      valueObject = valueMap.get(FIELD_MODE) instanceof List ? ((List<Object>)valueMap.get(FIELD_MODE)).get(0) : valueMap.get(FIELD_MODE);

      ourMode = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueObject, ListModeEnum.VALUESET_BINDER);

      // Entries are converted as a list of _Entry with this resource passed as parent, and no size
      // limit applies.
      ourEntry = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(FIELD_ENTRY), _Entry.class, this);
      
      // Runs after all fields are set. It receives the start and end URLs consumed above as the
      // list of known extensions.
      ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_START,EXTURL_END), valueMap);
   }

   /**
    * Goes through _getSubject, so reading the patient reference creates an empty subject when none
    * exists.
    */
   @Override
   public IdDt getPatientReference() {
      return _getSubject().getReference();
   }

   /**
    * Writes into the existing subject reference, or into a newly created one, and does not replace
    * the subject object.
    */
   public void setPatientReference(IdDt id) {
      _getSubject().setReference(id);
   }

   /**
    * Maps a search parameter name to the matching field values as strings. An unknown name returns
    * an empty list.
    */
   @SuppressWarnings("fallthrough")
   public List<String> getFieldValuesForSearchParam(String searchParam) {
      List<String> result = new ArrayList<>();
      
      switch (searchParam) {
         // Each entry contributes its own item references through
         // _Entry.getFieldValuesForSearchParam, which uses the same parameter name.
         case "entry.item" :
            if (ourEntry != null) {
               for(_Entry current: ourEntry) {
                  result.addAll(current.getFieldValuesForSearchParam(searchParam));
               }
            }
            break;
            
         // "subject" and "patient" deliberately share one branch and both return the subject's
         // reference string.
         case "subject" :
         case "patient" :
            if (ourSubject != null) {
               result.add(ourSubject.getReference().getValue());
            }
            break;
         case "status" :
            if (ourStatus != null) {
               result.add(ourStatus.getValue());
            }
            break;
            
         // Only a non-empty id is added, so a resource that has not been saved gives no _id value.
         case "_id" :
            if (!this.getId().isEmpty()) {
               result.add(this.getId().getValue());
            }
            break;

         // Dates are matched on the DateTimeDt string form, which keeps the precision the value
         // was stored with.
         case "end" :
            if (ourEnd != null) {
               result.add(ourEnd.getValueAsString());
            }
            break;

         case "code" :
            if (ourCode != null) {
               // Each coding adds "system|code". When the system is null, string concatenation
               // gives "null|c" for code c, and "|c" is also added. For example, system "s" with
               // code "c" gives ["s|c"], while a null system with code "c" gives ["null|c", "|c"].
               for(CodingDt current: ourCode.getCoding()) {
                  String system = current.getSystem();
                  
                  result.add(system + "|" + current.getCode());
                  if (system == null) {
                     result.add("|" + current.getCode());
                  }
               }
            }
            break;
            
         case "mode" :
            if (ourMode != null) {
               result.add(ourMode.getValue());
            }
            break;

         case "start" :
            if (ourStart != null) {
               result.add(ourStart.getValueAsString());
            }
            break;            
      }
      
      // Removes every null, literal "null" and empty string in one pass. Entries such as "null|c"
      // do not match and are kept.
      result.removeAll(Arrays.asList(new String[] {null,"null",""}));

      return result;
   }

   /**
    * The inherited List getters and setters work on ListResource's own private fields, not on the
    * our* fields declared here. Each one is therefore overridden to throw
    * UnsupportedOperationException, so no caller reads or writes a value the profile ignores.
    */
   @Override
   @Deprecated
   public BoundCodeableConceptDt getOrderedBy() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   /**
    * Callers must use _getCode, which returns the code field declared in this class.
    */
   @Override
   @Deprecated
   //Use _getCode
   public CodeableConceptDt getCode() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public CodeableConceptDt getEmptyReason() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public IdentifierDt addIdentifier() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public IdentifierDt getIdentifierFirstRep() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public ResourceReferenceDt getEncounter() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public ResourceReferenceDt getSource() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   //Use _getSubject
   public ResourceReferenceDt getSubject() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   //Use _setEntry
   public ListResource addEntry(Entry theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public ListResource addIdentifier(IdentifierDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   //Use _setCode
   public ListResource setCode(CodeableConceptDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public ListResource setDate(DateTimeDt theDateTimeDt) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public ListResource setDate(Date theDate, TemporalPrecisionEnum thePrecision) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public ListResource setDateWithSecondsPrecision(Date theDate) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public ListResource setEmptyReason(CodeableConceptDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public ListResource setEncounter(ResourceReferenceDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   //Use _setEntry
   public ListResource setEntry(List<Entry> theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public ListResource setIdentifier(List<IdentifierDt> theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   //Use _setMode
   public ListResource setMode(ListModeEnum theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   //Use _setMode
   public ListResource setMode(BoundCodeDt<ListModeEnum> theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public ListResource setNote(StringDt theString) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public ListResource setNote(String theString) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public ListResource setOrderedBy(BoundCodeableConceptDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public ListResource setOrderedBy(ListOrderCodesEnum theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public ListResource setSource(ResourceReferenceDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   //Use _setStatus
   public ListResource setStatus(ListStatusEnum theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   //Use _setStatus
   public ListResource setStatus(BoundCodeDt<ListStatusEnum> theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   //Use _setSubject
   public ListResource setSubject(ResourceReferenceDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public ListResource setTitle(StringDt theValue) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public ListResource setTitle(String theString) {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public ca.uhn.fhir.model.dstu2.resource.ListResource.Entry addEntry() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public ca.uhn.fhir.model.dstu2.resource.ListResource.Entry getEntryFirstRep() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   //Use _getMode
   public BoundCodeDt getModeElement() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   //Use _getStatus
   public BoundCodeDt getStatusElement() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public DateTimeDt getDateElement() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public StringDt getNoteElement() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public StringDt getTitleElement() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   /**
    * The base version returns the mode as a plain String. _getMode returns the bound code instead.
    */
   @Override
   @Deprecated
   //Use _getMode
   public String getMode() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public String getNote() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   //Use _getStatus
   public String getStatus() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public String getTitle() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public Date getDate() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   /**
    * Callers must use _getEntry, which returns the live List<_Entry>.
    */
   @Override
   @Deprecated
   //Use _getEntry
   public List<Entry> getEntry() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   @Override
   @Deprecated
   public List<IdentifierDt> getIdentifier() {
      throw new UnsupportedOperationException("Deprecated method");
   }

   /**
    * Each call creates a new CuraActivityPause around this same instance.
    */
   @Override
   public CuraActivityPause wrap() {
      return new CuraActivityPause(this);
   }

   /**
    * Two different instances are equal only when they are of the same class and share a non-empty
    * id. For example, two new resources with empty ids are never equal unless they are the same
    * object.
    */
   @Override
   public boolean equals(Object o) {
      if (this == o) {
          return true;
      }
      if (o == null || getClass() != o.getClass() || getId().isEmpty()) {
          return false;
      }
      CuraActivityPauseFHIR that = (CuraActivityPauseFHIR) o;
      return Objects.equals(getId(), that.getId());
   }

   /**
    * Hashes only the id, which matches equals. Changing the id through setId or setValuesFromMap
    * after the object is placed in a hash-based collection leaves it stored under the old hash.
    */
   @Override
   public int hashCode() {
      return Objects.hashCode(getId());
   }

   /**
    * Entry block of this profile. Each entry holds exactly one item reference, and the date,
    * deleted and flag children are forbidden with max=0.
    */
   @Block
    public static class _Entry extends ListResource.Entry
        implements CuraFhirDataType{

      public static final String FIELD_ITEM = "item";

            @Child(name ="date", order=-2, min=0, max=0)
      @Deprecated
      protected IElement ourDate;

            @Child(name ="deleted", order=-2, min=0, max=0)
      @Deprecated
      protected IElement ourDeleted;

            @Child(name ="flag", order=-2, min=0, max=0)
      @Deprecated
      protected IElement ourFlag;

      /**
       * Each item must reference a granted procedure request, and exactly one item is required.
       */
      @Child(name = "item", order=-2, min = 1, max = 1, type = { CuraGrantedProcedureRequestFHIR.class })
      @Description(shortDefinition = "", value ="A reference to the actual resource from which data was derived")
      protected ResourceReferenceDt ourItem;

      /**
       * The entry counts as empty only when the base entry is empty and no item is set.
       */
      public boolean isEmpty() {
         return super.isEmpty()
                && ElementUtil.isEmpty(ourItem);
      }

      /**
       * Only the item field is offered to element traversal, matching the fields that isEmpty
       * checks.
       */
      public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
         return ElementUtil.allPopulatedChildElements(theType, ourItem);
      }

      /**
       * Creates and stores an empty reference when none is set, so reading the item changes the
       * entry.
       */
      public ResourceReferenceDt _getItem() {
         if (ourItem == null) {
            ourItem = new ResourceReferenceDt();
         }
         return ourItem;
      }

      public _Entry _setItem(ResourceReferenceDt theValue) {
         ourItem = theValue;
         return this;
      }

      /**
       * Uses only the id part of the map's id as the element id. The item follows the same
       * list-or-single rule as the resource fields, with at most one value allowed.
       */
      @Override
      @SuppressWarnings("unchecked") 
      public void setValuesFromMap(Map<String, Object> valueMap,  BaseResource parentResource) {
         setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
         
         boolean hasExtension = valueMap.get("extension") != null;
         
         Object valueObjects = valueMap.get(FIELD_ITEM);
         ValueFromObjectUtil.validateMaxSizeOfList(valueObjects, FIELD_ITEM, 1);
         Object valueObject = valueMap.get(FIELD_ITEM) instanceof List ? ((List<Object>)valueMap.get(FIELD_ITEM)).get(0) : valueMap.get(FIELD_ITEM);

         // The owning resource, not this entry, is passed to the conversion, so the conversion
         // receives the owning resource instead of the entry.
         ourItem = ValueFromObjectUtil.getValueFromObject(valueMap, valueObject, ResourceReferenceDt.class, parentResource);
         
         // No extension URL is consumed at entry level, so an empty list of known extensions is
         // passed along with the owning resource.
         ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap);
      }

      /**
       * Only "entry.item" returns a value, which is the item's reference string. The outer
       * resource calls this method with the same name.
       */
      @SuppressWarnings("fallthrough")
      public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> result = new ArrayList<>();
            
            switch (searchParam) {
               case "entry.item" :
                  if (ourItem != null) {
                     result.add(ourItem.getReference().getValue());
                  }
                  break;
            }
            
            // The same filter as in the resource: null, literal "null" and empty references are
            // dropped.
            result.removeAll(Arrays.asList(new String[] {null,"null",""}));

            return result;
      }

      /**
       * As in the resource, these inherited Entry accessors refer to ListResource.Entry's own
       * fields, so each is overridden to throw. Use _getItem and _setItem instead.
       */
      @Override
      @Deprecated
      public CodeableConceptDt getFlag() {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Override
      @Deprecated
      //Use _getItem
      public ResourceReferenceDt getItem() {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Override
      @Deprecated
      public Entry setDate(DateTimeDt theValue) {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Override
      @Deprecated
      public Entry setDate(Date theDate, TemporalPrecisionEnum thePrecision) {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Override
      @Deprecated
      public Entry setDateWithSecondsPrecision(Date thePublishedDate) {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Override
      @Deprecated
      public Entry setDeleted(boolean theBoolean) {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Override
      @Deprecated
      public Entry setDeleted(BooleanDt theValue) {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Override
      @Deprecated
      public Entry setFlag(CodeableConceptDt theValue) {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Override
      @Deprecated
      //Use _setItem
      public Entry setItem(ResourceReferenceDt theValue) {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Override
      @Deprecated
      public BooleanDt getDeletedElement() {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Override
      @Deprecated
      public DateTimeDt getDateElement() {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Override
      @Deprecated
      public Boolean getDeleted() {
         throw new UnsupportedOperationException("Deprecated method");
      }

      @Override
      @Deprecated
      public Date getDate() {
         throw new UnsupportedOperationException("Deprecated method");
      }
    }
}
