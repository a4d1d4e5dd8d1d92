/*
 * Hosts a work screen. It sets the title and adds WorkFragmentV3 into content_fl only when the
 * FRAGMENT_NAME extra equals "WorkFragmentV3".
 */
package com.om.xzy.ui.activity.video

import com.om.app.R
import com.om.xzy.binding.AiIdCardWorkBinding
import com.om.xzy.ui.activity.BaseVBActivity
import com.om.xzy.ui.fragment.WorkFragmentV3

class TaskListActivity : BaseVBActivity<AiIdCardWorkBinding>() {

    companion object {
        const val FRAGMENT_NAME = "FRAGMENT_NAME"
    }

    override fun initPage() {
        setMarqueeTitle("作品")
        // A null intent or a missing extra becomes an empty string, which matches no fragment and
        // leaves the container empty.
        val fragmentName = intent?.getStringExtra(FRAGMENT_NAME) ?: ""

        if (fragmentName == "WorkFragmentV3") {
            val fragment = WorkFragmentV3()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.content_fl, fragment, "WorkFragmentV3")
            transaction.commit()
        }
    }
}
