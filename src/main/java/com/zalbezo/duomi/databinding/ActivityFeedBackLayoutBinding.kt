package com.zalbezo.duomi.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.zalbezo.duomi.R

class ActivityFeedBackLayoutBinding private constructor(private val rootView: View) : ViewBinding {
    val titleLayout = TitleLayoutBinding.bind(rootView.findViewById(R.id.titleLayout))
    val commit: Button = rootView.findViewById(R.id.commit)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityFeedBackLayoutBinding(inflater.inflate(R.layout.activity_feed_back_layout, null, false))
    }
}
