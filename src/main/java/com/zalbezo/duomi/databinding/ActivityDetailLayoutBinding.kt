package com.zalbezo.duomi.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalbezo.duomi.R

class ActivityDetailLayoutBinding private constructor(private val rootView: View) : ViewBinding {
    val titleLayout = TitleLayoutBinding.bind(rootView.findViewById(R.id.titleLayout))
    val name: TextView = rootView.findViewById(R.id.name)
    val author: TextView = rootView.findViewById(R.id.author)
    val content: TextView = rootView.findViewById(R.id.content)
    val bnv: BottomNavigationView = rootView.findViewById(R.id.bnv)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityDetailLayoutBinding(inflater.inflate(R.layout.activity_detail_layout, null, false))
    }
}
