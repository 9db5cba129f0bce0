/*
 * Wraps a DSTU2 FHIR List resource, held as a CuraMedicationReorderListFHIR, in a typed API for a
 * medication reorder list. The list carries a pharmacy, an order status, a delivery method and
 * address, an order time, a citizen subject, list status, date and mode, a note, and entries that
 * each reference a CuraMedicationReorder. Construction ensures that the resource's meta carries
 * this profile URL. Getters turn FHIR datatypes into Java values or wrapper types, and setters
 * turn them back, map null to clearing, and return this for chaining. Static constants supply
 * search parameter names, typed client query parameters and includes, and a lazily built static
 * map resolves a search parameter name to its client parameter for getClientParam.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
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
import com.privivio.cura.services.api.resources.fhir.CuraMedicationReorderListFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.DeliveryPriorityValueSet;
import com.privivio.cura.services.api.valuesets.MedicationReorderStatusValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Wrapper for the CuraMedicationReorderList FHIR profile
 */
public class CuraMedicationReorderList extends FhirWrapper<CuraMedicationReorderListFHIR>
{
    // -------------------------------------------------------------------------
    // fhir defs
    public static final String FHIR_NAME = "List";
    /**
     * The resource type is "List" (FHIR_NAME), while FHIR_ID names the profile; getFhirName and
     * getFhirId return them separately.
     */
    public static final String FHIR_ID = "CuraMedicationReorderList";
    /**
     * registerProfile writes this URL into meta.profile on a resource that has no profiles, and
     * checks for it on a resource that already has some.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraMedicationReorderList";
    
    // fhir named ValueSets (use these constants when dealing with coding.system)
    public static final String VS_ORDERSTATUS = "http://curafhir.dk/vs/medication-reorder-status";
    /**
     * These are the coding systems for the two custom coded elements, orderStatus and
     * deliveryMethod, which are bound through the value set enums in the setters below.
     */
    public static final String VS_DELIVERYMETHOD = "http://curafhir.dk/vs/delivery-priority";
    /**
     * The list status and list mode systems are the standard HL7 value sets, matching the HAPI
     * ListStatusEnum and ListModeEnum used by getStatus and getMode.
     */
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/list-status";
    public static final String VS_MODE = "http://hl7.org/fhir/ValueSet/list-mode";
    
    // fhir element names (use these constants when dealing with general _include and _revinclude)
    public static final String FIELD_PHARMACY = "pharmacy";
    /**
     * These are element names inside the resource, used for _include and _revinclude. They are not
     * the Java accessor names: for example, the citizen accessors work on the element named by
     * FIELD_SUBJECT.
     */
    public static final String FIELD_ORDERSTATUS = "orderStatus";
    public static final String FIELD_DELIVERYMETHOD = "deliveryMethod";
    public static final String FIELD_DELIVERYADDRESS = "deliveryAddress";
    public static final String FIELD_ORDERDATETIME = "orderDateTime";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_DATE = "date";
    public static final String FIELD_MODE = "mode";
    public static final String FIELD_NOTE = "note";
    public static final String FIELD_ENTRY = "entry";
    
