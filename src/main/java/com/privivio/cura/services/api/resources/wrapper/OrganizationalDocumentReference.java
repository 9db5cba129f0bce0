/*
 * Wraps an OrganizationalDocumentReferenceFHIR, stored as a FHIR Basic resource, and gives typed
 * access to its attachments, structured attachment data, code and subject, plus the
 * search-parameter names and client parameters used to query it. Each constructor ends by checking
 * the resource's meta profiles: it adds this class's profile when none are set and throws when
 * other profiles are set without it. Getters copy the underlying lists into unmodifiable lists,
 * setters replace the underlying list with a copy, and add methods append to the list the resource
 * returns. Client parameters are collected once into a static map on the first call to
 * getClientParamMap, and getClientParam resolves search parameter names through it.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.OrganizationalDocumentReferenceFHIR;
import com.privivio.cura.services.api.resources.fhir.common.OrganizationStructuredAttachmentDataDt;
import com.privivio.cura.services.api.resources.wrapper.common.OrganizationStructuredAttachmentData;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class OrganizationalDocumentReference extends FhirWrapper<OrganizationalDocumentReferenceFHIR> {

  /**
   * Returned by getFhirId; FHIR_NAME below is returned by getFhirName and matches the "Basic"
   * prefix used in every search parameter path and in INCLUDE_SUBJECT.
   */
  public static final String FHIR_ID = "OrganizationalDocumentReference";

  public static final String FHIR_NAME = "Basic";

  /**
   * Profile URL that registerProfile adds or requires in the resource's meta.
   */
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/OrganizationalDocumentReference";

  public static final String FIELD_CODE = "code";
  public static final String FIELD_ATTACHMENT = "attachment";
  public static final String FIELD_ATTACHMENTDATA = "attachmentData";
  public static final String FIELD_SUBJECT = "subject";

  /**
   * Each SP_ value is its definition's path with the leading "Basic." removed, and the same string
   * is the key used for that parameter in clientParamMap.
   */
  @SearchParamDefinition(name = "Basic-code", path = "Basic.code")
  public static final String SP_CODE = "code";

  @SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code")
  public static final String SP_CODE_CODING_CODE = "code.coding.code";

  @SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding")
  public static final String SP_CODE_CODING = "code.coding";

  @SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text")
  public static final String SP_CODE_TEXT = "code.text";

  @SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected")
  public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

  @SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version")
  public static final String SP_CODE_CODING_VERSION = "code.coding.version";

  @SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system")
  public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

  @SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display")
  public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

  @SearchParamDefinition(name = "Basic-attachment-creation", path = "Basic.attachment.creation")
  public static final String SP_ATTACHMENT_CREATION = "attachment.creation";

  @SearchParamDefinition(name = "Basic-attachment-title", path = "Basic.attachment.title")
  public static final String SP_ATTACHMENT_TITLE = "attachment.title";

  @SearchParamDefinition(name = "Basic-attachment-hash", path = "Basic.attachment.hash")
  public static final String SP_ATTACHMENT_HASH = "attachment.hash";

  @SearchParamDefinition(name = "Basic-attachment-size", path = "Basic.attachment.size")
  public static final String SP_ATTACHMENT_SIZE = "attachment.size";

  @SearchParamDefinition(name = "Basic-attachment-url", path = "Basic.attachment.url")
  public static final String SP_ATTACHMENT_URL = "attachment.url";

  @SearchParamDefinition(name = "Basic-attachmentData-categoryCode", path = "Basic.attachmentData.categoryCode")
  public static final String SP_ATTACHMENTDATA_CATEGORYCODE = "attachmentData.categoryCode";

  @SearchParamDefinition(name = "Basic-attachmentData-url", path = "Basic.attachmentData.url")
  public static final String SP_ATTACHMENTDATA_URL = "attachmentData.url";

  @SearchParamDefinition(name = "Basic-attachmentData-categoryCode-display", path = "Basic.attachmentData.categoryCode.display")
  public static final String SP_ATTACHMENTDATA_CATEGORYCODE_DISPLAY = "attachmentData.categoryCode.display";

  @SearchParamDefinition(name = "Basic-attachmentData-categoryCode-version", path = "Basic.attachmentData.categoryCode.version")
  public static final String SP_ATTACHMENTDATA_CATEGORYCODE_VERSION = "attachmentData.categoryCode.version";

  @SearchParamDefinition(name = "Basic-attachmentData-categoryCode-code", path = "Basic.attachmentData.categoryCode.code")
  public static final String SP_ATTACHMENTDATA_CATEGORYCODE_CODE = "attachmentData.categoryCode.code";

  @SearchParamDefinition(name = "Basic-attachmentData-categoryCode-userSelected", path = "Basic.attachmentData.categoryCode.userSelected")
  public static final String SP_ATTACHMENTDATA_CATEGORYCODE_USERSELECTED = "attachmentData.categoryCode.userSelected";

  @SearchParamDefinition(name = "Basic-attachmentData-categoryCode-system", path = "Basic.attachmentData.categoryCode.system")
  public static final String SP_ATTACHMENTDATA_CATEGORYCODE_SYSTEM = "attachmentData.categoryCode.system";

  @SearchParamDefinition(name = "Basic-attachment-language", path = "Basic.attachment.language")
  public static final String SP_ATTACHMENT_LANGUAGE = "attachment.language";

  @SearchParamDefinition(name = "Basic-attachment", path = "Basic.attachment")
  public static final String SP_ATTACHMENT = "attachment";

  @SearchParamDefinition(name = "Basic-attachment-data", path = "Basic.attachment.data")
  public static final String SP_ATTACHMENT_DATA = "attachment.data";

  @SearchParamDefinition(name = "Basic-attachment-contentType", path = "Basic.attachment.contentType")
  public static final String SP_ATTACHMENT_CONTENTTYPE = "attachment.contentType";

  @SearchParamDefinition(name = "Basic-subject", path = "Basic.subject")
  public static final String SP_SUBJECT = "subject";

  /**
   * The client parameter kind follows the value type: token for codes, flags, size, hash and the
   * attachment itself, URI for systems and URLs, string for free text, date for creation and a
   * reference parameter for subject.
   */
  public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
  public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
  public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
  public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
  public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
  public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
  public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
  public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
  public static final TokenClientParam ATTACHMENTDATA_CATEGORYCODE = new TokenClientParam(SP_ATTACHMENTDATA_CATEGORYCODE);
  public static final UriClientParam ATTACHMENTDATA_URL = new UriClientParam(SP_ATTACHMENTDATA_URL);
  public static final StringClientParam ATTACHMENTDATA_CATEGORYCODE_DISPLAY = new StringClientParam(SP_ATTACHMENTDATA_CATEGORYCODE_DISPLAY);
  public static final StringClientParam ATTACHMENTDATA_CATEGORYCODE_VERSION = new StringClientParam(SP_ATTACHMENTDATA_CATEGORYCODE_VERSION);
  public static final StringClientParam ATTACHMENTDATA_CATEGORYCODE_CODE = new StringClientParam(SP_ATTACHMENTDATA_CATEGORYCODE_CODE);
  public static final TokenClientParam ATTACHMENTDATA_CATEGORYCODE_USERSELECTED = new TokenClientParam(SP_ATTACHMENTDATA_CATEGORYCODE_USERSELECTED);
  public static final UriClientParam ATTACHMENTDATA_CATEGORYCODE_SYSTEM = new UriClientParam(SP_ATTACHMENTDATA_CATEGORYCODE_SYSTEM);
  public static final StringClientParam ATTACHMENT_LANGUAGE = new StringClientParam(SP_ATTACHMENT_LANGUAGE);
  public static final TokenClientParam ATTACHMENT = new TokenClientParam(SP_ATTACHMENT);
  public static final TokenClientParam ATTACHMENT_DATA = new TokenClientParam(SP_ATTACHMENT_DATA);
  public static final UriClientParam ATTACHMENT_URL = new UriClientParam(SP_ATTACHMENT_URL);
  public static final TokenClientParam ATTACHMENT_SIZE = new TokenClientParam(SP_ATTACHMENT_SIZE);
  public static final TokenClientParam ATTACHMENT_HASH = new TokenClientParam(SP_ATTACHMENT_HASH);
  public static final StringClientParam ATTACHMENT_TITLE = new StringClientParam(SP_ATTACHMENT_TITLE);
  public static final DateClientParam ATTACHMENT_CREATION = new DateClientParam(SP_ATTACHMENT_CREATION);
  public static final StringClientParam ATTACHMENT_CONTENTTYPE = new StringClientParam(SP_ATTACHMENT_CONTENTTYPE);
  public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

  /**
   * Lets a query fetch the subject resource together with the matches.
   */
  public static final Include INCLUDE_SUBJECT = new Include("Basic:subject");

  /**
   * Built lazily and shared by all instances; only getClientParamMap reads or creates it, and that
   * method is synchronized.
   */
  private static Map<String, IParam> clientParamMap;

  /**
   * Passing null makes the other constructor create an empty resource, which then gets the profile
   * added.
   */
  public OrganizationalDocumentReference() {
    this(null);
  }

  /**
   * The super call must run first so fhir is set before registerProfile reads its meta.
   */
  public OrganizationalDocumentReference(OrganizationalDocumentReferenceFHIR fhir) {
    super(fhir == null ? new OrganizationalDocumentReferenceFHIR() : fhir);
    registerProfile();
  }

  /**
   * Example: with no profiles the URL is added; with profiles [A, FHIR_PROFILE] nothing changes;
   * with only [A] an IllegalStateException naming [A] is thrown, so a resource built for another
   * profile cannot be wrapped.
   */
  private void registerProfile() {
    List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
    if (profiles.isEmpty()) {
      fhir.getMeta().addProfile(getFhirProfile());
    } else if (!profiles.contains(getFhirProfile())) {
      throw new IllegalStateException("Main profile not among profiles " + profiles);
    }
  }

  @Override
  public Reference<OrganizationalDocumentReference> getReference() {
    return new Reference<>(this);
  }

  @Override
  public String getFhirName() {
    return FHIR_NAME;
  }

  @Override
  public String getFhirId() {
    return FHIR_ID;
  }

  @Override
  public String getFhirProfile() {
    return FHIR_PROFILE;
  }

  /**
   * Copies the entries into a new list, keeping null entries as null, and returns it unmodifiable;
   * changes must go through setAttachments or addAttachment.
   */
  public List<AttachmentDt> getAttachments() {
    List<AttachmentDt> items = fhir._getAttachment();
    List<AttachmentDt> list = new ArrayList<>();
    for (AttachmentDt baseDt: items) {
      list.add(baseDt == null ? null : baseDt);
    }
    return Collections.unmodifiableList(list);
  }

  /**
   * A null argument passes null to _setAttachment; otherwise the entries are copied into a new
   * list, so later changes to the caller's list do not reach the resource, while the AttachmentDt
   * objects themselves are shared.
   */
  public OrganizationalDocumentReference setAttachments(List<AttachmentDt> theValue) {
    if (theValue == null) {
      fhir._setAttachment(null);
    } else {
      List<AttachmentDt> list = new ArrayList<>();
      for (AttachmentDt curaDt : theValue) {
        list.add(curaDt == null ? null : curaDt);
      }
      fhir._setAttachment(list);
    }
    return this;
  }

  /**
   * Appends to the list that _getAttachment returns and returns this, so calls can be chained.
   */
  public OrganizationalDocumentReference addAttachment(AttachmentDt theValue) {
    fhir._getAttachment().add(theValue);
    return this;
  }

  /**
   * Creates an empty attachment, appends it and returns it, so the caller fills in its fields
   * after it is already part of the resource.
   */
  public AttachmentDt addAttachment() {
    AttachmentDt dt = new AttachmentDt();
    addAttachment(dt);
    return dt;
  }

  /**
   * Each call wraps every stored element in a new OrganizationStructuredAttachmentData, so the
   * returned wrappers are not the same objects across calls; null elements stay null.
   */
  public List<OrganizationStructuredAttachmentData> getAttachmentDatas() {
    List<OrganizationStructuredAttachmentDataDt> items = fhir._getAttachmentData();
    List<OrganizationStructuredAttachmentData> list = new ArrayList<>();
    for (OrganizationStructuredAttachmentDataDt baseDt: items) {
      list.add(baseDt == null ? null : new OrganizationStructuredAttachmentData(baseDt));
    }
    return Collections.unmodifiableList(list);
  }

  /**
   * Unwraps each element with getBaseDt before storing; a null list passes null to
   * _setAttachmentData, and null elements are kept as null.
   */
  public OrganizationalDocumentReference setAttachmentDatas(List<OrganizationStructuredAttachmentData> theValue) {
    if (theValue == null) {
      fhir._setAttachmentData(null);
    } else {
      List<OrganizationStructuredAttachmentDataDt> list = new ArrayList<>();
      for (OrganizationStructuredAttachmentData curaDt : theValue) {
        list.add(curaDt == null ? null : curaDt.getBaseDt());
      }
      fhir._setAttachmentData(list);
    }
    return this;
  }

  /**
   * Stores the unwrapped base element, not the wrapper; a null argument appends a null entry.
   */
  public OrganizationalDocumentReference addAttachmentData(OrganizationStructuredAttachmentData theValue) {
    fhir._getAttachmentData().add(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * The caller fills in the returned wrapper after it has been added; what was appended is the
   * base element that its getBaseDt returned.
   */
  public OrganizationStructuredAttachmentData addAttachmentData() {
    OrganizationStructuredAttachmentData dt = new OrganizationStructuredAttachmentData();
    addAttachmentData(dt);
    return dt;
  }

  /**
   * Returns the resource's own CodeableConceptDt with no copy, so changes made to it are changes
   * to the resource.
   */
  public CodeableConceptDt getCode() { 
    return fhir._getCode();
  }
  
  /**
   * Wraps the stored subject in a new Reference on each call.
   */
  public Reference<CuraOrganization> getSubject() {
    return new Reference<>(fhir._getSubject());
  }
  
  /**
   * A null argument passes null to _setSubject; otherwise the reference's base element is stored.
   */
  public OrganizationalDocumentReference setSubject(Reference<CuraOrganization> theValue) {
    fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  /**
   * Delegates to the wrapped resource, which maps the parameter name to its field values.
   */
  @Override
  public List<String> getFieldValuesForSearchParam(String param) {
    return fhir.getFieldValuesForSearchParam(param);
  }
 
  /**
   * Keys are the SP_ strings, and "_id" maps to RES_ID, which comes from the superclass; a
   * parameter missing here cannot be resolved by getClientParam.
   */
  private static void initClientParamMap () {
    clientParamMap = new HashMap <>();
    clientParamMap.put("_id", RES_ID);
    clientParamMap.put("attachment", ATTACHMENT);
    clientParamMap.put("attachment.contentType", ATTACHMENT_CONTENTTYPE);
    clientParamMap.put("attachment.language", ATTACHMENT_LANGUAGE);
    clientParamMap.put("attachment.data", ATTACHMENT_DATA);
    clientParamMap.put("attachment.url", ATTACHMENT_URL);
    clientParamMap.put("attachment.size", ATTACHMENT_SIZE);
    clientParamMap.put("attachment.hash", ATTACHMENT_HASH);
    clientParamMap.put("attachment.title", ATTACHMENT_TITLE);
    clientParamMap.put("attachment.creation", ATTACHMENT_CREATION);
    clientParamMap.put("attachmentData.url", ATTACHMENTDATA_URL);
    clientParamMap.put("attachmentData.categoryCode", ATTACHMENTDATA_CATEGORYCODE);
    clientParamMap.put("attachmentData.categoryCode.system", ATTACHMENTDATA_CATEGORYCODE_SYSTEM);
    clientParamMap.put("attachmentData.categoryCode.version", ATTACHMENTDATA_CATEGORYCODE_VERSION);
    clientParamMap.put("attachmentData.categoryCode.code", ATTACHMENTDATA_CATEGORYCODE_CODE);
    clientParamMap.put("attachmentData.categoryCode.display", ATTACHMENTDATA_CATEGORYCODE_DISPLAY);
    clientParamMap.put("attachmentData.categoryCode.userSelected", ATTACHMENTDATA_CATEGORYCODE_USERSELECTED);
    clientParamMap.put("code", CODE);
    clientParamMap.put("code.coding", CODE_CODING);
    clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
    clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
    clientParamMap.put("code.coding.code", CODE_CODING_CODE);
    clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
    clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
    clientParamMap.put("code.text", CODE_TEXT);
    clientParamMap.put("subject", SUBJECT);
  }
  
  /**
   * Synchronization makes concurrent first calls build the map only once; callers get a read-only
   * view of the shared map.
   */
  public static synchronized Map<String, IParam> getClientParamMap() {
    if (clientParamMap == null) {
      initClientParamMap();
    }
    return Collections.unmodifiableMap(clientParamMap);
  }
  
  /**
   * A search parameter name with no entry in the map yields null, because HashMap.get returns null
   * for absent keys.
   */
  @Override
  public IParam getClientParam(String searchParam) {
    return getClientParamMap().get(searchParam);
  }
  
}
