/*
 * Pushes logo branding from the enterprise theme into an embedded call widget that runs inside a
 * WebView. applyElementCallBranding is the entry point. It drops repeat calls for the same URL and
 * mode that come within one second, reads the widgetId query value from the WebView URL, and asks
 * createMinimalBrandingConfig for a payload. That method walks the theme object by reflection
 * along customizations, screens, elementCall and branding, then loads each referenced asset as
 * Base64 through a cache keyed by mode. A non-null payload is posted to the page as a set_branding
 * message, while a null one becomes a message whose data only sets showLogo to false.
 */
package io.element.android.features.call.impl.utils

import android.util.Base64
import android.webkit.WebView
import dev.zacsweers.metro.Inject
import io.element.android.features.enterprise.api.EnterpriseService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import timber.log.Timber

/**
 * Used by every Timber call and also put in front of the console messages of the injected scripts,
 * so native and page logs share one filter.
 */
private const val LOG_TAG = "01-NordetorApi-ElementCallEmbedded"

/**
 * Holds two caches as plain instance state, so they live as long as the injected instance. The
 * Base64 cache is only touched inside synchronized blocks because convertAssetFileToBase64 runs on
 * Dispatchers.IO. clearAssetCache and clearBrandingCache empty the caches on demand.
 */
@Inject
class CallBrandingManager(
    private val enterpriseService: EnterpriseService,
) {
    /**
     * ignoreUnknownKeys only affects decoding. This instance encodes BrandingConfig and parses
     * that text back into a JsonElement, so the setting does not change what is sent.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * The mode is part of the key, so asset "logo1" in dark mode is stored as "logo1_dark" and a
     * light request for the same id gets its own entry.
     */
    private val assetCache = mutableMapOf<String, String>() // "<assetId>_<dark|light>" -> Base64 data

    // Deduplication mechanism to prevent multiple calls for the same URL
    private val brandingCallCache = mutableMapOf<String, Long>()
    /**
     * Compared with the millisecond gap since the last call for the same key. A gap of 999 ms is
     * skipped, while a gap of 1000 ms or more goes through.
     */
    private val deduplicationWindowMs = 1000L // 1 second window

    /**
     * Result of the reflective walk. Each part stays null when the matching field is absent or
     * null on the theme's branding object, and showLogo is also null when the value is not a
     * Boolean.
     */
    private data class ElementCallBrandingConfig(
        val logoProperties: LogoProperties?,
        val logoTextProperties: LogoProperties?,
        val showLogo: Boolean?,
    )

    /**
     * Width and height fall back to 1 when they are missing or cannot be parsed, so a logo always
     * carries numeric dimensions.
     */
    private data class LogoProperties(
        val assetId: String?,
        val width: Int,
        val height: Int,
    )

    /**
     * Public entry point. Any failure other than cancellation is logged and swallowed, so the
     * caller gets no signal about whether anything was posted. The checks run in a fixed order:
     * URL present, deduplication, theme present, widgetId found, and only then is the payload
     * built.
     */
    suspend fun applyElementCallBranding(webView: WebView, isDark: Boolean) {
        try {
            // Check for duplicate calls using URL + isDark combination
            val currentUrl = webView.url ?: run {
                Timber.tag(LOG_TAG).w("WebView URL is null, skipping branding")
                return
            }
            
            // The call time is stored before the theme and widgetId checks. A call that later
            // stops for lack of either still blocks another call with the same URL and mode for
            // the next second.
            val currentTime = System.currentTimeMillis()
            // For example, URL "room?widgetId=abc" with isDark true gives the key
            // "room?widgetId=abc_true", so light and dark requests for the same page are throttled
            // apart.
            val cacheKey = "${currentUrl}_${isDark}"
            val lastCallTime = brandingCallCache[cacheKey]
            
            // A first call has no entry and passes. Entries are only overwritten here and are
            // removed only by clearBrandingCache.
            if (lastCallTime != null && (currentTime - lastCallTime) < deduplicationWindowMs) {
                Timber.tag(LOG_TAG).d("Skipping duplicate branding call for URL: $currentUrl (last call ${currentTime - lastCallTime}ms ago)")
                return
            }
            
            // Update cache with current call time
            brandingCallCache[cacheKey] = currentTime

            // Only the theme's presence is tested here. createMinimalBrandingConfig calls
            // getCurrentTheme again to read its contents.
            Timber.tag(LOG_TAG).d("Starting Element Call branding application (dark mode: $isDark)")
            
            // Get the theme configuration
            enterpriseService.getCurrentTheme() ?: run {
                Timber.tag(LOG_TAG).d("No theme configuration available, skipping branding")
                return
            }
            
            // Extract widgetId from the WebView URL
            val widgetId = extractWidgetIdFromWebView(webView) ?: run {
                // Both outgoing messages carry widgetId, so without one nothing is posted at all.
                Timber.tag(LOG_TAG).w("Could not extract widgetId from WebView URL, skipping branding")
                return
            }
            
            // Create branding configuration if assets are available
            val brandingConfig = createMinimalBrandingConfig(isDark)
            
            // Null means the theme had no branding section, no asset could be loaded, or showLogo
            // was false. Each of these cases sends an explicit hide message instead of sending
            // nothing.
            if (brandingConfig != null) {
                Timber.tag(LOG_TAG).d("Applying Element Call branding")
                sendBrandingToWidget(webView, brandingConfig, widgetId)
            } else {
                Timber.tag(LOG_TAG).d("No branding assets found, hiding Element Call branding")
                hideBranding(webView, widgetId)
            }
            
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation reaches the caller instead of being caught
            // by the general handler below.
            throw e
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e, "Error applying Element Call branding")
        }
    }

    /**
     * Returns a payload only when at least one logo asset loads and the theme's showLogo is not
     * false. The substring checks on themeConfig.toString() below only feed the log and do not
     * change the result.
     */
    private suspend fun createMinimalBrandingConfig(isDark: Boolean): BrandingConfig? {
        // Check if theme customization is available
        val themeConfig = enterpriseService.getCurrentTheme() ?: run {
            Timber.tag(LOG_TAG).w("No theme configuration available")
            return null
        }

        Timber.tag(LOG_TAG).d("Theme configuration type: ${themeConfig::class.simpleName}")

        // Log a preview of the theme configuration
        val themeString = themeConfig.toString()
        Timber.tag(LOG_TAG).d("Theme config string length: ${themeString.length}")
        // Only the first 1000 characters of the theme's text form reach the log.
        Timber.tag(LOG_TAG).d("Theme config preview: ${themeString.take(1000)}")
        
        // Check if the theme contains elementCall
        val hasElementCall = themeString.contains("elementCall", ignoreCase = true)
        Timber.tag(LOG_TAG).d("Contains 'elementCall': $hasElementCall")
        
        // Check if the theme contains branding
        val hasBranding = themeString.contains("branding", ignoreCase = true)
        Timber.tag(LOG_TAG).d("Contains 'branding': $hasBranding")
        
        val foundAssets = mutableMapOf<String, String>()
        // Defaults are showLogo true and 1x1 sizes. A size is replaced only together with a
        // successfully loaded asset, so a mark whose file is missing keeps 1x1 even if the theme
        // gave other numbers.
        var themeShowLogo = true
        var logoMarkWidth = 1
        var logoMarkHeight = 1
        var logoTypeWidth = 1
        var logoTypeHeight = 1
        
        // Try to extract the actual elementCall.branding configuration
        val elementCallBranding = extractElementCallBranding(themeConfig)
        
        if (elementCallBranding != null) {
            Timber.tag(LOG_TAG).d("Found Element Call branding config: $elementCallBranding")
            
            // Load logo mark asset if specified
            elementCallBranding.logoProperties?.let { logoProps ->
                logoProps.assetId?.let { assetId ->
                    val base64Data = convertAssetFileToBase64(assetId, isDark)
                    // When the load fails, the mark is left out entirely, but the text logo below
                    // can still make the payload non-empty. The Base64 is wrapped as an SVG data
                    // URI, the form the widget receives in logoMark.
                    if (base64Data != null) {
                        foundAssets["logoMark"] = "data:image/svg+xml;base64,$base64Data"
                        logoMarkWidth = logoProps.width
                        logoMarkHeight = logoProps.height
                        Timber.tag(LOG_TAG).d("Loaded logo mark from asset: $assetId (${logoProps.width}x${logoProps.height})")
                    }
                }
            }
            
            // Load logo text asset if specified
            elementCallBranding.logoTextProperties?.let { logoTextProps ->
                logoTextProps.assetId?.let { assetId ->
                    val base64Data = convertAssetFileToBase64(assetId, isDark)
                    // Same handling as the mark, stored under logoType with its own width and
                    // height, so either logo can appear without the other.
                    if (base64Data != null) {
                        foundAssets["logoType"] = "data:image/svg+xml;base64,$base64Data"
                        logoTypeWidth = logoTextProps.width
                        logoTypeHeight = logoTextProps.height
                        Timber.tag(LOG_TAG).d("Loaded logo text from asset: $assetId (${logoTextProps.width}x${logoTextProps.height})")
                    }
                }
            }
            
            // Use the theme's showLogo setting, defaulting to true
            themeShowLogo = elementCallBranding.showLogo ?: true
        } else {
            // Without a branding section there is no payload at all, and the caller turns that
            // into a hide message.
            Timber.tag(LOG_TAG).w("No elementCall.branding configuration found in theme")
            return null
        }

        // Only show the logo if the theme allows it and at least one asset was loaded
        val actualShowLogo = foundAssets.isNotEmpty() && themeShowLogo
        
        // Theme showLogo false with both assets loaded gives false, and so does showLogo true with
        // no assets. Only true together with at least one asset yields a config.
        Timber.tag(LOG_TAG).d("=== FINAL BRANDING CONFIGURATION ===")
        Timber.tag(LOG_TAG).d("Theme showLogo setting: $themeShowLogo")
        Timber.tag(LOG_TAG).d("Found assets: ${foundAssets.keys}")
        Timber.tag(LOG_TAG).d("Actual showLogo (theme && hasAssets): $actualShowLogo")
        Timber.tag(LOG_TAG).d("logoMarkWidth: $logoMarkWidth")
        Timber.tag(LOG_TAG).d("logoMarkHeight: $logoMarkHeight")
        Timber.tag(LOG_TAG).d("logoTypeWidth: $logoTypeWidth")
        Timber.tag(LOG_TAG).d("logoTypeHeight: $logoTypeHeight")
        Timber.tag(LOG_TAG).d("showLogging: false (hardcoded)")
        
        return if (actualShowLogo) {
            // showLogo is fixed to true because a false outcome never reaches this branch, and
            // showLogging is always false. A logo that failed to load is passed as a null entry.
            val config = BrandingConfig(
                logoMark = foundAssets["logoMark"],
                logoType = foundAssets["logoType"],
                showLogo = true, // Keep as true for the payload
                logoMarkWidth = logoMarkWidth,
                logoMarkHeight = logoMarkHeight,
                logoTypeWidth = logoTypeWidth,
                logoTypeHeight = logoTypeHeight,
                showLogging = false
            )
            Timber.tag(LOG_TAG).d("Created branding config: $config")
            config
        } else {
            Timber.tag(LOG_TAG).w("No branding assets found or showLogo is false - will send showLogo: false payload")
            // The caller hides the branding when no config is returned
            null
        }
    }

    /**
     * Reads themeConfig.customizations.screens.elementCall.branding by reflection, since the theme
     * arrives typed as Any. Each step searches only the fields declared directly on that object's
     * class, so a field held by a superclass is not found. A missing or null link logs the step
     * that failed and returns null, and so does any thrown exception.
     */
    private fun extractElementCallBranding(themeConfig: Any): ElementCallBrandingConfig? {
        return try {
            Timber.tag(LOG_TAG).d("Attempting to access elementCall property from theme object")
            
            val themeClass = themeConfig.javaClass
            
            // First, let's see what fields are available
            val allFields = themeClass.declaredFields
            Timber.tag(LOG_TAG).d("Available fields in ${themeClass.simpleName}: ${allFields.map { it.name }.joinToString(", ")}")
            
            // Check if there are any parent classes with fields
            var currentClass = themeClass.superclass
            // Walks up the superclass chain, stopping before Any. It only logs field names and
            // plays no part in the lookup below.
            while (currentClass != null && currentClass != Any::class.java) {
                val parentFields = currentClass.declaredFields
                Timber.tag(LOG_TAG).d("Available fields in parent ${currentClass.simpleName}: ${parentFields.map { it.name }.joinToString(", ")}")
                currentClass = currentClass.superclass
            }
            
            // Try to access customizations field directly
            val customizationsField = themeClass.declaredFields.find { it.name == "customizations" }
            if (customizationsField != null) {
                // Kotlin properties are stored in private fields, so each field must be made
                // accessible before get can read it. The same is done at every step of the chain.
                customizationsField.isAccessible = true
                val customizations = customizationsField.get(themeConfig)
                if (customizations != null) {
                    Timber.tag(LOG_TAG).d("Found customizations object: ${customizations::class.simpleName}")
                    
                    // Try to access screens field
                    val customizationsFields = customizations.javaClass.declaredFields
                    val screensField = customizationsFields.find { it.name == "screens" }
                    if (screensField != null) {
                        screensField.isAccessible = true
                        val screens = screensField.get(customizations)
                        if (screens != null) {
                            Timber.tag(LOG_TAG).d("Found screens object: ${screens::class.simpleName}")
                            
                            // Try to access elementCall field
                            val screensFields = screens.javaClass.declaredFields
                            val elementCallField = screensFields.find { it.name == "elementCall" }
                            if (elementCallField != null) {
                                elementCallField.isAccessible = true
                                val elementCall = elementCallField.get(screens)
                                if (elementCall != null) {
                                    Timber.tag(LOG_TAG).d("Found elementCall customizations: ${elementCall::class.simpleName}")
                                    
                                    // Try to access branding field
                                    val elementCallFields = elementCall.javaClass.declaredFields
                                    val brandingField = elementCallFields.find { it.name == "branding" }
                                    if (brandingField != null) {
                                        brandingField.isAccessible = true
                                        val branding = brandingField.get(elementCall)
                                        if (branding != null) {
                                            Timber.tag(LOG_TAG).d("Found branding object: ${branding::class.simpleName}")
                                            
                                            // Extract branding properties
                                            val brandingFields = branding.javaClass.declaredFields
                                            
                                            // Extract logo properties
                                            val logoField = brandingFields.find { it.name == "logo" }
                                            // The logo field maps to logoProperties. A null or
                                            // absent field gives null rather than an error, and
                                            // createMinimalBrandingConfig then skips the mark.
                                            val logoProperties = if (logoField != null) {
                                                logoField.isAccessible = true
                                                val logo = logoField.get(branding)
                                                if (logo != null) {
                                                    extractLogoProperties(logo)
                                                } else null
                                            } else null
                                            
                                            // Extract logo_text properties
                                            val logoTextField = brandingFields.find { it.name == "logo_text" }
                                            // The text logo is read from a field spelled
                                            // logo_text, unlike the camelCase names used elsewhere
                                            // along the path.
                                            val logoTextProperties = if (logoTextField != null) {
                                                logoTextField.isAccessible = true
                                                val logoText = logoTextField.get(branding)
                                                if (logoText != null) {
                                                    extractLogoProperties(logoText)
                                                } else null
                                            } else null
                                            
                                            // Extract showLogo property
                                            val showLogoField = brandingFields.find { it.name == "showLogo" }
                                            val showLogo = if (showLogoField != null) {
                                                showLogoField.isAccessible = true
                                                // as? Boolean turns a missing or non-Boolean value
                                                // into null, which createMinimalBrandingConfig
                                                // treats as true.
                                                showLogoField.get(branding) as? Boolean
                                            } else null
                                            
                                            Timber.tag(LOG_TAG).d("=== EXTRACTED BRANDING PROPERTIES ===")
                                            Timber.tag(LOG_TAG).d("Logo properties: $logoProperties")
                                            Timber.tag(LOG_TAG).d("Logo text properties: $logoTextProperties")
                                            Timber.tag(LOG_TAG).d("Show logo setting: $showLogo")

                                            // This return leaves the whole function with the
                                            // result. The null after the nested checks is reached
                                            // only when some link in the chain failed.
                                            return ElementCallBrandingConfig(
                                                logoProperties = logoProperties,
                                                logoTextProperties = logoTextProperties,
                                                showLogo = showLogo
                                            )
                                        } else {
                                            Timber.tag(LOG_TAG).w("branding object is null")
                                        }
                                    } else {
                                        Timber.tag(LOG_TAG).w("branding field not found in elementCall")
                                    }
                                } else {
                                    Timber.tag(LOG_TAG).w("elementCall object is null")
                                }
                            } else {
                                Timber.tag(LOG_TAG).w("elementCall field not found in screens")
                            }
                        } else {
                            Timber.tag(LOG_TAG).w("screens object is null")
                        }
                    } else {
                        Timber.tag(LOG_TAG).w("screens field not found in customizations")
                    }
                } else {
                    Timber.tag(LOG_TAG).w("customizations object is null")
                }
            } else {
                Timber.tag(LOG_TAG).w("customizations field not found in ${themeClass.simpleName}")
            }
            
            Timber.tag(LOG_TAG).w("Could not access elementCall.branding via reflection")
            null
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e, "Error extracting Element Call branding config via reflection")
            null
        }
    }

    /**
     * Reads assetId, width and height from one logo object by reflection. Dimensions accept a
     * String or any Number: "48" gives 48, 48.9 gives 48 through toInt, and "abc" or a missing
     * field gives 1. A non-String assetId becomes null, so that logo is skipped later. Any
     * exception returns null for the whole logo.
     */
    private fun extractLogoProperties(logo: Any): LogoProperties? {
        return try {
            val logoClass = logo.javaClass
            val logoFields = logoClass.declaredFields
            
            // Extract assetId
            val assetIdField = logoFields.find { it.name == "assetId" }
            val assetId = if (assetIdField != null) {
                assetIdField.isAccessible = true
                assetIdField.get(logo) as? String
            } else null
            
            // Extract width
            val widthField = logoFields.find { it.name == "width" }
            val width = if (widthField != null) {
                widthField.isAccessible = true
                val widthValue = widthField.get(logo)
                when (widthValue) {
                    is String -> widthValue.toIntOrNull() ?: 1
                    is Number -> widthValue.toInt()
                    else -> 1
                }
            } else 1
            
            // Extract height
            val heightField = logoFields.find { it.name == "height" }
            val height = if (heightField != null) {
                heightField.isAccessible = true
                val heightValue = heightField.get(logo)
                when (heightValue) {
                    is String -> heightValue.toIntOrNull() ?: 1
                    is Number -> heightValue.toInt()
                    else -> 1
                }
            } else 1
            
            LogoProperties(assetId = assetId, width = width, height = height)
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e, "Error extracting logo properties from logo object")
            null
        }
    }

    /**
     * Runs on Dispatchers.IO because it may read a file. Only successful reads are cached, so a
     * missing asset is requested from the enterprise service again on every call.
     */
    private suspend fun convertAssetFileToBase64(assetId: String, isDark: Boolean): String? {
        return withContext(Dispatchers.IO) {
            try {
                // Check cache first - include theme in cache key for proper theme branding
                val cacheKey = "${assetId}_${if (isDark) "dark" else "light"}"
                // return@withContext leaves the IO block with the cached string, which skips the
                // service lookup and the file read.
                synchronized(assetCache) { assetCache[cacheKey] }?.let { 
                    Timber.tag(LOG_TAG).d("Using cached Base64 for asset: $assetId")
                    return@withContext it 
                }
                
                // Get the asset file from the enterprise service
                val assetFile = enterpriseService.getAssetFile(assetId, isDark)
                // A null file and a path that does not exist both log a warning and fall through
                // to null.
                if (assetFile != null && assetFile.exists()) {
                    Timber.tag(LOG_TAG).d("Reading asset file: ${assetFile.absolutePath}")
                    val fileContent = assetFile.readBytes()
                    // NO_WRAP keeps the Base64 on one line, so it fits directly into a data URI
                    // inside a JSON string.
                    val base64Data = Base64.encodeToString(fileContent, Base64.NO_WRAP)
                    
                    // Cache the result
                    synchronized(assetCache) { assetCache[cacheKey] = base64Data }
                    Timber.tag(LOG_TAG).d("Successfully converted asset to Base64: $assetId (${fileContent.size} bytes)")
                    return@withContext base64Data
                } else {
                    Timber.tag(LOG_TAG).w("Asset file not found for: $assetId")
                }
                
                null
            } catch (e: Exception) {
                Timber.tag(LOG_TAG).e(e, "Error converting asset file to Base64: $assetId")
                null
            }
        }
    }

    /**
     * Takes the first widgetId query value from the current URL with a regex that needs a ? or &
     * before the name. The value runs up to the next & or the end and is not URL-decoded: in
     * "room?a=1&widgetId=w%201&b=2" it yields "w%201". Any exception gives null.
     */
    private fun extractWidgetIdFromWebView(webView: WebView): String? {
        return try {
            val url = webView.url ?: run {
                Timber.tag(LOG_TAG).w("WebView URL is null")
                return null
            }
            Timber.tag(LOG_TAG).d("Extracting widgetId from URL: $url")
            
            // Extract widgetId parameter from URL using regex
            val widgetIdRegex = "[?&]widgetId=([^&]+)".toRegex()
            val matchResult = widgetIdRegex.find(url)
            // groupValues[1] is the text captured after the equals sign, and no match gives null.
            val widgetId = matchResult?.groupValues?.get(1)
            
            if (widgetId != null) {
                Timber.tag(LOG_TAG).d("Extracted widgetId: $widgetId")
            } else {
                Timber.tag(LOG_TAG).w("No widgetId parameter found in URL")
            }
            
            widgetId
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e, "Error extracting widgetId from URL")
            null
        }
    }

    /**
     * Posts the config to the page as a message with api fromWidget, the widgetId, a requestId,
     * the set_branding action and the config under data. Errors while encoding or evaluating are
     * logged and swallowed.
     */
    private fun sendBrandingToWidget(webView: WebView, config: BrandingConfig, widgetId: String) {
        try {
            // The current millisecond time, prefixed with branding_, makes up the request id.
            val requestId = "branding_${System.currentTimeMillis()}"
            // The config is encoded first and then parsed back into a JsonElement, so it nests as
            // a JSON object under data and not as an escaped string.
            val configJson = json.encodeToString(BrandingConfig.serializer(), config)
            
            Timber.tag(LOG_TAG).d("Branding payload JSON: $configJson")
            Timber.tag(LOG_TAG).d("Branding config object: $config")
            Timber.tag(LOG_TAG).d("Using widgetId: $widgetId, requestId: $requestId")
            
            // Use the proper message format for Element Call widget
            val messageJson = json.encodeToString(
                JsonObject.serializer(),
                JsonObject(
                    mapOf(
                        "api" to JsonPrimitive("fromWidget"),
                        "widgetId" to JsonPrimitive(widgetId),
                        "requestId" to JsonPrimitive(requestId),
                        "action" to JsonPrimitive("io.element.set_branding"),
                        "data" to json.parseToJsonElement(configJson)
                    )
                )
            )
            
            // messageJson is placed into the script as a JavaScript object literal, which works
            // because JSON text is valid JavaScript. The message goes to the page's own window
            // with target origin "*", and if postMessage is missing the script logs a warning
            // instead of throwing.
            val script = """
                if (window.postMessage) {
                    console.log('$LOG_TAG: Sending branding configuration to Element Call widget');
                    console.log('$LOG_TAG: Message:', $messageJson);
                    window.postMessage($messageJson, "*");
                } else {
                    console.warn('$LOG_TAG: postMessage not available');
                }
            """.trimIndent()

            Timber.tag(LOG_TAG).d("Sending branding configuration to widget with proper format")
            Timber.tag(LOG_TAG).d("Final message JSON: $messageJson")
            // The null callback ignores the script's result. The Android WebView API expects
            // evaluateJavascript to be called on the UI thread.
            webView.evaluateJavascript(script, null)
            
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e, "Error sending branding to widget")
        }
    }

    /**
     * Sends the same message shape as sendBrandingToWidget, but data holds only showLogo false and
     * the request id uses a hide_branding_ prefix.
     */
    private fun hideBranding(webView: WebView, widgetId: String) {
        try {
            val requestId = "hide_branding_${System.currentTimeMillis()}"
            
            // Use the proper message format for Element Call widget - hide branding
            val messageJson = json.encodeToString(
                JsonObject.serializer(),
                JsonObject(
                    mapOf(
                        "api" to JsonPrimitive("fromWidget"),
                        "widgetId" to JsonPrimitive(widgetId),
                        "requestId" to JsonPrimitive(requestId),
                        "action" to JsonPrimitive("io.element.set_branding"),
                        "data" to JsonObject(mapOf("showLogo" to JsonPrimitive(false)))
                    )
                )
            )
            
            // This console line logs JSON.stringify of the object, so the page log shows the
            // message as a single string.
            val script = """
                if (window.postMessage) {
                    console.log('$LOG_TAG: Hiding Element Call branding');
                    console.log('$LOG_TAG: Message:', JSON.stringify($messageJson));
                    window.postMessage($messageJson, "*");
                } else {
                    console.warn('$LOG_TAG: postMessage not available');
                }
            """.trimIndent()

            Timber.tag(LOG_TAG).d("Hiding Element Call branding with proper format")
            webView.evaluateJavascript(script, null)
            
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e, "Error hiding branding")
        }
    }

    /**
     * Drops every Base64 entry, so the next branding call reads each asset file again.
     */
    fun clearAssetCache() {
        synchronized(assetCache) { assetCache.clear() }
        Timber.tag(LOG_TAG).d("Cleared asset cache")
    }

    /**
     * Empties the map of call times, so the next call for any URL and mode goes through even
     * inside the one-second window.
     */
    fun clearBrandingCache() {
        brandingCallCache.clear()
        Timber.tag(LOG_TAG).d("Cleared branding call cache")
    }
}
