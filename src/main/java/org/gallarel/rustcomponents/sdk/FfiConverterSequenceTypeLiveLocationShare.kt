/*
 * Handles List<LiveLocationShare> in a ByteBuffer. The layout is a 4-byte Int count followed by
 * each share, encoded by FfiConverterTypeLiveLocationShare, and read restores the list in the
 * original order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeLiveLocationShare: FfiConverterRustBuffer<List<LiveLocationShare>> {
    override fun read(buf: ByteBuffer): List<LiveLocationShare> {
        val len = buf.getInt()
        return List<LiveLocationShare>(len) {
            FfiConverterTypeLiveLocationShare.read(buf)
        }
    }
    override fun allocationSize(value: List<LiveLocationShare>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeLiveLocationShare.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }
    override fun write(value: List<LiveLocationShare>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            // Elements are written back to back with no separators, so each element converter must
            // read exactly the bytes it wrote.
            FfiConverterTypeLiveLocationShare.write(it, buf)
        }
    }
}