    // fhir search parameters (use these constants when registering REST search providers)
    @SearchParamDefinition(name = "List-date", path = "List.date")
	public static final String SP_DATE = "date";
    /**
     * Each annotation names a parameter "List-" plus its path. The String value is the query name,
     * and initClientParamMap uses it as the key for the matching client parameter.
     */
    @SearchParamDefinition(name = "List-deliveryAddress", path = "List.deliveryAddress")
	public static final String SP_DELIVERYADDRESS = "deliveryAddress";
    @SearchParamDefinition(name = "List-deliveryAddress-city", path = "List.deliveryAddress.city")
	public static final String SP_DELIVERYADDRESS_CITY = "deliveryAddress.city";
    @SearchParamDefinition(name = "List-deliveryAddress-coLine", path = "List.deliveryAddress.coLine")
	public static final String SP_DELIVERYADDRESS_COLINE = "deliveryAddress.coLine";
    @SearchParamDefinition(name = "List-deliveryAddress-country", path = "List.deliveryAddress.country")
	public static final String SP_DELIVERYADDRESS_COUNTRY = "deliveryAddress.country";
    @SearchParamDefinition(name = "List-deliveryAddress-district", path = "List.deliveryAddress.district")
	public static final String SP_DELIVERYADDRESS_DISTRICT = "deliveryAddress.district";
    @SearchParamDefinition(name = "List-deliveryAddress-line", path = "List.deliveryAddress.line")
	public static final String SP_DELIVERYADDRESS_LINE = "deliveryAddress.line";
    @SearchParamDefinition(name = "List-deliveryAddress-municipalityCode", path = "List.deliveryAddress.municipalityCode")
	public static final String SP_DELIVERYADDRESS_MUNICIPALITYCODE = "deliveryAddress.municipalityCode";
    @SearchParamDefinition(name = "List-deliveryAddress-municipalityCode-code", path = "List.deliveryAddress.municipalityCode.code")
	public static final String SP_DELIVERYADDRESS_MUNICIPALITYCODE_CODE = "deliveryAddress.municipalityCode.code";
    @SearchParamDefinition(name = "List-deliveryAddress-municipalityCode-display", path = "List.deliveryAddress.municipalityCode.display")
	public static final String SP_DELIVERYADDRESS_MUNICIPALITYCODE_DISPLAY = "deliveryAddress.municipalityCode.display";
    @SearchParamDefinition(name = "List-deliveryAddress-municipalityCode-system", path = "List.deliveryAddress.municipalityCode.system")
	public static final String SP_DELIVERYADDRESS_MUNICIPALITYCODE_SYSTEM = "deliveryAddress.municipalityCode.system";
    @SearchParamDefinition(name = "List-deliveryAddress-municipalityCode-userSelected", path = "List.deliveryAddress.municipalityCode.userSelected")
	public static final String SP_DELIVERYADDRESS_MUNICIPALITYCODE_USERSELECTED = "deliveryAddress.municipalityCode.userSelected";
    @SearchParamDefinition(name = "List-deliveryAddress-municipalityCode-version", path = "List.deliveryAddress.municipalityCode.version")
	public static final String SP_DELIVERYADDRESS_MUNICIPALITYCODE_VERSION = "deliveryAddress.municipalityCode.version";
    @SearchParamDefinition(name = "List-deliveryAddress-partOfMunicipality", path = "List.deliveryAddress.partOfMunicipality")
	public static final String SP_DELIVERYADDRESS_PARTOFMUNICIPALITY = "deliveryAddress.partOfMunicipality";
    @SearchParamDefinition(name = "List-deliveryAddress-partOfMunicipality-code", path = "List.deliveryAddress.partOfMunicipality.code")
	public static final String SP_DELIVERYADDRESS_PARTOFMUNICIPALITY_CODE = "deliveryAddress.partOfMunicipality.code";
    @SearchParamDefinition(name = "List-deliveryAddress-partOfMunicipality-display", path = "List.deliveryAddress.partOfMunicipality.display")
	public static final String SP_DELIVERYADDRESS_PARTOFMUNICIPALITY_DISPLAY = "deliveryAddress.partOfMunicipality.display";
    @SearchParamDefinition(name = "List-deliveryAddress-partOfMunicipality-system", path = "List.deliveryAddress.partOfMunicipality.system")
	public static final String SP_DELIVERYADDRESS_PARTOFMUNICIPALITY_SYSTEM = "deliveryAddress.partOfMunicipality.system";
    @SearchParamDefinition(name = "List-deliveryAddress-partOfMunicipality-userSelected", path = "List.deliveryAddress.partOfMunicipality.userSelected")
	public static final String SP_DELIVERYADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "deliveryAddress.partOfMunicipality.userSelected";
    @SearchParamDefinition(name = "List-deliveryAddress-partOfMunicipality-version", path = "List.deliveryAddress.partOfMunicipality.version")
	public static final String SP_DELIVERYADDRESS_PARTOFMUNICIPALITY_VERSION = "deliveryAddress.partOfMunicipality.version";
    @SearchParamDefinition(name = "List-deliveryAddress-period", path = "List.deliveryAddress.period")
	public static final String SP_DELIVERYADDRESS_PERIOD = "deliveryAddress.period";
	/**
	 * The period end and start values join their parts with hyphens, while the other nested
	 * address parameters use dots. getClientParamMap keys on these values, not on the annotation
	 * names.
	 */
	@SearchParamDefinition(name = "List-deliveryAddress-period-end", path = "List.deliveryAddress.period.end")
	public static final String SP_DELIVERYADDRESS_PERIOD_END = "deliveryAddress-period-end";
	@SearchParamDefinition(name = "List-deliveryAddress-period-start", path = "List.deliveryAddress.period.start")
	public static final String SP_DELIVERYADDRESS_PERIOD_START = "deliveryAddress-period-start";
    @SearchParamDefinition(name = "List-deliveryAddress-postalCode", path = "List.deliveryAddress.postalCode")
	public static final String SP_DELIVERYADDRESS_POSTALCODE = "deliveryAddress.postalCode";
    @SearchParamDefinition(name = "List-deliveryAddress-state", path = "List.deliveryAddress.state")
	public static final String SP_DELIVERYADDRESS_STATE = "deliveryAddress.state";
    @SearchParamDefinition(name = "List-deliveryAddress-streetCode", path = "List.deliveryAddress.streetCode")
	public static final String SP_DELIVERYADDRESS_STREETCODE = "deliveryAddress.streetCode";
    @SearchParamDefinition(name = "List-deliveryAddress-streetCode-code", path = "List.deliveryAddress.streetCode.code")
	public static final String SP_DELIVERYADDRESS_STREETCODE_CODE = "deliveryAddress.streetCode.code";
    @SearchParamDefinition(name = "List-deliveryAddress-streetCode-display", path = "List.deliveryAddress.streetCode.display")
	public static final String SP_DELIVERYADDRESS_STREETCODE_DISPLAY = "deliveryAddress.streetCode.display";
    @SearchParamDefinition(name = "List-deliveryAddress-streetCode-system", path = "List.deliveryAddress.streetCode.system")
	public static final String SP_DELIVERYADDRESS_STREETCODE_SYSTEM = "deliveryAddress.streetCode.system";
    @SearchParamDefinition(name = "List-deliveryAddress-streetCode-userSelected", path = "List.deliveryAddress.streetCode.userSelected")
	public static final String SP_DELIVERYADDRESS_STREETCODE_USERSELECTED = "deliveryAddress.streetCode.userSelected";
    @SearchParamDefinition(name = "List-deliveryAddress-streetCode-version", path = "List.deliveryAddress.streetCode.version")
	public static final String SP_DELIVERYADDRESS_STREETCODE_VERSION = "deliveryAddress.streetCode.version";
    @SearchParamDefinition(name = "List-deliveryAddress-text", path = "List.deliveryAddress.text")
	public static final String SP_DELIVERYADDRESS_TEXT = "deliveryAddress.text";
    @SearchParamDefinition(name = "List-deliveryAddress-type", path = "List.deliveryAddress.type")
	public static final String SP_DELIVERYADDRESS_TYPE = "deliveryAddress.type";
    @SearchParamDefinition(name = "List-deliveryAddress-use", path = "List.deliveryAddress.use")
	public static final String SP_DELIVERYADDRESS_USE = "deliveryAddress.use";
    @SearchParamDefinition(name = "List-deliveryMethod", path = "List.deliveryMethod")
	public static final String SP_DELIVERYMETHOD = "deliveryMethod";
    @SearchParamDefinition(name = "List-mode", path = "List.mode")
	public static final String SP_MODE = "mode";
    @SearchParamDefinition(name = "List-note", path = "List.note")
	public static final String SP_NOTE = "note";
    @SearchParamDefinition(name = "List-orderDateTime", path = "List.orderDateTime")
	public static final String SP_ORDERDATETIME = "orderDateTime";
    @SearchParamDefinition(name = "List-orderStatus", path = "List.orderStatus")
	public static final String SP_ORDERSTATUS = "orderStatus";
    @SearchParamDefinition(name = "List-pharmacy", path = "List.pharmacy")
	public static final String SP_PHARMACY = "pharmacy";
    @SearchParamDefinition(name = "List-status", path = "List.status")
	public static final String SP_STATUS = "status";
    @SearchParamDefinition(name = "List-subject", path = "List.subject")
	public static final String SP_SUBJECT = "subject";
    
