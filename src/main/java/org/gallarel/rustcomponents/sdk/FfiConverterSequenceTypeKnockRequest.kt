/*
 * Reads and writes List<KnockRequest> as a 4-byte count followed by each request, encoded by
 * FfiConverterTypeKnockRequest. allocationSize reports the byte total that write produces.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeKnockRequest: FfiConverterRustBuffer<List<KnockRequest>> {
    override fun read(buf: ByteBuffer): List<KnockRequest> {
        val len = buf.getInt()
        return List<KnockRequest>(len) {
            FfiConverterTypeKnockRequest.read(buf)
        }
    }
    override fun allocationSize(value: List<KnockRequest>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeKnockRequest.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }
    override fun write(value: List<KnockRequest>, buf: ByteBuffer) {
        // The count goes first because read needs it to know how many requests follow.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeKnockRequest.write(it, buf)
        }
    }
}
