/*
 * Encodes lists of IdentityStatusChange in a ByteBuffer as an Int length prefix followed by the
 * elements, each handled by FfiConverterTypeIdentityStatusChange. Reading consumes the elements in
 * the same sequence.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeIdentityStatusChange: FfiConverterRustBuffer<List<IdentityStatusChange>> {
    override fun read(buf: ByteBuffer): List<IdentityStatusChange> {
        // A negative count makes List(len) throw IllegalArgumentException, so the buffer must hold
        // a valid non-negative count at this position.
        val len = buf.getInt()
        return List<IdentityStatusChange>(len) {
            FfiConverterTypeIdentityStatusChange.read(buf)
        }
    }
    override fun allocationSize(value: List<IdentityStatusChange>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeIdentityStatusChange.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }
    override fun write(value: List<IdentityStatusChange>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeIdentityStatusChange.write(it, buf)
        }
    }
}
