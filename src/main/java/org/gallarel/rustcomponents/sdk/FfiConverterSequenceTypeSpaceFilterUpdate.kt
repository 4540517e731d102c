/*
 * Packs List<SpaceFilterUpdate> into a buffer as an Int count and the encoded updates, and unpacks
 * it again. Each update is handled by FfiConverterTypeSpaceFilterUpdate.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import kotlin.ULong

object FfiConverterSequenceTypeSpaceFilterUpdate: FfiConverterRustBuffer<List<SpaceFilterUpdate>> {
    override fun allocationSize(value: List<SpaceFilterUpdate>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeSpaceFilterUpdate.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SpaceFilterUpdate>, buf: ByteBuffer) {
        // The count is written as a signed 4-byte Int, matching the 4UL reserved in allocationSize
        // and the getInt in read.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeSpaceFilterUpdate.write(it, buf)
        }
    }

    override fun read(buf: ByteBuffer): List<SpaceFilterUpdate> {
        val len = buf.getInt()
        return List<SpaceFilterUpdate>(len) {
            FfiConverterTypeSpaceFilterUpdate.read(buf)
        }
    }
}
