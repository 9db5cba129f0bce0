/*
 * One worksheet entry on an aid: author, creation date, reason code and display text, comment and
 * minutes spent.
 */
package com.privivio.cura.client.core.domain.aid.worksheet;

import java.io.Serializable;
import java.util.Date;

public class AidWorksheetDTO implements Serializable {
    public String authorName;
    public Date created;
    public String reasonDisplay;
    public String comment;
    public String reasonCode;
    public int timeSpentInMinutes;
}
