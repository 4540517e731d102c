/*
 * Encodes a list of AllowRule as a 4-byte count followed by each rule through
 * FfiConverterTypeAllowRule, and decodes them in the same order from the buffer's current
 * position.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

internal object FfiConverterSequenceTypeAllowRule: FfiConverterRustBuffer<List<AllowRule>> {
    override fun allocationSize(value: List<AllowRule>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeAllowRule.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<AllowRule>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeAllowRule.write(it, buf)
        }
    }

    override fun read(buf: ByteBuffer): List<AllowRule> {
        // The count must be read first because write put it ahead of the elements.
        val len = buf.getInt()
        return List<AllowRule>(len) {
            FfiConverterTypeAllowRule.read(buf)
        }
    }
}
