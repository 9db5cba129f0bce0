/*
 * Wraps a letter-oriented CommunicationRequest model object and exposes typed getters and fluent
 * setters over its standard and extension elements, together with the search-parameter keys,
 * client query parameters and include paths used to query such resources. Each field accessor
 * delegates to an underscore-prefixed method of the model held in the inherited fhir field,
 * converting between raw FHIR datatypes and the project's wrapper types on the way in and out. The
 * constructor runs a profile check before the wrapper is handed back, so a successfully built
 * wrapper carries this class's profile URI. The SP_ keys become typed client parameters further
 * down, and getClientParamMap lazily builds one shared, read-only lookup from key to parameter,
 * which getClientParam reads.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraLetterCommunicationRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraReplacementFieldDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraReplacementField;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.LetterGenerationContext;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsLetterCommunicationRequest;
import com.privivio.cura.services.api.valuesets.CommunicationRequestDestinationValueSet;
import com.privivio.cura.services.api.valuesets.CommunicationRequestResponseTypeValueSet;
import com.privivio.cura.services.api.valuesets.Doc2MailDistributionChannel;
import com.privivio.cura.services.api.valuesets.Doc2MailMailPriority;
import com.privivio.cura.services.api.valuesets.LetterTemplateCategoryValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraLetterCommunicationRequest extends FhirWrapper<CuraLetterCommunicationRequestFHIR> implements SupportsCuraUnfinished, SupportsLetterCommunicationRequest {

    /**
     * Each SP_ constant pairs a search parameter name and element path, declared through the
     * annotation, with the short key used by the client-parameter map. For most constants the key
     * is the path with its leading resource name and dot removed. For example, path
     * CommunicationRequest.documentPayload.contentType gives key documentPayload.contentType,
     * while the annotation name CommunicationRequest-documentPayload-contentType is never used as
     * a key.
     */
    @SearchParamDefinition(
        name = "CommunicationRequest-documentPayload",
        path = "CommunicationRequest.documentPayload"
    )
    public static final String SP_DOCUMENTPAYLOAD = "documentPayload";
    /**
     * The documentPayload children mirror the parts of an attachment: content type, language,
     * data, url, size, hash, title and creation. The same nine-key pattern of parent plus eight
     * children recurs for letterAttachment and for the payload content keys in the nested Payload
     * class.
     */
    @SearchParamDefinition(
        name = "CommunicationRequest-documentPayload-contentType",
        path = "CommunicationRequest.documentPayload.contentType"
    )
    public static final String SP_DOCUMENTPAYLOAD_CONTENTTYPE = "documentPayload.contentType";
    @SearchParamDefinition(
        name = "CommunicationRequest-documentPayload-language",
        path = "CommunicationRequest.documentPayload.language"
    )
    public static final String SP_DOCUMENTPAYLOAD_LANGUAGE = "documentPayload.language";
    @SearchParamDefinition(
        name = "CommunicationRequest-documentPayload-data",
        path = "CommunicationRequest.documentPayload.data"
    )
    public static final String SP_DOCUMENTPAYLOAD_DATA = "documentPayload.data";
    @SearchParamDefinition(
        name = "CommunicationRequest-documentPayload-url",
        path = "CommunicationRequest.documentPayload.url"
    )
    public static final String SP_DOCUMENTPAYLOAD_URL = "documentPayload.url";
    @SearchParamDefinition(
        name = "CommunicationRequest-documentPayload-size",
        path = "CommunicationRequest.documentPayload.size"
    )
    public static final String SP_DOCUMENTPAYLOAD_SIZE = "documentPayload.size";
    @SearchParamDefinition(
        name = "CommunicationRequest-documentPayload-hash",
        path = "CommunicationRequest.documentPayload.hash"
    )
    public static final String SP_DOCUMENTPAYLOAD_HASH = "documentPayload.hash";
    @SearchParamDefinition(
        name = "CommunicationRequest-documentPayload-title",
        path = "CommunicationRequest.documentPayload.title"
    )
    public static final String SP_DOCUMENTPAYLOAD_TITLE = "documentPayload.title";
    @SearchParamDefinition(
        name = "CommunicationRequest-documentPayload-creation",
        path = "CommunicationRequest.documentPayload.creation"
    )
    public static final String SP_DOCUMENTPAYLOAD_CREATION = "documentPayload.creation";
    /**
     * Template keys: templateId is matched as a plain string, and templateCategory is a coded
     * value bound to the value set named by VS_TEMPLATECATEGORY but searched as a string.
     */
    @SearchParamDefinition(
        name = "CommunicationRequest-templateId",
        path = "CommunicationRequest.templateId"
    )
    public static final String SP_TEMPLATEID = "templateId";
    @SearchParamDefinition(
        name = "CommunicationRequest-templateCategory",
        path = "CommunicationRequest.templateCategory"
    )
    public static final String SP_TEMPLATECATEGORY = "templateCategory";
    /**
     * Replacement fields get keys only for their key and value children; there is no key for the
     * whole replacementField element, so a search must target one of the two parts.
     */
    @SearchParamDefinition(
        name = "CommunicationRequest-replacementField-key",
        path = "CommunicationRequest.replacementField.key"
    )
    public static final String SP_REPLACEMENTFIELD_KEY = "replacementField.key";
    @SearchParamDefinition(
        name = "CommunicationRequest-replacementField-value",
        path = "CommunicationRequest.replacementField.value"
    )
    public static final String SP_REPLACEMENTFIELD_VALUE = "replacementField.value";
    @SearchParamDefinition(
        name = "CommunicationRequest-subjectTitle",
        path = "CommunicationRequest.subjectTitle"
    )
    public static final String SP_SUBJECTTITLE = "subjectTitle";
    @SearchParamDefinition(
        name = "CommunicationRequest-topicID",
        path = "CommunicationRequest.topicID"
    )
    public static final String SP_TOPICID = "topicID";
    @SearchParamDefinition(
        name = "CommunicationRequest-statusDetails",
        path = "CommunicationRequest.statusDetails"
    )
    public static final String SP_STATUSDETAILS = "statusDetails";
    /**
     * This key uses a hyphen where its path uses a dot, unlike its sibling unfinished.date.
     * Lookups in the client-parameter map match the exact string, so refer to this constant rather
     * than retyping the key.
     */
    @SearchParamDefinition(
        name = "CommunicationRequest-unfinished-practitioner",
        path = "CommunicationRequest.unfinished.practitioner"
    )
    public static final String SP_UNFINISHED_PRACTITIONER = "unfinished-practitioner";
    @SearchParamDefinition(
        name = "CommunicationRequest-unfinished-date",
        path = "CommunicationRequest.unfinished.date"
    )
    public static final String SP_UNFINISHED_DATE = "unfinished.date";
    /**
     * Destination and response type are coded values bound to the value sets named by
     * VS_DESTINATION and VS_RESPONSETYPE; their client parameters further down are string
     * parameters, not tokens.
     */
    @SearchParamDefinition(
        name = "CommunicationRequest-destination",
        path = "CommunicationRequest.destination"
    )
    public static final String SP_DESTINATION = "destination";
    @SearchParamDefinition(
        name = "CommunicationRequest-responseType",
        path = "CommunicationRequest.responseType"
    )
    public static final String SP_RESPONSETYPE = "responseType";
    @SearchParamDefinition(
        name = "CommunicationRequest-responseAddress",
        path = "CommunicationRequest.responseAddress"
    )
    public static final String SP_RESPONSEADDRESS = "responseAddress";
    @SearchParamDefinition(
        name = "CommunicationRequest-responseSubject",
        path = "CommunicationRequest.responseSubject"
    )
    public static final String SP_RESPONSESUBJECT = "responseSubject";
    /**
     * A boolean element; its client parameter is a token parameter, the form used in this class
     * for boolean elements, including every coding.userSelected key.
     */
    @SearchParamDefinition(
        name = "CommunicationRequest-addReturnAddress",
        path = "CommunicationRequest.addReturnAddress"
    )
    public static final String SP_ADDRETURNADDRESS = "addReturnAddress";
    /**
     * Reference elements such as letterTemplate, letterContext, unitReceiver and recordAccess get
     * reference client parameters and matching include paths, so searches can pull in the
     * referenced resources.
     */
    @SearchParamDefinition(
        name = "CommunicationRequest-letterTemplate",
        path = "CommunicationRequest.letterTemplate"
    )
    public static final String SP_LETTERTEMPLATE = "letterTemplate";
    @SearchParamDefinition(
        name = "CommunicationRequest-letterTemplateName",
        path = "CommunicationRequest.letterTemplateName"
    )
    public static final String SP_LETTERTEMPLATENAME = "letterTemplateName";
    @SearchParamDefinition(
        name = "CommunicationRequest-letterContext",
        path = "CommunicationRequest.letterContext"
    )
    public static final String SP_LETTERCONTEXT = "letterContext";
    /**
     * unitSender is a plain string searched as text, whereas unitReceiver further down is a
     * reference to an organization.
     */
    @SearchParamDefinition(
        name = "CommunicationRequest-unitSender",
        path = "CommunicationRequest.unitSender"
    )
    public static final String SP_UNITSENDER = "unitSender";
    /**
     * Mail priority and distribution channel are coded values bound to the value sets named by
     * VS_MAILPRIORITY and VS_DISTRIBUTIONCHANNEL, searched as strings.
     */
    @SearchParamDefinition(
        name = "CommunicationRequest-mailPriority",
        path = "CommunicationRequest.mailPriority"
    )
    public static final String SP_MAILPRIORITY = "mailPriority";
    @SearchParamDefinition(
        name = "CommunicationRequest-distributionChannel",
        path = "CommunicationRequest.distributionChannel"
    )
    public static final String SP_DISTRIBUTIONCHANNEL = "distributionChannel";
    @SearchParamDefinition(
        name = "CommunicationRequest-documentType",
        path = "CommunicationRequest.documentType"
    )
    public static final String SP_DOCUMENTTYPE = "documentType";
    @SearchParamDefinition(
        name = "CommunicationRequest-letterAttachment",
        path = "CommunicationRequest.letterAttachment"
    )
    public static final String SP_LETTERATTACHMENT = "letterAttachment";
    @SearchParamDefinition(
        name = "CommunicationRequest-letterAttachment-contentType",
        path = "CommunicationRequest.letterAttachment.contentType"
    )
    public static final String SP_LETTERATTACHMENT_CONTENTTYPE = "letterAttachment.contentType";
    @SearchParamDefinition(
        name = "CommunicationRequest-letterAttachment-language",
        path = "CommunicationRequest.letterAttachment.language"
    )
    public static final String SP_LETTERATTACHMENT_LANGUAGE = "letterAttachment.language";
    @SearchParamDefinition(
        name = "CommunicationRequest-letterAttachment-data",
        path = "CommunicationRequest.letterAttachment.data"
    )
    public static final String SP_LETTERATTACHMENT_DATA = "letterAttachment.data";
    @SearchParamDefinition(
        name = "CommunicationRequest-letterAttachment-url",
        path = "CommunicationRequest.letterAttachment.url"
    )
    public static final String SP_LETTERATTACHMENT_URL = "letterAttachment.url";
    @SearchParamDefinition(
        name = "CommunicationRequest-letterAttachment-size",
        path = "CommunicationRequest.letterAttachment.size"
    )
    public static final String SP_LETTERATTACHMENT_SIZE = "letterAttachment.size";
    @SearchParamDefinition(
        name = "CommunicationRequest-letterAttachment-hash",
        path = "CommunicationRequest.letterAttachment.hash"
    )
    public static final String SP_LETTERATTACHMENT_HASH = "letterAttachment.hash";
    @SearchParamDefinition(
        name = "CommunicationRequest-letterAttachment-title",
        path = "CommunicationRequest.letterAttachment.title"
    )
    public static final String SP_LETTERATTACHMENT_TITLE = "letterAttachment.title";
    @SearchParamDefinition(
        name = "CommunicationRequest-letterAttachment-creation",
        path = "CommunicationRequest.letterAttachment.creation"
    )
    public static final String SP_LETTERATTACHMENT_CREATION = "letterAttachment.creation";
    @SearchParamDefinition(
        name = "CommunicationRequest-unitReceiver",
        path = "CommunicationRequest.unitReceiver"
    )
    public static final String SP_UNITRECEIVER = "unitReceiver";
    /**
     * Letter generation context keys cover the field element as a token and its key and value
     * children as strings.
     */
    @SearchParamDefinition(
        name = "CommunicationRequest-letterGenerationContext-field",
        path = "CommunicationRequest.letterGenerationContext.field"
    )
    public static final String SP_LETTERGENERATIONCONTEXT_FIELD = "letterGenerationContext.field";
    @SearchParamDefinition(
        name = "CommunicationRequest-letterGenerationContext-field-key",
        path = "CommunicationRequest.letterGenerationContext.field.key"
    )
    public static final String SP_LETTERGENERATIONCONTEXT_FIELD_KEY = "letterGenerationContext.field.key";
    @SearchParamDefinition(
        name = "CommunicationRequest-letterGenerationContext-field-value",
        path = "CommunicationRequest.letterGenerationContext.field.value"
    )
    public static final String SP_LETTERGENERATIONCONTEXT_FIELD_VALUE = "letterGenerationContext.field.value";
    @SearchParamDefinition(
        name = "CommunicationRequest-recordAccess",
        path = "CommunicationRequest.recordAccess"
    )
    public static final String SP_RECORDACCESS = "recordAccess";
    /**
     * The identifier keys walk every element of an Identifier down to its type coding. Text parts
     * are string parameters, system is a URI parameter, userSelected is a token, period and its
     * bounds are dates, and assigner is a reference.
     */
    @SearchParamDefinition(
        name = "CommunicationRequest-identifier",
        path = "CommunicationRequest.identifier"
    )
    public static final String SP_IDENTIFIER = "identifier";
    @SearchParamDefinition(
        name = "CommunicationRequest-identifier-use",
        path = "CommunicationRequest.identifier.use"
    )
    public static final String SP_IDENTIFIER_USE = "identifier.use";
    @SearchParamDefinition(
        name = "CommunicationRequest-identifier-type",
        path = "CommunicationRequest.identifier.type"
    )
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";
    @SearchParamDefinition(
        name = "CommunicationRequest-identifier-type-coding",
        path = "CommunicationRequest.identifier.type.coding"
    )
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
    @SearchParamDefinition(
        name = "CommunicationRequest-identifier-type-coding-system",
        path = "CommunicationRequest.identifier.type.coding.system"
    )
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
    @SearchParamDefinition(
        name = "CommunicationRequest-identifier-type-coding-version",
        path = "CommunicationRequest.identifier.type.coding.version"
    )
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
    @SearchParamDefinition(
        name = "CommunicationRequest-identifier-type-coding-code",
        path = "CommunicationRequest.identifier.type.coding.code"
    )
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
    @SearchParamDefinition(
        name = "CommunicationRequest-identifier-type-coding-display",
        path = "CommunicationRequest.identifier.type.coding.display"
    )
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
    @SearchParamDefinition(
        name = "CommunicationRequest-identifier-type-coding-userSelected",
        path = "CommunicationRequest.identifier.type.coding.userSelected"
    )
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
    @SearchParamDefinition(
        name = "CommunicationRequest-identifier-type-text",
        path = "CommunicationRequest.identifier.type.text"
    )
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
    @SearchParamDefinition(
        name = "CommunicationRequest-identifier-system",
        path = "CommunicationRequest.identifier.system"
    )
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
    @SearchParamDefinition(
        name = "CommunicationRequest-identifier-value",
        path = "CommunicationRequest.identifier.value"
    )
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";
    @SearchParamDefinition(
        name = "CommunicationRequest-identifier-period",
        path = "CommunicationRequest.identifier.period"
    )
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
    /**
     * Like unfinished-practitioner, these two keys join their parts with hyphens, while the parent
     * identifier.period uses dots; map lookups must use the exact constant values.
     */
    @SearchParamDefinition(
        name = "CommunicationRequest-identifier-period-start",
        path = "CommunicationRequest.identifier.period.start"
    )
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
    @SearchParamDefinition(
        name = "CommunicationRequest-identifier-period-end",
        path = "CommunicationRequest.identifier.period.end"
    )
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
    @SearchParamDefinition(
        name = "CommunicationRequest-identifier-assigner",
        path = "CommunicationRequest.identifier.assigner"
    )
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    /**
     * Category, medium and reason share one CodeableConcept key layout: the parent, coding, coding
     * system, version, code, display, userSelected and text, eight keys each.
     */
    @SearchParamDefinition(
        name = "CommunicationRequest-category",
        path = "CommunicationRequest.category"
    )
    public static final String SP_CATEGORY = "category";
    @SearchParamDefinition(
        name = "CommunicationRequest-category-coding",
        path = "CommunicationRequest.category.coding"
    )
    public static final String SP_CATEGORY_CODING = "category.coding";
    @SearchParamDefinition(
        name = "CommunicationRequest-category-coding-system",
        path = "CommunicationRequest.category.coding.system"
    )
    public static final String SP_CATEGORY_CODING_SYSTEM = "category.coding.system";
    @SearchParamDefinition(
        name = "CommunicationRequest-category-coding-version",
        path = "CommunicationRequest.category.coding.version"
    )
    public static final String SP_CATEGORY_CODING_VERSION = "category.coding.version";
    @SearchParamDefinition(
        name = "CommunicationRequest-category-coding-code",
        path = "CommunicationRequest.category.coding.code"
    )
    public static final String SP_CATEGORY_CODING_CODE = "category.coding.code";
    @SearchParamDefinition(
        name = "CommunicationRequest-category-coding-display",
        path = "CommunicationRequest.category.coding.display"
    )
    public static final String SP_CATEGORY_CODING_DISPLAY = "category.coding.display";
    @SearchParamDefinition(
        name = "CommunicationRequest-category-coding-userSelected",
        path = "CommunicationRequest.category.coding.userSelected"
    )
    public static final String SP_CATEGORY_CODING_USERSELECTED = "category.coding.userSelected";
    @SearchParamDefinition(
        name = "CommunicationRequest-category-text",
        path = "CommunicationRequest.category.text"
    )
    public static final String SP_CATEGORY_TEXT = "category.text";
    /**
     * Sender and recipient are reference elements; sender holds one reference, while recipient
     * holds a list that can mix several resource kinds.
     */
    @SearchParamDefinition(
        name = "CommunicationRequest-sender",
        path = "CommunicationRequest.sender"
    )
    public static final String SP_SENDER = "sender";
    @SearchParamDefinition(
        name = "CommunicationRequest-recipient",
        path = "CommunicationRequest.recipient"
    )
    public static final String SP_RECIPIENT = "recipient";
    @SearchParamDefinition(
        name = "CommunicationRequest-medium",
        path = "CommunicationRequest.medium"
    )
    public static final String SP_MEDIUM = "medium";
    @SearchParamDefinition(
        name = "CommunicationRequest-medium-coding",
        path = "CommunicationRequest.medium.coding"
    )
    public static final String SP_MEDIUM_CODING = "medium.coding";
    @SearchParamDefinition(
        name = "CommunicationRequest-medium-coding-system",
        path = "CommunicationRequest.medium.coding.system"
    )
    public static final String SP_MEDIUM_CODING_SYSTEM = "medium.coding.system";
    @SearchParamDefinition(
        name = "CommunicationRequest-medium-coding-version",
        path = "CommunicationRequest.medium.coding.version"
    )
    public static final String SP_MEDIUM_CODING_VERSION = "medium.coding.version";
    @SearchParamDefinition(
        name = "CommunicationRequest-medium-coding-code",
        path = "CommunicationRequest.medium.coding.code"
    )
    public static final String SP_MEDIUM_CODING_CODE = "medium.coding.code";
    @SearchParamDefinition(
        name = "CommunicationRequest-medium-coding-display",
        path = "CommunicationRequest.medium.coding.display"
    )
    public static final String SP_MEDIUM_CODING_DISPLAY = "medium.coding.display";
    @SearchParamDefinition(
        name = "CommunicationRequest-medium-coding-userSelected",
        path = "CommunicationRequest.medium.coding.userSelected"
    )
    public static final String SP_MEDIUM_CODING_USERSELECTED = "medium.coding.userSelected";
    @SearchParamDefinition(
        name = "CommunicationRequest-medium-text",
        path = "CommunicationRequest.medium.text"
    )
    public static final String SP_MEDIUM_TEXT = "medium.text";
    @SearchParamDefinition(
        name = "CommunicationRequest-requester",
        path = "CommunicationRequest.requester"
    )
    public static final String SP_REQUESTER = "requester";
    /**
     * Status is bound to the value set named by VS_STATUS and read back as the library's
     * CommunicationRequestStatusEnum, yet its client parameter is a string parameter.
     */
    @SearchParamDefinition(
        name = "CommunicationRequest-status",
        path = "CommunicationRequest.status"
    )
    public static final String SP_STATUS = "status";
    /**
     * scheduled is a choice element: its parent key is a token parameter, while the start and end
     * keys are date parameters.
     */
    @SearchParamDefinition(
        name = "CommunicationRequest-scheduled",
        path = "CommunicationRequest.scheduled"
    )
    public static final String SP_SCHEDULED = "scheduled";
    @SearchParamDefinition(
        name = "CommunicationRequest-scheduled-start",
        path = "CommunicationRequest.scheduled.start"
    )
    public static final String SP_SCHEDULED_START = "scheduled.start";
    @SearchParamDefinition(
        name = "CommunicationRequest-scheduled-end",
        path = "CommunicationRequest.scheduled.end"
    )
    public static final String SP_SCHEDULED_END = "scheduled.end";
    @SearchParamDefinition(
        name = "CommunicationRequest-reason",
        path = "CommunicationRequest.reason"
    )
    public static final String SP_REASON = "reason";
    @SearchParamDefinition(
        name = "CommunicationRequest-reason-coding",
        path = "CommunicationRequest.reason.coding"
    )
    public static final String SP_REASON_CODING = "reason.coding";
    @SearchParamDefinition(
        name = "CommunicationRequest-reason-coding-system",
        path = "CommunicationRequest.reason.coding.system"
    )
    public static final String SP_REASON_CODING_SYSTEM = "reason.coding.system";
    @SearchParamDefinition(
        name = "CommunicationRequest-reason-coding-version",
        path = "CommunicationRequest.reason.coding.version"
    )
    public static final String SP_REASON_CODING_VERSION = "reason.coding.version";
    @SearchParamDefinition(
        name = "CommunicationRequest-reason-coding-code",
        path = "CommunicationRequest.reason.coding.code"
    )
    public static final String SP_REASON_CODING_CODE = "reason.coding.code";
    @SearchParamDefinition(
        name = "CommunicationRequest-reason-coding-display",
        path = "CommunicationRequest.reason.coding.display"
    )
    public static final String SP_REASON_CODING_DISPLAY = "reason.coding.display";
    @SearchParamDefinition(
        name = "CommunicationRequest-reason-coding-userSelected",
        path = "CommunicationRequest.reason.coding.userSelected"
    )
    public static final String SP_REASON_CODING_USERSELECTED = "reason.coding.userSelected";
    @SearchParamDefinition(
        name = "CommunicationRequest-reason-text",
        path = "CommunicationRequest.reason.text"
    )
    public static final String SP_REASON_TEXT = "reason.text";
    @SearchParamDefinition(
        name = "CommunicationRequest-requestedOn",
        path = "CommunicationRequest.requestedOn"
    )
    public static final String SP_REQUESTEDON = "requestedOn";
    /**
     * The subject element is exposed through getCitizen and setCitizen rather than under its
     * element name.
     */
    @SearchParamDefinition(
        name = "CommunicationRequest-subject",
        path = "CommunicationRequest.subject"
    )
    public static final String SP_SUBJECT = "subject";


    /**
     * Element names as plain strings. Unlike the SP_ keys, they name whole elements only and carry
     * no child paths.
     */
    public static final String FIELD_DOCUMENTPAYLOAD = "documentPayload";
    public static final String FIELD_TEMPLATEID = "templateId";
    public static final String FIELD_TEMPLATECATEGORY = "templateCategory";
    public static final String FIELD_REPLACEMENTFIELD = "replacementField";
    public static final String FIELD_SUBJECTTITLE = "subjectTitle";
    public static final String FIELD_TOPICID = "topicID";
    public static final String FIELD_STATUSDETAILS = "statusDetails";
    public static final String FIELD_UNFINISHED = "unfinished";
    public static final String FIELD_DESTINATION = "destination";
    public static final String FIELD_RESPONSETYPE = "responseType";
    public static final String FIELD_RESPONSEADDRESS = "responseAddress";
    public static final String FIELD_RESPONSESUBJECT = "responseSubject";
    public static final String FIELD_ADDRETURNADDRESS = "addReturnAddress";
    public static final String FIELD_LETTERTEMPLATE = "letterTemplate";
    public static final String FIELD_LETTERTEMPLATENAME = "letterTemplateName";
    public static final String FIELD_LETTERCONTEXT = "letterContext";
    public static final String FIELD_UNITSENDER = "unitSender";
    public static final String FIELD_MAILPRIORITY = "mailPriority";
    public static final String FIELD_DISTRIBUTIONCHANNEL = "distributionChannel";
    public static final String FIELD_DOCUMENTTYPE = "documentType";
    public static final String FIELD_LETTERATTACHMENT = "letterAttachment";
    public static final String FIELD_UNITRECEIVER = "unitReceiver";
    public static final String FIELD_LETTERGENERATIONCONTEXT = "letterGenerationContext";
    public static final String FIELD_RECORDACCESS = "recordAccess";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_CATEGORY = "category";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_MEDIUM = "medium";
    public static final String FIELD_REQUESTER = "requester";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SCHEDULED = "scheduled";
    public static final String FIELD_REASON = "reason";
    public static final String FIELD_REQUESTEDON = "requestedOn";
    public static final String FIELD_SUBJECT = "subject";
    /**
     * Payload has a field name here but no outer SP_ key, because the payload search keys live in
     * the nested Payload class.
     */
    public static final String FIELD_PAYLOAD = "payload";
    /**
     * Value-set URIs for the coded elements. The setters do not read these strings; they build
     * each code with its enum's own VALUESET_BINDER.
     */
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-request-status";
    public static final String VS_TEMPLATECATEGORY = "http://curafhir.dk/vs/letterTemplateCategory-valueSet";
    public static final String VS_DESTINATION = "http://curafhir.dk/vs/communicationRequestDestination-valueSet";
    public static final String VS_RESPONSETYPE = "http://curafhir.dk/vs/communicationRequestResponseType-valueSet";
    public static final String VS_MAILPRIORITY = "http://curafhir.dk/vs/doc-to-mail-priority-valueset";
    public static final String VS_DISTRIBUTIONCHANNEL = "http://curafhir.dk/vs/doc-to-mail-distribution-channel-valueset";
    /**
     * FHIR_ID, FHIR_NAME and FHIR_PROFILE are returned by getFhirId, getFhirName and
     * getFhirProfile. FHIR_PROFILE is the URI that registerProfile either adds or demands, and
     * FHIR_NAME matches the resource name that starts every include string further down.
     */
    public static final String FHIR_ID = "CuraLetterCommunicationRequest";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraLetterCommunicationRequest";
    public static final String FHIR_NAME = "CommunicationRequest";

    /**
     * Builds a wrapper around a newly created, empty model by delegating to the other constructor
     * with null.
     */
    public CuraLetterCommunicationRequest() {
        this(null);
    }

    public CuraLetterCommunicationRequest(CuraLetterCommunicationRequestFHIR fhir) {
        // A null model is replaced by a new one before the superclass sees it; a caller-supplied
        // model is passed on as is.
        super(fhir == null ? new CuraLetterCommunicationRequestFHIR() : fhir);
        // Runs after the superclass constructor, because registerProfile reads the inherited fhir
        // field; an IllegalStateException from it aborts construction.
        registerProfile();
    }
    
    // Adds the main profile when none is set; otherwise it must already be among the profiles
    private void registerProfile(){
        // Profiles are compared by their string values, so the check is an exact, case-sensitive
        // match on the full URI. For example, a model whose meta lists only some other profile
        // makes the constructor throw, while one listing that profile plus FHIR_PROFILE is
        // accepted without change.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        if(profiles.isEmpty()){
            // Reached only when the model lists no profiles at all, as a freshly built model would
            // if it starts with none; afterwards the profile list holds exactly this one URI.
            fhir.getMeta().addProfile(getFhirProfile());
        }else if(!profiles.contains(getFhirProfile())){
            // Thrown inside the constructor, so no wrapper is returned for a model profiled only
            // as something else; the message lists the profiles found to help trace where the
            // model came from.
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    @Override
    public Reference<CuraLetterCommunicationRequest> getReference() {
        // Creates a new Reference around this wrapper on every call, so two calls give two
        // distinct Reference objects.
        return new Reference<CuraLetterCommunicationRequest>(this);
    }

    @Override
    public String getFhirName() {
        return FHIR_NAME;
    }

    @Override
    public String getFhirId() {
        return FHIR_ID;
    }

    /**
     * Also consulted by registerProfile during construction, so its return value decides which
     * profile a wrapped model must carry.
     */
    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }

    @Override
    public AttachmentDt getDocumentPayload() {
        // Returns the model's AttachmentDt directly, with no wrapper type in between, unlike the
        // list accessors that wrap each element.
        return fhir._getDocumentPayload();
    }

    @Override
    public CuraLetterCommunicationRequest setDocumentPayload(AttachmentDt theValue) {
        // Passes the value to the model unchanged, including null.
        fhir._setDocumentPayload(theValue);
        return this;
    }

    public String getTemplateId() {
        // Returns the plain string from the model's StringDt. The string getters in this class all
        // follow this unwrap-on-read pattern.
        return fhir._getTemplateId().getValue();
    }

    public CuraLetterCommunicationRequest setTemplateId(String theValue) {
        // A null argument is forwarded as null rather than wrapped in an empty StringDt. Every
        // other string, Boolean and Date setter in this class applies the same rule.
        fhir._setTemplateId(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public LetterTemplateCategoryValueSet getTemplateCategory() {
        // An empty bound code maps to null, so callers can tell "not set" apart from a real enum
        // value without converting an empty code. The same check guards every enum getter in this
        // class.
        if (fhir._getTemplateCategory().isEmpty())
            return null;
        else
            return fhir._getTemplateCategory().getValueAsEnum();
    }

    public CuraLetterCommunicationRequest setTemplateCategory(LetterTemplateCategoryValueSet theValue) {
        // Builds a BoundCodeDt tied to the enum's value-set binder, so the stored code keeps its
        // binding; null is passed straight through.
        fhir._setTemplateCategory(theValue == null ? null : new BoundCodeDt<LetterTemplateCategoryValueSet>(LetterTemplateCategoryValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Builds a fresh list with one CuraReplacementField wrapper per model element, in model order,
     * keeping null entries as null, and returns it read-only. The result is a snapshot: elements
     * appended later through addReplacementField do not appear in it, and calling add or remove on
     * it throws UnsupportedOperationException. Change the list through the set and add methods
     * instead.
     */
    public List<CuraReplacementField> getReplacementFields() {
        List<CuraReplacementFieldDt> theBases = fhir._getReplacementField();
        List<CuraReplacementField> cs = new ArrayList<CuraReplacementField>();
        for (CuraReplacementFieldDt c : theBases) {
            cs.add(c == null? null : new CuraReplacementField(c));
        }
        return Collections.unmodifiableList(cs);
    }

    public CuraLetterCommunicationRequest setReplacementFields(List<CuraReplacementField> theBases) {
        // A null argument passes null to the model. Otherwise each wrapper is unwrapped to its
        // base element in order, null entries stay null, and the new list goes to the model in one
        // call. Example: [a, null, b] becomes [a.getBaseDt(), null, b.getBaseDt()]. Later changes
        // to the caller's own list do not reach the model, because a new list is built.
        if(theBases == null) {
            fhir._setReplacementField(null);
        } else {
            List<CuraReplacementFieldDt> cs = new ArrayList<CuraReplacementFieldDt>();
            for (CuraReplacementField c : theBases) {
                cs.add(c == null? null : c.getBaseDt());
            }
            fhir._setReplacementField(cs);
        }
        return this;
    }

    public CuraLetterCommunicationRequest addReplacementField(CuraReplacementField theBase) {
        // Appends to the list the model getter returns instead of replacing it, so existing
        // entries stay in place; a null argument appends a null entry.
        fhir._getReplacementField().add(theBase == null ? null : theBase.getBaseDt());
        return this;
    }

    /**
     * Creates an empty wrapper, appends its base element through the method above and returns the
     * wrapper so the caller can fill in key and value after it has been appended.
     */
    public CuraReplacementField addReplacementField() {
        CuraReplacementField c = new CuraReplacementField();
        addReplacementField(c);
        return c;
    }

    @Override
    public String getSubjectTitle() {
        return fhir._getSubjectTitle().getValue();
    }

    @Override
    public CuraLetterCommunicationRequest setSubjectTitle(String theValue) {
        fhir._setSubjectTitle(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getTopicID() {
        return fhir._getTopicID().getValue();
    }

    public CuraLetterCommunicationRequest setTopicID(String theValue) {
        fhir._setTopicID(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    @Override
    public String getStatusDetails() {
        return fhir._getStatusDetails().getValue();
    }

    @Override
    public CuraLetterCommunicationRequest setStatusDetails(String theValue) {
        fhir._setStatusDetails(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    @Override
    public CuraUnfinished getUnfinished() {
        // Builds a new CuraUnfinished around the model element on every call, so two calls give
        // two distinct wrapper objects; compare their content, not their identity. The result is
        // never null, even when the element holds no data.
        return new CuraUnfinished(fhir._getUnfinished());
    }

    @Override
    public CuraLetterCommunicationRequest setUnfinished(CuraUnfinished theValue) {
        // Stores the wrapper's base element, or null for a null argument.
        fhir._setUnfinished(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public CommunicationRequestDestinationValueSet getDestination() {
        // Same empty-to-null rule as getTemplateCategory: an empty code yields null instead of an
        // enum constant.
        if (fhir._getDestination().isEmpty())
            return null;
        else
            return fhir._getDestination().getValueAsEnum();
    }

    @Override
    public CuraLetterCommunicationRequest setDestination(CommunicationRequestDestinationValueSet theValue) {
        // The code is bound to the destination value set through the enum's binder; null is passed
        // through unchanged.
        fhir._setDestination(theValue == null ? null : new BoundCodeDt<CommunicationRequestDestinationValueSet>(CommunicationRequestDestinationValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    @Override
    public CommunicationRequestResponseTypeValueSet getResponseType() {
        // Returns null for an empty code, otherwise the matching response-type enum constant.
        if (fhir._getResponseType().isEmpty())
            return null;
        else
            return fhir._getResponseType().getValueAsEnum();
    }

    @Override
    public CuraLetterCommunicationRequest setResponseType(CommunicationRequestResponseTypeValueSet theValue) {
        fhir._setResponseType(theValue == null ? null : new BoundCodeDt<CommunicationRequestResponseTypeValueSet>(CommunicationRequestResponseTypeValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    @Override
    public String getResponseAddress() {
        // Response address and response subject are free-text strings; the getters unwrap the
        // model's StringDt and the setters wrap a non-null string in a new one.
        return fhir._getResponseAddress().getValue();
    }

    @Override
    public CuraLetterCommunicationRequest setResponseAddress(String theValue) {
        fhir._setResponseAddress(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    @Override
    public String getResponseSubject() {
        return fhir._getResponseSubject().getValue();
    }

    @Override
    public CuraLetterCommunicationRequest setResponseSubject(String theValue) {
        fhir._setResponseSubject(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    @Override
    public Boolean getAddReturnAddress() {
        // Returns the boxed Boolean, so a field with no value comes back as null rather than
        // false; check for null before unboxing.
        return fhir._getAddReturnAddress().getValue();
    }

    @Override
    public CuraLetterCommunicationRequest setAddReturnAddress(Boolean theValue) {
        // A non-null value is wrapped in a new BooleanDt; null is passed through.
        fhir._setAddReturnAddress(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    public Reference<CuraLetterTemplateBasic> getLetterTemplate() {
        // Always returns a Reference object, even when the model element is unset, so test the
        // Reference's content rather than comparing the result to null. The same holds for every
        // single-reference getter in this class.
        return new Reference<>(fhir._getLetterTemplate());
    }

    public CuraLetterCommunicationRequest setLetterTemplate(Reference<CuraLetterTemplateBasic> theValue) {
        // Typed to CuraLetterTemplateBasic, so only template references compile here; the model
        // receives the reference's base element or null.
        fhir._setLetterTemplate(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public String getLetterTemplateName() {
        // Plain string held apart from the letterTemplate reference; nothing here keeps the two in
        // step.
        return fhir._getLetterTemplateName().getValue();
    }

    public CuraLetterCommunicationRequest setLetterTemplateName(String theValue) {
        fhir._setLetterTemplateName(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    @Override
    public List<Reference> getLetterContexts() {
        List<ResourceReferenceDt> theBases = fhir._getLetterContext();
        List<Reference> cs = new ArrayList<Reference>();
        for (ResourceReferenceDt c : theBases) {
            cs.add(c == null? null : new Reference(c));
        }
        return Collections.unmodifiableList(cs);
    }

    @Override
    public CuraLetterCommunicationRequest setLetterContexts(List<Reference> theBases) {
        // Accepts untyped references, so any target kind can be stored here. The add-as helpers
        // below narrow the type at compile time, but this setter does not.
        if(theBases == null) {
            fhir._setLetterContext(null);
        } else {
            List<ResourceReferenceDt> cs = new ArrayList<ResourceReferenceDt>();
            for (Reference c : theBases) {
                cs.add(c == null? null : c.getBaseDt());
            }
            fhir._setLetterContext(cs);
        }
        return this;
    }

    public CuraLetterCommunicationRequest addLetterContextAsAppointment(Reference<CuraAppointment> theBase) {
        // The six addLetterContextAs methods share one body and differ only in the Reference type
        // parameter, which limits at compile time what a caller can append. At run time each
        // appends the reference's base element, or null for a null argument, to the same
        // letter-context list, so entries of different kinds end up mixed in one list.
        fhir._getLetterContext().add(theBase == null ? null : theBase.getBaseDt());
        return this;
    }

    public CuraLetterCommunicationRequest addLetterContextAsHousingStay(Reference<CuraHousingStay> theBase) {
        fhir._getLetterContext().add(theBase == null ? null : theBase.getBaseDt());
        return this;
    }

    public CuraLetterCommunicationRequest addLetterContextAsRequestDecision(Reference<CuraRequestDecision> theBase) {
        fhir._getLetterContext().add(theBase == null ? null : theBase.getBaseDt());
        return this;
    }

    public CuraLetterCommunicationRequest addLetterContextAsCase(Reference<CuraCase> theBase) {
        fhir._getLetterContext().add(theBase == null ? null : theBase.getBaseDt());
        return this;
    }

    public CuraLetterCommunicationRequest addLetterContextAsGrantedProcedureRequest(Reference<CuraGrantedProcedureRequest> theBase) {
        fhir._getLetterContext().add(theBase == null ? null : theBase.getBaseDt());
        return this;
    }

    public CuraLetterCommunicationRequest addLetterContextAsRequestOrder(Reference<CuraRequestOrder> theBase) {
        fhir._getLetterContext().add(theBase == null ? null : theBase.getBaseDt());
        return this;
    }

    @Override
    public String getUnitSender() {
        // A plain string, unlike unitReceiver, which is a reference to an organization.
        return fhir._getUnitSender().getValue();
    }

    @Override
    public CuraLetterCommunicationRequest setUnitSender(String theValue) {
        fhir._setUnitSender(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    @Override
    public Doc2MailMailPriority getMailPriority() {
        // Returns null for an empty code, otherwise the mail-priority enum constant.
        if (fhir._getMailPriority().isEmpty())
            return null;
        else
            return fhir._getMailPriority().getValueAsEnum();
    }

    @Override
    public CuraLetterCommunicationRequest setMailPriority(Doc2MailMailPriority theValue) {
        // Binds the code to the mail-priority value set through the enum's binder; null is passed
        // through.
        fhir._setMailPriority(theValue == null ? null : new BoundCodeDt<Doc2MailMailPriority>(Doc2MailMailPriority.VALUESET_BINDER, theValue));
        return this;
    }

    @Override
    public Doc2MailDistributionChannel getDistributionChannel() {
        // Returns null for an empty code, otherwise the distribution-channel enum constant.
        if (fhir._getDistributionChannel().isEmpty())
            return null;
        else
            return fhir._getDistributionChannel().getValueAsEnum();
    }

    @Override
    public CuraLetterCommunicationRequest setDistributionChannel(Doc2MailDistributionChannel theValue) {
        fhir._setDistributionChannel(theValue == null ? null : new BoundCodeDt<Doc2MailDistributionChannel>(Doc2MailDistributionChannel.VALUESET_BINDER, theValue));
        return this;
    }

    @Override
    public String getDocumentType() {
        // A free-text document type; no value set is involved.
        return fhir._getDocumentType().getValue();
    }

    @Override
    public CuraLetterCommunicationRequest setDocumentType(String theValue) {
        fhir._setDocumentType(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    @Override
    public List<AttachmentDt> getLetterAttachments() {
        // Unlike the wrapper-typed lists, the elements are not wrapped, so the returned read-only
        // list holds the very AttachmentDt instances the model returns, and changes made to one of
        // them are made to that instance. The list itself is a snapshot.
        List<AttachmentDt> theBases = fhir._getLetterAttachment();
        List<AttachmentDt> cs = new ArrayList<AttachmentDt>();
        for (AttachmentDt c : theBases) {
            cs.add(c == null? null : c);
        }
        return Collections.unmodifiableList(cs);
    }

    @Override
    public CuraLetterCommunicationRequest setLetterAttachments(List<AttachmentDt> theBases) {
        // A null argument passes null to the model. Otherwise the attachments are copied into a
        // new list, so later adds or removes on the caller's list do not alter the model's list.
        // The attachment objects themselves are shared, not copied.
        if(theBases == null) {
            fhir._setLetterAttachment(null);
        } else {
            List<AttachmentDt> cs = new ArrayList<AttachmentDt>();
            for (AttachmentDt c : theBases) {
                cs.add(c);
            }
            fhir._setLetterAttachment(cs);
        }
        return this;
    }

    public CuraLetterCommunicationRequest addLetterAttachment(AttachmentDt theBase) {
        // Appends the given instance, or null if null is passed, to the list the model getter
        // returns.
        fhir._getLetterAttachment().add(theBase);
        return this;
    }

    /**
     * Creates an empty attachment, appends it and returns the same instance, so setting its
     * content type, data or title afterwards changes the appended element.
     */
    public AttachmentDt addLetterAttachment() {
        AttachmentDt c = new AttachmentDt();
        addLetterAttachment(c);
        return c;
    }

    @Override
    public Reference<CuraOrganization> getUnitReceiver() {
        // Always a new Reference typed to CuraOrganization, even when no receiver is set.
        return new Reference<>(fhir._getUnitReceiver());
    }

    @Override
    public CuraLetterCommunicationRequest setUnitReceiver(Reference<CuraOrganization> theValue) {
        fhir._setUnitReceiver(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public LetterGenerationContext getLetterGenerationContext() {
        // Builds a new LetterGenerationContext wrapper on each call, never null; it holds the
        // field key and value pairs searched through the letterGenerationContext keys.
        return new LetterGenerationContext(fhir._getLetterGenerationContext());
    }

    public CuraLetterCommunicationRequest setLetterGenerationContext(LetterGenerationContext theValue) {
        // Stores the wrapper's base element, or null for a null argument.
        fhir._setLetterGenerationContext(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Reference<RecordAccess> getRecordAccess() {
        // Reference to a RecordAccess resource; a new Reference wrapper is built on every call.
        return new Reference<>(fhir._getRecordAccess());
    }

    public CuraLetterCommunicationRequest setRecordAccess(Reference<RecordAccess> theValue) {
        fhir._setRecordAccess(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public List<Identifier> getIdentifiers() {
        // Wraps each IdentifierDt in a new Identifier, keeps null entries, and returns a read-only
        // snapshot.
        List<IdentifierDt> theBases = fhir._getIdentifier();
        List<Identifier> cs = new ArrayList<Identifier>();
        for (IdentifierDt c : theBases) {
            cs.add(c == null? null : new Identifier(c));
        }
        return Collections.unmodifiableList(cs);
    }

    @Override
    public CuraLetterCommunicationRequest setIdentifiers(List<Identifier> theBases) {
        // A null argument passes null to the model. Otherwise the base elements are collected in
        // order into a new list, with null entries kept as null.
        if(theBases == null) {
            fhir._setIdentifier(null);
        } else {
            List<IdentifierDt> cs = new ArrayList<IdentifierDt>();
            for (Identifier c : theBases) {
                cs.add(c == null? null : c.getBaseDt());
            }
            fhir._setIdentifier(cs);
        }
        return this;
    }

    @Override
    public CuraLetterCommunicationRequest addIdentifier(Identifier theBase) {
        // Appends the identifier's base element, or null, to the existing list.
        fhir._getIdentifier().add(theBase == null ? null : theBase.getBaseDt());
        return this;
    }

    /**
     * Creates an empty Identifier, appends it and returns it for the caller to fill in.
     */
    @Override
    public Identifier addIdentifier() {
        Identifier c = new Identifier();
        addIdentifier(c);
        return c;
    }

    @Override
    public CodeableConceptDt getCategory() {
        // A single CodeableConceptDt returned as is, whereas medium and reason are lists.
        return fhir._getCategory();
    }

    @Override
    public CuraLetterCommunicationRequest setCategory(CodeableConceptDt theValue) {
        fhir._setCategory(theValue);
        return this;
    }

    @Override
    public Reference getSender() {
        // Returns an untyped Reference because the sender can be an organization or a
        // practitioner.
        return new Reference<>(fhir._getSender());
    }

    @Override
    public CuraLetterCommunicationRequest setSenderAsOrganization(Reference<CuraOrganization> theValue) {
        // setSenderAsOrganization, setSenderAsPractitioner and setSender all write the single
        // sender element, so whichever runs last wins; the typed variants only narrow what a
        // caller can pass.
        fhir._setSender(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public CuraLetterCommunicationRequest setSenderAsPractitioner(Reference<CuraPractitioner> theValue) {
        fhir._setSender(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public CuraLetterCommunicationRequest setSender(Reference theValue) {
        // Untyped variant that accepts a reference to any resource kind.
        fhir._setSender(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public List<Reference> getRecipients() {
        // Untyped read-only snapshot of the recipient list; recipients of different kinds share
        // this one list, and null entries stay null.
        List<ResourceReferenceDt> theBases = fhir._getRecipient();
        List<Reference> cs = new ArrayList<Reference>();
        for (ResourceReferenceDt c : theBases) {
            cs.add(c == null? null : new Reference(c));
        }
        return Collections.unmodifiableList(cs);
    }

    @Override
    public CuraLetterCommunicationRequest setRecipients(List<Reference> theBases) {
        // Replaces the whole recipient list. A null argument passes null; otherwise the base
        // elements are taken in order, with null entries kept.
        if(theBases == null) {
            fhir._setRecipient(null);
        } else {
            List<ResourceReferenceDt> cs = new ArrayList<ResourceReferenceDt>();
            for (Reference c : theBases) {
                cs.add(c == null? null : c.getBaseDt());
            }
            fhir._setRecipient(cs);
        }
        return this;
    }

    @Override
    public CuraLetterCommunicationRequest addRecipientAsExternalOrganization(Reference<CuraExternalOrganization> theBase) {
        // Each addRecipientAs method appends the reference's base element, or null, to the same
        // recipient list; the type parameter only limits what a caller can pass at compile time.
        fhir._getRecipient().add(theBase == null ? null : theBase.getBaseDt());
        return this;
    }

    @Override
    public CuraLetterCommunicationRequest addRecipientAsPractitioner(Reference<CuraPractitioner> theBase) {
        fhir._getRecipient().add(theBase == null ? null : theBase.getBaseDt());
        return this;
    }

    @Override
    public CuraLetterCommunicationRequest addRecipientAsCitizen(Reference<CuraCitizen> theBase) {
        fhir._getRecipient().add(theBase == null ? null : theBase.getBaseDt());
        return this;
    }

    /**
     * This method and the two that follow are not part of either implemented interface, so they
     * are reachable only through this class.
     */
    public CuraLetterCommunicationRequest addRecipientAsRelatedPerson(Reference<CuraRelatedPerson> theBase) {
        fhir._getRecipient().add(theBase == null ? null : theBase.getBaseDt());
        return this;
    }

    public CuraLetterCommunicationRequest addRecipientAsGuardian(Reference<Guardian> theBase) {
        fhir._getRecipient().add(theBase == null ? null : theBase.getBaseDt());
        return this;
    }

    public CuraLetterCommunicationRequest addRecipientAsPartRepresentative(Reference<PartRepresentative> theBase) {
        fhir._getRecipient().add(theBase == null ? null : theBase.getBaseDt());
        return this;
    }

    /**
     * Wraps each model payload element in a new Payload, keeps null entries, and returns a
     * read-only snapshot.
     */
    public List<Payload> getPayloads() {
        List<CuraLetterCommunicationRequestFHIR._Payload> theBases = fhir._getPayload();
        List<Payload> cs = new ArrayList<Payload>();
        for (CuraLetterCommunicationRequestFHIR._Payload c : theBases) {
            cs.add(c == null? null : new Payload(c));
        }
        return Collections.unmodifiableList(cs);
    }

    public CuraLetterCommunicationRequest setPayloads(List<Payload> theBases) {
        // A null argument passes null to the model. Otherwise each Payload is unwrapped to its
        // base element, in order, into a new list.
        if(theBases == null) {
            fhir._setPayload(null);
        } else {
            List<CuraLetterCommunicationRequestFHIR._Payload> cs = new ArrayList<CuraLetterCommunicationRequestFHIR._Payload>();
            for (Payload c : theBases) {
                cs.add(c == null? null : c.getBaseDt());
            }
            fhir._setPayload(cs);
        }
        return this;
    }

    public CuraLetterCommunicationRequest addPayload(Payload theBase) {
        // Appends the payload's base element, or null, to the list the model getter returns.
        fhir._getPayload().add(theBase == null ? null : theBase.getBaseDt());
        return this;
    }

    /**
     * Creates an empty Payload, appends it and returns the wrapper so the caller can set its
     * content afterwards.
     */
    public Payload addPayload() {
        Payload c = new Payload();
        addPayload(c);
        return c;
    }

    @Override
    public List<CodeableConceptDt> getMediums() {
        // Returns the model's CodeableConceptDt instances unwrapped in a new read-only list; the
        // same applies to getReasons.
        List<CodeableConceptDt> theBases = fhir._getMedium();
        List<CodeableConceptDt> cs = new ArrayList<CodeableConceptDt>();
        for (CodeableConceptDt c : theBases) {
            cs.add(c == null? null : c);
        }
        return Collections.unmodifiableList(cs);
    }

    @Override
    public CuraLetterCommunicationRequest setMediums(List<CodeableConceptDt> theBases) {
        // The concepts are copied into a new list, so later adds or removes on the caller's list
        // do not alter the model's list; null entries stay.
        if(theBases == null) {
            fhir._setMedium(null);
        } else {
            List<CodeableConceptDt> cs = new ArrayList<CodeableConceptDt>();
            for (CodeableConceptDt c : theBases) {
                cs.add(c);
            }
            fhir._setMedium(cs);
        }
        return this;
    }

    @Override
    public CuraLetterCommunicationRequest addMedium(CodeableConceptDt theBase) {
        // Appends the given concept, or null, to the model's medium list.
        fhir._getMedium().add(theBase);
        return this;
    }

    /**
     * Creates an empty CodeableConceptDt, appends it and returns the same instance for the caller
     * to populate.
     */
    @Override
    public CodeableConceptDt addMedium() {
        CodeableConceptDt c = new CodeableConceptDt();
        addMedium(c);
        return c;
    }

    @Override
    public Reference<CuraPractitioner> getRequester() {
        // Always a new Reference typed to CuraPractitioner, even when no requester is set.
        return new Reference<>(fhir._getRequester());
    }

    @Override
    public CuraLetterCommunicationRequest setRequester(Reference<CuraPractitioner> theValue) {
        fhir._setRequester(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public CommunicationRequestStatusEnum getStatus() {
        // Returns null for an empty code, otherwise the library's status enum constant.
        if (fhir._getStatus().isEmpty())
            return null;
        else
            return fhir._getStatus().getValueAsEnum();
    }

    @Override
    public CuraLetterCommunicationRequest setStatus(CommunicationRequestStatusEnum theValue) {
        // Binds the status code through the library enum's VALUESET_BINDER; null is passed
        // through.
        fhir._setStatus(theValue == null ? null : new BoundCodeDt<CommunicationRequestStatusEnum>(CommunicationRequestStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }

    public IDatatype getScheduled() {
        // Returned as the general IDatatype because scheduled is a choice element; callers must
        // test the concrete type with instanceof before using it.
        return fhir._getScheduled();
    }

    public CuraLetterCommunicationRequest setScheduled(IDatatype theValue) {
        // Accepts any IDatatype and passes it to the model without a type check here.
        fhir._setScheduled(theValue);
        return this;
    }

    @Override
    public List<CodeableConceptDt> getReasons() {
        // Read-only snapshot holding the model's own CodeableConceptDt instances.
        List<CodeableConceptDt> theBases = fhir._getReason();
        List<CodeableConceptDt> cs = new ArrayList<CodeableConceptDt>();
        for (CodeableConceptDt c : theBases) {
            cs.add(c == null? null : c);
        }
        return Collections.unmodifiableList(cs);
    }

    @Override
    public CuraLetterCommunicationRequest setReasons(List<CodeableConceptDt> theBases) {
        // A null argument passes null. Otherwise the concepts are copied into a new list, so the
        // caller's list stays separate from the model's.
        if(theBases == null) {
            fhir._setReason(null);
        } else {
            List<CodeableConceptDt> cs = new ArrayList<CodeableConceptDt>();
            for (CodeableConceptDt c : theBases) {
                cs.add(c);
            }
            fhir._setReason(cs);
        }
        return this;
    }

    @Override
    public CuraLetterCommunicationRequest addReason(CodeableConceptDt theBase) {
        // Appends the given concept, or null, to the model's reason list.
        fhir._getReason().add(theBase);
        return this;
    }

    /**
     * Creates an empty reason concept, appends it and returns that same instance.
     */
    @Override
    public CodeableConceptDt addReason() {
        CodeableConceptDt c = new CodeableConceptDt();
        addReason(c);
        return c;
    }

    @Override
    public Date getRequestedOn() {
        // Unwraps the Date held in the model's DateTimeDt.
        return fhir._getRequestedOn().getValue();
    }

    @Override
    public CuraLetterCommunicationRequest setRequestedOn(Date theValue) {
        // A non-null Date is wrapped in a new DateTimeDt; null is passed through.
        fhir._setRequestedOn(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    @Override
    public Reference<CuraCitizen> getCitizen() {
        // Reads the model's subject element; a new Reference typed to CuraCitizen is returned even
        // when no subject is set.
        return new Reference<>(fhir._getSubject());
    }

    @Override
    public CuraLetterCommunicationRequest setCitizen(Reference<CuraCitizen> theValue) {
        // Writes the subject element, which is searched through SP_SUBJECT and included through
        // INCLUDE_SUBJECT.
        fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String param) {
        // Delegates to the model, which extracts the values for the given parameter name; this
        // wrapper adds no logic of its own.
        return fhir.getFieldValuesForSearchParam(param);
    }

    /**
     * Wraps one repeating payload element of the model. Its search keys carry a payload. prefix,
     * so they can sit in the same client-parameter map as the outer keys without clashing; for
     * example, content data is stored under payload.content.data.
     */
    public static class Payload extends DtWrapper<CuraLetterCommunicationRequestFHIR._Payload> {

        @SearchParamDefinition(
            name = "CommunicationRequest-payload-content",
            path = "CommunicationRequest.payload.content"
        )
        public static final String SP_CONTENT = "payload.content";
        @SearchParamDefinition(
            name = "CommunicationRequest-payload-content-contentType",
            path = "CommunicationRequest.payload.content.contentType"
        )
        public static final String SP_CONTENT_CONTENTTYPE = "payload.content.contentType";
        @SearchParamDefinition(
            name = "CommunicationRequest-payload-content-language",
            path = "CommunicationRequest.payload.content.language"
        )
        public static final String SP_CONTENT_LANGUAGE = "payload.content.language";
        @SearchParamDefinition(
            name = "CommunicationRequest-payload-content-data",
            path = "CommunicationRequest.payload.content.data"
        )
        public static final String SP_CONTENT_DATA = "payload.content.data";
        @SearchParamDefinition(
            name = "CommunicationRequest-payload-content-url",
            path = "CommunicationRequest.payload.content.url"
        )
        public static final String SP_CONTENT_URL = "payload.content.url";
        @SearchParamDefinition(
            name = "CommunicationRequest-payload-content-size",
            path = "CommunicationRequest.payload.content.size"
        )
        public static final String SP_CONTENT_SIZE = "payload.content.size";
        @SearchParamDefinition(
            name = "CommunicationRequest-payload-content-hash",
            path = "CommunicationRequest.payload.content.hash"
        )
        public static final String SP_CONTENT_HASH = "payload.content.hash";
        @SearchParamDefinition(
            name = "CommunicationRequest-payload-content-title",
            path = "CommunicationRequest.payload.content.title"
        )
        public static final String SP_CONTENT_TITLE = "payload.content.title";
        @SearchParamDefinition(
            name = "CommunicationRequest-payload-content-creation",
            path = "CommunicationRequest.payload.content.creation"
        )
        public static final String SP_CONTENT_CREATION = "payload.content.creation";

        /**
         * The element name inside a payload entry, with no prefix, unlike the search keys above.
         */
        public static final String FIELD_CONTENT = "content";

        /**
         * Typed client parameters for the payload keys, following the outer pattern: tokens for
         * the attachment, data, size and hash, strings for text, a URI parameter for url and a
         * date parameter for creation.
         */
        public final static TokenClientParam CONTENT = new TokenClientParam(SP_CONTENT);
        public final static StringClientParam CONTENT_CONTENTTYPE = new StringClientParam(SP_CONTENT_CONTENTTYPE);
        public final static StringClientParam CONTENT_LANGUAGE = new StringClientParam(SP_CONTENT_LANGUAGE);
        public final static TokenClientParam CONTENT_DATA = new TokenClientParam(SP_CONTENT_DATA);
        public final static UriClientParam CONTENT_URL = new UriClientParam(SP_CONTENT_URL);
        public final static TokenClientParam CONTENT_SIZE = new TokenClientParam(SP_CONTENT_SIZE);
        public final static TokenClientParam CONTENT_HASH = new TokenClientParam(SP_CONTENT_HASH);
        public final static StringClientParam CONTENT_TITLE = new StringClientParam(SP_CONTENT_TITLE);
        public final static DateClientParam CONTENT_CREATION = new DateClientParam(SP_CONTENT_CREATION);

        /**
         * Builds a wrapper around a new, empty payload element.
         */
        public Payload() {
            this(null);
        }

        public Payload(CuraLetterCommunicationRequestFHIR._Payload fhir) {
            // A null element is replaced by a new one before the superclass sees it. No profile
            // check runs here, because this is an element, not a resource.
            super(fhir == null ? new CuraLetterCommunicationRequestFHIR._Payload() : fhir);
        }

        public AttachmentDt getContent() {
            // Returns the model's AttachmentDt directly, without wrapping.
            return fhir._getContent();
        }

        public Payload setContent(AttachmentDt theValue) {
            // Passes the attachment, or null, straight to the model and returns this payload for
            // chaining.
            fhir._setContent(theValue);
            return this;
        }
    }

    /**
     * One typed client parameter per SP_ key. The class picks the kind of query: tokens for
     * attachments, codings, booleans and several parent elements, strings for text and for coded
     * enums such as status, URIs for url and system, dates for dates and periods, and reference
     * parameters for links to other resources.
     */
    public final static TokenClientParam DOCUMENTPAYLOAD = new TokenClientParam(SP_DOCUMENTPAYLOAD);
    public final static StringClientParam DOCUMENTPAYLOAD_CONTENTTYPE = new StringClientParam(SP_DOCUMENTPAYLOAD_CONTENTTYPE);
    public final static StringClientParam DOCUMENTPAYLOAD_LANGUAGE = new StringClientParam(SP_DOCUMENTPAYLOAD_LANGUAGE);
    public final static TokenClientParam DOCUMENTPAYLOAD_DATA = new TokenClientParam(SP_DOCUMENTPAYLOAD_DATA);
    public final static UriClientParam DOCUMENTPAYLOAD_URL = new UriClientParam(SP_DOCUMENTPAYLOAD_URL);
    public final static TokenClientParam DOCUMENTPAYLOAD_SIZE = new TokenClientParam(SP_DOCUMENTPAYLOAD_SIZE);
    public final static TokenClientParam DOCUMENTPAYLOAD_HASH = new TokenClientParam(SP_DOCUMENTPAYLOAD_HASH);
    public final static StringClientParam DOCUMENTPAYLOAD_TITLE = new StringClientParam(SP_DOCUMENTPAYLOAD_TITLE);
    public final static DateClientParam DOCUMENTPAYLOAD_CREATION = new DateClientParam(SP_DOCUMENTPAYLOAD_CREATION);
    public final static StringClientParam TEMPLATEID = new StringClientParam(SP_TEMPLATEID);
    public final static StringClientParam TEMPLATECATEGORY = new StringClientParam(SP_TEMPLATECATEGORY);
    public final static StringClientParam REPLACEMENTFIELD_KEY = new StringClientParam(SP_REPLACEMENTFIELD_KEY);
    public final static StringClientParam REPLACEMENTFIELD_VALUE = new StringClientParam(SP_REPLACEMENTFIELD_VALUE);
    public final static StringClientParam SUBJECTTITLE = new StringClientParam(SP_SUBJECTTITLE);
    public final static StringClientParam TOPICID = new StringClientParam(SP_TOPICID);
    public final static StringClientParam STATUSDETAILS = new StringClientParam(SP_STATUSDETAILS);
    /**
     * Built from the hyphenated key, so it is stored in the map under unfinished-practitioner.
     */
    public final static FhirReferenceClientParam UNFINISHED_PRACTITIONER = new FhirReferenceClientParam(SP_UNFINISHED_PRACTITIONER);
    public final static DateClientParam UNFINISHED_DATE = new DateClientParam(SP_UNFINISHED_DATE);
    public final static StringClientParam DESTINATION = new StringClientParam(SP_DESTINATION);
    public final static StringClientParam RESPONSETYPE = new StringClientParam(SP_RESPONSETYPE);
    public final static StringClientParam RESPONSEADDRESS = new StringClientParam(SP_RESPONSEADDRESS);
    public final static StringClientParam RESPONSESUBJECT = new StringClientParam(SP_RESPONSESUBJECT);
    public final static TokenClientParam ADDRETURNADDRESS = new TokenClientParam(SP_ADDRETURNADDRESS);
    public final static FhirReferenceClientParam LETTERTEMPLATE = new FhirReferenceClientParam(SP_LETTERTEMPLATE);
    public final static StringClientParam LETTERTEMPLATENAME = new StringClientParam(SP_LETTERTEMPLATENAME);
    public final static FhirReferenceClientParam LETTERCONTEXT = new FhirReferenceClientParam(SP_LETTERCONTEXT);
    public final static StringClientParam UNITSENDER = new StringClientParam(SP_UNITSENDER);
    public final static StringClientParam MAILPRIORITY = new StringClientParam(SP_MAILPRIORITY);
    public final static StringClientParam DISTRIBUTIONCHANNEL = new StringClientParam(SP_DISTRIBUTIONCHANNEL);
    public final static StringClientParam DOCUMENTTYPE = new StringClientParam(SP_DOCUMENTTYPE);
    public final static TokenClientParam LETTERATTACHMENT = new TokenClientParam(SP_LETTERATTACHMENT);
    public final static StringClientParam LETTERATTACHMENT_CONTENTTYPE = new StringClientParam(SP_LETTERATTACHMENT_CONTENTTYPE);
    public final static StringClientParam LETTERATTACHMENT_LANGUAGE = new StringClientParam(SP_LETTERATTACHMENT_LANGUAGE);
    public final static TokenClientParam LETTERATTACHMENT_DATA = new TokenClientParam(SP_LETTERATTACHMENT_DATA);
    public final static UriClientParam LETTERATTACHMENT_URL = new UriClientParam(SP_LETTERATTACHMENT_URL);
    public final static TokenClientParam LETTERATTACHMENT_SIZE = new TokenClientParam(SP_LETTERATTACHMENT_SIZE);
    public final static TokenClientParam LETTERATTACHMENT_HASH = new TokenClientParam(SP_LETTERATTACHMENT_HASH);
    public final static StringClientParam LETTERATTACHMENT_TITLE = new StringClientParam(SP_LETTERATTACHMENT_TITLE);
    public final static DateClientParam LETTERATTACHMENT_CREATION = new DateClientParam(SP_LETTERATTACHMENT_CREATION);
    public final static FhirReferenceClientParam UNITRECEIVER = new FhirReferenceClientParam(SP_UNITRECEIVER);
    public final static TokenClientParam LETTERGENERATIONCONTEXT_FIELD = new TokenClientParam(SP_LETTERGENERATIONCONTEXT_FIELD);
    public final static StringClientParam LETTERGENERATIONCONTEXT_FIELD_KEY = new StringClientParam(SP_LETTERGENERATIONCONTEXT_FIELD_KEY);
    public final static StringClientParam LETTERGENERATIONCONTEXT_FIELD_VALUE = new StringClientParam(SP_LETTERGENERATIONCONTEXT_FIELD_VALUE);
    public final static FhirReferenceClientParam RECORDACCESS = new FhirReferenceClientParam(SP_RECORDACCESS);
    public final static TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
    public final static StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
    public final static TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
    public final static TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
    public final static UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
    public final static StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
    public final static StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
    public final static StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
    public final static TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
    public final static StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
    public final static UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
    public final static StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
    public final static DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
    /**
     * These two are built from the hyphenated keys, so the map stores them under
     * identifier-period-start and identifier-period-end.
     */
    public final static DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
    public final static DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
    public final static FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
    public final static TokenClientParam CATEGORY = new TokenClientParam(SP_CATEGORY);
    public final static TokenClientParam CATEGORY_CODING = new TokenClientParam(SP_CATEGORY_CODING);
    public final static UriClientParam CATEGORY_CODING_SYSTEM = new UriClientParam(SP_CATEGORY_CODING_SYSTEM);
    public final static StringClientParam CATEGORY_CODING_VERSION = new StringClientParam(SP_CATEGORY_CODING_VERSION);
    public final static StringClientParam CATEGORY_CODING_CODE = new StringClientParam(SP_CATEGORY_CODING_CODE);
    public final static StringClientParam CATEGORY_CODING_DISPLAY = new StringClientParam(SP_CATEGORY_CODING_DISPLAY);
    public final static TokenClientParam CATEGORY_CODING_USERSELECTED = new TokenClientParam(SP_CATEGORY_CODING_USERSELECTED);
    public final static StringClientParam CATEGORY_TEXT = new StringClientParam(SP_CATEGORY_TEXT);
    public final static FhirReferenceClientParam SENDER = new FhirReferenceClientParam(SP_SENDER);
    public final static FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(SP_RECIPIENT);
    public final static TokenClientParam MEDIUM = new TokenClientParam(SP_MEDIUM);
    public final static TokenClientParam MEDIUM_CODING = new TokenClientParam(SP_MEDIUM_CODING);
    public final static UriClientParam MEDIUM_CODING_SYSTEM = new UriClientParam(SP_MEDIUM_CODING_SYSTEM);
    public final static StringClientParam MEDIUM_CODING_VERSION = new StringClientParam(SP_MEDIUM_CODING_VERSION);
    public final static StringClientParam MEDIUM_CODING_CODE = new StringClientParam(SP_MEDIUM_CODING_CODE);
    public final static StringClientParam MEDIUM_CODING_DISPLAY = new StringClientParam(SP_MEDIUM_CODING_DISPLAY);
    public final static TokenClientParam MEDIUM_CODING_USERSELECTED = new TokenClientParam(SP_MEDIUM_CODING_USERSELECTED);
    public final static StringClientParam MEDIUM_TEXT = new StringClientParam(SP_MEDIUM_TEXT);
    public final static FhirReferenceClientParam REQUESTER = new FhirReferenceClientParam(SP_REQUESTER);
    /**
     * A string parameter even though status is a bound code, matching the other coded elements in
     * this class.
     */
    public final static StringClientParam STATUS = new StringClientParam(SP_STATUS);
    public final static TokenClientParam SCHEDULED = new TokenClientParam(SP_SCHEDULED);
    public final static DateClientParam SCHEDULED_START = new DateClientParam(SP_SCHEDULED_START);
    public final static DateClientParam SCHEDULED_END = new DateClientParam(SP_SCHEDULED_END);
    public final static TokenClientParam REASON = new TokenClientParam(SP_REASON);
    public final static TokenClientParam REASON_CODING = new TokenClientParam(SP_REASON_CODING);
    public final static UriClientParam REASON_CODING_SYSTEM = new UriClientParam(SP_REASON_CODING_SYSTEM);
    public final static StringClientParam REASON_CODING_VERSION = new StringClientParam(SP_REASON_CODING_VERSION);
    public final static StringClientParam REASON_CODING_CODE = new StringClientParam(SP_REASON_CODING_CODE);
    public final static StringClientParam REASON_CODING_DISPLAY = new StringClientParam(SP_REASON_CODING_DISPLAY);
    public final static TokenClientParam REASON_CODING_USERSELECTED = new TokenClientParam(SP_REASON_CODING_USERSELECTED);
    public final static StringClientParam REASON_TEXT = new StringClientParam(SP_REASON_TEXT);
    public final static DateClientParam REQUESTEDON = new DateClientParam(SP_REQUESTEDON);
    public final static FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

    /**
     * Include paths for the reference elements, each formed as resource name, colon and element
     * path. Passing one to a search asks the server to return the referenced resources along with
     * the matches. identifier.assigner has a reference parameter but no include here.
     */
    public final static Include INCLUDE_UNFINISHED_PRACTITIONER = new Include("CommunicationRequest:unfinished.practitioner");
    public final static Include INCLUDE_LETTERTEMPLATE = new Include("CommunicationRequest:letterTemplate");
    public final static Include INCLUDE_LETTERCONTEXT = new Include("CommunicationRequest:letterContext");
    public final static Include INCLUDE_UNITRECEIVER = new Include("CommunicationRequest:unitReceiver");
    public final static Include INCLUDE_RECORDACCESS = new Include("CommunicationRequest:recordAccess");
    public final static Include INCLUDE_SENDER = new Include("CommunicationRequest:sender");
    public final static Include INCLUDE_RECIPIENT = new Include("CommunicationRequest:recipient");
    public final static Include INCLUDE_REQUESTER = new Include("CommunicationRequest:requester");
    public final static Include INCLUDE_SUBJECT = new Include("CommunicationRequest:subject");

    /**
     * Built lazily and shared by all instances; it stays null until the first getClientParamMap
     * call.
     */
    private static Map<String, IParam> clientParamMap = null;
    /**
     * Called only from the synchronized getClientParamMap, so it runs once under the class lock.
     * It assigns a new HashMap to the field before filling it.
     */
    private static void initClientParamMap(){
        clientParamMap = new HashMap<>();
        // The only entry whose parameter is not declared in this class; it maps the resource id
        // key to the parameter FhirWrapper supplies.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        // Keys are the SP_ string values, not the annotation names. A lookup by
        // documentPayload.contentType finds its parameter, while
        // CommunicationRequest-documentPayload-contentType returns null. If two keys were ever
        // equal, the later put would replace the earlier entry.
        clientParamMap.put(SP_DOCUMENTPAYLOAD, DOCUMENTPAYLOAD);
        clientParamMap.put(SP_DOCUMENTPAYLOAD_CONTENTTYPE, DOCUMENTPAYLOAD_CONTENTTYPE);
        clientParamMap.put(SP_DOCUMENTPAYLOAD_LANGUAGE, DOCUMENTPAYLOAD_LANGUAGE);
        clientParamMap.put(SP_DOCUMENTPAYLOAD_DATA, DOCUMENTPAYLOAD_DATA);
        clientParamMap.put(SP_DOCUMENTPAYLOAD_URL, DOCUMENTPAYLOAD_URL);
        clientParamMap.put(SP_DOCUMENTPAYLOAD_SIZE, DOCUMENTPAYLOAD_SIZE);
        clientParamMap.put(SP_DOCUMENTPAYLOAD_HASH, DOCUMENTPAYLOAD_HASH);
        clientParamMap.put(SP_DOCUMENTPAYLOAD_TITLE, DOCUMENTPAYLOAD_TITLE);
        clientParamMap.put(SP_DOCUMENTPAYLOAD_CREATION, DOCUMENTPAYLOAD_CREATION);
        clientParamMap.put(SP_TEMPLATEID, TEMPLATEID);
        clientParamMap.put(SP_TEMPLATECATEGORY, TEMPLATECATEGORY);
        clientParamMap.put(SP_REPLACEMENTFIELD_KEY, REPLACEMENTFIELD_KEY);
        clientParamMap.put(SP_REPLACEMENTFIELD_VALUE, REPLACEMENTFIELD_VALUE);
        clientParamMap.put(SP_SUBJECTTITLE, SUBJECTTITLE);
        clientParamMap.put(SP_TOPICID, TOPICID);
        clientParamMap.put(SP_STATUSDETAILS, STATUSDETAILS);
        // Stored under the hyphenated key unfinished-practitioner, so a lookup with
        // unfinished.practitioner returns null.
        clientParamMap.put(SP_UNFINISHED_PRACTITIONER, UNFINISHED_PRACTITIONER);
        clientParamMap.put(SP_UNFINISHED_DATE, UNFINISHED_DATE);
        clientParamMap.put(SP_DESTINATION, DESTINATION);
        clientParamMap.put(SP_RESPONSETYPE, RESPONSETYPE);
        clientParamMap.put(SP_RESPONSEADDRESS, RESPONSEADDRESS);
        clientParamMap.put(SP_RESPONSESUBJECT, RESPONSESUBJECT);
        clientParamMap.put(SP_ADDRETURNADDRESS, ADDRETURNADDRESS);
        clientParamMap.put(SP_LETTERTEMPLATE, LETTERTEMPLATE);
        clientParamMap.put(SP_LETTERTEMPLATENAME, LETTERTEMPLATENAME);
        clientParamMap.put(SP_LETTERCONTEXT, LETTERCONTEXT);
        clientParamMap.put(SP_UNITSENDER, UNITSENDER);
        clientParamMap.put(SP_MAILPRIORITY, MAILPRIORITY);
        clientParamMap.put(SP_DISTRIBUTIONCHANNEL, DISTRIBUTIONCHANNEL);
        clientParamMap.put(SP_DOCUMENTTYPE, DOCUMENTTYPE);
        clientParamMap.put(SP_LETTERATTACHMENT, LETTERATTACHMENT);
        clientParamMap.put(SP_LETTERATTACHMENT_CONTENTTYPE, LETTERATTACHMENT_CONTENTTYPE);
        clientParamMap.put(SP_LETTERATTACHMENT_LANGUAGE, LETTERATTACHMENT_LANGUAGE);
        clientParamMap.put(SP_LETTERATTACHMENT_DATA, LETTERATTACHMENT_DATA);
        clientParamMap.put(SP_LETTERATTACHMENT_URL, LETTERATTACHMENT_URL);
        clientParamMap.put(SP_LETTERATTACHMENT_SIZE, LETTERATTACHMENT_SIZE);
        clientParamMap.put(SP_LETTERATTACHMENT_HASH, LETTERATTACHMENT_HASH);
        clientParamMap.put(SP_LETTERATTACHMENT_TITLE, LETTERATTACHMENT_TITLE);
        clientParamMap.put(SP_LETTERATTACHMENT_CREATION, LETTERATTACHMENT_CREATION);
        clientParamMap.put(SP_UNITRECEIVER, UNITRECEIVER);
        clientParamMap.put(SP_LETTERGENERATIONCONTEXT_FIELD, LETTERGENERATIONCONTEXT_FIELD);
        clientParamMap.put(SP_LETTERGENERATIONCONTEXT_FIELD_KEY, LETTERGENERATIONCONTEXT_FIELD_KEY);
        clientParamMap.put(SP_LETTERGENERATIONCONTEXT_FIELD_VALUE, LETTERGENERATIONCONTEXT_FIELD_VALUE);
        clientParamMap.put(SP_RECORDACCESS, RECORDACCESS);
        clientParamMap.put(SP_IDENTIFIER, IDENTIFIER);
        clientParamMap.put(SP_IDENTIFIER_USE, IDENTIFIER_USE);
        clientParamMap.put(SP_IDENTIFIER_TYPE, IDENTIFIER_TYPE);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING, IDENTIFIER_TYPE_CODING);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_SYSTEM, IDENTIFIER_TYPE_CODING_SYSTEM);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_VERSION, IDENTIFIER_TYPE_CODING_VERSION);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_CODE, IDENTIFIER_TYPE_CODING_CODE);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_DISPLAY, IDENTIFIER_TYPE_CODING_DISPLAY);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_USERSELECTED, IDENTIFIER_TYPE_CODING_USERSELECTED);
        clientParamMap.put(SP_IDENTIFIER_TYPE_TEXT, IDENTIFIER_TYPE_TEXT);
        clientParamMap.put(SP_IDENTIFIER_SYSTEM, IDENTIFIER_SYSTEM);
        clientParamMap.put(SP_IDENTIFIER_VALUE, IDENTIFIER_VALUE);
        clientParamMap.put(SP_IDENTIFIER_PERIOD, IDENTIFIER_PERIOD);
        // Stored under identifier-period-start and identifier-period-end, while the parent entry
        // above uses identifier.period.
        clientParamMap.put(SP_IDENTIFIER_PERIOD_START, IDENTIFIER_PERIOD_START);
        clientParamMap.put(SP_IDENTIFIER_PERIOD_END, IDENTIFIER_PERIOD_END);
        clientParamMap.put(SP_IDENTIFIER_ASSIGNER, IDENTIFIER_ASSIGNER);
        clientParamMap.put(SP_CATEGORY, CATEGORY);
        clientParamMap.put(SP_CATEGORY_CODING, CATEGORY_CODING);
        clientParamMap.put(SP_CATEGORY_CODING_SYSTEM, CATEGORY_CODING_SYSTEM);
        clientParamMap.put(SP_CATEGORY_CODING_VERSION, CATEGORY_CODING_VERSION);
        clientParamMap.put(SP_CATEGORY_CODING_CODE, CATEGORY_CODING_CODE);
        clientParamMap.put(SP_CATEGORY_CODING_DISPLAY, CATEGORY_CODING_DISPLAY);
        clientParamMap.put(SP_CATEGORY_CODING_USERSELECTED, CATEGORY_CODING_USERSELECTED);
        clientParamMap.put(SP_CATEGORY_TEXT, CATEGORY_TEXT);
        clientParamMap.put(SP_SENDER, SENDER);
        clientParamMap.put(SP_RECIPIENT, RECIPIENT);
        clientParamMap.put(SP_MEDIUM, MEDIUM);
        clientParamMap.put(SP_MEDIUM_CODING, MEDIUM_CODING);
        clientParamMap.put(SP_MEDIUM_CODING_SYSTEM, MEDIUM_CODING_SYSTEM);
        clientParamMap.put(SP_MEDIUM_CODING_VERSION, MEDIUM_CODING_VERSION);
        clientParamMap.put(SP_MEDIUM_CODING_CODE, MEDIUM_CODING_CODE);
        clientParamMap.put(SP_MEDIUM_CODING_DISPLAY, MEDIUM_CODING_DISPLAY);
        clientParamMap.put(SP_MEDIUM_CODING_USERSELECTED, MEDIUM_CODING_USERSELECTED);
        clientParamMap.put(SP_MEDIUM_TEXT, MEDIUM_TEXT);
        clientParamMap.put(SP_REQUESTER, REQUESTER);
        clientParamMap.put(SP_STATUS, STATUS);
        clientParamMap.put(SP_SCHEDULED, SCHEDULED);
        clientParamMap.put(SP_SCHEDULED_START, SCHEDULED_START);
        clientParamMap.put(SP_SCHEDULED_END, SCHEDULED_END);
        clientParamMap.put(SP_REASON, REASON);
        clientParamMap.put(SP_REASON_CODING, REASON_CODING);
        clientParamMap.put(SP_REASON_CODING_SYSTEM, REASON_CODING_SYSTEM);
        clientParamMap.put(SP_REASON_CODING_VERSION, REASON_CODING_VERSION);
        clientParamMap.put(SP_REASON_CODING_CODE, REASON_CODING_CODE);
        clientParamMap.put(SP_REASON_CODING_DISPLAY, REASON_CODING_DISPLAY);
        clientParamMap.put(SP_REASON_CODING_USERSELECTED, REASON_CODING_USERSELECTED);
        clientParamMap.put(SP_REASON_TEXT, REASON_TEXT);
        clientParamMap.put(SP_REQUESTEDON, REQUESTEDON);
        clientParamMap.put(SP_SUBJECT, SUBJECT);
        // Payload entries are added to the same map; their payload.content prefix keeps them apart
        // from the outer keys.
        clientParamMap.put(Payload.SP_CONTENT, Payload.CONTENT);
        clientParamMap.put(Payload.SP_CONTENT_CONTENTTYPE, Payload.CONTENT_CONTENTTYPE);
        clientParamMap.put(Payload.SP_CONTENT_LANGUAGE, Payload.CONTENT_LANGUAGE);
        clientParamMap.put(Payload.SP_CONTENT_DATA, Payload.CONTENT_DATA);
        clientParamMap.put(Payload.SP_CONTENT_URL, Payload.CONTENT_URL);
        clientParamMap.put(Payload.SP_CONTENT_SIZE, Payload.CONTENT_SIZE);
        clientParamMap.put(Payload.SP_CONTENT_HASH, Payload.CONTENT_HASH);
        clientParamMap.put(Payload.SP_CONTENT_TITLE, Payload.CONTENT_TITLE);
        clientParamMap.put(Payload.SP_CONTENT_CREATION, Payload.CONTENT_CREATION);

    }

    /**
     * Synchronized lazy initialization: the first caller builds the map, and later callers find it
     * non-null and skip building. Each call wraps the shared map in a new unmodifiable view, so
     * callers can read it, but any put or remove throws UnsupportedOperationException.
     */
    public static synchronized Map<String, IParam> getClientParamMap(){
        if(clientParamMap == null){
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Instance-level lookup into the shared static map. An unknown name, including an
     * annotation-style name, yields null, and the first call on any instance triggers the map
     * build.
     */
    @Override
    public IParam getClientParam(String param) {
        return getClientParamMap().get(param);
    }

}
