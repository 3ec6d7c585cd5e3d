/*
 * Plain holder for one poem's title, text, notes, translation and appreciation.
 */
package com.torvavo.changwen.model

data class DetailPoetryModel(
    var appreciation: String,
    var id: Int,
    var name: String,
    var note: String,
    var text: String,
    var translate: String
)
