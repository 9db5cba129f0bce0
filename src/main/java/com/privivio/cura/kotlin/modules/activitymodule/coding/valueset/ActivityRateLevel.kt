/*
 * Declares the value set "activity-rate-level" by passing only that identifier to
 * ValueSetDeclaration.
 */
package com.privivio.cura.kotlin.modules.activitymodule.coding.valueset

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class ActivityRateLevel : ValueSetDeclaration("activity-rate-level")
