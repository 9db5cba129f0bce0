/*
 * Holds the same fields as DepotCurrentState (status, location, citizen, reason and comment) but
 * wraps a DepotStateDt element. The status is stored as a BoundCodeDt bound to AidEntityStatus and
 * is read back as the enum. Identifiers and the reason pass through Identifier and Coding
 * wrappers, and each setter forwards null unchanged.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.DepotStateDt;
import com.privivio.cura.services.api.valuesets.AidEntityStatus;

import java.util.List;

public class DepotState extends DtWrapper<DepotStateDt> {
    public static final String VS_DEPOTSTATE = "http://curafhir.dk/vs/aidEntityStatus";
    public static final String FIELD_CITIZEN = "citizen";
    public static final String FIELD_COMMENT = "comment";
    public static final String FIELD_AIDLOCATION = "aidLocation";
    public static final String FIELD_DEPOTSTATE = "depotState";
    public static final String FIELD_REASON = "reason";

    public DepotState() {
	this(null);
    }

    public DepotState(DepotStateDt fhirObject) {
	super(fhirObject != null ? fhirObject : new DepotStateDt());
    }

    
    /**
     * The emptiness check makes an unset state read as null; otherwise the cast applies to the
     * enum that the binder maps the code to.
     */
    public AidEntityStatus getDepotState() {
	if (fhir._getDepotState().isEmpty()) {
	    return null;
	}
	return (AidEntityStatus) fhir._getDepotState().getValueAsEnum();
    }

    public DepotState setDepotState(AidEntityStatus theValue) {
	// Binding through VALUESET_BINDER is what lets getValueAsEnum return an AidEntityStatus later.
	fhir._setDepotState(theValue == null ? null : new BoundCodeDt<AidEntityStatus>(AidEntityStatus.VALUESET_BINDER, theValue));
	return this;
    }
    

    public Identifier getAidLocation() {
	return new Identifier(fhir._getAidLocation());
    }

    public DepotState setAidLocation(Identifier theValue) {
	fhir._setAidLocation(theValue == null ? null : theValue.getBaseDt());
	return this;
    }
    

    public Identifier getCitizen() {
	return new Identifier(fhir._getCitizen());
    }

    public DepotState setCitizen(Identifier theValue) {
	fhir._setCitizen(theValue == null ? null : theValue.getBaseDt());
	return this;
    }
    

    /**
     * A new Coding wrapper is built around the element's reason each time.
     */
    public Coding getReason() {
	return new Coding(fhir._getReason());
    }

    public DepotState setReason(Coding theValue) {
	fhir._setReason(theValue == null ? null : theValue.getBaseDt());
	return this;
    }
    
    

    public String getComment() {
	return fhir._getComment().getValue();
    }

    /**
     * A null comment is forwarded as null rather than wrapped in a StringDt.
     */
    public DepotState setComment(String theValue) {
	fhir._setComment(theValue == null ? null : new StringDt(theValue));
	return this;
    }
    
    
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
	return fhir.getFieldValuesForSearchParam(searchParam);
    }
    
}
