/*
 * Models a housing stay as a HAPI FHIR DSTU2 Basic resource. Each stay attribute is a
 * single-valued extension keyed by one of the EXTURL constants, while code and subject reuse
 * Basic's own elements. Values come in through setValuesFromMap, which reads each extension from a
 * multimap of parsed input and converts it to its element type, or through the _get/_set
 * accessors, which create empty elements on demand. getFieldValuesForSearchParam reads them back
 * out, flattening one field into the strings used for search matching. The inherited Basic
 * accessors and the author, created and identifier children are disabled, so callers must use the
 * underscore accessors. equals and hashCode depend only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraHousingStay;
import com.privivio.cura.services.api.valuesets.HousingStayStatusValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource is declared as a Basic resource with its own profile, so it is told apart from
 * other Basic-based resources by profile and by the code set in the constructor, not by resource
 * name. It implements CuraFhirResource, which requires setValuesFromMap and wrap, and
 * PatientAware, which requires the patient reference pair; both are routed to the fields below.
 */
@SuppressWarnings("Duplicates")
@ResourceDef(name = CuraHousingStayFHIR.FHIR_NAME, id = CuraHousingStayFHIR.FHIR_ID, profile = CuraHousingStayFHIR.FHIR_PROFILE)
@Description(value = "An object holding a stay related information")
public class CuraHousingStayFHIR extends Basic implements CuraFhirResource, PatientAware {

    /**
     * Used twice: as the resource definition id in the class annotation and as the code value that
     * the constructor puts into ourCode. Changing it changes both the profile binding and the code
     * that getFieldValuesForSearchParam reports for FIELD_CODE.
     */
    public static final String FHIR_ID = "CuraHousingStay";
    /**
     * Keeps the resource name equal to the parent type, so the serialized form is a Basic resource
     * whose specific kind is carried by the profile and the code.
     */
    public static final String FHIR_NAME = "Basic";
    /**
     * Profile URL given to the resource definition; it is separate from the extension URLs below,
     * which each add a field name to a common base path.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraHousingStay";

    public static final String FIELD_ACCEPTDATE = "acceptDate";
    public static final String FIELD_ACTUALSHOWDATE = "actualShowDate";
    public static final String FIELD_ADDITIONALINFORMATION = "additionalInformation";
    public static final String FIELD_ALLOCATIONPERCENTAGE = "allocationPercentage";
    public static final String FIELD_BLOCKENDDATE = "blockEndDate";
    public static final String FIELD_BLOCKSTARTDATE = "blockStartDate";
    /**
     * Shares its name with the case field; getFieldValuesForSearchParam maps it to the case
     * reference value, not to caseCode.
     */
    public static final String FIELD_CASE = "case";
    public static final String FIELD_CASECODE = "caseCode";
    /**
     * No extension URL exists for code, because code is Basic's native element. The child itself
     * is named with Basic.SP_CODE, and this constant only appears as the label passed to the
     * list-size check and as a search key.
     */
    public static final String FIELD_CODE = "code";
    public static final String FIELD_DAYCARECENTER = "daycareCenter";
    public static final String FIELD_DEADLINEFORACCEPT = "deadlineForAccept";
    public static final String FIELD_DECLINEDDATE = "declinedDate";
    public static final String FIELD_DECLINEDREASON = "declinedReason";
    public static final String FIELD_DECLINEDREASONTEXT = "declinedReasonText";
    public static final String FIELD_ENDREASON = "endReason";
    public static final String FIELD_ISPERMANENTSTAY = "isPermanentStay";
    public static final String FIELD_OCCUPANCYACTUALENDDATE = "occupancyActualEndDate";
    public static final String FIELD_OCCUPANCYACTUALSTARTDATE = "occupancyActualStartDate";
    public static final String FIELD_OCCUPANCYEXPECTEDENDDATE = "occupancyExpectedEndDate";
    public static final String FIELD_OCCUPANCYEXPECTEDSTARTDATE = "occupancyExpectedStartDate";
    public static final String FIELD_OFFEREDDATE = "offeredDate";
    public static final String FIELD_PLANNEDSHOWDATE = "plannedShowDate";
    public static final String FIELD_PRIORITY = "priority";
    public static final String FIELD_RENTDATE = "rentDate";
    public static final String FIELD_REQUEST = "request";
    public static final String FIELD_RESERVEDDATE = "reservedDate";
    public static final String FIELD_RESIDENCE = "residence";
    public static final String FIELD_RESPITECAREUNIT = "respiteCareUnit";
    public static final String FIELD_STATUS = "status";
    /**
     * Like FIELD_CODE, this has no extension counterpart. The subject child is named with
     * Basic.SP_SUBJECT, and the search switch accepts Basic.SP_SUBJECT and Basic.SP_PATIENT for
     * it.
     */
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_TYPEOFPLACE = "typeOfPlace";
    public static final String FIELD_WITHDRAWNDATE = "withdrawnDate";

