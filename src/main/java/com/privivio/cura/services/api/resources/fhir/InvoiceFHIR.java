/*
 * Defines a custom FHIR resource, exposed under the Basic resource type with an Invoice profile,
 * whose invoice data lives in child fields that each map to their own extension URL. The code and
 * subject fields replace the inherited Basic elements of the same name, and the other inherited
 * Basic elements and accessors are hidden. setValuesFromMap fills the fields from a parsed map,
 * the underscore accessors read and write them, creating missing ones lazily, and
 * getFieldValuesForSearchParam turns them into search strings. isEmpty and
 * getAllPopulatedChildElementsOfType pass the same eleven fields to ElementUtil, so a new field
 * must be added to both lists and to the parsing.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.LineItemDt;
import com.privivio.cura.services.api.resources.wrapper.Invoice;
import com.privivio.cura.services.api.valuesets.InvoiceStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * A resource that contains information for billing certain social activities like stays. For now, each invoice contains
 * only billing information for a single activity (GrantedProcedureRequest). Each invoice will only cover a single month.
 */
@ResourceDef(name = "Basic", id = InvoiceFHIR.FHIR_ID, profile = InvoiceFHIR.FHIR_PROFILE)
@Description(shortDefinition = "", value = "A resource that contains information for billing certain social activities "
    + "like stays. For now, each invoice contains only billing information for a single activity (GrantedProcedureRequest). "
    + "Each invoice will only cover a single month.")
public class InvoiceFHIR extends Basic implements CuraFhirResource, PatientAware {

  /**
   * FHIR_NAME matches the name in the ResourceDef annotation, so the resource is handled as a
   * Basic resource, while FHIR_ID and FHIR_PROFILE tell it apart from other resources that share
   * that type.
   */
  public static final String FHIR_NAME = "Basic";
  public static final String FHIR_ID = "Invoice";

  public static final String FHIR_PROFILE = "http://curafhir.dk/p/Invoice";

  /**
   * Each FIELD_ constant is both the child name in its Child annotation and the search parameter
   * key in getFieldValuesForSearchParam. Its EXTURL_ partner is the key under which
   * setValuesFromMap looks the value up in the extension map.
   */
  public static final String FIELD_STATUS = "status";
  public static final String EXTURL_STATUS = "http://curafhir.dk/x/Invoice/status";

  public static final String FIELD_DATE = "date";
  public static final String EXTURL_DATE = "http://curafhir.dk/x/Invoice/date";

  public static final String FIELD_ISSUER = "issuer";
  public static final String EXTURL_ISSUER = "http://curafhir.dk/x/Invoice/issuer";

  public static final String FIELD_LINEITEM = "lineItem";
  public static final String EXTURL_LINEITEM = "http://curafhir.dk/x/Invoice/lineItem";

  public static final String FIELD_CREDITS = "credits";
  public static final String EXTURL_CREDITS = "http://curafhir.dk/x/Invoice/credits";

  public static final String FIELD_ACTIVITY = "activity";
  public static final String EXTURL_ACTIVITY = "http://curafhir.dk/x/Invoice/activity";

  /**
   * Subject has no extension URL because it replaces the parent's subject element.
   * setValuesFromMap therefore reads it from the top level of the value map rather than from the
   * extensions.
   */
  public static final String FIELD_SUBJECT = "subject";

  public static final String FIELD_RECIPIENTIDENTIFIERS = "recipientIdentifiers";
  public static final String EXTURL_RECIPIENTIDENTIFIERS = "http://curafhir.dk/x/Invoice/recipientIdentifiers";

  public static final String FIELD_INVOICEMONTH = "invoiceMonth";
  public static final String EXTURL_INVOICEMONTH = "http://curafhir.dk/x/Invoice/invoiceMonth";

  public static final String FIELD_INVOICEBATCHFILEID = "invoiceBatchFileId";
  public static final String EXTURL_INVOICEBATCHFILEID = "http://curafhir.dk/x/Invoice/invoiceBatchFileId";

  /**
   * Code also has no extension URL. It is read from the top level of the value map, like subject.
   */
  public static final String FIELD_CODE = "code";

