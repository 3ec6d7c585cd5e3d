// Stand-in for Layer's Kotlin extensions.
package per.goweii.layer.core.ktx

import per.goweii.layer.dialog.DialogLayer

fun DialogLayer.onBindData(block: DialogLayer.() -> Unit) = addOnBindDataListener(block)
