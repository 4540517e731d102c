/*
 * Reads and writes a nullable list of RoomSearchResult behind a leading tag byte and hands the
 * list itself to FfiConverterSequenceTypeRoomSearchResult. allocationSize counts that tag byte
 * plus the list's encoded size.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

internal object FfiConverterOptionalSequenceTypeRoomSearchResult: FfiConverterRustBuffer<List<RoomSearchResult>?> {
    override fun allocationSize(value: List<RoomSearchResult>?): ULong {
        // Null is encoded as the tag byte alone, so it costs exactly 1 byte.
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterSequenceTypeRoomSearchResult.allocationSize(value)
        }
    }

    override fun read(buf: ByteBuffer): List<RoomSearchResult>? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeRoomSearchResult.read(buf)
    }

    override fun write(value: List<RoomSearchResult>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeRoomSearchResult.write(value, buf)
        }
    }
}
