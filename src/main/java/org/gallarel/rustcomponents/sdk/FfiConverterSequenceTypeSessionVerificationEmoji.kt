/*
 * Encodes and decodes lists of SessionVerificationEmoji. write puts the list size as an Int and
 * then each emoji through FfiConverterTypeSessionVerificationEmoji, read reverses that, and
 * allocationSize predicts how many bytes write will use.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import kotlin.ULong

object FfiConverterSequenceTypeSessionVerificationEmoji: FfiConverterRustBuffer<List<SessionVerificationEmoji>> {
    override fun allocationSize(value: List<SessionVerificationEmoji>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeSessionVerificationEmoji.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SessionVerificationEmoji>, buf: ByteBuffer) {
        buf.putInt(value.size)
        // Elements go out in list order, which read relies on to rebuild the same sequence.
        value.forEach {
            FfiConverterTypeSessionVerificationEmoji.write(it, buf)
        }
    }

    override fun read(buf: ByteBuffer): List<SessionVerificationEmoji> {
        val len = buf.getInt()
        return List<SessionVerificationEmoji>(len) {
            FfiConverterTypeSessionVerificationEmoji.read(buf)
        }
    }
}
