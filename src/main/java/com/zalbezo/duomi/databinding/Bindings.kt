/*
 * Each binding takes a root view and looks up its child views by id once, in its constructor, so
 * an id missing from the layout fails when the binding is built, not at first use. Screen bindings
 * add a companion inflate that inflates their layout and wraps it; the detail and feedback screens
 * nest a TitleLayoutBinding for their included title bar.
 */
package com.zalbezo.duomi.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.stx.xhb.androidx.XBanner
import com.zalbezo.duomi.R
import com.zalbezo.duomi.view.SettingItemView

// The view bindings of the layouts, as the ViewBinding generator would write them.

class TitleLayoutBinding(private val rootView: View) : ViewBinding {
    /**
     * The screen bindings below build this from their titleLayout view, so these ids are searched
     * under that bar alone.
     */
    val backImageView: TextView = rootView.findViewById(R.id.backImageView)
    val title: TextView = rootView.findViewById(R.id.title)

    override fun getRoot() = rootView
}

class ActivityMainBinding(private val rootView: View) : ViewBinding {
    val xbanner: XBanner = rootView.findViewById(R.id.xbanner)
    val tableLayout: TabLayout = rootView.findViewById(R.id.tableLayout)
    val rv: RecyclerView = rootView.findViewById(R.id.rv)
    val mineImage: View = rootView.findViewById(R.id.mineImage)

    override fun getRoot() = rootView

    companion object {
        /**
         * Inflates with no parent, so the root's own layout_ attributes are not applied; the root
         * takes the params setContentView gives it.
         */
        fun inflate(inflater: LayoutInflater) = ActivityMainBinding(inflater.inflate(R.layout.activity_main, null))
    }
}

class ActivityDetailLayoutBinding(private val rootView: View) : ViewBinding {
    /**
     * Looking up the title bar's ids under the included view keeps a same id elsewhere in this
     * layout from being picked.
     */
    val titleLayout = TitleLayoutBinding(rootView.findViewById(R.id.titleLayout))
    val name: TextView = rootView.findViewById(R.id.name)
    val author: TextView = rootView.findViewById(R.id.author)
    /**
     * The one TextView whose text the bottom navigation items switch; AppTest reads it after each
     * item click.
     */
    val content: TextView = rootView.findViewById(R.id.content)
    val bnv: BottomNavigationView = rootView.findViewById(R.id.bnv)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityDetailLayoutBinding(inflater.inflate(R.layout.activity_detail_layout, null))
    }
}

class ActivityFeedBackLayoutBinding(private val rootView: View) : ViewBinding {
    val titleLayout = TitleLayoutBinding(rootView.findViewById(R.id.titleLayout))
    val commit: Button = rootView.findViewById(R.id.commit)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityFeedBackLayoutBinding(inflater.inflate(R.layout.activity_feed_back_layout, null))
    }
}

class ActivityMineBinding(private val rootView: View) : ViewBinding {
    val backImageView: View = rootView.findViewById(R.id.backImageView)
    /**
     * SettingItemView rows: child 0 is the label and child 1 the value, which AppTest reads by
     * index.
     */
    val privacyPolicy: SettingItemView = rootView.findViewById(R.id.privacyPolicy)
    val userAgreement: SettingItemView = rootView.findViewById(R.id.userAgreement)
    val feedBack: SettingItemView = rootView.findViewById(R.id.feedBack)
    val update: SettingItemView = rootView.findViewById(R.id.update)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityMineBinding(inflater.inflate(R.layout.activity_mine, null))
    }
}
