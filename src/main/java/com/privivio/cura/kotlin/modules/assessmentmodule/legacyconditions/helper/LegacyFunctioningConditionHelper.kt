/*
 * Builds a fixed two-level catalogue of legacy functioning-condition codes: five parent
 * categories, J1 to J5, each mapped to the list of its subcodes. A single companion function
 * creates a new map on every call, adds each parent with its children in a set order, and returns
 * it, so there is no shared state and no call order to keep. Callers walk the map to get parents
 * in insertion order and, for each parent, its children in list order. Every code in this
 * catalogue uses the same coding system string, and every subcode's code starts with its parent's
 * code followed by a dot.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.helper

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.LegacyFunctioningConditionValueSet

/**
 * Holds no instance state; its only entry point is on the companion, so callers reach it through
 * the class name without creating an instance.
 */
class LegacyFunctioningConditionHelper {
    companion object {
        /**
         * Rebuilds the whole catalogue on each call and returns it as a mutable map, so a caller
         * that changes the result only changes its own copy. The CodeDTO type argument is inferred
         * from the map's declared type, so it ties every code to this value set when compiling and
         * is never passed as a value. For example, keys.first() is the J1 parent, the map holds 5
         * keys, and the child lists hold 30 codes in total.
         */
        fun getAllValueSetElements(): LinkedHashMap<CodeDTO<LegacyFunctioningConditionValueSet>, List<CodeDTO<LegacyFunctioningConditionValueSet>>> {
            // A LinkedHashMap iterates in insertion order, so the order of the assignments below
            // is the order callers see; a plain HashMap would give an order based on hashes
            // instead.
            val elements = LinkedHashMap<CodeDTO<LegacyFunctioningConditionValueSet>, List<CodeDTO<LegacyFunctioningConditionValueSet>>>()

            // The 8 subcodes of J1 are not in numeric order (J1.1, then J1.8, then J1.2, and so
            // on). Callers receive this list order as written, so moving an entry changes what
            // they see.
            elements[CodeDTO(
                    code = "J1",
                    display = "Egenomsorg (FSIII)",
                    system = "http://fs3.nu/cs/J"
            )] = listOf(
                    CodeDTO(
                            code = "J1.1",
                            display = "Vaske sig (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    ),
                    CodeDTO(
                            code = "J1.8",
                            display = "Gå på toilet (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    ),
                    CodeDTO(
                            code = "J1.2",
                            display = "Kropspleje (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    ),
                    CodeDTO(
                            code = "J1.3",
                            display = "Af- og påklædning (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    ),
                    CodeDTO(
                            code = "J1.6",
                            display = "Spise (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    ),
                    CodeDTO(
                            code = "J1.4",
                            display = "Drikke (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    ),
                    CodeDTO(
                            code = "J1.7",
                            display = "Varetage egen sundhed (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    ),
                    CodeDTO(
                            code = "J1.5",
                            display = "Fødeindtagelse (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    )
            )

            // J2 has 4 subcodes, written mostly in descending order from J2.3 down to J2.1, with
            // J2.4 in second place; nothing in this function sorts them.
            elements[CodeDTO(
                    code = "J2",
                    display = "Praktiske opgaver (FSIII)",
                    system = "http://fs3.nu/cs/J"
            )] = listOf(
                    CodeDTO(
                            code = "J2.3",
                            display = "Udføre daglige rutiner (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    ),
                    CodeDTO(
                            code = "J2.4",
                            display = "Skaffe sig varer og tjenesteydelser (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    ),
                    CodeDTO(
                            code = "J2.2",
                            display = "Lave mad (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    ),
                    CodeDTO(
                            code = "J2.1",
                            display = "Lave husligt arbejde (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    )
            )

            // J3 has 9 subcodes, the most of any parent in this file. They are again in neither
            // ascending nor descending order.
            elements[CodeDTO(
                    code = "J3",
                    display = "Mobilitet (FSIII)",
                    system = "http://fs3.nu/cs/J"
            )] = listOf(
                    CodeDTO(
                            code = "J3.6",
                            display = "Ændre kropsstilling (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    ),
                    CodeDTO(
                            code = "J3.5",
                            display = "Forflytte sig (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    ),
                    CodeDTO(
                            code = "J3.1",
                            display = "Løfte og bære (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    ),
                    CodeDTO(
                            code = "J3.8",
                            display = "Gå (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    ),
                    CodeDTO(
                            code = "J3.2",
                            display = "Bevæge sig omkring (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    ),
                    CodeDTO(
                            code = "J3.4",
                            display = "Færden i forskellige omgivelser (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    ),
                    CodeDTO(
                            code = "J3.3",
                            display = "Bruge transportmidler (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    ),
                    CodeDTO(
                            code = "J3.9",
                            display = "Udholdenhed (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    ),
                    CodeDTO(
                            code = "J3.7",
                            display = "Muskelstyrke (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    )
            )

            // J4 has 8 subcodes in mixed order, starting with J4.7 and J4.8 and ending with J4.4.
            elements[CodeDTO(
                    code = "J4",
                    display = "Mentale funktioner (FSIII)",
                    system = "http://fs3.nu/cs/J"
            )] = listOf(
                    CodeDTO(
                            code = "J4.7",
                            display = "Tilegne sig færdigheder (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    ),
                    CodeDTO(
                            code = "J4.8",
                            display = "Problemløsning (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    ),
                    CodeDTO(
                            code = "J4.1",
                            display = "Anvende kommunikationsudstyr og -teknikker (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    ),
                    CodeDTO(
                            code = "J4.3",
                            display = "Orienteringsevne (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    ),
                    CodeDTO(
                            code = "J4.6",
                            display = "Energi og handlekraft (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    ),
                    CodeDTO(
                            code = "J4.2",
                            display = "Hukommelse (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    ),
                    CodeDTO(
                            code = "J4.5",
                            display = "Følelsesfunktioner (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    ),
                    CodeDTO(
                            code = "J4.4",
                            display = "Overordnede kognitive funktioner (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    )
            )

            // J5 is the last key inserted, so it comes last in iteration. It has one subcode in a
            // one-element list, so no parent in this map has an empty list.
            elements[CodeDTO(
                    code = "J5",
                    display = "Samfundsliv (FSIII)",
                    system = "http://fs3.nu/cs/J"
            )] = listOf(
                    CodeDTO(
                            code = "J5.1",
                            display = "Have lønnet beskæftigelse (FSIII)",
                            system = "http://fs3.nu/cs/J"
                    )
            )

            // Whether a later lookup by a parent code finds its entry depends on how CodeDTO
            // defines equality. If two parent keys here were equal under that definition, the
            // second assignment would replace the first list but keep the first key's position,
            // and the map would hold fewer than 5 keys.
            return elements
        }
    }
}
