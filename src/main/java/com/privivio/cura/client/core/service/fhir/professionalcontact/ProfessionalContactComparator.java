/*
 * Orders professional contact DTOs alphabetically. Each contact is compared by the combined
 * name-and-association text that ProfessionalContactHelper builds for it, using the inherited
 * alphabetic comparison.
 */
package com.privivio.cura.client.core.service.fhir.professionalcontact;

import com.privivio.cura.client.core.domain.professionalcontact.ProfessionalContactDTO;
import com.privivio.cura.client.core.service.fhir.model.contacts.ProfessionalContactHelper;
import com.privivio.cura.client.core.util.AlphabeticComparator;

public class ProfessionalContactComparator extends AlphabeticComparator<ProfessionalContactDTO> {

  @Override
  protected String getCompareText(ProfessionalContactDTO itemNeverNull) {
    return ProfessionalContactHelper.getNameAndAssociation(itemNeverNull);
  }
  
}
