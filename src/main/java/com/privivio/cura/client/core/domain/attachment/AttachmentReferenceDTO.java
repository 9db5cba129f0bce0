/*
 * Serializable, mutable record of one attachment's metadata and optional category, which the
 * mappers read and write field by field.
 */
package com.privivio.cura.client.core.domain.attachment;

import java.io.Serializable;
import java.util.Date;

public class AttachmentReferenceDTO implements Serializable {

	public Date creation;

	public String title;

	public String contentType;

	public int size;

	public String url;

	public AttachmentCategory category;

}
