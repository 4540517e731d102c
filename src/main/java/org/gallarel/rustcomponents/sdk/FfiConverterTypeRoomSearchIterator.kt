/*
 * Maps RoomSearchIterator objects to the 64-bit handles passed across the foreign-function
 * boundary, either directly as a Long or as 8 bytes in a buffer; read and write reuse lift and
 * lower.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomSearchIterator: FfiConverter<RoomSearchIterator, Long> {
    override fun lower(value: RoomSearchIterator): Long = value.uniffiCloneHandle()

    override fun lift(value: Long): RoomSearchIterator {
        return RoomSearchIterator(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): RoomSearchIterator {
        // Handles are always read as 8 bytes.
        return lift(buf.getLong())
    }

    /**
     * The size is fixed and matches the single getLong or putLong.
     */
    override fun allocationSize(value: RoomSearchIterator) = 8UL

    override fun write(value: RoomSearchIterator, buf: ByteBuffer) {
        // Handles are always written as 8 bytes.
        buf.putLong(lower(value))
    }
}
