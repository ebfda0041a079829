/*
 * Test helpers that act on the app's views while Robolectric keeps the main looper paused. idle
 * advances looper time in small steps, and waitUntil polls a condition between those steps. views
 * and texts walk the view tree depth first. click, tap, menu and composeClick act and then idle so
 * the effects appear. shown and openSerie wait for a tagged fragment's view before handing it
 * back, so callers can read its binding right away.
 */
package com.application.pokecardex.ui.series

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.AppTest
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.ui.cartes.ListeCartesFragment
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Finding, reading and clicking what the collection screens show, as a person would. */
object Screens {
    /** Lets frames, layouts and background answers run for [millis] of the main looper's time. */
    fun idle(millis: Long = 100) {
        // Steps of 20 ms, at least one: 100 gives five steps, and 10 rounds down to zero, which is
        // raised to one.
        repeat((millis / 20).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // A short real sleep gives background threads wall-clock time to post their answers,
            // which the next step then runs.
            Thread.sleep(5)
        }
    }

    /** Waits for [condition]; a failure tells what [shows] last gave. */
    fun waitUntil(shows: () -> Any? = { null }, condition: () -> Boolean) {
        try {
            // Every poll first moves the looper 20 ms, so the condition sees the work that was
            // posted meanwhile.
            AppTest.waitUntil { idle(20); condition() }
        } catch (e: AssertionError) {
            // The last value of shows is appended to the message. With the default, the message
            // ends in "shows null".
            throw AssertionError("${e.message}; shows ${shows()}")
        }
    }

    /** Waits until [actual] gives [expected]. */
    fun waitFor(expected: Any?, actual: () -> Any?) = waitUntil(actual) { actual() == expected }

    /**
     * Pre-order: the root comes before its children, so firstOrNull over it finds the outermost
     * match.
     */
    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /**
     * isShown needs the view and all its ancestors to be visible and attached, so hidden or
     * detached text is left out.
     */
    fun texts(root: View): List<String> = views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Clicks the shown text [text], or the nearest clickable view holding it. */
    fun click(root: View, text: String) {
        var view: View? = views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        assertNotNull("no \"$text\" in ${texts(root)}", view)
        // Climbs from the text to the nearest parent that handles clicks. If none does, view
        // becomes null and the !! below throws.
        while (view != null && !view.hasOnClickListeners() && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        idle()
    }

    /** The row of [list] that shows [text]. */
    fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }

    /** Chooses the toolbar action [id] of the main screen. */
    fun menu(main: MainActivity, id: Int) {
        // Idling before lets pending layout finish so the menu is ready. Idling after lets the
        // action's effects run.
        idle()
        main.binding.mainActivityToolbar.menu.performIdentifierAction(id, 0)
        idle()
    }

    /** Taps [view] once the screen has given it its action. */
    fun tap(view: View) {
        // Screens attach their click listeners once their data is ready, so an earlier click would
        // do nothing.
        waitUntil { view.hasOnClickListeners() }
        view.performClick()
        idle()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> shown(main: androidx.fragment.app.FragmentActivity, tag: String): T {
        val fragments = main.supportFragmentManager
        waitUntil({ fragments.fragments.map { it.tag } }) { fragments.findFragmentByTag(tag)?.view != null }
        return fragments.findFragmentByTag(tag) as T
    }

    /** Taps the Compose element showing [text] under [root] (the filter sheet is Compose). */
    fun composeClick(root: View, text: String) {
        // Collects the whole semantics tree, root first.
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        // Every Compose root in the view tree is a ViewRootForTest. The first node that both has
        // an OnClick action and shows exactly the text is taken.
        val node = views(root).filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .firstOrNull { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null &&
                    n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
            }
        assertNotNull("no \"$text\" to tap", node)
        // Runs the node's click action directly, with no touch event.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** The cards of series [name] as shown after a tap on it in the collection. */
    fun openSerie(main: MainActivity, name: String): ListeCartesFragment {
        waitUntil { name in texts(main.window.decorView) }
        // Waits for the name, taps it, then waits for the card list fragment and for at least one
        // laid-out card row, so that row() works on the result.
        click(main.window.decorView, name)
        val cards = shown<ListeCartesFragment>(main, "liste_carte_fragment")
        waitUntil { (cards.binding?.listeCartes?.childCount ?: 0) > 0 }
        return cards
    }

    /**
     * The owned/total ● percent summary of the series, such as "1/3 ● 33%".
     */
    fun collection(cards: ListeCartesFragment): String = cards.binding!!.listeCartesSerieCollection.text.toString()
}
