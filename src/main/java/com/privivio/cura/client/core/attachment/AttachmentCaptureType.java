/*
 * Lists the three attachment capture kinds, each with a fixed integer from getValue.
 */
package com.privivio.cura.client.core.attachment;

public enum AttachmentCaptureType {
	IMAGE(35029), VIDEO(41070), AUDIO(41073);

	private final int value;

	AttachmentCaptureType(int value) {
		this.value = value;
	}

	public int getValue() { return value; }
}
