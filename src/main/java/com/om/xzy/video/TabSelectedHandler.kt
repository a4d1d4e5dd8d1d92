/*
 * Serves as the tab-selection callback that returns every page to a fresh state and then rebuilds
 * the pager at the chosen tab.
 */
package com.om.xzy.video

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.app.manager.GlobalSelectionManager
import com.om.xzy.requests.bean.HzTypeResultBean
import com.om.xzy.ui.fragment.DancingHzPhotosFragment
import net.lucode.hackware.magicindicator.MagicIndicator

internal class TabSelectedHandler(
    private val fragments: ArrayList<Fragment>,
    private val activity: FragmentActivity,
    private val bean: HzTypeResultBean,
    private val indicator: MagicIndicator,
    private val pager: ViewPager
) : (Int) -> Unit {

    // Resets the page fragments and rebuilds the view pager for the selected tab
    override fun invoke(tabIndex: Int) {
        fragments.forEach {
            if (it is DancingHzPhotosFragment) {
                // Only DancingHzPhotosFragment pages have their load state reset here.
                it.resetLoadState()
            }
        }
        VideoDialogKt.refreshAllFragments(fragments)
        // The global selection is cleared before setupDialogViewPager runs for the new tab.
        GlobalSelectionManager.reset()
        VideoDialogKt.setupDialogViewPager(activity, bean, indicator, pager, tabIndex, fragments)
    }
}
