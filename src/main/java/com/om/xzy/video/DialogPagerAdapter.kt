/*
 * Feeds a ViewPager a fixed fragment list, with titles at the same positions, resumes only the
 * current page, and builds each page's item ID from the dialog's IDs.
 */
package com.om.xzy.video

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

class DialogPagerAdapter(
    private val pageFragments: ArrayList<Fragment>,
    private val titles: ArrayList<String>,
    private val activityId: Long,
    private val vpPage: ViewPager,
    private val dialogSessionId: Long,
    manager: FragmentManager
) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = pageFragments.size
    
    override fun getItem(position: Int): Fragment = pageFragments[position]
    
    /**
     * The masked hash fills the low 32 bits so that a negative hash cannot sign-extend over the
     * sum shifted into the high bits; e.g. sum 18 and hash -1 give 0x00000012FFFFFFFF.
     */
    override fun getItemId(position: Int): Long {
        // 高位由各ID与位置组合，低位取Fragment的哈希值
        val uniqueKey = activityId + vpPage.id + position + dialogSessionId
        return (uniqueKey shl 32) or (pageFragments[position].hashCode().toLong() and 0xFFFFFFFFL)
    }
    
    override fun getPageTitle(position: Int): CharSequence? = titles[position]
    
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
    }
}
