/*
 * A single shared four-second countdown, ticking every 100 ms, whose state lives in one object so
 * every caller drives the same timer. start builds a fresh CountDownTimer from remainingTime, and
 * only while paused, so a start after pause resumes where the last tick left off, while restart
 * and cancel return to the full four seconds. Listeners get onTimerFinish when time runs out and
 * onTimerReset on cancel.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.helper

import android.os.CountDownTimer

object MSTimer {

    private var countDownTimer: CountDownTimer? = null
    private const val duration = 100L
    private const val mMillisInFuture = 4_000L
    val listObservable: MutableList<MSTimerListener> = mutableListOf()
    private var isTimerPaused = true
    internal var remainingTime = mMillisInFuture

    fun start() {
        if (isTimerPaused) {
            // The timer resumes from remainingTime, which each tick updates, so a resume after
            // pause continues the countdown.
            countDownTimer = object : CountDownTimer(remainingTime, duration) {
                override fun onTick(millisUntilFinished: Long) {
                    remainingTime = millisUntilFinished
                }

                override fun onFinish() {
                    finishTimer()
                    restart()
                    // Listeners are dropped here after a natural finish, so they must register
                    // again for the next countdown; cancel keeps them.
                    listObservable.clear()
                }
            }
            countDownTimer?.start()
            isTimerPaused = false
        }
    }

    fun pause() {
        if (!isTimerPaused) {
            countDownTimer?.cancel()
        }
        isTimerPaused = true
    }

    fun restart() {
        countDownTimer?.cancel()
        remainingTime = mMillisInFuture
        isTimerPaused = true
    }

    fun cancel() {
        reset()
        restart()
    }

    private fun reset() {
        listObservable.forEach {
            it.onTimerReset()
        }
    }

    internal fun finishTimer() {
        listObservable.forEach {
            it.onTimerFinish()
        }
    }
}
