// Stand-in for BRV's RecyclerView extensions.
package com.drake.brv.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

val RecyclerView.bindingAdapter get() = adapter as BindingAdapter

/**
 * Always vertical and not reversed; BRV's linear takes orientation and reverse arguments.
 */
fun RecyclerView.linear() = apply { layoutManager = LinearLayoutManager(context) }

fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit) = BindingAdapter().also {
    it.block(this)
    adapter = it
}
