/*
 * Shows a poem passed whole as a serializable PoetryModel extra, reusing the detail layout.
 * Callers build the intent through newIntent so the extra key matches. The appreciation tab is
 * hidden, and the remaining tabs swap the content view between text, note and translation.
 */
package com.zalbezo.duomi.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalbezo.duomi.DETAIL_MODEL
import com.zalbezo.duomi.R
import com.zalbezo.duomi.core.BaseActivity
import com.zalbezo.duomi.databinding.ActivityDetailLayoutBinding
import com.zalbezo.duomi.model.PoetryModel

class DetailPoetryActivity :
    BaseActivity<ActivityDetailLayoutBinding>({ ActivityDetailLayoutBinding.inflate(it) }) {
    override fun initStatusBar() {
    }

    // Starts as an empty model and is replaced in onCreate before any view reads it.
    var model: PoetryModel = PoetryModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.titleLayout.root.setBackgroundColor(getColor(R.color.transparent))

        // The cast throws if the DETAIL_MODEL extra is missing or holds another type.
        model = intent.getSerializableExtra(DETAIL_MODEL) as PoetryModel
        binding.name.text = model.name
        binding.author.text = model.author
        binding.content.text = model.text

        binding.titleLayout.title.text = "详情"
        binding.bnv.setItemIconTintList(null)
        binding.bnv.isItemActiveIndicatorEnabled = false

        // This runs before the listener is attached, so no callback fires; the content already
        // shows the text.
        binding.bnv.selectedItemId = R.id.detail_text
        // Hiding this item leaves three tabs, which is why the listener has no appreciation
        // branch.
        binding.bnv.menu.findItem(R.id.detail_appreciation).setVisible(false)
        binding.bnv.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.detail_note -> {
                    binding.content.text = model.note
                }
                R.id.detail_text -> {
                    binding.content.text = model.text
                }
                R.id.detail_translate -> {
                    binding.content.text = model.translate
                }
            }
            true
        }
        binding.titleLayout.backImageView.setOnClickListener {
            finish()
        }
    }

    companion object {
        /**
         * Stores the model under DETAIL_MODEL, the same key onCreate reads back.
         */
        fun newIntent(context: Context, model: PoetryModel): Intent {
            return Intent(context, DetailPoetryActivity::class.java)
                .putExtra(DETAIL_MODEL, model)
        }
    }

}
