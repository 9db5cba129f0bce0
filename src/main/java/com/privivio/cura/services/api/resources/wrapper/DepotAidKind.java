package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.DepotAidKindFHIR;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidSupplierDataDt;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidConfiguration;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidSupplierData;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wraps a DepotAidKindFHIR resource, which is exchanged as a FHIR Device with the DepotAidKind
 * profile. The class defines the search-parameter names, the typed client parameters and the
 * includes for Device queries, and gives typed access to the supplier data, configuration,
 * identifier and type.
 */
public class DepotAidKind extends FhirWrapper<DepotAidKindFHIR> {
    /**
     * Logical name of this wrapper type. It is not the name of the FHIR resource on the wire.
     */
    public static final String FHIR_ID = "DepotAidKind";
    /**
     * Name of the FHIR resource type. The search paths and include strings in this class start
     * with it.
     */
    public static final String FHIR_NAME = "Device";
    /**
     * Field name strings for the four top-level fields this wrapper exposes.
     */
    public static final String FIELD_AIDSUPPLIERDATA = "aidSupplierData";
    public static final String FIELD_AIDCONFIGURATION = "aidConfiguration";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_TYPE = "type";
    /**
     * Profile URI that every wrapped resource must carry. The constructor adds it to a resource
     * that has no profiles and rejects a resource that lists other profiles without it.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidKind";
    
    
    /**
     * FHIR search param for field: aidSupplierData-supplier
     */
    @SearchParamDefinition(name="Device-aidSupplierData-supplier", path="Device.aidSupplierData.supplier")
    public static final String SP_AIDSUPPLIERDATA_SUPPLIER = "aidSupplierData.supplier";
    
    /**
     * FHIR search param for field: aidSupplierData-productNumber
     */
    @SearchParamDefinition(name="Device-aidSupplierData-productNumber", path="Device.aidSupplierData.productNumber")
    public static final String SP_AIDSUPPLIERDATA_PRODUCTNUMBER = "aidSupplierData.productNumber";
    
    /**
     * FHIR search param for field: aidSupplierData-productName
     */
    @SearchParamDefinition(name="Device-aidSupplierData-productName", path="Device.aidSupplierData.productName")
    public static final String SP_AIDSUPPLIERDATA_PRODUCTNAME = "aidSupplierData.productName";
    
    /**
     * FHIR search param for field: aidSupplierData-productDescription
     */
    @SearchParamDefinition(name="Device-aidSupplierData-productDescription", path="Device.aidSupplierData.productDescription")
    public static final String SP_AIDSUPPLIERDATA_PRODUCTDESCRIPTION = "aidSupplierData.productDescription";
    
    /**
     * FHIR search param for field: aidSupplierData-price
     */
    @SearchParamDefinition(name="Device-aidSupplierData-price", path="Device.aidSupplierData.price")
    public static final String SP_AIDSUPPLIERDATA_PRICE = "aidSupplierData.price";
    
    /**
     * FHIR search param for field: aidSupplierData-supplierItemNumber
     */
    @SearchParamDefinition(name="Device-aidSupplierData-supplierItemNumber", path="Device.aidSupplierData.supplierItemNumber")
    public static final String SP_AIDSUPPLIERDATA_SUPPLIERITEMNUMBER = "aidSupplierData.supplierItemNumber";
    
    /**
     * FHIR search param for field: aidSupplierData-customPrice
     */
    @SearchParamDefinition(name="Device-aidSupplierData-customPrice", path="Device.aidSupplierData.customPrice")
    public static final String SP_AIDSUPPLIERDATA_CUSTOMPRICE = "aidSupplierData.customPrice";
    
    /**
     * FHIR search param for field: aidSupplierData-defaultPurchaseQuantity
     */
    @SearchParamDefinition(name="Device-aidSupplierData-defaultPurchaseQuantity", path="Device.aidSupplierData.defaultPurchaseQuantity")
    public static final String SP_AIDSUPPLIERDATA_DEFAULTPURCHASEQUANTITY = "aidSupplierData.defaultPurchaseQuantity";
    
    /**
     * FHIR search param for field: aidSupplierData-hasSupplierContract
     */
    @SearchParamDefinition(name="Device-aidSupplierData-hasSupplierContract", path="Device.aidSupplierData.hasSupplierContract")
    public static final String SP_AIDSUPPLIERDATA_HASSUPPLIERCONTRACT = "aidSupplierData.hasSupplierContract";
    
    /**
     * FHIR search param for field: aidSupplierData-image
     */
    @SearchParamDefinition(name="Device-aidSupplierData-image", path="Device.aidSupplierData.image")
    public static final String SP_AIDSUPPLIERDATA_IMAGE = "aidSupplierData.image";
    
    /**
     * FHIR search param for field: aidSupplierData-userManual
     */
    @SearchParamDefinition(name="Device-aidSupplierData-userManual", path="Device.aidSupplierData.userManual")
    public static final String SP_AIDSUPPLIERDATA_USERMANUAL = "aidSupplierData.userManual";
    
    /**
     * FHIR search param for field: aidSupplierData-discontinuedDate
     */
    @SearchParamDefinition(name="Device-aidSupplierData-discontinuedDate", path="Device.aidSupplierData.discontinuedDate")
    public static final String SP_AIDSUPPLIERDATA_DISCONTINUEDDATE = "aidSupplierData.discontinuedDate";
    
    /**
     * FHIR search param for field: aidSupplierData-registrationDate
     */
    @SearchParamDefinition(name="Device-aidSupplierData-registrationDate", path="Device.aidSupplierData.registrationDate")
    public static final String SP_AIDSUPPLIERDATA_REGISTRATIONDATE = "aidSupplierData.registrationDate";
    
    /**
     * FHIR search param for field: aidSupplierData-lastUpdatedDate
     */
    @SearchParamDefinition(name="Device-aidSupplierData-lastUpdatedDate", path="Device.aidSupplierData.lastUpdatedDate")
    public static final String SP_AIDSUPPLIERDATA_LASTUPDATEDDATE = "aidSupplierData.lastUpdatedDate";
    
    /**
     * FHIR search param for field: aidSupplierData-aidTechnicalData
     */
    @SearchParamDefinition(name="Device-aidSupplierData-aidTechnicalData", path="Device.aidSupplierData.aidTechnicalData")
    public static final String SP_AIDSUPPLIERDATA_AIDTECHNICALDATA = "aidSupplierData.aidTechnicalData";
    
    /**
     * FHIR search param for field: aidSupplierData-aidTechnicalData-sortingNumber
     */
    @SearchParamDefinition(name="Device-aidSupplierData-aidTechnicalData-sortingNumber", path="Device.aidSupplierData.aidTechnicalData.sortingNumber")
    public static final String SP_AIDSUPPLIERDATA_AIDTECHNICALDATA_SORTINGNUMBER = "aidSupplierData.aidTechnicalData.sortingNumber";
    
