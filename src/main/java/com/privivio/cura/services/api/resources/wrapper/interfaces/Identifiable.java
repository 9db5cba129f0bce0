/*
 * Requires each implementing wrapper to expose its resource id as an IdDt.
 */
package com.privivio.cura.services.api.resources.wrapper.interfaces;

import ca.uhn.fhir.model.primitive.IdDt;

public interface Identifiable {


	 public IdDt getId();


}
