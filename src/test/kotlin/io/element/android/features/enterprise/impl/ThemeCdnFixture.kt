package io.element.android.features.enterprise.impl

import io.element.android.libraries.sessionstorage.api.SessionData
import io.element.android.libraries.sessionstorage.impl.FileSessionStore
import io.element.android.x.ElementXApplication
import io.nordetor.android.libraries.theme.ThemeEngineRule
import io.nordetor.android.libraries.theme.assetsSection
import kotlinx.serialization.json.Json
import java.io.File

/** A fresh theme engine and its CDN stand-in ([ThemeEngineRule]), plus the started app's enterprise service and stored sessions. */
class ThemeCdnFixture : ThemeEngineRule() {
    /** The started app's service: its graph builds it on the first call and hands out that one after. */
    fun service() = (context as ElementXApplication).graph.enterpriseService() as DefaultEnterpriseService

    /** Puts one asset with a light and a dark SVG file on the CDN and returns the assets section of [domain]. */
    fun assetsSection(domain: String, assetId: String, light: String, dark: String) = assetsSection(
        "$baseUrl/$domain/assets/",
        publishAsset(domain, assetId, "$assetId.svg" to light.toByteArray(), "$assetId-dark.svg" to dark.toByteArray()),
    )

    /** Sessions kept by the app's session store, as if stored by an earlier run. */
    fun storeSessions(vararg sessions: SessionData) {
        File(context.filesDir, FileSessionStore.FILE_NAME).writeText(Json.encodeToString(sessions.toList()))
    }
}
