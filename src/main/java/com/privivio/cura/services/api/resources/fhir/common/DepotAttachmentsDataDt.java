/*
 * Holds one block of attachment data as three extension-backed children: the attachment itself, a
 * citizen-access flag and an attachment-type code. setValuesFromMap fills all three from a parsed
 * map and then passes on any other extensions. getFieldValuesForSearchParam turns the children
 * into search strings, handing every attachment.* field to the nested CuraAttachmentDt. The
 * getters create a child the first time they are asked for it, the setters return this so calls
 * can be chained, and wrap exposes the block through its wrapper class.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAttachmentsData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class DepotAttachmentsDataDt extends BaseIdentifiableElement implements CuraFhirDataType {

  public static final String FIELD_ATTACHMENT = "attachment";
  public static final String FIELD_ATTACHMENTTYPE = "attachmentType";
  public static final String FIELD_CITIZENACCESS = "citizenAccess";

  public static final String EXTURL_CITIZENACCESS = "http://curafhir.dk/x/DepotAidKind/aidConfiguration/attachmentsData/citizenAccess";
  public static final String EXTURL_ATTACHMENT = "http://curafhir.dk/x/CuraAttachment";
  public static final String EXTURL_ATTACHMENTTYPE = "http://curafhir.dk/x/DepotAidKind/aidConfiguration/attachmentsData/attachmentType";

  /**
   * Each of the three children is declared with min = 1 and max = 1, and each is bound to the
   * extension URL named beside it.
   */
  @Child(name = FIELD_ATTACHMENT, type = {CuraAttachmentDt.class}, max = 1, min = 1)
  @Description(shortDefinition = "", value = "Instructions and images can be attached by the user")
  @Extension(url = EXTURL_ATTACHMENT, definedLocally = false, isModifier = false)
  protected CuraAttachmentDt ourAttachment;

  @Child(name = FIELD_CITIZENACCESS, type = {BooleanDt.class}, max = 1, min = 1)
  @Description(shortDefinition = "", value = "True if this product should be shown in Borger.dk")
  @Extension(url = EXTURL_CITIZENACCESS, definedLocally = false, isModifier = false)
  protected BooleanDt ourCitizenAccess;

  @Child(name = FIELD_ATTACHMENTTYPE, type = {CodeableConceptDt.class}, max = 1, min = 1)
  @Description(shortDefinition = "", value = "The type of the attached file. E.g Guide, Picture, Brochure, Other")
  @Extension(url = EXTURL_ATTACHMENTTYPE, definedLocally = false, isModifier = false)
  protected CodeableConceptDt ourAttachmentType;

  /**
   * The random UUID gives every new instance its own element id whenever the base class has not
   * already set one.
   */
  public DepotAttachmentsDataDt() {
    super();
    if (getElementSpecificId() == null) {
      setElementSpecificId(UUID.randomUUID().toString());
    }
  }

  /**
   * Uses the given id exactly as passed; no UUID is generated here.
   */
  public DepotAttachmentsDataDt(String elementId) {
    setElementSpecificId(elementId);
  }

  @Override
  public boolean isEmpty() {
    // Returns true only when the inherited base parts and all three children are empty; a child
    // that is present but holds no data still counts as empty.
    return super.isBaseEmpty() && ElementUtil.isEmpty(ourAttachment, ourCitizenAccess, ourAttachmentType);
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    return ElementUtil.allPopulatedChildElements(theType, ourAttachment, ourCitizenAccess, ourAttachmentType);
  }

  /**
   * Gets the value(s) for attachment (Instructions and images can be attached by the user). creating it if it does not exist.
   * Will not return <code>null</code>.
   */
  public CuraAttachmentDt _getAttachment() {
    // This getter changes state: after the first call the field is never null, though the new,
    // blank attachment still counts as empty in isEmpty.
    if (ourAttachment == null) {
      ourAttachment = new CuraAttachmentDt();
    }
    return ourAttachment;
  }

  /**
   * Sets the value(s) for attachment (Instructions and images can be attached by the user)
   */
  public DepotAttachmentsDataDt _setAttachment(CuraAttachmentDt theValue) {
    // Returns this so that several setters can be chained in one expression.
    ourAttachment = theValue;
    return this;
  }

  /**
   * Gets the value(s) for citizenAccess (True if this product should be shown in Borger.dk). creating it if it does not exist.
   * Will not return <code>null</code>.
   */
  public BooleanDt _getCitizenAccess() {
    if (ourCitizenAccess == null) {
      ourCitizenAccess = new BooleanDt();
    }
    return ourCitizenAccess;
  }

  /**
   * Sets the value(s) for citizenAccess (True if this product should be shown in Borger.dk)
   */
  public DepotAttachmentsDataDt _setCitizenAccess(BooleanDt theValue) {
    ourCitizenAccess = theValue;
    return this;
  }

  /**
   * Gets the value(s) for attachmentType (Type of file). creating it if it does not exist.
   * Will not return <code>null</code>.
   */
  public CodeableConceptDt _getAttachmentType() {
    if (ourAttachmentType == null) {
      ourAttachmentType = new CodeableConceptDt();
    }
    return ourAttachmentType;
  }

  /**
   * Sets the value(s) for attachmentType (The type of the attached file. E.g Guide, Picture, Brochure, Other)
   */
  public DepotAttachmentsDataDt _setAttachmentType(CodeableConceptDt theValue) {
    ourAttachmentType = theValue;
    return this;
  }

  @Override
  public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
    // Replaces any id set by the constructor with the id read from the map.
    setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

    // Extensions arrive as a MultiValuedMap keyed by URL; when there are none, each size check
    // below receives null.
    boolean hasExtension = valueMap.get("extension") != null;
    MultiValuedMap extensions = hasExtension ? (MultiValuedMap) valueMap.get("extension") : null;

    // The size check runs first, so more than one attachment extension is handled before any value
    // is read; the value itself is the first entry of the list stored directly under the URL key
    // in valueMap, or null when that key is absent.
    ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_ATTACHMENT) : null, EXTURL_ATTACHMENT, 1);
    ourAttachment =
        ValueFromObjectUtil.getValueFromObject(valueMap,
            valueMap.containsKey(EXTURL_ATTACHMENT) ? ((List<Map<String, Object>>) valueMap.get(EXTURL_ATTACHMENT)).iterator().next() : null,
            CuraAttachmentDt.class, parentResource);

    ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_CITIZENACCESS) : null, EXTURL_CITIZENACCESS, 1);
    ourCitizenAccess =
        ValueFromObjectUtil.getValueFromObject(valueMap,
            valueMap.containsKey(EXTURL_CITIZENACCESS) ? ((List<Map<String, Object>>) valueMap.get(EXTURL_CITIZENACCESS)).iterator().next() : null,
            BooleanDt.class, parentResource);

    ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_ATTACHMENTTYPE) : null, EXTURL_ATTACHMENTTYPE, 1);
    ourAttachmentType = ValueFromObjectUtil.getValueFromObject(valueMap,
        valueMap.containsKey(EXTURL_ATTACHMENTTYPE) ? ((List<Map<String, Object>>) valueMap.get(EXTURL_ATTACHMENTTYPE)).iterator().next() : null,
        CodeableConceptDt.class, parentResource);

    // This list must name every URL read above, so a new field needs its URL added here as well.
    ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_ATTACHMENT, EXTURL_CITIZENACCESS, EXTURL_ATTACHMENTTYPE), valueMap);
  }

  /**
   * Returns the strings to match for one search parameter; a field name that no case covers gives
   * an empty list.
   */
  public List<String> getFieldValuesForSearchParam(String theFieldName) {
    List<String> returnList = new ArrayList<String>();
    switch (theFieldName) {
      // Add cases for all valid search params here. If data is not available add nothing
      case FIELD_CITIZENACCESS:
        // BooleanDt.getValueAsString gives for example "true"; a flag with no value is dropped by
        // the cleanup before the return.
        if (ourCitizenAccess != null)
          returnList.add(ourCitizenAccess.getValueAsString());
        break;
      case FIELD_ATTACHMENTTYPE:
        if (ourAttachmentType != null) {
          for (CodingDt codingDt : ourAttachmentType.getCoding()) {
            String system = codingDt.getSystem();
            returnList.add(system + "|" + codingDt.getCode());
            if (system == null) {
              returnList.add("|" + codingDt.getCode());
            }
          }
        }
        break;

      // Attachment
      case "attachment.title":
      // All five attachment fields fall through to one call, and the prefixed name is passed on
      // unchanged to the nested attachment.
      case "attachment.size":
      case "attachment.creation":
      case "attachment.url":
      case "attachment.contentType":
        if (ourAttachment != null) {
          returnList.addAll(ourAttachment.getFieldValuesForSearchParam(theFieldName));
        }
        break;

      // Unknown field names add nothing here.
      default:
    }
    // Remove any null or empty instances
    returnList.removeAll(Arrays.asList(null, "null", ""));
    // By now exact null, "null" and "" entries have been removed, so blank children add no search
    // values.
    return returnList;
  }

  /**
   * Each call builds a new wrapper around this same instance.
   */
  public DepotAttachmentsData wrap() {
    return new DepotAttachmentsData(this);
  }

}
