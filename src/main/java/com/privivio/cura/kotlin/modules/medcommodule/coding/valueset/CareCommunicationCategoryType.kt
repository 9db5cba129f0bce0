/*
 * Declares the value set with the identifier string "care-communication-category-type" and adds no
 * members of its own.
 */
package com.privivio.cura.kotlin.modules.medcommodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class CareCommunicationCategoryType : ValueSetDeclaration("care-communication-category-type") {
}
