package com.privivio.cura.kotlin.modules.medcommodule.utils

class MedComMessageHelper {

    /**
     * Used without an instance, as MedComMessageHelper.fixSingleQuotes.
     */
    companion object {
        /** Replaces single quotes with backticks; null or empty input gives an empty string. */
        fun fixSingleQuotes(stringToFix: String?): String {
            return when {
                // Never returns null: null and empty both give an empty string, and other text has
                // every single quote replaced, so "it's" becomes "it`s".
                !stringToFix.isNullOrEmpty() -> stringToFix.replace("'", "`")
                else -> ""
            }
        }
    }

}
