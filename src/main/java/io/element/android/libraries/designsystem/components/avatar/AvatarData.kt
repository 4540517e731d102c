package io.element.android.libraries.designsystem.components.avatar

/** What an avatar shows: the picture at url, else the initial of name (or of id), at size. */
data class AvatarData(
    val id: String,
    val name: String?,
    val url: String? = null,
    val size: AvatarSize,
) {
    /** The first letter of the name, else of the id without its sigil, in upper case. */
    val initial: String
        get() = (name?.takeIf { it.isNotBlank() } ?: id.removePrefix("@")).take(1).uppercase()
}

/** Avatar data for previews. */
fun anAvatarData(
    id: String = "@alice:server.org",
    name: String? = "Alice",
    url: String? = null,
    size: AvatarSize = AvatarSize.UserListItem,
) = AvatarData(id = id, name = name, url = url, size = size)
