package com.example.liveearthmap

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (advancing its clock by [step] each round) until [done] or [seconds] of real time passed. */
fun idleUntil(seconds: Long = 15, step: Duration = Duration.ZERO, done: () -> Boolean): Boolean {
    val end = System.nanoTime() + seconds * 1_000_000_000
    while (!done() && System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        Thread.sleep(5)
    }
    return done()
}
