/*
 * Records who triggered an event created through a client and when, as a FHIR DSTU2 block with a
 * required instant and user reference plus an optional practitioner role coding and organization
 * reference, each bound to its own extension URL. Values come either through the chained _set
 * methods or from a parsed map in setValuesFromMap, which reads the four fields in turn after
 * replacing the element id. The lazy _get methods store an empty value in the field on first
 * access, which changes what the null checks in getFieldValuesForSearchParam see. That method
 * turns one field into search strings chosen by its FIELD_ name, and wrap passes the element to
 * its wrapper type.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraCitizenFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraDelegatedPersonFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.CuraOrganizationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraPractitionerFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraRelatedPersonFHIR;
import com.privivio.cura.services.api.resources.fhir.ServiceAccountFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.ClientCreatedTimestamp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Structure for timestamps of events created through a client
 */
@Block()
public class ClientCreatedTimestampDt extends BaseIdentifiableElement implements CuraFhirDataType {

  /**
   * Each FIELD_ name is both the child name in a field annotation and a param value accepted by
   * getFieldValuesForSearchParam.
   */
  public static final String FIELD_INSTANT = "instant";
  public static final String FIELD_ORGANIZATION = "organization";
  public static final String FIELD_PRACTITIONERROLE = "practitionerRole";
  public static final String FIELD_USER = "user";

  @Description(shortDefinition = "", value = "Instant for the event this timestamp marks.")
  @Child(max = 1, min = 1, name = FIELD_INSTANT, type = InstantDt.class)
  @Extension(url = ClientCreatedTimestampDt.EXTURL_INSTANT, definedLocally = false, isModifier = false)
  protected InstantDt ourInstant;

  public static final String EXTURL_INSTANT = "http://curafhir.dk/x/CuraTimestamp/instant";
  @Description(shortDefinition = "", value = "Organization that the practitioner or service account that performed the event for this timestamp was logged in to. Is not set if user is a citizen for related person.")
  @Child(max = 1, min = 0, name = FIELD_ORGANIZATION, type = CuraOrganizationFHIR.class)
  @Extension(url = ClientCreatedTimestampDt.EXTURL_ORGANIZATION, definedLocally = false, isModifier = false)
  protected ResourceReferenceDt ourOrganization;

  public static final String EXTURL_ORGANIZATION = "http://curafhir.dk/x/CuraTimestamp/organization";
  @Description(shortDefinition = "", value = "Practitioner role the practitioner or service account that performed the event for this timestamp was logged in as. Is not set if user is a citizen for related person.")
  @Child(max = 1, min = 0, name = FIELD_PRACTITIONERROLE, type = CodingDt.class)
  @Extension(url = ClientCreatedTimestampDt.EXTURL_PRACTITIONERROLE, definedLocally = false, isModifier = false)
  protected CodingDt ourPractitionerRole;

  public static final String EXTURL_PRACTITIONERROLE = "http://curafhir.dk/x/CuraTimestamp/practitionerRole";
  /**
   * The reference may target any of the five listed resource types, but the field is a plain
   * ResourceReferenceDt, and nothing in this class checks which type it points to.
   */
  @Description(shortDefinition = "", value = "User that performed the event this timestamp marks. Can be a practitioner, service account, a citizen or a related person")
  @Child(max = 1, min = 1, name = FIELD_USER, type = {CuraPractitionerFHIR.class, CuraCitizenFHIR.class, CuraRelatedPersonFHIR.class, ServiceAccountFHIR.class, CuraDelegatedPersonFHIR.class})
  @Extension(url = ClientCreatedTimestampDt.EXTURL_USER, definedLocally = false, isModifier = false)
  protected ResourceReferenceDt ourUser;

  public static final String EXTURL_USER = "http://curafhir.dk/x/CuraTimestamp/user";

  /**
   * A new timestamp starts with a random UUID as its element id; setValuesFromMap overwrites it
   * with the id read from the map.
   */
  public ClientCreatedTimestampDt() {
    if (getElementSpecificId() == null) {
      setElementSpecificId(UUID.randomUUID().toString());
    }
  }

  /**
   * Uses the given id as it is, with no UUID fallback.
   */
  public ClientCreatedTimestampDt(String theElementId) {
    setElementSpecificId(theElementId);
  }

  @Override
  public boolean isEmpty() {
    return super.isBaseEmpty() && ElementUtil.isEmpty(ourInstant, ourUser, ourPractitionerRole, ourOrganization);
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    return ElementUtil.allPopulatedChildElements(theType, ourInstant, ourUser, ourPractitionerRole, ourOrganization);
  }

  public InstantDt _getInstant() {
    if (ourInstant == null) {
      ourInstant = new InstantDt();
    }
    return ourInstant;
  }

  public ClientCreatedTimestampDt _setInstant(InstantDt theValue) {
    ourInstant = theValue;
    return this;
  }

  /**
   * Never returns null: a missing user is replaced by a new empty reference that stays stored, so
   * a later search on user then reads that reference's value.
   */
  public ResourceReferenceDt _getUser() {
    if (ourUser == null) {
      ourUser = new ResourceReferenceDt();
    }
    return ourUser;
  }

