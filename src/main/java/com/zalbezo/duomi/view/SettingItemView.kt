/*
 * Makes its two labels in code: child 0 is the label, child 1 the value.
 */
package com.zalbezo.duomi.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** A settings row: a label on the left and a value on the right. */
class SettingItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Width 0, wrap-content height and weight 1 let the label take all spare width, pushing the
     * value to the row's end.
     */
    private val left = TextView(context).also { addView(it, LayoutParams(0, -2, 1f)) }
    private val right = TextView(context).also { addView(it) }

    fun setLeftText(text: String) {
        left.text = text
    }

    fun setRightText(text: String) {
        right.text = text
    }
}
