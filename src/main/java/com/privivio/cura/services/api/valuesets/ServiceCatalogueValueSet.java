/*
 * Lists service catalogue entries as enum constants. Each constant's code is its own name, and
 * every constant shares one fixed system, id and url. Code that needs a HAPI value-set binder for
 * this enum uses the shared binder built from the enum class.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum ServiceCatalogueValueSet implements CuraInlineValueSet
{
	PERSONLIG_HYGIEJNE, UDSKILLELSER, ERNÆRING, MOBILITET, HVERDAGENS_AKTIVITETER, TILSYN_OMSORG, INDKØB, RENGØRING, TØJVASK, TILBEREDE_ANRETTE_MAD,
	/**
	 * The dollar sign in PRAKTISK_HJÆLP_EFTER_$84 is legal in a Java identifier. Because getCode
	 * uses name(), that sign is part of the emitted code.
	 */
	MADSERVICE, AFLASTNINGSOPHOLD_UDEN_FOR_HJEMMET, AFLØSNING_I_HJEMMET, PRAKTISK_HJÆLP_EFTER_$84, GENOPTRÆNING_AF_FUNKTIONSNEDSÆTTELSE,
	VEDLIGEHOLD_AF_FÆRDIGHEDER;

	public static final String CODE_SYSTEM = "http://curafhir.dk/cs/serviceCatalogue";
	public static final String ID = "serviceCatalogue";
	public static final String URL = "http://curafhir.dk/vs/serviceCatalogue";
	public static final IValueSetEnumBinder<ServiceCatalogueValueSet> VALUESET_BINDER = new CuraEnumBinder<>( ServiceCatalogueValueSet.class );

	@Override
	public String getSystem()
	{
		return CODE_SYSTEM;
	}

	@Override
	public String getCode()
	{
		// The code is the constant name itself, so renaming a constant also changes the code it
		// emits, for example PERSONLIG_HYGIEJNE.
		return name();
	}

	@Override
	public String getId()
	{
		return ID;
	}

	@Override
	public String getUrl()
	{
		return URL;
	}
}
