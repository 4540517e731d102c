/*
 * Defines shared composable lambdas for a three-item navigation bar sample. One lambda fills a
 * RowScope with the items, and the other passes that lambda to NavigationBar as its content.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import io.element.android.compound.tokens.generated.CompoundIcons

/**
 * Only the first item is selected, and every click does nothing. The items differ only in label,
 * unread count (5, 5, 0) and critical flag (false, true, false).
 */
internal val `lambda$2053475396`: @Composable RowScope.() -> Unit = { 
    NavigationBarItem(
        selected = true,
        onClick = {  },
        icon = {
            NavigationBarIcon(
                icon = CompoundIcons.ChatSolid(),
                unreadCount = 5,
                isCritical = false,
            )
        },
        label = { NavigationBarText(text = "Chats") },
    )
    NavigationBarItem(
        selected = false,
        onClick = {  },
        icon = {
            NavigationBarIcon(
                icon = CompoundIcons.ChatSolid(),
                unreadCount = 5,
                isCritical = true,
            )
        },
        label = { NavigationBarText(text = "Teams") },
    )
    NavigationBarItem(
        selected = false,
        onClick = {  },
        icon = {
            NavigationBarIcon(
                icon = CompoundIcons.ChatSolid(),
                unreadCount = 0,
                isCritical = false,
            )
        },
        label = { NavigationBarText(text = "Other") },
    )
}

/**
 * The row lambda is read when this lambda runs, not when this value is created.
 */
internal val `lambda$1166128797`: @Composable () -> Unit = { NavigationBar(content = `lambda$2053475396`) }
