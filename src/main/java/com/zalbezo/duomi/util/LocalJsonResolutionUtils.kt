/*
 * Reads JSON text from the app's assets and turns it into objects with Gson.
 */
package com.zalbezo.duomi.util

import android.content.Context
import com.google.gson.Gson
import java.lang.reflect.Type

object LocalJsonResolutionUtils {
    /** Reads a file under assets as UTF-8 text. */
    fun getJson(context: Context, fileName: String): String =
        context.assets.open(fileName).bufferedReader().use { it.readText() }

    /**
     * Callers cast the Any result to the Type they pass.
     */
    fun JsonToObject(json: String, type: Type): Any = Gson().fromJson(json, type)
}
