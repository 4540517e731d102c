/*
 * Serializes List<SimplePushRule> for a RustBuffer as a count prefix followed by the rules back to
 * back, each one handled by FfiConverterTypeSimplePushRule.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import kotlin.ULong

object FfiConverterSequenceTypeSimplePushRule: FfiConverterRustBuffer<List<SimplePushRule>> {
    override fun allocationSize(value: List<SimplePushRule>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeSimplePushRule.allocationSize(it) }.sum()
        // For two rules sized 10 and 6 bytes, this returns 4 + 16 = 20 bytes, the exact space
        // write fills.
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SimplePushRule>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeSimplePushRule.write(it, buf)
        }
    }

    override fun read(buf: ByteBuffer): List<SimplePushRule> {
        val len = buf.getInt()
        return List<SimplePushRule>(len) {
            FfiConverterTypeSimplePushRule.read(buf)
        }
    }
}