    /**
     * FHIR search param for field: aidSupplierData-aidTechnicalData-property
     */
    @SearchParamDefinition(name="Device-aidSupplierData-aidTechnicalData-property", path="Device.aidSupplierData.aidTechnicalData.property")
    public static final String SP_AIDSUPPLIERDATA_AIDTECHNICALDATA_PROPERTY = "aidSupplierData.aidTechnicalData.property";
    
    /**
     * FHIR search param for field: aidSupplierData-aidTechnicalData-value
     */
    @SearchParamDefinition(name="Device-aidSupplierData-aidTechnicalData-value", path="Device.aidSupplierData.aidTechnicalData.value")
    public static final String SP_AIDSUPPLIERDATA_AIDTECHNICALDATA_VALUE = "aidSupplierData.aidTechnicalData.value";
    
    /**
     * FHIR search param for field: aidSupplierData-aidTechnicalData-unit
     */
    @SearchParamDefinition(name="Device-aidSupplierData-aidTechnicalData-unit", path="Device.aidSupplierData.aidTechnicalData.unit")
    public static final String SP_AIDSUPPLIERDATA_AIDTECHNICALDATA_UNIT = "aidSupplierData.aidTechnicalData.unit";
    
    /**
     * FHIR search param for field: aidConfiguration-active
     */
    @SearchParamDefinition(name="Device-aidConfiguration-active", path="Device.aidConfiguration.active")
    public static final String SP_AIDCONFIGURATION_ACTIVE = "aidConfiguration.active";
    
    /**
     * FHIR search param for field: aidConfiguration-relatedHmi
     */
    @SearchParamDefinition(name="Device-aidConfiguration-relatedHmi", path="Device.aidConfiguration.relatedHmi")
    public static final String SP_AIDCONFIGURATION_RELATEDHMI = "aidConfiguration.relatedHmi";
    
    /**
     * FHIR search param for field: aidConfiguration-minimumStock
     */
    @SearchParamDefinition(name="Device-aidConfiguration-minimumStock", path="Device.aidConfiguration.minimumStock")
    public static final String SP_AIDCONFIGURATION_MINIMUMSTOCK = "aidConfiguration.minimumStock";
    
    /**
     * FHIR search param for field: aidConfiguration-serviceIntervalMonths
     */
    @SearchParamDefinition(name="Device-aidConfiguration-serviceIntervalMonths", path="Device.aidConfiguration.serviceIntervalMonths")
    public static final String SP_AIDCONFIGURATION_SERVICEINTERVALMONTHS = "aidConfiguration.serviceIntervalMonths";
    
    /**
     * FHIR search param for field: aidConfiguration-lifespanMonths
     */
    @SearchParamDefinition(name="Device-aidConfiguration-lifespanMonths", path="Device.aidConfiguration.lifespanMonths")
    public static final String SP_AIDCONFIGURATION_LIFESPANMONTHS = "aidConfiguration.lifespanMonths";
    
    /**
     * FHIR search param for field: aidConfiguration-lifespanExpirationAction
     */
    @SearchParamDefinition(name="Device-aidConfiguration-lifespanExpirationAction", path="Device.aidConfiguration.lifespanExpirationAction")
    public static final String SP_AIDCONFIGURATION_LIFESPANEXPIRATIONACTION = "aidConfiguration.lifespanExpirationAction";
    
    /**
     * FHIR search param for field: aidConfiguration-note
     */
    @SearchParamDefinition(name="Device-aidConfiguration-note", path="Device.aidConfiguration.note")
    public static final String SP_AIDCONFIGURATION_NOTE = "aidConfiguration.note";
    
    /**
     * FHIR search param for field: aidConfiguration-storageLocation
     */
    @SearchParamDefinition(name="Device-aidConfiguration-storageLocation", path="Device.aidConfiguration.storageLocation")
    public static final String SP_AIDCONFIGURATION_STORAGELOCATION = "aidConfiguration.storageLocation";
    
    /**
     * FHIR search param for field: aidConfiguration-isHeavy
     */
    @SearchParamDefinition(name="Device-aidConfiguration-isHeavy", path="Device.aidConfiguration.isHeavy")
    public static final String SP_AIDCONFIGURATION_ISHEAVY = "aidConfiguration.isHeavy";
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData
     */
    @SearchParamDefinition(name="Device-aidConfiguration-attachmentsData", path="Device.aidConfiguration.attachmentsData")
    public static final String SP_AIDCONFIGURATION_ATTACHMENTSDATA = "aidConfiguration.attachmentsData";
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachment
     */
    @SearchParamDefinition(name="Device-aidConfiguration-attachmentsData-attachment", path="Device.aidConfiguration.attachmentsData.attachment")
    public static final String SP_AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENT = "aidConfiguration.attachmentsData.attachment";
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachment-contentType
     */
    @SearchParamDefinition(name="Device-aidConfiguration-attachmentsData-attachment-contentType", path="Device.aidConfiguration.attachmentsData.attachment.contentType")
    public static final String SP_AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENT_CONTENTTYPE = "aidConfiguration.attachmentsData.attachment.contentType";
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachment-url
     */
    @SearchParamDefinition(name="Device-aidConfiguration-attachmentsData-attachment-url", path="Device.aidConfiguration.attachmentsData.attachment.url")
    public static final String SP_AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENT_URL = "aidConfiguration.attachmentsData.attachment.url";
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachment-size
     */
    @SearchParamDefinition(name="Device-aidConfiguration-attachmentsData-attachment-size", path="Device.aidConfiguration.attachmentsData.attachment.size")
    public static final String SP_AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENT_SIZE = "aidConfiguration.attachmentsData.attachment.size";
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachment-title
     */
    @SearchParamDefinition(name="Device-aidConfiguration-attachmentsData-attachment-title", path="Device.aidConfiguration.attachmentsData.attachment.title")
    public static final String SP_AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENT_TITLE = "aidConfiguration.attachmentsData.attachment.title";
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachment-creation
     */
    @SearchParamDefinition(name="Device-aidConfiguration-attachmentsData-attachment-creation", path="Device.aidConfiguration.attachmentsData.attachment.creation")
    public static final String SP_AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENT_CREATION = "aidConfiguration.attachmentsData.attachment.creation";
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-citizenAccess
     */
    @SearchParamDefinition(name="Device-aidConfiguration-attachmentsData-citizenAccess", path="Device.aidConfiguration.attachmentsData.citizenAccess")
    public static final String SP_AIDCONFIGURATION_ATTACHMENTSDATA_CITIZENACCESS = "aidConfiguration.attachmentsData.citizenAccess";
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachmentType
     */
    @SearchParamDefinition(name="Device-aidConfiguration-attachmentsData-attachmentType", path="Device.aidConfiguration.attachmentsData.attachmentType")
    public static final String SP_AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENTTYPE = "aidConfiguration.attachmentsData.attachmentType";
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachmentType-coding
     */
    @SearchParamDefinition(name="Device-aidConfiguration-attachmentsData-attachmentType-coding", path="Device.aidConfiguration.attachmentsData.attachmentType.coding")
    public static final String SP_AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENTTYPE_CODING = "aidConfiguration.attachmentsData.attachmentType.coding";
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachmentType-coding-system
     */
    @SearchParamDefinition(name="Device-aidConfiguration-attachmentsData-attachmentType-coding-system", path="Device.aidConfiguration.attachmentsData.attachmentType.coding.system")
    public static final String SP_AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENTTYPE_CODING_SYSTEM = "aidConfiguration.attachmentsData.attachmentType.coding.system";
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachmentType-coding-version
     */
    @SearchParamDefinition(name="Device-aidConfiguration-attachmentsData-attachmentType-coding-version", path="Device.aidConfiguration.attachmentsData.attachmentType.coding.version")
    public static final String SP_AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENTTYPE_CODING_VERSION = "aidConfiguration.attachmentsData.attachmentType.coding.version";
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachmentType-coding-code
     */
    @SearchParamDefinition(name="Device-aidConfiguration-attachmentsData-attachmentType-coding-code", path="Device.aidConfiguration.attachmentsData.attachmentType.coding.code")
    public static final String SP_AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENTTYPE_CODING_CODE = "aidConfiguration.attachmentsData.attachmentType.coding.code";
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachmentType-coding-display
     */
    @SearchParamDefinition(name="Device-aidConfiguration-attachmentsData-attachmentType-coding-display", path="Device.aidConfiguration.attachmentsData.attachmentType.coding.display")
    public static final String SP_AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENTTYPE_CODING_DISPLAY = "aidConfiguration.attachmentsData.attachmentType.coding.display";
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachmentType-coding-userSelected
     */
    @SearchParamDefinition(name="Device-aidConfiguration-attachmentsData-attachmentType-coding-userSelected", path="Device.aidConfiguration.attachmentsData.attachmentType.coding.userSelected")
    public static final String SP_AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENTTYPE_CODING_USERSELECTED = "aidConfiguration.attachmentsData.attachmentType.coding.userSelected";
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachmentType-text
     */
    @SearchParamDefinition(name="Device-aidConfiguration-attachmentsData-attachmentType-text", path="Device.aidConfiguration.attachmentsData.attachmentType.text")
    public static final String SP_AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENTTYPE_TEXT = "aidConfiguration.attachmentsData.attachmentType.text";
    
