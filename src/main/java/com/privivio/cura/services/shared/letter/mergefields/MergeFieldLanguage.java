/*
 * Selects which language a merge-field or merge-object name belongs to.
 */
package com.privivio.cura.services.shared.letter.mergefields;

public enum MergeFieldLanguage {
	DANISH, ENGLISH
}
