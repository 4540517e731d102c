/*
 * Wraps each OverlapRatioProvider value in a Showkase browser entry that renders the Day variant
 * of AvatarRowRtlPreview with it. All entries share the Default Group and component name.
 */
package io.element.android.libraries.designsystem.components.avatar

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import io.element.android.libraries.designsystem.components.avatar.internal.OverlapRatioProvider

/**
 * Since group and name are the same for every entry, only the key's index suffix separates them.
 * That suffix is the value's position in the provider, for example _1 for the second value.
 */
public val AvatarRowRtlPreviewDefaultGroupAvatarRowRtlPreviewDay:
        List<ShowkaseBrowserComponent>
    = OverlapRatioProvider().values.iterator().asSequence().mapIndexed({ index, previewParam ->
        ShowkaseBrowserComponent(componentKey =
            """io.element.android.libraries.designsystem.components.avatar_AvatarRowRtlPreview_null_DefaultGroup_AvatarRowRtlPreview-Day_0_null_${index}""",
            group = """Default Group""", componentName =
            """AvatarRowRtlPreview - Day""", componentKDoc = """""", component={
                AvatarRowRtlPreview(previewParam)
            }, isDefaultStyle = false)
    }).toList()
