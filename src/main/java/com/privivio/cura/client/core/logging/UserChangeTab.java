/*
 * Records a switch to another tab on an overview and renders it as a multi-line block between
 * BEGIN and END USERBEHAVIOUR LOG markers, with both values single-quoted.
 */
package com.privivio.cura.client.core.logging;

public class UserChangeTab extends UserBehaviour {
    private final CharSequence onOverview;
    private final CharSequence toTab;

    public UserChangeTab(CharSequence onOverview, CharSequence toTab) {
        this.onOverview = onOverview;
        this.toTab = toTab;
    }

    @Override
    public String toString() {
        // A null value prints as the text null, because StringBuilder.append writes null for a
        // null CharSequence.
        final StringBuilder sb = new StringBuilder("BEGIN USERBEHAVIOUR LOG:\n\t" +
                "UserChangeTab{" +
                "\n\t\tonOverview='").append(onOverview).append('\'');
        sb.append(",\n\t\ttoTab='").append(toTab).append('\'');

        sb.append(',');
        sb.append("\n\t}").append("\nEND USERBEHAVIOUR LOG");
        return sb.toString();
    }
}
