/*
 * Exposes its id and code system URI as constants; the constructor passes ID upward, so instances
 * and static references to ID share one value.
 */
package com.privivio.cura.services.api.realvaluesets;

public class FollowUpMeetingType extends ValueSetDeclaration {

    public static final String ID = "follow-up-meeting-types";
    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/follow-up-meeting-types";

    public FollowUpMeetingType() {
        super(ID);
    }

}
