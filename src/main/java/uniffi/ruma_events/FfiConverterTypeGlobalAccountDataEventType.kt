/*
 * Converts GlobalAccountDataEventType to and from bytes in a ByteBuffer. A 4-byte int tag from 1
 * to 14 selects the variant. Only SecretStorageKey (tag 7) and Custom (tag 14) carry a payload,
 * which is written straight after the tag by a string converter. read, allocationSize and write
 * must all use the same tag numbers and layout. A caller can size a buffer with allocationSize
 * before write fills it, and read consumes bytes in the same order.
 */
package uniffi.ruma_events

import java.nio.ByteBuffer

public object FfiConverterTypeGlobalAccountDataEventType : FfiConverterRustBuffer<GlobalAccountDataEventType> {
    override fun read(buf: ByteBuffer): GlobalAccountDataEventType {
        // getInt reads the tag in the buffer's byte order and advances the position by 4. Any
        // payload is read from the bytes that follow.
        return when(buf.getInt()) {
            1 -> GlobalAccountDataEventType.Direct
            2 -> GlobalAccountDataEventType.IdentityServer
            3 -> GlobalAccountDataEventType.InvitePermissionConfig
            4 -> GlobalAccountDataEventType.IgnoredUserList
            5 -> GlobalAccountDataEventType.PushRules
            6 -> GlobalAccountDataEventType.SecretStorageDefaultKey
            // Tag 7 is followed by a string read with FfiConverterString, which becomes the key
            // payload v1.
            7 -> GlobalAccountDataEventType.SecretStorageKey(FfiConverterString.read(buf))
            8 -> GlobalAccountDataEventType.MediaPreviewConfig
            9 -> GlobalAccountDataEventType.UnstableMediaPreviewConfig
            10 -> GlobalAccountDataEventType.AccountImagePack
            11 -> GlobalAccountDataEventType.ImagePackRooms
            12 -> GlobalAccountDataEventType.RecentEmoji
            13 -> GlobalAccountDataEventType.KeyBackup
            // Custom uses FfiConverterTypePrivateString, not the plain string converter, so its
            // layout is set by that converter. Any tag outside 1..14, including 0, throws.
            14 -> GlobalAccountDataEventType.Custom(FfiConverterTypePrivateString.read(buf))
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * The size is 4 bytes for the tag plus any payload. For example, SecretStorageKey needs 4 plus
     * whatever FfiConverterString.allocationSize reports for v1. Payload-free variants need
     * exactly 4.
     */
    override fun allocationSize(value: GlobalAccountDataEventType) = when(value) {
        is GlobalAccountDataEventType.Direct -> 4UL
        is GlobalAccountDataEventType.IdentityServer -> 4UL
        is GlobalAccountDataEventType.InvitePermissionConfig -> 4UL
        is GlobalAccountDataEventType.IgnoredUserList -> 4UL
        is GlobalAccountDataEventType.PushRules -> 4UL
        is GlobalAccountDataEventType.SecretStorageDefaultKey -> 4UL
        is GlobalAccountDataEventType.SecretStorageKey -> 4UL + FfiConverterString.allocationSize(value.v1)
        is GlobalAccountDataEventType.MediaPreviewConfig -> 4UL
        is GlobalAccountDataEventType.UnstableMediaPreviewConfig -> 4UL
        is GlobalAccountDataEventType.AccountImagePack -> 4UL
        is GlobalAccountDataEventType.ImagePackRooms -> 4UL
        is GlobalAccountDataEventType.RecentEmoji -> 4UL
        is GlobalAccountDataEventType.KeyBackup -> 4UL
        is GlobalAccountDataEventType.Custom -> 4UL + FfiConverterTypePrivateString.allocationSize(value.v1)
    }

    override fun write(value: GlobalAccountDataEventType, buf: ByteBuffer) {
        // Each branch writes the same tag that read expects. The buffer needs at least
        // allocationSize bytes remaining, otherwise putInt or the payload write throws
        // BufferOverflowException.
        when(value) {
            is GlobalAccountDataEventType.Direct -> {
                buf.putInt(1)
                Unit
            }
            is GlobalAccountDataEventType.IdentityServer -> {
                buf.putInt(2)
                Unit
            }
            is GlobalAccountDataEventType.InvitePermissionConfig -> {
                buf.putInt(3)
                Unit
            }
            is GlobalAccountDataEventType.IgnoredUserList -> {
                buf.putInt(4)
                Unit
            }
            is GlobalAccountDataEventType.PushRules -> {
                buf.putInt(5)
                Unit
            }
            is GlobalAccountDataEventType.SecretStorageDefaultKey -> {
                buf.putInt(6)
                Unit
            }
            is GlobalAccountDataEventType.SecretStorageKey -> {
                // The tag must come before the payload because read decides from the tag whether a
                // string follows.
                buf.putInt(7)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is GlobalAccountDataEventType.MediaPreviewConfig -> {
                buf.putInt(8)
                Unit
            }
            is GlobalAccountDataEventType.UnstableMediaPreviewConfig -> {
                buf.putInt(9)
                Unit
            }
            is GlobalAccountDataEventType.AccountImagePack -> {
                buf.putInt(10)
                Unit
            }
            is GlobalAccountDataEventType.ImagePackRooms -> {
                buf.putInt(11)
                Unit
            }
            is GlobalAccountDataEventType.RecentEmoji -> {
                buf.putInt(12)
                Unit
            }
            is GlobalAccountDataEventType.KeyBackup -> {
                buf.putInt(13)
                Unit
            }
            is GlobalAccountDataEventType.Custom -> {
                buf.putInt(14)
                // The payload must be written with the same converter that read uses for tag 14.
                FfiConverterTypePrivateString.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which must be exhaustive */ }
    }
}
