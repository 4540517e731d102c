/*
 * Lists of SlidingSyncVersion are written as an Int length followed by each item via
 * FfiConverterTypeSlidingSyncVersion. read consumes the same layout from the buffer's current
 * position.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import kotlin.ULong

object FfiConverterSequenceTypeSlidingSyncVersion: FfiConverterRustBuffer<List<SlidingSyncVersion>> {
    override fun allocationSize(value: List<SlidingSyncVersion>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeSlidingSyncVersion.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SlidingSyncVersion>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeSlidingSyncVersion.write(it, buf)
        }
    }

    override fun read(buf: ByteBuffer): List<SlidingSyncVersion> {
        val len = buf.getInt()
        // len must be non-negative, because List(len) rejects a negative size with
        // IllegalArgumentException before any element is read.
        return List<SlidingSyncVersion>(len) {
            FfiConverterTypeSlidingSyncVersion.read(buf)
        }
    }
}
