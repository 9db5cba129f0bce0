/*
 * A checked exception that a rule throws to show it has no static label set.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

public class NoStaticLabelsException extends Exception {


    public NoStaticLabelsException() {
    }
}
