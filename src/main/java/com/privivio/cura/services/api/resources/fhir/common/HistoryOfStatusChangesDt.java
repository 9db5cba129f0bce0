/*
 * Models one entry in a questionnaire's status history as a HAPI FHIR DSTU2 block element with
 * three children, each carried under its own extension URL: a status code, an author reference and
 * an authored date-time. An instance is filled either through the chaining _set methods or from a
 * parsed map by setValuesFromMap, which replaces the element id and all three fields.
 * getFieldValuesForSearchParam reads the same fields back as strings for a named search field. The
 * lazy _get methods create empty children on demand, which changes what the null checks elsewhere
 * see.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.CuraPractitionerFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.HistoryOfStatusChanges;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class HistoryOfStatusChangesDt extends BaseIdentifiableElement implements CuraFhirDataType
{
	/**
	 * Extension URLs under which each child is carried; setValuesFromMap looks values up by these
	 * exact strings.
	 */
	public static final String EXTURL_AUTHOR = "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges/author";

	public static final String EXTURL_AUTHORED = "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges/authored";

	public static final String EXTURL_STATUS = "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges/status";

	/**
	 * Search field names accepted by getFieldValuesForSearchParam; any other name yields an empty
	 * list.
	 */
	public static final String FIELD_AUTHOR = "author";

	public static final String FIELD_AUTHORED = "authored";

	public static final String FIELD_STATUS = "status";

	/**
	 * The literal URL in this Extension annotation must stay equal to EXTURL_AUTHOR, the key
	 * setValuesFromMap reads.
	 */
	@Child(name = "author", type =
	{ CuraPractitionerFHIR.class }, min = 0, max = 1)
	@Description(shortDefinition = "", value =
	"Person who changed the status of the questionnaire.")
	@Extension(url = "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges/author", isModifier = false, definedLocally = false)
	protected ResourceReferenceDt ourAuthor;

	@Child(name = "authored", type =
	{ DateTimeDt.class }, min = 0, max = 1)
	@Description(shortDefinition = "", value =
	"The date and/or time that this questionnaire status was authored.")
	@Extension(url = "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges/authored", isModifier = false, definedLocally = false)
	protected DateTimeDt ourAuthored;

	/**
	 * The only child declared with min = 1, yet a new element still holds null here until it is
	 * set or parsed.
	 */
	@Child(name = "status", type =
	{ CodeDt.class }, min = 1, max = 1)
	@Description(shortDefinition = "", value =
	"Questionnaire status changed by the user from UI. This will indicate what's the progress of the questionnaire.")
	@Extension(url = "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges/status", isModifier = false, definedLocally = false)
	protected CodeDt ourStatus;

	/**
	 * Each element built this way gets a random UUID id, which setValuesFromMap later overwrites
	 * with the id from the map.
	 */
	public HistoryOfStatusChangesDt()
	{
		if (getElementSpecificId() == null)
		{
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	/**
	 * Uses the caller's id as given, with no random UUID fallback.
	 */
	public HistoryOfStatusChangesDt(final String theElementid)
	{
		setElementSpecificId(theElementid);
	}

	@Override
	public boolean isEmpty()
	{
		// True only when the base part and all three children are empty; null children count as
		// empty.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourStatus, ourAuthor, ourAuthored);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType)
	{
		return ElementUtil.allPopulatedChildElements(theType, ourStatus, ourAuthor, ourAuthored);
	}

	public CodeDt _getStatus()
	{
		// Lazily creates and stores an empty code, so after this call ourStatus is non-null even
		// with no value; getFieldValuesForSearchParam then adds a null value that its final filter
		// removes.
		if (ourStatus == null)
		{
			ourStatus = new CodeDt();
		}
		return ourStatus;
	}

	public HistoryOfStatusChangesDt _setStatus(final CodeDt theValue)
	{
		// Accepts null and returns this so calls can be chained.
		ourStatus = theValue;
		return this;
	}

	public ResourceReferenceDt _getAuthor()
	{
		if (ourAuthor == null)
		{
			ourAuthor = new ResourceReferenceDt();
		}
		return ourAuthor;
	}

	public HistoryOfStatusChangesDt _setAuthor(final ResourceReferenceDt theValue)
	{
		ourAuthor = theValue;
		return this;
	}

	public DateTimeDt _getAuthored()
	{
		if (ourAuthored == null)
		{
			ourAuthored = new DateTimeDt();
		}
		return ourAuthored;
	}

	public HistoryOfStatusChangesDt _setAuthored(final DateTimeDt theValue)
	{
		ourAuthored = theValue;
		return this;
	}

	@Override
	public void setValuesFromMap(final Map<String, Object> fhirMap, final BaseResource theActualResource)
	{
		// Runs first and replaces the constructor's id with the id part taken from the map.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(fhirMap).getIdPart());
		// The extension entry, when present, is cast to a MultiValuedMap keyed by URL and used
		// only to count entries per URL.
		final boolean hasExtensions = fhirMap.get("extension") != null;

		final Collection<Object> historyStatusExtension = hasExtensions
				? ((MultiValuedMap<String, Object>) fhirMap.get("extension")).get(EXTURL_STATUS)
				: null;
		// Each count is passed with a limit of 1 to match max = 1; the value itself is the first
		// item of the list stored directly under the URL key, or null when that key is absent.
		ValueFromObjectUtil.validateMaxSizeOfList(historyStatusExtension, EXTURL_STATUS, 1);
		ourStatus = ValueFromObjectUtil.getValueFromObject(fhirMap,
				fhirMap.containsKey(EXTURL_STATUS) ? ((List<Object>) fhirMap.get(EXTURL_STATUS)).iterator().next()
						: null,
				CodeDt.class, theActualResource);

		final Collection<Object> authorExt = hasExtensions
				? ((MultiValuedMap<String, Object>) fhirMap.get("extension")).get(EXTURL_AUTHOR)
				: null;
		ValueFromObjectUtil.validateMaxSizeOfList(authorExt, EXTURL_AUTHOR, 1);
		ourAuthor = ValueFromObjectUtil.getValueFromObject(fhirMap,
				fhirMap.containsKey(EXTURL_AUTHOR) ? ((List<Object>) fhirMap.get(EXTURL_AUTHOR)).iterator().next()
						: null,
				ResourceReferenceDt.class, theActualResource);

		final Collection<Object> authoredExt = hasExtensions
				? ((MultiValuedMap<String, Object>) fhirMap.get("extension")).get(EXTURL_AUTHORED)
				: null;
		ValueFromObjectUtil.validateMaxSizeOfList(authoredExt, EXTURL_AUTHORED, 1);
		ourAuthored = ValueFromObjectUtil.getValueFromObject(fhirMap,
				fhirMap.containsKey(EXTURL_AUTHORED) ? ((List<Object>) fhirMap.get(EXTURL_AUTHORED)).iterator().next()
						: null,
				DateTimeDt.class, theActualResource);

		// Runs after the three known fields are read, with the list of exactly those URLs.
		ValueFromObjectUtil.handleUnknownExtensions(this, theActualResource,
				Arrays.asList(EXTURL_STATUS, EXTURL_AUTHOR, EXTURL_AUTHORED), fhirMap);
	}

	public List<String> getFieldValuesForSearchParam(final String searchField) 
	{
		final List<String> result = new ArrayList<>();
		// A null searchField throws NullPointerException, since a Java string switch calls
		// hashCode on it.
		switch (searchField)
		{
		case HistoryOfStatusChangesDt.FIELD_STATUS:
			if (ourStatus != null)
			{
				result.add(ourStatus.getValue());
			}
			break;
		case HistoryOfStatusChangesDt.FIELD_AUTHOR:
			if (ourAuthor != null)
			{
				result.add(ourAuthor.getReference().getValue());
			}
			break;
		case HistoryOfStatusChangesDt.FIELD_AUTHORED:
			if (ourAuthored != null)
			{
				result.add(ourAuthored.getValueAsString());
			}
			break;
		}
		// Strips nulls and the strings "null" and ""; e.g. a status created by _getStatus with no
		// value adds null here, and the method returns an empty list.
		result.removeAll(Arrays.asList(null, "null", ""));

		return result;
	}
	
	public HistoryOfStatusChanges wrap() 
	{
		// Builds a new wrapper around this element on each call.
		return new HistoryOfStatusChanges(this);
	}	
}
