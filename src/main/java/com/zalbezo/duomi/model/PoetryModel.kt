package com.zalbezo.duomi.model

import java.io.Serializable

/**
 * One row of a poem list, filled by Gson from a local JSON file. The 唐诗 and 宋词 lists carry the
 * whole poem; the others name their detail file through title.
 */
data class PoetryModel(
    var name: String = "",
    var author: String = "",
    var firstSentence: String = "",
    var title: String = "",
    var text: String = "",
    var note: String = "",
    var translate: String = ""
) : Serializable
