// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.viewFragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.TreeMap

/** The root fragment of each bottom tab, by position (positions may have gaps). */
class AMSViewFragmentAdapter(val fragmentManager: FragmentManager) {
    val fragments = TreeMap<Int, Fragment>()

    fun addFragment(position: Int, fragment: Fragment) {
        fragments[position] = fragment
    }
}
