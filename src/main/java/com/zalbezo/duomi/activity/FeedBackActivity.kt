/*
 * Shows a feedback form under a white status bar. The back icon closes the screen, and the commit
 * button shows a short confirmation toast.
 */
package com.zalbezo.duomi.activity

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalbezo.duomi.R
import com.zalbezo.duomi.core.BaseActivity
import com.zalbezo.duomi.databinding.ActivityFeedBackLayoutBinding

class FeedBackActivity : BaseActivity<ActivityFeedBackLayoutBinding>(
    { ActivityFeedBackLayoutBinding.inflate(it) }
) {
    override fun initStatusBar() {
        // ImmersionBar applies the white status bar color only when init ends the chain.
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.titleLayout.title.text = "详情"
        binding.titleLayout.backImageView.setOnClickListener {
            finish()
        }

        binding.commit.setOnClickListener {
            ToastUtils.showShort("反馈成功")
        }
    }
}