  public ClientCreatedTimestampDt _setUser(ResourceReferenceDt theValue) {
    ourUser = theValue;
    return this;
  }

  public CodingDt _getPractitionerRole() {
    if (ourPractitionerRole == null) {
      ourPractitionerRole = new CodingDt();
    }
    return ourPractitionerRole;
  }

  public ClientCreatedTimestampDt _setPractitionerRole(CodingDt theValue) {
    ourPractitionerRole = theValue;
    return this;
  }

  /**
   * Like the other lazy getters, this leaves an empty organization reference in place even though
   * the field is optional.
   */
  public ResourceReferenceDt _getOrganization() {
    if (ourOrganization == null) {
      ourOrganization = new ResourceReferenceDt();
    }
    return ourOrganization;
  }

  public ClientCreatedTimestampDt _setOrganization(ResourceReferenceDt theValue) {
    ourOrganization = theValue;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void setValuesFromMap(Map<String, Object> value, BaseResource parentResource) {
    // The id read from the map replaces the one made by the constructor.
    setElementSpecificId(ValueFromObjectUtil.getIdFromObject(value).getIdPart());

    // Without a nested extension map, each limit check below is given null in place of a list.
    boolean hasExtensions = value.get("extension") != null;

    // For every field the same two steps follow: its entries in the nested extension map are
    // checked against a limit of 1, then the first entry of the list stored directly under its URL
    // key is converted, or null is passed when that key is missing.
    ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) value.get("extension")).get(EXTURL_INSTANT) : null, EXTURL_INSTANT, 1);
    ourInstant = ValueFromObjectUtil.getValueFromObject(value,
                                                   value.containsKey(EXTURL_INSTANT) ? ((List<Object>)value.get(EXTURL_INSTANT)).iterator().next() : null , InstantDt.class, parentResource);
    ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) value.get("extension")).get(EXTURL_USER) : null, EXTURL_USER, 1);
    // The reference is converted as a generic ResourceReferenceDt, whatever kind of user it names.
    ourUser = ValueFromObjectUtil.getValueFromObject(value,
                                          value.containsKey(EXTURL_USER) ? ((List<Object>)value.get(EXTURL_USER)).iterator().next() : null ,
                                          ResourceReferenceDt.class, parentResource);
    ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) value.get("extension")).get(EXTURL_PRACTITIONERROLE) : null, EXTURL_PRACTITIONERROLE, 1);
    ourPractitionerRole = ValueFromObjectUtil.getValueFromObject(value,
                                          value.containsKey(EXTURL_PRACTITIONERROLE) ? ((List<Object>)value.get(EXTURL_PRACTITIONERROLE)).iterator().next() : null ,
                                          CodingDt.class, parentResource);
    // The organization is read the same way as the other fields even though it is optional, so an
    // absent entry leaves the field as whatever the converter returns for null.
    ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) value.get("extension")).get(EXTURL_ORGANIZATION) : null, EXTURL_ORGANIZATION, 1);
    ourOrganization = ValueFromObjectUtil.getValueFromObject(value,
                                          value.containsKey(EXTURL_ORGANIZATION) ? ((List<Object>)value.get(EXTURL_ORGANIZATION)).iterator().next() : null ,
                                          ResourceReferenceDt.class, parentResource);

    // Receives the four extension URLs read above along with the raw map.
    ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_INSTANT, EXTURL_USER, EXTURL_PRACTITIONERROLE, EXTURL_ORGANIZATION), value);
  }

  public List<String> getFieldValuesForSearchParam(String param) {
    List<String> result = new ArrayList<>();
    switch (param) {
      // An instant that was never set has no string value, and the cleanup below then leaves the
      // list empty.
      case FIELD_INSTANT:
        if (ourInstant != null)
          result.add(ourInstant.getValueAsString());
        break;
      // Adds the reference's value string, so a user set through _getUser but never filled
      // contributes nothing after the cleanup.
      case FIELD_USER:
        if (ourUser != null)
          result.add(ourUser.getReference().getValue());
        break;
      // Builds a system|code token: system "s" with code "c" adds "s|c"; a role with no system
      // adds "null|c" and then "|c".
      case FIELD_PRACTITIONERROLE:
        if (ourPractitionerRole != null) {
          String codeSystem = ourPractitionerRole.getSystem();
          result.add(codeSystem + "|" + ourPractitionerRole.getCode());
          if (codeSystem == null) {
            result.add("|" + ourPractitionerRole.getCode());
          }
        }
        break;
      // Handled like the user reference, yielding the organization reference's value string.
      case FIELD_ORGANIZATION:
        if (ourOrganization != null)
          result.add(ourOrganization.getReference().getValue());
        break;
      default:
        break;
    }

    // Removes null, "null" and empty entries; an unknown param, or a field that is null, returns
    // an empty list.
    result.removeAll(Arrays.asList(null,"null",""));

    return result;
  }

  /**
   * Each call returns a new wrapper around this same timestamp.
   */
  public ClientCreatedTimestamp wrap() {
    return new ClientCreatedTimestamp(this);
  }
}
