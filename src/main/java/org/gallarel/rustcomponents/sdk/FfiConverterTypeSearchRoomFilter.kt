/*
 * Stores each SearchRoomFilter constant as a 4-byte int equal to its ordinal plus one; read
 * subtracts one, so 0 or a value past the last constant throws.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSearchRoomFilter : FfiConverterRustBuffer<SearchRoomFilter> {
    override fun read(buf: ByteBuffer) = try {
        SearchRoomFilter.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: SearchRoomFilter) = 4UL

    override fun write(value: SearchRoomFilter, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
