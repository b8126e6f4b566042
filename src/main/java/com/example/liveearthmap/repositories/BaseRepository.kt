/*
 * Runs a Retrofit Single on the IO scheduler and hands its outcome to a RequestCallback on the
 * main thread. Subclasses supply the Single.
 */
package com.example.liveearthmap.repositories

import android.util.Log
import com.example.liveearthmap.model.ErrorModel
import com.example.liveearthmap.network.RequestCallback
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

abstract class BaseRepository {
    /**
     * When call is null, the safe calls skip everything, so the callback is never invoked.
     */
    protected fun <T> registerApiRequest(callback: RequestCallback, call: Single<Response<T>>?) {
        call?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : SingleObserver<Response<T>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: Response<T>) {
                    Log.d("check","check")
                    // Only exactly 200 counts as success; other 2xx codes such as 204 are reported
                    // as errors with their status.
                    if (t.code() == 200) {
                        callback.onResponse(t, t.code())
                    } else {
                        callback.onError(ErrorModel("Something went wrong. Try again!"), t.code())
                    }
                }

                override fun onError(e: Throwable) {
                    // Network or parsing failures have no HTTP status, so 0 is passed as the code.
                    callback.onError(ErrorModel("Something went wrong. Try again!"), 0)
                }

            })
    }
}
