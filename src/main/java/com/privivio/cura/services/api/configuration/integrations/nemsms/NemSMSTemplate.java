/*
 * Describes one SMS template: an id, a name, an active flag, and three message texts, each paired
 * with a flag saying not to send that message. Instances come from the no-argument constructor,
 * the nine-argument constructor or the nested Builder. No setters exist, so values are fixed once
 * built. The Builder gathers values through chained calls, and build copies them into a new
 * template through the private constructor.
 */
package com.privivio.cura.services.api.configuration.integrations.nemsms;

import java.io.Serializable;

public class NemSMSTemplate implements Serializable
{
    private String id;
    private String name;
    /**
     * Shares its name with the isActive getter and the Builder's isActive method; defaults to
     * false.
     */
    private boolean isActive;
    private String reminderMsg;
    /**
     * Each dontSend flag belongs to the message field just above it; all three default to false.
     */
    private boolean dontSendReminderMsg;
    private String changedMsg;
    private boolean dontSendChangedMsg;
    private String cancelledMsg;
    private boolean dontSendCancelledMsg;

    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * Leaves every string null and every flag false.
     */
    public NemSMSTemplate()
    {
    }

    /**
     * Parameters interleave each message with its flag, in the order reminder, changed, cancelled,
     * so two neighbouring booleans are easy to swap.
     */
    public NemSMSTemplate(String id, String name, boolean isActive, String reminderMsg, boolean dontSendReminderMsg, String changedMsg, boolean dontSendChangedMsg, String cancelledMsg, boolean dontSendCancelledMsg)
    {
        this.id = id;
        this.name = name;
        this.isActive = isActive;
        this.reminderMsg = reminderMsg;
        this.dontSendReminderMsg = dontSendReminderMsg;
        this.changedMsg = changedMsg;
        this.dontSendChangedMsg = dontSendChangedMsg;
        this.cancelledMsg = cancelledMsg;
        this.dontSendCancelledMsg = dontSendCancelledMsg;
    }


    /**
     * Copies each builder field, so later changes to the builder do not reach a template already
     * built.
     */
    private NemSMSTemplate(Builder builder)
    {
        id = builder.id;
        name = builder.name;
        isActive = builder.isActive;
        reminderMsg = builder.reminderMsg;
        dontSendReminderMsg = builder.dontSendReminderMsg;
        changedMsg = builder.changedMsg;
        dontSendChangedMsg = builder.dontSendChangedMsg;
        cancelledMsg = builder.cancelledMsg;
        dontSendCancelledMsg = builder.dontSendCancelledMsg;
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public boolean isActive()
    {
        return isActive;
    }

    public String getReminderMsg()
    {
        return reminderMsg;
    }
    public boolean isDontSendReminderMsg()
    {
        return dontSendReminderMsg;
    }

    public String getChangedMsg()
    {
        return changedMsg;
    }

    public boolean isDontSendChangedMsg()
    {
        return dontSendChangedMsg;
    }

    public String getCancelledMsg()
    {
        return cancelledMsg;
    }

    public boolean isDontSendCancelledMsg()
    {
        return dontSendCancelledMsg;
    }

    /**
     * Wraps string fields in single quotes, so a null message prints as reminderMsg='null'.
     */
    @Override
    public String toString()
    {
        return "NemSMSTemplate{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", isActive=" + isActive +
                ", reminderMsg='" + reminderMsg + '\'' +
                ", dontSendReminderMsg=" + dontSendReminderMsg +
                ", changedMsg='" + changedMsg + '\'' +
                ", dontSendChangedMsg=" + dontSendChangedMsg +
                ", cancelledMsg='" + cancelledMsg + '\'' +
                ", dontSendCancelledMsg=" + dontSendCancelledMsg +
                '}';
    }

    /**
     * A mutable collector: fields that are not set keep null or false, and each setter returns
     * this so calls chain, as in builder().id("a").isActive(true).build().
     */
    public static final class Builder
    {
        private String id;
        private String name;
        private boolean isActive;
        private String reminderMsg;
        private boolean dontSendReminderMsg;
        private String changedMsg;
        private boolean dontSendChangedMsg;
        private String cancelledMsg;
        private boolean dontSendCancelledMsg;

        public Builder()
        {
        }

        public Builder id(String val)
        {
            id = val;
            return this;
        }
        public Builder name(String val)
        {
            name = val;
            return this;
        }
        public Builder isActive(boolean val)
        {
            isActive = val;
            return this;
        }
        public Builder reminderMsg(String val)
        {
            reminderMsg = val;
            return this;
        }
        public Builder dontSendReminderMsg(boolean val)
        {
            dontSendReminderMsg = val;
            return this;
        }
        public Builder changedMsg(String val)
        {
            changedMsg = val;
            return this;
        }
        public Builder dontSendChangedMsg(boolean val)
        {
            dontSendChangedMsg = val;
            return this;
        }
        public Builder cancelledMsg(String val)
        {
            cancelledMsg = val;
            return this;
        }
        public Builder dontSendCancelledMsg(boolean val)
        {
            dontSendCancelledMsg = val;
            return this;
        }

        /**
         * Can be called repeatedly; each call makes a new, separate template from the builder's
         * current values.
         */
        public NemSMSTemplate build()
        {
            return new NemSMSTemplate(this);
        }
    }
}
