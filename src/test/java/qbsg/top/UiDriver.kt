package qbsg.top

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import kotlinx.coroutines.awaitCancellation
import app.ui9.PreferenceToggleHandler
import app.update.AppContainer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Drives the app's Compose screens in a job test: every window's texts (the main screen, sheets,
 * dialogs), waiting for a text and clicking it. Made before the activity starts.
 */
@OptIn(InternalComposeUiApi::class)
class UiDriver(language: String? = "zh") {
    private val roots = mutableListOf<ViewRootForTest>()

    init {
        // The object graph is built once per process; a job test starts from a fresh one on this
        // test's application, as a new process would. [language] is stored first as the user's
        // 语言 choice (the job tests read the app's Chinese texts on an English system; "" follows
        // the system; null keeps what is stored).
        if (AppContainer.isInitialized()) {
            language?.let { (AppContainer.instance.stateHolder.primary as app.core.TokenProvider).saveString("language", it) }
            AppContainer::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            (RuntimeEnvironment.getApplication() as MainApp).onCreate()
        }
        installLibraryProviders()
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        // As Compose's own test rule does: infinite animations (a popup's position polling, an
        // indeterminate progress bar) wait instead of asking for frames without end.
        WindowRecomposerPolicy.setFactory { view ->
            view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
            })
        }
    }

    /** The started activity. */
    var activity: MainActivity? = null

    fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity = it }

    /**
     * With scanning allowed and the debug menu's 模拟设备 toggle on, starts the app and connects the
     * simulated device [name] from the 连接设备 sheet, then closes the sheet.
     */
    fun startWithSimulatedDevice(name: String) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
        PreferenceToggleHandler(AppContainer.instance.stateHolder, 2).invoke(true)
        start()
        click("连接设备")
        val index = (1..10).indexOfFirst { "NRF-模拟设备$it" == name }
        await(name)
        click("连接", index)
        awaitPart("固件版本：")
        // Identified, with its screen size (a v_6 firmware is asked with "ee" once its session is
        // made): the device panel is shown for that state.
        until("the screen size of $name") { AppContainer.instance.deviceRepository.facade?.activeDevice?.value?.screenSize != null }
        click("Close sheet")
    }

    /** Shows [content] in a bare activity, for a screen the app shows only behind its licence check. */
    fun show(content: @androidx.compose.runtime.Composable () -> Unit): androidx.activity.ComponentActivity =
        Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get().also { it.setContent { app.ui.AppTheme { content() } } }

    private fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)

    /** A node's text, a text field's value, or else its content description (an icon button's label). */
    private fun text(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }
            ?: node.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) }
            ?: node.config.getOrNull(SemanticsProperties.ContentDescription)).orEmpty().joinToString()

    private fun nodes(): List<SemanticsNode> =
        roots.filter { it.view.isAttachedToWindow }.flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }

    fun shown(): List<String> = nodes().map(::text).filter { it.isNotEmpty() }

    /** Runs frames until [text] shows, then returns its node: the [index]-th, or the last for -1. */
    fun await(text: String, index: Int = 0): SemanticsNode =
        awaitNode(text) { it == text }.let { if (index < 0) it.last() else it[index] }

    /** Runs frames until a text containing [part] shows ([count] times), then returns that text. */
    fun awaitPart(part: String, count: Int = 1): String = text(awaitNode(part, count) { part in it }.last())

    /** Runs frames until no node shows [text]. */
    fun awaitGone(text: String) = until("gone: $text") { nodes().none { text(it) == text } }

    private fun awaitNode(what: String, count: Int = 1, match: (String) -> Boolean): List<SemanticsNode> {
        var found: List<SemanticsNode> = emptyList()
        until("shown: $what") { nodes().filter { match(text(it)) }.also { found = it }.size >= count }
        return found
    }

    /** Runs frames until [condition] holds. */
    fun until(what: String, condition: () -> Boolean) {
        // Frames run on the test's clock; the simulated device answers in real time (it sends
        // at a few bytes a second), so the wait is bounded in real time.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            roots.filter { it.view.isAttachedToWindow }.forEach { it.measureAndLayoutForTest() }
            if (condition()) return
            Thread.sleep(5)
        }
        throw AssertionError("not $what; shown: " + shown())
    }

    /** Clicks the first control inside the node whose text contains [part] (an unlabelled icon button). */
    fun clickInside(part: String) {
        val node = awaitNode(part) { part in it }.first()
        press(walk(node).drop(1).first { it.config.contains(SemanticsActions.OnClick) })
    }

    /** Clicks the [index]-th control after the node that shows [text] (an unlabelled tile in a row). */
    fun clickAfter(text: String, index: Int = 0) {
        await(text)
        val all = nodes()
        press(all.drop(all.indexOfFirst { text(it) == text } + 1).filter { it.config.contains(SemanticsActions.OnClick) }[index])
    }

    /** Sets the first slider after the node that shows [text] to [value]. */
    fun slide(text: String, value: Float) {
        await(text)
        val all = nodes()
        all.drop(all.indexOfFirst { text(it) == text } + 1).first { it.config.contains(SemanticsActions.SetProgress) }
            .config[SemanticsActions.SetProgress].action!!.invoke(value)
    }

    /** Types [value] into the first text field after the node that shows [text] (a field without a label). */
    fun typeAfter(text: String, value: String) {
        until("a field after $text") { nodes().dropWhile { text(it) != text }.any { it.config.contains(SemanticsActions.SetText) } }
        nodes().dropWhile { text(it) != text }.first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value))
    }

    /** Types [value] into the text field that shows [label] (its placeholder or label). */
    fun type(label: String, value: String) {
        var node: SemanticsNode? = await(label)
        while (node != null && !node.config.contains(SemanticsActions.SetText)) node = node.parent
        checkNotNull(node) { "no text field at $label; shown: " + shown() }.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value))
    }

    /**
     * The floating menus' toggles shown (MoreActionsMenu's button, the first commit's SurfaceContent):
     * its label (更多操作, 添加元素) is its tooltip's only, so each is found as the control of the node that
     * goes first in traversal (its semantics, SlotLambda kind 4).
     */
    private fun menuToggles(): List<SemanticsNode> = nodes().filter { it.config.getOrNull(SemanticsProperties.TraversalIndex) == -1f }
        .mapNotNull { node -> walk(node).firstOrNull { it.config.contains(SemanticsActions.OnClick) } }

    /** Runs frames until a floating menu's toggle shows. */
    fun awaitMenuToggle() = until("a menu toggle") { menuToggles().isNotEmpty() }

    /** Runs frames until no floating menu's toggle shows. */
    fun awaitNoMenuToggle() = until("no menu toggle") { menuToggles().isEmpty() }

    /** Clicks a floating menu's toggle (the first shown), opening or closing its menu. */
    fun clickMenuToggle() {
        awaitMenuToggle()
        press(menuToggles().first())
    }

    /** Clicks the control that shows [text]. */
    fun click(text: String, index: Int = 0) {
        // Frames run until the text is inside a control (a menu's items take clicks once open).
        var node: SemanticsNode? = null
        until("a control: $text") {
            node = nodes().filter { text(it) == text }.let { if (index < 0) it.lastOrNull() else it.getOrNull(index) }
            while (node != null && !node!!.config.contains(SemanticsActions.OnClick)) node = node!!.parent
            node != null
        }
        press(node!!)
    }

    /** [text]'s bounds in its window, in pixels. */
    fun bounds(text: String): androidx.compose.ui.geometry.Rect = await(text).boundsInRoot

    /**
     * A finger pressed at [from] in the window that shows [text], moved to [to] in [steps] moves
     * (a frame between each) and lifted there, as the user's drag would be.
     */
    fun drag(text: String, from: androidx.compose.ui.geometry.Offset, to: androidx.compose.ui.geometry.Offset, steps: Int = 12) {
        val node = await(text)
        val view = roots.first { root -> root.view.isAttachedToWindow && walk(root.semanticsOwner.unmergedRootSemanticsNode).any { it.id == node.id } }.view
        val down = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, at: androidx.compose.ui.geometry.Offset) {
            val event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, at.x, at.y, 0)
            event.source = android.view.InputDevice.SOURCE_TOUCHSCREEN
            view.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        send(android.view.MotionEvent.ACTION_DOWN, from)
        for (step in 1..steps) send(android.view.MotionEvent.ACTION_MOVE, from + (to - from) * (step / steps.toFloat()))
        send(android.view.MotionEvent.ACTION_UP, to)
    }

    /** Runs a control's click, as a user's tap would: a disabled control refuses it. */
    private fun press(node: SemanticsNode) {
        check(SemanticsProperties.Disabled !in node.config) { "disabled: " + text(node) + "; shown: " + shown() }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}

/**
 * Android installs the content providers of the app's manifest (the libraries' entries that a
 * Gradle build merges in) before the app starts; Robolectric leaves them out unless asked:
 * compose-resources' context holder, through which its resource reader opens the assets
 * (painterResource's drawable:icon).
 */
fun installLibraryProviders() {
    Robolectric.setupContentProvider(
        org.jetbrains.compose.resources.AndroidContextProvider::class.java,
        "io.github.bszapp.dzjq42.resources.AndroidContextProvider",
    )
}
