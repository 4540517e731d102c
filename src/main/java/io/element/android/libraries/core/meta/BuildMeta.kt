package io.element.android.libraries.core.meta

/**
 * What the app's BuildConfig says of this build.
 */
data class BuildMeta(
    val buildType: BuildType,
    val applicationId: String,
    val versionName: String,
    val versionCode: Long,
    val gitRevision: String,
    val gitBranchName: String,
)
