/*
 * A settings-style screen whose rows open web pages, open the feedback form or report the app
 * version. The two policy rows start WebActivity with a page address under MINE_URL, the feedback
 * row opens FeedBackActivity, and the update row shows the installed version name.
 */
package com.zalbezo.duomi.activity

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalbezo.duomi.MINE_URL
import com.zalbezo.duomi.core.BaseActivity
import com.zalbezo.duomi.databinding.ActivityMineBinding

class MineActivity : BaseActivity<ActivityMineBinding>({ ActivityMineBinding.inflate(it) }) {
    override fun initStatusBar() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.backImageView.setOnClickListener {
            finish()
        }

        // Inside apply, the receiver is the row view, so this@MineActivity is needed as the Intent
        // context.
        binding.privacyPolicy.apply {
            setLeftText("隐私政策")
            setOnClickListener {

                startActivity(
                    Intent(this@MineActivity, WebActivity::class.java)
                        .putExtra(MINE_URL, "http://www.studio.example/yszc.html")
                )
            }
        }

        binding.userAgreement.apply {
            setLeftText("用户协议")
            setOnClickListener {
                startActivity(
                    Intent(this@MineActivity, WebActivity::class.java)
                        .putExtra(MINE_URL, "http://www.studio.example/yhxy.html")
                )
            }
        }

        binding.feedBack.apply {
            setLeftText("意见反馈")
            setOnClickListener {
                startActivity(Intent(this@MineActivity, FeedBackActivity::class.java))
            }
        }

        binding.update.apply {
            setLeftText("检查更新")
            // Shows the installed version name with a V prefix, read by AppUtils when the screen
            // is created.
            setRightText("V${AppUtils.getAppVersionName()}")
            setOnClickListener {
                ToastUtils.showShort("已经是最新版本啦")
            }
        }
    }
}
