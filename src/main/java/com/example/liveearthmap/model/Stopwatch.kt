package com.example.liveearthmap.model

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Counts the elapsed time of a ride on the device's uptime clock and reports it as "hh:mm:ss"
 * through onTick once a second while running. stop() keeps the time counted so far; restart()
 * sets it back to zero.
 */
class Stopwatch(private val listener: StopWatchListener) {

    interface StopWatchListener {
        fun onTick(time: String)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var startTime = 0L
    private var stoppedElapsed = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            listener.onTick(String.format("%02d:%02d:%02d", getElapsedTimeHour(), getElapsedTimeMin(), getElapsedTimeSecs()))
            handler.postDelayed(this, 1000)
        }
    }

    fun start() {
        if (running) return
        startTime = SystemClock.elapsedRealtime() - stoppedElapsed
        running = true
        handler.postDelayed(tick, 1000)
    }

    fun stop() {
        if (!running) return
        stoppedElapsed = elapsed()
        running = false
        handler.removeCallbacks(tick)
    }

    fun restart() {
        startTime = SystemClock.elapsedRealtime()
        stoppedElapsed = 0
    }

    private fun elapsed(): Long = if (running) SystemClock.elapsedRealtime() - startTime else stoppedElapsed

    fun getElapsedTimeHour(): Long = elapsed() / 3_600_000

    fun getElapsedTimeMin(): Long = elapsed() / 60_000 % 60

    fun getElapsedTimeSecs(): Long = elapsed() / 1000 % 60
}
