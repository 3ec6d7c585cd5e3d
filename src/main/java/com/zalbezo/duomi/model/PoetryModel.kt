package com.zalbezo.duomi.model

import java.io.Serializable

/** A list row from a local JSON file: 唐诗 and 宋词 rows carry the poem, others name its file in title. */
data class PoetryModel(
    var name: String = "",
    var author: String = "",
    var firstSentence: String = "",
    var title: String = "",
    var text: String = "",
    var note: String = "",
    var translate: String = ""
) : Serializable
