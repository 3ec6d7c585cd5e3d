// Stand-in for XBanner's LocalImageInfo: a page shown from a drawable resource.
package com.stx.xhb.androidx.entity

class LocalImageInfo(val xBannerUrl: Int)
