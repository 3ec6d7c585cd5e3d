/*
 * Shared intent extra keys that activities use to pass data between screens.
 */
package com.zalbezo.duomi

const val DETAIL_MODEL="detail_model"
const val MINE_URL="mine_url"
