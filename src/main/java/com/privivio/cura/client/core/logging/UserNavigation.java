/*
 * Records a move from one overview to another, with optional extra objects. toString renders it as
 * a multi-line block between BEGIN and END USERBEHAVIOUR LOG markers.
 */
package com.privivio.cura.client.core.logging;

import java.util.Arrays;

/**
 * can be used to track user navigation
 */
public class UserNavigation extends UserBehaviour {

    private final CharSequence fromOverview;

    private final CharSequence toOverview;

    private Object[] extras;

    public UserNavigation(CharSequence fromOverview, CharSequence toOverview, Object... extras) {
        this.fromOverview = fromOverview;
        this.toOverview = toOverview;
        this.extras = extras;
    }

    @Override
    public String toString() {
        final StringBuilder sb =
                new StringBuilder("BEGIN USERBEHAVIOUR LOG:\n\t" + "UserNavigation{" + "\n\t\tfromOverview='").append(fromOverview)
                        .append('\'');
        sb.append(",\n\t\ttoOverview='").append(toOverview).append('\'');
        // The extras line appears only when at least one extra was passed; extras 42 and "x"
        // render as extras='[42, x]'. An explicitly null varargs array also omits the line.
        sb.append(extras != null && extras.length > 0 ? "\n\t\textras='" + Arrays.toString(extras) + "'" : "");
        sb.append("\n\t}").append("\nEND USERBEHAVIOUR LOG");

        return sb.toString();
    }
}
