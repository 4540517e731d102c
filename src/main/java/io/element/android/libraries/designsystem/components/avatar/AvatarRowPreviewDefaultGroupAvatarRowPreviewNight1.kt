/*
 * Lists one Showkase browser entry per OverlapRatioProvider value for the Night variant of
 * AvatarRowPreview. It has the same shape as the Day list, with a "Night_1" key segment.
 */
package io.element.android.libraries.designsystem.components.avatar

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import io.element.android.libraries.designsystem.components.avatar.internal.OverlapRatioProvider

/**
 * The index from mapIndexed ends each key, so a provider yielding four values gives four entries
 * with keys ending _0 through _3. The lambda defers drawing until the entry is shown.
 */
public val AvatarRowPreviewDefaultGroupAvatarRowPreviewNight1:
        List<ShowkaseBrowserComponent>
    = OverlapRatioProvider().values.iterator().asSequence().mapIndexed({ index, previewParam ->
        ShowkaseBrowserComponent(componentKey =
            """io.element.android.libraries.designsystem.components.avatar_AvatarRowPreview_null_DefaultGroup_AvatarRowPreview-Night_1_null_${index}""",
            group = """Default Group""", componentName =
            """AvatarRowPreview - Night""", componentKDoc = """""", component={
                AvatarRowPreview(previewParam)
            }, isDefaultStyle = false)
    }).toList()