  /**
   * _getStatus creates this with the InvoiceStatus binder when it is missing, and setValuesFromMap
   * binds the parsed value through the same binder, so both paths check the code against one value
   * set.
   */
  @Description(shortDefinition = "", value = "Invoice status. \n"
      + "DRAFT indicates that the invoice has not been sent to the economy system yet. \n"
      + "ISSUED indicates that the invoice has been sent and is no longer editable.\n"
      + "CANCELLED is a status given to an invoice, that was in draft DRAFT, but the item (activity) it concerns is no longer billable.")
  @Extension(url = EXTURL_STATUS, definedLocally = false, isModifier = false)
  @Child(name = FIELD_STATUS, max = 1, min = 1, type = CodeDt.class)
  protected BoundCodeDt<InvoiceStatus> ourStatus;

  /**
   * Left null until set or until _getDate is called. getFieldValuesForSearchParam then yields no
   * date, because a null value string is stripped from its result.
   */
  @Description(shortDefinition = "", value = "The date the invoice was issued. Draft invoices have not date set.")
  @Extension(url = EXTURL_DATE, definedLocally = false, isModifier = false)
  @Child(name = FIELD_DATE, max = 1, min = 0, type = DateDt.class)
  protected DateDt ourDate;

  /**
   * Only the reference value of this element is used for searching: getFieldValuesForSearchParam
   * returns getReference().getValue().
   */
  @Description(shortDefinition = "", value = "The supplier of the billed activity")
  @Extension(url = EXTURL_ISSUER, definedLocally = false, isModifier = false)
  @Child(type = CuraOrganizationFHIR.class, name = InvoiceFHIR.FIELD_ISSUER, min = 1, max = 1)
  protected ResourceReferenceDt ourIssuer;

  /**
   * Search parameters prefixed with this field name are passed on to LineItemDt with the prefix
   * and its dot removed.
   */
  @Description(shortDefinition = "", value = "Corrosponds to a line in an invoice detailing an expense "
      + "(priced activity/granted procedure request)")
  @Extension(url = EXTURL_LINEITEM, definedLocally = false, isModifier = false)
  @Child(name = FIELD_LINEITEM, max = 1, min = 0, type = LineItemDt.class)
  protected LineItemDt ourLineItem;

  /**
   * Holds a reference to another InvoiceFHIR, as the type in its Child annotation declares. It is
   * searched by its reference value, like issuer and activity.
   */
  @Description(shortDefinition = "", value = "References an invoice previously sent for the same "
      + "activity/year/month combination, which this invoice credits")
  @Extension(url = EXTURL_CREDITS, definedLocally = false, isModifier = false)
  @Child(type = InvoiceFHIR.class, name = InvoiceFHIR.FIELD_CREDITS, min = 0, max = 1)
  protected ResourceReferenceDt ourCredits;

  @Description(shortDefinition = "", value = "Reference to the activitiy, that is the basis of this invoice")
  @Extension(url = EXTURL_ACTIVITY, definedLocally = false, isModifier = false)
  @Child(name = FIELD_ACTIVITY, max = 1, min = 1, type = CuraGrantedProcedureRequestFHIR.class)
  protected ResourceReferenceDt ourActivity;

  /**
   * This is the only repeating child. setValuesFromMap reads every value under its URL without the
   * at-most-one size check that the single-valued fields get.
   */
  @Description(shortDefinition = "", value = "Identifiers that identify the payer of this invoice. "
      + "Will contain the EAN payer id and the CVR number identifying the company/institution, which represents the payer")
  @Extension(url = EXTURL_RECIPIENTIDENTIFIERS, definedLocally = false, isModifier = false)
  @Child(name = InvoiceFHIR.FIELD_RECIPIENTIDENTIFIERS, min = 0, max = Child.MAX_UNLIMITED, type = IdentifierDt.class)
  protected List<IdentifierDt> ourRecipientIdentifiers;

  /**
   * Searched through getValueAsString, so the search value keeps the precision the DateDt was
   * given.
   */
  @Description(shortDefinition = "", value = "Identifies the year and month that this invoice covers")
  @Extension(url = EXTURL_INVOICEMONTH, definedLocally = false, isModifier = false)
  @Child(name = FIELD_INVOICEMONTH, max = 1, min = 1, type = DateDt.class)
  protected DateDt ourInvoiceMonth;

