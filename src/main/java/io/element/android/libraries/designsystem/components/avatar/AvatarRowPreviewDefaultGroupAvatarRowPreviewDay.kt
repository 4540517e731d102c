/*
 * Creates one Showkase browser entry for every OverlapRatioProvider value, each showing the Day
 * variant of AvatarRowPreview drawn with that value, in the Default Group.
 */
package io.element.android.libraries.designsystem.components.avatar

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import io.element.android.libraries.designsystem.components.avatar.internal.OverlapRatioProvider

/**
 * The sequence is made concrete by toList when this property is first initialised. The order of
 * the entries follows the order of the provider's values, and so does the index in each key.
 */
public val AvatarRowPreviewDefaultGroupAvatarRowPreviewDay:
        List<ShowkaseBrowserComponent>
    = OverlapRatioProvider().values.iterator().asSequence().mapIndexed({ index, previewParam ->
        ShowkaseBrowserComponent(componentKey =
            """io.element.android.libraries.designsystem.components.avatar_AvatarRowPreview_null_DefaultGroup_AvatarRowPreview-Day_0_null_${index}""",
            group = """Default Group""", componentName =
            """AvatarRowPreview - Day""", componentKDoc = """""", component={
                AvatarRowPreview(previewParam)
            }, isDefaultStyle = false)
    }).toList()
