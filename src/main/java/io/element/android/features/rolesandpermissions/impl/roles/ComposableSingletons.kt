/*
 * Holds composable lambdas as fields of one object, so ChangeRolesView can pass the same instances
 * around instead of building new ones. Most draw fixed list pieces: section headers for owners,
 * admins, moderators and members, and footer notes under the owner and admin sections. The last
 * two work together: the member-row lambda uses the checkbox lambda as its trailing content,
 * giving a filled-in sample row.
 */
package io.element.android.features.rolesandpermissions.impl.roles

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.rolesandpermissions.impl.R
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.designsystem.components.avatar.AvatarSize
import io.element.android.libraries.designsystem.theme.components.Checkbox
import io.element.android.libraries.designsystem.theme.components.ListSectionHeader
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.matrix.api.user.MatrixUser
import kotlinx.collections.immutable.ImmutableList

// Shared composable lambdas used by ChangeRolesView.
public object `ComposableSingletons$ChangeRolesViewKt` {
  internal val `lambda$1341472593`: @Composable (ImmutableList<MatrixUser>) -> Unit = { }

  /**
   * The header lambdas take the lazy item scope and an index but use neither; only the string
   * resource differs between them.
   */
  internal val `lambda$-1598317356`: @Composable (LazyItemScope, Int) -> Unit = { lazyItemScope, it ->
      ListSectionHeader(stringResource(R.string.screen_room_roles_and_permissions_owners))
  }

  /**
   * Footer text is inset 16 dp on both sides and 8 dp below, in the secondary text colour and
   * small body style, the same as the admin footer.
   */
  internal val `lambda$-450861728`: @Composable (LazyItemScope) -> Unit = { lazyItemScope ->
      Text(
          text = stringResource(R.string.screen_room_change_role_moderators_owner_section_footer),
          modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
          color = ElementTheme.colors.textSecondary,
          style = ElementTheme.typography.fontBodySmRegular,
      )
  }

  internal val `lambda$-1838688259`: @Composable (LazyItemScope, Int) -> Unit = { lazyItemScope, it ->
      ListSectionHeader(stringResource(R.string.screen_room_roles_and_permissions_admins))
  }

  internal val `lambda$-551057714`: @Composable (LazyItemScope) -> Unit = { lazyItemScope ->
      Text(
          text = stringResource(R.string.screen_room_change_role_moderators_admin_section_footer),
          modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
          color = ElementTheme.colors.textSecondary,
          style = ElementTheme.typography.fontBodySmRegular,
      )
  }

  internal val `lambda$-492934052`: @Composable (LazyItemScope, Int) -> Unit = { lazyItemScope, it ->
      ListSectionHeader(stringResource(R.string.screen_room_roles_and_permissions_moderators))
  }

  /**
   * This header uses the member-list mode string, not a roles-screen string.
   */
  internal val `lambda$852820155`: @Composable (LazyItemScope, Int) -> Unit = { lazyItemScope, it ->
      ListSectionHeader(stringResource(R.string.screen_room_member_list_mode_members))
  }

  /**
   * The checkbox is enabled and always checked, and its change callback ignores clicks, so the box
   * never toggles.
   */
  internal val `lambda$1709767053`: @Composable () -> Unit = {
      Checkbox(
          checked = true,
          onCheckedChange = { },
          enabled = true,
      )
  }

  /**
   * The sample row puts a long name in both the avatar data and the first title, turns dark mode
   * on, and uses the checkbox lambda above as its end content.
   */
  internal val `lambda$1896993181`: @Composable () -> Unit = {
      MemberRow(
          avatarData = AvatarData(
              id = "userId",
              name = "A very long name that should be truncated",
              url = "https://example.com/avatar.png",
              size = AvatarSize.UserListItem,
          ),
          firstTitle = "A very long name that should be truncated",
          secondTitle = "@alice:matrix.org",
          isDark = true,
          endContent = `lambda$1709767053`,
      )
  }
}
