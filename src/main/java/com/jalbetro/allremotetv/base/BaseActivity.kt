/*
 * Navigation helpers: goActivity pushes onto the back stack, while startActivityClearTask replaces
 * the whole task, so Back can't return to earlier screens.
 */
package com.jalbetro.allremotetv.base

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {

    fun startActivityClearTask(cls: Class<*>) {
        val intent = Intent(this, cls)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    fun goActivity(cls: Class<*>) {
        startActivity(Intent(this, cls))
    }
}
