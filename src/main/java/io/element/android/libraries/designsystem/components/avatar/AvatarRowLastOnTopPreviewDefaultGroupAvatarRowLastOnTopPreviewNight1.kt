/*
 * Builds one Showkase browser entry per OverlapRatioProvider value for the Night variant of
 * AvatarRowLastOnTopPreview. It mirrors the Day list except for the "Night_1" key segment and the
 * component name.
 */
package io.element.android.libraries.designsystem.components.avatar

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import io.element.android.libraries.designsystem.components.avatar.internal.OverlapRatioProvider

/**
 * Each lambda captures its own previewParam, so the preview is drawn only when the browser shows
 * the entry. The trailing index tells apart entries built from the same provider.
 */
public val AvatarRowLastOnTopPreviewDefaultGroupAvatarRowLastOnTopPreviewNight1:
        List<ShowkaseBrowserComponent>
    = OverlapRatioProvider().values.iterator().asSequence().mapIndexed({ index, previewParam ->
        ShowkaseBrowserComponent(componentKey =
            """io.element.android.libraries.designsystem.components.avatar_AvatarRowLastOnTopPreview_null_DefaultGroup_AvatarRowLastOnTopPreview-Night_1_null_${index}""",
            group = """Default Group""", componentName =
            """AvatarRowLastOnTopPreview - Night""", componentKDoc = """""", component={
                AvatarRowLastOnTopPreview(previewParam)
            }, isDefaultStyle = false)
    }).toList()
