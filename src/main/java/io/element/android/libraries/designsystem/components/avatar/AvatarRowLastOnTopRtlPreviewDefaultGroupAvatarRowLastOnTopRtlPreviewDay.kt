/*
 * Maps every OverlapRatioProvider value to one Showkase browser entry that renders the Day variant
 * of AvatarRowLastOnTopRtlPreview with that value, grouped under Default Group.
 */
package io.element.android.libraries.designsystem.components.avatar

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import io.element.android.libraries.designsystem.components.avatar.internal.OverlapRatioProvider

/**
 * A new provider instance is made, walked through its iterator and collected into a list in
 * provider order. An entry's index in this list matches the number at the end of its key.
 */
public val AvatarRowLastOnTopRtlPreviewDefaultGroupAvatarRowLastOnTopRtlPreviewDay:
        List<ShowkaseBrowserComponent>
    = OverlapRatioProvider().values.iterator().asSequence().mapIndexed({ index, previewParam ->
        ShowkaseBrowserComponent(componentKey =
            """io.element.android.libraries.designsystem.components.avatar_AvatarRowLastOnTopRtlPreview_null_DefaultGroup_AvatarRowLastOnTopRtlPreview-Day_0_null_${index}""",
            group = """Default Group""", componentName =
            """AvatarRowLastOnTopRtlPreview - Day""", componentKDoc = """""", component={
                AvatarRowLastOnTopRtlPreview(previewParam)
            }, isDefaultStyle = false)
    }).toList()
