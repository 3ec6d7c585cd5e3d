/*
 * Builds the home screen: a banner of three bundled images, a row of six category tabs, a list of
 * poems read from JSON files, and a button that opens the profile screen. Picking a tab sets type
 * and replaces the list with a shuffled copy of that category's file. Tapping a row reads type to
 * choose the detail screen and what to pass to it. While the stored flag is still true, a consent
 * dialog opens over the screen, and only its agree button clears the flag.
 */
package com.zalbezo.duomi

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.color

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.dylanc.longan.appendClickable
import com.dylanc.longan.transparentHighlightColor
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.zalbezo.duomi.activity.DetailActivity
import com.zalbezo.duomi.activity.DetailPoetryActivity
import com.zalbezo.duomi.activity.MineActivity
import com.zalbezo.duomi.activity.WebActivity
import com.zalbezo.duomi.core.BaseActivity
import com.zalbezo.duomi.databinding.ActivityMainBinding
import com.zalbezo.duomi.model.PoetryModel
import com.zalbezo.duomi.util.LocalJsonResolutionUtils
import com.stx.xhb.androidx.entity.LocalImageInfo

import java.util.ArrayList

import per.goweii.layer.core.ktx.onBindData
import per.goweii.layer.dialog.DialogLayer

class MainActivity : BaseActivity<ActivityMainBinding>({ ActivityMainBinding.inflate(it) }) {

    // Index of the current tab, 0 to 5 in the order the tabs are added. It starts at 0 to match
    // the first list shown, and only onTabSelected changes it.
    var type = 0
    var bannerImages = ArrayList<LocalImageInfo>()

    // Overrides the base hook with an empty body, so this hook runs no status bar setup for this
    // screen.
    override fun initStatusBar() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog opens first, but the rest of onCreate still builds the screen underneath it.
        isFirst()

        bannerImages.add(LocalImageInfo(R.mipmap.main_banner_one))
        bannerImages.add(LocalImageInfo(R.mipmap.main_banner_two))
        bannerImages.add(LocalImageInfo(R.mipmap.main_banner_three))
        // loadImage casts each model back to LocalImageInfo, so the list must hold only that type.
        binding.xbanner.setBannerData(bannerImages)
        binding.xbanner.loadImage { banner, model, view, position ->
            (view as ImageView).setImageResource((model as LocalImageInfo).xBannerUrl)
        }

        // Each label is matched literally in onTabSelected. Renaming a tab here without the same
        // change there makes selecting it do nothing.
        binding.tableLayout.addTab(binding.tableLayout.newTab().setText("唐诗"))
        binding.tableLayout.addTab(binding.tableLayout.newTab().setText("宋词"))
        binding.tableLayout.addTab(binding.tableLayout.newTab().setText("诗经"))
        binding.tableLayout.addTab(binding.tableLayout.newTab().setText("楚辞"))
        binding.tableLayout.addTab(binding.tableLayout.newTab().setText("中秋"))
        binding.tableLayout.addTab(binding.tableLayout.newTab().setText("写景"))

