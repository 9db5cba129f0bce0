/*
 * Wraps a HAPI CodingDt and adds value equality, a readable string form and list conversion
 * helpers. Equality and hashing use code, system, version and userSelected but not display;
 * isSameVersion drops userSelected as well.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

@SuppressWarnings({ "unused", "rawtypes" })
public class Coding<T> implements Serializable
{
	public final CodingDt codingDt;

	public CodingDt getBaseDt()
	{
		return codingDt;
	}

	// Stores the given element as is, with no copy.
	public Coding(CodingDt base)
	{
		this.codingDt = base;
	}

	public Coding()
	{
		this.codingDt = new CodingDt();
	}

	public Coding(String theSystem, String theCode)
	{
		this.codingDt = new CodingDt(theSystem, theCode);
	}

	public String getSystem()
	{
		return codingDt.getSystem();
	}

	public void setSystem(String theSystem)
	{
		codingDt.setSystem(theSystem);
	}

	public String getCode()
	{
		return codingDt.getCode();
	}

	public void setCode(String theCode)
	{
		codingDt.setCode(theCode);
	}

	public String getDisplay()
	{
		return codingDt.getDisplay();
	}

	public Coding<T> setDisplay(String display)
	{
		codingDt.setDisplay(display);
		return this;
	}

	public String getVersion()
	{
		return codingDt.getVersion();
	}

	public void setVersion(String theVersion)
	{
		codingDt.setVersion(theVersion);
	}

	// Yields null when the flag is unset, and equals, hashCode and toString treat that null as a
	// value of its own.
	public Boolean getUserSelected()
	{
		return codingDt.getUserSelectedElement().getValue();
	}

	public void setUserSelected(Boolean theUserSelected)
	{
		codingDt.setUserSelected(theUserSelected);
	}

	// The list and each entry must be non-null; the result is a new list of base elements in the
	// same order.
	public static List<CodingDt> unwrap(List<Coding> items)
	{
		List<CodingDt> result = new ArrayList<>();
		for (Coding item : items)
		{
			result.add(item.getBaseDt());
		}
		return result;
	}

	public static List<Coding> wrap(List<CodingDt> items)
	{
		List<Coding> result = new ArrayList<>();
		for (CodingDt item : items)
		{
			result.add(new Coding(item));
		}
		return result;
	}

	// Matches on system, code and version only: two codings that differ just in userSelected or
	// display pass here but fail equals.
	public boolean isSameVersion(Coding other)
	{
		return Objects.equals(getSystem(), other.getSystem()) && Objects.equals(getCode(), other.getCode())
				&& Objects.equals(getVersion(), other.getVersion());
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		// The getClass check keeps a subclass instance from equalling a plain Coding.
		if (o == null || getClass() != o.getClass()) return false;
		Coding<?> coding = (Coding<?>) o;
		return Objects.equals(codingDt.getCode(), coding.codingDt.getCode())
				&& Objects.equals(codingDt.getSystem(), coding.codingDt.getSystem())
				&& Objects.equals(codingDt.getVersion(), coding.codingDt.getVersion())
				&& Objects.equals(getUserSelected(), coding.getUserSelected());
	}

	@Override
	public int hashCode()
	{
		// Hashes the same four fields that equals compares, so equal codings share a hash; a null
		// element yields 0.
		return codingDt == null ? 0
				: Objects.hash(codingDt.getCode(), codingDt.getSystem(), codingDt.getVersion(), getUserSelected());
	}

	@Override
	public String toString()
	{
		// Version and userSelected appear only when present: code c1, system s1, blank version,
		// unset flag and display d1 give "c1 [sys:s1, display: d1]".
		return codingDt.getCode()
				+ " [sys:"
				+ codingDt.getSystem()
				+ (StringUtils.isBlank(codingDt.getVersion()) ? "" : ", ver: " + codingDt.getVersion())
				+ (getUserSelected() != null ? ", userSelected: " + getUserSelected() : "") + ", display: "
				+ codingDt.getDisplay() + "]";
	}

	public boolean isEmpty()
	{
		// Version and userSelected are ignored, so a coding with only a version set still counts
		// as empty.
		return getCode() == null && getDisplay() == null && getSystem() == null;
	}
}
