/*
 * Keeps the global tab selection in step with the pager: each selected page passes its fragment's
 * "arg_2" argument to GlobalSelectionManager.
 */
package com.om.xzy.video

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.app.manager.GlobalSelectionManager
import com.om.xzy.ui.fragment.DancingHzPhotosFragment

class DialogPageChangeListener(private val fragments: ArrayList<Fragment>) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val fragment = fragments.getOrNull(position) as? DancingHzPhotosFragment
        // A position out of range, a non-DancingHzPhotosFragment page or a missing argument all
        // report 0.
        val arg2 = fragment?.arguments?.getInt("arg_2", 0) ?: 0
        GlobalSelectionManager.updateCurrentTabSelection(arg2)
    }
}
