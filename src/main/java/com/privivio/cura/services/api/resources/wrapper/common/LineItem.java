package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.LineItemDt;
import com.privivio.cura.services.api.resources.wrapper.ChargeItem;

import java.util.List;

/**
 * Represents a line item, with a charge item reference and a price component.
 *
 */
public class LineItem extends DtWrapper<LineItemDt> 
{
  public LineItem() 
  {
    this(null);
  }
  
  public LineItem(LineItemDt base)
  {
    // A null base is replaced by a new LineItemDt, so the wrapped object is never null.
    super(base != null ? base : new LineItemDt());
  }

  // FIELD_CHARGEITEM "chargeItem"
  public Reference<ChargeItem> getChargeItem() { return new Reference<ChargeItem>(this.fhir._getChargeItem()); }

  public LineItem setChargeItem(Reference<ChargeItem> theValue) 
  {
    // Stores the reference's underlying datatype; a null reference clears the charge item.
    this.fhir._setChargeItem(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  // FIELD_PRICECOMPONENT "priceComponent"
  public PriceComponent getPriceComponent() { return new PriceComponent(this.fhir._getPriceComponent()); }

  public LineItem setPriceComponent(PriceComponent theValue) 
  {
    // Stores the price component's underlying datatype, so later edits to that component show
    // here; null clears it.
    this.fhir._setPriceComponent(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  public static final String FIELD_CHARGEITEM = "chargeItem";
  public static final String FIELD_PRICECOMPONENT = "priceComponent";
  
  /**
   * Get the values in a field
   * @param searchParamName the name of the field to search
   * @return List of values
   */
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParamName) 
  {
    // Field lookup is delegated, so FIELD_CHARGEITEM and FIELD_PRICECOMPONENT must match the names
    // LineItemDt recognises.
    return this.fhir.getFieldValuesForSearchParam(searchParamName);
  }
}
