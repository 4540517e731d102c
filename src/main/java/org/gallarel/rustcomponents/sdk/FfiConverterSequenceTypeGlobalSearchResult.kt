/*
 * Serializes and deserializes lists of GlobalSearchResult. The layout is a 4-byte Int count
 * followed by each result, encoded by FfiConverterTypeGlobalSearchResult, so write and read must
 * keep the same layout and order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeGlobalSearchResult: FfiConverterRustBuffer<List<GlobalSearchResult>> {
    override fun read(buf: ByteBuffer): List<GlobalSearchResult> {
        val len = buf.getInt()
        // List(len) calls the element reader len times in index order, so the results are consumed
        // one after another from the buffer's current position.
        return List<GlobalSearchResult>(len) {
            FfiConverterTypeGlobalSearchResult.read(buf)
        }
    }
    override fun allocationSize(value: List<GlobalSearchResult>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeGlobalSearchResult.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }
    override fun write(value: List<GlobalSearchResult>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeGlobalSearchResult.write(it, buf)
        }
    }
}