  @Description(shortDefinition = "", value = "The id of the batch file that this invoice was sent in")
  @Extension(url = EXTURL_INVOICEBATCHFILEID, definedLocally = false, isModifier = false)
  @Child(name = FIELD_INVOICEBATCHFILEID, max = 1, min = 0, type = StringDt.class)
  protected StringDt ourInvoiceBatchFileId;

  /**
   * Starts with a single coding whose code is Invoice. A fresh instance is therefore not empty and
   * already answers a code search, but setValuesFromMap replaces this coding with whatever the map
   * holds under code.
   */
  @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
  @Child(name = FIELD_CODE, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, type = {CodeableConceptDt.class})
  protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "Invoice");

  /**
   * Backs getPatientReference and setPatientReference. It answers both the subject and the patient
   * search parameters.
   */
  @Description(shortDefinition = "", value = "Reference to the citizen that this invoice relates to.")
  @Child(name = FIELD_SUBJECT, type = CuraCitizenFHIR.class, min = 1, max = 1, order = Child.REPLACE_PARENT)
  protected ResourceReferenceDt ourSubject;

  // Hides the inherited Basic element, which is not used by this resource.
  @Deprecated
  @Child(name = "author", order = Child.REPLACE_PARENT, max = 0, min = 0)
  protected IElement ourAuthor;

  // Hides the inherited Basic element, which is not used by this resource.
  @Deprecated
  @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
  protected IElement ourIdentifier;

  // Hides the inherited Basic element, which is not used by this resource.
  @Deprecated
  @Child(name = "created", order = Child.REPLACE_PARENT, min = 0, max = 0)
  protected IElement ourCreated;

  /**
   * Only this class's own invoice fields are checked after the parent's elements. Because ourCode
   * starts with a coding, a newly built invoice is reported non-empty unless that code is cleared.
   */
  @Override
  public boolean isEmpty() {
    return super.isEmpty() && ElementUtil.isEmpty(
        ourStatus,
        ourDate,
        ourIssuer,
        ourLineItem,
        ourCredits,
        ourActivity,
        ourRecipientIdentifiers,
        ourInvoiceMonth,
        ourInvoiceBatchFileId,
        ourCode,
        ourSubject);
  }

  /**
   * Only the eleven invoice fields listed here are scanned; the parent's children are not gathered
   * by this override. A field left out of this list would be skipped by anything that walks
   * populated elements, such as reference handling.
   */
  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    return ElementUtil.allPopulatedChildElements(theType,
        ourStatus,
        ourDate,
        ourIssuer,
        ourLineItem,
        ourCredits,
        ourActivity,
        ourRecipientIdentifiers,
        ourInvoiceMonth,
        ourInvoiceBatchFileId,
        ourCode,
        ourSubject
    );
  }

  /**
   * Lazy creation means that calling this getter makes ourStatus non-null. A later search on
   * status then finds an element whose value is null, and that null is removed from the result
   * list.
   */
  public BoundCodeDt<InvoiceStatus> _getStatus() {
    if (ourStatus == null) {
      ourStatus = new BoundCodeDt<>(InvoiceStatus.VALUESET_BINDER);
    }
    return ourStatus;
  }

  /**
   * Stores the given code as it is, without rebinding it. A caller should pass a code built with
   * InvoiceStatus.VALUESET_BINDER.
   */
  public InvoiceFHIR _setStatus(BoundCodeDt<InvoiceStatus> theValue) {
    ourStatus = theValue;
    return this;
  }

  /**
   * As with every underscore getter, this creates an empty element on first use. Read-only code
   * that must not add elements should check the field for null instead.
   */
  public DateDt _getDate() {
    if (ourDate == null) {
      ourDate = new DateDt();
    }
    return ourDate;
  }

  public InvoiceFHIR _setDate(DateDt theValue) {
    ourDate = theValue;
    return this;
  }

  /**
   * An empty reference created here has a null reference value. A search on issuer then yields
   * null, which getFieldValuesForSearchParam strips.
   */
  public ResourceReferenceDt _getIssuer() {
    if (ourIssuer == null) {
      ourIssuer = new ResourceReferenceDt();
    }
    return ourIssuer;
  }

  public InvoiceFHIR _setIssuer(ResourceReferenceDt theValue) {
    ourIssuer = theValue;
    return this;
  }

  /**
   * Creates an empty LineItemDt on first use. After that the line-item search cases pass their
   * query on to it instead of skipping it.
   */
  public LineItemDt _getLineItem() {
    if (ourLineItem == null) {
      ourLineItem = new LineItemDt();
    }
    return ourLineItem;
  }

  public InvoiceFHIR _setLineItem(LineItemDt theValue) {
    ourLineItem = theValue;
    return this;
  }

  public ResourceReferenceDt _getCredits() {
    if (ourCredits == null) {
      ourCredits = new ResourceReferenceDt();
    }
    return ourCredits;
  }

  public InvoiceFHIR _setCredits(ResourceReferenceDt theValue) {
    ourCredits = theValue;
    return this;
  }

  /**
   * Activity is required by its Child annotation (min = 1), but this getter only creates an empty
   * reference and does not enforce that.
   */
  public ResourceReferenceDt _getActivity() {
    if (ourActivity == null) {
      ourActivity = new ResourceReferenceDt();
    }
    return ourActivity;
  }

  public InvoiceFHIR _setActivity(ResourceReferenceDt theValue) {
    ourActivity = theValue;
    return this;
  }

  /**
   * Returns the live list, not a copy, so a caller may add identifiers to it directly.
   */
  public List<IdentifierDt> _getRecipientIdentifiers() {
    if (ourRecipientIdentifiers == null) {
      ourRecipientIdentifiers = new ArrayList<>();
    }
    return ourRecipientIdentifiers;
  }

  /**
   * Replaces the whole list. Passing null is allowed: the next _getRecipientIdentifiers call
   * creates a new empty list.
   */
  public InvoiceFHIR _setRecipientIdentifiers(List<IdentifierDt> theValue) {
    ourRecipientIdentifiers = theValue;
    return this;
  }

  /**
   * Invoice month is a date; getFieldValuesForSearchParam returns its value string when it has
   * been set.
   */
  public DateDt _getInvoiceMonth() {
    if (ourInvoiceMonth == null) {
      ourInvoiceMonth = new DateDt();
    }
    return ourInvoiceMonth;
  }

  public InvoiceFHIR _setInvoiceMonth(DateDt theValue) {
    ourInvoiceMonth = theValue;
    return this;
  }

  public StringDt _getInvoiceBatchFileId() {
    if (ourInvoiceBatchFileId == null) {
      ourInvoiceBatchFileId = new StringDt();
    }
    return ourInvoiceBatchFileId;
  }

  public InvoiceFHIR _setInvoiceBatchFileId(StringDt theValue) {
    ourInvoiceBatchFileId = theValue;
    return this;
  }

  /**
   * There is no matching setter; code changes go through the returned object or through
   * setValuesFromMap. A new CodeableConceptDt is created only if setValuesFromMap left the field
   * null.
   */
  public CodeableConceptDt _getCode() {
    if (ourCode == null) {
      ourCode = new CodeableConceptDt();
    }
    return ourCode;
  }

  /**
   * Shared by getPatientReference and setPatientReference, so either of them creates an empty
   * subject when none exists.
   */
  public ResourceReferenceDt _getSubject() {
    if (ourSubject == null) {
      ourSubject = new ResourceReferenceDt();
    }
    return ourSubject;
  }

  public InvoiceFHIR _setSubject(ResourceReferenceDt theValue) {
    ourSubject = theValue;
    return this;
  }

  /**
   * The id and contained resources are set first. The extension MultiValuedMap, keyed by extension
   * URL, is then read for the nine extension fields, and code and subject are taken from the top
   * level of the map. Finally the known URLs are passed on for unknown-extension handling.
   */
  @Override
  public void setValuesFromMap(Map<String, Object> valueMap) {
    setId(ValueFromObjectUtil.getIdFromObject(valueMap));
    setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

    // A missing extension entry gives a null map. Each lookup below then hands null to
    // ValueFromObjectUtil instead of querying the map.
    MultiValuedMap extensionMultiValueMap = valueMap.get("extension") != null ? (MultiValuedMap) valueMap.get("extension") : null;
    // The size check runs before iterator().next() takes the first value, so a URL that carries
    // two values is reported rather than silently reduced to the first.
    ValueFromObjectUtil.validateMaxSizeOfList(extensionMultiValueMap != null ? extensionMultiValueMap.get(InvoiceFHIR.EXTURL_STATUS) : null,
        InvoiceFHIR.EXTURL_STATUS, 1);
    // Status goes through getValueFromObjectInBoundCode rather than getValueFromObject, so the
    // parsed value is bound to the InvoiceStatus value set.
    ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(extensionMultiValueMap != null && extensionMultiValueMap.containsKey(InvoiceFHIR.EXTURL_STATUS)
        ? (extensionMultiValueMap.get(InvoiceFHIR.EXTURL_STATUS)).iterator().next() : null, InvoiceStatus.VALUESET_BINDER);
    ValueFromObjectUtil.validateMaxSizeOfList(extensionMultiValueMap != null ? extensionMultiValueMap.get(InvoiceFHIR.EXTURL_DATE) : null,
        InvoiceFHIR.EXTURL_DATE, 1);
    ourDate = ValueFromObjectUtil.getValueFromObject(valueMap,
        extensionMultiValueMap != null && extensionMultiValueMap.containsKey(InvoiceFHIR.EXTURL_DATE)
        ? (extensionMultiValueMap.get(InvoiceFHIR.EXTURL_DATE)).iterator().next() : null, DateDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(extensionMultiValueMap != null ? extensionMultiValueMap.get(InvoiceFHIR.EXTURL_ISSUER) : null,
        InvoiceFHIR.EXTURL_ISSUER, 1);
    ourIssuer = ValueFromObjectUtil.getValueFromObject(valueMap,
        extensionMultiValueMap != null && extensionMultiValueMap.containsKey(InvoiceFHIR.EXTURL_ISSUER)
        ? (extensionMultiValueMap.get(InvoiceFHIR.EXTURL_ISSUER)).iterator().next() : null, ResourceReferenceDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(extensionMultiValueMap != null ? extensionMultiValueMap.get(InvoiceFHIR.EXTURL_LINEITEM) : null,
        InvoiceFHIR.EXTURL_LINEITEM, 1);
    ourLineItem = ValueFromObjectUtil.getValueFromObject(valueMap,
        extensionMultiValueMap != null && extensionMultiValueMap.containsKey(InvoiceFHIR.EXTURL_LINEITEM)
        ? (extensionMultiValueMap.get(InvoiceFHIR.EXTURL_LINEITEM)).iterator().next() : null, LineItemDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(extensionMultiValueMap != null ? extensionMultiValueMap.get(InvoiceFHIR.EXTURL_CREDITS) : null,
        InvoiceFHIR.EXTURL_CREDITS, 1);
    ourCredits = ValueFromObjectUtil.getValueFromObject(valueMap,
        extensionMultiValueMap != null && extensionMultiValueMap.containsKey(InvoiceFHIR.EXTURL_CREDITS)
        ? (extensionMultiValueMap.get(InvoiceFHIR.EXTURL_CREDITS)).iterator().next() : null, ResourceReferenceDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(extensionMultiValueMap != null ? extensionMultiValueMap.get(InvoiceFHIR.EXTURL_ACTIVITY) : null,
        InvoiceFHIR.EXTURL_ACTIVITY, 1);
    ourActivity = ValueFromObjectUtil.getValueFromObject(valueMap,
        extensionMultiValueMap != null && extensionMultiValueMap.containsKey(InvoiceFHIR.EXTURL_ACTIVITY)
        ? (extensionMultiValueMap.get(InvoiceFHIR.EXTURL_ACTIVITY)).iterator().next() : null, ResourceReferenceDt.class, this);
    // The full collection under the URL is passed, not just its first value, and no size check is
    // made, because recipient identifiers may repeat.
    ourRecipientIdentifiers = ValueFromObjectUtil.getValueFromObjectInList(valueMap, (extensionMultiValueMap != null && extensionMultiValueMap.containsKey(InvoiceFHIR.EXTURL_RECIPIENTIDENTIFIERS)
        ? extensionMultiValueMap.get(InvoiceFHIR.EXTURL_RECIPIENTIDENTIFIERS) : null), IdentifierDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(extensionMultiValueMap != null ? extensionMultiValueMap.get(InvoiceFHIR.EXTURL_INVOICEMONTH) : null,
        InvoiceFHIR.EXTURL_INVOICEMONTH, 1);
    ourInvoiceMonth = ValueFromObjectUtil.getValueFromObject(valueMap,
        extensionMultiValueMap != null && extensionMultiValueMap.containsKey(InvoiceFHIR.EXTURL_INVOICEMONTH)
        ? (extensionMultiValueMap.get(InvoiceFHIR.EXTURL_INVOICEMONTH)).iterator().next() : null, DateDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(extensionMultiValueMap != null ? extensionMultiValueMap.get(InvoiceFHIR.EXTURL_INVOICEBATCHFILEID) : null,
        InvoiceFHIR.EXTURL_INVOICEBATCHFILEID, 1);
    ourInvoiceBatchFileId = ValueFromObjectUtil.getValueFromObject(valueMap,
        extensionMultiValueMap != null && extensionMultiValueMap.containsKey(InvoiceFHIR.EXTURL_INVOICEBATCHFILEID)
        ? (extensionMultiValueMap.get(InvoiceFHIR.EXTURL_INVOICEBATCHFILEID)).iterator().next() : null, StringDt.class, this);

    // Code can arrive either as a single object or as a List. For a List, the size check allows at
    // most one element and then element 0 is used.
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(InvoiceFHIR.FIELD_CODE), InvoiceFHIR.FIELD_CODE, 1);
    ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(InvoiceFHIR.FIELD_CODE)
              instanceof List ? ((List) valueMap.get(InvoiceFHIR.FIELD_CODE)).get(0) : valueMap.get(InvoiceFHIR.FIELD_CODE), CodeableConceptDt.class, this);

    // Subject uses the same list-or-single handling as code, since it is read from the top level
    // and not from an extension.
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(InvoiceFHIR.FIELD_SUBJECT), InvoiceFHIR.FIELD_SUBJECT, 1);
    ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(InvoiceFHIR.FIELD_SUBJECT)
                instanceof List ? ((List) valueMap.get(InvoiceFHIR.FIELD_SUBJECT)).get(0) : valueMap.get(InvoiceFHIR.FIELD_SUBJECT), ResourceReferenceDt.class, this);

    // Every extension URL this class parses must appear in this list, or it would also be passed
    // to unknown-extension handling. Code and subject are not listed because they are not
    // extensions.
    ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
        InvoiceFHIR.EXTURL_STATUS,
        InvoiceFHIR.EXTURL_DATE,
        InvoiceFHIR.EXTURL_ISSUER,
        InvoiceFHIR.EXTURL_LINEITEM,
        InvoiceFHIR.EXTURL_CREDITS,
        InvoiceFHIR.EXTURL_ACTIVITY,
        InvoiceFHIR.EXTURL_RECIPIENTIDENTIFIERS,
        InvoiceFHIR.EXTURL_INVOICEMONTH,
        InvoiceFHIR.EXTURL_INVOICEBATCHFILEID
    ), valueMap);
  }

  @Override
  public IdDt getPatientReference() {
    // Returns the subject's IdDt directly, so changes made to the returned id also change this
    // invoice's subject.
    return _getSubject().getReference();
  }

  @Override
  public void setPatientReference(IdDt id) {
    _getSubject().setReference(id);
  }

  /**
   * Returns the indexed string values for one search parameter name, or an empty list for an
   * unknown name. Null, "null" and empty strings are removed at the end.
   */
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    List result = new ArrayList();

    switch (searchParam) {
      case "_id":
        // getId() is not null-checked here, so this relies on the resource always returning an
        // IdDt, even an empty one.
        if (!getId().isEmpty()) {
          result.add(getId().getValue());
        }
        break;
      case FIELD_CODE:
        if (ourCode != null) {
          ((List<CodingDt>) ourCode.getCoding()).forEach((coding) -> {
            final String system = coding.getSystem();
            result.add(system + "|" + coding.getCode());
            if (system == null) {
              result.add("|" + coding.getCode());
            }
          });
        }
        break;
      case FIELD_STATUS:
        if (ourStatus != null) {
          result.add(ourStatus.getValue());
        }
        break;
      case FIELD_DATE:
        if (ourDate != null) {
          result.add(ourDate.getValueAsString());
        }
        break;
      case FIELD_ISSUER:
        if (ourIssuer != null) {
          result.add(ourIssuer.getReference().getValue());
        }
        break;
      // The three nested line-item parameters share one branch. For "lineItem.chargeItem", the
      // prefix length is 8, plus 1 for the dot, so substring(9) passes "chargeItem" to LineItemDt.
      case FIELD_LINEITEM + ".priceComponent.type":
      case FIELD_LINEITEM + ".priceComponent.amount":
      case FIELD_LINEITEM + ".chargeItem":
        if (ourLineItem != null) {
          result.addAll(ourLineItem.getFieldValuesForSearchParam(searchParam.substring(FIELD_LINEITEM.length() + 1)));
        }
        break;
      case FIELD_CREDITS:
        if (ourCredits != null) {
          result.add(ourCredits.getReference().getValue());
        }
        break;
      case FIELD_ACTIVITY:
        if (ourActivity != null) {
          result.add(ourActivity.getReference().getValue());
        }
        break;
      case FIELD_SUBJECT:
      // "patient" is an alias for subject, so both names search the same citizen reference.
      case "patient":
        if (ourSubject != null) {
          result.add(ourSubject.getReference().getValue());
        }
        break;
      case FIELD_RECIPIENTIDENTIFIERS:
        if (ourRecipientIdentifiers != null) {
          ourRecipientIdentifiers.forEach((identifier) -> {
            // Each identifier is indexed as "system|value". A null system appears as the text
            // "null" inside the string, and only a value that is exactly "null" is removed later.
            result.add(identifier.getSystem() + "|" + identifier.getValue());
          });
        }
        break;
      case FIELD_INVOICEMONTH:
        if (ourInvoiceMonth != null) {
          result.add(ourInvoiceMonth.getValueAsString());
        }
        break;
      case FIELD_INVOICEBATCHFILEID:
        if (ourInvoiceBatchFileId != null) {
          result.add(ourInvoiceBatchFileId.toString());
        }
        break;
    }

    // Removes every occurrence of the three values. For example, a status that was never given a
    // value adds null and is dropped here, so callers never see placeholders.
    result.removeAll(Arrays.asList(null, "null", ""));
    return result;
  }

  // The inherited Basic accessors are not supported; the underscore-prefixed accessors are used instead.
  @Deprecated
  @Override
  public CodeableConceptDt getCode() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public IdentifierDt addIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public IdentifierDt getIdentifierFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public ResourceReferenceDt getAuthor() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Subject is read through _getSubject or getPatientReference, whose field replaces the parent's
   * subject child.
   */
  @Deprecated
  @Override
  public ResourceReferenceDt getSubject() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Basic addIdentifier(IdentifierDt identifier) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Basic setAuthor(ResourceReferenceDt author) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Basic setCode(CodeableConceptDt code) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Basic setCreated(DateDt created) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Basic setCreated(Date date, TemporalPrecisionEnum precision) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Basic setCreatedWithDayPrecision(Date date) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Basic setIdentifier(List identifier) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Basic setSubject(ResourceReferenceDt subject) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public DateDt getCreatedElement() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public Date getCreated() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  @Override
  public List getIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");
  }

  /**
   * Builds a new Invoice wrapper around this resource on each call; the wrapper does not replace
   * the resource.
   */
  @Override
  public Invoice wrap() {
    return new Invoice(this);
  }

  /**
   * Equality depends only on the resource id. Two distinct instances with empty ids are never
   * equal, while two instances with the same non-empty id are equal even if their other fields
   * differ.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    InvoiceFHIR invoiceFHIR = (InvoiceFHIR) o;
    return getId().isEmpty() ? false : Objects.equals(getId(), invoiceFHIR.getId());
  }

  @Override
  public int hashCode() {
    // The hash comes from the same id that equals compares, so equal invoices always hash alike.
    // Changing the id of an invoice stored in a hash-based collection would leave it under the old
    // hash.
    return Objects.hashCode(getId());
  }

}