    public static final String EXTURL_ACCEPTDATE = "http://curafhir.dk/x/CuraHousingStay/acceptDate";
    public static final String EXTURL_ACTUALSHOWDATE = "http://curafhir.dk/x/CuraHousingStay/actualShowDate";
    public static final String EXTURL_ADDITIONALINFORMATION = "http://curafhir.dk/x/CuraHousingStay/additionalInformation";
    public static final String EXTURL_ALLOCATIONPERCENTAGE = "http://curafhir.dk/x/CuraHousingStay/allocationPercentage";
    public static final String EXTURL_BLOCKENDDATE = "http://curafhir.dk/x/CuraHousingStay/blockEndDate";
    public static final String EXTURL_BLOCKSTARTDATE = "http://curafhir.dk/x/CuraHousingStay/blockStartDate";
    public static final String EXTURL_CASE = "http://curafhir.dk/x/CuraHousingStay/case";
    public static final String EXTURL_CASECODE = "http://curafhir.dk/x/CuraHousingStay/caseCode";
    public static final String EXTURL_DAYCARECENTER = "http://curafhir.dk/x/CuraHousingStay/daycareCenter";
    public static final String EXTURL_DEADLINEFORACCEPT = "http://curafhir.dk/x/CuraHousingStay/deadlineForAccept";
    public static final String EXTURL_DECLINEDDATE = "http://curafhir.dk/x/CuraHousingStay/declinedDate";
    public static final String EXTURL_DECLINEDREASON = "http://curafhir.dk/x/CuraHousingStay/declinedReason";
    public static final String EXTURL_DECLINEDREASONTEXT = "http://curafhir.dk/x/CuraHousingStay/declinedReasonText";
    public static final String EXTURL_ENDREASON = "http://curafhir.dk/x/CuraHousingStay/endReason";
    public static final String EXTURL_ISPERMANENTSTAY = "http://curafhir.dk/x/CuraHousingStay/isPermanentStay";
    public static final String EXTURL_OCCUPANCYACTUALENDDATE = "http://curafhir.dk/x/CuraHousingStay/occupancyActualEndDate";
    public static final String EXTURL_OCCUPANCYACTUALSTARTDATE = "http://curafhir.dk/x/CuraHousingStay/occupancyActualStartDate";
    public static final String EXTURL_OCCUPANCYEXPECTEDENDDATE = "http://curafhir.dk/x/CuraHousingStay/occupancyExpectedEndDate";
    public static final String EXTURL_OCCUPANCYEXPECTEDSTARTDATE = "http://curafhir.dk/x/CuraHousingStay/occupancyExpectedStartDate";
    public static final String EXTURL_OFFEREDDATE = "http://curafhir.dk/x/CuraHousingStay/offeredDate";
    public static final String EXTURL_PLANNEDSHOWDATE = "http://curafhir.dk/x/CuraHousingStay/plannedShowDate";
    public static final String EXTURL_PRIORITY = "http://curafhir.dk/x/CuraHousingStay/priority";
    public static final String EXTURL_RENTDATE = "http://curafhir.dk/x/CuraHousingStay/rentDate";
    public static final String EXTURL_REQUEST = "http://curafhir.dk/x/CuraHousingStay/request";
    public static final String EXTURL_RESERVEDDATE = "http://curafhir.dk/x/CuraHousingStay/reservedDate";
    public static final String EXTURL_RESIDENCE = "http://curafhir.dk/x/CuraHousingStay/residence";
    public static final String EXTURL_RESPITECAREUNIT = "http://curafhir.dk/x/CuraHousingStay/respiteCareUnit";
    /**
     * The status URL is read through a separate conversion path in setValuesFromMap, because the
     * value must be converted into a bound code instead of a plain element.
     */
    public static final String EXTURL_STATUS = "http://curafhir.dk/x/CuraHousingStay/status";
    public static final String EXTURL_TYPEOFPLACE = "http://curafhir.dk/x/CuraHousingStay/typeOfPlace";
    public static final String EXTURL_WITHDRAWNDATE = "http://curafhir.dk/x/CuraHousingStay/withdrawnDate";
    /**
     * Replaces Basic's own code child instead of adding a new element, and marks it as a required,
     * modifier element with exactly one value. The constructor fills it, so a new instance already
     * has a code.
     */
    @Child(name = Basic.SP_CODE, order = Child.REPLACE_PARENT, max = 1, min = 1, modifier = true, type = {CodeableConceptDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode;
    /**
     * Exactly one status is required. The bound code type ties the stored string to
     * HousingStayStatusValueSet through its binder, and both _getStatus and setValuesFromMap build
     * it with that same binder.
     */
    @Child(name = FIELD_STATUS, max = 1, min = 1, type = {CodeDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "The status of the stay.")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_STATUS)
    protected ca.uhn.fhir.model.primitive.BoundCodeDt<HousingStayStatusValueSet> ourStatus;
    /**
     * Required single reference whose allowed target type is the case resource. Search by
     * FIELD_CASE returns the raw reference value.
     */
    @Child(name = FIELD_CASE, max = 1, min = 1, type = {com.privivio.cura.services.api.resources.fhir.CuraCaseFHIR.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "The housing case from which the stay is created. Its type also determines the type of stay.")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_CASE)
    protected ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt ourCase;
    /**
     * Takes the place of Basic's subject child with a reference restricted to the citizen
     * resource. The PatientAware methods read and write the patient reference through this field.
     */
    @Child(name = Basic.SP_SUBJECT, order = Child.REPLACE_PARENT, max = 1, min = 1, type = {com.privivio.cura.services.api.resources.fhir.CuraCitizenFHIR.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "Identifies the patient, practitioner, device or any other resource that is the \"focus\" of this resource.")
    protected ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt ourSubject;
    /**
     * Optional single reference to a residence location. Together with the next two references, it
     * holds the place the stay applies to.
     */
    @Child(name = FIELD_RESIDENCE, max = 1, min = 0, type = {com.privivio.cura.services.api.resources.fhir.CuraResidenceLocationFHIR.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "The location of stay")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_RESIDENCE)
    protected ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt ourResidence;
    /**
     * Optional single reference, restricted to the daycare center location type.
     */
    @Child(name = FIELD_DAYCARECENTER, max = 1, min = 0, type = {com.privivio.cura.services.api.resources.fhir.CuraDaycareCenterLocationFHIR.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "The location of daycare center")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_DAYCARECENTER)
    protected ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt ourDaycareCenter;
    /**
     * Optional single reference, restricted to the housing unit location type.
     */
    @Child(name = FIELD_RESPITECAREUNIT, max = 1, min = 0, type = {com.privivio.cura.services.api.resources.fhir.CuraHousingUnitLocationFHIR.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "The location of respite unit")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_RESPITECAREUNIT)
    protected ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt ourRespiteCareUnit;
    /**
     * Optional date-time. Like the other DateTimeDt fields, it keeps whatever precision it was
     * given, and search reports it through getValueAsString.
     */
    @Child(name = FIELD_ACCEPTDATE, max = 1, min = 0, type = {DateTimeDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "The date on which an assigned residence is accepted by the citizen.")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_ACCEPTDATE)
    protected DateTimeDt ourAcceptDate;
    @Child(name = FIELD_WITHDRAWNDATE, max = 1, min = 0, type = {DateTimeDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "The date on which an assigned was withdrawn - typically because the residence is accepted by other citizen.")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_WITHDRAWNDATE)
    protected DateTimeDt ourWithdrawnDate;
    @Child(name = FIELD_DECLINEDDATE, max = 1, min = 0, type = {DateTimeDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "The date on which an assigned residence is declined by the citizen.")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_DECLINEDDATE)
    protected DateTimeDt ourDeclinedDate;
    /**
     * Free-text reason. The coded reason is held separately in ourDeclinedReason, and either one
     * can be set without the other.
     */
    @Child(name = FIELD_DECLINEDREASONTEXT, max = 1, min = 0, type = {StringDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "The reason the assigned residence is declined by the citizen.")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_DECLINEDREASONTEXT)
    protected StringDt ourDeclinedReasonText;
    /**
     * Coded decline reason as a single Coding, not a CodeableConcept. Search reports it as one
     * system|code token.
     */
    @Child(name = FIELD_DECLINEDREASON, max = 1, min = 0, type = {CodingDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "Reason for declining")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_DECLINEDREASON)
    protected CodingDt ourDeclinedReason;
    /**
     * Optional date-time by which the citizen must accept. No check in this class ties it to the
     * other dates.
     */
    @Child(name = FIELD_DEADLINEFORACCEPT, max = 1, min = 0, type = {DateTimeDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "Deadline (date) for processing of the waiting case. Typically 4 or 8 weeks for assisted living facilities when the citizen has no specific requests.")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_DEADLINEFORACCEPT)
    protected DateTimeDt ourDeadlineForAccept;
    /**
     * Coded end reason as a single Coding, reported in search as a system|code token like the
     * other Coding fields.
     */
    @Child(name = FIELD_ENDREASON, max = 1, min = 0, type = {CodingDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "Reason for ending the stay")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_ENDREASON)
    protected CodingDt ourEndReason;
    /**
     * Unlike every other date field here, this one is a DateDt, so it holds a calendar date
     * without a time part. setValuesFromMap converts it to DateDt to match.
     */
    @Child(name = FIELD_RENTDATE, max = 1, min = 0, type = {DateDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "The first day that rent should be payed.")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_RENTDATE)
    protected DateDt ourRentDate;
    /**
     * The expected and actual occupancy start and end dates are four independent optional
     * date-times. Nothing in this class checks that a start comes before its end.
     */
    @Child(name = FIELD_OCCUPANCYEXPECTEDSTARTDATE, max = 1, min = 0, type = {DateTimeDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "The expected first day of occupation")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_OCCUPANCYEXPECTEDSTARTDATE)
    protected DateTimeDt ourOccupancyExpectedStartDate;
    @Child(name = FIELD_OCCUPANCYEXPECTEDENDDATE, max = 1, min = 0, type = {DateTimeDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "The expected last day of occupation")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_OCCUPANCYEXPECTEDENDDATE)
    protected DateTimeDt ourOccupancyExpectedEndDate;
    @Child(name = FIELD_OCCUPANCYACTUALSTARTDATE, max = 1, min = 0, type = {DateTimeDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "The actual start day of occupation")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_OCCUPANCYACTUALSTARTDATE)
    protected DateTimeDt ourOccupancyActualStartDate;
    @Child(name = FIELD_OCCUPANCYACTUALENDDATE, max = 1, min = 0, type = {DateTimeDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "The actual last day of occupation")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_OCCUPANCYACTUALENDDATE)
    protected DateTimeDt ourOccupancyActualEndDate;
    /**
     * Block start and end bound the period of unavailability. They are stored separately from the
     * occupancy dates, and nothing here keeps the two periods in step.
     */
    @Child(name = FIELD_BLOCKSTARTDATE, max = 1, min = 0, type = {DateTimeDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "The start time from when this stays should mark the residence as unavailable.")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_BLOCKSTARTDATE)
    protected DateTimeDt ourBlockStartDate;
    @Child(name = FIELD_BLOCKENDDATE, max = 1, min = 0, type = {DateTimeDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "The end time from when this stays should mark the residence as unavailable.")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_BLOCKENDDATE)
    protected DateTimeDt ourBlockEndDate;
    /**
     * Offered and reserved dates are independent optional date-times, each searchable by its own
     * field name.
     */
    @Child(name = FIELD_OFFEREDDATE, max = 1, min = 0, type = {DateTimeDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "The date a citizen has been offered a specific residence.")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_OFFEREDDATE)
    protected DateTimeDt ourOfferedDate;
    @Child(name = FIELD_RESERVEDDATE, max = 1, min = 0, type = {DateTimeDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "The date a specific residence has been reserved for a citizen.")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_RESERVEDDATE)
    protected DateTimeDt ourReservedDate;
    /**
     * The planned and actual showing dates are stored and searched separately.
     */
    @Child(name = FIELD_PLANNEDSHOWDATE, max = 1, min = 0, type = {DateTimeDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "The planned date")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_PLANNEDSHOWDATE)
    protected DateTimeDt ourPlannedShowDate;
    @Child(name = FIELD_ACTUALSHOWDATE, max = 1, min = 0, type = {DateTimeDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "The actual date")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_ACTUALSHOWDATE)
    protected DateTimeDt ourActualShowDate;
    /**
     * Optional free text. Search reports it through toString instead of getValueAsString.
     */
    @Child(name = FIELD_ADDITIONALINFORMATION, max = 1, min = 0, type = {StringDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "Additional information about the offer, e.g. about the showing of the residence to the citizen")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_ADDITIONALINFORMATION)
    protected StringDt ourAdditionalInformation;
    /**
     * Optional integer priority. Search returns its string form, or nothing when the IntegerDt
     * carries no value.
     */
    @Child(name = FIELD_PRIORITY, max = 1, min = 0, type = {IntegerDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "The priority that the citizen has for this residence compared to other citizen offered the same residence. ")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_PRIORITY)
    protected IntegerDt ourPriority;
    /**
     * Stored as a decimal, so fractional percentages are kept as given. No range check is done
     * here.
     */
    @Child(name = FIELD_ALLOCATIONPERCENTAGE, max = 1, min = 0, type = {DecimalDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "The citizen's usage of a daytime support place. 100 percent corresponds to 5 days. 80 percent corresponds to 4 days.")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_ALLOCATIONPERCENTAGE)
    protected DecimalDt ourAllocationPercentage;
    /**
     * Required single Coding, even though it is stored as an extension like the optional fields.
     */
    @Child(name = FIELD_TYPEOFPLACE, max = 1, min = 1, type = {CodingDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "The type of place")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_TYPEOFPLACE)
    protected CodingDt ourTypeOfPlace;
    /**
     * A BooleanDt has three states: true, false, or no value. When the field is absent or has no
     * value, search yields no entry rather than "false".
     */
    @Child(name = FIELD_ISPERMANENTSTAY, max = 1, min = 0, type = {BooleanDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "Is the stay a permanent stay, or else it must be a temporary stay")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_ISPERMANENTSTAY)
    protected BooleanDt ourIsPermanentStay;
    /**
     * Optional reference restricted to the request task resource. Search reports its raw reference
     * value.
     */
    @Child(name = FIELD_REQUEST, max = 1, min = 0, type = {CuraRequestTaskFHIR.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "The related request")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_REQUEST)
    protected ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt ourRequest;
    /**
     * Coded case code, kept separately from the ourCase reference and searched under
     * FIELD_CASECODE.
     */
    @Child(name = FIELD_CASECODE, max = 1, min = 0, type = {CodingDt.class})
    @ca.uhn.fhir.model.api.annotation.Description(shortDefinition = "", value = "The code of related case")
    @ca.uhn.fhir.model.api.annotation.Extension(definedLocally = false, isModifier = false, url = CuraHousingStayFHIR.EXTURL_CASECODE)
    protected CodingDt ourCaseCode;
    /**
     * Max 0 with an empty type list means no author value can be held. The matching getAuthor and
     * setAuthor methods throw, so this inherited element is unusable on this resource.
     */
    @Child(order = -2, name = Basic.SP_AUTHOR, max = 0, min = 0, type = {})
    @Deprecated
    protected ca.uhn.fhir.model.api.IElement ourAuthor;
    /**
     * Same treatment as author for Basic's created element; all created getters and setters below
     * throw.
     */
    @Child(order = -2, name = Basic.SP_CREATED, max = 0, min = 0, type = {})
    @Deprecated
    protected ca.uhn.fhir.model.api.IElement ourCreated;
    /**
     * Same treatment for Basic's identifier list; both addIdentifier variants, getIdentifier,
     * getIdentifierFirstRep and setIdentifier throw.
     */
    @Child(order = -2, name = Basic.SP_IDENTIFIER, max = 0, min = 0, type = {})
    @Deprecated
    protected ca.uhn.fhir.model.api.IElement ourIdentifier;

    /**
     * The constructor sets a default code so that every new instance identifies its kind before
     * any data is loaded.
     */
    public CuraHousingStayFHIR() {
        super();
        // Builds a CodeableConcept with one coding whose system is the base path and whose code is
        // FHIR_ID. setValuesFromMap later replaces this field with whatever it reads for
        // Basic.SP_CODE.
        this.ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);
    }

    /**
     * Reports empty only when the inherited Basic parts are empty and every field listed here is
     * null or empty according to HAPI's ElementUtil.
     */
    @Override
    public boolean isEmpty() {
        // ourCode is in the list and the constructor fills it with a coding, so a freshly
        // constructed instance is not empty. It becomes empty only if that code is cleared or
        // replaced by an empty value.
        return super.isEmpty() && ElementUtil.isEmpty(this.ourResidence, this.ourCase, this.ourDaycareCenter, this.ourRespiteCareUnit, this.ourAcceptDate,
                this.ourWithdrawnDate, this.ourDeclinedDate, this.ourDeclinedReasonText, this.ourDeclinedReason, this.ourDeadlineForAccept,
                this.ourEndReason, this.ourRentDate, this.ourOccupancyExpectedStartDate, this.ourOccupancyExpectedEndDate,
                this.ourOccupancyActualStartDate, this.ourOccupancyActualEndDate, this.ourBlockStartDate, this.ourBlockEndDate,
                this.ourOfferedDate, this.ourReservedDate, this.ourPlannedShowDate, this.ourActualShowDate,
                this.ourAdditionalInformation, this.ourAllocationPercentage, this.ourTypeOfPlace, this.ourStatus,
                this.ourPriority, this.ourIsPermanentStay, this.ourRequest, this.ourCaseCode, this.ourCode,
                this.ourSubject);
    }

    /**
     * Lets HAPI walk this resource's own fields when it looks for populated children of a given
     * type, such as resource references. The field list matches the one in isEmpty.
     */
    @Override
    public <T extends ca.uhn.fhir.model.api.IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Only the fields listed are searched, so a new field left out of this list is invisible
        // to callers that walk populated children of a type.
        return ElementUtil.allPopulatedChildElements(theType, this.ourResidence, this.ourCase, this.ourDaycareCenter, this.ourRespiteCareUnit,
                this.ourAcceptDate,
                this.ourWithdrawnDate, this.ourDeclinedDate, this.ourDeclinedReasonText, this.ourDeclinedReason, this.ourDeadlineForAccept,
                this.ourEndReason, this.ourRentDate, this.ourOccupancyExpectedStartDate, this.ourOccupancyExpectedEndDate,
                this.ourOccupancyActualStartDate, this.ourOccupancyActualEndDate, this.ourBlockStartDate, this.ourBlockEndDate,
                this.ourOfferedDate, this.ourReservedDate, this.ourPlannedShowDate, this.ourActualShowDate,
                this.ourAdditionalInformation, this.ourAllocationPercentage, this.ourTypeOfPlace, this.ourStatus,
                this.ourPriority, this.ourIsPermanentStay, this.ourRequest, this.ourCaseCode, this.ourCode,
                this.ourSubject);
    }

    // Extension fields
    public ResourceReferenceDt _getResidence() {
        // Lazy accessor: on first call it stores a new empty reference and returns it, so later
        // calls return that same object. Callers can therefore fill it in place, but merely
        // reading the field makes it non-null, which affects the null checks in
        // getFieldValuesForSearchParam.
        if (ourResidence == null) {
            ourResidence = new ResourceReferenceDt();
        }
        return ourResidence;
    }

    /**
     * Stores the given reference as is. Passing null clears the field, and returning this lets
     * calls be chained.
     */
    public CuraHousingStayFHIR _setResidence(ResourceReferenceDt theValue) {
        ourResidence = theValue;
        return this;
    }

    public ResourceReferenceDt _getCase() {
        // Same lazy pattern as _getResidence. The case is required by the model, but an empty
        // reference created here still carries no reference value.
        if (ourCase == null) {
            ourCase = new ResourceReferenceDt();
        }
        return ourCase;
    }

    /**
     * Replaces the case reference. null clears it, even though the child is declared with min 1.
     */
    public CuraHousingStayFHIR _setCase(ResourceReferenceDt theValue) {
        ourCase = theValue;
        return this;
    }

    public ResourceReferenceDt _getDaycareCenter() {
        // Creates and keeps an empty daycare center reference on first access.
        if (ourDaycareCenter == null) {
            ourDaycareCenter = new ResourceReferenceDt();
        }
        return ourDaycareCenter;
    }

    public CuraHousingStayFHIR _setDaycareCenter(ResourceReferenceDt theValue) {
        ourDaycareCenter = theValue;
        return this;
    }

    public ResourceReferenceDt _getRespiteCareUnit() {
        // Creates and keeps an empty respite care unit reference on first access.
        if (ourRespiteCareUnit == null) {
            ourRespiteCareUnit = new ResourceReferenceDt();
        }
        return ourRespiteCareUnit;
    }

    public CuraHousingStayFHIR _setRespiteCareUnit(ResourceReferenceDt theValue) {
        ourRespiteCareUnit = theValue;
        return this;
    }

    public DateTimeDt _getAcceptDate() {
        // Creates an empty DateTimeDt on first access. Its value stays null until set, so search
        // then yields nothing for it.
        if (ourAcceptDate == null) {
            ourAcceptDate = new DateTimeDt();
        }
        return ourAcceptDate;
    }

    /**
     * Assigns the accept date element directly; null clears it.
     */
    public CuraHousingStayFHIR _setAcceptDate(DateTimeDt theValue) {
        ourAcceptDate = theValue;
        return this;
    }

    public DateTimeDt _getWithdrawnDate() {
        // Lazily creates the withdrawn date element.
        if (ourWithdrawnDate == null) {
            ourWithdrawnDate = new DateTimeDt();
        }
        return ourWithdrawnDate;
    }

    public CuraHousingStayFHIR _setWithdrawnDate(DateTimeDt theValue) {
        ourWithdrawnDate = theValue;
        return this;
    }

    public DateTimeDt _getDeclinedDate() {
        // Lazily creates the declined date element.
        if (ourDeclinedDate == null) {
            ourDeclinedDate = new DateTimeDt();
        }
        return ourDeclinedDate;
    }

    public CuraHousingStayFHIR _setDeclinedDate(DateTimeDt theValue) {
        ourDeclinedDate = theValue;
        return this;
    }

    public StringDt _getDeclinedReasonText() {
        // Lazily creates an empty StringDt for the free-text decline reason.
        if (ourDeclinedReasonText == null) {
            ourDeclinedReasonText = new StringDt();
        }
        return ourDeclinedReasonText;
    }

    public CuraHousingStayFHIR _setDeclinedReasonText(StringDt theValue) {
        ourDeclinedReasonText = theValue;
        return this;
    }

    public CodingDt _getDeclinedReason() {
        // Lazily creates an empty Coding. If read back in search before a system and code are set,
        // its system and code are still null.
        if (ourDeclinedReason == null) {
            ourDeclinedReason = new CodingDt();
        }
        return ourDeclinedReason;
    }

    public CuraHousingStayFHIR _setDeclinedReason(CodingDt theValue) {
        ourDeclinedReason = theValue;
        return this;
    }

    public DateTimeDt _getDeadlineForAccept() {
        // Lazily creates the accept deadline element.
        if (ourDeadlineForAccept == null) {
            ourDeadlineForAccept = new DateTimeDt();
        }
        return ourDeadlineForAccept;
    }

    public CuraHousingStayFHIR _setDeadlineForAccept(DateTimeDt theValue) {
        ourDeadlineForAccept = theValue;
        return this;
    }

    public CodingDt _getEndReason() {
        // Lazily creates an empty Coding for the end reason.
        if (ourEndReason == null) {
            ourEndReason = new CodingDt();
        }
        return ourEndReason;
    }

    public CuraHousingStayFHIR _setEndReason(CodingDt theValue) {
        ourEndReason = theValue;
        return this;
    }

    public DateDt _getRentDate() {
        // Lazily creates a DateDt, not a DateTimeDt, matching the date-only type of the rent date
        // field.
        if (ourRentDate == null) {
            ourRentDate = new DateDt();
        }
        return ourRentDate;
    }

    /**
     * Accepts only a DateDt, so a time part cannot be stored through this setter.
     */
    public CuraHousingStayFHIR _setRentDate(DateDt theValue) {
        ourRentDate = theValue;
        return this;
    }

    public DateTimeDt _getOccupancyExpectedStartDate() {
        // Lazily creates the expected occupancy start element.
        if (ourOccupancyExpectedStartDate == null) {
            ourOccupancyExpectedStartDate = new DateTimeDt();
        }
        return ourOccupancyExpectedStartDate;
    }

    public CuraHousingStayFHIR _setOccupancyExpectedStartDate(DateTimeDt theValue) {
        ourOccupancyExpectedStartDate = theValue;
        return this;
    }

    public DateTimeDt _getOccupancyExpectedEndDate() {
        // Lazily creates the expected occupancy end element.
        if (ourOccupancyExpectedEndDate == null) {
            ourOccupancyExpectedEndDate = new DateTimeDt();
        }
        return ourOccupancyExpectedEndDate;
    }

    public CuraHousingStayFHIR _setOccupancyExpectedEndDate(DateTimeDt theValue) {
        ourOccupancyExpectedEndDate = theValue;
        return this;
    }

    public DateTimeDt _getOccupancyActualStartDate() {
        // Lazily creates the actual occupancy start element.
        if (ourOccupancyActualStartDate == null) {
            ourOccupancyActualStartDate = new DateTimeDt();
        }
        return ourOccupancyActualStartDate;
    }

    public CuraHousingStayFHIR _setOccupancyActualStartDate(DateTimeDt theValue) {
        ourOccupancyActualStartDate = theValue;
        return this;
    }

    public DateTimeDt _getOccupancyActualEndDate() {
        // Lazily creates the actual occupancy end element.
        if (ourOccupancyActualEndDate == null) {
            ourOccupancyActualEndDate = new DateTimeDt();
        }
        return ourOccupancyActualEndDate;
    }

    public CuraHousingStayFHIR _setOccupancyActualEndDate(DateTimeDt theValue) {
        ourOccupancyActualEndDate = theValue;
        return this;
    }

    public DateTimeDt _getBlockStartDate() {
        // Lazily creates the block start element.
        if (ourBlockStartDate == null) {
            ourBlockStartDate = new DateTimeDt();
        }
        return ourBlockStartDate;
    }

    public CuraHousingStayFHIR _setBlockStartDate(DateTimeDt theValue) {
        ourBlockStartDate = theValue;
        return this;
    }

    public DateTimeDt _getBlockEndDate() {
        // Lazily creates the block end element.
        if (ourBlockEndDate == null) {
            ourBlockEndDate = new DateTimeDt();
        }
        return ourBlockEndDate;
    }

    public CuraHousingStayFHIR _setBlockEndDate(DateTimeDt theValue) {
        ourBlockEndDate = theValue;
        return this;
    }

    public DateTimeDt _getOfferedDate() {
        // Lazily creates the offered date element.
        if (ourOfferedDate == null) {
            ourOfferedDate = new DateTimeDt();
        }
        return ourOfferedDate;
    }

    public CuraHousingStayFHIR _setOfferedDate(DateTimeDt theValue) {
        ourOfferedDate = theValue;
        return this;
    }

    public DateTimeDt _getReservedDate() {
        // Lazily creates the reserved date element.
        if (ourReservedDate == null) {
            ourReservedDate = new DateTimeDt();
        }
        return ourReservedDate;
    }

    public CuraHousingStayFHIR _setReservedDate(DateTimeDt theValue) {
        ourReservedDate = theValue;
        return this;
    }

    public DateTimeDt _getPlannedShowDate() {
        // Lazily creates the planned showing date element.
        if (ourPlannedShowDate == null) {
            ourPlannedShowDate = new DateTimeDt();
        }
        return ourPlannedShowDate;
    }

    public CuraHousingStayFHIR _setPlannedShowDate(DateTimeDt theValue) {
        ourPlannedShowDate = theValue;
        return this;
    }

    public DateTimeDt _getActualShowDate() {
        // Lazily creates the actual showing date element.
        if (ourActualShowDate == null) {
            ourActualShowDate = new DateTimeDt();
        }
        return ourActualShowDate;
    }

    public CuraHousingStayFHIR _setActualShowDate(DateTimeDt theValue) {
        ourActualShowDate = theValue;
        return this;
    }

    public StringDt _getAdditionalInformation() {
        // Lazily creates an empty StringDt for the additional information text.
        if (ourAdditionalInformation == null) {
            ourAdditionalInformation = new StringDt();
        }
        return ourAdditionalInformation;
    }

    public CuraHousingStayFHIR _setAdditionalInformation(StringDt theValue) {
        ourAdditionalInformation = theValue;
        return this;
    }

    public DecimalDt _getAllocationPercentage() {
        // Lazily creates an empty DecimalDt for the allocation percentage.
        if (ourAllocationPercentage == null) {
            ourAllocationPercentage = new DecimalDt();
        }
        return ourAllocationPercentage;
    }

    public CuraHousingStayFHIR _setAllocationPercentage(DecimalDt theValue) {
        ourAllocationPercentage = theValue;
        return this;
    }

    public CodingDt _getTypeOfPlace() {
        // Lazily creates an empty Coding for the type of place.
        if (ourTypeOfPlace == null) {
            ourTypeOfPlace = new CodingDt();
        }
        return ourTypeOfPlace;
    }

    public CuraHousingStayFHIR _setTypeOfPlace(CodingDt theValue) {
        ourTypeOfPlace = theValue;
        return this;
    }

    /**
     * Gets the value(s) for {@link #FIELD_STATUS (status)}
     */
    public ca.uhn.fhir.model.primitive.BoundCodeDt<HousingStayStatusValueSet> _getStatus() {
        // The created bound code is given HousingStayStatusValueSet.VALUESET_BINDER, the same
        // binder setValuesFromMap uses, so codes set through either path are bound to the same
        // value set.
        if (ourStatus == null) {
            ourStatus = new ca.uhn.fhir.model.primitive.BoundCodeDt<HousingStayStatusValueSet>(HousingStayStatusValueSet.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * Sets the value(s) for {@link #FIELD_STATUS (status)}
     */
    public CuraHousingStayFHIR _setStatus(ca.uhn.fhir.model.primitive.BoundCodeDt<HousingStayStatusValueSet> theValue) {
        // Any bound code of the right generic type is accepted as is; null clears the required
        // status.
        ourStatus = theValue;
        return this;
    }

    public IntegerDt _getPriority() {
        // Lazily creates an empty IntegerDt for priority.
        if (ourPriority == null) {
            ourPriority = new IntegerDt();
        }
        return ourPriority;
    }

    public CuraHousingStayFHIR _setPriority(IntegerDt theValue) {
        ourPriority = theValue;
        return this;
    }

    public BooleanDt _getIsPermanentStay() {
        // Lazily creates an empty BooleanDt, which starts in the no-value state, neither true nor
        // false.
        if (ourIsPermanentStay == null) {
            ourIsPermanentStay = new BooleanDt();
        }
        return ourIsPermanentStay;
    }

    public CuraHousingStayFHIR _setIsPermanentStay(BooleanDt theValue) {
        ourIsPermanentStay = theValue;
        return this;
    }

    public ResourceReferenceDt _getRequest() {
        // Lazily creates an empty reference for the related request.
        if (ourRequest == null) {
            ourRequest = new ResourceReferenceDt();
        }
        return ourRequest;
    }

    public CuraHousingStayFHIR _setRequest(ResourceReferenceDt theValue) {
        ourRequest = theValue;
        return this;
    }

    public CodingDt _getCaseCode() {
        // Lazily creates an empty Coding for the case code.
        if (ourCaseCode == null) {
            ourCaseCode = new CodingDt();
        }
        return ourCaseCode;
    }

    public CuraHousingStayFHIR _setCaseCode(CodingDt theValue) {
        ourCaseCode = theValue;
        return this;
    }

    // regular fields
    public CodeableConceptDt _getCode() {
        // Normally returns the coding set by the constructor. An empty CodeableConcept is created
        // only if the field was cleared, for example by setValuesFromMap storing null.
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    public ResourceReferenceDt _getSubject() {
        // Lazily creates the subject reference. The PatientAware methods go through here, so they
        // never see a null subject.
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    /**
     * The underscore setter is the working path for subject, because the inherited setSubject
     * throws.
     */
    public CuraHousingStayFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    // override methods
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // Loading starts with the id and contained resources, then reads every extension field,
        // then code and subject from top-level keys, and ends by handing the remaining extensions
        // to handleUnknownExtensions. Each field is overwritten with the converted result, so
        // loading replaces earlier values rather than merging them.
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        // The raw value under the "contained" key is handed to ValueFromObjectUtil for conversion
        // before it is set.
        this.setContained(
                ValueFromObjectUtil
                        .createContainedFromObject(valueMap.get("contained")));
        // When the input has no "extension" key, every lookup below passes null as the source
        // value. When it does have one, that value must be a MultiValuedMap keyed by extension
        // URL, or the casts below throw ClassCastException.
        boolean extensionsFound = valueMap.get("extension") != null;
        // Each extension field runs the same two steps. First, all values under its URL go to
        // validateMaxSizeOfList with a limit of 1. Then the first value is converted to the
        // field's element type, with this resource passed along as the owner.
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_RESIDENCE) : null,
                EXTURL_RESIDENCE, 1);
        // The containsKey check is needed because MultiValuedMap.get returns an empty collection
        // for a missing key, and calling iterator().next() on it would throw
        // NoSuchElementException. The cast to List means the map must use list-valued collections.
        this.ourResidence = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionsFound && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_RESIDENCE)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_RESIDENCE))
                                .iterator().next() : null, ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CASE) : null,
                EXTURL_CASE, 1);
        // Case is read like the optional references, so when the key is missing the converter
        // receives null, even though the child is required.
        this.ourCase = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionsFound && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_CASE)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CASE))
                                .iterator().next() : null, ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DAYCARECENTER) : null,
                EXTURL_DAYCARECENTER, 1);
        this.ourDaycareCenter = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionsFound && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_DAYCARECENTER)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DAYCARECENTER))
                                .iterator().next() : null, ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_RESPITECAREUNIT) : null,
                EXTURL_RESPITECAREUNIT, 1);
        this.ourRespiteCareUnit = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionsFound && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_RESPITECAREUNIT)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_RESPITECAREUNIT))
                                .iterator().next() : null, ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ACCEPTDATE) : null,
                EXTURL_ACCEPTDATE, 1);
        this.ourAcceptDate = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionsFound && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_ACCEPTDATE)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ACCEPTDATE))
                                .iterator().next() : null, DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_WITHDRAWNDATE) : null,
                EXTURL_WITHDRAWNDATE, 1);
        // Same two-step read, converting the first withdrawn date value to DateTimeDt.
        this.ourWithdrawnDate = ValueFromObjectUtil.getValueFromObject(valueMap, (extensionsFound && ((MultiValuedMap) valueMap
                        .get("extension")).containsKey(EXTURL_WITHDRAWNDATE)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_WITHDRAWNDATE))
                                .iterator().next() : null,
                DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DECLINEDDATE) : null,
                EXTURL_DECLINEDDATE, 1);
        this.ourDeclinedDate = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionsFound && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_DECLINEDDATE)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DECLINEDDATE))
                                .iterator().next() : null, DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DECLINEDREASONTEXT) : null,
                EXTURL_DECLINEDREASONTEXT, 1);
        // The decline reason text is converted to StringDt; the coded reason below goes to
        // CodingDt.
        this.ourDeclinedReasonText = ValueFromObjectUtil.getValueFromObject(valueMap, (extensionsFound && ((MultiValuedMap) valueMap
                        .get("extension")).containsKey(EXTURL_DECLINEDREASONTEXT)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DECLINEDREASONTEXT))
                                .iterator().next() : null,
                StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DECLINEDREASON) : null,
                EXTURL_DECLINEDREASON, 1);
        this.ourDeclinedReason = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionsFound && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_DECLINEDREASON)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DECLINEDREASON))
                                .iterator().next() : null, CodingDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DEADLINEFORACCEPT) : null,
                EXTURL_DEADLINEFORACCEPT, 1);
        this.ourDeadlineForAccept = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionsFound && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_DEADLINEFORACCEPT)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DEADLINEFORACCEPT))
                                .iterator().next() : null, DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ENDREASON) : null,
                EXTURL_ENDREASON, 1);
        this.ourEndReason = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionsFound && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_ENDREASON)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ENDREASON))
                                .iterator().next() : null, CodingDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_RENTDATE) : null,
                EXTURL_RENTDATE, 1);
        // Converted to DateDt, not DateTimeDt, to match the date-only rent date field and its
        // accessors.
        this.ourRentDate = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionsFound && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_RENTDATE)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_RENTDATE))
                                .iterator().next() : null, DateDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_OCCUPANCYEXPECTEDSTARTDATE) : null,
                EXTURL_OCCUPANCYEXPECTEDSTARTDATE, 1);
        // Each of the four occupancy dates is read independently, so any subset of them can be
        // present after loading.
        this.ourOccupancyExpectedStartDate = ValueFromObjectUtil.getValueFromObject(valueMap, (extensionsFound && ((MultiValuedMap) valueMap
                        .get("extension")).containsKey(EXTURL_OCCUPANCYEXPECTEDSTARTDATE)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_OCCUPANCYEXPECTEDSTARTDATE))
                                .iterator().next() : null,
                DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_OCCUPANCYEXPECTEDENDDATE) : null,
                EXTURL_OCCUPANCYEXPECTEDENDDATE, 1);
        this.ourOccupancyExpectedEndDate = ValueFromObjectUtil.getValueFromObject(valueMap, (extensionsFound && ((MultiValuedMap) valueMap
                        .get("extension")).containsKey(EXTURL_OCCUPANCYEXPECTEDENDDATE)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_OCCUPANCYEXPECTEDENDDATE))
                                .iterator().next() : null,
                DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_OCCUPANCYACTUALSTARTDATE) : null,
                EXTURL_OCCUPANCYACTUALSTARTDATE, 1);
        this.ourOccupancyActualStartDate = ValueFromObjectUtil.getValueFromObject(valueMap, (extensionsFound && ((MultiValuedMap) valueMap
                        .get("extension")).containsKey(EXTURL_OCCUPANCYACTUALSTARTDATE)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_OCCUPANCYACTUALSTARTDATE))
                                .iterator().next() : null,
                DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_OCCUPANCYACTUALENDDATE) : null,
                EXTURL_OCCUPANCYACTUALENDDATE, 1);
        this.ourOccupancyActualEndDate = ValueFromObjectUtil.getValueFromObject(valueMap, (extensionsFound && ((MultiValuedMap) valueMap
                        .get("extension")).containsKey(EXTURL_OCCUPANCYACTUALENDDATE)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_OCCUPANCYACTUALENDDATE))
                                .iterator().next() : null,
                DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_BLOCKSTARTDATE) : null,
                EXTURL_BLOCKSTARTDATE, 1);
        this.ourBlockStartDate = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionsFound && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_BLOCKSTARTDATE)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_BLOCKSTARTDATE))
                                .iterator().next() : null, DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_BLOCKENDDATE) : null,
                EXTURL_BLOCKENDDATE, 1);
        this.ourBlockEndDate = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionsFound && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_BLOCKENDDATE)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_BLOCKENDDATE))
                                .iterator().next() : null, DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_OFFEREDDATE) : null,
                EXTURL_OFFEREDDATE, 1);
        this.ourOfferedDate = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionsFound && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_OFFEREDDATE)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_OFFEREDDATE))
                                .iterator().next() : null, DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_RESERVEDDATE) : null,
                EXTURL_RESERVEDDATE, 1);
        this.ourReservedDate = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionsFound && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_RESERVEDDATE)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_RESERVEDDATE))
                                .iterator().next() : null, DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PLANNEDSHOWDATE) : null,
                EXTURL_PLANNEDSHOWDATE, 1);
        this.ourPlannedShowDate = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionsFound && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_PLANNEDSHOWDATE)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PLANNEDSHOWDATE))
                                .iterator().next() : null, DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ACTUALSHOWDATE) : null,
                EXTURL_ACTUALSHOWDATE, 1);
        this.ourActualShowDate = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionsFound && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_ACTUALSHOWDATE)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ACTUALSHOWDATE))
                                .iterator().next() : null, DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ADDITIONALINFORMATION) : null,
                EXTURL_ADDITIONALINFORMATION, 1);
        this.ourAdditionalInformation = ValueFromObjectUtil.getValueFromObject(valueMap, (extensionsFound && ((MultiValuedMap) valueMap
                        .get("extension")).containsKey(EXTURL_ADDITIONALINFORMATION)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ADDITIONALINFORMATION))
                                .iterator().next() : null,
                StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ALLOCATIONPERCENTAGE) : null,
                EXTURL_ALLOCATIONPERCENTAGE, 1);
        // Converted to DecimalDt, so the stored percentage keeps any fractional part it arrives
        // with.
        this.ourAllocationPercentage = ValueFromObjectUtil.getValueFromObject(valueMap, (extensionsFound && ((MultiValuedMap) valueMap
                        .get("extension")).containsKey(EXTURL_ALLOCATIONPERCENTAGE)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ALLOCATIONPERCENTAGE))
                                .iterator().next() : null,
                DecimalDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TYPEOFPLACE) : null,
                EXTURL_TYPEOFPLACE, 1);
        // Type of place is converted to CodingDt. Like case, it is declared required, but it is
        // read with the same code path as the optional fields.
        this.ourTypeOfPlace = ValueFromObjectUtil.getValueFromObject(valueMap, (extensionsFound && ((MultiValuedMap) valueMap
                        .get("extension")).containsKey(EXTURL_TYPEOFPLACE)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_TYPEOFPLACE))
                                .iterator().next() : null,
                CodingDt.class,
                this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STATUS) : null,
                EXTURL_STATUS, 1);
        // Status goes through getValueFromObjectInBoundCode, which receives the binder instead of
        // a target class and gets neither valueMap nor this. This way the result is a bound code
        // tied to HousingStayStatusValueSet, just as _getStatus creates.
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                (extensionsFound && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_STATUS)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STATUS))
                                .iterator().next() : null,
                HousingStayStatusValueSet.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PRIORITY) : null,
                EXTURL_PRIORITY, 1);
        this.ourPriority = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionsFound && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_PRIORITY)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_PRIORITY))
                                .iterator().next() : null, IntegerDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ISPERMANENTSTAY) : null,
                EXTURL_ISPERMANENTSTAY, 1);
        this.ourIsPermanentStay = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionsFound && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_ISPERMANENTSTAY)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ISPERMANENTSTAY))
                                .iterator().next() : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_REQUEST) : null,
                EXTURL_REQUEST, 1);
        // The request reference is converted to ResourceReferenceDt, like the location and case
        // references above.
        this.ourRequest = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionsFound && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_REQUEST)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_REQUEST))
                                .iterator().next() : null, ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                (extensionsFound) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CASECODE) : null,
                EXTURL_CASECODE, 1);
        this.ourCaseCode = ValueFromObjectUtil.getValueFromObject(valueMap,
                (extensionsFound && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_CASECODE)) ?
                        ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CASECODE))
                                .iterator().next() : null, CodingDt.class, this);
        // Code and subject are Basic's own elements, so they are read from top-level keys named by
        // Basic.SP_CODE and Basic.SP_SUBJECT instead of from the extension multimap. The field
        // name is passed as the label for the size check.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(ca.uhn.fhir.model.dstu2.resource.Basic.SP_CODE), FIELD_CODE, 1);
        // The value under the code key may be a List or a single object. For a List, element 0 is
        // taken, so an empty list makes get(0) throw IndexOutOfBoundsException. A missing key
        // passes null to the converter, which then decides what replaces the constructor's default
        // code.
        this.ourCode = ValueFromObjectUtil
                .getValueFromObject(valueMap,
                        ((valueMap.get(Basic.SP_CODE) instanceof List) ? ((List) valueMap.get(Basic.SP_CODE)).get(0) :
                                valueMap.get(Basic.SP_CODE)),
                        ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(ca.uhn.fhir.model.dstu2.resource.Basic.SP_SUBJECT), FIELD_SUBJECT, 1);
        // Same single-or-list handling as code, converting the subject to a ResourceReferenceDt.
        this.ourSubject = ValueFromObjectUtil
                .getValueFromObject(valueMap,
                        ((valueMap.get(Basic.SP_SUBJECT) instanceof List) ? ((List) valueMap.get(Basic.SP_SUBJECT)).get(0) :
                                valueMap.get(Basic.SP_SUBJECT)),
                        ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt.class, this);

        // The list given here holds every EXTURL constant declared above, 30 in all. The utility
        // is told which extension URLs were already mapped to fields, so only the others are
        // treated as unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, this,
                Arrays.asList(EXTURL_RESIDENCE, EXTURL_CASE, EXTURL_DAYCARECENTER, EXTURL_RESPITECAREUNIT, EXTURL_ACCEPTDATE, EXTURL_WITHDRAWNDATE,
                        EXTURL_DECLINEDDATE, EXTURL_DECLINEDREASONTEXT, EXTURL_DECLINEDREASON, EXTURL_DEADLINEFORACCEPT,
                        EXTURL_ENDREASON, EXTURL_RENTDATE, EXTURL_OCCUPANCYEXPECTEDSTARTDATE, EXTURL_OCCUPANCYEXPECTEDENDDATE,
                        EXTURL_OCCUPANCYACTUALSTARTDATE, EXTURL_OCCUPANCYACTUALENDDATE, EXTURL_BLOCKSTARTDATE, EXTURL_BLOCKENDDATE,
                        EXTURL_OFFEREDDATE, EXTURL_RESERVEDDATE, EXTURL_PLANNEDSHOWDATE, EXTURL_ACTUALSHOWDATE, EXTURL_ADDITIONALINFORMATION,
                        EXTURL_ALLOCATIONPERCENTAGE, EXTURL_TYPEOFPLACE, EXTURL_STATUS, EXTURL_PRIORITY, EXTURL_ISPERMANENTSTAY,
                        EXTURL_REQUEST, EXTURL_CASECODE), valueMap);
    }

    /**
     * Blocks Basic's identifier list on this resource; the identifier child is declared with max 0
     * above.
     */
    @Deprecated
    public ca.uhn.fhir.model.dstu2.composite.IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Reads the subject's reference through the lazy accessor. On a stay with no subject, this
     * call itself creates an empty subject reference, and the returned IdDt may have no value.
     */
    @Override
    public IdDt getPatientReference() {
        return this._getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // Writes into the subject reference that already exists, or one created on demand, so
        // other parts of that reference object are kept.
        this._getSubject().setReference(id);
    }

    /**
     * Returns the string values of one field for matching against a search parameter. Element
     * fields give their value string, references give the raw reference value, and codings give
     * system|code tokens. An unknown parameter name falls to the default branch and returns an
     * empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Each case adds at most one entry, except the Coding cases, which add two when the system
        // is missing, and the code case, which adds entries for each coding.
        List<String> theResult = new ArrayList<>();

        // A switch on a String calls hashCode on it, so a null searchParam throws
        // NullPointerException instead of returning an empty list.
        switch (searchParam) {
        case FIELD_ADDITIONALINFORMATION:
            if (ourAdditionalInformation != null) {
                // Uses toString on the StringDt rather than getValueAsString as the other
                // primitive fields do; an empty result is removed at the end.
                theResult.add(ourAdditionalInformation.toString());
            }
            break;
        case FIELD_ISPERMANENTSTAY:
            if (ourIsPermanentStay != null) {
                // A BooleanDt with a value yields "true" or "false". With no value,
                // getValueAsString gives null and the entry is dropped at the end.
                theResult.add(ourIsPermanentStay.getValueAsString());
            }
            break;
        // The patient and subject parameter names both fall through to the subject reference, so a
        // patient search matches on the citizen reference.
        case Basic.SP_PATIENT:
        case Basic.SP_SUBJECT:
            if (ourSubject != null) {
                // Only the reference value string is added. An empty reference, for example one
                // created by getPatientReference, adds null, which is removed before returning.
                theResult.add(ourSubject.getReference().getValue());
            }
            break;
        case FIELD_DAYCARECENTER:
            if (ourDaycareCenter != null) {
                theResult.add(ourDaycareCenter.getReference().getValue());
            }
            break;
        case FIELD_ACCEPTDATE:
            // Date-time fields are reported in the string form stored in the element, so matches
            // depend on the precision the date was given with.
            if (ourAcceptDate != null) {
                theResult.add(ourAcceptDate.getValueAsString());
            }
            break;
        case FIELD_BLOCKENDDATE:
            if (ourBlockEndDate != null) {
                theResult.add(ourBlockEndDate.getValueAsString());
            }
            break;
        case FIELD_BLOCKSTARTDATE:
            if (ourBlockStartDate != null) {
                theResult.add(ourBlockStartDate.getValueAsString());
            }
            break;
        case FIELD_DECLINEDDATE:
            if (ourDeclinedDate != null) {
                theResult.add(ourDeclinedDate.getValueAsString());
            }
            break;
        case FIELD_DECLINEDREASONTEXT:
            if (ourDeclinedReasonText != null) {
                theResult.add(ourDeclinedReasonText.toString());
            }
            break;
        case FIELD_DEADLINEFORACCEPT:
            if (ourDeadlineForAccept != null) {
                theResult.add(ourDeadlineForAccept.getValueAsString());
            }
            break;
        case FIELD_OCCUPANCYEXPECTEDSTARTDATE:
            if (ourOccupancyExpectedStartDate != null) {
                theResult.add(ourOccupancyExpectedStartDate.getValueAsString());
            }
            break;
        case FIELD_OCCUPANCYACTUALSTARTDATE:
            if (ourOccupancyActualStartDate != null) {
                theResult.add(ourOccupancyActualStartDate.getValueAsString());
            }
            break;
        case FIELD_OCCUPANCYEXPECTEDENDDATE:
            if (ourOccupancyExpectedEndDate != null) {
                theResult.add(ourOccupancyExpectedEndDate.getValueAsString());
            }
            break;
        case FIELD_OCCUPANCYACTUALENDDATE:
            if (ourOccupancyActualEndDate != null) {
                theResult.add(ourOccupancyActualEndDate.getValueAsString());
            }
            break;
        case FIELD_OFFEREDDATE:
            if (ourOfferedDate != null) {
                theResult.add(ourOfferedDate.getValueAsString());
            }
            break;
        case FIELD_RESERVEDDATE:
            if (ourReservedDate != null) {
                theResult.add(ourReservedDate.getValueAsString());
            }
            break;
        case FIELD_WITHDRAWNDATE:
            if (ourWithdrawnDate != null) {
                theResult.add(ourWithdrawnDate.getValueAsString());
            }
            break;
        case FIELD_PLANNEDSHOWDATE:
            if (ourPlannedShowDate != null) {
                theResult.add(ourPlannedShowDate.getValueAsString());
            }
            break;
        case FIELD_ACTUALSHOWDATE:
            if (ourActualShowDate != null) {
                theResult.add(ourActualShowDate.getValueAsString());
            }
            break;
        case FIELD_RENTDATE:
            if (ourRentDate != null) {
                // The rent date is a DateDt, so its string has no time part, unlike the DateTimeDt
                // fields above.
                theResult.add(ourRentDate.getValueAsString());
            }
            break;
        case FIELD_PRIORITY:
            if (ourPriority != null) {
                // The integer's string form is added; an IntegerDt with no value adds null, which
                // is later removed.
                theResult.add(ourPriority.getValueAsString());
            }
            break;
        case FIELD_TYPEOFPLACE:

            if (ourTypeOfPlace != null) {
                // Coding fields become system|code tokens. For system "S" and code "A", the list
                // gets "S|A". With no system, concatenation turns the null into the text "null",
                // so the list gets "null|A" and also "|A".
                String theSystem = ourTypeOfPlace.getSystem();
                theResult.add(theSystem + "|" + ourTypeOfPlace.getCode());
                if (theSystem == null) {
                    theResult.add("|" + ourTypeOfPlace.getCode());
                }
            }

            break;
        case FIELD_ALLOCATIONPERCENTAGE:
            if (ourAllocationPercentage != null) {
                // The decimal is reported as its stored string, with no rounding or scaling here.
                theResult.add(ourAllocationPercentage.getValueAsString());
            }
            break;
        case FIELD_CASE:

            if (ourCase != null) {
                // Returns the case reference value. The case code is searched separately under
                // FIELD_CASECODE.
                theResult.add(ourCase.getReference().getValue());
            }
            break;
        case FIELD_CASECODE:

            if (ourCaseCode != null) {
                // Same token rule as type of place, applied to the case code Coding.
                String theSystem = ourCaseCode.getSystem();
                theResult.add(theSystem + "|" + ourCaseCode.getCode());
                if (theSystem == null) {
                    theResult.add("|" + ourCaseCode.getCode());
                }
            }

            break;
        case FIELD_CODE:

            if (ourCode != null) {
                // Unlike the single Coding fields, code can hold several codings, and each one
                // adds its own token. With the constructor's default there is one coding, giving a
                // single entry of the form system|CuraHousingStay.
                for (CodingDt next : ourCode.getCoding()) {
                    String theSystem = next.getSystem();
                    theResult.add(theSystem + "|" + next.getCode());
                    if (theSystem == null) {
                        theResult.add("|" + next.getCode());
                    }
                }
            }

            break;
        case FIELD_ENDREASON:

            if (ourEndReason != null) {
                // End reason uses the same system|code token rule, with an extra |code entry when
                // there is no system.
                String theSystem = ourEndReason.getSystem();
                theResult.add(theSystem + "|" + ourEndReason.getCode());
                if (theSystem == null) {
                    theResult.add("|" + ourEndReason.getCode());
                }
            }

            break;
        case FIELD_DECLINEDREASON:

            if (ourDeclinedReason != null) {
                // Decline reason uses the same token rule as the other Coding fields.
                String theSystem = ourDeclinedReason.getSystem();
                theResult.add(theSystem + "|" + ourDeclinedReason.getCode());
                if (theSystem == null) {
                    theResult.add("|" + ourDeclinedReason.getCode());
                }
            }

            break;
        case FIELD_REQUEST:

            if (ourRequest != null) {
                // Returns the request reference value, or null for an empty reference.
                theResult.add(ourRequest.getReference().getValue());
            }

            break;
        case FIELD_RESIDENCE:

            if (ourResidence != null) {
                // Returns the residence reference value; the other two location references have
                // their own parameter names.
                theResult.add(ourResidence.getReference().getValue());
            }

            break;
        case FIELD_RESPITECAREUNIT:

            if (ourRespiteCareUnit != null) {
                // Returns the respite care unit reference value.
                theResult.add(ourRespiteCareUnit.getReference().getValue());
            }

            break;
        case FIELD_STATUS:

            if (ourStatus != null) {
                // Adds the raw code string of the bound status; an empty bound code adds null.
                theResult.add(ourStatus.getValue());
            }

            break;
        case "_id":
            // The id is added only when it is not empty, so a stay without an id never matches an
            // _id search.
            if (!(this.getId().isEmpty())) {
                theResult.add(this.getId().getValue());
            }
            break;
        default:
            break;
        }

        // removeAll drops every occurrence of null, the text "null" and the empty string. For
        // example, [null, "2020", ""] becomes ["2020"]. A token such as "null|A" is kept, because
        // only exact matches are removed.
        theResult.removeAll(Arrays.asList(null, "null", ""));
        return theResult;
    }

    /**
     * The inherited code accessors throw, so code must be read with _getCode. That accessor
     * returns the field declared in place of Basic's code.
     */
    @Deprecated
    public ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Author has no storage on this resource, so both its getter and setter throw.
     */
    @Deprecated
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * All created accessors throw, because the created child allows no values here.
     */
    @Deprecated
    public DateDt getCreatedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Date getCreated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Basic setCreatedWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Subject must be read with _getSubject, because this inherited getter throws.
     */
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Basic addIdentifier(ca.uhn.fhir.model.dstu2.composite.IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Basic setAuthor(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Code cannot be replaced through the Basic setter. The field can only change through
     * _getCode, the constructor or setValuesFromMap.
     */
    @Deprecated
    public Basic setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Basic setCreated(DateDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Basic setCreated(Date theValue, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Basic setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Subject can only be set through _setSubject or setPatientReference.
     */
    @Deprecated
    public Basic setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Wraps this resource in the CuraHousingStay wrapper type, passing this same instance to its
     * constructor.
     */
    @Override
    public CuraHousingStay wrap() {
        return new CuraHousingStay(this);
    }

    /**
     * Equality is based only on the resource id, not on field contents, and requires both objects
     * to be of exactly the same runtime class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means a subclass instance never equals a CuraHousingStayFHIR,
        // even when the ids match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // A stay without an id equals only itself, through the identity check above, so two
        // unsaved stays with the same data are never equal.
        if (this.getId().isEmpty()) {
            return false;
        }
        CuraHousingStayFHIR that = (CuraHousingStayFHIR) o;
        // The ids are compared with IdDt's own equals. Two stays loaded separately under the same
        // id count as equal even if their fields differ.
        return Objects.equals(this.getId(), that.getId());
    }

    /**
     * Hashing uses the same id as equals. Changing the id while the object sits in a hashed
     * collection moves it to a different bucket, where lookups can no longer find it.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }
}
