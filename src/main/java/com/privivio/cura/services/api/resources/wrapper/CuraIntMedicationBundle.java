/*
 * Wraps a CuraIntMedicationBundleFHIR bundle behind typed, chainable accessors. Construction makes
 * sure a FHIR object exists and that its meta profiles include the main profile: it adds the
 * profile when the list is empty and throws when other profiles are set without it. Scalar getters
 * unwrap primitive elements into Java values, and setters wrap values back, with null clearing the
 * element. Composite fields are converted to and from their wrapper types through getBaseDt. List
 * getters return read-only lists, so changes go through the set and add methods; search field
 * lookups are delegated to the FHIR object, and client search parameters are not supported.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.dstu2.composite.SignatureDt;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.valueset.BundleTypeEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UnsignedIntDt;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationBundleFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraFmkOrganizationDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraPayloadEntryDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraFmkOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.CuraFmkReview;
import com.privivio.cura.services.api.resources.wrapper.common.CuraFmkReview2;
import com.privivio.cura.services.api.resources.wrapper.common.CuraLatestDosageDispensingEffectuation;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPayloadEntry;
import com.privivio.cura.services.api.resources.wrapper.common.DoseDispensingOnHold;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class CuraIntMedicationBundle extends FhirWrapper<CuraIntMedicationBundleFHIR> {
  public static final String FHIR_PROFILE = "http://curafhir.dk/sd/cura-int-medication-bundle";
  public static final String FHIR_NAME = "Bundle";
  public static final String FHIR_ID = "cura-int-medication-bundle";
  
       
  /**
   * Passes null so the other constructor creates an empty FHIR object and registers the main
   * profile on it.
   */
  public CuraIntMedicationBundle() {
    this(null);
  }
      
  public CuraIntMedicationBundle(CuraIntMedicationBundleFHIR fhirObj) {
    // A null argument is replaced by a new empty FHIR object, so the fhir field is non-null before
    // registerProfile reads its meta.
    super(fhirObj == null ? new CuraIntMedicationBundleFHIR() : fhirObj);
    registerProfile();
  }
  
  // Adds the main profile when none is set; otherwise the main profile must already be present.
  private void registerProfile() {
    // Profiles are reduced to their string values, so both the emptiness test and the contains
    // check compare URLs rather than element objects. Example: no profiles gets the main profile
    // added, a list holding the main profile passes unchanged, and a list holding only some other
    // profile throws IllegalStateException.
    List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
    if (profiles.isEmpty()) {
      fhir.getMeta().addProfile(getFhirProfile());
    } else if (!profiles.contains(getFhirProfile())) {
      throw new IllegalStateException("Main profile not among profiles " + profiles);
    }
  }
  
  @Override
  public Reference<CuraIntMedicationBundle> getReference() {
    // The reference is built from this wrapper object itself.
    return new Reference<>(this);
  }
  
  @Override
  public String getFhirName() {
    return FHIR_NAME;
  }

  @Override
  public String getFhirId() {
    return "CuraIntMedicationBundle";
  }
  
  @Override
  public String getFhirProfile() {
    // registerProfile checks against this value, so a wrapped FHIR object that already has
    // profiles must list exactly this string.
    return "http://curafhir.dk/p/CuraIntMedicationBundle";
  }
      
  

  
    public Integer getLooseCount() {
      return fhir._getLooseCount().getValue();
    }
    
    public CuraIntMedicationBundle setLooseCount(Integer theValue) {
      // A null argument clears the element; otherwise the value is wrapped in a new IntegerDt.
      // Every setter returns this so calls can be chained.
      fhir._setLooseCount((theValue == null) ? null : new IntegerDt(theValue));
      return this;
    }
    
  

  
    public Boolean getPrivateOrders() {
      return fhir._getPrivateOrders().getValue();
    }
    
    public CuraIntMedicationBundle setPrivateOrders(Boolean theValue) {
      fhir._setPrivateOrders((theValue == null) ? null : new BooleanDt(theValue));
      return this;
    }
    
  

  
    public CuraLatestDosageDispensingEffectuation getLatestDosageDispensingEffectuation() {
      // Each call wraps the current element in a new wrapper object instead of caching one.
      return new CuraLatestDosageDispensingEffectuation(fhir._getLatestDosageDispensingEffectuation());
    }
    
    public CuraIntMedicationBundle setLatestDosageDispensingEffectuation(CuraLatestDosageDispensingEffectuation theValue) {
      // Stores the wrapper's base element, or clears the field when given null.
      fhir._setLatestDosageDispensingEffectuation((theValue == null) ? null : theValue.getBaseDt());
      return this;
    }
    
  

  
    /**
     * Version is exposed as the raw DecimalDt element in both directions, unlike the unwrapped
     * scalars around it.
     */
    public DecimalDt getVersion() {
      return fhir._getVersion();
    }
    
    public CuraIntMedicationBundle setVersion(DecimalDt theValue) {
      fhir._setVersion(theValue);
      return this;
    }
    
  

  
    public Date getDate() {
      return fhir._getDate().getValue();
    }
    
    public CuraIntMedicationBundle setDate(Date theValue) {
      fhir._setDate((theValue == null) ? null : new DateTimeDt(theValue));
      return this;
    }
    
  

  
    public Boolean getValid() {
      return fhir._getValid().getValue();
    }
    
    public CuraIntMedicationBundle setValid(Boolean theValue) {
      fhir._setValid((theValue == null) ? null : new BooleanDt(theValue));
      return this;
    }
    
  

  
    public CuraFmkReview getNotReviewed() {
      return new CuraFmkReview(fhir._getNotReviewed());
    }
    
    public CuraIntMedicationBundle setNotReviewed(CuraFmkReview theValue) {
      fhir._setNotReviewed((theValue == null) ? null : theValue.getBaseDt());
      return this;
    }
    
  

  
    public CuraFmkReview2 getReviewed() {
      return new CuraFmkReview2(fhir._getReviewed());
    }
    
    public CuraIntMedicationBundle setReviewed(CuraFmkReview2 theValue) {
      fhir._setReviewed((theValue == null) ? null : theValue.getBaseDt());
      return this;
    }
    
  

  
    public List<CuraFmkOrganization> getManagingOrganizations() {
      // Each stored element becomes a new wrapper, and null entries stay null at the same
      // position. The returned list is an unmodifiable copy, so adding to it throws
      // UnsupportedOperationException; use addManagingOrganization or setManagingOrganizations
      // instead.
      List<CuraFmkOrganizationDt> theBaseObjList = fhir._getManagingOrganization();
      List<CuraFmkOrganization> theResult = new ArrayList<>();
      for (CuraFmkOrganizationDt theBaseObj : theBaseObjList) {
        theResult.add((theBaseObj == null) ? null : new CuraFmkOrganization(theBaseObj));
      }
      return Collections.unmodifiableList(theResult);
    }
    
    public CuraIntMedicationBundle setManagingOrganizations(List<CuraFmkOrganization> theValues) {
      // A null list clears the whole field instead of storing an empty list.
      if (theValues == null) {
        fhir._setManagingOrganization((List)null);
        return this;        
      }
      List<CuraFmkOrganizationDt> theBaseObjList = new ArrayList<>();
      // Null items in the input are kept as null entries rather than skipped, so positions in the
      // stored list match the input.
      for (CuraFmkOrganization theValue : theValues) {
        theBaseObjList.add((theValue == null) ? null : theValue.getBaseDt());
      }
      fhir._setManagingOrganization(theBaseObjList);
      return this;
    }
    
    public CuraIntMedicationBundle addManagingOrganization(CuraFmkOrganization theValue) {
      // A null argument appends a null entry rather than being ignored.
      fhir._getManagingOrganization().add((theValue == null) ? null : theValue.getBaseDt());
      return this;
    }
    
  

  
    public List<CuraPayloadEntry> getPayloadEntries() {
      // Same conversion as getManagingOrganizations: nulls are kept in place, and the result
      // cannot be modified.
      List<CuraPayloadEntryDt> theBaseObjList = fhir._getPayloadEntry();
      List<CuraPayloadEntry> theResult = new ArrayList<>();
      for (CuraPayloadEntryDt theBaseObj : theBaseObjList) {
        theResult.add((theBaseObj == null) ? null : new CuraPayloadEntry(theBaseObj));
      }
      return Collections.unmodifiableList(theResult);
    }
    
    public CuraIntMedicationBundle setPayloadEntries(List<CuraPayloadEntry> theValues) {
      if (theValues == null) {
        fhir._setPayloadEntry((List)null);
        return this;        
      }
      List<CuraPayloadEntryDt> theBaseObjList = new ArrayList<>();
      for (CuraPayloadEntry theValue : theValues) {
        theBaseObjList.add((theValue == null) ? null : theValue.getBaseDt());
      }
      fhir._setPayloadEntry(theBaseObjList);
      return this;
    }
    
    public CuraIntMedicationBundle addPayloadEntry(CuraPayloadEntry theValue) {
      fhir._getPayloadEntry().add((theValue == null) ? null : theValue.getBaseDt());
      return this;
    }
    
    /**
     * Creates an empty entry wrapper, appends its base element through the other overload, and
     * returns that same wrapper.
     */
    public CuraPayloadEntry addPayloadEntry() {
      CuraPayloadEntry theValue = new CuraPayloadEntry();
      addPayloadEntry(theValue);
      return theValue;
    }
    
  

  
    public Reference<CuraCitizen> getCitizen() {
      // The citizen is held in the subject field of the FHIR object.
      return new Reference<>(fhir._getSubject());
    }
    
    public CuraIntMedicationBundle setCitizen(Reference<CuraCitizen> theValue) {
      fhir._setSubject((theValue == null) ? null : theValue.getBaseDt());
      return this;
    }
    
  

  
    public Boolean getIsRegisteredToMunicipality() {
      return fhir._getIsRegisteredToMunicipality().getValue();
    }
    
    public CuraIntMedicationBundle setIsRegisteredToMunicipality(Boolean theValue) {
      fhir._setIsRegisteredToMunicipality((theValue == null) ? null : new BooleanDt(theValue));
      return this;
    }
    
  

  
    public Boolean getIsHasOpenDosageDispensingPrescriptions() {
      return fhir._getIsHasOpenDosageDispensingPrescriptions().getValue();
    }
    
    public CuraIntMedicationBundle setIsHasOpenDosageDispensingPrescriptions(Boolean theValue) {
      fhir._setIsHasOpenDosageDispensingPrescriptions((theValue == null) ? null : new BooleanDt(theValue));
      return this;
    }
    
  

  
    public String getPayload() {
      return fhir._getPayload().getValue();
    }
    
    public CuraIntMedicationBundle setPayload(String theValue) {
      fhir._setPayload((theValue == null) ? null : new StringDt(theValue));
      return this;
    }
    
  

  
    public BundleTypeEnum getType() {
      // Reads the bundle type element as a BundleTypeEnum; setType writes through the same
      // element.
      return fhir.getTypeElement().getValueAsEnum();
    }
    
    public CuraIntMedicationBundle setType(BundleTypeEnum theValue) {
      fhir.getTypeElement().setValueAsEnum(theValue);
      return this;
    }
    
  

  
    public Integer getTotal() {
      // getTotal returns an Integer, while setTotal takes the UnsignedIntDt element.
      return fhir.getTotal();
    }
    
    public CuraIntMedicationBundle setTotal(UnsignedIntDt theValue) {
      fhir.setTotal(theValue);
      return this;
    }
    
  

  
    public List<Bundle.Link> getLinks() {
      List<Bundle.Link> theBaseObjList = fhir.getLink();
      // A null or empty list is swapped for a new empty list, so callers always get a non-null
      // list. Otherwise the result is a read-only view over the FHIR object's own list, so later
      // addLink calls show through it.
      List<Bundle.Link> theResult = new ArrayList<>(); if (theBaseObjList==null || theBaseObjList.isEmpty()) {theBaseObjList = theResult;
      }
      return Collections.unmodifiableList(theBaseObjList);
    }
    
    public CuraIntMedicationBundle setLinks(List<Bundle.Link> theValues) {
      fhir.setLink(theValues);
      return this;
    }
    
    public CuraIntMedicationBundle addLink(Bundle.Link theValue) {
      fhir.addLink(theValue);
      return this;
    }
    
  

  
    public List<Bundle.Entry> getEntries() {
      // Same handling as getLinks: the result is never null, and when entries exist it is a
      // read-only view over the live entry list.
      List<Bundle.Entry> theBaseObjList = fhir.getEntry();
      List<Bundle.Entry> theResult = new ArrayList<>(); if (theBaseObjList==null || theBaseObjList.isEmpty()) {theBaseObjList = theResult;
      }
      return Collections.unmodifiableList(theBaseObjList);
    }
    
    public CuraIntMedicationBundle setEntries(List<Bundle.Entry> theValues) {
      fhir.setEntry(theValues);
      return this;
    }
    
    public CuraIntMedicationBundle addEntry(Bundle.Entry theValue) {
      fhir.addEntry(theValue);
      return this;
    }
    
  

  
    public SignatureDt getSignature() {
      // The signature is read and written as the SignatureDt element itself, with no wrapper type.
      return fhir.getSignature();
    }
    
    public CuraIntMedicationBundle setSignature(SignatureDt theValue) {
      fhir.setSignature(theValue);
      return this;
    }
    
  

  
    public DoseDispensingOnHold getDoseDispensingOnHold() {
      // Like the other composite getters, this wraps the current element in a new
      // DoseDispensingOnHold on each call.
      return new DoseDispensingOnHold(fhir._getDoseDispensingOnHold());
    }
    
    public CuraIntMedicationBundle setDoseDispensingOnHold(DoseDispensingOnHold theValue) {
      fhir._setDoseDispensingOnHold((theValue == null) ? null : theValue.getBaseDt());
      return this;
    }
    
  
  
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    // Field values for a search parameter name are taken from the FHIR object.
    return fhir.getFieldValuesForSearchParam(searchParam);
  } 

  
  @Override
  public IParam getClientParam(String searchParam) {
    // This bundle defines no client search parameters, so every call throws
    // UnsupportedOperationException whatever the name.
    throw new UnsupportedOperationException("Not supported for fmk bundle");
  }



}
