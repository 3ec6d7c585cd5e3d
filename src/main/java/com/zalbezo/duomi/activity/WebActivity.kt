/*
 * Wraps a bare WebView in a ViewBinding so BaseActivity shows it as the whole screen, then loads
 * the intent's URL once super.onCreate has set it up.
 */
package com.zalbezo.duomi.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.viewbinding.ViewBinding
import com.zalbezo.duomi.MINE_URL
import com.zalbezo.duomi.core.BaseActivity

/** Shows the page whose URL comes under MINE_URL. */
class WebActivity : BaseActivity<ViewBinding>({ WebView(it.context).let { web -> ViewBinding { web } } }) {
    // Left empty, so the status bar keeps the theme's look.
    override fun initStatusBar() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding.root as WebView).loadUrl(intent.getStringExtra(MINE_URL)!!)
    }
}
