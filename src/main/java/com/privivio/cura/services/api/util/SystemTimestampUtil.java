/*
 * Reads and writes server bookkeeping on FHIR resources. The creation time and an updater
 * id|role|organization triple are stored as tags keyed by display text, with the data in the tag
 * code. The update time uses the standard meta lastUpdated field instead. Writers cast to DSTU2
 * BaseResource and edit the resource metadata tag list, while readers scan getMeta().getTag() and
 * take the first matching display.
 */
package com.privivio.cura.services.api.util;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.ResourceMetadataKeyEnum;
import ca.uhn.fhir.model.api.Tag;
import ca.uhn.fhir.model.api.TagList;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.instance.model.api.IBaseCoding;
import org.hl7.fhir.instance.model.api.IBaseMetaType;
import org.hl7.fhir.instance.model.api.IBaseResource;

public class SystemTimestampUtil
{
    /**
     * Display texts that identify the two tags; the stored value goes in each tag's code.
     */
    private static final String TAG_DATE_CREATED = "DATE_CREATED";
    private static final String TAG_UPDATER_USER_NAME = "UPDATER_USER_NAME";

    @Deprecated
    public static Date getServerCreatedTime(IResource resource)
    {
        String serverCreatedTime = getTagValue(resource, TAG_DATE_CREATED);
        if (serverCreatedTime == null)
        {
            return null;
        }
        else
        {
            // The code holds epoch milliseconds as text, so "1000" becomes one second after the
            // epoch. A non-numeric code throws NumberFormatException.
            return new Date(Long.parseLong(serverCreatedTime));
        }
    }

    @Deprecated
    public static void setServerCreatedTime(IResource resource, Date dateTime)
    {
        // A null dateTime throws NullPointerException, and any earlier creation tag is replaced.
        setTag(resource, TAG_DATE_CREATED, Long.toString(dateTime.getTime()));
    }

    @Deprecated
    public static void clearServerCreatedTime(IResource resource)
    {
        clearTag(resource, TAG_DATE_CREATED);
    }

    public static void setServerUpdatedTime(IBaseResource resource, Date dateTime)
    {
        // This is kept in meta, not in a tag, so clearing tags never touches it.
        resource.getMeta().setLastUpdated(dateTime);
    }

    public static Date getServerUpdatedTime(IBaseResource resource)
    {
        return resource.getMeta().getLastUpdated();
    }

    @Deprecated
    public static void setServerUpdaterPractitionerIdRoleAndOrganization(IResource resource, String userId, String userRole, String organization)
    {
        // Any null part throws before setTag runs, so a failing call never removes an existing
        // updater tag.
        Objects.requireNonNull(userId);
        Objects.requireNonNull(userRole);
        Objects.requireNonNull(organization);
        // Stored as id|role|organization, for example "p1|nurse|org9". No part may contain |,
        // because reading expects exactly three parts.
        setTag(resource, TAG_UPDATER_USER_NAME, String.join("|", List.of(userId, userRole, organization)));
    }

    @Deprecated
    public static String getServerUpdatedPractitionerId(IResource resource)
    {
        // Index 0 is the id, 1 the role and 2 the organization, matching the join order in the
        // setter.
        return splitUpdateUserNameTagAndGetAtIndex(resource, getTagValue(resource, TAG_UPDATER_USER_NAME), 0);
    }

    @Deprecated
    public static String getServerUpdatedRole(IResource resource)
    {
        return splitUpdateUserNameTagAndGetAtIndex(resource, getTagValue(resource, TAG_UPDATER_USER_NAME), 1);
    }

    @Deprecated
    public static String getServerUpdatedOrganizationId(IResource resource)
    {
        return splitUpdateUserNameTagAndGetAtIndex(resource, getTagValue(resource, TAG_UPDATER_USER_NAME), 2);
    }

    public static boolean hasServerUpdaterPractitionerIdRoleAndOrganizationTag(IResource resource)
    {
        return getTagValue(resource, TAG_UPDATER_USER_NAME) != null;
    }

    public static void clearServerUpdaterPractitionerIdRoleAndOrganizationTag(IResource resource)
    {
        clearTag(resource, TAG_UPDATER_USER_NAME);
    }

    private static String splitUpdateUserNameTagAndGetAtIndex(IResource resource, String tagValue, int index)
    {
        String part;
        if (tagValue == null)
        {
            part = null;
        }
        else
        {
            part = splitUpdaterUserNameTag(resource, tagValue)[index];
        }

        // An absent tag or a part holding the literal text "null" both give null, while an empty
        // part stays an empty string.
        if ("null".equals(part))
        {
            return null;
        }
        return part;
    }

    private static String[] splitUpdaterUserNameTag(IResource resource, String userName)
    {
        // The limit of -1 keeps trailing empty parts, so "a|b|" yields three parts with an empty
        // organization rather than two parts and an exception.
        final String[] parts = userName.split("\\|", -1);
        if (parts.length != 3)
        {
            throw new IllegalStateException("Expected exactly 3 parts in TAG_UPDATER_USER_NAME in resource " + resource.getIdElement().getIdPart());
        }
        return parts;
    }

    private static String getTagValue(IBaseResource resource, String tagName)
    {
        IBaseCoding tag = getTagFromTagList(resource.getMeta(), tagName);
        if (tag == null)
        {
            return null;
        }
        return tag.getCode();
    }

    private static void setTag(IBaseResource resource, String tagName, String value)
    {
        // Clearing first keeps at most one tag per name, so readers that take the first match see
        // the latest value.
        clearTag(resource, tagName); // assure only one tag of type created
        // A resource that is not a DSTU2 BaseResource fails here with ClassCastException.
        TagList tagList = getOrCreateTagList((BaseResource)resource);
        Tag tag = new Tag();
        tag.setDisplay(tagName);
        tag.setCode(value);
        tagList.add(tag);
    }

    private static void clearTag(IBaseResource resource, String tagName)
    {
        TagList tagList = getTagList((BaseResource)resource);
        if (tagList != null)
        {
            // Removes every tag with this display, duplicates included, and does nothing when no
            // tag list exists yet.
            tagList.removeIf(tag -> tagName.equals(tag.getDisplay()));
        }
    }

    private static TagList getOrCreateTagList(BaseResource resource)
    {
        if (getTagList(resource) == null)
        {
            // The list is created only when writing, so reading or clearing never adds an empty
            // list to the metadata.
            resource.getResourceMetadata().put(ResourceMetadataKeyEnum.TAG_LIST, new TagList());
        }
        return getTagList(resource);
    }

    private static TagList getTagList(BaseResource resource)
    {
        // Returns null when the metadata has no tag-list entry.
        return (TagList)resource.getResourceMetadata().get(ResourceMetadataKeyEnum.TAG_LIST);
    }

    private static IBaseCoding getTagFromTagList(IBaseMetaType metaType, String tagName)
    {
        for (IBaseCoding tag : metaType.getTag())
        {
            if (tagName.equals(tag.getDisplay()))
            {
                return tag;
            }
        }
        return null;
    }
}
