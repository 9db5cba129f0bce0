/*
 * Wraps an ordered list of letter fields kept in a LetterGenerationContextDt, translating between
 * Field wrappers and the FieldDt objects stored underneath. Reads return a fresh read-only list,
 * so changes must go through setFields or addField.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.FieldDt;
import com.privivio.cura.services.api.resources.fhir.common.LetterGenerationContextDt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Contains the fields used when generating a letter
 *
 */
public class LetterGenerationContext extends DtWrapper<LetterGenerationContextDt> 
{
  public LetterGenerationContext() 
  {
    this(null);
  }

  public LetterGenerationContext(LetterGenerationContextDt base)
  {
    super(base != null ? base : new LetterGenerationContextDt());
  }

   
  public static final String FIELD_FIELD = "field";

  // FIELD_FIELD "field"
  public List<Field> getFields() 
  {
    List<FieldDt> incoming = this.fhir._getField();
    List<Field> fields = new ArrayList<Field>();
    for (FieldDt fieldDt : incoming)
    {
      // Null entries are kept as null so positions match the stored list.
      fields.add(fieldDt == null ? null : new Field(fieldDt));
    }

    // Callers get a read-only view; adding or removing through it throws
    // UnsupportedOperationException.
    return Collections.unmodifiableList(fields);
  }

  public LetterGenerationContext setFields(List<Field> curaList)
  {
    if (curaList == null)
    {
      // A null list is passed on as null instead of an empty list.
      this.fhir._setField(null);
      return this;
    }
    
   List<FieldDt> fieldDts = new ArrayList<FieldDt>();
    for (Field field : curaList)
    {
      fieldDts.add(field == null ? null : field.getBaseDt());
    }

    this.fhir._setField(fieldDts);
    return this;
  }

  public LetterGenerationContext addField(Field curaObj)
  {
    // Appends to the list returned by _getField(); a null Field is added as a null entry.
    this.fhir._getField().add(curaObj == null ? null : curaObj.getBaseDt());
    return this;
  }

  public Field addField()
  {
    // Returns the new Field after adding it, so the caller can fill it in.
    Field field = new Field();
    this.addField(field);
    return field;
  }

   
  /**
   * Get the values in a field
   * @param searchParamName the name of the field to search
   * @return List of values
   */
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParamName) 
  {
    return this.fhir.getFieldValuesForSearchParam(searchParamName);
  }
}
