/*
 * Turns a stock item into a DTO carrying its batch, expiry, pack-action flag and a display string
 * made of the stock level and a singular or plural unit.
 */
package com.privivio.cura.client.core.service.fhir.medicationdispensation;

import com.privivio.cura.services.api.resources.wrapper.MedicationStockItem;

import java.math.BigDecimal;

public class MedicationStockItemMapper {
  public static MedicationStockItemDTO mapToDTO(MedicationStockItem medicationStockItem, Boolean isPackAction){
    MedicationStockItemDTO dto = new MedicationStockItemDTO();
    dto.setBatchNumber(medicationStockItem.getBatchNumber());
    dto.setExpirationDate(medicationStockItem.getExpirationDate());

    BigDecimal stockLevel = medicationStockItem.getStockLevel().getValue();
    String stockUnit;

    // The unit display holds the singular and plural form separated by '#'
    if(stockLevel.compareTo(BigDecimal.ONE) == 0){
      // compareTo ignores scale, so a level of 1.00 also takes the singular part.
      stockUnit = medicationStockItem.getStockUnit().getDisplay().split("#")[0];
    }
    else{
      // Any level other than one, including 0 and 2.5, takes the plural part after the '#'.
      stockUnit = medicationStockItem.getStockUnit().getDisplay().split("#")[1];
    }

    // The BigDecimal keeps its own scale in the text, so 2.50 prints as "2.50" followed by the
    // unit.
    dto.setStockLevelWithUnit(stockLevel + " " + stockUnit);
    dto.setPackAction(isPackAction);
    return dto;
  }
}
