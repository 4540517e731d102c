/*
 * The kinds of build that BuildMeta records.
 */
package io.element.android.libraries.core.meta

enum class BuildType {
    RELEASE,
    DEBUG,
}
