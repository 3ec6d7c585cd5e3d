// Stand-in for BRV's BindingAdapter (no registry here serves BRV): a RecyclerView adapter whose item
// layouts, binding and clicks the caller sets up; only the members the app calls.
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    /** Item class to the layout of its items. */
    val typePool = mutableMapOf<Class<*>, Any.(Int) -> Int>()
    private var onBind: BindingViewHolder.() -> Unit = {}
    private val clickListeners = mutableMapOf<Int, BindingViewHolder.(Int) -> Unit>()
    private var models: List<Any?> = emptyList()

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline layout: M.(Int) -> Int) {
        typePool[M::class.java] = layout as Any.(Int) -> Int
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /**
     * Takes one id per call, where BRV's onClick takes several ids at once.
     */
    fun onClick(id: Int, block: BindingViewHolder.(Int) -> Unit) {
        clickListeners[id] = block
    }

    fun setModels(models: List<Any?>?) {
        this.models = models ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = models.size

    override fun getItemViewType(position: Int): Int {
        val model = models[position]!!
        return typePool.entries.first { it.key.isInstance(model) }.value(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.item = models[position]
        holder.onBind()
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var item: Any? = null

        init {
            clickListeners.forEach { (id, block) -> itemView.findViewById<View>(id)?.setOnClickListener { block(id) } }
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel() = item as M

        fun <V : View> findView(id: Int): V = itemView.findViewById(id)
    }
}
