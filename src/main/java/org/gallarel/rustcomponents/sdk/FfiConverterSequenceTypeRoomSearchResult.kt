/*
 * Converts a list of RoomSearchResult values to and from a byte buffer. The layout is a 4-byte
 * element count followed by each element's own encoding, and every element is handled by
 * FfiConverterTypeRoomSearchResult.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import kotlin.ULong

object FfiConverterSequenceTypeRoomSearchResult: FfiConverterRustBuffer<List<RoomSearchResult>> {
    override fun allocationSize(value: List<RoomSearchResult>): ULong {
        val sizeForLength = 4UL
        // This sums the per-element sizes. An empty list gives 0, so the total is just the 4-byte
        // count.
        val sizeForItems = value.map { FfiConverterTypeRoomSearchResult.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<RoomSearchResult>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeRoomSearchResult.write(it, buf)
        }
    }

    override fun read(buf: ByteBuffer): List<RoomSearchResult> {
        val len = buf.getInt()
        return List<RoomSearchResult>(len) {
            FfiConverterTypeRoomSearchResult.read(buf)
        }
    }
}
