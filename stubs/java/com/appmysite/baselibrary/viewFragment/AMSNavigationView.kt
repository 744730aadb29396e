// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.viewFragment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/**
 * The fragment container of the bottom tabs: one stack per tab, its root at the bottom. Tabs and
 * screens are switched with show and hide, so hidden screens keep their views and state. Fragments
 * that others add to this container are left alone.
 */
class AMSNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private var adapter: AMSViewFragmentAdapter? = null
    private val stacks = HashMap<Int, ArrayList<Fragment>>()
    /** Screens pushed with the one beneath kept visible. */
    private val overlays = HashSet<Fragment>()
    private var current: Int? = null

    init {
        if (id == View.NO_ID) id = View.generateViewId()
    }

    fun setViewAdapter(adapter: AMSViewFragmentAdapter) {
        this.adapter = adapter
        stacks.clear()
        overlays.clear()
        current = null
        // fragments the manager restored into this container after a re-creation would double up
        val restored = adapter.fragmentManager.fragments.filter { it.id == id }
        if (restored.isNotEmpty()) {
            val tx = adapter.fragmentManager.beginTransaction()
            restored.forEach { tx.remove(it) }
            tx.commit()
        }
    }

    /** Makes tab position current, adding its root on first show. An unknown position is ignored. */
    fun showViewFragment(position: Int) {
        val root = adapter?.fragments?.get(position) ?: return
        val tx = begin() ?: return
        if (stacks[position] == null) {
            stacks[position] = arrayListOf(root)
            tx.add(id, root)
        }
        current = position
        apply(tx)
    }

    /**
     * Pushes fragment on the current tab. With isVisible false the screen beneath stays visible
     * under it (the app does so for the side menu). The animation kind is not used.
     */
    fun addSubFragment(fragment: Fragment, animation: Int, isVisible: Boolean) {
        val stack = current?.let { stacks[it] } ?: return
        val tx = begin() ?: return
        stack.add(fragment)
        if (!isVisible) overlays.add(fragment)
        tx.add(id, fragment)
        apply(tx)
    }

    /** Pops fragment from its tab (a tab root stays); a fragment added here by others is removed. */
    fun removeSubFragment(fragment: Fragment) {
        val tx = begin() ?: return
        val stack = stacks.values.firstOrNull { it.contains(fragment) }
        if (stack == null) {
            if (fragment.isAdded && fragment.id == id) tx.remove(fragment).commit()
            return
        }
        if (stack.indexOf(fragment) == 0) return
        stack.remove(fragment)
        overlays.remove(fragment)
        tx.remove(fragment)
        apply(tx)
    }

    /** Pops every screen of tab position above its root. */
    fun removeAllSubViewFragment(position: Int) {
        val stack = stacks[position] ?: return
        val tx = begin() ?: return
        while (stack.size > 1) {
            val top = stack.removeAt(stack.size - 1)
            overlays.remove(top)
            tx.remove(top)
        }
        apply(tx)
    }

    /** The top screen of tab position, or its root when the tab was not shown yet. */
    fun getCurrentFragment(position: Int): Fragment? =
        stacks[position]?.lastOrNull() ?: adapter?.fragments?.get(position)

    private fun begin(): FragmentTransaction? =
        adapter?.fragmentManager?.beginTransaction()?.setReorderingAllowed(true)

    /** Shows the current tab's top screen (and those beneath an overlay), hides all others, commits. */
    private fun apply(tx: FragmentTransaction) {
        val visible = HashSet<Fragment>()
        current?.let { stacks[it] }?.let { stack ->
            var i = stack.size - 1
            while (i >= 0) {
                visible.add(stack[i])
                if (stack[i] !in overlays) break
                i--
            }
        }
        stacks.values.flatten().forEach { if (it in visible) tx.show(it) else tx.hide(it) }
        tx.commit()
    }
}
