/*
 * Declares one class whose members are all public functions that take no arguments and have empty
 * bodies, so a call to any of them does nothing and returns Unit. The class has no fields, no
 * constructor parameters and no shared state. Every instance therefore behaves the same, and calls
 * can be made in any order or any number of times with the same lack of effect. No function calls
 * another, so each one stands apart and a name is the only thing that tells two functions apart.
 * Many names come in pairs that differ only in a final Day or Night1, while others appear once
 * without such a partner.
 */
package com.airbnb.android.showkase

/**
 * The class has no open modifier and neither do any of its functions, so under Kotlin's defaults
 * it cannot be subclassed and no function can be overridden. Its implicit no-argument constructor
 * is the only way to create an instance. Adding or removing a function changes nothing that the
 * rest of the class does, because no member here refers to another. Within this class a rename is
 * equally inert, since no code in it names any of these functions.
 */
class ShowkaseMetadata_io_element_android_libraries_designsystem_atomic_atoms {

    fun ioelementandroidlibrariesdesignsystematomicatomsBetaLabelPreviewDefaultGroupBetaLabelPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsBetaLabelPreviewDefaultGroupBetaLabelPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsCounterAtomPreviewDefaultGroupCounterAtomPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsCounterAtomPreviewDefaultGroupCounterAtomPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsElementLogoAtomLargeNoBlurShadowPreviewDefaultGroupElementLogoAtomLargeNoBlurShadowPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsElementLogoAtomLargeNoBlurShadowPreviewDefaultGroupElementLogoAtomLargeNoBlurShadowPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsElementLogoAtomLargePreviewDefaultGroupElementLogoAtomLargePreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsElementLogoAtomLargePreviewDefaultGroupElementLogoAtomLargePreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsElementLogoAtomMediumNoBlurShadowPreviewDefaultGroupElementLogoAtomMediumNoBlurShadowPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsElementLogoAtomMediumNoBlurShadowPreviewDefaultGroupElementLogoAtomMediumNoBlurShadowPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsElementLogoAtomMediumPreviewDefaultGroupElementLogoAtomMediumPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsElementLogoAtomMediumPreviewDefaultGroupElementLogoAtomMediumPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsMatrixBadgeAtomInfoPreviewDefaultGroupMatrixBadgeAtomInfoPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsMatrixBadgeAtomInfoPreviewDefaultGroupMatrixBadgeAtomInfoPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsMatrixBadgeAtomNegativePreviewDefaultGroupMatrixBadgeAtomNegativePreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsMatrixBadgeAtomNegativePreviewDefaultGroupMatrixBadgeAtomNegativePreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsMatrixBadgeAtomNeutralPreviewDefaultGroupMatrixBadgeAtomNeutralPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsMatrixBadgeAtomNeutralPreviewDefaultGroupMatrixBadgeAtomNeutralPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsMatrixBadgeAtomPositivePreviewDefaultGroupMatrixBadgeAtomPositivePreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsMatrixBadgeAtomPositivePreviewDefaultGroupMatrixBadgeAtomPositivePreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsPlaceholderAtomPreviewDefaultGroupPlaceholderAtomPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsPlaceholderAtomPreviewDefaultGroupPlaceholderAtomPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsPlaybackSpeedButtonPreviewDefaultGroupPlaybackSpeedButtonPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsPlaybackSpeedButtonPreviewDefaultGroupPlaybackSpeedButtonPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsRedIndicatorAtomPreviewDefaultGroupRedIndicatorAtomPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsRedIndicatorAtomPreviewDefaultGroupRedIndicatorAtomPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsRoomPreviewAliasAtomPreviewDefaultGroupRoomPreviewAliasAtomPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsRoomPreviewAliasAtomPreviewDefaultGroupRoomPreviewAliasAtomPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsRoundedIconAtomPreviewDefaultGroupRoundedIconAtomPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsRoundedIconAtomPreviewDefaultGroupRoundedIconAtomPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsSelectedIndicatorAtomPreviewDefaultGroupSelectedIndicatorAtomPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsSelectedIndicatorAtomPreviewDefaultGroupSelectedIndicatorAtomPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsThemedLogoAtomLargeNoBlurShadowPreviewDefaultGroupThemedLogoAtomLargeNoBlurShadowPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsThemedLogoAtomLargeNoBlurShadowPreviewDefaultGroupThemedLogoAtomLargeNoBlurShadowPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsThemedLogoAtomLargePreviewDefaultGroupThemedLogoAtomLargePreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsThemedLogoAtomLargePreviewDefaultGroupThemedLogoAtomLargePreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsThemedLogoAtomMediumNoBlurShadowPreviewDefaultGroupThemedLogoAtomMediumNoBlurShadowPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsThemedLogoAtomMediumNoBlurShadowPreviewDefaultGroupThemedLogoAtomMediumNoBlurShadowPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsThemedLogoAtomMediumPreviewDefaultGroupThemedLogoAtomMediumPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsThemedLogoAtomMediumPreviewDefaultGroupThemedLogoAtomMediumPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsUnreadIndicatorAtomPreviewDefaultGroupUnreadIndicatorAtomPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicatomsUnreadIndicatorAtomPreviewDefaultGroupUnreadIndicatorAtomPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicmoleculesButtonColumnMoleculePreviewDefaultGroupButtonColumnMoleculePreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicmoleculesButtonColumnMoleculePreviewDefaultGroupButtonColumnMoleculePreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicmoleculesButtonRowMoleculePreviewDefaultGroupButtonRowMoleculePreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicmoleculesButtonRowMoleculePreviewDefaultGroupButtonRowMoleculePreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicmoleculesComposerAlertMoleculePreviewDefaultGroupComposerAlertMoleculePreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicmoleculesComposerAlertMoleculePreviewDefaultGroupComposerAlertMoleculePreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicmoleculesIconTitlePlaceholdersRowMoleculePreviewDefaultGroupIconTitlePlaceholdersRowMoleculePreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicmoleculesIconTitlePlaceholdersRowMoleculePreviewDefaultGroupIconTitlePlaceholdersRowMoleculePreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicmoleculesIconTitleSubtitleMoleculePreviewDefaultGroupIconTitleSubtitleMoleculePreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicmoleculesIconTitleSubtitleMoleculePreviewDefaultGroupIconTitleSubtitleMoleculePreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicmoleculesInfoListItemMoleculePreviewDefaultGroupInfoListItemMoleculePreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicmoleculesInfoListItemMoleculePreviewDefaultGroupInfoListItemMoleculePreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicmoleculesMembersCountMoleculePreviewDefaultGroupMembersCountMoleculePreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicmoleculesMembersCountMoleculePreviewDefaultGroupMembersCountMoleculePreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicorganismsInfoListOrganismPreviewDefaultGroupInfoListOrganismPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicorganismsInfoListOrganismPreviewDefaultGroupInfoListOrganismPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicpagesFlowStepPagePreviewDefaultGroupFlowStepPagePreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicpagesFlowStepPagePreviewDefaultGroupFlowStepPagePreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicpagesHeaderFooterPagePreviewDefaultGroupHeaderFooterPagePreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicpagesHeaderFooterPagePreviewDefaultGroupHeaderFooterPagePreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicpagesHeaderFooterPageScrollablePreviewDefaultGroupHeaderFooterPageScrollablePreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicpagesHeaderFooterPageScrollablePreviewDefaultGroupHeaderFooterPageScrollablePreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicpagesOnBoardingPagePreviewDefaultGroupOnBoardingPagePreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicpagesOnBoardingPagePreviewDefaultGroupOnBoardingPagePreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystematomicpagesSunsetPagePreviewDefaultGroupSunsetPagePreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystematomicpagesSunsetPagePreviewDefaultGroupSunsetPagePreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystembackgroundLightGradientBackgroundPreviewDefaultGroupLightGradientBackgroundPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystembackgroundLightGradientBackgroundPreviewDefaultGroupLightGradientBackgroundPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystembackgroundOnboardingBackgroundPreviewDefaultGroupOnboardingBackgroundPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystembackgroundOnboardingBackgroundPreviewDefaultGroupOnboardingBackgroundPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsasyncAsyncActionViewPreviewDefaultGroupAsyncActionViewPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsasyncAsyncActionViewPreviewDefaultGroupAsyncActionViewPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsasyncAsyncFailurePreviewDefaultGroupAsyncFailurePreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsasyncAsyncFailurePreviewDefaultGroupAsyncFailurePreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsasyncAsyncIndicatorFailurePreviewDefaultGroupAsyncIndicatorFailurePreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsasyncAsyncIndicatorFailurePreviewDefaultGroupAsyncIndicatorFailurePreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsasyncAsyncIndicatorLoadingPreviewDefaultGroupAsyncIndicatorLoadingPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsasyncAsyncIndicatorLoadingPreviewDefaultGroupAsyncIndicatorLoadingPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsasyncAsyncLoadingPreviewDefaultGroupAsyncLoadingPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsasyncAsyncLoadingPreviewDefaultGroupAsyncLoadingPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsavatarinternalAvatarClusterPreviewAvatarsAvatarClusterPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsavatarinternalSpaceAvatarPreviewAvatarsSpaceAvatarPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsavatarinternalTextAvatarPreviewAvatarsTextAvatarPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsavatarinternalTombstonedRoomAvatarPreviewAvatarsTombstonedRoomAvatarPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsavatarinternalUserAvatarColorsPreviewDefaultGroupUserAvatarColorsPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsavatarinternalUserAvatarColorsPreviewDefaultGroupUserAvatarColorsPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsavatarAvatarPreviewAvatarsAvatarPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsavatarAvatarRowLastOnTopPreviewDefaultGroupAvatarRowLastOnTopPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsavatarAvatarRowLastOnTopPreviewDefaultGroupAvatarRowLastOnTopPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsavatarAvatarRowLastOnTopRtlPreviewDefaultGroupAvatarRowLastOnTopRtlPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsavatarAvatarRowLastOnTopRtlPreviewDefaultGroupAvatarRowLastOnTopRtlPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsavatarAvatarRowPreviewDefaultGroupAvatarRowPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsavatarAvatarRowPreviewDefaultGroupAvatarRowPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsavatarAvatarRowRtlPreviewDefaultGroupAvatarRowRtlPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsavatarAvatarRowRtlPreviewDefaultGroupAvatarRowRtlPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsavatarDmAvatarsPreviewAvatarsDmAvatarsPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsavatarDmAvatarsRtlPreviewAvatarsDmAvatarsRtlPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsbuttonBackButtonPreviewButtonsBackButtonPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsbuttonGradientFloatingActionButtonCircleShapePreviewDefaultGroupGradientFloatingActionButtonCircleShapePreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsbuttonGradientFloatingActionButtonCircleShapePreviewDefaultGroupGradientFloatingActionButtonCircleShapePreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsbuttonGradientFloatingActionButtonPreviewDefaultGroupGradientFloatingActionButtonPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsbuttonGradientFloatingActionButtonPreviewDefaultGroupGradientFloatingActionButtonPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsbuttonMainActionButtonPreviewButtonsMainActionButtonPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsbuttonSuperButtonPreviewDefaultGroupSuperButtonPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsbuttonSuperButtonPreviewDefaultGroupSuperButtonPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsbuttonThemedButtonPreviewButtonsThemedButtonPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsbuttonThemedNavigationButtonPreviewButtonsThemedNavigationButtonPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsAlertDialogContentPreviewDialogsAlertDialogContentPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsAlertDialogPreviewDefaultGroupAlertDialogPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsAlertDialogPreviewDefaultGroupAlertDialogPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsConfirmationDialogContentPreviewDialogsConfirmationDialogContentPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsConfirmationDialogPreviewDefaultGroupConfirmationDialogPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsConfirmationDialogPreviewDefaultGroupConfirmationDialogPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsErrorDialogContentPreviewDialogsErrorDialogContentPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsErrorDialogPreviewDefaultGroupErrorDialogPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsErrorDialogPreviewDefaultGroupErrorDialogPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsErrorDialogWithDoNotShowAgainPreviewDefaultGroupErrorDialogWithDoNotShowAgainPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsErrorDialogWithDoNotShowAgainPreviewDefaultGroupErrorDialogWithDoNotShowAgainPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsListDialogContentPreviewDialogsListDialogContentPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsListDialogPreviewDefaultGroupListDialogPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsListDialogPreviewDefaultGroupListDialogPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsMultipleSelectionDialogContentPreviewDialogsMultipleSelectionDialogContentPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsMultipleSelectionDialogPreviewDefaultGroupMultipleSelectionDialogPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsMultipleSelectionDialogPreviewDefaultGroupMultipleSelectionDialogPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsRetryDialogContentPreviewDialogsRetryDialogContentPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsRetryDialogPreviewDefaultGroupRetryDialogPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsRetryDialogPreviewDefaultGroupRetryDialogPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsSaveChangesDialogPreviewDefaultGroupSaveChangesDialogPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsSaveChangesDialogPreviewDefaultGroupSaveChangesDialogPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsSingleSelectionDialogContentPreviewDialogsSingleSelectionDialogContentPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsSingleSelectionDialogPreviewDefaultGroupSingleSelectionDialogPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsSingleSelectionDialogPreviewDefaultGroupSingleSelectionDialogPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsTextFieldDialogPreviewDefaultGroupTextFieldDialogPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsTextFieldDialogPreviewDefaultGroupTextFieldDialogPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsTextFieldDialogWithErrorPreviewDefaultGroupTextFieldDialogWithErrorPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsdialogsTextFieldDialogWithErrorPreviewDefaultGroupTextFieldDialogWithErrorPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentslistMutipleSelectionListItemPreviewListitemsMultipleselectionListitemnoselection() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentslistMutipleSelectionListItemSelectedPreviewListitemsMultipleselectionListitemselectioninsupportingtext() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentslistMutipleSelectionListItemSelectedTrailingContentPreviewListitemsMultipleselectionListitemselectionintrailingcontent() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentslistSingleSelectionListItemCustomFormattertPreviewListitemsSingleselectionListitemcustomformatter() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentslistSingleSelectionListItemPreviewListitemsSingleselectionListitemnoselection() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentslistSingleSelectionListItemSelectedInSupportingTextPreviewListitemsSingleselectionListitemselectioninsupportingtext() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentslistSingleSelectionListItemSelectedInTrailingContentPreviewListitemsSingleselectionListitemselectionintrailingcontent() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentslistSingleSelectionListItemUnselectedWithSupportingTextPreviewListitemsSingleselectionListitemnoselectionsupportingtext() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentslistTextFieldListItemEmptyPreviewListitemsTextfieldListitemempty() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentslistTextFieldListItemPreviewListitemsTextfieldListitemtext() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentslistTextFieldListItemTextFieldValuePreviewListitemsTextfieldListitemtextfieldvalue() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsmediaWaveformPlaybackViewPreviewDefaultGroupWaveformPlaybackViewPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsmediaWaveformPlaybackViewPreviewDefaultGroupWaveformPlaybackViewPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentspreferencescomponentsPreferenceIconPreviewPreferencesPreferenceIconPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentspreferencescomponentsPreferenceIconWithBadgePreviewPreferencesPreferenceIconWithBadgePreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentspreferencesPreferenceCategoryPreviewPreferencesPreferenceCategoryPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentspreferencesPreferenceCheckboxPreviewPreferencesPreferenceCheckboxPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentspreferencesPreferenceDividerPreviewPreferencesPreferenceDividerPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentspreferencesPreferenceDropdownPreviewPreferencesPreferenceDropdownPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentspreferencesPreferencePagePreviewDefaultGroupPreferencePagePreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentspreferencesPreferencePagePreviewDefaultGroupPreferencePagePreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentspreferencesPreferenceRowPreviewPreferencesPreferenceRowPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentspreferencesPreferenceSlidePreviewPreferencesPreferenceSlidePreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentspreferencesPreferenceSwitchPreviewPreferencesPreferenceSwitchPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsAnnouncementPreviewDefaultGroupAnnouncementPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsAnnouncementPreviewDefaultGroupAnnouncementPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsBadgePreviewDefaultGroupBadgePreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsBadgePreviewDefaultGroupBadgePreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsBigIconPreviewDefaultGroupBigIconPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsBigIconPreviewDefaultGroupBigIconPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsClickableLinkTextPreviewTextClickableLinkTextPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsExpandableBottomSheetLayoutPreviewDefaultGroupExpandableBottomSheetLayoutPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsLabelledCheckboxPreviewTogglesLabelledCheckboxPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsLocationPinPreviewDefaultGroupLocationPinPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsLocationPinPreviewDefaultGroupLocationPinPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsPinIconPreviewDefaultGroupPinIconPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsPinIconPreviewDefaultGroupPinIconPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsProgressDialogContentPreviewDialogsProgressDialogContentPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsProgressDialogPreviewDefaultGroupProgressDialogPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsProgressDialogPreviewDefaultGroupProgressDialogPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsProgressDialogWithContentPreviewDefaultGroupProgressDialogWithContentPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsProgressDialogWithContentPreviewDefaultGroupProgressDialogWithContentPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsProgressDialogWithTextAndContentPreviewDefaultGroupProgressDialogWithTextAndContentPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsProgressDialogWithTextAndContentPreviewDefaultGroupProgressDialogWithTextAndContentPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsSimpleModalBottomSheetPreviewDefaultGroupSimpleModalBottomSheetPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemcomponentsSimpleModalBottomSheetPreviewDefaultGroupSimpleModalBottomSheetPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemiconsIconsCompoundPreviewDefaultGroupIconsCompoundPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemiconsIconsCompoundPreviewDefaultGroupIconsCompoundPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemiconsIconsOtherPreviewDefaultGroupIconsOtherPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemiconsIconsOtherPreviewDefaultGroupIconsOtherPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemmodifiersBackgroundVerticalGradientDisabledPreviewDefaultGroupBackgroundVerticalGradientDisabledPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemmodifiersBackgroundVerticalGradientDisabledPreviewDefaultGroupBackgroundVerticalGradientDisabledPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemmodifiersBackgroundVerticalGradientEnterprisePreviewDefaultGroupBackgroundVerticalGradientEnterprisePreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemmodifiersBackgroundVerticalGradientEnterprisePreviewDefaultGroupBackgroundVerticalGradientEnterprisePreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemmodifiersBackgroundVerticalGradientPreviewDefaultGroupBackgroundVerticalGradientPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemmodifiersBackgroundVerticalGradientPreviewDefaultGroupBackgroundVerticalGradientPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemmodifiersSquareSizeModifierInsideSquarePreviewDefaultGroupSquareSizeModifierInsideSquarePreview() {
    }