        // Uses a vertical linear list with a single row type; each row fills its title, author and
        // first-sentence views from one PoetryModel.
        binding.rv.linear().setup {
            addType<PoetryModel> { R.layout.item_poetry_layout }
            onBind {
                val model = getModel<PoetryModel>()
                findView<TextView>(R.id.title).text = model.name
                findView<TextView>(R.id.author).text = model.author
                findView<TextView>(R.id.content).text = model.firstSentence
            }
            onClick(R.id.rootView){
                val model = getModel<PoetryModel>()
                // Types 0 and 1 pass the whole model. The others pass a per-poem file path, built
                // from model.title inside the folder the tab's list came from; for example, type 3
                // and title "X" give "chuci/X.json".
                when (type) {
                    0, 1 -> {
                        startActivity(DetailPoetryActivity.newIntent(this@MainActivity, model))
                    }
                    2 -> {
                        startActivity(
                            Intent(this@MainActivity, DetailActivity::class.java)
                                .putExtra("fileName", "shijing/${model.title}.json")
                                .putExtra("author", model.author)
                        )
                    }
                    3 -> {
                        startActivity(
                            Intent(this@MainActivity, DetailActivity::class.java)
                                .putExtra("fileName", "chuci/${model.title}.json")
                                .putExtra("author", model.author)
                        )
                    }
                    4 -> {
                        startActivity(
                            Intent(this@MainActivity, DetailActivity::class.java)
                                .putExtra("fileName", "zhongqiu/${model.title}.json")
                                .putExtra("author", model.author)
                        )
                    }
                    5 -> {
                        startActivity(
                            Intent(this@MainActivity, DetailActivity::class.java)
                                .putExtra("fileName", "guanjing/${model.title}.json")
                                .putExtra("author", model.author)
                        )
                    }
                }
            }
        }.setModels(getTang())
        // Registered after the tabs are added, so the first tab's automatic selection does not
        // fire it. The first list, 唐诗 for the selected first tab, comes from the setModels call above.
        binding.tableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // This fires only when the selection changes, so tapping the current tab again neither
            // reloads nor reshuffles the list. Each branch re-reads and re-parses its file on
            // every selection and shows a shuffled copy, whereas the startup list keeps file
            // order.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val text = tab?.text
                when (text) {
                    "唐诗" -> {
                        type = 0
                        binding.rv.bindingAdapter.setModels(getTang().shuffled())
                    }
                    "宋词" -> {
                        type = 1
                        binding.rv.bindingAdapter.setModels(getSong().shuffled())
                    }
                    "诗经" -> {
                        type = 2
                        binding.rv.bindingAdapter.setModels(getContents("shijing/wyw.json").shuffled())
                    }
                    "楚辞" -> {
                        type = 3
                        binding.rv.bindingAdapter.setModels(getContents("chuci/cc.json").shuffled())
                    }
                    "中秋" -> {
                        type = 4
                        binding.rv.bindingAdapter.setModels(getContents("zhongqiu/zq.json").shuffled())
                    }
                    "写景" -> {
                        type = 5
                        binding.rv.bindingAdapter.setModels(getContents("guanjing/ct.json").shuffled())
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        binding.mineImage.setOnClickListener {
            startActivity(Intent(this,MineActivity::class.java))
        }
    }

    // The anonymous TypeToken subclass keeps the full ArrayList<PoetryModel> type at runtime for
    // the parser, and the result is cast to that type without a check.
    private fun getContents(filename: String): ArrayList<PoetryModel> {
        return LocalJsonResolutionUtils.JsonToObject(
            LocalJsonResolutionUtils.getJson(this, filename),
            object : TypeToken<ArrayList<PoetryModel>>() {}.type
        ) as ArrayList<PoetryModel>
    }

    // Same parse as getContents with a fixed file name. It runs once at startup and again each
    // time the first tab is selected.
    private fun getTang(): ArrayList<PoetryModel> {
        return LocalJsonResolutionUtils.JsonToObject(
            LocalJsonResolutionUtils.getJson(this, "tangPoetry.json"),
            object : TypeToken<ArrayList<PoetryModel>>() {}.type
        ) as ArrayList<PoetryModel>
    }

    // Works like getTang, for the second tab's file.
    private fun getSong(): ArrayList<PoetryModel> {
        return LocalJsonResolutionUtils.JsonToObject(
            LocalJsonResolutionUtils.getJson(this, "songPoetry.json"),
            object : TypeToken<ArrayList<PoetryModel>>() {}.type
        ) as ArrayList<PoetryModel>
    }

    // The "isFist" key defaults to true, so the dialog appears when no value is stored. Nothing
    // here writes the key; the editor is handed to showDialog and committed only on agree.
    fun isFirst() {
        val sp: SharedPreferences = getSharedPreferences("duomi", MODE_PRIVATE)
        val isFirst = sp.getBoolean("isFist", true)
        val editor: SharedPreferences.Editor = sp.edit()
        if (isFirst) {
            showDialog(editor)
        }
    }

    private fun showDialog(editor: SharedPreferences.Editor){
        val dialog = DialogLayer(this)
            .setContentView(R.layout.dialog_statement_layout)
            .onBindData {
                // Exit closes the activity without saving the flag, so the dialog appears again on
                // the next launch.
                findViewById<TextView>(R.id.exit)?.setOnClickListener{
                    finish()
                }
                findViewById<Button>(R.id.agree)?.setOnClickListener{
                    // commit writes synchronously, so the flag is stored before the dialog is
                    // dismissed.
                    editor.putBoolean("isFist", false)
                    editor.commit()
                    dismiss()
                }
                val content = findViewById<TextView>(R.id.content)
                content?.let {
                    // The text is built as a plain prefix, then two colored, underlined, clickable
                    // labels that each open WebActivity with a page address under the MINE_URL
                    // extra, then the closing sentence.
                    val span = SpannableStringBuilder().apply {
                        append("感谢您使用哆眯 APP ，在您开始使用之前，请您仔细阅读《")
                        color(getColor(R.color.color_76b1f1)) {
                            appendClickable("隐私政策", isUnderlineText = true) {
                                startActivity(Intent(this@MainActivity, WebActivity::class.java).putExtra(MINE_URL,"http://www.app-legal.example/yszc.html"))
                            }
                        }
                        append("》和《")
                        color(getColor(R.color.color_76b1f1)) {
                            appendClickable("用户协议", isUnderlineText = true) {
                                startActivity(Intent(this@MainActivity, WebActivity::class.java).putExtra(MINE_URL,"http://www.app-legal.example/yhxy.html"))
                            }
                        }
                        append("》\n若您同意，请点击同意进入APP ，若您不同意，则点击不同意并退出APP 。")
                    }
                    // SpannedString copies the builder into an immutable spanned text, keeping the
                    // color and click spans.
                    it.text = SpannedString(span)
                }
                // Without LinkMovementMethod, the clickable spans would not receive taps.
                content?.movementMethod = LinkMovementMethod.getInstance()
                content?.transparentHighlightColor()
            }
            .setGravity(Gravity.CENTER)
            .setBackgroundDimDefault()
            .setCancelableOnTouchOutside(false)
        dialog.show()
    }

}
