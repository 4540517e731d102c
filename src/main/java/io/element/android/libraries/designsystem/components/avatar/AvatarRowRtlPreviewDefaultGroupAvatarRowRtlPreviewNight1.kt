/*
 * Creates the Night set of Showkase browser entries for AvatarRowRtlPreview, one per
 * OverlapRatioProvider value. It matches the Day set except for the "Night_1" key segment and the
 * component name.
 */
package io.element.android.libraries.designsystem.components.avatar

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import io.element.android.libraries.designsystem.components.avatar.internal.OverlapRatioProvider

/**
 * Each entry keeps its own previewParam inside the component lambda, and the list is built once
 * through toList. The index suffix keeps keys distinct, such as _0 and _1 for two values.
 */
public val AvatarRowRtlPreviewDefaultGroupAvatarRowRtlPreviewNight1:
        List<ShowkaseBrowserComponent>
    = OverlapRatioProvider().values.iterator().asSequence().mapIndexed({ index, previewParam ->
        ShowkaseBrowserComponent(componentKey =
            """io.element.android.libraries.designsystem.components.avatar_AvatarRowRtlPreview_null_DefaultGroup_AvatarRowRtlPreview-Night_1_null_${index}""",
            group = """Default Group""", componentName =
            """AvatarRowRtlPreview - Night""", componentKDoc = """""", component={
                AvatarRowRtlPreview(previewParam)
            }, isDefaultStyle = false)
    }).toList()