    /**
     * FHIR search param for field: aidConfiguration-trackIndividualEntity
     */
    @SearchParamDefinition(name="Device-aidConfiguration-trackIndividualEntity", path="Device.aidConfiguration.trackIndividualEntity")
    public static final String SP_AIDCONFIGURATION_TRACKINDIVIDUALENTITY = "aidConfiguration.trackIndividualEntity";
    
    /**
     * FHIR search param for field: aidConfiguration-warrantyMonths
     */
    @SearchParamDefinition(name="Device-aidConfiguration-warrantyMonths", path="Device.aidConfiguration.warrantyMonths")
    public static final String SP_AIDCONFIGURATION_WARRANTYMONTHS = "aidConfiguration.warrantyMonths";
    
    /**
     * FHIR search param for field: identifier
     */
    @SearchParamDefinition(name="Device-identifier", path="Device.identifier")
    public static final String SP_IDENTIFIER = "identifier";
    
    /**
     * FHIR search param for field: identifier-use
     */
    @SearchParamDefinition(name="Device-identifier-use", path="Device.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";
    
    /**
     * FHIR search param for field: identifier-type
     */
    @SearchParamDefinition(name="Device-identifier-type", path="Device.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";
    
    /**
     * FHIR search param for field: identifier-type-coding
     */
    @SearchParamDefinition(name="Device-identifier-type-coding", path="Device.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
    
    /**
     * FHIR search param for field: identifier-type-coding-system
     */
    @SearchParamDefinition(name="Device-identifier-type-coding-system", path="Device.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
    
    /**
     * FHIR search param for field: identifier-type-coding-version
     */
    @SearchParamDefinition(name="Device-identifier-type-coding-version", path="Device.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
    
    /**
     * FHIR search param for field: identifier-type-coding-code
     */
    @SearchParamDefinition(name="Device-identifier-type-coding-code", path="Device.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
    
    /**
     * FHIR search param for field: identifier-type-coding-display
     */
    @SearchParamDefinition(name="Device-identifier-type-coding-display", path="Device.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
    
    /**
     * FHIR search param for field: identifier-type-coding-userSelected
     */
    @SearchParamDefinition(name="Device-identifier-type-coding-userSelected", path="Device.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
    
    /**
     * FHIR search param for field: identifier-type-text
     */
    @SearchParamDefinition(name="Device-identifier-type-text", path="Device.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
    
    /**
     * FHIR search param for field: identifier-system
     */
    @SearchParamDefinition(name="Device-identifier-system", path="Device.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
    
    /**
     * FHIR search param for field: identifier-value
     */
    @SearchParamDefinition(name="Device-identifier-value", path="Device.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";
    
    /**
     * FHIR search param for field: identifier-period
     */
    @SearchParamDefinition(name="Device-identifier-period", path="Device.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
    
    /**
     * FHIR search param for field: identifier-period-start
     */
    @SearchParamDefinition(name="Device-identifier-period-start", path="Device.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START= "identifier-period-start";
    
    /**
     * FHIR search param for field: identifier-period-end
     */
    @SearchParamDefinition(name="Device-identifier-period-end", path="Device.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END= "identifier-period-end";
    
    /**
     * FHIR search param for field: identifier-assigner
     */
    @SearchParamDefinition(name="Device-identifier-assigner", path="Device.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    
    /**
     * FHIR search param for field: type
     */
    @SearchParamDefinition(name="Device-type", path="Device.type")
    public static final String SP_TYPE = "type";
    
    /**
     * FHIR search param for field: type-coding
     */
    @SearchParamDefinition(name="Device-type-coding", path="Device.type.coding")
    public static final String SP_TYPE_CODING = "type.coding";
    
    /**
     * FHIR search param for field: type-coding-system
     */
    @SearchParamDefinition(name="Device-type-coding-system", path="Device.type.coding.system")
    public static final String SP_TYPE_CODING_SYSTEM = "type.coding.system";
    
    /**
     * FHIR search param for field: type-coding-version
     */
    @SearchParamDefinition(name="Device-type-coding-version", path="Device.type.coding.version")
    public static final String SP_TYPE_CODING_VERSION = "type.coding.version";
    
    /**
     * FHIR search param for field: type-coding-code
     */
    @SearchParamDefinition(name="Device-type-coding-code", path="Device.type.coding.code")
    public static final String SP_TYPE_CODING_CODE = "type.coding.code";
    
    /**
     * FHIR search param for field: type-coding-display
     */
    @SearchParamDefinition(name="Device-type-coding-display", path="Device.type.coding.display")
    public static final String SP_TYPE_CODING_DISPLAY = "type.coding.display";
    
    /**
     * FHIR search param for field: type-coding-userSelected
     */
    @SearchParamDefinition(name="Device-type-coding-userSelected", path="Device.type.coding.userSelected")
    public static final String SP_TYPE_CODING_USERSELECTED = "type.coding.userSelected";
    
    /**
     * FHIR search param for field: type-text
     */
    @SearchParamDefinition(name="Device-type-text", path="Device.type.text")
    public static final String SP_TYPE_TEXT = "type.text";
    
    
    
    /**
     * This static map is filled lazily by getClientParamMap, not in a static initializer. The
     * field stays null until the first lookup.
     */
    private static Map<String, IParam> clientParamMap = null;
    
    
    /**
     * FHIR search param for field: aidSupplierData-supplier
     * Path: Device.aidSupplierData.supplier
     */
    public static final FhirReferenceClientParam AIDSUPPLIERDATA_SUPPLIER = new FhirReferenceClientParam("aidSupplierData.supplier");
    
    /**
     * FHIR search param for field: aidSupplierData-productNumber
     * Path: Device.aidSupplierData.productNumber
     */
    public static final TokenClientParam AIDSUPPLIERDATA_PRODUCTNUMBER = new TokenClientParam("aidSupplierData.productNumber");
    
    /**
     * FHIR search param for field: aidSupplierData-productName
     * Path: Device.aidSupplierData.productName
     */
    public static final StringClientParam AIDSUPPLIERDATA_PRODUCTNAME = new StringClientParam("aidSupplierData.productName");
    
    /**
     * FHIR search param for field: aidSupplierData-productDescription
     * Path: Device.aidSupplierData.productDescription
     */
    public static final StringClientParam AIDSUPPLIERDATA_PRODUCTDESCRIPTION = new StringClientParam("aidSupplierData.productDescription");
    
    /**
     * FHIR search param for field: aidSupplierData-price
     * Path: Device.aidSupplierData.price
     */
    public static final TokenClientParam AIDSUPPLIERDATA_PRICE = new TokenClientParam("aidSupplierData.price");
    
    /**
     * FHIR search param for field: aidSupplierData-supplierItemNumber
     * Path: Device.aidSupplierData.supplierItemNumber
     */
    public static final StringClientParam AIDSUPPLIERDATA_SUPPLIERITEMNUMBER = new StringClientParam("aidSupplierData.supplierItemNumber");
    
    /**
     * FHIR search param for field: aidSupplierData-customPrice
     * Path: Device.aidSupplierData.customPrice
     */
    public static final TokenClientParam AIDSUPPLIERDATA_CUSTOMPRICE = new TokenClientParam("aidSupplierData.customPrice");
    
    /**
     * FHIR search param for field: aidSupplierData-defaultPurchaseQuantity
     * Path: Device.aidSupplierData.defaultPurchaseQuantity
     */
    public static final TokenClientParam AIDSUPPLIERDATA_DEFAULTPURCHASEQUANTITY = new TokenClientParam("aidSupplierData.defaultPurchaseQuantity");
    
    /**
     * FHIR search param for field: aidSupplierData-hasSupplierContract
     * Path: Device.aidSupplierData.hasSupplierContract
     */
    public static final TokenClientParam AIDSUPPLIERDATA_HASSUPPLIERCONTRACT = new TokenClientParam("aidSupplierData.hasSupplierContract");
    
    /**
     * FHIR search param for field: aidSupplierData-image
     * Path: Device.aidSupplierData.image
     */
    public static final UriClientParam AIDSUPPLIERDATA_IMAGE = new UriClientParam("aidSupplierData.image");
    
    /**
     * FHIR search param for field: aidSupplierData-userManual
     * Path: Device.aidSupplierData.userManual
     */
    public static final UriClientParam AIDSUPPLIERDATA_USERMANUAL = new UriClientParam("aidSupplierData.userManual");
    
    /**
     * FHIR search param for field: aidSupplierData-discontinuedDate
     * Path: Device.aidSupplierData.discontinuedDate
     */
    public static final DateClientParam AIDSUPPLIERDATA_DISCONTINUEDDATE = new DateClientParam("aidSupplierData.discontinuedDate");
    
    /**
     * FHIR search param for field: aidSupplierData-registrationDate
     * Path: Device.aidSupplierData.registrationDate
     */
    public static final DateClientParam AIDSUPPLIERDATA_REGISTRATIONDATE = new DateClientParam("aidSupplierData.registrationDate");
    
    /**
     * FHIR search param for field: aidSupplierData-lastUpdatedDate
     * Path: Device.aidSupplierData.lastUpdatedDate
     */
    public static final DateClientParam AIDSUPPLIERDATA_LASTUPDATEDDATE = new DateClientParam("aidSupplierData.lastUpdatedDate");
    
    /**
     * FHIR search param for field: aidSupplierData-aidTechnicalData
     * Path: Device.aidSupplierData.aidTechnicalData
     */
    public static final TokenClientParam AIDSUPPLIERDATA_AIDTECHNICALDATA = new TokenClientParam("aidSupplierData.aidTechnicalData");
    
    /**
     * FHIR search param for field: aidSupplierData-aidTechnicalData-sortingNumber
     * Path: Device.aidSupplierData.aidTechnicalData.sortingNumber
     */
    public static final TokenClientParam AIDSUPPLIERDATA_AIDTECHNICALDATA_SORTINGNUMBER = new TokenClientParam("aidSupplierData.aidTechnicalData.sortingNumber");
    
    /**
     * FHIR search param for field: aidSupplierData-aidTechnicalData-property
     * Path: Device.aidSupplierData.aidTechnicalData.property
     */
    public static final StringClientParam AIDSUPPLIERDATA_AIDTECHNICALDATA_PROPERTY = new StringClientParam("aidSupplierData.aidTechnicalData.property");
    
    /**
     * FHIR search param for field: aidSupplierData-aidTechnicalData-value
     * Path: Device.aidSupplierData.aidTechnicalData.value
     */
    public static final StringClientParam AIDSUPPLIERDATA_AIDTECHNICALDATA_VALUE = new StringClientParam("aidSupplierData.aidTechnicalData.value");
    
    /**
     * FHIR search param for field: aidSupplierData-aidTechnicalData-unit
     * Path: Device.aidSupplierData.aidTechnicalData.unit
     */
    public static final StringClientParam AIDSUPPLIERDATA_AIDTECHNICALDATA_UNIT = new StringClientParam("aidSupplierData.aidTechnicalData.unit");
    
    /**
     * FHIR search param for field: aidConfiguration-active
     * Path: Device.aidConfiguration.active
     */
    public static final TokenClientParam AIDCONFIGURATION_ACTIVE = new TokenClientParam("aidConfiguration.active");
    
    /**
     * FHIR search param for field: aidConfiguration-relatedHmi
     * Path: Device.aidConfiguration.relatedHmi
     */
    public static final FhirReferenceClientParam AIDCONFIGURATION_RELATEDHMI = new FhirReferenceClientParam("aidConfiguration.relatedHmi");
    
    /**
     * FHIR search param for field: aidConfiguration-minimumStock
     * Path: Device.aidConfiguration.minimumStock
     */
    public static final TokenClientParam AIDCONFIGURATION_MINIMUMSTOCK = new TokenClientParam("aidConfiguration.minimumStock");
    
    /**
     * FHIR search param for field: aidConfiguration-serviceIntervalMonths
     * Path: Device.aidConfiguration.serviceIntervalMonths
     */
    public static final TokenClientParam AIDCONFIGURATION_SERVICEINTERVALMONTHS = new TokenClientParam("aidConfiguration.serviceIntervalMonths");
    
    /**
     * FHIR search param for field: aidConfiguration-lifespanMonths
     * Path: Device.aidConfiguration.lifespanMonths
     */
    public static final TokenClientParam AIDCONFIGURATION_LIFESPANMONTHS = new TokenClientParam("aidConfiguration.lifespanMonths");
    
    /**
     * FHIR search param for field: aidConfiguration-lifespanExpirationAction
     * Path: Device.aidConfiguration.lifespanExpirationAction
     */
    public static final StringClientParam AIDCONFIGURATION_LIFESPANEXPIRATIONACTION = new StringClientParam("aidConfiguration.lifespanExpirationAction");
    
    /**
     * FHIR search param for field: aidConfiguration-note
     * Path: Device.aidConfiguration.note
     */
    public static final StringClientParam AIDCONFIGURATION_NOTE = new StringClientParam("aidConfiguration.note");
    
    /**
     * FHIR search param for field: aidConfiguration-storageLocation
     * Path: Device.aidConfiguration.storageLocation
     */
    public static final StringClientParam AIDCONFIGURATION_STORAGELOCATION = new StringClientParam("aidConfiguration.storageLocation");
    
    /**
     * FHIR search param for field: aidConfiguration-isHeavy
     * Path: Device.aidConfiguration.isHeavy
     */
    public static final TokenClientParam AIDCONFIGURATION_ISHEAVY = new TokenClientParam("aidConfiguration.isHeavy");
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData
     * Path: Device.aidConfiguration.attachmentsData
     */
    public static final TokenClientParam AIDCONFIGURATION_ATTACHMENTSDATA = new TokenClientParam("aidConfiguration.attachmentsData");
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachment
     * Path: Device.aidConfiguration.attachmentsData.attachment
     */
    public static final TokenClientParam AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENT = new TokenClientParam("aidConfiguration.attachmentsData.attachment");
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachment-contentType
     * Path: Device.aidConfiguration.attachmentsData.attachment.contentType
     */
    public static final StringClientParam AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENT_CONTENTTYPE = new StringClientParam("aidConfiguration.attachmentsData.attachment.contentType");
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachment-url
     * Path: Device.aidConfiguration.attachmentsData.attachment.url
     */
    public static final UriClientParam AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENT_URL = new UriClientParam("aidConfiguration.attachmentsData.attachment.url");
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachment-size
     * Path: Device.aidConfiguration.attachmentsData.attachment.size
     */
    public static final TokenClientParam AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENT_SIZE = new TokenClientParam("aidConfiguration.attachmentsData.attachment.size");
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachment-title
     * Path: Device.aidConfiguration.attachmentsData.attachment.title
     */
    public static final StringClientParam AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENT_TITLE = new StringClientParam("aidConfiguration.attachmentsData.attachment.title");
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachment-creation
     * Path: Device.aidConfiguration.attachmentsData.attachment.creation
     */
    public static final DateClientParam AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENT_CREATION = new DateClientParam("aidConfiguration.attachmentsData.attachment.creation");
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-citizenAccess
     * Path: Device.aidConfiguration.attachmentsData.citizenAccess
     */
    public static final TokenClientParam AIDCONFIGURATION_ATTACHMENTSDATA_CITIZENACCESS = new TokenClientParam("aidConfiguration.attachmentsData.citizenAccess");
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachmentType
     * Path: Device.aidConfiguration.attachmentsData.attachmentType
     */
    public static final TokenClientParam AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENTTYPE = new TokenClientParam("aidConfiguration.attachmentsData.attachmentType");
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachmentType-coding
     * Path: Device.aidConfiguration.attachmentsData.attachmentType.coding
     */
    public static final TokenClientParam AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENTTYPE_CODING = new TokenClientParam("aidConfiguration.attachmentsData.attachmentType.coding");
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachmentType-coding-system
     * Path: Device.aidConfiguration.attachmentsData.attachmentType.coding.system
     */
    public static final UriClientParam AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENTTYPE_CODING_SYSTEM = new UriClientParam("aidConfiguration.attachmentsData.attachmentType.coding.system");
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachmentType-coding-version
     * Path: Device.aidConfiguration.attachmentsData.attachmentType.coding.version
     */
    public static final StringClientParam AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENTTYPE_CODING_VERSION = new StringClientParam("aidConfiguration.attachmentsData.attachmentType.coding.version");
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachmentType-coding-code
     * Path: Device.aidConfiguration.attachmentsData.attachmentType.coding.code
     */
    public static final StringClientParam AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENTTYPE_CODING_CODE = new StringClientParam("aidConfiguration.attachmentsData.attachmentType.coding.code");
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachmentType-coding-display
     * Path: Device.aidConfiguration.attachmentsData.attachmentType.coding.display
     */
    public static final StringClientParam AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENTTYPE_CODING_DISPLAY = new StringClientParam("aidConfiguration.attachmentsData.attachmentType.coding.display");
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachmentType-coding-userSelected
     * Path: Device.aidConfiguration.attachmentsData.attachmentType.coding.userSelected
     */
    public static final TokenClientParam AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENTTYPE_CODING_USERSELECTED = new TokenClientParam("aidConfiguration.attachmentsData.attachmentType.coding.userSelected");
    
    /**
     * FHIR search param for field: aidConfiguration-attachmentsData-attachmentType-text
     * Path: Device.aidConfiguration.attachmentsData.attachmentType.text
     */
    public static final StringClientParam AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENTTYPE_TEXT = new StringClientParam("aidConfiguration.attachmentsData.attachmentType.text");
    
    /**
     * FHIR search param for field: aidConfiguration-trackIndividualEntity
     * Path: Device.aidConfiguration.trackIndividualEntity
     */
    public static final TokenClientParam AIDCONFIGURATION_TRACKINDIVIDUALENTITY = new TokenClientParam("aidConfiguration.trackIndividualEntity");
    
    /**
     * FHIR search param for field: aidConfiguration-warrantyMonths
     * Path: Device.aidConfiguration.warrantyMonths
     */
    public static final TokenClientParam AIDCONFIGURATION_WARRANTYMONTHS = new TokenClientParam("aidConfiguration.warrantyMonths");
    
    /**
     * FHIR search param for field: identifier
     * Path: Device.identifier
     */
    public static final TokenClientParam IDENTIFIER = new TokenClientParam("identifier");
    
    /**
     * FHIR search param for field: identifier-use
     * Path: Device.identifier.use
     */
    public static final StringClientParam IDENTIFIER_USE = new StringClientParam("identifier.use");
    
    /**
     * FHIR search param for field: identifier-type
     * Path: Device.identifier.type
     */
    public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam("identifier.type");
    
    /**
     * FHIR search param for field: identifier-type-coding
     * Path: Device.identifier.type.coding
     */
    public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam("identifier.type.coding");
    
    /**
     * FHIR search param for field: identifier-type-coding-system
     * Path: Device.identifier.type.coding.system
     */
    public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("identifier.type.coding.system");
    
    /**
     * FHIR search param for field: identifier-type-coding-version
     * Path: Device.identifier.type.coding.version
     */
    public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("identifier.type.coding.version");
    
    /**
     * FHIR search param for field: identifier-type-coding-code
     * Path: Device.identifier.type.coding.code
     */
    public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("identifier.type.coding.code");
    
    /**
     * FHIR search param for field: identifier-type-coding-display
     * Path: Device.identifier.type.coding.display
     */
    public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("identifier.type.coding.display");
    
    /**
     * FHIR search param for field: identifier-type-coding-userSelected
     * Path: Device.identifier.type.coding.userSelected
     */
    public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("identifier.type.coding.userSelected");
    
    /**
     * FHIR search param for field: identifier-type-text
     * Path: Device.identifier.type.text
     */
    public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam("identifier.type.text");
    
    /**
     * FHIR search param for field: identifier-system
     * Path: Device.identifier.system
     */
    public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam("identifier.system");
    
    /**
     * FHIR search param for field: identifier-value
     * Path: Device.identifier.value
     */
    public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam("identifier.value");
    
    /**
     * FHIR search param for field: identifier-period
     * Path: Device.identifier.period
     */
    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("identifier.period");
    
    /**
     * FHIR search param for field: identifier-period-start
     * Path: Device.identifier.period.start
     */
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");
    
    /**
     * FHIR search param for field: identifier-period-end
     * Path: Device.identifier.period.end
     */
    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");
    
    /**
     * FHIR search param for field: identifier-assigner
     * Path: Device.identifier.assigner
     */
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");
    
    /**
     * FHIR search param for field: type
     * Path: Device.type
     */
    public static final TokenClientParam TYPE = new TokenClientParam("type");
    
    /**
     * FHIR search param for field: type-coding
     * Path: Device.type.coding
     */
    public static final TokenClientParam TYPE_CODING = new TokenClientParam("type.coding");
    
    /**
     * FHIR search param for field: type-coding-system
     * Path: Device.type.coding.system
     */
    public static final UriClientParam TYPE_CODING_SYSTEM = new UriClientParam("type.coding.system");
    
    /**
     * FHIR search param for field: type-coding-version
     * Path: Device.type.coding.version
     */
    public static final StringClientParam TYPE_CODING_VERSION = new StringClientParam("type.coding.version");
    
    /**
     * FHIR search param for field: type-coding-code
     * Path: Device.type.coding.code
     */
    public static final StringClientParam TYPE_CODING_CODE = new StringClientParam("type.coding.code");
    
    /**
     * FHIR search param for field: type-coding-display
     * Path: Device.type.coding.display
     */
    public static final StringClientParam TYPE_CODING_DISPLAY = new StringClientParam("type.coding.display");
    
    /**
     * FHIR search param for field: type-coding-userSelected
     * Path: Device.type.coding.userSelected
     */
    public static final TokenClientParam TYPE_CODING_USERSELECTED = new TokenClientParam("type.coding.userSelected");
    
    /**
     * FHIR search param for field: type-text
     * Path: Device.type.text
     */
    public static final StringClientParam TYPE_TEXT = new StringClientParam("type.text");
    
    
    /**
     * Passes null to the other constructor, so a fresh resource is created and given FHIR_PROFILE.
     */
    public DepotAidKind() {
        this(null);
    }
    
    /**
     * Wraps the given resource, or a new empty one when null is passed. The profile check runs
     * during construction, so any instance that exists has passed it.
     */
    public DepotAidKind(DepotAidKindFHIR depotAidKindFHIR) {
        // The null check has to sit inside the super call, because nothing may run before it. That
        // is why the default resource is chosen inline.
        super(depotAidKindFHIR == null ? new DepotAidKindFHIR() : depotAidKindFHIR);
        // This must run after super, since it reads the fhir field that the superclass constructor
        // sets. It may throw IllegalStateException when the resource already carries profiles and
        // FHIR_PROFILE is not one of them.
        registerProfile();
    }
    
    /**
     * Makes sure the wrapped resource declares FHIR_PROFILE. A resource with no profiles gets
     * FHIR_PROFILE added. One whose profiles already include it is left unchanged. One that lists
     * only other profiles is rejected. So a resource tagged with a different profile can never be
     * wrapped as a DepotAidKind.
     */
    private void registerProfile() {
        // The profile URIs are copied into a plain string list so the check below compares values,
        // not profile element objects.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        // An empty profile list marks a fresh resource, such as the one the no-argument
        // constructor builds. Only in that case is the profile stamped on, so an existing resource
        // is never quietly re-tagged.
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            // The exception is thrown from the constructor, so building the wrapper fails outright
            // instead of producing a wrapper for a resource of another profile. The message lists
            // the profiles that were found.
            throw new IllegalStateException("Main profile not among profiles "+profiles);
        }
    }
    
    /**
     * The reference is built from this wrapper, so its target type is DepotAidKind.
     */
    @Override
    public Reference<DepotAidKind> getReference() {
        return new Reference<>(this);
    }
    
    /**
     * Include spec for following the supplier reference. It combines the FHIR resource name Device
     * with the search parameter string, for example "Device:aidSupplierData.supplier".
     */
    public static final Include INCLUDE_AIDSUPPLIERDATA_SUPPLIER = new Include("Device:"+SP_AIDSUPPLIERDATA_SUPPLIER);
    /**
     * Include spec for following the relatedHmi reference, built the same way from Device and
     * SP_AIDCONFIGURATION_RELATEDHMI.
     */
    public static final Include INCLUDE_AIDCONFIGURATION_RELATEDHMI = new Include("Device:"+SP_AIDCONFIGURATION_RELATEDHMI);
    
    
    /**
     * Returns FHIR_NAME, the resource type used on the wire.
     */
    @Override
    public String getFhirName() {
        return FHIR_NAME;
    }
    
    /**
     * Returns FHIR_ID, the logical name of the wrapper type.
     */
    @Override
    public String getFhirId() {
        return FHIR_ID;
    }
    
    /**
     * Returns FHIR_PROFILE. registerProfile uses this method both for its check and when it adds
     * the profile.
     */
    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }
    
    /**
     * Builds wrappers over the supplier data entries of the underlying resource, keeping their
     * order. A null entry stays null at the same position, so indexes match the resource list.
     */
    public List<DepotAidSupplierData> getAidSupplierDatas() {
        List<DepotAidSupplierDataDt> baseDts = fhir._getAidSupplierData();
        List<DepotAidSupplierData> curaObjs = new ArrayList<>();
        // Each wrapper is created around the data type object taken from the resource list.
        for (DepotAidSupplierDataDt baseDt : baseDts) {
            DepotAidSupplierData obj = baseDt == null ? null : new DepotAidSupplierData(baseDt);
            curaObjs.add(obj);
        }
        // The returned list cannot be changed. To add an entry, use addAidSupplierData, which
        // changes the resource. Adding to this list fails.
        return Collections.unmodifiableList(curaObjs);
    }
    
    /**
     * Replaces all supplier data on the resource. Passing null forwards null to the resource
     * setter instead of an empty list. Null entries in the list are kept as null entries.
     */
    public DepotAidKind setAidSupplierDatas(List<DepotAidSupplierData> curaObjs) {
        // The null case returns early, so the loop below never has to handle a null list.
        if(curaObjs==null) {
        	fhir._setAidSupplierData(null);
        	return this;
        }
        // The resource gets this new list of data type objects, not the list the caller passed in.
        // Later changes to the caller's list do not reach the resource.
        List<DepotAidSupplierDataDt> baseDts = new ArrayList<>();
        for (DepotAidSupplierData obj : curaObjs) {
            // The data type objects are taken from the wrappers, so a wrapper the caller keeps
            // still refers to what is now stored on the resource.
            DepotAidSupplierDataDt baseDt = obj == null ? null : obj.getBaseDt();
            baseDts.add(baseDt);
        }
        fhir._setAidSupplierData(baseDts);
        return this;
    }
    
    /**
     * Appends to the list that the resource getter returns, so this relies on that list being live
     * and changeable. A null argument appends a null entry.
     */
    public DepotAidKind addAidSupplierData(DepotAidSupplierData curaObj) {
    	fhir._getAidSupplierData().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }
    
    /**
     * Creates an empty supplier data entry, adds it to the resource, and returns it so the caller
     * can fill it in. This relies on the new wrapper sharing the data type object that was just
     * stored.
     */
    public DepotAidSupplierData addAidSupplierData() {
        DepotAidSupplierData result = new DepotAidSupplierData();
        addAidSupplierData(result);
        return result;
    }
    
    /**
     * Each call returns a new wrapper around the resource's configuration element. Two calls give
     * different wrapper objects for the same data.
     */
    public DepotAidConfiguration getAidConfiguration() {
        return new DepotAidConfiguration(fhir._getAidConfiguration());
    }
    
    /**
     * Passing null passes null through to the resource setter. What the resource then stores is up
     * to that setter.
     */
    public DepotAidKind setAidConfiguration(DepotAidConfiguration theValue) {
    	fhir._setAidConfiguration(theValue == null ? null : theValue.getBaseDt());
        return this;
    }
    
    /**
     * Like getAidConfiguration, this returns a new wrapper on each call instead of a cached one.
     */
    public Identifier getIdentifier() {
        return new Identifier(fhir._getIdentifier());
    }
    
    /**
     * Null clears the identifier through the resource setter. Otherwise the wrapper's data type
     * object is stored.
     */
    public DepotAidKind setIdentifier(Identifier theValue) {
    	fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
        return this;
    }
    
    /**
     * Returns the coded type as the raw data type, with no wrapper around it. Changes made to it
     * act on the resource directly.
     */
    public CodeableConceptDt getType() {
        return fhir._getType();
    }
    
    /**
     * Stores the coded type as given. Null is passed through unchanged.
     */
    public DepotAidKind setType(CodeableConceptDt theValue) {
    	fhir._setType(theValue);
        return this;
    }
    
    /**
     * Passes the search-parameter lookup to the resource, which finds the field values for the
     * given parameter name.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
    
    /**
     * Maps each search-parameter name string to its typed client parameter below. The keys must
     * match the SP_ string values exactly, or getClientParam returns null for that name.
     */
    private static void initClientParamMap() {
        // A new map replaces the field each time this runs, so calling it again rebuilds the map
        // rather than adding to it.
        clientParamMap = new HashMap<>();
        // The generic resource id parameter sits beside the Device field parameters, so the id can
        // be looked up by name as well.
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put("aidSupplierData.supplier", AIDSUPPLIERDATA_SUPPLIER);
        clientParamMap.put("aidSupplierData.productNumber", AIDSUPPLIERDATA_PRODUCTNUMBER);
        clientParamMap.put("aidSupplierData.productName", AIDSUPPLIERDATA_PRODUCTNAME);
        clientParamMap.put("aidSupplierData.productDescription", AIDSUPPLIERDATA_PRODUCTDESCRIPTION);
        clientParamMap.put("aidSupplierData.price", AIDSUPPLIERDATA_PRICE);
        clientParamMap.put("aidSupplierData.supplierItemNumber", AIDSUPPLIERDATA_SUPPLIERITEMNUMBER);
        clientParamMap.put("aidSupplierData.customPrice", AIDSUPPLIERDATA_CUSTOMPRICE);
        clientParamMap.put("aidSupplierData.defaultPurchaseQuantity", AIDSUPPLIERDATA_DEFAULTPURCHASEQUANTITY);
        clientParamMap.put("aidSupplierData.hasSupplierContract", AIDSUPPLIERDATA_HASSUPPLIERCONTRACT);
        clientParamMap.put("aidSupplierData.image", AIDSUPPLIERDATA_IMAGE);
        clientParamMap.put("aidSupplierData.userManual", AIDSUPPLIERDATA_USERMANUAL);
        clientParamMap.put("aidSupplierData.discontinuedDate", AIDSUPPLIERDATA_DISCONTINUEDDATE);
        clientParamMap.put("aidSupplierData.registrationDate", AIDSUPPLIERDATA_REGISTRATIONDATE);
        clientParamMap.put("aidSupplierData.lastUpdatedDate", AIDSUPPLIERDATA_LASTUPDATEDDATE);
        clientParamMap.put("aidSupplierData.aidTechnicalData", AIDSUPPLIERDATA_AIDTECHNICALDATA);
        clientParamMap.put("aidSupplierData.aidTechnicalData.sortingNumber", AIDSUPPLIERDATA_AIDTECHNICALDATA_SORTINGNUMBER);
        clientParamMap.put("aidSupplierData.aidTechnicalData.property", AIDSUPPLIERDATA_AIDTECHNICALDATA_PROPERTY);
        clientParamMap.put("aidSupplierData.aidTechnicalData.value", AIDSUPPLIERDATA_AIDTECHNICALDATA_VALUE);
        clientParamMap.put("aidSupplierData.aidTechnicalData.unit", AIDSUPPLIERDATA_AIDTECHNICALDATA_UNIT);
        clientParamMap.put("aidConfiguration.active", AIDCONFIGURATION_ACTIVE);
        clientParamMap.put("aidConfiguration.relatedHmi", AIDCONFIGURATION_RELATEDHMI);
        clientParamMap.put("aidConfiguration.minimumStock", AIDCONFIGURATION_MINIMUMSTOCK);
        clientParamMap.put("aidConfiguration.serviceIntervalMonths", AIDCONFIGURATION_SERVICEINTERVALMONTHS);
        clientParamMap.put("aidConfiguration.lifespanMonths", AIDCONFIGURATION_LIFESPANMONTHS);
        clientParamMap.put("aidConfiguration.lifespanExpirationAction", AIDCONFIGURATION_LIFESPANEXPIRATIONACTION);
        clientParamMap.put("aidConfiguration.note", AIDCONFIGURATION_NOTE);
        clientParamMap.put("aidConfiguration.storageLocation", AIDCONFIGURATION_STORAGELOCATION);
        clientParamMap.put("aidConfiguration.isHeavy", AIDCONFIGURATION_ISHEAVY);
        clientParamMap.put("aidConfiguration.attachmentsData", AIDCONFIGURATION_ATTACHMENTSDATA);
        clientParamMap.put("aidConfiguration.attachmentsData.attachment", AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENT);
        clientParamMap.put("aidConfiguration.attachmentsData.attachment.contentType", AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENT_CONTENTTYPE);
        clientParamMap.put("aidConfiguration.attachmentsData.attachment.url", AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENT_URL);
        clientParamMap.put("aidConfiguration.attachmentsData.attachment.size", AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENT_SIZE);
        clientParamMap.put("aidConfiguration.attachmentsData.attachment.title", AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENT_TITLE);
        clientParamMap.put("aidConfiguration.attachmentsData.attachment.creation", AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENT_CREATION);
        clientParamMap.put("aidConfiguration.attachmentsData.citizenAccess", AIDCONFIGURATION_ATTACHMENTSDATA_CITIZENACCESS);
        clientParamMap.put("aidConfiguration.attachmentsData.attachmentType", AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENTTYPE);
        clientParamMap.put("aidConfiguration.attachmentsData.attachmentType.coding", AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENTTYPE_CODING);
        clientParamMap.put("aidConfiguration.attachmentsData.attachmentType.coding.system", AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENTTYPE_CODING_SYSTEM);
        clientParamMap.put("aidConfiguration.attachmentsData.attachmentType.coding.version", AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENTTYPE_CODING_VERSION);
        clientParamMap.put("aidConfiguration.attachmentsData.attachmentType.coding.code", AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENTTYPE_CODING_CODE);
        clientParamMap.put("aidConfiguration.attachmentsData.attachmentType.coding.display", AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENTTYPE_CODING_DISPLAY);
        clientParamMap.put("aidConfiguration.attachmentsData.attachmentType.coding.userSelected", AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENTTYPE_CODING_USERSELECTED);
        clientParamMap.put("aidConfiguration.attachmentsData.attachmentType.text", AIDCONFIGURATION_ATTACHMENTSDATA_ATTACHMENTTYPE_TEXT);
        clientParamMap.put("aidConfiguration.trackIndividualEntity", AIDCONFIGURATION_TRACKINDIVIDUALENTITY);
        clientParamMap.put("aidConfiguration.warrantyMonths", AIDCONFIGURATION_WARRANTYMONTHS);
        // Identifier keys use the same dotted field paths as the SP_ constants for identifier.
        clientParamMap.put("identifier", IDENTIFIER);
        clientParamMap.put("identifier.use", IDENTIFIER_USE);
        clientParamMap.put("identifier.type", IDENTIFIER_TYPE);
        clientParamMap.put("identifier.type.coding", IDENTIFIER_TYPE_CODING);
        clientParamMap.put("identifier.type.coding.system", IDENTIFIER_TYPE_CODING_SYSTEM);
        clientParamMap.put("identifier.type.coding.version", IDENTIFIER_TYPE_CODING_VERSION);
        clientParamMap.put("identifier.type.coding.code", IDENTIFIER_TYPE_CODING_CODE);
        clientParamMap.put("identifier.type.coding.display", IDENTIFIER_TYPE_CODING_DISPLAY);
        clientParamMap.put("identifier.type.coding.userSelected", IDENTIFIER_TYPE_CODING_USERSELECTED);
        clientParamMap.put("identifier.type.text", IDENTIFIER_TYPE_TEXT);
        clientParamMap.put("identifier.system", IDENTIFIER_SYSTEM);
        clientParamMap.put("identifier.value", IDENTIFIER_VALUE);
        clientParamMap.put("identifier.period", IDENTIFIER_PERIOD);
        clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
        clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
        clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
        // Type keys use the dotted paths of the SP_TYPE constants.
        clientParamMap.put("type", TYPE);
        clientParamMap.put("type.coding", TYPE_CODING);
        clientParamMap.put("type.coding.system", TYPE_CODING_SYSTEM);
        clientParamMap.put("type.coding.version", TYPE_CODING_VERSION);
        clientParamMap.put("type.coding.code", TYPE_CODING_CODE);
        clientParamMap.put("type.coding.display", TYPE_CODING_DISPLAY);
        clientParamMap.put("type.coding.userSelected", TYPE_CODING_USERSELECTED);
        clientParamMap.put("type.text", TYPE_TEXT);
    }
    
    /**
     * Builds the search-parameter lookup on first use and keeps it afterwards. The method is
     * synchronized, so the map is built once and seen only when filled.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        // A null field means the map has not been built yet. initClientParamMap always leaves it
        // non-null.
        if(clientParamMap == null) {
            initClientParamMap();
        }
        // Callers get a read-only view, so they cannot add or remove search parameters. The same
        // map is shared by every instance and every caller.
        return Collections.unmodifiableMap(clientParamMap);
    }
    
    /**
     * Returns null when the name has no entry in the map. That includes names that differ only in
     * separator or case.
     */
    @Override
    public IParam getClientParam(String searchParam) {
        // Each call goes through getClientParamMap, so the map is built lazily here as well.
        return getClientParamMap().get(searchParam);
    }
    
    
}
