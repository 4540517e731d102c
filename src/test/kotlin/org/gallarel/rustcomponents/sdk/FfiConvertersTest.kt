/*
 * Round-trips the generated FFI converters, where lift reads a value from a RustBuffer, lower
 * writes one and allocationSize predicts the size lower will write. The helpers build the buffers
 * by hand: a tagged type's bytes are a 4-byte tag followed by the variant's payload, if it has
 * one. Every tag is checked to rebuild the same bytes, and the first tag past the last one is
 * checked to be rejected. Records, optionals, lists and handles are checked by a plain
 * lower-then-lift round trip.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import uniffi.ruma_events.FfiConverterTypeGlobalAccountDataEventType
import uniffi.ruma_events.FfiConverterTypeStateEventType
import uniffi.ruma_events.FfiConverterTypeTimelineEventType

class FfiConvertersTest {
    private fun bytes(vararg parts: ByteArray) = parts.fold(ByteArray(0)) { all, part -> all + part }
    /**
     * ByteBuffer writes big-endian by default, so tag(1) is three zero bytes followed by 1.
     */
    private fun tag(value: Int) = ByteBuffer.allocate(4).putInt(value).array()
    /**
     * The length prefix counts UTF-8 bytes, not characters: "Topic ✓" has 7 characters but 9
     * bytes, because ✓ takes 3.
     */
    private fun string(value: String) = bytes(tag(value.toByteArray().size), value.toByteArray())

    /** Each tag up to [lastTag] reads as a value that writes back the same bytes, in the size it reports. */
    private fun <T> FfiConverterRustBuffer<T>.assertEveryTagRoundTrips(lastTag: Int, payloads: Map<Int, ByteArray>) {
        // Tags start at 1, so lastTag is also the number of variants checked.
        for (t in 1..lastTag) {
            // Variants without an entry in payloads are encoded as the tag alone.
            val encoded = bytes(tag(t), payloads[t] ?: ByteArray(0))
            val value = lift(RustBuffer.ByValue(encoded))
            // allocationSize must equal the exact encoded length; for a bare tag that is 4.
            assertEquals("tag $t", encoded.size.toULong(), allocationSize(value))
            assertArrayEquals("tag $t", encoded, lower(value).bytes)
        }
        // A tag one past the last variant must fail to lift.
        assertThrows(RuntimeException::class.java) { lift(RustBuffer.ByValue(tag(lastTag + 1))) }
    }

    @Test
    fun `every variant of the tagged types reads and writes back`() {
        // Variant 11's payload is a string followed by another 4-byte value of 3.
        FfiConverterTypeStateEventContent.assertEveryTagRoundTrips(20, mapOf(11 to bytes(string("@a:b"), tag(3)), 18 to string("Topic ✓")))
        FfiConverterTypeGlobalAccountDataEventType.assertEveryTagRoundTrips(14, mapOf(7 to string("key"), 14 to string("x.custom")))
        FfiConverterTypeStateEventType.assertEveryTagRoundTrips(27, mapOf(27 to string("x.state")))
        FfiConverterTypeTimelineEventType.assertEveryTagRoundTrips(66, mapOf(66 to string("x.event")))
        FfiConverterTypeSearchError.assertEveryTagRoundTrips(2, mapOf(1 to string("index"), 2 to string("load")))
    }

    @Test
    fun `records, lists, optionals and handles round-trip`() {
        val result = RoomSearchResult("\$event", "@a:b", ProfileDetails(byteArrayOf(1)), TimelineItemContent(byteArrayOf(2, 3)), 1_700_000_000_000UL)
        // The optional sequence is lowered from either a list or null.
        val results = FfiConverterOptionalSequenceTypeRoomSearchResult
        assertEquals(listOf(result, result), results.lift(results.lower(listOf(result, result))))
        // Null comes back as null, not as an empty list.
        assertNull(results.lift(results.lower(null)))
        assertEquals(listOf(1.5f, -2f), FfiConverterSequenceFloat.lift(FfiConverterSequenceFloat.lower(listOf(1.5f, -2f))))
        assertEquals(listOf("a", "ü"), FfiConverterSequenceString.lift(FfiConverterSequenceString.lower(listOf("a", "ü"))))
        val arrays = FfiConverterSequenceByteArray.lift(FfiConverterSequenceByteArray.lower(listOf(byteArrayOf(9), byteArrayOf())))
        // Arrays compare by identity, so their contents are compared instead; the empty element
        // must stay empty.
        assertTrue(arrays[0].contentEquals(byteArrayOf(9)) && arrays[1].isEmpty())
        // A handle is passed through unchanged in both directions.
        assertEquals(42L, FfiConverterTypeRoomSearchIterator.lower(FfiConverterTypeRoomSearchIterator.lift(42L)))
    }
}
