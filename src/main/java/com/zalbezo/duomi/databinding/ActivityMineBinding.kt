package com.zalbezo.duomi.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalbezo.duomi.R
import com.zalbezo.duomi.view.SettingItemView

class ActivityMineBinding private constructor(private val rootView: View) : ViewBinding {
    val backImageView: View = rootView.findViewById(R.id.backImageView)
    val privacyPolicy: SettingItemView = rootView.findViewById(R.id.privacyPolicy)
    val userAgreement: SettingItemView = rootView.findViewById(R.id.userAgreement)
    val feedBack: SettingItemView = rootView.findViewById(R.id.feedBack)
    val update: SettingItemView = rootView.findViewById(R.id.update)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityMineBinding(inflater.inflate(R.layout.activity_mine, null, false))
    }
}
