/*
 * Hosts a single fragment for the AI portrait screen. On init it reads the type extra, sets up the
 * immersive title bar and marquee title, and then loads a fragment built for that type.
 */
package com.om.xzy.ui.activity.draw

import com.om.app.R
import com.om.xzy.binding.ActivityPortraitIdCardBinding
import com.om.xzy.ui.activity.BaseVBActivity
import com.om.xzy.ui.fragment.PortraitAndIDCardsFragment

class PortraitAndIDCardsActivity : BaseVBActivity<ActivityPortraitIdCardBinding>() {

    companion object{
        /**
         * The launcher extension uses this same key when it puts the type extra.
         */
        const val TYPE_KEY = "TYPE"
    }

    private var type = 1
    override fun initPage() {
        // A null intent or a missing extra falls back to 1, the field's own default.
        type = intent?.getIntExtra(TYPE_KEY,1)?:1
        // 沉浸式导航栏
        setupImmersionBarFor(binding.titleBar.root)

        setMarqueeTitle("AI写真")

        // replace() leaves only this fragment in the container, with the type read above.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, PortraitAndIDCardsFragment.newInstance(type))
            .commit()
    }

}
