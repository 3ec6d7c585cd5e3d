package com.zalbezo.duomi

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the app the way the launcher does, through the intent its manifest declares. */
fun launchApp(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    return launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
}

@Suppress("UNCHECKED_CAST")
fun <T : Activity> launch(intent: Intent): T =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

/** Launches the screen that this one started last. */
fun <T : Activity> Activity.next(): T = launch(shadowOf(this).nextStartedActivity)

fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/** Each list row as its name, author and first line. */
fun MainActivity.rows(): List<String> {
    settle()
    val rv = binding.rv
    return (0 until rv.childCount).map { i ->
        listOf(R.id.title, R.id.author, R.id.content).joinToString("|") { rv.getChildAt(i).findViewById<TextView>(it).text }
    }
}

/** The statement dialog's text, or null when the dialog is not shown. */
fun Activity.statement(): TextView? =
    window.decorView.findViewById<View>(R.id.agree)?.let { (it.parent.parent as View).findViewById(R.id.content) }
