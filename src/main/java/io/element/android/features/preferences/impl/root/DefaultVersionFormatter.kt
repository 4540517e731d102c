/*
 * Builds the settings version text from a localized string filled with the version name and code,
 * and appends a second line with branch and revision on any branch other than main.
 */
package io.element.android.features.preferences.impl.root

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.ui.strings.R
import io.element.android.services.toolbox.api.strings.StringProvider

@ContributesBinding(AppScope::class)
@Inject
class DefaultVersionFormatter(
    private val stringProvider: StringProvider,
    private val buildMeta: BuildMeta,
) : VersionFormatter {
    override fun get(): String {
        val version = stringProvider.getString(R.string.settings_version_number, buildMeta.versionName, buildMeta.versionCode.toString())
        // Exact, case-sensitive match: for any other branch, a newline followed by "branch
        // (revision)" is appended.
        return if (buildMeta.gitBranchName == "main") {
            version
        } else {
            "$version\n${buildMeta.gitBranchName} (${buildMeta.gitRevision})"
        }
    }
}
