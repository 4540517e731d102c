/*
 * Encodes a list of byte arrays as a 4-byte Int count followed by each array, in order, through
 * FfiConverterByteArray. read consumes the count first, then reads that many arrays from the same
 * buffer.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

internal object FfiConverterSequenceByteArray: FfiConverterRustBuffer<List<ByteArray>> {
    override fun allocationSize(value: List<ByteArray>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterByteArray.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ByteArray>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterByteArray.write(it, buf)
        }
    }

    override fun read(buf: ByteBuffer): List<ByteArray> {
        val len = buf.getInt()
        // A negative count makes the List constructor throw.
        return List<ByteArray>(len) {
            FfiConverterByteArray.read(buf)
        }
    }
}
