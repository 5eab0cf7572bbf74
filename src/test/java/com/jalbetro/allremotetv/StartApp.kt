package com.jalbetro.allremotetv

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): boots the launcher activity with AppApplication, lets the app
 * run until a screen waits for the user, prints that screen and saves its screenshot. Optional
 * user steps, separated by ';', are given with -Dsteps: click:<id>, text:<shown text>,
 * item:<list id>:<position>, type:<id>:<text>, back, wait:<seconds>.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val driver = AppDriver().launch()
        report(driver, "start")
        val steps = System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        for (step in steps) {
            val parts = step.split(':', limit = 3)
            when (parts[0]) {
                "click" -> driver.click(parts[1])
                "text" -> driver.clickText(parts[1])
                "item" -> driver.item(parts[1], parts[2].toInt())
                "type" -> driver.type(parts[1], parts[2])
                "back" -> driver.back()
                "wait" -> driver.settle(parts[1].toLong() * 1000, parts[1].toLong() * 1000)
                else -> error("unknown step $step")
            }
            report(driver, step)
        }
    }

    private fun report(driver: AppDriver, step: String) {
        val file = driver.screenshot()
        val toasts = driver.newToasts().joinToString { "toast: \"$it\"" }
        val outside = driver.outside.joinToString { "opens outside the app: ${it.action} ${it.dataString ?: ""}" }
        driver.outside.clear()
        println("[$step] screen: ${driver.activity.javaClass.simpleName} $toasts $outside -> $file")
    }
}
