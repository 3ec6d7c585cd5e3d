package com.zalbezo.duomi.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zalbezo.duomi.R

class TitleLayoutBinding private constructor(private val rootView: View) : ViewBinding {
    val backImageView: TextView = rootView.findViewById(R.id.backImageView)
    val title: TextView = rootView.findViewById(R.id.title)

    override fun getRoot() = rootView

    companion object {
        fun bind(rootView: View) = TitleLayoutBinding(rootView)
    }
}
