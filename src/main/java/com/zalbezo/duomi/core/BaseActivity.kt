/*
 * Subclasses pass a factory from LayoutInflater to their binding; onCreate builds it, sets its
 * root as content, then calls initStatusBar, so the hook and any code after super.onCreate see a
 * ready binding.
 */
package com.zalbezo.duomi.core

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** Shows the binding that inflate makes, then lets the screen set up its status bar. */
abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity() {
    /**
     * Reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun initStatusBar()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        initStatusBar()
    }
}
