/*
 * Holds three login timestamps as epoch milliseconds in a serializable bean. Callers either pass
 * all three to the constructor or use the no-argument constructor, which leaves them at zero, and
 * then call initTimestampsFromNow to derive them from the current clock through DateUtil.
 */
package com.privivio.cura.client.core.service.security;

import com.privivio.cura.client.core.util.DateUtil;

import java.io.Serializable;
import java.util.Date;

public class LoginTimestampsJson implements Serializable
{
    /**
     * Epoch milliseconds as returned by Date.getTime(), so values stay comparable with System time
     * and with each other.
     */
    private long time;
    private long absTime1;
    private long absTime2;

    public LoginTimestampsJson(long time, long absTime1, long absTime2)
    {
        this.time = time;
        this.absTime1 = absTime1;
        this.absTime2 = absTime2;
    }
    public LoginTimestampsJson() {}

    public long getTime()
    {
        return time;
    }

    public void setTime(long time)
    {
        this.time = time;
    }

    public long getAbsTime1()
    {
        return absTime1;
    }

    public void setAbsTime1(long absTime1)
    {
        this.absTime1 = absTime1;
    }

    public long getAbsTime2()
    {
        return absTime2;
    }

    public void setAbsTime2(long absTime2)
    {
        this.absTime2 = absTime2;
    }

    public void initTimestampsFromNow()
    {
        Date now = new Date();
        // absTime1 is derived from the captured moment `now`, so both absolute times share one
        // reference instant.
        Date absTime1Calculated = DateUtil.createMinuteAlignedDate(now, 1, 0);
        // absTime2 starts from the already computed absTime1 moved by DateUtil.addDays, so it must
        // be computed after absTime1.
        Date absTime2Calculated = DateUtil.createMinuteAlignedDate(DateUtil.addDays(absTime1Calculated, 1), 23, 0);

        // time is taken from a second Date, not from `now`, so it can be a few milliseconds later
        // than the instant absTime1 was derived from.
        setTime(new Date().getTime());
        setAbsTime1(absTime1Calculated.getTime());
        setAbsTime2(absTime2Calculated.getTime());
    }
}
