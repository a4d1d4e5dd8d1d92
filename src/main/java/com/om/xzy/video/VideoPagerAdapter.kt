/*
 * Serves a fixed, position-indexed list of fragments and titles to a ViewPager, keeping only the
 * current page resumed. Item ids put activityId plus position in the upper 32 bits and the
 * fragment's hash code in the lower bits. FragmentPagerAdapter tags fragments by that id, so
 * instantiateItem rebuilds the tag to look up a matching fragment in the activity's fragment
 * manager, for logging only. After the base class attaches a fragment, a view that exists but is
 * missing from the container is detached from any other parent and inserted.
 */
package com.om.xzy.video

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.om.xzy.utils.LogUtils

/**
 * ViewPager的Fragment页面适配器
 */
class VideoPagerAdapter(
    private val fragments: ArrayList<Fragment>,
    private val titles: ArrayList<String>,
    private val activityId: Long,
    private val vpPage: ViewPager,
    private val activity: FragmentActivity,
    manager: FragmentManager
) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * titles must hold at least this many entries, because getPageTitle reads it by the same
     * position.
     */
    override fun getCount() = fragments.size

    /**
     * Example: activityId 5, position 1 and hash code 10 give (6 shl 32) or 10 = 25769803786.
     * Because the hash is part of the id, a different fragment at a position gets a new id and
     * tag.
     */
    override fun getItemId(position: Int): Long {
        // 结合activity ID和fragment哈希码为每个position生成ID
        return ((activityId + position) shl 32) or fragments[position].hashCode().toLong()
    }

    override fun getItem(position: Int) = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? = titles[position]

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        LogUtils.d("dbg0225", "Fragment destroyed at position: $position, container child count: ${container.childCount}")
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        LogUtils.d("dbg0225", "!!! instantiateItem called for position: $position !!!")
        LogUtils.d("dbg0225", "Container: ${container.javaClass.simpleName}, child count before: ${container.childCount}")
        LogUtils.d("dbg0225", "Container size: ${container.width}x${container.height}")

        val fragment = fragments[position]
        LogUtils.d("dbg0225", "Fragment to instantiate: ${fragment.javaClass.simpleName}")
        LogUtils.d("dbg0225", "Fragment isAdded (before): ${fragment.isAdded}")

        // 使用唯一ID作为标签
        val fragmentTag = "android:switcher:${vpPage.id}:${getItemId(position)}"
        LogUtils.d("dbg0225", "Using unique tag: $fragmentTag, getItemId: ${getItemId(position)}")
        // The tag uses the same "android:switcher:" form as the base class, so this finds a
        // fragment it added under this id.
        val existingFragment = activity.supportFragmentManager.findFragmentByTag(fragmentTag)
        LogUtils.d("dbg0225", "Existing fragment with same tag: $existingFragment")

        // The base class reattaches the fragment found by its tag or adds getItem's fragment; the
        // view can still be null because the transaction is only committed in finishUpdate.
        val result = super.instantiateItem(container, position)
        LogUtils.d("dbg0225", "Fragment instantiated: ${result.javaClass.simpleName}, container child count after: ${container.childCount}")

        if (result is Fragment) {
            LogUtils.d("dbg0225", "Fragment isAdded (after): ${result.isAdded}, isVisible: ${result.isVisible}")
            LogUtils.d("dbg0225", "Fragment view: ${result.view}")
            if (result.view != null) {
                LogUtils.d("dbg0225", "!!! Fragment has view, checking if in container !!!")
                var isInContainer = false
                // Compares view references, so only this fragment's own view instance counts as
                // present.
                for (i in 0 until container.childCount) {
                    if (container.getChildAt(i) == result.view) {
                        isInContainer = true
                        LogUtils.d("dbg0225", "Fragment view already in container at position $i")
                        break
                    }
                }
                if (!isInContainer) {
                    // A view that already has a parent cannot be added to another ViewGroup, so it
                    // is detached first.
                    if (result.view?.parent != null) {
                        LogUtils.d("dbg0225", "!!! Fragment view already has parent: ${result.view?.parent} !!!")
                        LogUtils.d("dbg0225", "!!! Removing from parent first !!!")
                        result.view?.parent?.let { parent ->
                            if (parent is ViewGroup) {
                                parent.removeView(result.view)
                            }
                        }
                    }
                    LogUtils.d("dbg0225", "!!! Fragment view not in container, adding manually !!!")
                    // Index 0 places the view beneath the container's other children.
                    container.addView(result.view, 0)
                    LogUtils.d("dbg0225", "!!! SUCCESS - Container child count after manual add: ${container.childCount} !!!")
                }
            } else {
                LogUtils.d("dbg0225", "!!! Fragment view is still null after instantiate! !!!")
            }
        }
        return result
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT the base class resumes this page and caps the
        // previous primary fragment at STARTED.
        super.setPrimaryItem(container, position, obj)
        LogUtils.d("dbg0225", "setPrimaryItem called for position: $position")
    }
}
