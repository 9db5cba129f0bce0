/*
 * Declares the group-session DST reporting value set with a fixed identifier string.
 */
package com.privivio.cura.kotlin.modules.activitymodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class GroupSessionDSTReporting : ValueSetDeclaration("group-session-dst-reporting")
