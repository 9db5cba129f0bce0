/*
 * Gender constants keyed by a string code, which forCode reads back and toString prints.
 */
package com.privivio.cura.client.core.domain.masterdata;

import java.io.Serializable;

public enum CitizenGender implements Serializable
{
	NONE(""),
	FEMALE("FEMALE"),
	MALE("MALE");

	private final String code;

	CitizenGender(final String code)
	{
		this.code = code;
	}

	public String getCode()
	{
		return code;
	}

	/**
	 * Null or unknown codes, such as lowercase "male", fall back to NONE, because String.equals is
	 * case-sensitive.
	 */
	public static CitizenGender forCode(final String code)
	{
		if (code == null)
		{
			return NONE;
		}
		for (CitizenGender gender : values())
		{
			if (gender.getCode().equals(code))
			{
				return gender;
			}
		}
		return NONE;
	}

	@Override
	public String toString()
	{
		return getCode();
	}
}
