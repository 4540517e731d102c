/*
 * Serializes RoomSearchResult records field by field into a byte buffer and back. read, write and
 * allocationSize must visit the five fields in the same order (eventId, sender, senderProfile,
 * content, timestamp) because the buffer carries no field tags, so any mismatch shifts every later
 * field.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomSearchResult: FfiConverterRustBuffer<RoomSearchResult> {
    override fun read(buf: ByteBuffer): RoomSearchResult {
        // Named arguments are evaluated in the order written, so these lines set the read order.
        return RoomSearchResult(
            eventId = FfiConverterString.read(buf),
            sender = FfiConverterString.read(buf),
            senderProfile = FfiConverterTypeProfileDetails.read(buf),
            content = FfiConverterTypeTimelineItemContent.read(buf),
            timestamp = FfiConverterULong.read(buf),
        )
    }

    /**
     * Sums each field's encoded size so a caller can size the buffer before write fills it.
     */
    override fun allocationSize(value: RoomSearchResult) = 
        (
            FfiConverterString.allocationSize(value.eventId)
            + FfiConverterString.allocationSize(value.sender)
            + FfiConverterTypeProfileDetails.allocationSize(value.senderProfile)
            + FfiConverterTypeTimelineItemContent.allocationSize(value.content)
            + FfiConverterULong.allocationSize(value.timestamp)
        )

    override fun write(value: RoomSearchResult, buf: ByteBuffer) {
        FfiConverterString.write(value.eventId, buf)
        FfiConverterString.write(value.sender, buf)
        FfiConverterTypeProfileDetails.write(value.senderProfile, buf)
        FfiConverterTypeTimelineItemContent.write(value.content, buf)
        FfiConverterULong.write(value.timestamp, buf)
    }
}
