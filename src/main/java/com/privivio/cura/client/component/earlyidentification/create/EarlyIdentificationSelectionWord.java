/*
 * Pairs one code with a mutable selection flag that always starts false. Both fields are
 * package-private and are read directly by EarlyIdentificationSelectionCategory.
 */
package com.privivio.cura.client.component.earlyidentification.create;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.EarlyIdentificationWord;

import java.io.Serializable;

class EarlyIdentificationSelectionWord implements Serializable {
  CodeDTO<EarlyIdentificationWord> wordOrCategory;
  boolean isSelected;

  EarlyIdentificationSelectionWord(CodeDTO<EarlyIdentificationWord> wordOrCategory) {
    this.wordOrCategory = wordOrCategory;
    this.isSelected = false;
  }
}
