/*
 * Shows one poem whose content is parsed from a JSON file named by the launching intent, with the
 * author passed in alongside. Both extras must be set, and the parsed DetailPoetryModel is
 * captured by the bottom navigation listener, which swaps the single content view between its
 * text, appreciation, note and translation.
 */
package com.zalbezo.duomi.activity

import android.os.Bundle
import com.google.gson.reflect.TypeToken
import com.torvavo.changwen.model.DetailPoetryModel
import com.zalbezo.duomi.R
import com.zalbezo.duomi.core.BaseActivity
import com.zalbezo.duomi.databinding.ActivityDetailLayoutBinding
import com.zalbezo.duomi.util.LocalJsonResolutionUtils

class DetailActivity:BaseActivity<ActivityDetailLayoutBinding>({ActivityDetailLayoutBinding.inflate(it)}) {
    override fun initStatusBar() {
    }
    lateinit var fileName:String
    lateinit var author:String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleLayout.root.setBackgroundColor(getColor(R.color.transparent))
        // The non-null assertions make onCreate throw if the launcher leaves out the fileName or
        // author extra.
        fileName = intent.getStringExtra("fileName")!!
        author = intent.getStringExtra("author")!!
        // Parsed once here; the listener below reads this same instance on every tab change.
        val poetryModel = getContent(fileName)
        binding.name.text = poetryModel.name
        binding.author.text = author
        binding.content.text = poetryModel.text

        binding.bnv.isItemActiveIndicatorEnabled=false
        binding.titleLayout.title.text ="详情"
        binding.bnv.setItemIconTintList(null)
        // The listener is not attached yet, so this selection fires no callback; the content
        // already shows the text.
        binding.bnv.selectedItemId=R.id.detail_text
        // Each branch replaces the whole content text, and returning true keeps the tapped item
        // shown as selected.
        binding.bnv.setOnItemSelectedListener {
            when(it.itemId){
                R.id.detail_appreciation -> {
                    binding.content.text = poetryModel.appreciation
                }
                R.id.detail_note-> {
                    binding.content.text = poetryModel.note
                }
                R.id.detail_text-> {
                    binding.content.text = poetryModel.text
                }
                R.id.detail_translate-> {
                    binding.content.text = poetryModel.translate
                }
            }
            true
        }
        binding.titleLayout.backImageView.setOnClickListener {
            finish()
        }
    }

    /**
     * 通过文件名，获取显示内容
     */
    private fun getContent(filename: String): DetailPoetryModel {
        // The TypeToken gives JsonToObject the target type, and the cast throws ClassCastException
        // if the result is not a DetailPoetryModel.
        return LocalJsonResolutionUtils.JsonToObject(
            LocalJsonResolutionUtils.getJson(
                this,
                filename
            ), object : TypeToken<DetailPoetryModel>() {}.type
        ) as DetailPoetryModel
    }
}
