/*
 * Converts a list of GalleryItemType to and from a ByteBuffer. The layout is a 4-byte Int count
 * followed by each item, encoded by FfiConverterTypeGalleryItemType in list order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeGalleryItemType: FfiConverterRustBuffer<List<GalleryItemType>> {
    override fun read(buf: ByteBuffer): List<GalleryItemType> {
        val len = buf.getInt()
        return List<GalleryItemType>(len) {
            FfiConverterTypeGalleryItemType.read(buf)
        }
    }
    override fun allocationSize(value: List<GalleryItemType>): ULong {
        val sizeForLength = 4UL
        // Sums each item's encoded size. An empty list gives 4 in total, and two items sized 10
        // and 6 bytes give 4 + 16 = 20.
        val sizeForItems = value.map { FfiConverterTypeGalleryItemType.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }
    override fun write(value: List<GalleryItemType>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeGalleryItemType.write(it, buf)
        }
    }
}
