/*
 * Turns TimelineEventType values into bytes in a ByteBuffer and back again, giving each variant a
 * fixed integer tag. read decodes the 4-byte tag and picks the variant; write puts down the same
 * tag; allocationSize reports how many bytes write will produce, so a caller can size a buffer
 * before writing. Only Custom carries data: its string follows the tag and is handled by
 * FfiConverterTypePrivateString in all three methods. The object keeps no state of its own, and
 * the shared contract is that read, write and allocationSize stay in step on tag numbers and byte
 * layout.
 */
package uniffi.ruma_events

import java.nio.ByteBuffer

/**
 * Stateless singleton implementing FfiConverterRustBuffer for TimelineEventType; every method
 * works only on its arguments, so the same instance can be used from any caller without setup or
 * ordering between calls.
 */
object FfiConverterTypeTimelineEventType : FfiConverterRustBuffer<TimelineEventType> {
    /**
     * Reads one Int from the buffer's current position in the buffer's byte order, which moves the
     * position forward by 4, then maps it to a variant; with fewer than 4 bytes remaining getInt
     * throws BufferUnderflowException before any mapping happens.
     */
    override fun read(buf: ByteBuffer): TimelineEventType =
        when(buf.getInt()) {
            // Tags start at 1, so a 0 read from a zeroed or misaligned buffer does not match any
            // branch and goes to the else branch rather than silently decoding as Audio.
            1 -> TimelineEventType.Audio
            2 -> TimelineEventType.CallAnswer
            3 -> TimelineEventType.CallInvite
            4 -> TimelineEventType.CallHangup
            5 -> TimelineEventType.CallCandidates
            6 -> TimelineEventType.CallNegotiate
            7 -> TimelineEventType.CallReject
            8 -> TimelineEventType.CallSdpStreamMetadataChanged
            9 -> TimelineEventType.CallSelectAnswer
            10 -> TimelineEventType.Emote
            11 -> TimelineEventType.Encrypted
            12 -> TimelineEventType.File
            13 -> TimelineEventType.Image
            // Message (22) and RoomMessage (32) are separate variants with separate tags, so each
            // round-trips to its own object; write uses the same two numbers.
            14 -> TimelineEventType.KeyVerificationReady
            15 -> TimelineEventType.KeyVerificationStart
            // Each Unstable variant has its own tag right after its counterpart (23/24, 25/26,
            // 27/28), so the two forms stay distinct after a round trip.
            16 -> TimelineEventType.KeyVerificationCancel
            17 -> TimelineEventType.KeyVerificationAccept
            18 -> TimelineEventType.KeyVerificationKey
            19 -> TimelineEventType.KeyVerificationMac
            20 -> TimelineEventType.KeyVerificationDone
            21 -> TimelineEventType.Location
            22 -> TimelineEventType.Message
            23 -> TimelineEventType.PollStart
            24 -> TimelineEventType.UnstablePollStart
            25 -> TimelineEventType.PollResponse
            26 -> TimelineEventType.UnstablePollResponse
            27 -> TimelineEventType.PollEnd
            28 -> TimelineEventType.UnstablePollEnd
            29 -> TimelineEventType.Beacon
            // Tags 37 to 39 come right after Voice (36); inserting a variant anywhere in this list
            // without renumbering the rest would shift every later tag and break agreement with
            // write.
            30 -> TimelineEventType.Reaction
            31 -> TimelineEventType.RoomEncrypted
            32 -> TimelineEventType.RoomMessage
            33 -> TimelineEventType.RoomRedaction
            34 -> TimelineEventType.Sticker
            35 -> TimelineEventType.Video
            36 -> TimelineEventType.Voice
            37 -> TimelineEventType.CallNotify
            38 -> TimelineEventType.RtcNotification
            39 -> TimelineEventType.RtcDecline
            // The three PolicyRule variants take 40, 41 and 42 in the same order as their write
            // branches.
            40 -> TimelineEventType.PolicyRuleRoom
            41 -> TimelineEventType.PolicyRuleServer
            42 -> TimelineEventType.PolicyRuleUser
            43 -> TimelineEventType.RoomAvatar
            44 -> TimelineEventType.RoomCanonicalAlias
            45 -> TimelineEventType.RoomCreate
            46 -> TimelineEventType.RoomEncryption
            47 -> TimelineEventType.RoomGuestAccess
            48 -> TimelineEventType.RoomHistoryVisibility
            49 -> TimelineEventType.RoomJoinRules
            50 -> TimelineEventType.RoomLanguage
            51 -> TimelineEventType.RoomMember
            52 -> TimelineEventType.RoomName
            53 -> TimelineEventType.RoomPinnedEvents
            54 -> TimelineEventType.RoomPolicy
            55 -> TimelineEventType.RoomPowerLevels
            56 -> TimelineEventType.RoomServerAcl
            57 -> TimelineEventType.RoomThirdPartyInvite
            // Only this branch reads past the tag: after the 4 tag bytes are consumed, the buffer
            // position must sit on the encoded string, which FfiConverterTypePrivateString.read
            // consumes and wraps in Custom; for example, tag 66 uses 4 bytes and the string uses
            // the rest of this value's bytes.
            58 -> TimelineEventType.RoomTombstone
            59 -> TimelineEventType.RoomTopic
            60 -> TimelineEventType.SpaceChild
            61 -> TimelineEventType.SpaceParent
            62 -> TimelineEventType.RoomImagePack
            63 -> TimelineEventType.BeaconInfo
            64 -> TimelineEventType.CallMember
            // MemberHints at 65 is the highest tag with no payload; any value outside 1 to 66,
            // negative numbers included, reaches the else branch and throws a RuntimeException,
            // and the 4 tag bytes stay consumed.
            65 -> TimelineEventType.MemberHints
            66 -> TimelineEventType.Custom(
                FfiConverterTypePrivateString.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }

    /**
     * Returns the exact byte count write produces, as a ULong. Each variant without a payload
     * needs 4, the size of the Int tag. The when is an expression with no else branch, so the
     * compiler requires a branch for every variant, and a new variant will not build until it is
     * sized here.
     */
    override fun allocationSize(value: TimelineEventType) = when(value) {
        is TimelineEventType.Audio -> (
            4UL
        )
        is TimelineEventType.CallAnswer -> (
            4UL
        )
        is TimelineEventType.CallInvite -> (
            4UL
        )
        is TimelineEventType.CallHangup -> (
            4UL
        )
        is TimelineEventType.CallCandidates -> (
            4UL
        )
        is TimelineEventType.CallNegotiate -> (
            4UL
        )
        is TimelineEventType.CallReject -> (
            4UL
        )
        is TimelineEventType.CallSdpStreamMetadataChanged -> (
            4UL
        )
        is TimelineEventType.CallSelectAnswer -> (
            4UL
        )
        is TimelineEventType.Emote -> (
            4UL
        )
        is TimelineEventType.Encrypted -> (
            4UL
        )
        is TimelineEventType.File -> (
            4UL
        )
        is TimelineEventType.Image -> (
            4UL
        )
        is TimelineEventType.KeyVerificationReady -> (
            4UL
        )
        is TimelineEventType.KeyVerificationStart -> (
            4UL
        )
        is TimelineEventType.KeyVerificationCancel -> (
            4UL
        )
        is TimelineEventType.KeyVerificationAccept -> (
            4UL
        )
        is TimelineEventType.KeyVerificationKey -> (
            4UL
        )
        is TimelineEventType.KeyVerificationMac -> (
            4UL
        )
        is TimelineEventType.KeyVerificationDone -> (
            4UL
        )
        is TimelineEventType.Location -> (
            4UL
        )
        is TimelineEventType.Message -> (
            4UL
        )
        is TimelineEventType.PollStart -> (
            4UL
        )
        is TimelineEventType.UnstablePollStart -> (
            4UL
        )
        is TimelineEventType.PollResponse -> (
            4UL
        )
        is TimelineEventType.UnstablePollResponse -> (
            4UL
        )
        is TimelineEventType.PollEnd -> (
            4UL
        )
        is TimelineEventType.UnstablePollEnd -> (
            4UL
        )
        is TimelineEventType.Beacon -> (
            4UL
        )
        is TimelineEventType.Reaction -> (
            4UL
        )
        is TimelineEventType.RoomEncrypted -> (
            4UL
        )
        is TimelineEventType.RoomMessage -> (
            4UL
        )
        is TimelineEventType.RoomRedaction -> (
            4UL
        )
        is TimelineEventType.Sticker -> (
            4UL
        )
        is TimelineEventType.Video -> (
            4UL
        )
        is TimelineEventType.Voice -> (
            4UL
        )
        is TimelineEventType.CallNotify -> (
            4UL
        )
        is TimelineEventType.RtcNotification -> (
            4UL
        )
        is TimelineEventType.RtcDecline -> (
            4UL
        )
        is TimelineEventType.PolicyRuleRoom -> (
            4UL
        )
        is TimelineEventType.PolicyRuleServer -> (
            4UL
        )
        is TimelineEventType.PolicyRuleUser -> (
            4UL
        )
        is TimelineEventType.RoomAvatar -> (
            4UL
        )
        is TimelineEventType.RoomCanonicalAlias -> (
            4UL
        )
        is TimelineEventType.RoomCreate -> (
            4UL
        )
        is TimelineEventType.RoomEncryption -> (
            4UL
        )
        is TimelineEventType.RoomGuestAccess -> (
            4UL
        )
        is TimelineEventType.RoomHistoryVisibility -> (
            4UL
        )
        is TimelineEventType.RoomJoinRules -> (
            4UL
        )
        is TimelineEventType.RoomLanguage -> (
            4UL
        )
        is TimelineEventType.RoomMember -> (
            4UL
        )
        is TimelineEventType.RoomName -> (
            4UL
        )
        is TimelineEventType.RoomPinnedEvents -> (
            4UL
        )
        is TimelineEventType.RoomPolicy -> (
            4UL
        )
        is TimelineEventType.RoomPowerLevels -> (
            4UL
        )
        is TimelineEventType.RoomServerAcl -> (
            4UL
        )
        is TimelineEventType.RoomThirdPartyInvite -> (
            4UL
        )
        is TimelineEventType.RoomTombstone -> (
            4UL
        )
        is TimelineEventType.RoomTopic -> (
            4UL
        )
        is TimelineEventType.SpaceChild -> (
            4UL
        )
        is TimelineEventType.SpaceParent -> (
            4UL
        )
        is TimelineEventType.RoomImagePack -> (
            4UL
        )
        is TimelineEventType.BeaconInfo -> (
            4UL
        )
        is TimelineEventType.CallMember -> (
            4UL
        )
        is TimelineEventType.MemberHints -> (
            4UL
        )
        is TimelineEventType.Custom -> (
            4UL +
            FfiConverterTypePrivateString.allocationSize(value.v1)
        )
    }

    /**
     * Writes the tag with putInt at the current position and moves it forward by 4; the buffer
     * must already have at least allocationSize(value) bytes remaining, or putInt throws
     * BufferOverflowException.
     */
    override fun write(value: TimelineEventType, buf: ByteBuffer) {
        // Each branch's tag here must equal the number read maps back to the same variant; write
        // only puts bytes down and never checks them, so a mismatch shows up only later, as a
        // wrong variant or an exception in read.
        when(value) {
            is TimelineEventType.Audio -> {
                // Audio gets tag 1, matching read's first branch, so the payload-free variants
                // each cost exactly 4 bytes.
                buf.putInt(1)
                // Each branch ends with Unit so every block has the same result type; nothing
                // after the tag is written for variants without a payload.
                Unit
            }
            is TimelineEventType.CallAnswer -> {
                buf.putInt(2)
                Unit
            }
            is TimelineEventType.CallInvite -> {
                buf.putInt(3)
                Unit
            }
            is TimelineEventType.CallHangup -> {
                buf.putInt(4)
                Unit
            }
            is TimelineEventType.CallCandidates -> {
                buf.putInt(5)
                Unit
            }
            is TimelineEventType.CallNegotiate -> {
                buf.putInt(6)
                Unit
            }
            is TimelineEventType.CallReject -> {
                buf.putInt(7)
                Unit
            }
            is TimelineEventType.CallSdpStreamMetadataChanged -> {
                buf.putInt(8)
                Unit
            }
            is TimelineEventType.CallSelectAnswer -> {
                buf.putInt(9)
                Unit
            }
            is TimelineEventType.Emote -> {
                buf.putInt(10)
                Unit
            }
            is TimelineEventType.Encrypted -> {
                buf.putInt(11)
                Unit
            }
            is TimelineEventType.File -> {
                buf.putInt(12)
                Unit
            }
            is TimelineEventType.Image -> {
                // Image writes 13, the same tag read turns back into Image; tags 1 through 65 here
                // follow read's order one for one.
                buf.putInt(13)
                Unit
            }
            is TimelineEventType.KeyVerificationReady -> {
                buf.putInt(14)
                Unit
            }
            is TimelineEventType.KeyVerificationStart -> {
                buf.putInt(15)
                Unit
            }
            is TimelineEventType.KeyVerificationCancel -> {
                buf.putInt(16)
                Unit
            }
            is TimelineEventType.KeyVerificationAccept -> {
                buf.putInt(17)
                Unit
            }
            is TimelineEventType.KeyVerificationKey -> {
                buf.putInt(18)
                Unit
            }
            is TimelineEventType.KeyVerificationMac -> {
                buf.putInt(19)
                Unit
            }
            is TimelineEventType.KeyVerificationDone -> {
                buf.putInt(20)
                Unit
            }
            is TimelineEventType.Location -> {
                buf.putInt(21)
                Unit
            }
            is TimelineEventType.Message -> {
                // Message writes 22 while RoomMessage further down writes 32; swapping the two
                // numbers in one method only would make each decode as the other.
                buf.putInt(22)
                Unit
            }
            is TimelineEventType.PollStart -> {
                buf.putInt(23)
                Unit
            }
            is TimelineEventType.UnstablePollStart -> {
                buf.putInt(24)
                Unit
            }
            is TimelineEventType.PollResponse -> {
                buf.putInt(25)
                Unit
            }
            is TimelineEventType.UnstablePollResponse -> {
                buf.putInt(26)
                Unit
            }
            is TimelineEventType.PollEnd -> {
                buf.putInt(27)
                Unit
            }
            is TimelineEventType.UnstablePollEnd -> {
                buf.putInt(28)
                Unit
            }
            is TimelineEventType.Beacon -> {
                buf.putInt(29)
                Unit
            }
            is TimelineEventType.Reaction -> {
                // Reaction writes 30, which read maps back to Reaction; changing the number here
                // alone would make values written by this code decode as RoomEncrypted or Beacon,
                // or whatever variant then holds that tag.
                buf.putInt(30)
                Unit
            }
            is TimelineEventType.RoomEncrypted -> {
                buf.putInt(31)
                Unit
            }
            is TimelineEventType.RoomMessage -> {
                buf.putInt(32)
                Unit
            }
            is TimelineEventType.RoomRedaction -> {
                buf.putInt(33)
                Unit
            }
            is TimelineEventType.Sticker -> {
                buf.putInt(34)
                Unit
            }
            is TimelineEventType.Video -> {
                buf.putInt(35)
                Unit
            }
            is TimelineEventType.Voice -> {
                buf.putInt(36)
                Unit
            }
            is TimelineEventType.CallNotify -> {
                buf.putInt(37)
                Unit
            }
            is TimelineEventType.RtcNotification -> {
                buf.putInt(38)
                Unit
            }
            is TimelineEventType.RtcDecline -> {
                buf.putInt(39)
                Unit
            }
            is TimelineEventType.PolicyRuleRoom -> {
                // PolicyRuleRoom starts the 40 to 42 run used by the three PolicyRule variants,
                // mirroring read.
                buf.putInt(40)
                Unit
            }
            is TimelineEventType.PolicyRuleServer -> {
                buf.putInt(41)
                Unit
            }
            is TimelineEventType.PolicyRuleUser -> {
                buf.putInt(42)
                Unit
            }
            is TimelineEventType.RoomAvatar -> {
                buf.putInt(43)
                Unit
            }
            is TimelineEventType.RoomCanonicalAlias -> {
                buf.putInt(44)
                Unit
            }
            is TimelineEventType.RoomCreate -> {
                buf.putInt(45)
                Unit
            }
            is TimelineEventType.RoomEncryption -> {
                buf.putInt(46)
                Unit
            }
            is TimelineEventType.RoomGuestAccess -> {
                buf.putInt(47)
                Unit
            }
            is TimelineEventType.RoomHistoryVisibility -> {
                buf.putInt(48)
                Unit
            }
            is TimelineEventType.RoomJoinRules -> {
                buf.putInt(49)
                Unit
            }
            is TimelineEventType.RoomLanguage -> {
                buf.putInt(50)
                Unit
            }
            is TimelineEventType.RoomMember -> {
                buf.putInt(51)
                Unit
            }
            is TimelineEventType.RoomName -> {
                buf.putInt(52)
                Unit
            }
            is TimelineEventType.RoomPinnedEvents -> {
                // RoomPinnedEvents writes 53; the Room variants from 43 to 59 are numbered in the
                // same order in read, so their tags can be checked side by side.
                buf.putInt(53)
                Unit
            }
            is TimelineEventType.RoomPolicy -> {
                buf.putInt(54)
                Unit
            }
            is TimelineEventType.RoomPowerLevels -> {
                buf.putInt(55)
                Unit
            }
            is TimelineEventType.RoomServerAcl -> {
                buf.putInt(56)
                Unit
            }
            is TimelineEventType.RoomThirdPartyInvite -> {
                buf.putInt(57)
                Unit
            }
            is TimelineEventType.RoomTombstone -> {
                buf.putInt(58)
                Unit
            }
            is TimelineEventType.RoomTopic -> {
                buf.putInt(59)
                Unit
            }
            is TimelineEventType.SpaceChild -> {
                buf.putInt(60)
                Unit
            }
            is TimelineEventType.SpaceParent -> {
                buf.putInt(61)
                Unit
            }
            is TimelineEventType.RoomImagePack -> {
                buf.putInt(62)
                Unit
            }
            is TimelineEventType.BeaconInfo -> {
                buf.putInt(63)
                Unit
            }
            is TimelineEventType.CallMember -> {
                // CallMember writes 64, one below MemberHints; any new payload-free variant needs
                // a tag that read also maps, or it will hit read's else branch.
                buf.putInt(64)
                Unit
            }
            is TimelineEventType.MemberHints -> {
                // MemberHints writes 65, the last tag that carries nothing after it.
                buf.putInt(65)
                Unit
            }
            is TimelineEventType.Custom -> {
                // The tag must come before the string because read decides on the variant first
                // and only then reads the string for tag 66; writing the string first would make
                // read treat its leading bytes as the tag.
                buf.putInt(66)
                // Writes value.v1 right after the 4-byte tag, so the total bytes written are 4
                // plus FfiConverterTypePrivateString.allocationSize(value.v1), the same sum
                // allocationSize returns for Custom.
                FfiConverterTypePrivateString.write(value.v1, buf)
                Unit
            }
        }
    }
}
