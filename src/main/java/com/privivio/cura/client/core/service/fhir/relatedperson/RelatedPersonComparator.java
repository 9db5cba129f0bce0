/*
 * Orders related persons with primary ones first, then alphabetically by given name and family
 * name, followed by the relationship value when one is present.
 */
package com.privivio.cura.client.core.service.fhir.relatedperson;

import com.privivio.cura.client.core.domain.relatedpersons.RelatedPersonDTO;
import com.privivio.cura.client.core.util.AlphabeticComparator;

public class RelatedPersonComparator extends AlphabeticComparator<RelatedPersonDTO> {

  @Override
  public int compare(RelatedPersonDTO o1, RelatedPersonDTO o2) {
    // The arguments are swapped so that true sorts before false. With o1 primary and o2 not,
    // Boolean.compare(false, true) is negative, so o1 comes first.
    int comparePrimary = Boolean.compare(o2.isPrimary, o1.isPrimary);
    if (comparePrimary != 0)
    {
      return comparePrimary;
    }
    return super.compare(o1, o2);
  }
  
  @Override
  protected String getCompareText(RelatedPersonDTO itemNeverNull) {
    // A null givenName or familyName is concatenated as the text null.
    return itemNeverNull.relationship != null && itemNeverNull.relationship.value != null ? 
        itemNeverNull.givenName + " " + itemNeverNull.familyName + " " + itemNeverNull.relationship.value : itemNeverNull.givenName + " " + itemNeverNull.familyName;
  }
  
}
