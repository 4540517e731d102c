/*
 * Produces the Night counterpart of the AvatarRowLastOnTopRtlPreview Day list: one Showkase
 * browser entry for each OverlapRatioProvider value. Keys differ from the Day list only in the
 * "Night_1" segment.
 */
package io.element.android.libraries.designsystem.components.avatar

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import io.element.android.libraries.designsystem.components.avatar.internal.OverlapRatioProvider

/**
 * The Day and Night lists each run their own provider, and their keys stay apart through that
 * segment. Within this list, the appended index keeps the keys unique, for example _0 and _1 for
 * two values.
 */
public val AvatarRowLastOnTopRtlPreviewDefaultGroupAvatarRowLastOnTopRtlPreviewNight1:
        List<ShowkaseBrowserComponent>
    = OverlapRatioProvider().values.iterator().asSequence().mapIndexed({ index, previewParam ->
        ShowkaseBrowserComponent(componentKey =
            """io.element.android.libraries.designsystem.components.avatar_AvatarRowLastOnTopRtlPreview_null_DefaultGroup_AvatarRowLastOnTopRtlPreview-Night_1_null_${index}""",
            group = """Default Group""", componentName =
            """AvatarRowLastOnTopRtlPreview - Night""", componentKDoc = """""", component={
                AvatarRowLastOnTopRtlPreview(previewParam)
            }, isDefaultStyle = false)
    }).toList()
