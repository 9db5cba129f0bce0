/*
 * Holds the values of a granted draft as a HAPI FHIR DSTU2 block element with thirteen fields,
 * each annotated both as a FHIR child and as an extension with its own URL. Getters create and
 * store an empty value the first time they are read, and setters return this so calls can be
 * chained. setValuesFromMap fills every field from a parsed map keyed by extension URL, checks
 * that single-valued extensions occur at most once, and passes the known URL list to
 * handleUnknownExtensions. getFieldValuesForSearchParam turns a field name or dotted path into
 * search strings, handing nested paths to the child types. wrap returns a wrapper built around
 * this element.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.CuraOrganizationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraGrantedDraftValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class CuraGrantedDraftValuesDt extends BaseIdentifiableElement implements CuraFhirDataType {

   /**
    * Extension URLs for the thirteen fields; setValuesFromMap uses them both as keys into the
    * input map and as the list of known URLs handed to handleUnknownExtensions.
    */
   public static final String EXTURL_AMOUNTTYPE = "http://curafhir.dk/x/AmountType";
   public static final String EXTURL_CURADELAYEDREASON = "http://curafhir.dk/x/CuraDelayedReason";
   public static final String EXTURL_CURASUPPLIERDISTRIBUTION = "http://curafhir.dk/x/CuraSupplierDistribution";
   public static final String EXTURL_DRAFTAPPROVED = "http://curafhir.dk/x/CuraGrantedDraftValues/draftApproved";
   public static final String EXTURL_HOUSEHOLDSERVICE = "http://curafhir.dk/x/CuraGrantedDraftValues/householdService";
   public static final String EXTURL_NOTES = "http://curafhir.dk/x/CuraGrantedDraftValues/notes";
   public static final String EXTURL_PERFORMER = "http://curafhir.dk/x/CuraGrantedDraftValues/performer";
   public static final String EXTURL_PERIOD = "http://curafhir.dk/x/CuraGrantedDraftValues/period";
   public static final String EXTURL_REASONCOMPLETED = "http://curafhir.dk/x/CuraGrantedDraftValues/reasonCompleted";
   public static final String EXTURL_REFERREDBY = "http://curafhir.dk/x/CuraGrantedDraftValues/referredBy";
   public static final String EXTURL_REMARK = "http://curafhir.dk/x/CuraGrantedDraftValues/remark";
   public static final String EXTURL_SUBSERVICE = "http://curafhir.dk/x/SubService";
   public static final String EXTURL_TRANSPORTATIONRIGHT = "http://curafhir.dk/x/CuraGrantedDraftValues/transportationRight";

   public static final String FIELD_AMOUNTTYPE = "amountType";
   public static final String FIELD_CURADELAYEDREASON = "CuraDelayedReason";
   public static final String FIELD_CURASUPPLIERDISTRIBUTION = "CuraSupplierDistribution";
   public static final String FIELD_DRAFTAPPROVED = "draftApproved";
   public static final String FIELD_HOUSEHOLDSERVICE = "householdService";
   public static final String FIELD_NOTES = "notes";
   public static final String FIELD_PERFORMER = "performer";
   public static final String FIELD_PERIOD = "period";
   public static final String FIELD_REASONCOMPLETED = "reasonCompleted";
   public static final String FIELD_REFERREDBY = "referredBy";
   public static final String FIELD_REMARK = "remark";
   public static final String FIELD_SUBSERVICE = "subservice";
   public static final String FIELD_TRANSPORTATIONRIGHT = "transportationRight";

   /**
    * List-valued child declared with at most four entries; setValuesFromMap reads it through
    * getValueFromObjectInList and applies no validateMaxSizeOfList call to it.
    */
   @Child(name=FIELD_AMOUNTTYPE, min=0, max=4, type=CuraAmountTypeDt.class)
   @Extension(url= EXTURL_AMOUNTTYPE, definedLocally=false, isModifier=false)
   @Description(value="The amount type/s configured for the activity")
   protected java.util.List<CuraAmountTypeDt> ourAmountType;
   @Child(name=FIELD_CURADELAYEDREASON, min=0, max=1, type=CuraDelayedReasonDt.class)
   @Extension(url= EXTURL_CURADELAYEDREASON, definedLocally=false, isModifier=false)
   @Description(value="Reason for delay")
   protected CuraDelayedReasonDt ourCuraDelayedReason;
   @Child(name=FIELD_CURASUPPLIERDISTRIBUTION, min=0, max=Child.MAX_UNLIMITED, type=CuraSupplierDistributionDt.class)
   @Extension(url= EXTURL_CURASUPPLIERDISTRIBUTION, definedLocally=false, isModifier=false)
   @Description(value="List of suppliers, which share responsibility for the activity")
   protected java.util.List<CuraSupplierDistributionDt> ourCuraSupplierDistribution;
   /**
    * Declared as required (min=1), like ourPeriod; no code in this class checks that it is
    * present.
    */
   @Child(name=FIELD_DRAFTAPPROVED, min=1, max=1, type=BooleanDt.class)
   @Extension(url= EXTURL_DRAFTAPPROVED, definedLocally=false, isModifier=false)
   @Description(value="Approval for contents of draft")
   protected BooleanDt ourDraftApproved;
   @Child(name=FIELD_HOUSEHOLDSERVICE, min=0, max=1, type=BooleanDt.class)
   @Extension(url= EXTURL_HOUSEHOLDSERVICE, definedLocally=false, isModifier=false)
   @Description(value="Wether or not the activity should be done for the entire household, even though it is only granted for one of the residents")
   protected BooleanDt ourHouseholdService;
   @Child(name=FIELD_NOTES, min=0, max=1, type=AnnotationDt.class)
   @Extension(url= EXTURL_NOTES, definedLocally=false, isModifier=false)
   @Description(value="Any other notes associated with this proposal or order - e.g. provider instructions.")
   protected AnnotationDt ourNotes;
   /**
    * The child type is a resource class, so the field holds a reference to that organization
    * rather than an embedded copy; search returns the reference's value string.
    */
   @Child(name=FIELD_PERFORMER, min=0, max=1, type=CuraOrganizationFHIR.class)
   @Extension(url= EXTURL_PERFORMER, definedLocally=false, isModifier=false)
   @Description(value="The organization with the main responsibility for delivering this activity")
   protected ResourceReferenceDt ourPerformer;
   @Child(name=FIELD_PERIOD, min=1, max=1, type=PeriodDt.class)
   @Extension(url= EXTURL_PERIOD, definedLocally=false, isModifier=false)
   @Description(value="The time period for the activity. Defined by start and end date.")
   protected PeriodDt ourPeriod;
   @Child(name=FIELD_REASONCOMPLETED, min=0, max=1, type=CodeableConceptDt.class)
   @Extension(url= EXTURL_REASONCOMPLETED, definedLocally=false, isModifier=false)
   @Description(value="The reason of completion")
   protected CodeableConceptDt ourReasonCompleted;
   @Child(name=FIELD_REFERREDBY, min=0, max=1, type=StringDt.class)
   @Extension(url= EXTURL_REFERREDBY, definedLocally=false, isModifier=false)
   @Description(value="Referral information for the activity")
   protected StringDt ourReferredBy;
   @Child(name=FIELD_REMARK, min=0, max=1, type=StringDt.class)
   @Extension(url= EXTURL_REMARK, definedLocally=false, isModifier=false)
   @Description(value="Remark for the activity")
   protected StringDt ourRemark;
   @Child(name=FIELD_SUBSERVICE, min=0, max=Child.MAX_UNLIMITED, type=CodeableConceptDt.class)
   @Extension(url= EXTURL_SUBSERVICE, definedLocally=false, isModifier=false)
   @Description(value="List of items that are part of the delivery of this service")
   protected java.util.List<CodeableConceptDt> ourSubservice;
   @Child(name=FIELD_TRANSPORTATIONRIGHT, min=0, max=1, type=BooleanDt.class)
   @Extension(url= EXTURL_TRANSPORTATIONRIGHT, definedLocally=false, isModifier=false)
   @Description(value="Indicates that transportation is granted")
   protected BooleanDt ourTransportationRight;

   /**
    * A new element gets a random UUID as its element id, unless the base class already gave it
    * one.
    */
   public CuraGrantedDraftValuesDt() {
      if (getElementSpecificId() == null) {
         setElementSpecificId(UUID.randomUUID().toString());
      }
   }

   /**
    * Stores the given id unchanged, including null; no UUID is generated here.
    */
   public CuraGrantedDraftValuesDt(String elementId) {
      setElementSpecificId(elementId);
   }

   /**
    * The element is empty only when the base part and all thirteen fields are empty; values
    * created by the lazy getters and left unset still count as empty for ElementUtil.
    */
   @Override
   public boolean isEmpty() {
       return super.isBaseEmpty() && ElementUtil.isEmpty(
         ourDraftApproved, ourReferredBy, ourHouseholdService, ourReasonCompleted, ourSubservice, ourAmountType, ourCuraDelayedReason, ourRemark, ourPeriod, ourCuraSupplierDistribution, ourPerformer, ourNotes, ourTransportationRight);
   }

   /**
    * Lists the same thirteen fields as isEmpty; a new field has to be added here, in isEmpty, in
    * setValuesFromMap and in the known-URL list, or it will be skipped during traversal or treated
    * as an unknown extension.
    */
   @SuppressWarnings("unchecked")
   @Override
   public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
      return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourDraftApproved, ourReferredBy, ourHouseholdService, ourReasonCompleted, ourSubservice, ourAmountType, ourCuraDelayedReason, ourRemark, ourPeriod, ourCuraSupplierDistribution, ourPerformer, ourNotes, ourTransportationRight);
   }

   /**
    * Reading creates and stores an empty BooleanDt, so after one call the field is no longer null;
    * getFieldValuesForSearchParam then passes its null check and relies on the final removal step
    * to drop the missing value.
    */
   public BooleanDt _getDraftApproved() {
      if (ourDraftApproved == null) {
         ourDraftApproved = new BooleanDt();
      }
      return ourDraftApproved;
   }

   /**
    * Any value is stored as given, and null clears the field; returning this allows chained setter
    * calls.
    */
   public CuraGrantedDraftValuesDt _setDraftApproved(BooleanDt value) {
      ourDraftApproved = value;
      return this;
   }

   public StringDt _getReferredBy() {
      if (ourReferredBy == null) {
         ourReferredBy = new StringDt();
      }
      return ourReferredBy;
   }

   public CuraGrantedDraftValuesDt _setReferredBy(StringDt value) {
      ourReferredBy = value;
      return this;
   }

   public BooleanDt _getHouseholdService() {
      if (ourHouseholdService == null) {
         ourHouseholdService = new BooleanDt();
      }
      return ourHouseholdService;
   }

   public CuraGrantedDraftValuesDt _setHouseholdService(BooleanDt value) {
      ourHouseholdService = value;
      return this;
   }

   /**
    * Lazy getter: the first call stores an empty CodeableConceptDt, so codings added to the
    * returned object change this element directly.
    */
   public CodeableConceptDt _getReasonCompleted() {
      if (ourReasonCompleted == null) {
         ourReasonCompleted = new CodeableConceptDt();
      }
      return ourReasonCompleted;
   }

   public CuraGrantedDraftValuesDt _setReasonCompleted(CodeableConceptDt value) {
      ourReasonCompleted = value;
      return this;
   }


   /**
    * Returns the live list and creates an empty ArrayList on first read, so adding to the result
    * changes this element.
    */
   public java.util.List<CodeableConceptDt> _getSubservice() {
      if (ourSubservice == null) {
         ourSubservice = new java.util.ArrayList<CodeableConceptDt>();
      }
      return ourSubservice;
   }

   /**
    * Stores the caller's list object itself, so later changes the caller makes to that list show
    * up in this element.
    */
   public CuraGrantedDraftValuesDt _setSubservice(java.util.List<CodeableConceptDt> value) {
      ourSubservice = value;
      return this;
   }


   public java.util.List<CuraAmountTypeDt> _getAmountType() {
      if (ourAmountType == null) {
         ourAmountType = new java.util.ArrayList<CuraAmountTypeDt>();
      }
      return ourAmountType;
   }

   public CuraGrantedDraftValuesDt _setAmountType(java.util.List<CuraAmountTypeDt> value) {
      ourAmountType = value;
      return this;
   }


   /**
    * Lazy getter for the nested delayed-reason block; its sub-fields are searched through that
    * type's own getFieldValuesForSearchParam.
    */
   public CuraDelayedReasonDt _getCuraDelayedReason() {
      if (ourCuraDelayedReason == null) {
         ourCuraDelayedReason = new CuraDelayedReasonDt();
      }
      return ourCuraDelayedReason;
   }

   public CuraGrantedDraftValuesDt _setCuraDelayedReason(CuraDelayedReasonDt value) {
      ourCuraDelayedReason = value;
      return this;
   }

   public StringDt _getRemark() {
      if (ourRemark == null) {
         ourRemark = new StringDt();
      }
      return ourRemark;
   }

   public CuraGrantedDraftValuesDt _setRemark(StringDt value) {
      ourRemark = value;
      return this;
   }



   /**
    * The empty PeriodDt created here has no start or end, so its search strings come from unset
    * elements.
    */
   public PeriodDt _getPeriod() {
      if (ourPeriod == null) {
         ourPeriod = new PeriodDt();
      }
      return ourPeriod;
   }

   public CuraGrantedDraftValuesDt _setPeriod(PeriodDt value) {
      ourPeriod = value;
      return this;
   }

   /**
    * Live list of supplier distributions; search paths under this field are handed to each entry
    * in order.
    */
   public java.util.List<CuraSupplierDistributionDt> _getCuraSupplierDistribution() {
      if (ourCuraSupplierDistribution == null) {
         ourCuraSupplierDistribution = new java.util.ArrayList<CuraSupplierDistributionDt>();
      }
      return ourCuraSupplierDistribution;
   }

   public CuraGrantedDraftValuesDt _setCuraSupplierDistribution(java.util.List<CuraSupplierDistributionDt> value) {
      ourCuraSupplierDistribution = value;
      return this;
   }


   /**
    * An empty reference is created on first read; search later adds its reference value, which is
    * dropped when null or empty.
    */
   public ResourceReferenceDt _getPerformer() {
      if (ourPerformer == null) {
         ourPerformer = new ResourceReferenceDt();
      }
      return ourPerformer;
   }

   public CuraGrantedDraftValuesDt _setPerformer(ResourceReferenceDt value) {
      ourPerformer = value;
      return this;
   }

   /**
    * Single annotation; only its text is used for search.
    */
   public AnnotationDt _getNotes() {
      if (ourNotes == null) {
         ourNotes = new AnnotationDt();
      }
      return ourNotes;
   }

   public CuraGrantedDraftValuesDt _setNotes(AnnotationDt value) {
      ourNotes = value;
      return this;
   }

   /**
    * Same lazy pattern as the other BooleanDt getters; the search value is the value's string
    * form.
    */
   public BooleanDt _getTransportationRight() {
      if (ourTransportationRight == null) {
         ourTransportationRight = new BooleanDt();
      }
      return ourTransportationRight;
   }

   public CuraGrantedDraftValuesDt _setTransportationRight(BooleanDt value) {
      ourTransportationRight = value;
      return this;
   }

   /**
    * Overwrites every field from a map produced by parsing, with each field's value stored under
    * its extension URL as a key; containedIn is passed on to each conversion call.
    */
   @Override
   public void setValuesFromMap(Map<String, Object> data, BaseResource containedIn) {
      // The element id comes from the id part of the identifier found in the map, so the id set by
      // the constructor is replaced.
      setElementSpecificId(ValueFromObjectUtil.getIdFromObject(data).getIdPart());

      // The map's "extension" entry is cast to a MultiValuedMap keyed by URL; when it is absent,
      // null is passed to each size check instead.
      boolean hasExtensions = data.get("extension") != null;

      // For each single-valued field the count comes from the extension multimap with a limit of
      // 1, while the value comes from the top-level key with the same URL. A present key must map
      // to a non-empty List, or iterator().next() throws NoSuchElementException. For example, a
      // key that maps to a one-item list makes that item the only input to getValueFromObject.
      ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String,?>)data.get("extension")).get(EXTURL_DRAFTAPPROVED) : null, EXTURL_DRAFTAPPROVED, 1);
      this.ourDraftApproved = ValueFromObjectUtil.getValueFromObject(data, data.containsKey(EXTURL_DRAFTAPPROVED) ? ((java.util.List<?>) data.get(EXTURL_DRAFTAPPROVED)).iterator().next() : null, BooleanDt.class, containedIn);
      ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String,?>)data.get("extension")).get(EXTURL_REFERREDBY) : null, EXTURL_REFERREDBY, 1);
      this.ourReferredBy = ValueFromObjectUtil.getValueFromObject(data, data.containsKey(EXTURL_REFERREDBY) ? ((java.util.List<?>) data.get(EXTURL_REFERREDBY)).iterator().next() : null, StringDt.class, containedIn);
      ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String,?>)data.get("extension")).get(EXTURL_HOUSEHOLDSERVICE) : null, EXTURL_HOUSEHOLDSERVICE, 1);
      this.ourHouseholdService = ValueFromObjectUtil.getValueFromObject(data, data.containsKey(EXTURL_HOUSEHOLDSERVICE) ? ((java.util.List<?>) data.get(EXTURL_HOUSEHOLDSERVICE)).iterator().next() : null, BooleanDt.class, containedIn);
      ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String,?>)data.get("extension")).get(EXTURL_REASONCOMPLETED) : null, EXTURL_REASONCOMPLETED, 1);
      this.ourReasonCompleted = ValueFromObjectUtil.getValueFromObject(data, data.containsKey(EXTURL_REASONCOMPLETED) ? ((java.util.List<?>) data.get(EXTURL_REASONCOMPLETED)).iterator().next() : null, CodeableConceptDt.class, containedIn);
      // List fields hand the whole object under their key to getValueFromObjectInList, with no
      // size check; the amount-type field and the supplier-distribution field are handled the same
      // way.
      this.ourSubservice = ValueFromObjectUtil.getValueFromObjectInList(data, data.containsKey(EXTURL_SUBSERVICE) ? data.get(EXTURL_SUBSERVICE) : null, CodeableConceptDt.class, containedIn);
      this.ourAmountType = ValueFromObjectUtil.getValueFromObjectInList(data, data.containsKey(EXTURL_AMOUNTTYPE) ? data.get(EXTURL_AMOUNTTYPE) : null, CuraAmountTypeDt.class, containedIn);
      ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String,?>)data.get("extension")).get(EXTURL_CURADELAYEDREASON) : null, EXTURL_CURADELAYEDREASON, 1);
      this.ourCuraDelayedReason = ValueFromObjectUtil.getValueFromObject(data, data.containsKey(EXTURL_CURADELAYEDREASON) ? ((java.util.List<?>) data.get(EXTURL_CURADELAYEDREASON)).iterator().next() : null, CuraDelayedReasonDt.class, containedIn);
      ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String,?>)data.get("extension")).get(EXTURL_REMARK) : null, EXTURL_REMARK, 1);
      this.ourRemark = ValueFromObjectUtil.getValueFromObject(data, data.containsKey(EXTURL_REMARK) ? ((java.util.List<?>) data.get(EXTURL_REMARK)).iterator().next() : null, StringDt.class, containedIn);
      ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String,?>)data.get("extension")).get(EXTURL_PERIOD) : null, EXTURL_PERIOD, 1);
      // The period is read as a single value and checked against a limit of 1, although the field
      // is declared as required.
      this.ourPeriod = ValueFromObjectUtil.getValueFromObject(data, data.containsKey(EXTURL_PERIOD) ? ((java.util.List<?>) data.get(EXTURL_PERIOD)).iterator().next() : null, PeriodDt.class, containedIn);
      this.ourCuraSupplierDistribution = ValueFromObjectUtil.getValueFromObjectInList(data, data.containsKey(EXTURL_CURASUPPLIERDISTRIBUTION) ? data.get(EXTURL_CURASUPPLIERDISTRIBUTION) : null, CuraSupplierDistributionDt.class, containedIn);
      ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String,?>)data.get("extension")).get(EXTURL_PERFORMER) : null, EXTURL_PERFORMER, 1);
      // The performer is converted to a ResourceReferenceDt with containedIn passed along, which
      // lets the helper resolve it against the containing resource.
      this.ourPerformer = ValueFromObjectUtil.getValueFromObject(data, data.containsKey(EXTURL_PERFORMER) ? ((java.util.List<?>) data.get(EXTURL_PERFORMER)).iterator().next() : null, ResourceReferenceDt.class, containedIn);
      ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String,?>)data.get("extension")).get(EXTURL_NOTES) : null, EXTURL_NOTES, 1);
      this.ourNotes = ValueFromObjectUtil.getValueFromObject(data, data.containsKey(EXTURL_NOTES) ? ((java.util.List<?>) data.get(EXTURL_NOTES)).iterator().next() : null, AnnotationDt.class, containedIn);
      ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String,?>)data.get("extension")).get(EXTURL_TRANSPORTATIONRIGHT) : null, EXTURL_TRANSPORTATIONRIGHT, 1);
      this.ourTransportationRight = ValueFromObjectUtil.getValueFromObject(data, data.containsKey(EXTURL_TRANSPORTATIONRIGHT) ? ((java.util.List<?>) data.get(EXTURL_TRANSPORTATIONRIGHT)).iterator().next() : null, BooleanDt.class, containedIn);

      // Every URL handled above is listed here as known; the helper decides how the map's
      // remaining extension URLs are attached to this element or to containedIn.
      ValueFromObjectUtil.handleUnknownExtensions(this, containedIn, Arrays.asList(
         EXTURL_DRAFTAPPROVED,
         EXTURL_REFERREDBY,
         EXTURL_HOUSEHOLDSERVICE,
         EXTURL_REASONCOMPLETED,
         EXTURL_SUBSERVICE,
         EXTURL_AMOUNTTYPE,
         EXTURL_CURADELAYEDREASON,
         EXTURL_REMARK,
         EXTURL_PERIOD,
         EXTURL_CURASUPPLIERDISTRIBUTION,
         EXTURL_PERFORMER,
         EXTURL_NOTES,
         EXTURL_TRANSPORTATIONRIGHT
      ), data);
   }

   /**
    * Returns the string values used to index one field or dotted path; a name that matches no case
    * returns an empty list, since the switch has no default branch.
    */
   public List<String> getFieldValuesForSearchParam(String field) {
      List<String> values = new ArrayList<>();

      switch (field) {
         case FIELD_DRAFTAPPROVED:
            if (ourDraftApproved != null) {
               values.add(ourDraftApproved.getValueAsString());
            }
            break;
         case FIELD_REFERREDBY:
            if (ourReferredBy != null) {
               values.add(ourReferredBy.toString());
            }
            break;
         case FIELD_HOUSEHOLDSERVICE:
            if (ourHouseholdService != null) {
               values.add(ourHouseholdService.getValueAsString());
            }
            break;
         case FIELD_REASONCOMPLETED:
            if (ourReasonCompleted != null) {
               // Each coding becomes "system|code". When the system is null, both "null|code" and
               // "|code" are added; for a code X that gives "null|X" and "|X", and both are kept.
               for (CodingDt coding : ourReasonCompleted.getCoding()) {
                  String system = coding.getSystem();
                  values.add(system + "|" + coding.getCode());
                  if (system == null) values.add("|" + coding.getCode());
               }
            }
            break;
         case FIELD_SUBSERVICE:
            if (ourSubservice != null) {
               // Does the same as reasonCompleted for every coding of every subservice concept, so
               // the result can hold several tokens per concept.
               for (CodeableConceptDt codeableConcept : ourSubservice) {
                  for (CodingDt coding : codeableConcept.getCoding()) {
                     String system = coding.getSystem();
                     values.add(system + "|" + coding.getCode());
                     if (system == null) values.add("|" + coding.getCode());
                  }
               }
            }
            break;
         // The full dotted path, for example "amountType.amount", is handed unchanged to every
         // amount-type entry, so that type must match the prefixed name; results are appended in
         // list order.
         case FIELD_AMOUNTTYPE + ".amount":
         case FIELD_AMOUNTTYPE + ".frequency":
         case FIELD_AMOUNTTYPE + ".duration":
         case FIELD_AMOUNTTYPE + ".frequencyUnit":
         case FIELD_AMOUNTTYPE + ".type":
            if (ourAmountType != null) {
               for (CuraAmountTypeDt curaAmountType : ourAmountType) {
                  values.addAll(curaAmountType.getFieldValuesForSearchParam(field));
               }
            }
            break;
         // The prefixed path is handed to the single delayed-reason block, which decides which of
         // its values to return.
         case FIELD_CURADELAYEDREASON + ".delayedReason":
         case FIELD_CURADELAYEDREASON + ".earliestStartDate":
            if (ourCuraDelayedReason != null) {
               values.addAll(ourCuraDelayedReason.getFieldValuesForSearchParam(field));
            }
            break;
         case FIELD_REMARK:
            if (ourRemark != null) {
               values.add(ourRemark.toString());
            }
            break;
         // Only the start's string form is added; an unset start yields null, which the final
         // removal drops.
         case FIELD_PERIOD + ".start":
            if (ourPeriod != null) {
               values.add(ourPeriod.getStartElement().getValueAsString());
            }
            break;
         case FIELD_PERIOD + ".end":
            if (ourPeriod != null) {
               values.add(ourPeriod.getEndElement().getValueAsString());
            }
            break;
         // Start and end are joined as "start|end". If the end element has no value, string
         // concatenation writes "null" in its place, so the result ends in "|null" and is kept,
         // because it is not exactly "null".
         case FIELD_PERIOD:
            if (ourPeriod != null) {
               values.add(ourPeriod.getStartElement().getValueAsString()
                  + "|"
                  + ourPeriod.getEndElement().getValueAsString());
            }
            break;
         // All listed supplier-distribution paths, including nested amountType ones, go unchanged
         // to each distribution entry, which resolves the rest of the path.
         case FIELD_CURASUPPLIERDISTRIBUTION + ".amountType.amount":
         case FIELD_CURASUPPLIERDISTRIBUTION + ".amountType.duration":
         case FIELD_CURASUPPLIERDISTRIBUTION + ".amountType.frequency":
         case FIELD_CURASUPPLIERDISTRIBUTION + ".amountType.frequencyUnit":
         case FIELD_CURASUPPLIERDISTRIBUTION + ".amountType.type":
         case FIELD_CURASUPPLIERDISTRIBUTION + ".competence":
         case FIELD_CURASUPPLIERDISTRIBUTION + ".delegated":
         case FIELD_CURASUPPLIERDISTRIBUTION + ".distributionId":
         case FIELD_CURASUPPLIERDISTRIBUTION + ".remark":
         case FIELD_CURASUPPLIERDISTRIBUTION + ".supplier":
            if (ourCuraSupplierDistribution != null) {
               for (CuraSupplierDistributionDt curaSupplierDistributionDt : ourCuraSupplierDistribution) {
                  values.addAll(curaSupplierDistributionDt.getFieldValuesForSearchParam(field));
               }
            }
            break;
         // Adds the raw reference string of the performer; an empty reference adds null, which is
         // then removed.
         case FIELD_PERFORMER:
            if (ourPerformer != null) {
               values.add(ourPerformer.getReference().getValue());
            }
            break;
         // Uses only the annotation's text; author and time are not indexed.
         case FIELD_NOTES:
            if (ourNotes != null) {
               values.add(ourNotes.getText());
            }
            break;
         case FIELD_TRANSPORTATIONRIGHT:
            if (ourTransportationRight != null) {
               values.add(ourTransportationRight.getValueAsString());
            }
            break;
      }

      // Removes every null, every literal "null" and every empty string in one pass, so unset
      // values never reach the index; ArrayList.removeAll can match null because Arrays.asList
      // accepts null elements.
      values.removeAll(Arrays.asList(null, "null", ""));
      return values;
   }

   /**
    * Each call builds a new wrapper around this same instance rather than around a copy.
    */
   public CuraGrantedDraftValues wrap() {
      return new CuraGrantedDraftValues(this);
   }
}
