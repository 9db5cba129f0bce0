/*
 * Wraps a CuraTimeFrequencyDefDt made of an initial offset, a frequency and a list of time-block
 * definitions, each block exposed as a CuraTimeBlockDef. The integer fields convert to and from
 * IntegerDt, and null clears a field. The blocks are read as an unmodifiable snapshot of new
 * wrappers, replaced as a whole by setTimeBlockDefs, or appended in place by the add methods.
 * Setters and the one-argument add return this for chaining, while the no-argument add returns the
 * new block.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.IntegerDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraTimeBlockDefDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraTimeFrequencyDefDt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CuraTimeFrequencyDef extends DtWrapper<CuraTimeFrequencyDefDt>
{
	public static final String FIELD_FREQUENCY 					= "frequency";
	public static final String FIELD_INITIALOFFSET 				= "initialOffset";
	public static final String FIELD_TIMEBLOCKDEF 				= "timeBlockDef";

	public CuraTimeFrequencyDef()
	{
		this(null);
	}

	/**
	 * A null element is replaced by a new empty CuraTimeFrequencyDefDt before it reaches the
	 * superclass.
	 */
	public CuraTimeFrequencyDef(CuraTimeFrequencyDefDt dt)
	{
		super(dt == null ? new CuraTimeFrequencyDefDt() : dt);
	}
	
	@Override
	public List<String> getFieldValuesForSearchParam(String name) {
		return fhir.getFieldValuesForSearchParam(name);
	}
	
    public Integer getInitialOffset() {
		return fhir._getInitialOffset().getValue();
    }
 
    /**
     * Wraps the value in a new IntegerDt, and null clears the offset.
     */
    public CuraTimeFrequencyDef setInitialOffset(Integer theInitialOffset) {
		fhir._setInitialOffset(theInitialOffset == null ? null : new IntegerDt(theInitialOffset));
	    return this;
    }
    public Integer getFrequency() {
		return fhir._getFrequency().getValue();
    }
 
    public CuraTimeFrequencyDef setFrequency(Integer theFrequency) {
		fhir._setFrequency(theFrequency == null ? null : new IntegerDt(theFrequency));
	    return this;
    }

	/**
	 * Builds a new unmodifiable list of new CuraTimeBlockDef wrappers in element order, keeping
	 * null entries as null.
	 */
	public List<CuraTimeBlockDef> getTimeBlockDefs() {
		List<CuraTimeBlockDefDt> original = fhir._getTimeBlockDef();
		List<CuraTimeBlockDef> altered = new ArrayList<CuraTimeBlockDef>();
		for (CuraTimeBlockDefDt itemDt : original) {
			altered.add(itemDt == null ? null : new CuraTimeBlockDef(itemDt));
		}
		return Collections.unmodifiableList(altered);
	}
	
	/**
	 * Null is passed on to the element. Otherwise each wrapper's base datatype goes into a new
	 * list that replaces the current one, with nulls kept in place.
	 */
	public CuraTimeFrequencyDef setTimeBlockDefs(List<CuraTimeBlockDef> theTimeBlockDef) {
		if (theTimeBlockDef == null) {
			fhir._setTimeBlockDef(null);
		} else {
			List<CuraTimeBlockDefDt> newList = new ArrayList<CuraTimeBlockDefDt>();
			for (CuraTimeBlockDef item : theTimeBlockDef) {
				newList.add(item == null ? null : item.getBaseDt());
			}
			fhir._setTimeBlockDef(newList);
		}
		return this;
	}
	
	/**
	 * Appends straight into the element's list, and a null argument appends a null entry.
	 */
	public CuraTimeFrequencyDef addTimeBlockDef(CuraTimeBlockDef theTimeBlockDef) {
		fhir._getTimeBlockDef().add(theTimeBlockDef == null ? null : theTimeBlockDef.getBaseDt());
		return this;
	}

	/**
	 * Creates an empty time block, appends it, and returns the wrapper so the caller can set its
	 * day and times afterwards.
	 */
	public CuraTimeBlockDef addTimeBlockDef() {
		CuraTimeBlockDef res = new CuraTimeBlockDef();
		addTimeBlockDef(res); 
		return res;
	}

}
