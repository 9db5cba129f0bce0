/*
 * Measures how many bytes Java serialization produces for an object. It writes the object through
 * an ObjectOutputStream into a stream that only counts the bytes and keeps none of them.
 */
package com.privivio.cura.client.core.util.debug;

import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

public class CheckSerializedSize extends OutputStream {

    private long nBytes = 0L;

    public static long getSerializedSize(Serializable obj) {
        try (CheckSerializedSize counter = new CheckSerializedSize()) {
            try (ObjectOutputStream nullStream = new ObjectOutputStream(counter)) {
                nullStream.writeObject(obj);
                return counter.getNBytes();
            }
        } catch (Exception e) {
            // Any failure while serializing, such as a field that is not serializable, yields -1
            // instead of a size.
            return -1L;
        }
    }

    private CheckSerializedSize() {
        // Private constructor
    }

    @Override
    public void write(int b) {
        this.nBytes += 1;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        this.nBytes += len;
    }

    public long getNBytes() {
        return this.nBytes;
    }
}
