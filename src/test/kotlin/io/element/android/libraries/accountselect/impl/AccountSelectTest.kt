package io.element.android.libraries.accountselect.impl

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.build
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.accountselect.api.AccountSelectEntryPoint
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.sessionstorage.impl.FileSessionStore
import io.element.android.x.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AccountSelectTest {
    @Test
    fun `the account select of the entry point lists the stored sessions and hands on the picked one or the cancel`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        File(activity.filesDir, FileSessionStore.FILE_NAME).writeText(
            """[{"userId":"@alice:a.example","homeserverUrl":"https://a.example","sessionPath":""},""" +
                """{"userId":"@bob:b.example","homeserverUrl":"https://b.example","sessionPath":""}]"""
        )
        val answers = mutableListOf<String>()
        val callback = object : AccountSelectEntryPoint.Callback {
            override fun onCancel() {
                answers += "cancel"
            }

            override fun onAccountSelected(sessionId: SessionId) {
                answers += sessionId.value
            }
        }
        val node = DefaultAccountSelectEntryPoint().createNode(activity.rootNode, BuildContext.root(null), callback).build()
        val scene = ImageComposeScene(540, 1200, Density(1.3125f)) {
            CompositionLocalProvider(LocalContext provides activity) { ElementTheme { node.Compose() } }
        }
        fun nodes(): List<SemanticsNode> = generateSequence(listOf(scene.semanticsOwners.single().rootSemanticsNode)) { level ->
            level.flatMap { it.children }.ifEmpty { null }
        }.flatten().toList()
        fun tap(text: String) {
            repeat(10) { ShadowLooper.idleMainLooper(); scene.render() }
            val center = nodes().first { node ->
                (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())
                    .any { text in it }
            }.boundsInRoot.center
            scene.sendPointerEvent(PointerEventType.Press, center)
            scene.sendPointerEvent(PointerEventType.Release, center)
        }
        tap("@bob:b.example")
        tap("Back")
        assertEquals(listOf("@bob:b.example", "cancel"), answers)
        scene.close()
    }
}
