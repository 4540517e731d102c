package io.nordetor.android.libraries.theme

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber

class ThemeDownloader {

    /**
     * Parses a theme JSON string by hand; returns null if the light or dark colors are missing
     * or the JSON can't be read.
     */
    private fun parseThemeJsonManually(jsonString: String): EnterpriseThemeConfig? {
        try {
            // parseToJsonElement throws on malformed text, and .jsonObject throws when the root
            // isn't an object. Both land in the catch and yield null.
            val jsonObject = Json.parseToJsonElement(jsonString).jsonObject

            // Parse minimal required structure
            val metadataObj = jsonObject["metadata"]?.jsonObject ?: return null
            // content turns a JSON null into the text "null", so only identity, read with
            // contentOrNull, can stay null. Absent fields become "".
            val metadata = EnterpriseThemeMetadata(
                name = metadataObj["name"]?.jsonPrimitive?.content ?: "",
                identity = metadataObj["identity"]?.jsonPrimitive?.contentOrNull,
                description = metadataObj["description"]?.jsonPrimitive?.content ?: "",
                author = metadataObj["author"]?.jsonPrimitive?.content ?: "",
                created = metadataObj["created"]?.jsonPrimitive?.content ?: ""
            )

            // A missing key or a null result from parseColorSet rejects the whole theme, unlike
            // assets and cacheControl, which are optional.
            val lightColors = jsonObject["light"]?.jsonObject?.get("colors")?.jsonObject?.let { colorsObj ->
                parseColorSet(colorsObj)
            } ?: return null

            val darkColors = jsonObject["dark"]?.jsonObject?.get("colors")?.jsonObject?.let { colorsObj ->
                parseColorSet(colorsObj)
            } ?: return null

            val assets = jsonObject["assets"]?.jsonObject?.let { assetsObj ->
                val manifestObj = assetsObj["manifest"]?.jsonObject ?: JsonObject(emptyMap())
                val manifest = mutableMapOf<String, EnterpriseAssetManifest>()

                // Entries without both a light and a dark object are skipped
                manifestObj.forEach { (key, value) ->
                    val assetObj = value.jsonObject
                    // The value.jsonObject above throws for a non-object entry, which fails the
                    // whole parse rather than skipping that entry.
                    val lightObj = assetObj["light"]?.jsonObject
                    val darkObj = assetObj["dark"]?.jsonObject

                    if (lightObj != null && darkObj != null) {
                        // A missing or non-numeric size becomes 0, and a quoted number such as
                        // "12" still parses.
                        manifest[key] = EnterpriseAssetManifest(
                            light = EnterpriseAssetInfo(
                                url = lightObj["url"]?.jsonPrimitive?.content ?: "",
                                hash = lightObj["hash"]?.jsonPrimitive?.content ?: "",
                                size = lightObj["size"]?.jsonPrimitive?.content?.toLongOrNull() ?: 0L
                            ),
                            dark = EnterpriseAssetInfo(
                                url = darkObj["url"]?.jsonPrimitive?.content ?: "",
                                hash = darkObj["hash"]?.jsonPrimitive?.content ?: "",
                                size = darkObj["size"]?.jsonPrimitive?.content?.toLongOrNull() ?: 0L
                            )
                        )
                    }
                }

                EnterpriseThemeAssets(
                    baseUrl = assetsObj["baseUrl"]?.jsonPrimitive?.content ?: "",
                    version = assetsObj["version"]?.jsonPrimitive?.content ?: "1.0",
                    manifest = manifest
                )
            }

            // toBooleanStrictOrNull accepts only lowercase true or false, so anything else leaves
            // mustRevalidate null.
            val cacheControl = jsonObject["cacheControl"]?.jsonObject?.let { cacheObj ->
                EnterpriseThemeCacheControl(
                    maxAge = cacheObj["maxAge"]?.jsonPrimitive?.content ?: "86400",
                    staleWhileRevalidate = cacheObj["staleWhileRevalidate"]?.jsonPrimitive?.content,
                    mustRevalidate = cacheObj["mustRevalidate"]?.jsonPrimitive?.content?.toBooleanStrictOrNull()
                )
            }

            return EnterpriseThemeConfig(
                version = jsonObject["version"]?.jsonPrimitive?.content ?: "1.0",
                metadata = metadata,
                light = EnterpriseThemeColors(lightColors),
                dark = EnterpriseThemeColors(darkColors),
                assets = assets,
                cacheControl = cacheControl
            )

        } catch (e: Exception) {
            // Failures are logged only at debug level, so callers see just the null.
            Timber.tag("01-Theme").d("Error in manual parsing: ${e.message}")
            return null
        }
    }

}
