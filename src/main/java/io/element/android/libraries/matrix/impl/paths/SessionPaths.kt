package io.element.android.libraries.matrix.impl.paths

import java.io.File

/** Where one session keeps its data and its cache. */
data class SessionPaths(
    val fileDirectory: File,
    val cacheDirectory: File,
)
