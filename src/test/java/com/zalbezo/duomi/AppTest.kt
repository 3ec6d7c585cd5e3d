/*
 * Robolectric tests that start the app from its launcher intent, act through clicks and tab
 * selection, and follow each started screen by launching its intent with next(). Robolectric gives
 * each test a fresh application, so every test starts with no saved preferences.
 */
package com.zalbezo.duomi

import android.graphics.Color
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.zalbezo.duomi.activity.*
import com.zalbezo.duomi.core.BaseActivity
import com.zalbezo.duomi.databinding.ActivityDetailLayoutBinding
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Matches by prefix of the name|author|line string, so tap(2, "蒹葭") clicks the row beginning
     * "蒹葭|"; a name not shown gives index -1, getChildAt returns null and the click throws.
     */
    private fun MainActivity.tap(tab: Int, name: String) {
        binding.tableLayout.getTabAt(tab)!!.select()
        binding.rv.getChildAt(rows().indexOfFirst { it.startsWith(name) }).performClick()
    }

    /**
     * Reads content right after the click, so a detail screen must rewrite it synchronously when
     * an item is selected.
     */
    private fun ActivityDetailLayoutBinding.show(item: Int): String {
        bnv.findViewById<View>(item).performClick()
        return content.text.toString()
    }

    /**
     * Runs pending main-looper work first, then checks for a custom toast whose message TextView
     * holds the text.
     */
    private fun toasted(text: String) = settle().let { ShadowToast.showedCustomToast(text, android.R.id.message) }

    private fun mine() = launchApp().apply { binding.mineImage.performClick() }.next<MineActivity>()

    @Test
    fun launcherShowsStatementOverTheTangList() {
        val main = launchApp()
        assertTrue(main.statement()!!.text.startsWith("感谢您使用哆眯 APP"))
        assertEquals("唐诗 宋词 诗经 楚辞 中秋 写景", main.tabs())
        assertEquals(listOf("静夜思|李白|床前明月光，疑是地上霜。", "登鹳雀楼|王之涣|白日依山尽，黄河入海流。"), main.rows())
    }

    @Test
    fun exitKeepsTheStatementForNextLaunchAndAgreeEndsIt() {
        // Mode 0 is MODE_PRIVATE; the file name and key are the ones the app stores the agreement
        // under.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("duomi", 0)
        val first = launchApp()
        first.findViewById<View>(R.id.exit).performClick()
        assertTrue(first.isFinishing)
        // Exit finishes the activity without storing a choice, so the second launch shows the
        // statement again.
        assertFalse(prefs.contains("isFist"))
        val second = launchApp()
        (second.statement()!!.parent.parent as View).performClick()
        // The tap on the dialog's outer view just before must leave it open, or agree would not be
        // found and this click would throw.
        second.findViewById<View>(R.id.agree).performClick()
        assertFalse(prefs.getBoolean("isFist", true))
        assertNull(second.statement())
        assertNull(launchApp().statement())
    }

    @Test
    fun statementLinksOpenWebActivity() {
        val main = launchApp()
        val view = main.statement()!!
        // nextStartedActivity removes each intent as it reads it, so every step records just the
        // screen its own span started.
        val opened = (view.text as Spanned).getSpans(0, view.length(), ClickableSpan::class.java).map {
            it.onClick(view)
            shadowOf(main).nextStartedActivity.run { "${component!!.shortClassName} ${getStringExtra(MINE_URL)}" }
        }
        assertEquals(listOf(".activity.WebActivity http://www.app-legal.example/yszc.html",
            ".activity.WebActivity http://www.app-legal.example/yhxy.html"), opened)
    }

    @Test
    fun bannerPagesThroughTheThreeLocalImages() {
        val banner = launchApp().binding.xbanner
        // ViewPager keeps only the pages beside the current one: at 0 it holds images 0 and 1, at
        // 1 all three, at 2 images 1 and 2; the set drops repeats.
        val images = (0 until 3).flatMap { page ->
            banner.currentItem = page
            settle()
            (0 until banner.childCount).map { shadowOf((banner.getChildAt(it) as ImageView).drawable).createdFromResId }
        }
        assertEquals(setOf(R.mipmap.main_banner_one, R.mipmap.main_banner_two, R.mipmap.main_banner_three), images.toSet())
    }

    @Test
    fun eachTabLoadsItsOwnList() {
        val main = launchApp()
        val lists = listOf("静夜思 登鹳雀楼", "如梦令 卜算子", "关雎 蒹葭", "离骚（节选） 湘夫人（节选）", "十五夜望月 望月怀远", "绝句 望庐山瀑布")
        // Tab 0 comes last because it is selected at launch; selecting it first would fire no
        // selection change, while returning after tab 5 checks that it reloads.
        for (t in listOf(1, 2, 3, 4, 5, 0)) {
            main.binding.tableLayout.getTabAt(t)!!.select()
            assertEquals(t, main.type)
            assertEquals(lists[t].split(" ").toSet(), main.rows().map { it.substringBefore('|') }.toSet())
        }
    }

    @Test
    fun tangRowOpensThePoemInThreeTabs() {
        val main = launchApp()
        main.tap(0, "静夜思")
        val screen = main.next<DetailPoetryActivity>()
        val b = screen.binding
        assertEquals("详情 静夜思 李白", listOf(b.titleLayout.title, b.name, b.author).joinToString(" ") { it.text })
        assertEquals("疑：好像。举头：抬头。", b.show(R.id.detail_note))
        assertTrue(b.show(R.id.detail_translate).startsWith("月光如霜"))
        assertTrue(b.show(R.id.detail_text).startsWith("床前明月光"))
        assertFalse(b.bnv.menu.findItem(R.id.detail_appreciation).isVisible)
        b.titleLayout.backImageView.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun shijingRowOpensItsFileInFourTabs() {
        val main = launchApp()
        main.tap(2, "蒹葭")
        // peek leaves the intent queued, so next() below can still launch it.
        val intent = shadowOf(main).peekNextStartedActivity()
        assertEquals("shijing/jianjia.json 诗经·秦风", "${intent.getStringExtra("fileName")} ${intent.getStringExtra("author")}")
        val screen = main.next<DetailActivity>()
        val b = screen.binding
        assertEquals("蒹葭 诗经·秦风", "${b.name.text} ${b.author.text}")
        assertEquals("蒹葭：芦苇。", b.show(R.id.detail_note))
        assertEquals("可望而不可即。", b.show(R.id.detail_appreciation))
        assertTrue(b.show(R.id.detail_text).startsWith("蒹葭苍苍"))
        b.titleLayout.backImageView.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun everyShippedRowOpensADetailWithAllItsTexts() {
        val main = launchApp()
        for (tab in 0 until 6) {
            main.binding.tableLayout.getTabAt(tab)!!.select()
            for (row in main.rows().indices) {
                main.binding.rv.getChildAt(row).performClick()
                // Rows open either DetailPoetryActivity or DetailActivity, so the screen is taken
                // as BaseActivity and its binding cast to the shared detail layout.
                val b = main.next<BaseActivity<*>>().binding as ActivityDetailLayoutBinding
                val items = (0 until b.bnv.menu.size()).map { b.bnv.menu.getItem(it) }.filter { it.isVisible }
                // Tabs 0 and 1 (唐诗, 宋词) show three items and the rest four; the fourth is
                // appreciation, as the 蒹葭 test shows.
                assertEquals(if (tab < 2) 3 else 4, items.size)
                assertTrue(b.name.text.isNotEmpty() && b.author.text.isNotEmpty())
                items.forEach { assertTrue(b.show(it.itemId).isNotEmpty()) }
            }
        }
    }

    @Test
    fun mineRowsOpenTheirPagesAndBackCloses() {
        val mine = mine()
        val b = mine.binding
        val rows = listOf(b.privacyPolicy, b.userAgreement, b.feedBack, b.update)
        assertEquals("隐私政策 用户协议 意见反馈 检查更新", rows.joinToString(" ") { (it.getChildAt(0) as TextView).text })
        assertEquals("V1.0.0", (b.update.getChildAt(1) as TextView).text)
        b.privacyPolicy.performClick()
        // Robolectric's WebView shadow records, as lastLoadedUrl, the URL WebActivity loaded from
        // its extra.
        assertEquals("http://www.studio.example/yszc.html", shadowOf(mine.next<WebActivity>().binding.root as WebView).lastLoadedUrl)
        b.userAgreement.performClick()
        assertEquals("http://www.studio.example/yhxy.html", shadowOf(mine.next<WebActivity>().binding.root as WebView).lastLoadedUrl)
        b.update.performClick()
        assertTrue(toasted("已经是最新版本啦"))
        b.backImageView.performClick()
        assertTrue(mine.isFinishing)
    }

    @Test
    fun feedbackSubmitToastsSuccess() {
        val mine = mine()
        mine.binding.feedBack.performClick()
        val feedBack = mine.next<FeedBackActivity>()
        assertEquals(Color.WHITE, feedBack.window.statusBarColor)
        feedBack.binding.commit.performClick()
        assertTrue(toasted("反馈成功"))
        feedBack.binding.titleLayout.backImageView.performClick()
        assertTrue(feedBack.isFinishing)
    }
}
