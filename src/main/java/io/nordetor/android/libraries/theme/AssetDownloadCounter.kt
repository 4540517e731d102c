/*
 * Downloads each manifest asset in parallel and tallies the outcomes into two counters that the
 * caller owns. Every entry runs as its own async child inside coroutineScope, so the call returns
 * only after all of them finish, and one failed download cancels the rest.
 */
package io.nordetor.android.libraries.theme

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

private class AssetDownloadCounter(
    private val manifest: Map<String, EnterpriseAssetManifest>,
    private val downloader: ThemeDownloader,
    private val domain: String,
    private val downloadedCount: Ref.IntRef,
    private val skippedCount: Ref.IntRef,
) {
    // Downloads all assets concurrently, then counts downloaded and skipped ones.
    suspend operator fun invoke() = coroutineScope {
        val deferreds = manifest.map { (resourceId, assetManifest) ->
            async {
                downloader.downloadAssetIfNeeded(domain, resourceId, assetManifest)
            }
        }
        // The counters change only after awaitAll, on this one coroutine. A true result counts as
        // downloaded and false as skipped, and an empty manifest leaves both counts unchanged.
        deferreds.awaitAll().forEach { downloaded ->
            if (downloaded) downloadedCount.element++ else skippedCount.element++
        }
    }
}
