/*
 * Plays a siren sound from a red image button: touching down swaps in the pushed image and starts
 * or rewinds one shared MediaPlayer, and lifting restores the normal image. The player is created
 * in onCreate and released in onDestroy.
 */
package io.apps.yogurt.djhorn

import android.media.MediaPlayer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton

class MainActivity : AppCompatActivity() {

    private lateinit var mp: MediaPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val mainRedButton = findViewById<ImageButton>(R.id.redButton)
        mp = MediaPlayer.create(this, R.raw.hornsiren)

        mainRedButton.setOnTouchListener(
                object : View.OnTouchListener {
                    override fun onTouch(view: View, m: MotionEvent): Boolean {

                        when (m.actionMasked) {
                            MotionEvent.ACTION_DOWN -> {
                                mainRedButton.setImageResource(R.drawable.red_btn_push)

                                // Restart the sound if it is already playing
                                if (mp.isPlaying) {
                                    // A playing player keeps playing after the seek, so no start
                                    // call is needed, and one player means repeated presses never
                                    // stack copies of the sound.
                                    mp.seekTo(0)
                                } else {
                                    mp.start()
                                }
                            }
                            MotionEvent.ACTION_UP -> {
                                mainRedButton.setImageResource(R.drawable.red_btn)
                            }
                        }

                        // Returning true consumes the down event, which is what lets this listener
                        // receive the matching ACTION_UP.
                        return true

                    }
                }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // After release the player cannot be used again, so nothing may touch mp past this point.
        mp.release()
    }
}
