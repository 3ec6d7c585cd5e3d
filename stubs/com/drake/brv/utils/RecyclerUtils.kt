// Stand-in for BRV's RecyclerView extensions (no registry here serves BRV).
package com.drake.brv.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

val RecyclerView.bindingAdapter get() = adapter as BindingAdapter

fun RecyclerView.linear() = apply { layoutManager = LinearLayoutManager(context) }

fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}
