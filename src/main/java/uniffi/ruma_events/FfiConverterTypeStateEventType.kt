/*
 * Converts StateEventType values to and from a byte buffer as a 4-byte integer tag, with Custom
 * carrying one extra string payload after its tag. read maps the tag back to a variant and rejects
 * unknown tags, write emits the tag and any payload, and allocationSize reports how many bytes
 * write will use. The tag numbers in read and write must match pair by pair, and allocationSize
 * must agree with what write emits, so that a buffer sized from it holds the whole value. All
 * three work at the buffer's current position and advance it.
 */
package uniffi.ruma_events

import java.nio.ByteBuffer
import kotlin.ULong

/**
 * A stateless singleton with no fields, so every caller can share the same instance.
 */
public object FfiConverterTypeStateEventType: FfiConverterRustBuffer<StateEventType> {
    /**
     * Consumes the tag and, for tag 27 only, the string that follows it, so tags 1 through 26 use
     * exactly 4 bytes.
     */
    override fun read(buf: ByteBuffer): StateEventType {
        // getInt reads four bytes in the buffer's own byte order. A tag of 0, a negative value or
        // anything above 27 falls to the else branch and throws a RuntimeException.
        return when(buf.getInt()) {
            1 -> StateEventType.PolicyRuleRoom
            2 -> StateEventType.PolicyRuleServer
            3 -> StateEventType.PolicyRuleUser
            4 -> StateEventType.RoomAvatar
            5 -> StateEventType.RoomCanonicalAlias
            6 -> StateEventType.RoomCreate
            7 -> StateEventType.RoomEncryption
            8 -> StateEventType.RoomGuestAccess
            9 -> StateEventType.RoomHistoryVisibility
            10 -> StateEventType.RoomJoinRules
            11 -> StateEventType.RoomLanguage
            12 -> StateEventType.RoomMember
            13 -> StateEventType.RoomName
            14 -> StateEventType.RoomPinnedEvents
            15 -> StateEventType.RoomPolicy
            16 -> StateEventType.RoomPowerLevels
            17 -> StateEventType.RoomServerAcl
            18 -> StateEventType.RoomThirdPartyInvite
            19 -> StateEventType.RoomTombstone
            20 -> StateEventType.RoomTopic
            21 -> StateEventType.SpaceChild
            22 -> StateEventType.SpaceParent
            23 -> StateEventType.RoomImagePack
            24 -> StateEventType.BeaconInfo
            25 -> StateEventType.CallMember
            26 -> StateEventType.MemberHints
            // Only this variant reads further. Tag 27 followed by an encoded string lets the
            // string converter read from the same buffer, so the position ends after both.
            27 -> StateEventType.Custom(
                FfiConverterTypePrivateString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Counts bytes as an unsigned long and must match what write puts into the buffer for the same
     * value.
     */
    override fun allocationSize(value: StateEventType): ULong {
        // This when returns a value without an else, so the compiler requires a branch for every
        // variant. Each variant costs 4 bytes for its tag, and Custom adds whatever the string
        // converter reports for v1, giving 4 plus that size.
        return when(value) {
            is StateEventType.PolicyRuleRoom -> 4UL
            is StateEventType.PolicyRuleServer -> 4UL
            is StateEventType.PolicyRuleUser -> 4UL
            is StateEventType.RoomAvatar -> 4UL
            is StateEventType.RoomCanonicalAlias -> 4UL
            is StateEventType.RoomCreate -> 4UL
            is StateEventType.RoomEncryption -> 4UL
            is StateEventType.RoomGuestAccess -> 4UL
            is StateEventType.RoomHistoryVisibility -> 4UL
            is StateEventType.RoomJoinRules -> 4UL
            is StateEventType.RoomLanguage -> 4UL
            is StateEventType.RoomMember -> 4UL
            is StateEventType.RoomName -> 4UL
            is StateEventType.RoomPinnedEvents -> 4UL
            is StateEventType.RoomPolicy -> 4UL
            is StateEventType.RoomPowerLevels -> 4UL
            is StateEventType.RoomServerAcl -> 4UL
            is StateEventType.RoomThirdPartyInvite -> 4UL
            is StateEventType.RoomTombstone -> 4UL
            is StateEventType.RoomTopic -> 4UL
            is StateEventType.SpaceChild -> 4UL
            is StateEventType.SpaceParent -> 4UL
            is StateEventType.RoomImagePack -> 4UL
            is StateEventType.BeaconInfo -> 4UL
            is StateEventType.CallMember -> 4UL
            is StateEventType.MemberHints -> 4UL
            is StateEventType.Custom -> (
                4UL
                + FfiConverterTypePrivateString.allocationSize(value.v1)
            )
        }
    }

    /**
     * Writes at the buffer's current position and needs room for allocationSize(value) bytes.
     * ByteBuffer.putInt throws BufferOverflowException if fewer than four bytes remain.
     */
    override fun write(value: StateEventType, buf: ByteBuffer) {
        // Each branch emits the tag that read maps back to the same variant, so write followed by
        // read yields that variant again.
        when(value) {
            is StateEventType.PolicyRuleRoom -> {
                buf.putInt(1)
                // Unit gives every branch the same type, so the when serves only as a statement.
                Unit
            }
            is StateEventType.PolicyRuleServer -> {
                buf.putInt(2)
                Unit
            }
            is StateEventType.PolicyRuleUser -> {
                buf.putInt(3)
                Unit
            }
            is StateEventType.RoomAvatar -> {
                buf.putInt(4)
                Unit
            }
            is StateEventType.RoomCanonicalAlias -> {
                buf.putInt(5)
                Unit
            }
            is StateEventType.RoomCreate -> {
                buf.putInt(6)
                Unit
            }
            is StateEventType.RoomEncryption -> {
                buf.putInt(7)
                Unit
            }
            is StateEventType.RoomGuestAccess -> {
                buf.putInt(8)
                Unit
            }
            is StateEventType.RoomHistoryVisibility -> {
                buf.putInt(9)
                Unit
            }
            is StateEventType.RoomJoinRules -> {
                buf.putInt(10)
                Unit
            }
            is StateEventType.RoomLanguage -> {
                buf.putInt(11)
                Unit
            }
            is StateEventType.RoomMember -> {
                buf.putInt(12)
                Unit
            }
            is StateEventType.RoomName -> {
                buf.putInt(13)
                Unit
            }
            is StateEventType.RoomPinnedEvents -> {
                buf.putInt(14)
                Unit
            }
            is StateEventType.RoomPolicy -> {
                buf.putInt(15)
                Unit
            }
            is StateEventType.RoomPowerLevels -> {
                buf.putInt(16)
                Unit
            }
            is StateEventType.RoomServerAcl -> {
                buf.putInt(17)
                Unit
            }
            is StateEventType.RoomThirdPartyInvite -> {
                buf.putInt(18)
                Unit
            }
            is StateEventType.RoomTombstone -> {
                buf.putInt(19)
                Unit
            }
            is StateEventType.RoomTopic -> {
                buf.putInt(20)
                Unit
            }
            is StateEventType.SpaceChild -> {
                buf.putInt(21)
                Unit
            }
            is StateEventType.SpaceParent -> {
                buf.putInt(22)
                Unit
            }
            is StateEventType.RoomImagePack -> {
                buf.putInt(23)
                Unit
            }
            is StateEventType.BeaconInfo -> {
                buf.putInt(24)
                Unit
            }
            is StateEventType.CallMember -> {
                buf.putInt(25)
                Unit
            }
            is StateEventType.MemberHints -> {
                buf.putInt(26)
                Unit
            }
            is StateEventType.Custom -> {
                // The tag must come before the payload, because read uses the tag to decide
                // whether a string follows.
                buf.putInt(27)
                // Appends v1 directly after the tag, taking as many bytes as the string
                // converter's allocationSize reports for it.
                FfiConverterTypePrivateString.write(value.v1, buf)
                Unit
            }
        }
    }
}
