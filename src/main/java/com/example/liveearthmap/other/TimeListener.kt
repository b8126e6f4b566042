/*
 * Runs a callback once after the given milliseconds, using a CountDownTimer that ticks each second
 * and ignores the ticks.
 */
package com.example.liveearthmap.other

import android.os.CountDownTimer

object TimeListener {
    fun setTimer(time: Long, isFinish: () -> Unit) {
        object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                isFinish.invoke()
            }

        }.start()
    }
}
