// Stand-in for Longan's text helpers (no registry here serves Longan).
package com.dylanc.longan

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.inSpans

/** Appends text that runs onClick when tapped and keeps the colour of the spans around it. */
fun SpannableStringBuilder.appendClickable(text: CharSequence, isUnderlineText: Boolean, onClick: (View) -> Unit) =
    inSpans(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick.invoke(widget)

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = isUnderlineText
        }
    }) { append(text) }

fun TextView.transparentHighlightColor() {
    highlightColor = Color.TRANSPARENT
}
