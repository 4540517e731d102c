/*
 * Encodes an optional list of GlobalSearchResult for a RustBuffer as one tag byte, 0 for null and
 * 1 for present. In the present case, the tag is followed by the list's own encoding from
 * FfiConverterSequenceTypeGlobalSearchResult.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

internal object FfiConverterOptionalSequenceTypeGlobalSearchResult: FfiConverterRustBuffer<List<GlobalSearchResult>?> {
    override fun allocationSize(value: List<GlobalSearchResult>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterSequenceTypeGlobalSearchResult.allocationSize(value)
        }
    }

    override fun read(buf: ByteBuffer): List<GlobalSearchResult>? {
        // Any nonzero tag counts as present, so only a 0 byte yields null.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeGlobalSearchResult.read(buf)
    }

    override fun write(value: List<GlobalSearchResult>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeGlobalSearchResult.write(value, buf)
        }
    }
}
