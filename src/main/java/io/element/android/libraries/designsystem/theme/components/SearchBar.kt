/*
 * Builds a search field whose query and active state both belong to the caller. Gaining focus and
 * pressing back only request a change through onActiveChange, and typing or clearing only reports
 * through onQueryChange. Nothing changes until the caller passes new values back in. While active,
 * the result content is laid out under the field. The previews fix each state in turn, plus a
 * light and dark pair.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.compound.tokens.generated.CompoundIcons
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewGroup

/**
 * A search field showing [placeHolderTitle] while [query] is empty. Focusing it makes it [active]; while active it
 * shows a back button (if [showBackButton]) that leaves search, a button that clears the query, and [content]
 * (the results) below.
 */
@Composable
fun SearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    active: Boolean,
    onActiveChange: (Boolean) -> Unit,
    placeHolderTitle: String,
    modifier: Modifier = Modifier,
    showBackButton: Boolean = true,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    val colors = ElementTheme.colors
    Column(modifier = modifier.fillMaxWidth()) {
        // Activation is requested only when focus arrives while inactive, so focus events while
        // already active do not call onActiveChange again. Losing focus never deactivates the bar;
        // only the back button does.
        androidx.compose.material3.TextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.fillMaxWidth().onFocusChanged { if (it.isFocused && !active) onActiveChange(true) },
            placeholder = { Text(placeHolderTitle) },
            leadingIcon = if (active && showBackButton) {
                { IconButton(onClick = { onActiveChange(false) }) { Icon(CompoundIcons.ArrowLeft(), contentDescription = null) } }
            } else {
                { Icon(CompoundIcons.Search(), contentDescription = null, tint = colors.iconSecondary) }
            },
            trailingIcon = if (active && query.isNotEmpty()) {
                { IconButton(onClick = { onQueryChange("") }) { Icon(CompoundIcons.Close(), contentDescription = null) } }
            } else {
                // The clear button shows only when the bar is active and the query is non-empty,
                // so an inactive bar holding "abc" has none. Clearing sends an empty string and
                // leaves active unchanged.
                null
            },
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = colors.bgSubtleSecondary,
                unfocusedContainerColor = colors.bgSubtleSecondary,
                focusedTextColor = colors.textPrimary,
                unfocusedTextColor = colors.textPrimary,
                focusedPlaceholderColor = colors.textSecondary,
                unfocusedPlaceholderColor = colors.textSecondary,
            ),
        )
        // Results are composed only while active, so content is dropped as soon as the caller sets
        // active to false, whatever the query holds.
        if (active) content()
    }
}

@Composable
private fun SearchBarPreview(query: String, active: Boolean, showBackButton: Boolean = true, content: @Composable ColumnScope.() -> Unit = {}) =
    ElementPreview {
        // The preview callbacks are no-ops, so typing, focusing or tapping changes nothing. Each
        // preview shows exactly the state its arguments fix.
        SearchBar(query, {}, active, {}, placeHolderTitle = "Search", showBackButton = showBackButton, content = content)
    }

@Preview(group = PreviewGroup.Search)
@Composable
internal fun SearchBarInactivePreview() = SearchBarPreview(query = "", active = false)

@Preview(group = PreviewGroup.Search)
@Composable
internal fun SearchBarActiveNoneQueryPreview() = SearchBarPreview(query = "", active = true)

@Preview(group = PreviewGroup.Search)
@Composable
internal fun SearchBarActiveWithQueryPreview() = SearchBarPreview(query = "search term", active = true)

@Preview(group = PreviewGroup.Search)
@Composable
internal fun SearchBarActiveWithQueryNoBackButtonPreview() = SearchBarPreview(query = "search term", active = true, showBackButton = false)

@Preview(group = PreviewGroup.Search)
@Composable
internal fun SearchBarActiveWithNoResultsPreview() = SearchBarPreview(query = "search term", active = true) {
    Text("No results", modifier = Modifier.padding(16.dp), color = ElementTheme.colors.textSecondary)
}

@Preview(group = PreviewGroup.Search)
@Composable
internal fun SearchBarActiveWithContentPreview() = SearchBarPreview(query = "search term", active = true) {
    // Each result is a separate Text in the bar's ColumnScope, so the results stack below the
    // field.
    for (result in listOf("Result 1", "Result 2", "Result 3")) {
        Text(result, modifier = Modifier.padding(16.dp), color = ElementTheme.colors.textPrimary)
    }
}

/** The search bar inactive and empty, then active with a query, in the light or [darkTheme]. */
@Composable
private fun SearchFieldsPreview(darkTheme: Boolean) = ElementPreview(darkTheme = darkTheme) {
    Column {
        SearchBar("", {}, active = false, onActiveChange = {}, placeHolderTitle = "Search")
        // This bar is active with a non-empty query, so it shows both the back button and the
        // clear button.
        SearchBar("search term", {}, active = true, onActiveChange = {}, placeHolderTitle = "Search")
    }
}

@Preview(group = PreviewGroup.Search)
@Composable
internal fun SearchFieldsLightPreview() = SearchFieldsPreview(darkTheme = false)

@Preview(group = PreviewGroup.Search)
@Composable
internal fun SearchFieldsDarkPreview() = SearchFieldsPreview(darkTheme = true)
