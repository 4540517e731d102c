package io.element.android.features.roommembermoderation.api

/**
 * The moderation of a room's members, as the room's screens read it. No file of this tree reads
 * any part of it, so it holds none.
 */
class RoomMemberModerationState
