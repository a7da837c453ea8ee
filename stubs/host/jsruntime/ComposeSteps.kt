// Part of the start (test scope): the Launcher's steps on Compose screens. A tap, typing or a scroll
// goes through the semantics actions that Compose gives accessibility services and UI tests.
package jsruntime

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

object ComposeSteps {
    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup && view.visibility == View.VISIBLE -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(window: View): List<SemanticsNode> {
        val result = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            result.add(node)
            node.children.forEach(::walk)
        }
        composeRoots(window).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return result
    }

    private fun SemanticsNode.shows(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            config.getOrNull(SemanticsProperties.EditableText)?.text == text ||
            config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true

    /**
     * Clicks the node that shows [text]: itself or its nearest clickable ancestor, or else the control
     * without words beside it (a checkbox next to its label); false if none shows it.
     */
    @JvmStatic
    fun tap(window: View, text: String): Boolean {
        var node: SemanticsNode? = nodes(window).lastOrNull { it.shows(text) } ?: return false
        while (node != null) {
            val target = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node
            else node.children.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
            if (target != null) return target.config[SemanticsActions.OnClick].action?.invoke() ?: false
            node = node.parent
        }
        return false
    }

    /**
     * Types [text] into the focused text field, or the only one on screen (the host may not move focus
     * into a field that a tap opened in a new layout, such as an expanding search bar); false if none.
     */
    @JvmStatic
    fun type(window: View, text: String): Boolean {
        val fields = nodes(window).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        val field = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.singleOrNull() ?: return false
        val current = field.config.getOrNull(SemanticsProperties.EditableText)?.text ?: ""
        return field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(current + text)) ?: false
    }

    /**
     * Scrolls the innermost list or pager (a collection) that scrolls vertically by [pixels] (negative:
     * back towards the start); false if none. The nodes come parents first, so the last one holds no other.
     */
    @JvmStatic
    fun scroll(window: View, pixels: Float): Boolean {
        val list = nodes(window).lastOrNull {
            it.config.getOrNull(SemanticsActions.ScrollBy) != null && it.config.getOrNull(SemanticsProperties.CollectionInfo) != null &&
                it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null
        } ?: return false
        return list.config[SemanticsActions.ScrollBy].action?.invoke(0f, pixels) ?: false
    }
}
