/*
 * Wraps a HAPI FHIR element, gives it an element id on construction if it lacks one, and delegates
 * emptiness, equality and hashing to that element.
 */
package com.privivio.cura.services.api.resources;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Wraps a fhir BaseElement adding some extra functionality that is common for all DT classes.
 */
public class DtWrapper<T extends BaseIdentifiableElement> implements Serializable {

  protected final T fhir;

  protected DtWrapper(T fhir) {
    this.fhir = fhir;
    // Sets a random UUID only when no id exists, keeping any existing id and changing the wrapped
    // element in place.
    if (fhir.getElementSpecificId() == null) {
      fhir.setElementSpecificId(UUID.randomUUID().toString());
    }
  }

  public T getBaseDt() {
    return fhir;
  }

  public boolean isEmpty() {
    return fhir.isEmpty();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass check makes wrappers of different subclasses unequal, even when they wrap equal
    // elements.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DtWrapper<?> that = (DtWrapper<?>) o;
    return Objects.equals(fhir, that.fhir);
  }

  @Override
  public int hashCode() {
    return Objects.hash(fhir);
  }

  /**
   * Returns a new empty list by default, whatever the parameter.
   */
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    return new ArrayList<>();
  }

}
