/*
 * Builds a tree of selectable early identification words from a value set. Each category node asks
 * the value set for the child codings of its own coding. Children that have no children of their
 * own become selectable words, and the others are wrapped recursively as subcategories. The whole
 * tree is built eagerly in the constructor. Selection state lives only in each word's isSelected
 * flag: isSelected aggregates it over the whole subtree, while getSelectedWordDTOs reads only this
 * node's own words.
 */
package com.privivio.cura.client.component.earlyidentification.create;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.realvaluesets.EarlyIdentificationWord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper class used to store information about categories and words, as well as the user-selection of words.
 */
public class EarlyIdentificationSelectionCategory implements Serializable {
  private final List<EarlyIdentificationSelectionWord> words = new ArrayList<>();
  private final List<EarlyIdentificationSelectionCategory> subcategories = new ArrayList<>();
  private final CodeDTO<EarlyIdentificationWord> category;
  private final ValueSet<EarlyIdentificationWord> valueSet;

  /**
   * Package-private; the constructor recursively builds the complete subtree below the given
   * category, so every node shares the same value set.
   */
  EarlyIdentificationSelectionCategory(CodeDTO<EarlyIdentificationWord> category,
                                       ValueSet<EarlyIdentificationWord> valueSet) {
    this.category = category;
    this.valueSet = valueSet;

    initializeSelections();
  }

  /**
   * Classifies each direct child by probing its children, so a childless child becomes a word and
   * a child with children becomes a subcategory. A subcategory's children are looked up again
   * inside its own constructor. A category with no children ends with both lists empty.
   */
  private void initializeSelections() {
    for (CodeDTO<EarlyIdentificationWord> categoryOrValue : getChildren(this.category)) {
      // get all children for this category
      List<CodeDTO<EarlyIdentificationWord>> children = getChildren(categoryOrValue);

      if (children.isEmpty()) {
        words.add(new EarlyIdentificationSelectionWord(categoryOrValue));
      } else {
        // The local variable shadows the category field; it is the new child node, not this node's
        // own code.
        EarlyIdentificationSelectionCategory category = new EarlyIdentificationSelectionCategory(categoryOrValue, valueSet);
        subcategories.add(category);
      }
    }
  }

  private List<CodeDTO<EarlyIdentificationWord>> getChildren(CodeDTO<EarlyIdentificationWord> dto) {
    return CodeDTO.mapDTOs(valueSet.getChildCodingsFromParentCoding(dto.getCoding()));
  }

  /**
   * Depth-first and short-circuiting: returns true as soon as any word at this level, or in any
   * nested subcategory, is selected. An empty subtree yields false.
   */
  public boolean isSelected() {
    for (EarlyIdentificationSelectionWord word : words) {
      if (word.isSelected) {
        return true;
      }
    }

    for (EarlyIdentificationSelectionCategory category : subcategories) {
      if (category.isSelected()) {
        return true;
      }
    }

    return false;
  }

  CodeDTO<EarlyIdentificationWord> getCategoryDTO() {
    return category;
  }

  /**
   * Returns the live internal list, so changes made by callers alter the tree itself.
   */
  List<EarlyIdentificationSelectionCategory> getSubcategories() {
    return subcategories;
  }

  List<EarlyIdentificationSelectionWord> getWords() {
    return words;
  }

  /**
   * Only this level's words are collected, not those in subcategories, so callers must walk
   * getSubcategories to gather nested selections. A fresh list is built on each call.
   */
  List<CodeDTO<EarlyIdentificationWord>> getSelectedWordDTOs() {
    List<CodeDTO<EarlyIdentificationWord>> selectedWords = new ArrayList<>();
    for (EarlyIdentificationSelectionWord word : words) {
      if (word.isSelected) {
        selectedWords.add(word.wordOrCategory);
      }
    }

    return selectedWords;
  }
}
