/*
 * Defines the fixed set of logging categories, each pairing a key and user-facing text with
 * wildcard tag patterns and a default for debug builds. The enum holds no matching logic. It only
 * supplies the patterns and defaults, and the patterns of different entries can overlap.
 */
package io.element.android.libraries.logging.api

/**
 * key is kept apart from displayName and description. defaultEnabledInDebug is true unless an
 * entry overrides it.
 */
enum class LoggingCategory(
  val key: String,
  val displayName: String,
  val description: String,
  val tagPatterns: List<String>,
  val defaultEnabledInDebug: Boolean = true,
) {
  /**
   * The prefixed pattern is combined with broad patterns wrapped in wildcards, so tags without the
   * 01- prefix can also fall into this category.
   */
  NOTIFICATIONS(
    key = "notifications",
    displayName = "Notifications",
    description = "Push notifications, notification settings, and audible type logic",
    tagPatterns = listOf("01-Notif*", "*notification*", "*push*"),
    defaultEnabledInDebug = false,
  ),
  THEMES(
    key = "themes",
    displayName = "Themes",
    description = "Theme loading, CDN requests, and enterprise theming",
    tagPatterns = listOf("01-Theme*", "*theme*"),
    defaultEnabledInDebug = false,
  ),
  PERMALINKS(
    key = "permalinks",
    displayName = "Permalinks", 
    description = "URL parsing, matrix.to conversion, and permalink generation",
    tagPatterns = listOf("01-PermaLink*", "*permalink*"),
    defaultEnabledInDebug = false,
  ),
  /**
   * Patterns overlap across entries. For example, a tag such as 01-NordetorApiClient matches
   * both 01-NordetorApi* here and 01-Nordetor* in NORDETOR_SPECIAL.
   */
  API_CALLS(
    key = "api_calls",
    displayName = "API Calls",
    description = "Talkbridge API wrapper, HTTP requests, and server communication",
    tagPatterns = listOf("01-NordetorApi*", "*api*", "*http*"),
    defaultEnabledInDebug = false,
  ),
  NORDETOR_SPECIAL(
    key = "nordetor_special",
    displayName = "Talkbridge Special",
    description = "Talkbridge-specific features including self-verification, custom implementations, and specialized workflows",
    tagPatterns = listOf("01-SelfVerification*", "01-Nordetor*"),
    defaultEnabledInDebug = false,
  ),
  /**
   * This entry and every one after it omit defaultEnabledInDebug, so they take the default of
   * true. The five entries above all set it to false.
   */
  ANALYTICS(
    key = "analytics",
    displayName = "Analytics",
    description = "User analytics, tracking events, and telemetry",
    tagPatterns = listOf("*analytics*", "*telemetry*"),
  ),
  NAVIGATION(
    key = "navigation",
    displayName = "Navigation",
    description = "App navigation state changes and routing",
    tagPatterns = listOf("*navigation*", "*nav*"),
  ),
  MATRIX_SYNC(
    key = "matrix_sync",
    displayName = "Matrix Sync",
    description = "Matrix SDK sync operations, room updates, and timeline events",
    tagPatterns = listOf("*sync*", "*timeline*", "*matrix*"),
  ),
  MEDIA(
    key = "media",
    displayName = "Media",
    description = "Media upload, download, encoding, and playback",
    tagPatterns = listOf("*media*", "*upload*", "*download*", "*audio*", "*video*"),
  ),
  NETWORK(
    key = "network",
    displayName = "Network",
    description = "Network connectivity, proxy settings, and connection status",
    tagPatterns = listOf("*network*", "*proxy*", "*connection*"),
  ),
  /**
   * With only the * pattern, this entry fits any tag, including every tag that already fits
   * another category. It keeps the default of true.
   */
  GENERAL(
    key = "general",
    displayName = "General",
    description = "All other logging not covered by specific categories",
    tagPatterns = listOf("*"), // Catch-all for remaining tags
  );
}
