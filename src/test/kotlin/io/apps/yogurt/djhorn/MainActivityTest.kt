/*
 * Under Robolectric, checks that pressing the red button shows the pushed image and starts the
 * captured player, releasing restores the image, and destroying the activity ends the player.
 */
package io.apps.yogurt.djhorn

import android.view.MotionEvent
import android.widget.ImageButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun pressPlaysHornAndCloseReleasesPlayer() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        lateinit var player: ShadowMediaPlayer
        // Captures the shadow of the player that the activity creates; it must be registered
        // before setup() so that the later state checks see it.
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val button = screen.get().findViewById<ImageButton>(R.id.redButton)
        // Sends one touch with the given action, then returns the id of the resource the button's
        // current drawable was built from.
        fun touch(action: Int) = button.run {
            dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
            Shadows.shadowOf(drawable).createdFromResId
        }
        assertEquals(R.drawable.red_btn_push, touch(MotionEvent.ACTION_DOWN))
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
        assertEquals(R.drawable.red_btn, touch(MotionEvent.ACTION_UP))
        screen.destroy()
        assertEquals(ShadowMediaPlayer.State.END, player.state)
    }
}
