package com.privivio.cura.services.api.resources.fhir;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.ProcedureRequest;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.StringDt;
import com.privivio.cura.services.api.resources.fhir.common.AidDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraActivityPackageContentsDt;
import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;

import java.util.ArrayList;
import java.util.List;

@Description(shortDefinition = "", value = "An activity that has been granted to a citizen. Describes what service should be performed, by whom, under what conditions, and all related administrative and financial details.")
@ResourceDef(name = "ProcedureRequest", id = "CuraGrantedProcedureRequest", profile = "http://curafhir.dk/p/CuraGrantedProcedureRequest")
public class CuraGrantedProcedureRequestFHIR extends ProcedureRequest implements CuraFhirResource, PatientAware {

    /**
     * REPLACE_PARENT narrows the reference target to CuraCitizenFHIR. min = 1 is only declared in
     * the model; the setter below still accepts null or an empty reference.
     */
    @Child(order = Child.REPLACE_PARENT, name = "subject", min = 1, max = 1, type = {CuraCitizenFHIR.class})
    @Description(shortDefinition = "who.focus", value = "The citizen to whom this activity has been granted.")
    protected ResourceReferenceDt ourSubject;

    /**
     * REPLACE_PARENT makes the code required (min = 1) and single-valued for this profile. The
     * requirement is declared, not checked by the setter.
     */
    @Child(order = Child.REPLACE_PARENT, name = "code", min = 1, max = 1, type = {CodeableConceptDt.class})
    @Description(shortDefinition = "class", value = "The specific type of activity that has been granted, identified by a code from the relevant service catalogue.")
    protected CodeableConceptDt ourCode;

    /**
     * The performer may be absent (min = 0). When present, it points to a CuraOrganizationFHIR.
     */
    @Child(order = Child.REPLACE_PARENT, name = "performer", min = 0, max = 1, type = {CuraOrganizationFHIR.class})
    @Description(shortDefinition = "who.actor", value = "The organisation responsible for delivering this activity to the citizen.")
    protected ResourceReferenceDt ourPerformer;

    /**
     * modifier = true: a reader must understand the status to interpret the resource. The
     * BoundCodeDt keeps the code tied to the ProcedureRequestStatusEnum value set.
     */
    @Child(order = Child.REPLACE_PARENT, name = "status", min = 1, max = 1, modifier = true, type = {CodeDt.class})
    @Description(shortDefinition = "status", value = "The current status of this activity, e.g. requested, in-progress, completed, or suspended.")
    protected BoundCodeDt<ProcedureRequestStatusEnum> ourStatus;

    /**
     * Replaces the parent notes element with at most one annotation.
     */
    @Child(order = Child.REPLACE_PARENT, name = "notes", min = 0, max = 1, type = AnnotationDt.class)
    @Description(shortDefinition = "", value = "General notes or additional instructions associated with this activity.")
    protected AnnotationDt ourNotes;

    @Child(order = Child.REPLACE_PARENT, name = "orderedOn", min = 0, max = 1, type = DateTimeDt.class)
    @Description(shortDefinition = "when.recorded", value = "The time when the request was made.")
    protected DateTimeDt ourOrderedOn;

    /**
     * Unlike the other replaced elements, this one is repeating (MAX_UNLIMITED), so it is held as
     * a list.
     */
    @Child(order = Child.REPLACE_PARENT, name = "identifier", min = 0, max = Child.MAX_UNLIMITED, type = { IdentifierDt.class })
    @Description(shortDefinition = "id", value = "Identifiers assigned to this order by the order or by the receiver.")
    protected List<IdentifierDt> ourIdentifier;

    /**
     * Every lazy getter in this class creates an empty element on first access instead of
     * returning null. Callers can chain setters on the result without a null check. HAPI treats
     * empty elements as absent when encoding, so a bare read adds nothing to the output.
     */
    public StringDt _getTransportationComment() {
        if (ourTransportationComment == null) {
            ourTransportationComment = new StringDt();
        }

        return ourTransportationComment;
    }