    fun ioelementandroidlibrariesdesignsystemmodifiersSquareSizeModifierLargeHeightPreviewDefaultGroupSquareSizeModifierLargeHeightPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemmodifiersSquareSizeModifierLargeWidthPreviewDefaultGroupSquareSizeModifierLargeWidthPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemrulerHorizontalRulerPreviewDefaultGroupHorizontalRulerPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemrulerHorizontalRulerPreviewDefaultGroupHorizontalRulerPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemrulerVerticalRulerPreviewDefaultGroupVerticalRulerPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemrulerVerticalRulerPreviewDefaultGroupVerticalRulerPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemrulerWithRulersPreviewDefaultGroupWithRulersPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemrulerWithRulersPreviewDefaultGroupWithRulersPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemtextDpScale075fPreviewDefaultGroupDpScale075fPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemtextDpScale10fPreviewDefaultGroupDpScale10fPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemtextDpScale15fPreviewDefaultGroupDpScale15fPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentspreviewsDatePickerDarkPreviewDateTimepickersDatePickerDarkPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentspreviewsDatePickerLightPreviewDateTimepickersDatePickerLightPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentspreviewsMenuPreviewMenusMenuPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentspreviewsTimePickerHorizontalPreviewDateTimepickersTimePickerHorizontalPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentspreviewsTimePickerVerticalDarkPreviewDateTimepickersTimePickerVerticalDarkPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentspreviewsTimePickerVerticalLightPreviewDateTimepickersTimePickerVerticalLightPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsAllIconsPreviewIconsAllIconsPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsBottomSheetDragHandlePreviewDefaultGroupBottomSheetDragHandlePreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsBottomSheetDragHandlePreviewDefaultGroupBottomSheetDragHandlePreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsCheckboxesPreviewTogglesCheckboxesPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsCircularProgressIndicatorPreviewProgressIndicatorsCircularProgressIndicatorPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsDialogWithDestructiveButtonPreviewDialogsDialogwithdestructivebutton() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsDialogWithOnlyMessageAndOkButtonPreviewDialogsDialogwithonlymessageandokbutton() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsDialogWithThirdButtonPreviewDialogsDialogwiththirdbutton() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsDialogWithTitleAndOkButtonPreviewDialogsDialogwithtitleandokbutton() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsDialogWithTitleIconAndOkButtonPreviewDialogsDialogwithtitleiconandokbutton() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsDialogWithVeryLongTitleAndIconPreviewDialogsDialogwithaverylongtitleandicon() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsDialogWithVeryLongTitlePreviewDialogsDialogwithaverylongtitle() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsDropdownMenuItemPreviewMenusDropdownMenuItemPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsFilledButtonLargeLowPaddingPreviewButtonsFilledButtonLargeLowPaddingPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsFilledButtonLargePreviewButtonsFilledButtonLargePreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsFilledButtonMediumLowPaddingPreviewButtonsFilledButtonMediumLowPaddingPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsFilledButtonMediumPreviewButtonsFilledButtonMediumPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsFilledButtonSmallPreviewButtonsFilledButtonSmallPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsFilledTextFieldDarkPreviewTextFieldsFilledTextFieldDarkPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsFilledTextFieldLightPreviewTextFieldsFilledTextFieldLightPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsFilledTextFieldValueLightPreviewTextFieldsFilledTextFieldValueLightPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsFilledTextFieldValueTextFieldDarkPreviewTextFieldsFilledTextFieldValueTextFieldDarkPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsFloatingActionButtonPreviewFloatingActionButtonsFloatingActionButtonPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsHorizontalDividerPreviewDividersHorizontalDividerPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsHorizontalFloatingToolbarNoFabPreviewDefaultGroupHorizontalFloatingToolbarNoFabPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsHorizontalFloatingToolbarNoFabPreviewDefaultGroupHorizontalFloatingToolbarNoFabPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsHorizontalFloatingToolbarPreviewDefaultGroupHorizontalFloatingToolbarPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsHorizontalFloatingToolbarPreviewDefaultGroupHorizontalFloatingToolbarPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsIconButtonPreviewButtonsIconButtonPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsIconColorButtonPreviewDefaultGroupIconColorButtonPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsIconColorButtonPreviewDefaultGroupIconColorButtonPreviewNight1() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsIconImageVectorPreviewIconsIconImageVectorPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsIconToggleButtonPreviewTogglesIconToggleButtonPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsLinearProgressIndicatorPreviewProgressIndicatorsLinearProgressIndicatorPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemPrimaryActionWithIconPreviewListitemsListitemPrimaryactionIcon() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemSingleLineBothIconsPreviewListitemsListitem1lineBothIcons() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemSingleLineLeadingCheckboxPreviewListitemsListitem1lineLeadingCheckbox() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemSingleLineLeadingIconPreviewListitemsListitem1lineLeadingIcon() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemSingleLineLeadingRadioButtonPreviewListitemsListitem1lineLeadingRadioButton() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemSingleLineLeadingSwitchPreviewListitemsListitem1lineLeadingSwitch() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemSingleLineSimplePreviewListitemsListitem1lineSimple() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemSingleLineTrailingCheckBoxPreviewListitemsListitem1lineTrailingCheckbox() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemSingleLineTrailingIconPreviewListitemsListitem1lineTrailingIcon() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemSingleLineTrailingRadioButtonPreviewListitemsListitem1lineTrailingRadioButton() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemSingleLineTrailingSwitchPreviewListitemsListitem1lineTrailingSwitch() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemThreeLinesBothIconsPreviewListitemsListitem3linesBothIcons() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemThreeLinesLeadingCheckboxPreviewListitemsListitem3linesLeadingCheckbox() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemThreeLinesLeadingIconPreviewListitemsListitem3linesLeadingIcon() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemThreeLinesLeadingRadioButtonPreviewListitemsListitem3linesLeadingRadioButton() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemThreeLinesLeadingSwitchPreviewListitemsListitem3linesLeadingSwitch() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemThreeLinesSimplePreviewListitemsListitem3linesSimple() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemThreeLinesTrailingCheckBoxPreviewListitemsListitem3linesTrailingCheckbox() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemThreeLinesTrailingIconPreviewListitemsListitem3linesTrailingIcon() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemThreeLinesTrailingRadioButtonPreviewListitemsListitem3linesTrailingRadioButton() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemThreeLinesTrailingSwitchPreviewListitemsListitem3linesTrailingSwitch() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemTwoLinesBothIconsErrorPreviewListitemsListitem2linesBothIconsError() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemTwoLinesBothIconsPreviewListitemsListitem2linesBothIcons() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemTwoLinesLeadingCheckboxErrorPreviewListitemsListitem2linesLeadingCheckboxError() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemTwoLinesLeadingCheckboxPreviewListitemsListitem2linesLeadingCheckbox() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemTwoLinesLeadingIconErrorPreviewListitemsListitem2linesLeadingIconError() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemTwoLinesLeadingIconPreviewListitemsListitem2linesLeadingIcon() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemTwoLinesLeadingRadioButtonErrorPreviewListitemsListitem2linesLeadingRadioButtonError() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemTwoLinesLeadingRadioButtonPreviewListitemsListitem2linesLeadingRadioButton() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemTwoLinesLeadingSwitchErrorPreviewListitemsListitem2linesLeadingSwitchError() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemTwoLinesLeadingSwitchPreviewListitemsListitem2linesLeadingSwitch() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemTwoLinesSimpleErrorPreviewListitemsListitem2linesSimpleError() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemTwoLinesSimplePreviewListitemsListitem2linesSimple() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemTwoLinesTrailingCheckBoxErrorPreviewListitemsListitem2linesTrailingCheckboxError() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemTwoLinesTrailingCheckBoxPreviewListitemsListitem2linesTrailingCheckbox() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemTwoLinesTrailingIconErrorPreviewListitemsListitem2linesTrailingIconError() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemTwoLinesTrailingIconPreviewListitemsListitem2linesTrailingIcon() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemTwoLinesTrailingRadioButtonErrorPreviewListitemsListitem2linesTrailingRadioButtonError() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemTwoLinesTrailingRadioButtonPreviewListitemsListitem2linesTrailingRadioButton() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemTwoLinesTrailingSwitchErrorPreviewListitemsListitem2linesTrailingSwitchError() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListItemTwoLinesTrailingSwitchPreviewListitemsListitem2linesTrailingSwitch() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListSectionHeaderPreviewListsectionsListsectionheader() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListSectionHeaderWithDescriptionAndDividerPreviewListsectionsListsectionheaderwithdescriptionanddivider() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListSectionHeaderWithDescriptionPreviewListsectionsListsectionheaderwithdescription() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListSectionHeaderWithDividerPreviewListsectionsListsectionheaderwithdivider() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListSupportingTextCustomPaddingPreviewListsectionsListsupportingtextcustompadding() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListSupportingTextDefaultPaddingPreviewListsectionsListsupportingtextdefaultpadding() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListSupportingTextLargePaddingPreviewListsectionsListsupportingtextlargepadding() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListSupportingTextNoPaddingPreviewListsectionsListsupportingtextnopadding() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsListSupportingTextSmallPaddingPreviewListsectionsListsupportingtextsmallpadding() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsMediumTopAppBarPreviewAppBarsMediumTopAppBarPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsModalBottomSheetDarkPreviewBottomSheetsModalBottomSheetDarkPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsModalBottomSheetLightPreviewBottomSheetsModalBottomSheetLightPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsNavigationBarPreviewAppBarsNavigationBarPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsOutlinedButtonLargeLowPaddingPreviewButtonsOutlinedButtonLargeLowPaddingPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsOutlinedButtonLargePreviewButtonsOutlinedButtonLargePreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsOutlinedButtonMediumLowPaddingPreviewButtonsOutlinedButtonMediumLowPaddingPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsOutlinedButtonMediumPreviewButtonsOutlinedButtonMediumPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsOutlinedButtonSmallPreviewButtonsOutlinedButtonSmallPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsRadioButtonPreviewTogglesRadioButtonPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsSearchBarActiveNoneQueryPreviewSearchviewsSearchBarActiveNoneQueryPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsSearchBarActiveWithContentPreviewSearchviewsSearchBarActiveWithContentPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsSearchBarActiveWithNoResultsPreviewSearchviewsSearchBarActiveWithNoResultsPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsSearchBarActiveWithQueryNoBackButtonPreviewSearchviewsSearchBarActiveWithQueryNoBackButtonPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsSearchBarActiveWithQueryPreviewSearchviewsSearchBarActiveWithQueryPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsSearchBarInactivePreviewSearchviewsSearchBarInactivePreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsSearchFieldsDarkPreviewSearchviewsSearchFieldsDarkPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsSearchFieldsLightPreviewSearchviewsSearchFieldsLightPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsSlidersPreviewSlidersSlidersPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsSnackbarPreviewSnackbarsSnackbar() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsSnackbarWithActionAndCloseButtonPreviewSnackbarsSnackbarwithactionandclosebutton() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsSnackbarWithActionOnNewLineAndCloseButtonPreviewSnackbarsSnackbarwithactionandclosebuttononnewline() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsSnackbarWithActionOnNewLinePreviewSnackbarsSnackbarwithactiononnewline() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsSnackbarWithActionPreviewSnackbarsSnackbarwithaction() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsSurfacePreviewDefaultGroupSurfacePreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsSwitchPreviewTogglesSwitchPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsTextButtonLargeLowPaddingPreviewButtonsTextButtonLargeLowPaddingPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsTextButtonLargePreviewButtonsTextButtonLargePreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsTextButtonMediumLowPaddingPreviewButtonsTextButtonMediumLowPaddingPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsTextButtonMediumPreviewButtonsTextButtonMediumPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsTextButtonSmallPreviewButtonsTextButtonSmallPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsTextDarkPreviewTextTextDarkPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsTextFieldsDarkPreviewTextFieldsTextFieldsDarkPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsTextFieldsLightPreviewTextFieldsTextFieldsLightPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsTextLightPreviewTextTextLightPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsTopAppBarPreviewAppBarsTopAppBarPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemecomponentsTopAppBarStrPreviewAppBarsTopAppBarStrPreview() {
    }

    fun ioelementandroidlibrariesdesignsystemthemeColorAliasesPreviewDefaultGroupColorAliasesPreviewDay() {
    }

    fun ioelementandroidlibrariesdesignsystemthemeColorAliasesPreviewDefaultGroupColorAliasesPreviewNight1() {
    }
}
