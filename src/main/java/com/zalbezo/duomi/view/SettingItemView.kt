package com.zalbezo.duomi.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** A settings row: a label on the left and an optional value on the right. */
class SettingItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val left = TextView(context)
    private val right = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(left, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(right)
    }

    fun setLeftText(text: String) {
        left.text = text
    }

    fun setRightText(text: String) {
        right.text = text
    }
}
