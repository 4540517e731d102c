/*
 * Declares the enterprise contract. Colours come either once (light, dark) or as flows keyed by an
 * optional SessionId. Theme assets are handed back as Files, and homeserver checks and theme
 * changes are suspend calls. The theme version is available both as a plain Int and as a
 * StateFlow.
 */
package io.element.android.features.enterprise.api

import androidx.compose.ui.graphics.Color
import io.element.android.compound.colors.SemanticColorsLightDark
import io.element.android.compound.tokens.generated.SemanticColors
import io.element.android.libraries.matrix.api.core.SessionId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import java.io.File

/**
 * Theme domain per homeserver, themed palettes and assets, push gateways and bug-report URL.
 */
interface EnterpriseService {
    val isEnterpriseBuild: Boolean

    suspend fun isEnterpriseUser(sessionId: SessionId): Boolean

    fun defaultHomeserverList(): List<String>

    suspend fun isAllowedToConnectToHomeserver(homeserverUrl: String): Boolean

    suspend fun resetToDefaultTheme()

    /**
     * The theme is typed Any?, so callers must cast it to a concrete type themselves.
     */
    suspend fun getCurrentTheme(): Any?

    suspend fun getAssetFile(assetId: String, isDark: Boolean): File?

    suspend fun overrideBrandColor(sessionId: SessionId?, brandColor: String?)

    fun brandColorsFlow(sessionId: SessionId?): Flow<Color?>

    fun semanticColorsFlow(sessionId: SessionId?): Flow<SemanticColorsLightDark>

    fun semanticColorsLight(): SemanticColors

    fun semanticColorsDark(): SemanticColors

    /**
     * This is nullable, unlike the UnifiedPush default, so an implementation can report that it
     * has no Firebase gateway.
     */
    fun firebasePushGateway(): String?

    fun unifiedPushDefaultPushGateway(): String

    fun bugReportUrlFlow(sessionId: SessionId?): Flow<BugReportUrl>

    fun getThemeVersion(): Int

    fun getThemeVersionFlow(): StateFlow<Int>
}
