/*
 * Shared Robolectric helpers for AppTest and the Start printer: activities are built and driven to
 * the resumed state, started intents are followed one at a time, and settle runs due main-looper
 * work so lists and toasts have caught up before views are read.
 */
package com.zalbezo.duomi

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Not a test: the README's start command runs it to print the first screen as the launcher opens it. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val main = launchApp()
        // Prints an empty line when no statement dialog is shown.
        println(main.statement()?.text ?: "")
        println(main.tabs())
        main.rows().forEach(::println)
    }
}

/** Starts the app the way the launcher does, through the intent its manifest declares. */
fun launchApp(): MainActivity = RuntimeEnvironment.getApplication().run { launch(packageManager.getLaunchIntentForPackage(packageName)!!) }

/**
 * Class.forName loads the intent's component class; the cast to T is unchecked, so a wrong T fails
 * with ClassCastException at the call site, not here. setup() runs create, start and resume and
 * makes the activity visible.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> launch(intent: Intent): T =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

/** Launches the screen that this one started last. */
fun <T : Activity> Activity.next(): T = launch(shadowOf(this).nextStartedActivity)

/**
 * Advances the paused main looper's clock by one second, running all posted work due within it.
 */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/**
 * A tab without text throws through the !!.
 */
fun MainActivity.tabs() = binding.tableLayout.run { (0 until tabCount).joinToString(" ") { getTabAt(it)!!.text!! } }

/** Each list row as name|author|first line. */
fun MainActivity.rows() = settle().let {
    (0 until binding.rv.childCount).map { i ->
        listOf(R.id.title, R.id.author, R.id.content).joinToString("|") { binding.rv.getChildAt(i).findViewById<TextView>(it).text }
    }
}

/** The statement dialog's text, or null when the dialog is not shown. */
fun Activity.statement(): TextView? =
    window.decorView.findViewById<View>(R.id.agree)?.let { (it.parent.parent as View).findViewById(R.id.content) }
