// Stand-in for androidx.activity's ComponentActivity, whose library is not reachable here: the
// activity that androidx.activity.compose's setContent extends. It adds nothing to the framework's
// Activity.
package androidx.activity

import android.app.Activity

open class ComponentActivity : Activity()
