/*
 * Wraps the current state of a depot aid: its status as an AidEntityStatus code, where the aid is,
 * which citizen has it, a coded reason and a free-text comment. The status is kept on the element
 * as a BoundCodeDt tied to the AidEntityStatus value set and is turned back into the enum on read.
 * The location and citizen are exchanged as Identifier wrappers, and the reason as a Coding
 * wrapper.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.DepotCurrentStateDt;
import com.privivio.cura.services.api.valuesets.AidEntityStatus;

import java.util.List;

public class DepotCurrentState extends DtWrapper<DepotCurrentStateDt> {
    /**
     * Identifier of the value set that the depot-state codes belong to.
     */
    public static final String VS_DEPOTSTATE = "http://curafhir.dk/vs/aidEntityStatus";
    public static final String FIELD_CITIZEN = "citizen";
    public static final String FIELD_COMMENT = "comment";
    public static final String FIELD_AIDLOCATION = "aidLocation";
    public static final String FIELD_DEPOTSTATE = "depotState";
    public static final String FIELD_REASON = "reason";

    public DepotCurrentState() {
	this(null);
    }

    public DepotCurrentState(DepotCurrentStateDt fhirObject) {
	super(fhirObject != null ? fhirObject : new DepotCurrentStateDt());
    }

    
    /**
     * Returns null for an empty code instead of asking for an enum that is not there; otherwise
     * the code is mapped to its AidEntityStatus constant through the code's binder.
     */
    public AidEntityStatus getDepotState() {
	if (fhir._getDepotState().isEmpty()) {
	    return null;
	}
	return (AidEntityStatus) fhir._getDepotState().getValueAsEnum();
    }

    public DepotCurrentState setDepotState(AidEntityStatus theValue) {
	// VALUESET_BINDER lets getDepotState convert the stored code back into the enum.
	fhir._setDepotState(theValue == null ? null : new BoundCodeDt<AidEntityStatus>(AidEntityStatus.VALUESET_BINDER, theValue));
	return this;
    }
    

    /**
     * Each call wraps the element's identifier in a new Identifier; the citizen getter works the
     * same way.
     */
    public Identifier getAidLocation() {
	return new Identifier(fhir._getAidLocation());
    }

    public DepotCurrentState setAidLocation(Identifier theValue) {
	fhir._setAidLocation(theValue == null ? null : theValue.getBaseDt());
	return this;
    }
    

    public Identifier getCitizen() {
	return new Identifier(fhir._getCitizen());
    }

    public DepotCurrentState setCitizen(Identifier theValue) {
	fhir._setCitizen(theValue == null ? null : theValue.getBaseDt());
	return this;
    }
    

    public Coding getReason() {
	return new Coding(fhir._getReason());
    }

    public DepotCurrentState setReason(Coding theValue) {
	fhir._setReason(theValue == null ? null : theValue.getBaseDt());
	return this;
    }
    
    

    public String getComment() {
	return fhir._getComment().getValue();
    }

    public DepotCurrentState setComment(String theValue) {
	fhir._setComment(theValue == null ? null : new StringDt(theValue));
	return this;
    }
    
    
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
	return fhir.getFieldValuesForSearchParam(searchParam);
    }
    
}
