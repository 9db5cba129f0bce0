/*
 * Exposes the codings of a delay-reason value set as DelayedReasonValue objects, built on first
 * use and then cached.
 */
package com.privivio.cura.client.core.service.fhir.model.activity;

import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.List;

public class DelayedReasonValueSet  extends ValueSet {
    private  List<DelayedReasonValue> values;
    public static  String url="http://curafhir.dk/vs/deleyedReason-valueSet";

    public DelayedReasonValueSet(CuraValueSet fhirSource) {
        super(fhirSource);
    }

    public  List<DelayedReasonValue> getValues(){
        // The first call converts every coding from getCodings into a DelayedReasonValue and
        // stores the list. Later calls return that same list object, so codings the value set
        // gains afterwards are not picked up.
        if (values!=null){
            return values;
        }
        List<Coding> indcationCodings = getCodings(  );
        List<DelayedReasonValue> delayedReasonCodes = new ArrayList<>(  );
        for (Coding codingDt : indcationCodings) {
            DelayedReasonValue value = new DelayedReasonValue( codingDt );
            delayedReasonCodes.add( value );
        }

        values= delayedReasonCodes;
        return values;
    }
}
