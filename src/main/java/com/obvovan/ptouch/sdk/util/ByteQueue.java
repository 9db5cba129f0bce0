/*
 * Holds bytes in a circular array, appending at _end and removing from _start, while _length
 * counts the stored bytes. enqueue grows the array when the new bytes would not fit. The public
 * calls take _lock and then delegate to private helpers, which assume the lock is held and that
 * the array has room.
 */
package com.obvovan.ptouch.sdk.util;

public final class ByteQueue {

    private byte[] _buffer;
    private int    _length;
    private int    _start;
    private int    _end;

    private Object _lock;

    public ByteQueue(int capacity) {
        _buffer = new byte[capacity];
        _length = 0;
        _start  = 0;
        _end    = 0;

        _lock = new Object();
    }

    public void enqueue(byte[] value) {
        synchronized (_lock) {
            // When the bytes don't fit, everything stored is drained in order and re-added to a
            // fresh array twice the combined size. For example, capacity 4 holding 3 bytes, adding
            // 2, gives a new array of 10 holding 5.
            if ((value.length + _length) > _buffer.length) {
                byte[] buffer2 = dequeue_private(_length);

                _buffer = new byte[(buffer2.length + value.length) * 2];
                _length = 0;
                _start  = 0;
                _end    = 0;

                enqueue_private(buffer2);
            }

            enqueue_private(value);
        }
    }

    public byte[] dequeue(int length) {
        synchronized (_lock) {
            return dequeue_private(length);
        }
    }

    private void enqueue_private(byte[] value) {
        // Wrap case: with length 8, _end 6 and 5 new bytes, 2 go to indexes 6-7 and 3 go to
        // indexes 0-2, and _end becomes 6+(5-8)=3.
        if ((_end + value.length) > _buffer.length) {
            int length = _buffer.length - _end;

            System.arraycopy(value, 0, _buffer, _end, length);
            System.arraycopy(value, length, _buffer, 0, value.length - length);

            _end = _end + (value.length - _buffer.length);
        }
        else {
            System.arraycopy(value, 0, _buffer, _end, value.length);

            _end = _end + value.length;
        }

        _length = _length + value.length;
    }

    private byte[] dequeue_private(int length) {
        byte[] value;

        // Asking for more bytes than are stored throws before _start or _length change.
        if (_length < length) {
            throw new NegativeArraySizeException();
        }
        if (_buffer.length < (_start + length)) {
            int length1 = _buffer.length - _start;

            value = new byte[length];

            System.arraycopy(_buffer, _start, value, 0, length1);
            System.arraycopy(_buffer, 0, value, length1, length - length1);

            _start = _start + (length - _buffer.length);
        }
        else {
            value = new byte[length];

            System.arraycopy(_buffer, _start, value, 0, length);

            _start = _start + length;
        }

        _length -= length;

        return value;
    }

    public int getLength() {
        return _length;
    }
}