	// client param defs (use these constants when creating queries)
	public static final FhirReferenceClientParam PHARMACY = new FhirReferenceClientParam(CuraMedicationReorderList.SP_PHARMACY);
	/**
	 * Coded elements such as orderStatus and deliveryMethod are queried through StringClientParam
	 * rather than TokenClientParam, so queries built from them use string criteria.
	 */
	public static final StringClientParam ORDERSTATUS = new StringClientParam(CuraMedicationReorderList.SP_ORDERSTATUS);
	public static final StringClientParam DELIVERYMETHOD = new StringClientParam(CuraMedicationReorderList.SP_DELIVERYMETHOD);
	/**
	 * The whole delivery address is exposed as a token parameter, alongside the per-part string
	 * parameters that follow.
	 */
	public static final TokenClientParam DELIVERYADDRESS = new TokenClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS);
	public static final StringClientParam DELIVERYADDRESS_USE = new StringClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_USE);
	public static final StringClientParam DELIVERYADDRESS_TYPE = new StringClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_TYPE);
	public static final StringClientParam DELIVERYADDRESS_TEXT = new StringClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_TEXT);
	public static final StringClientParam DELIVERYADDRESS_LINE = new StringClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_LINE);
	public static final StringClientParam DELIVERYADDRESS_CITY = new StringClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_CITY);
	public static final StringClientParam DELIVERYADDRESS_DISTRICT = new StringClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_DISTRICT);
	public static final StringClientParam DELIVERYADDRESS_STATE = new StringClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_STATE);
	public static final StringClientParam DELIVERYADDRESS_POSTALCODE = new StringClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_POSTALCODE);
	public static final StringClientParam DELIVERYADDRESS_COUNTRY = new StringClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_COUNTRY);
	/**
	 * Period, start and end are DateClientParam so that queries on them can use date comparisons.
	 */
	public static final DateClientParam DELIVERYADDRESS_PERIOD = new DateClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_PERIOD);
	public static final DateClientParam DELIVERYADDRESS_PERIOD_START = new DateClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_PERIOD_START);
	public static final DateClientParam DELIVERYADDRESS_PERIOD_END = new DateClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_PERIOD_END);
	public static final StringClientParam DELIVERYADDRESS_COLINE = new StringClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_COLINE);
	public static final TokenClientParam DELIVERYADDRESS_STREETCODE = new TokenClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_STREETCODE);
	/**
	 * The system part of a coding is a URI, so it gets a UriClientParam. The version, code and
	 * display parts are plain strings.
	 */
	public static final UriClientParam DELIVERYADDRESS_STREETCODE_SYSTEM = new UriClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_STREETCODE_SYSTEM);
	public static final StringClientParam DELIVERYADDRESS_STREETCODE_VERSION = new StringClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_STREETCODE_VERSION);
	public static final StringClientParam DELIVERYADDRESS_STREETCODE_CODE = new StringClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_STREETCODE_CODE);
	public static final StringClientParam DELIVERYADDRESS_STREETCODE_DISPLAY = new StringClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_STREETCODE_DISPLAY);
	/**
	 * userSelected is a flag on a coding, so it is queried as a token.
	 */
	public static final TokenClientParam DELIVERYADDRESS_STREETCODE_USERSELECTED = new TokenClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_STREETCODE_USERSELECTED);
	public static final TokenClientParam DELIVERYADDRESS_MUNICIPALITYCODE = new TokenClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_MUNICIPALITYCODE);
	public static final UriClientParam DELIVERYADDRESS_MUNICIPALITYCODE_SYSTEM = new UriClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_MUNICIPALITYCODE_SYSTEM);
	public static final StringClientParam DELIVERYADDRESS_MUNICIPALITYCODE_VERSION = new StringClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_MUNICIPALITYCODE_VERSION);
	public static final StringClientParam DELIVERYADDRESS_MUNICIPALITYCODE_CODE = new StringClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_MUNICIPALITYCODE_CODE);
	public static final StringClientParam DELIVERYADDRESS_MUNICIPALITYCODE_DISPLAY = new StringClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_MUNICIPALITYCODE_DISPLAY);
	public static final TokenClientParam DELIVERYADDRESS_MUNICIPALITYCODE_USERSELECTED = new TokenClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_MUNICIPALITYCODE_USERSELECTED);
	public static final TokenClientParam DELIVERYADDRESS_PARTOFMUNICIPALITY = new TokenClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_PARTOFMUNICIPALITY);
	public static final UriClientParam DELIVERYADDRESS_PARTOFMUNICIPALITY_SYSTEM = new UriClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_PARTOFMUNICIPALITY_SYSTEM);
	public static final StringClientParam DELIVERYADDRESS_PARTOFMUNICIPALITY_VERSION = new StringClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_PARTOFMUNICIPALITY_VERSION);
	public static final StringClientParam DELIVERYADDRESS_PARTOFMUNICIPALITY_CODE = new StringClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_PARTOFMUNICIPALITY_CODE);
	public static final StringClientParam DELIVERYADDRESS_PARTOFMUNICIPALITY_DISPLAY = new StringClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_PARTOFMUNICIPALITY_DISPLAY);
	public static final TokenClientParam DELIVERYADDRESS_PARTOFMUNICIPALITY_USERSELECTED = new TokenClientParam(CuraMedicationReorderList.SP_DELIVERYADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
	/**
	 * The order time and the list date are both date parameters. ORDERDATETIME targets the custom
	 * element, and DATE targets the standard List.date.
	 */
	public static final DateClientParam ORDERDATETIME = new DateClientParam(CuraMedicationReorderList.SP_ORDERDATETIME);
	/**
	 * Pharmacy and subject are references, so they use the project's FhirReferenceClientParam
	 * rather than a HAPI reference parameter.
	 */
	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(CuraMedicationReorderList.SP_SUBJECT);
	public static final StringClientParam STATUS = new StringClientParam(CuraMedicationReorderList.SP_STATUS);
	public static final DateClientParam DATE = new DateClientParam(CuraMedicationReorderList.SP_DATE);
	public static final StringClientParam MODE = new StringClientParam(CuraMedicationReorderList.SP_MODE);
	public static final StringClientParam NOTE = new StringClientParam(CuraMedicationReorderList.SP_NOTE);
	
	// include defs (use these constants when creating queries)
	public static final Include INCLUDE_PHARMACY = new Include("List:pharmacy");
	/**
	 * Include strings follow the FHIR ResourceType:searchParam form. "List:subject" pulls in the
	 * referenced citizen with the list.
	 */
	public static final Include INCLUDE_SUBJECT = new Include("List:subject");
	/**
	 * This include uses the nested path entry.item, which pulls in the reorder resources
	 * referenced by each entry.
	 */
	public static final Include INCLUDE_ENTRY_ITEM = new Include("List:entry.item");
    
    // -------------------------------------------------------------------------
    // factory methods
    public CuraMedicationReorderList()
    {
        // Delegates with null so that the one-argument constructor creates the empty resource and
        // registers the profile in a single place.
        this(null);
    }
    
    /**
     * A passed resource is wrapped as is. If its meta lists profiles but not FHIR_PROFILE, this
     * constructor throws IllegalStateException.
     */
    public CuraMedicationReorderList(CuraMedicationReorderListFHIR fhir)
    {
        // Null is replaced by a fresh resource before it reaches super, so this.fhir is non-null
        // for every accessor below.
        super(fhir == null ? new CuraMedicationReorderListFHIR() : fhir);
        // This must run after super because it reads this.fhir. A fresh resource has no profiles,
        // so it always receives FHIR_PROFILE here.
        this.registerProfile();
    }
    
    private void registerProfile()
    {
    	// Collects the profile URLs as strings. For example, meta with [FHIR_PROFILE] or [other,
    	// FHIR_PROFILE] passes, [] gets the profile added, and [other] throws.
    	List<String> profiles = this.fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
        if (profiles.isEmpty())
        {
        	// Only an empty profile list is written to. A list that already holds the profile is
        	// left untouched, so wrapping twice does not duplicate it.
        	this.fhir.getMeta().addProfile(this.getFhirProfile());
        }
        else
        {
        	if (!profiles.contains(this.getFhirProfile()))
        	{
        		// Failing here stops a List tagged with some other profile from being treated as a
        		// reorder list. The message includes the profiles found.
        		throw new IllegalStateException("Main profile not among profiles " + profiles);
        	}
        }
    }
    
    @Override
    public Reference<CuraMedicationReorderList> getReference()
    {
    	// Builds a typed reference to this wrapper. Other resources use it to point at the list.
    	return new Reference<>(this);
    }
    
    @Override
    public String getFhirName()
    {
        return CuraMedicationReorderList.FHIR_NAME;
    }
    
    @Override
    public String getFhirId()
    {
        return CuraMedicationReorderList.FHIR_ID;
    }

    @Override
    public String getFhirProfile()
    {
        return CuraMedicationReorderList.FHIR_PROFILE;
    }
    
    // -------------------------------------------------------------------------
    // getters and setters
    public Reference<CuraExternalOrganization> getPharmacy()
    {
        // Wraps the pharmacy reference element in a new Reference on each call. The type parameter
        // ties it to CuraExternalOrganization.
        return new Reference<>(this.fhir._getPharmacy());
    }
    
    public CuraMedicationReorderList setPharmacy(Reference<CuraExternalOrganization> ref)
    {
        // Null clears the element. Otherwise the reference's base datatype is stored.
        this.fhir._setPharmacy(ref == null ? null : ref.getBaseDt());
        return this;
    }
    
    public MedicationReorderStatusValueSet getOrderStatus()
    {
        // An empty bound code yields null instead of an enum, so an unset order status reads as
        // null.
        return this.fhir._getOrderStatus().isEmpty() ? null : this.fhir._getOrderStatus().getValueAsEnum();
    }
    
    public CuraMedicationReorderList setOrderStatus(MedicationReorderStatusValueSet v)
    {
        // The value is stored as a BoundCodeDt tied to the value set's binder, which keeps the
        // code string and the enum constant linked. Null clears the element.
        this.fhir._setOrderStatus(v == null ? null : new BoundCodeDt<MedicationReorderStatusValueSet>(MedicationReorderStatusValueSet.VALUESET_BINDER, v));
        return this;
    }
    
    public DeliveryPriorityValueSet getDeliveryMethod()
    {
        // Same rule as getOrderStatus: an empty delivery method element reads as null.
        return this.fhir._getDeliveryMethod().isEmpty() ? null : this.fhir._getDeliveryMethod().getValueAsEnum();
    }
    
    public CuraMedicationReorderList setDeliveryMethod(DeliveryPriorityValueSet v)
    {
        // Bound through DeliveryPriorityValueSet, whose coding system corresponds to
        // VS_DELIVERYMETHOD above.
        this.fhir._setDeliveryMethod(v == null ? null : new BoundCodeDt<DeliveryPriorityValueSet>(DeliveryPriorityValueSet.VALUESET_BINDER, v));
        return this;
    }
    
    public CuraAddress getDeliveryAddress()
    {
        // Each call wraps the resource's delivery address element in a new CuraAddress.
        return new CuraAddress(this.fhir._getDeliveryAddress());
    }
    
    public CuraMedicationReorderList setDeliveryAddress(CuraAddress v)
    {
        // Null clears the address. Otherwise the CuraAddress's base datatype is stored on the
        // resource.
        this.fhir._setDeliveryAddress(v == null ? null : v.getBaseDt());
        return this;
    }
    
    public Date getOrderDateTime()
    {
        // Returns the java.util.Date held by the orderDateTime element.
        return this.fhir._getOrderDateTime().getValue();
    }
    
    public CuraMedicationReorderList setOrderDateTime(Date d)
    {
        // The Date is wrapped in a new DateTimeDt. Null clears the element instead of storing an
        // empty datatype.
        this.fhir._setOrderDateTime(d == null ? null : new DateTimeDt(d));
        return this;
    }
    
    public Reference<CuraCitizen> getCitizen()
    {
        // The citizen is the FHIR subject element. Searches and includes for it use SP_SUBJECT and
        // INCLUDE_SUBJECT.
        return new Reference<>(this.fhir._getSubject());
    }
    
    public CuraMedicationReorderList setCitizen(Reference<CuraCitizen> ref)
    {
        // Null clears subject. Otherwise the base datatype of the citizen reference is stored.
        this.fhir._setSubject(ref == null ? null : ref.getBaseDt());
        return this;
    }
    
    public ListStatusEnum getStatus()
    {
        // The standard list status reads as null when the element is empty.
        return this.fhir._getStatus().isEmpty() ? null : this.fhir._getStatus().getValueAsEnum();
    }
    
    public CuraMedicationReorderList setStatus(ListStatusEnum v)
    {
        // Bound through ListStatusEnum.VALUESET_BINDER, the binder for the standard list status
        // value set.
        this.fhir._setStatus(v == null ? null : new BoundCodeDt<ListStatusEnum>(ListStatusEnum.VALUESET_BINDER, v));
        return this;
    }
    
    public Date getDate()
    {
        // The standard List.date, kept separate from the order time above.
        return this.fhir._getDate().getValue();
    }
    
    public CuraMedicationReorderList setDate(Date d)
    {
        // Null clears the date. Otherwise the Date is wrapped in a new DateTimeDt.
        this.fhir._setDate(d == null ? null : new DateTimeDt(d));
        return this;
    }
    
    public ListModeEnum getMode()
    {
        // An empty mode element reads as null.
        return this.fhir._getMode().isEmpty() ? null : this.fhir._getMode().getValueAsEnum();
    }
    
    public CuraMedicationReorderList setMode(ListModeEnum v)
    {
        // Bound through ListModeEnum.VALUESET_BINDER, in the same way as setStatus.
        this.fhir._setMode(v == null ? null : new BoundCodeDt<ListModeEnum>(ListModeEnum.VALUESET_BINDER, v));
        return this;
    }
    
    public String getNote()
    {
        // The note is exposed as a plain String taken from its StringDt.
        return this.fhir._getNote().getValue();
    }
    
    public CuraMedicationReorderList setNote(String s)
    {
        // Null clears the note. Otherwise the String is wrapped in a new StringDt.
        this.fhir._setNote(s == null ? null : new StringDt(s));
        return this;
    }
    
    public List<Entry> getEntries()
    {
    	// Walks the resource's entry list in order and wraps each element in a new Entry. A null
    	// element stays null at the same position.
    	List<CuraMedicationReorderListFHIR._Entry> fhirAddresses = this.fhir._getEntry();
        List<Entry> curaAddresses = new ArrayList<>();
        for (CuraMedicationReorderListFHIR._Entry fhirAddress : fhirAddresses)
        {
            curaAddresses.add(fhirAddress == null ? null : new Entry(fhirAddress));
        }
        
        // The returned list is unmodifiable, so add or remove on it throws
        // UnsupportedOperationException. Use addEntry or setEntries to change the entries.
        return Collections.unmodifiableList(curaAddresses);
    }
    
    public CuraMedicationReorderList setEntries(List<Entry> curaAddresses)
    {
        // A null list clears all entries. An empty list replaces them with an empty list.
        if (curaAddresses == null)
        {
        	this.fhir._setEntry(null);
        }
        else
        {
        	// Unwraps each Entry to its base element in the same order. A null Entry becomes a
        	// null element, so positions match the input.
        	List<CuraMedicationReorderListFHIR._Entry> fhirAddresses = new ArrayList<>();
            for (Entry curaAddress : curaAddresses)
            {
                fhirAddresses.add(curaAddress == null ? null : curaAddress.getBaseDt());
            }
            
            this.fhir._setEntry(fhirAddresses);
        }
        
        return this;
    }
    
    public CuraMedicationReorderList addEntry(Entry curaAddress)
    {
    	// Appends to the list that _getEntry returns. A null argument appends a null element.
    	this.fhir._getEntry().add(curaAddress == null ? null : curaAddress.getBaseDt());
        return this;
    }
    
    public Entry addEntry()
    {
    	// Creates an empty Entry, appends it, and returns it so the caller can fill it in
    	// afterwards, as in list.addEntry().setItem(ref).
    	Entry curaAddress = new Entry();
        this.addEntry(curaAddress);
        return curaAddress;
    }
    
    // -------------------------------------------------------------------------
    // utilities
    @Override
    public List<String> getFieldValuesForSearchParam(String fieldName)
    {
        // Delegates to the FHIR class, which resolves a field name to the values used for search
        // matching.
        return this.fhir.getFieldValuesForSearchParam(fieldName);
    }
    
    // -------------------------------------------------------------------------
    // client params
    @SuppressWarnings({"notnull", "unchecked"})
    private static Map<String, IParam> clientParamMap = null;
    
    @SuppressWarnings("unchecked")
    private static void initClientParamMap()
    {
        // The static field is assigned before it is filled. The only caller shown is
        // getClientParamMap, which holds the class lock for the whole build.
        clientParamMap = new HashMap<>();
        // "_id" maps to the shared resource-id parameter from FhirWrapper, so id searches resolve
        // like the profile-specific ones.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        // Each key is an SP_ value and each value is the matching client parameter defined above.
        // A parameter added to the class needs an entry here too.
        clientParamMap.put(CuraMedicationReorderList.SP_PHARMACY, CuraMedicationReorderList.PHARMACY);
        clientParamMap.put(CuraMedicationReorderList.SP_ORDERSTATUS, CuraMedicationReorderList.ORDERSTATUS);
        clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYMETHOD, CuraMedicationReorderList.DELIVERYMETHOD);
        clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS, CuraMedicationReorderList.DELIVERYADDRESS);
        clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_USE, CuraMedicationReorderList.DELIVERYADDRESS_USE);
        clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_TYPE, CuraMedicationReorderList.DELIVERYADDRESS_TYPE);
        clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_TEXT, CuraMedicationReorderList.DELIVERYADDRESS_TEXT);
        clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_LINE, CuraMedicationReorderList.DELIVERYADDRESS_LINE);
        clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_CITY, CuraMedicationReorderList.DELIVERYADDRESS_CITY);
        clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_DISTRICT, CuraMedicationReorderList.DELIVERYADDRESS_DISTRICT);
        clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_STATE, CuraMedicationReorderList.DELIVERYADDRESS_STATE);
        clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_POSTALCODE, CuraMedicationReorderList.DELIVERYADDRESS_POSTALCODE);
        clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_COUNTRY, CuraMedicationReorderList.DELIVERYADDRESS_COUNTRY);
		// The period keys include the hyphenated start and end values from the SP_ constants.
		clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_PERIOD, CuraMedicationReorderList.DELIVERYADDRESS_PERIOD);
		clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_PERIOD_START, CuraMedicationReorderList.DELIVERYADDRESS_PERIOD_START);
		clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_PERIOD_END, CuraMedicationReorderList.DELIVERYADDRESS_PERIOD_END);
        clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_COLINE, CuraMedicationReorderList.DELIVERYADDRESS_COLINE);
		clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_STREETCODE, CuraMedicationReorderList.DELIVERYADDRESS_STREETCODE);
		clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_STREETCODE_SYSTEM, CuraMedicationReorderList.DELIVERYADDRESS_STREETCODE_SYSTEM);
        clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_STREETCODE_VERSION, CuraMedicationReorderList.DELIVERYADDRESS_STREETCODE_VERSION);
		clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_STREETCODE_CODE, CuraMedicationReorderList.DELIVERYADDRESS_STREETCODE_CODE);
		clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_STREETCODE_DISPLAY, CuraMedicationReorderList.DELIVERYADDRESS_STREETCODE_DISPLAY);
        clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_STREETCODE_USERSELECTED, CuraMedicationReorderList.DELIVERYADDRESS_STREETCODE_USERSELECTED);
		clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_MUNICIPALITYCODE, CuraMedicationReorderList.DELIVERYADDRESS_MUNICIPALITYCODE);
		clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_MUNICIPALITYCODE_SYSTEM, CuraMedicationReorderList.DELIVERYADDRESS_MUNICIPALITYCODE_SYSTEM);
        clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_MUNICIPALITYCODE_VERSION, CuraMedicationReorderList.DELIVERYADDRESS_MUNICIPALITYCODE_VERSION);
		clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_MUNICIPALITYCODE_CODE, CuraMedicationReorderList.DELIVERYADDRESS_MUNICIPALITYCODE_CODE);
		clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_MUNICIPALITYCODE_DISPLAY, CuraMedicationReorderList.DELIVERYADDRESS_MUNICIPALITYCODE_DISPLAY);
        clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_MUNICIPALITYCODE_USERSELECTED, CuraMedicationReorderList.DELIVERYADDRESS_MUNICIPALITYCODE_USERSELECTED);
		clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_PARTOFMUNICIPALITY, CuraMedicationReorderList.DELIVERYADDRESS_PARTOFMUNICIPALITY);
		clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_PARTOFMUNICIPALITY_SYSTEM, CuraMedicationReorderList.DELIVERYADDRESS_PARTOFMUNICIPALITY_SYSTEM);
        clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_PARTOFMUNICIPALITY_VERSION, CuraMedicationReorderList.DELIVERYADDRESS_PARTOFMUNICIPALITY_VERSION);
		clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_PARTOFMUNICIPALITY_CODE, CuraMedicationReorderList.DELIVERYADDRESS_PARTOFMUNICIPALITY_CODE);
		clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_PARTOFMUNICIPALITY_DISPLAY, CuraMedicationReorderList.DELIVERYADDRESS_PARTOFMUNICIPALITY_DISPLAY);
        clientParamMap.put(CuraMedicationReorderList.SP_DELIVERYADDRESS_PARTOFMUNICIPALITY_USERSELECTED, CuraMedicationReorderList.DELIVERYADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
        clientParamMap.put(CuraMedicationReorderList.SP_ORDERDATETIME, CuraMedicationReorderList.ORDERDATETIME);
        clientParamMap.put(CuraMedicationReorderList.SP_SUBJECT, CuraMedicationReorderList.SUBJECT);
        clientParamMap.put(CuraMedicationReorderList.SP_STATUS, CuraMedicationReorderList.STATUS);
        clientParamMap.put(CuraMedicationReorderList.SP_DATE, CuraMedicationReorderList.DATE);
        clientParamMap.put(CuraMedicationReorderList.SP_MODE, CuraMedicationReorderList.MODE);
        clientParamMap.put(CuraMedicationReorderList.SP_NOTE, CuraMedicationReorderList.NOTE);
        // The nested entry item is registered under "entry.item", taken from the Entry class.
        clientParamMap.put(CuraMedicationReorderList.Entry.SP_ITEM, CuraMedicationReorderList.Entry.ITEM);
    }
    
    public static synchronized Map<String, IParam> getClientParamMap()
    {
        // The map is built lazily on the first call. The method is synchronized, so it is built
        // once and seen only when filled.
        if (CuraMedicationReorderList.clientParamMap == null)
        {
        	CuraMedicationReorderList.initClientParamMap();
        }
        
        // Each call returns a new unmodifiable view over the same static map, so callers cannot
        // add or change mappings.
        return Collections.unmodifiableMap(CuraMedicationReorderList.clientParamMap);
    }
    
    @Override
    public IParam getClientParam(String searchParam)
    {
        // Looks up by search parameter name. For example, "orderStatus" gives ORDERSTATUS, and a
        // name not in the map gives null.
        return CuraMedicationReorderList.getClientParamMap().get(searchParam);
    }
    
    // embedded types
    public static class Entry extends DtWrapper<CuraMedicationReorderListFHIR._Entry>
    {
    	// field name constants
    	public static final String FIELD_ITEM = "item";
    	
    	// search parameter constants
    	@SearchParamDefinition(name = "List-entry-item", path = "List.entry.item")
    	public static final String SP_ITEM = "entry.item";
    	
    	// fhir client params
    	public static final FhirReferenceClientParam ITEM = new FhirReferenceClientParam(CuraMedicationReorderList.Entry.SP_ITEM);
    	
    	/**
    	 * Delegates with null so that the one-argument constructor creates the empty entry
    	 * element.
    	 */
    	public Entry()
    	{
    		this(null);
    	}
    	
        /**
         * Wraps an existing entry element. getEntries uses this to view the resource's entries.
         */
        public Entry(CuraMedicationReorderListFHIR._Entry fhir)
        {
        	// Null is replaced by a fresh entry element, so a new Entry always has an element to
        	// hold its item.
        	super(fhir == null ? new CuraMedicationReorderListFHIR._Entry() : fhir);
        }
        
        /**
         * Wraps the entry's item reference in a new Reference typed to CuraMedicationReorder.
         */
        public Reference<CuraMedicationReorder> getItem()
        {
            return new Reference<>(this.fhir._getItem());
        }
        
        public CuraMedicationReorderList.Entry setItem(Reference<CuraMedicationReorder> ref)
        {
        	// Null clears the item. Otherwise the reference's base datatype is stored, and the
        	// entry is returned for chaining.
        	this.fhir._setItem(ref == null ? null : ref.getBaseDt());
            return this;
        }
    }
}
