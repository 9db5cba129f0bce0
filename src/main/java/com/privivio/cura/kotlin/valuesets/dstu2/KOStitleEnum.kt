/*
 * Holds a fixed set of numeric title codes under one shared system URI, each as an enum constant.
 * The companion get maps a code string back to its constant. The numbers are not consecutive, so
 * only the listed codes resolve.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

/**
 * Each constant name is its code with a leading underscore, because a Kotlin identifier cannot
 * begin with a digit.
 */
enum class KOStitleEnum (override val system: String, override val code: String) : SimpleEnumCode {
    /**
     * The code string carries no underscore, so lookups must pass "113000", not "_113000".
     */
    _113000("http://nema.org/dicom/dicm", "113000"),
    _113001("http://nema.org/dicom/dicm", "113001"),
    _113002("http://nema.org/dicom/dicm", "113002"),
    _113003("http://nema.org/dicom/dicm", "113003"),
    _113004("http://nema.org/dicom/dicm", "113004"),
    _113005("http://nema.org/dicom/dicm", "113005"),
    _113006("http://nema.org/dicom/dicm", "113006"),
    _113007("http://nema.org/dicom/dicm", "113007"),
    _113008("http://nema.org/dicom/dicm", "113008"),
    _113009("http://nema.org/dicom/dicm", "113009"),
    _113010("http://nema.org/dicom/dicm", "113010"),
    _113013("http://nema.org/dicom/dicm", "113013"),
    _113018("http://nema.org/dicom/dicm", "113018"),
    _113020("http://nema.org/dicom/dicm", "113020"),
    _113021("http://nema.org/dicom/dicm", "113021"),
    _113030("http://nema.org/dicom/dicm", "113030"),
    _113031("http://nema.org/dicom/dicm", "113031"),
    _113032("http://nema.org/dicom/dicm", "113032"),
    _113033("http://nema.org/dicom/dicm", "113033"),
    _113034("http://nema.org/dicom/dicm", "113034"),
    _113035("http://nema.org/dicom/dicm", "113035"),
    _113036("http://nema.org/dicom/dicm", "113036"),
    _113037("http://nema.org/dicom/dicm", "113037"),
    _113038("http://nema.org/dicom/dicm", "113038"),
    _113039("http://nema.org/dicom/dicm", "113039");
   companion object {
       fun get(code: String?): KOStitleEnum? {
           if (code == null) return null
           // Example: get("113013") returns _113013, while get("113011"), which falls in a gap of
           // the list, matches no constant and makes single throw NoSuchElementException; null
           // returns null.
           return entries.single { e: KOStitleEnum -> e.code == code }
       }
   }
}
