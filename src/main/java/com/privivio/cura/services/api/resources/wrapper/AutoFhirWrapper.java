/*
 * Turns a FHIR resource into a FhirWrapper by having a CuraFhirResource wrap itself; the typed
 * overload delegates to the untyped one, then checks the wrapper's exact class. Both return null
 * for null input.
 */
package com.privivio.cura.services.api.resources.wrapper;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraFhirResource;

import org.hl7.fhir.instance.model.api.IBaseResource;

public class AutoFhirWrapper {

	private AutoFhirWrapper() { }

	public static <W extends FhirWrapper> W wrap(IBaseResource fhirResource, Class<W> wrapperType) {

		if (fhirResource == null) {
			return null;
		}

		FhirWrapper wrapper = wrap(fhirResource);

		// Exact class equality is needed, so a wrapper whose class is only a subclass of
		// wrapperType still throws.
		if (!wrapper.getClass().equals(wrapperType)) {
			throw new ClassCastException(String.format("The fhirResource (%s) and wrapperType (%s) must match.", fhirResource.getClass().getSimpleName(), wrapperType.getSimpleName()));
		}

		return (W) wrapper;
	}

	public static FhirWrapper wrap(IBaseResource fhirResource) {

		if (fhirResource == null) {
			return null;
		}

		// Other resource types are refused, with the exception naming their class and id part.
		if (!(fhirResource instanceof CuraFhirResource)) {
			throw new ResourceNotRecognizedException(fhirResource.getClass().getSimpleName(), fhirResource.getIdElement().getIdPart());
		}

		return ((CuraFhirResource) fhirResource).wrap();
	}
}
