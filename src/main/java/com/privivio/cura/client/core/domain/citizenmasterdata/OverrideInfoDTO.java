/*
 * Serializable pair of a chosen override option and its free-text comment.
 */
package com.privivio.cura.client.core.domain.citizenmasterdata;

import java.io.Serializable;

public class OverrideInfoDTO implements Serializable {

	public String overrideOption;
	public String comment;
}
