/*
 * Turns List<SpaceFilter> into a count-prefixed byte sequence and back. Sizing, writing and
 * reading all delegate each element to FfiConverterTypeSpaceFilter.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import kotlin.ULong

object FfiConverterSequenceTypeSpaceFilter: FfiConverterRustBuffer<List<SpaceFilter>> {
    override fun allocationSize(value: List<SpaceFilter>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeSpaceFilter.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SpaceFilter>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeSpaceFilter.write(it, buf)
        }
    }

    override fun read(buf: ByteBuffer): List<SpaceFilter> {
        val len = buf.getInt()
        // Each lambda call reads the next element from buf, so elements come back in the order
        // write stored them.
        return List<SpaceFilter>(len) {
            FfiConverterTypeSpaceFilter.read(buf)
        }
    }
}
