/*
 * Builds a fixed two-level catalogue of legacy health-condition codes: twelve parent categories,
 * I1 to I12, each mapped to the list of its subcodes. A single companion function creates a new
 * insertion-ordered map on every call, assigns each parent its child list, and returns the map,
 * with no shared state and no required call order. Every code here uses one coding system string,
 * and each subcode's code is its parent's code plus a dot and a number. Parent order in the result
 * follows the sequence of assignments, not any sort of the code strings.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.helper

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.LegacyHealthConditionValueSet

/**
 * Holds no instance state; callers use the function on the companion through the class name.
 */
class LegacyHealthConditionHelper {
    /**
     * The companion makes the function callable without an instance, and it keeps no fields, so
     * nothing persists between calls.
     */
    companion object {
        /**
         * Each call builds all 12 parents and 44 child codes from scratch and hands back a mutable
         * map, so changes a caller makes are not seen by any other call. The CodeDTO type argument
         * is inferred from the declared map type. It only ties each code to this value set when
         * compiling and carries no runtime value.
         */
        fun getAllValueSetElements(): LinkedHashMap<CodeDTO<LegacyHealthConditionValueSet>, List<CodeDTO<LegacyHealthConditionValueSet>>> {
            // LinkedHashMap keeps insertion order, which matters for the two-digit parents. I10,
            // I11 and I12 are inserted after I9, so they iterate after it; a plain string sort
            // would instead put "I10" before "I2".
            val elements =
                    LinkedHashMap<CodeDTO<LegacyHealthConditionValueSet>, List<CodeDTO<LegacyHealthConditionValueSet>>>()

            // I1 has 2 subcodes in ascending order, I1.1 then I1.2.
            elements[CodeDTO(
                    code = "I1",
                    display = "Funktionsniveau (FSIII)",
                    system = "http://fs3.nu/cs/I"
            )] = listOf(
                    CodeDTO(
                            code = "I1.1",
                            display = "Problemer med personlig pleje (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I1.2",
                            display = "Problemer med daglige aktiviteter (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    )
            )

            // I2 has a single subcode, stored as a one-element list; no parent in this map gets an
            // empty list.
            elements[CodeDTO(
                    code = "I2",
                    display = "Bevægeapparat (FSIII)",
                    system = "http://fs3.nu/cs/I"
            )] = listOf(
                    CodeDTO(
                            code = "I2.1",
                            display = "Problemer med mobilitet og bevægelse (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    )
            )

            // I3 has 5 subcodes, I3.1 to I3.5, in ascending order.
            elements[CodeDTO(
                    code = "I3",
                    display = "Ernæring (FSIII)",
                    system = "http://fs3.nu/cs/I"
            )] = listOf(
                    CodeDTO(
                            code = "I3.1",
                            display = "Problemer med væskeindtag (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I3.2",
                            display = "Problemer med fødeindtag (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I3.3",
                            display = "Uhensigtsmæssig vægtændring (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I3.4",
                            display = "Problemer med overvægt (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I3.5",
                            display = "Problemer med undervægt (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    )
            )

            // I4 has 9 subcodes, I4.1 to I4.9 in ascending order, the largest group in this map.
            // The last entry is the catch-all for this category. A new specific subcode would keep
            // that entry last only if it is inserted before it in this list.
            elements[CodeDTO(
                    code = "I4",
                    display = "Hud og slimhinder (FSIII)",
                    system = "http://fs3.nu/cs/I"
            )] = listOf(
                    CodeDTO(
                            code = "I4.1",
                            display = "Problemer med kirurgisk sår (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I4.2",
                            display = "Problemer med diabetisk sår (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I4.3",
                            display = "Problemer med cancersår (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I4.4",
                            display = "Problemer med tryksår (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I4.5",
                            display = "Problemer med arterielt sår (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I4.6",
                            display = "Problemer med venøst sår (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I4.7",
                            display = "Problemer med blandingssår (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I4.8",
                            display = "Problemer med traumesår (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I4.9",
                            display = "Andre problemer med hud og slimhinder (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    )
            )

            // I5 has one subcode, I5.1.
            elements[CodeDTO(
                    code = "I5",
                    display = "Kommunikation (FSIII)",
                    system = "http://fs3.nu/cs/I"
            )] = listOf(
                    CodeDTO(
                            code = "I5.1",
                            display = "Problemer med kommunikation (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    )
            )

            // I6 has 4 subcodes, I6.1 to I6.4, in ascending order.
            elements[CodeDTO(
                    code = "I6",
                    display = "Psykosociale forhold (FSIII)",
                    system = "http://fs3.nu/cs/I"
            )] = listOf(
                    CodeDTO(
                            code = "I6.1",
                            display = "Problemer med socialt samvær (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I6.2",
                            display = "Emotionelle problemer (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I6.3",
                            display = "Problemer med misbrug (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I6.4",
                            display = "Mentale problemer (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    )
            )

            // I7 has 2 subcodes, I7.1 and I7.2.
            elements[CodeDTO(
                    code = "I7",
                    display = "Respiration og cirkulation (FSIII)",
                    system = "http://fs3.nu/cs/I"
            )] = listOf(
                    CodeDTO(
                            code = "I7.1",
                            display = "Respirationsproblemer (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I7.2",
                            display = "Cirkulationsproblemer (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    )
            )

            // I8 has one subcode, I8.1.
            elements[CodeDTO(
                    code = "I8",
                    display = "Seksualitet (FSIII)",
                    system = "http://fs3.nu/cs/I"
            )] = listOf(
                    CodeDTO(
                            code = "I8.1",
                            display = "Problemer med seksualitet (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    )
            )

            // I9 has 8 subcodes that are not in numeric order: 1, 2, 3, 6, 4, 7, 8, 5. The first
            // three share one theme and the rest share another, and callers receive exactly this
            // order because nothing here sorts the list.
            elements[CodeDTO(
                    code = "I9",
                    display = "Smerter og sanseindtryk (FSIII)",
                    system = "http://fs3.nu/cs/I"
            )] = listOf(
                    CodeDTO(
                            code = "I9.1",
                            display = "Akutte smerter (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I9.2",
                            display = "Periodevise smerter (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I9.3",
                            display = "Kroniske smerter (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I9.6",
                            display = "Problemer med synssans (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I9.4",
                            display = "Problemer med lugtesans (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I9.7",
                            display = "Problemer med hørelse (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I9.8",
                            display = "Problemer med smagssans (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I9.5",
                            display = "Problemer med følesans (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    )
            )

            // I10 is the first two-digit parent. Its 2 subcodes, I10.1 and I10.2, keep the full
            // parent code as their prefix, so a prefix check on "I1." would not match them.
            elements[CodeDTO(
                    code = "I10",
                    display = "Søvn og hvile (FSIII)",
                    system = "http://fs3.nu/cs/I"
            )] = listOf(
                    CodeDTO(
                            code = "I10.1",
                            display = "Døgnrytmeproblemer (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I10.2",
                            display = "Søvnproblemer (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    )
            )

            // I11 has 4 subcodes, I11.1 to I11.4, in ascending order.
            elements[CodeDTO(
                    code = "I11",
                    display = "Viden og udvikling (FSIII)",
                    system = "http://fs3.nu/cs/I"
            )] = listOf(
                    CodeDTO(
                            code = "I11.1",
                            display = "Problemer med hukommelse (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I11.2",
                            display = "Problemer med indsigt i behandlingsformål (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I11.3",
                            display = "Problemer med sygdomsindsigt (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I11.4",
                            display = "Kognitive problemer (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    )
            )

            // I12 is the last parent inserted, so it iterates last. Its 5 subcodes start out of
            // order (I12.2, I12.3, I12.1) and then continue with I12.4 and I12.5.
            elements[CodeDTO(
                    code = "I12",
                    display = "Udskillelse af affaldsstoffer (FSIII)",
                    system = "http://fs3.nu/cs/I"
            )] = listOf(
                    CodeDTO(
                            code = "I12.2",
                            display = "Problemer med vandladning (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I12.3",
                            display = "Problemer med urininkontinens (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I12.1",
                            display = "Problemer med afføringsinkontinens (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I12.4",
                            display = "Problemer med mave og tarm (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    ),
                    CodeDTO(
                            code = "I12.5",
                            display = "Problemer med væske fra dræn (FSIII)",
                            system = "http://fs3.nu/cs/I"
                    )
            )

            // Returns the map with 12 keys, as long as CodeDTO equality keeps all the parent codes
            // distinct. If two keys were equal under that definition, the later assignment would
            // replace the earlier list but keep the earlier key's position, and the key count
            // would drop.
            return elements
        }
    }
}
