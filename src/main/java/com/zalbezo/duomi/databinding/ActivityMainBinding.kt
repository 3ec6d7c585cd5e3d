package com.zalbezo.duomi.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.stx.xhb.androidx.XBanner
import com.zalbezo.duomi.R

class ActivityMainBinding private constructor(private val rootView: View) : ViewBinding {
    val xbanner: XBanner = rootView.findViewById(R.id.xbanner)
    val tableLayout: TabLayout = rootView.findViewById(R.id.tableLayout)
    val rv: RecyclerView = rootView.findViewById(R.id.rv)
    val mineImage: View = rootView.findViewById(R.id.mineImage)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false))
    }
}
