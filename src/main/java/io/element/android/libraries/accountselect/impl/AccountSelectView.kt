/*
 * Lists the stored accounts on a page whose transparent top bar has a back button that calls
 * onBackClick. Each account is a full-width tappable row with its user id above its homeserver
 * URL. Tapping a row passes onAccountSelected a SessionId built from that row's user id. The view
 * keeps no state of its own and draws whatever list the state holds.
 */
package io.element.android.libraries.accountselect.impl

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.atomic.pages.HeaderFooterPage
import io.element.android.libraries.designsystem.components.button.ThemedNavigationButton
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.designsystem.theme.components.TopAppBar
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.ui.strings.CommonStrings

/** The stored accounts, each by its user id and homeserver; a tap picks one. */
@Composable
fun AccountSelectView(
    state: AccountSelectState,
    onBackClick: () -> Unit,
    onAccountSelected: (SessionId) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the top bar and content slots are filled. The header and footer stay empty, so the list
    // gets the page's whole padded height.
    HeaderFooterPage(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    val back = stringResource(CommonStrings.action_back)
                    ThemedNavigationButton(onClick = onBackClick, modifier = Modifier.semantics { contentDescription = back })
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
            )
        },
    ) {
        Column {
            // Rows follow the order of the list; an empty list leaves only the top bar on the
            // page.
            state.accounts.forEach { account ->
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onAccountSelected(SessionId(account.userId)) }
                        .padding(vertical = 12.dp)
                ) {
                    // The user id uses the primary text colour and the large body font. The
                    // homeserver URL below it uses the secondary colour and the medium body font.
                    Text(account.userId, color = ElementTheme.colors.textPrimary, style = ElementTheme.typography.fontBodyLgRegular)
                    Text(account.homeserverUrl, color = ElementTheme.colors.textSecondary, style = ElementTheme.typography.fontBodyMdRegular)
                }
            }
        }
    }
}
