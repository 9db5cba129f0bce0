/*
 * Holds a list of NemSMSTemplate entries plus two separate template strings; the two strings are
 * null until their setters run.
 */
package com.privivio.cura.services.api.configuration.integrations.nemsms;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NemSMSTemplateConfiguration implements Serializable
{
    private String curaDialogSMSTemplate;
    private String videoReminderSMSTemplate;

    /**
     * Final and starting empty, so getTemplates never returns null and instead returns the live
     * list that addTemplate appends to.
     */
    private final List<NemSMSTemplate> templates = new ArrayList<>();

    @JsonCreator
    public NemSMSTemplateConfiguration()
    {
        //Needed by Jackson
    }

    public List<NemSMSTemplate> getTemplates()
    {
        return templates;
    }

    /**
     * Appends without checks, so null or duplicate templates are kept in insertion order.
     */
    public void addTemplate(NemSMSTemplate template)
    {
        templates.add(template);
    }

    public String getCuraDialogSMSTemplate()
    {
        return curaDialogSMSTemplate;
    }

    public void setCuraDialogSMSTemplate(String curaDialogSMSTemplate)
    {
        this.curaDialogSMSTemplate = curaDialogSMSTemplate;
    }

    public String getVideoReminderSMSTemplate()
    {
        return videoReminderSMSTemplate;
    }

    public void setVideoReminderSMSTemplate(String videoReminderSMSTemplate)
    {
        this.videoReminderSMSTemplate = videoReminderSMSTemplate;
    }
}
