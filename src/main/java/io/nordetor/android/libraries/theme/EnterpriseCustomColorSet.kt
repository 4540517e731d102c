/*
 * Holds optional string values for message bubbles, mention pills, the unread indicator and the
 * text composer, and is encoded and decoded with kotlinx.serialization.
 */
package io.nordetor.android.libraries.theme

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts input with any subset of keys and leaves each
 * absent entry null.
 */
@Serializable
data class EnterpriseCustomColorSet(
    val messageFromMeBackground: String? = null,
    val messageFromMeText: String? = null,
    val messageFromOtherBackground: String? = null,
    val messageFromOthersText: String? = null,
    val unreadIndicator: String? = null,
    val mentionPillBackground: String? = null,
    val mentionPillText: String? = null,
    val currentUserMentionPillBackground: String? = null,
    val currentUserMentionPillText: String? = null,
    val textComposerPrimary: String? = null,
    val textComposerSecondary: String? = null,
    val textComposerPlaceholder: String? = null
)
