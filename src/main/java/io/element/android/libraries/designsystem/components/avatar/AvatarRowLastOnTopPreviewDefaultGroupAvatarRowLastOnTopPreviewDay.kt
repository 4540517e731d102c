/*
 * Turns each value from OverlapRatioProvider into one Showkase browser entry for the Day variant
 * of AvatarRowLastOnTopPreview, and each entry renders that preview with its own value.
 */
package io.element.android.libraries.designsystem.components.avatar

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import io.element.android.libraries.designsystem.components.avatar.internal.OverlapRatioProvider

/**
 * The list is filled eagerly by toList. The index suffix keeps keys distinct, so three provider
 * values would give keys ending _0, _1 and _2.
 */
public val AvatarRowLastOnTopPreviewDefaultGroupAvatarRowLastOnTopPreviewDay:
        List<ShowkaseBrowserComponent>
    = OverlapRatioProvider().values.iterator().asSequence().mapIndexed({ index, previewParam ->
        ShowkaseBrowserComponent(componentKey =
            """io.element.android.libraries.designsystem.components.avatar_AvatarRowLastOnTopPreview_null_DefaultGroup_AvatarRowLastOnTopPreview-Day_0_null_${index}""",
            group = """Default Group""", componentName =
            """AvatarRowLastOnTopPreview - Day""", componentKDoc = """""", component={
                AvatarRowLastOnTopPreview(previewParam)
            }, isDefaultStyle = false)
    }).toList()