    /**
     * Every setter stores the argument by reference and returns this for chaining. Passing null
     * clears the field, and the next getter call replaces it with a fresh empty element.
     */
    public CuraGrantedProcedureRequestFHIR _setTransportationComment(StringDt transportationComment) {
        ourTransportationComment = transportationComment;
        return this;
    }

    /**
     * definedLocally = false: the URL is written as given into the extension, not resolved against
     * this profile. Changing the URL changes the wire format that existing clients read.
     */
    @Child(name = "transportationComment", min = 0, max = 1, type = { StringDt.class })
    @Description(shortDefinition = "", value = "A free-text comment about the transport arrangement for this activity.")
    @Extension(isModifier = false, definedLocally = false, url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationComment")
    protected StringDt ourTransportationComment;

    /**
     * Returns the live list. Additions through the result change this resource directly, with no
     * copy.
     */
    public List<CuraActivityPackageContentsDt> _getActivityPackageContents() {
        if (ourActivityPackageContents == null) {
            ourActivityPackageContents = new ArrayList<>();
        }

        return ourActivityPackageContents;
    }

    public CuraGrantedProcedureRequestFHIR _setActivityPackageContents(List<CuraActivityPackageContentsDt> activityPackageContents) {
        ourActivityPackageContents = activityPackageContents;
        return this;
    }

    public StringDt _getWaitingListComment() {
        if (ourWaitingListComment == null) {
            ourWaitingListComment = new StringDt();
        }

        return ourWaitingListComment;
    }

    public CuraGrantedProcedureRequestFHIR _setWaitingListComment(StringDt waitingListComment) {
        this.ourWaitingListComment = waitingListComment;
        return this;
    }

    /**
     * A new BooleanDt has a null value, so an unset flag reads as null, not false.
     */
    public BooleanDt _getOnWaitingList() {
        if (ourOnWaitingList == null) {
            ourOnWaitingList = new BooleanDt();
        }

        return ourOnWaitingList;
    }

    public CuraGrantedProcedureRequestFHIR _setOnWaitingList(BooleanDt onWaitingList) {
        this.ourOnWaitingList = onWaitingList;
        return this;
    }

    public ResourceReferenceDt _getActivityRate() {
        if (ourActivityRate == null) {
            ourActivityRate = new ResourceReferenceDt();
        }

        return this.ourActivityRate;
    }

    public CuraGrantedProcedureRequestFHIR _setActivityRate(ResourceReferenceDt activityRate) {
        this.ourActivityRate = activityRate;
        return this;
    }

    /**
     * A value set with setValueAsEnum is kept on the same instance that is stored in the field,
     * because the lazily created object is assigned before it is returned.
     */
    public BoundCodeDt<ActivityRateUnitEnum> _getRateUnit() {
        if (ourRateUnit == null) {
            // The binder must be supplied here. Without it the BoundCodeDt cannot map codes to
            // ActivityRateUnitEnum values.
            ourRateUnit = new BoundCodeDt<>(ActivityRateUnitEnum.VALUESET_BINDER);
        }

        return ourRateUnit;
    }

    public CuraGrantedProcedureRequestFHIR _setRateUnit(BoundCodeDt<ActivityRateUnitEnum> rateUnit) {
        this.ourRateUnit = rateUnit;
        return this;
    }

    /**
     * A new DecimalDt holds no value, and getValue() returns null until a value is set.
     */
    public DecimalDt _getRate() {
        if (ourRate == null) {
            ourRate = new DecimalDt();
        }

        return ourRate;
    }

    public CuraGrantedProcedureRequestFHIR _setRate(DecimalDt rate) {
        this.ourRate = rate;
        return this;
    }

    /**
     * Rate is a unit price. The unit it refers to is carried separately by the rate unit, so the
     * two are meant to be read together.
     */
    @Child(name = "rate", min = 0, max = 1, type = { DecimalDt.class })
    @Description(shortDefinition = "", value = "The price per unit for this activity.")
    @Extension(isModifier = false, definedLocally = false, url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/rate")
    protected DecimalDt ourRate;

    public AidDt _getAid() {
        if (ourAid == null) {
            ourAid = new AidDt();
        }
        return ourAid;
    }

    public CuraGrantedProcedureRequestFHIR _setAid(AidDt aid) {
        this.ourAid = aid;
        return this;
    }

    @Child(name = "aid", min = 0, max = 1, type = { AidDt.class })
    @Description(shortDefinition = "", value = "Basic information about an assistive aid that is related to the delivery of this activity.")
    @Extension(isModifier = false, definedLocally = false, url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid")
    protected AidDt ourAid;

    public CodingDt _getPaymentMunicipality() {
        if (ourPaymentMunicipality == null) {
            ourPaymentMunicipality = new CodingDt();
        }

        return ourPaymentMunicipality;
    }

    public CuraGrantedProcedureRequestFHIR _setPaymentMunicipality(CodingDt paymentMunicipality) {
        ourPaymentMunicipality = paymentMunicipality;
        return this;
    }

    public CodingDt _getExecutiveMunicipality() {
        if (ourExecutiveMunicipality == null) {
            ourExecutiveMunicipality = new CodingDt();
        }

        return ourExecutiveMunicipality;
    }


    public CuraGrantedProcedureRequestFHIR _setExecutiveMunicipality(CodingDt executiveMunicipality) {
        ourExecutiveMunicipality = executiveMunicipality;
        return this;
    }

    public CodingDt _getDebtor() {
        if (ourDebtor == null) {
            ourDebtor = new CodingDt();
        }

        return ourDebtor;
    }

    public CuraGrantedProcedureRequestFHIR _setDebtor(CodingDt debtor) {
        ourDebtor = debtor;
        return this;
    }

    @Child(name = "debtor", min = 0, max = 1, type = { CodingDt.class })
    @Description(shortDefinition = "", value = "The debtor code identifying the party that is ultimately financially responsible for this activity.")
    @Extension(isModifier = false, definedLocally = false, url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/debtor")
    protected CodingDt ourDebtor;

    /**
     * Lazily creates an empty coding, the same way as the other coding getters.
     */
    public CodingDt _getGroupSessionDSTReportingValue() {
        if (ourGroupSessionDSTReportingValue == null) {
            ourGroupSessionDSTReportingValue = new CodingDt();
        }

        return ourGroupSessionDSTReportingValue;
    }

    public CuraGrantedProcedureRequestFHIR _setGroupSessionDSTReportingValue(CodingDt dstReportingValue) {
        ourGroupSessionDSTReportingValue = dstReportingValue;
        return this;
    }

    public CodingDt _getRateLevel() {
        if (ourRateLevel == null) {
            ourRateLevel = new CodingDt();
        }
        return ourRateLevel;
    }

    public CuraGrantedProcedureRequestFHIR _setRateLevel(CodingDt rateLevel) {
        this.ourRateLevel = rateLevel;
        return this;
    }

    /**
     * A BooleanDt created here has no value. Callers should check getValue() for null before
     * unboxing.
     */
    public BooleanDt _getShowRateLevel() {
        if (ourShowRateLevel == null) {
            ourShowRateLevel = new BooleanDt();
        }

        return ourShowRateLevel;
    }

    public CuraGrantedProcedureRequestFHIR _setShowRateLevel(BooleanDt showRateLevel) {
        this.ourShowRateLevel = showRateLevel;
        return this;
    }

    /**
     * A new BooleanDt is unset (null), so the consent need is unknown rather than false until it
     * is set.
     */
    public BooleanDt _getNeedsConsent() {
        if (ourNeedsConsent == null) {
            ourNeedsConsent = new BooleanDt();
        }

        return ourNeedsConsent;
    }

    public CuraGrantedProcedureRequestFHIR _setNeedsConsent(BooleanDt needsConsent) {
        this.ourNeedsConsent = needsConsent;
        return this;
    }

    public DecimalDt _getPrice() {
        if (ourPrice == null) {
            ourPrice = new DecimalDt();
        }

        return ourPrice;
    }

    public CuraGrantedProcedureRequestFHIR _setPrice(DecimalDt price) {
        this.ourPrice = price;
        return this;
    }

    /**
     * The price is stored as given. Nothing in this class recalculates it from the attachment, so
     * keeping price and attachment consistent is up to the caller.
     */
    @Child(name = "price", min = 0, max = 1, type = { DecimalDt.class })
    @Description(shortDefinition = "", value = "The total price calculated for this activity, derived from the attached Excel pricing file.")
    @Extension(isModifier = false, definedLocally = false, url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/price")
    protected DecimalDt ourPrice;

    public AttachmentDt _getAttachment() {
        if (ourAttachment == null) {
            ourAttachment = new AttachmentDt();
        }

        return ourAttachment;
    }

    public CuraGrantedProcedureRequestFHIR _setAttachment(AttachmentDt attachment) {
        ourAttachment = attachment;
        return this;
    }

    /**
     * Holds the Excel pricing file that the price element refers to.
     */
    @Child(name = "attachment", min = 0, max = 1, type = { AttachmentDt.class })
    @Description(shortDefinition = "", value = "The Excel file used to calculate the price for this activity.")
    @Extension(isModifier = false, definedLocally = false, url = "http://curafhir.dk/x/CuraGrantedProcedureRequest/attachment")
    protected AttachmentDt ourAttachment;

    public StringDt _getCitizenFacedName() {
        if (ourCitizenFacedName == null) {
            ourCitizenFacedName = new StringDt();
        }
        return ourCitizenFacedName;
    }

    public CuraGrantedProcedureRequestFHIR _setCitizenFacedName(StringDt citizenFacedName) {
        ourCitizenFacedName = citizenFacedName;
        return this;
    }

    /**
     * Same lazy-list behaviour as the package contents. The returned list is the one that gets
     * encoded.
     */
    public List<IdentifierDt> _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<>();
        }

        return ourIdentifier;
    }


    /**
     * Replaces the whole list. The list passed in is kept rather than copied, so later changes the
     * caller makes to it show up here.
     */
    public CuraGrantedProcedureRequestFHIR _setIdentifier(List<IdentifierDt> identifier) {
        ourIdentifier = identifier;
        return this;
    }

    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }

        return ourSubject;
    }


    public CuraGrantedProcedureRequestFHIR _setSubject(ResourceReferenceDt subject) {
        ourSubject = subject;
        return this;
    }

    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }

        return ourCode;
    }

    public CuraGrantedProcedureRequestFHIR _setCode(CodeableConceptDt code) {
        ourCode = code;
        return this;
    }

    public ResourceReferenceDt _getPerformer() {
        if (ourPerformer == null) {
            ourPerformer = new ResourceReferenceDt();
        }

        return ourPerformer;
    }

    public CuraGrantedProcedureRequestFHIR _setPerformer(ResourceReferenceDt performer) {
        ourPerformer = performer;
        return this;
    }

    /**
     * Creates the status with the ProcedureRequestStatusEnum binder on first access, so enum-based
     * setting works on the returned object.
     */
    public BoundCodeDt<ProcedureRequestStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(ProcedureRequestStatusEnum.VALUESET_BINDER);
        }

        return ourStatus;
    }

    public CuraGrantedProcedureRequestFHIR _setStatus(BoundCodeDt<ProcedureRequestStatusEnum> status) {
        ourStatus = status;
        return this;
    }

    public AnnotationDt _getNotes() {
        if (ourNotes == null) {
            ourNotes = new AnnotationDt();
        }

        return ourNotes;
    }

    public CuraGrantedProcedureRequestFHIR _setNotes(AnnotationDt notes) {
        ourNotes = notes;
        return this;
    }

    public DateTimeDt _getOrderedOn() {
        if (ourOrderedOn == null) {
            ourOrderedOn = new DateTimeDt();
        }

        return ourOrderedOn;
    }

    public CuraGrantedProcedureRequestFHIR _setOrderedOn(DateTimeDt orderedOn) {
        ourOrderedOn = orderedOn;
        return this;
    }
}
