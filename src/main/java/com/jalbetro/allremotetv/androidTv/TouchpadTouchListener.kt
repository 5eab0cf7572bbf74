/*
 * Each gesture callback sends exactly one short key press through AndroidTvManager.sendKey, so
 * gesture detection stays in OnSwipeTouchListener and the connection in the manager; with no
 * connection a gesture does nothing.
 */
package com.jalbetro.allremotetv.androidTv

import android.content.Context
import com.github.kunal52.remote.Remotemessage.RemoteKeyCode
import com.jalbetro.allremotetv.utils.OnSwipeTouchListener

/** Android TV touchpad: swipes move the focus with the d-pad keys, a tap selects. */
class TouchpadTouchListener(context: Context) : OnSwipeTouchListener(context) {
    override fun onSwipeTop() {
        AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_DPAD_UP)
    }

    override fun onSwipeBottom() {
        AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_DPAD_DOWN)
    }

    override fun onSwipeLeft() {
        AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_DPAD_LEFT)
    }

    override fun onSwipeRight() {
        AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_DPAD_RIGHT)
    }

    /**
     * A tap sends the d-pad center key, the TV's OK press.
     */
    override fun onSingleTap() {
        AndroidTvManager.sendKey(RemoteKeyCode.KEYCODE_DPAD_CENTER)
    }
}
