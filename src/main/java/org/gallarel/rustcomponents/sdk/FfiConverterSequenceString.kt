/*
 * Writes a list of String as an Int count followed by each string via FfiConverterString. read
 * takes the count back first, then decodes that many strings in sequence.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

internal object FfiConverterSequenceString: FfiConverterRustBuffer<List<String>> {
    override fun allocationSize(value: List<String>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterString.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<String>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterString.write(it, buf)
        }
    }

    override fun read(buf: ByteBuffer): List<String> {
        val len = buf.getInt()
        // Strings are decoded in index order, matching the order write used.
        return List<String>(len) {
            FfiConverterString.read(buf)
        }
    }
}
