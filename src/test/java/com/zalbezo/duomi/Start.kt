package com.zalbezo.duomi

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Not a test: the README's start command runs it to show the first screen as the launcher opens it. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val main = launchApp()
        println(main.statement()?.text ?: "")
        val tabs = main.binding.tableLayout
        println((0 until tabs.tabCount).joinToString(" ") { tabs.getTabAt(it)!!.text!! })
        main.rows().forEach(::println)
    }
}
