/*
 * Wraps a CuraIntMedicationDoseDispenseCardFHIR binary resource whose fields are a content type
 * code and base64 content. The constructor supplies an empty FHIR object for null and makes sure
 * the main profile is in its meta, throwing when other profiles are set without it. Static
 * constants pair each field with a search parameter definition and a client parameter. A lazily
 * built static map lets getClientParam resolve a parameter name to its client parameter object,
 * while field values for search parameters come from the FHIR object.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.primitive.Base64BinaryDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraIntMedicationDoseDispenseCardFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraIntMedicationDoseDispenseCard extends FhirWrapper<CuraIntMedicationDoseDispenseCardFHIR> {
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntMedicationDoseDispenseCard";
  public static final String FHIR_NAME = "Binary";
  public static final String FHIR_ID = "CuraIntMedicationDoseDispenseCard";
  /**
   * Each field name is both the client parameter name and its key in the client parameter map; the
   * SP_ constants carry the search parameter definitions for the same names.
   */
  public static final String FIELD_CONTENTTYPE = "contentType";
@SearchParamDefinition(name="Binary-contentType", path="Binary.contentType")
		public static final String SP_CONTENTTYPE = "contentType";
	/**
	 * contentType is searched as a string parameter, while content below uses a token parameter.
	 */
	public static final StringClientParam CONTENTTYPE = new StringClientParam(FIELD_CONTENTTYPE);
  public static final String FIELD_CONTENT = "content";
@SearchParamDefinition(name="Binary-content", path="Binary.content")
		public static final String SP_CONTENT = "content";
	public static final TokenClientParam CONTENT = new TokenClientParam(FIELD_CONTENT);
  
       
  public CuraIntMedicationDoseDispenseCard() {
    this(null);
  }
      
  public CuraIntMedicationDoseDispenseCard(CuraIntMedicationDoseDispenseCardFHIR fhirObj) {
    // Null is replaced by a new FHIR object before registerProfile reads its meta.
    super(fhirObj == null ? new CuraIntMedicationDoseDispenseCardFHIR() : fhirObj);
    registerProfile();
  }
  
  // Adds the main profile when none is set; otherwise the main profile must already be present.
  private void registerProfile() {
    // Example: a card whose meta lists only a different profile throws here, and one with no
    // profiles gets the main profile added.
    List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
    if (profiles.isEmpty()) {
      fhir.getMeta().addProfile(getFhirProfile());
    } else if (!profiles.contains(getFhirProfile())) {
      throw new IllegalStateException("Main profile not among profiles " + profiles);
    }
  }
  
  @Override
  public Reference<CuraIntMedicationDoseDispenseCard> getReference() {
    return new Reference<>(this);
  }
  
  @Override
  public String getFhirName() {
    return FHIR_NAME;
  }

  @Override
  public String getFhirId() {
    return "CuraIntMedicationDoseDispenseCard";
  }
  
  @Override
  public String getFhirProfile() {
    return "http://curafhir.dk/p/CuraIntMedicationDoseDispenseCard";
  }
      
  

  
    public String getContentType() {
      return fhir._getContentType().getValue();
    }
    
    public CuraIntMedicationDoseDispenseCard setContentType(String theValue) {
      // The content type is stored as a CodeDt element; null clears it.
      fhir._setContentType((theValue == null) ? null : new CodeDt(theValue));
      return this;
    }
    
  

  
    public Base64BinaryDt getContent() {
      // Content stays a Base64BinaryDt element both ways, with no decoding into bytes here.
      return fhir._getContent();
    }
    
    public CuraIntMedicationDoseDispenseCard setContent(Base64BinaryDt theValue) {
      fhir._setContent(theValue);
      return this;
    }
    
  


  @Override
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    return fhir.getFieldValuesForSearchParam(searchParam);
  } 																																								
  /**
   * Called only from getClientParamMap while its lock is held; each run assigns a fresh map.
   */
  private static void initClientParamMap() {
    clientParamMap = new HashMap<>();
    // Keys are the search parameter names that getClientParam accepts: _id maps to RES_ID
    // alongside the two field parameters.
    clientParamMap.put("_id", RES_ID);
    clientParamMap.put("contentType", CONTENTTYPE);
    clientParamMap.put("content", CONTENT);
  }


  private static Map<String, IParam> clientParamMap;
  /**
   * Built lazily on first call; this is synchronized, so the map is built once and seen only when
   * filled.
   */
  public static synchronized Map<String, IParam> getClientParamMap() {
    if (clientParamMap == null) {
      initClientParamMap();
    }
    // Each call returns a new read-only view, so callers cannot change the shared map.
    return Collections.unmodifiableMap(clientParamMap);
  }

  
  @Override
  public IParam getClientParam(String searchParam) {
    // Returns null for any name not in the map. For example, content yields the TokenClientParam,
    // and subject yields null.
    return CuraIntMedicationDoseDispenseCard.getClientParamMap().get(searchParam);
  }



}
