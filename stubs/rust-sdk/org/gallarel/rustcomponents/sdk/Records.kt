// Stand-in for the native SDK's record, enum and error types that the generated converters read
// and write, which are not reachable here. Where a converter names a type's variants or fields,
// the type has exactly those; a type whose fields no file here names is an opaque record that
// carries its encoded bytes unchanged.
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class StateEventContent {
    object PolicyRuleRoom : StateEventContent()
    object PolicyRuleServer : StateEventContent()
    object PolicyRuleUser : StateEventContent()
    object RoomAvatar : StateEventContent()
    object RoomCanonicalAlias : StateEventContent()
    object RoomCreate : StateEventContent()
    object RoomEncryption : StateEventContent()
    object RoomGuestAccess : StateEventContent()
    object RoomHistoryVisibility : StateEventContent()
    object RoomJoinRules : StateEventContent()
    data class RoomMemberContent(val userId: String, val membershipState: MembershipState) : StateEventContent()
    object RoomName : StateEventContent()
    object RoomPinnedEvents : StateEventContent()
    object RoomPowerLevels : StateEventContent()
    object RoomServerAcl : StateEventContent()
    object RoomThirdPartyInvite : StateEventContent()
    object RoomTombstone : StateEventContent()
    data class RoomTopic(val topic: String) : StateEventContent()
    object SpaceChild : StateEventContent()
    object SpaceParent : StateEventContent()
}

/** A room member's state, as the Matrix specification names them. */
enum class MembershipState { BAN, INVITE, JOIN, KNOCK, LEAVE }

object FfiConverterTypeMembershipState : FfiConverterRustBuffer<MembershipState> {
    override fun read(buf: ByteBuffer): MembershipState = MembershipState.entries.getOrNull(buf.getInt() - 1)
        ?: throw RuntimeException("invalid enum value")

    override fun allocationSize(value: MembershipState): ULong = 4UL

    override fun write(value: MembershipState, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

sealed class SearchException(message: String) : Exception(message) {
    class IndexException(val v1: String) : SearchException(v1)
    class EventLoadException(val v1: String) : SearchException(v1)
}

data class RoomSearchResult(
    val eventId: String,
    val sender: String,
    val senderProfile: ProfileDetails,
    val content: TimelineItemContent,
    val timestamp: ULong,
)

/** An object on the native side, known here by its handle. */
class RoomSearchIterator(@Suppress("UNUSED_PARAMETER") withHandle: UniffiWithHandle, private val handle: Long) {
    /**
     * This stub returns the handle it already holds without asking the native side for anything,
     * whereas the generated bindings call the library's clone function and get back a new handle
     * to the same object.
     */
    fun uniffiCloneHandle(): Long = handle
}

/** A record whose fields no file here reads: it keeps its encoded bytes. */
abstract class OpaqueRecord(val bytes: ByteArray) {
    override fun equals(other: Any?) = other != null && other.javaClass == javaClass && (other as OpaqueRecord).bytes.contentEquals(bytes)

    override fun hashCode() = bytes.contentHashCode()
}

/** Writes an opaque record as its byte count and its bytes. */
abstract class FfiConverterOpaqueRecord<T : OpaqueRecord>(private val create: (ByteArray) -> T) : FfiConverterRustBuffer<T> {
    override fun read(buf: ByteBuffer): T = create(FfiConverterByteArray.read(buf))

    override fun allocationSize(value: T): ULong = FfiConverterByteArray.allocationSize(value.bytes)

    override fun write(value: T, buf: ByteBuffer) {
        FfiConverterByteArray.write(value.bytes, buf)
    }
}

class Action(bytes: ByteArray) : OpaqueRecord(bytes)
object FfiConverterTypeAction : FfiConverterOpaqueRecord<Action>(::Action)

class AllowRule(bytes: ByteArray) : OpaqueRecord(bytes)
object FfiConverterTypeAllowRule : FfiConverterOpaqueRecord<AllowRule>(::AllowRule)

class GalleryItemType(bytes: ByteArray) : OpaqueRecord(bytes)
object FfiConverterTypeGalleryItemType : FfiConverterOpaqueRecord<GalleryItemType>(::GalleryItemType)

class GlobalSearchResult(bytes: ByteArray) : OpaqueRecord(bytes)
object FfiConverterTypeGlobalSearchResult : FfiConverterOpaqueRecord<GlobalSearchResult>(::GlobalSearchResult)

class IdentityStatusChange(bytes: ByteArray) : OpaqueRecord(bytes)
object FfiConverterTypeIdentityStatusChange : FfiConverterOpaqueRecord<IdentityStatusChange>(::IdentityStatusChange)

class KnockRequest(bytes: ByteArray) : OpaqueRecord(bytes)
object FfiConverterTypeKnockRequest : FfiConverterOpaqueRecord<KnockRequest>(::KnockRequest)

class LeaveSpaceRoom(bytes: ByteArray) : OpaqueRecord(bytes)
object FfiConverterTypeLeaveSpaceRoom : FfiConverterOpaqueRecord<LeaveSpaceRoom>(::LeaveSpaceRoom)

class LiveLocationShare(bytes: ByteArray) : OpaqueRecord(bytes)
object FfiConverterTypeLiveLocationShare : FfiConverterOpaqueRecord<LiveLocationShare>(::LiveLocationShare)

class ProfileDetails(bytes: ByteArray) : OpaqueRecord(bytes)
object FfiConverterTypeProfileDetails : FfiConverterOpaqueRecord<ProfileDetails>(::ProfileDetails)

class SessionVerificationEmoji(bytes: ByteArray) : OpaqueRecord(bytes)
object FfiConverterTypeSessionVerificationEmoji : FfiConverterOpaqueRecord<SessionVerificationEmoji>(::SessionVerificationEmoji)

class SimplePushRule(bytes: ByteArray) : OpaqueRecord(bytes)
object FfiConverterTypeSimplePushRule : FfiConverterOpaqueRecord<SimplePushRule>(::SimplePushRule)

class SlidingSyncVersion(bytes: ByteArray) : OpaqueRecord(bytes)
object FfiConverterTypeSlidingSyncVersion : FfiConverterOpaqueRecord<SlidingSyncVersion>(::SlidingSyncVersion)

class SpaceFilter(bytes: ByteArray) : OpaqueRecord(bytes)
object FfiConverterTypeSpaceFilter : FfiConverterOpaqueRecord<SpaceFilter>(::SpaceFilter)

class SpaceFilterUpdate(bytes: ByteArray) : OpaqueRecord(bytes)
object FfiConverterTypeSpaceFilterUpdate : FfiConverterOpaqueRecord<SpaceFilterUpdate>(::SpaceFilterUpdate)

class TimelineItemContent(bytes: ByteArray) : OpaqueRecord(bytes)
object FfiConverterTypeTimelineItemContent : FfiConverterOpaqueRecord<TimelineItemContent>(::TimelineItemContent)
