/*
 * Sends meter edit requests and journal page requests through the Retrofit service and reports
 * results to the registered callbacks. editInputs stores the request maps and starts a thread that
 * enqueues one call per map, 500 ms apart. Each good answer reports progress through eircCallback,
 * and the last map's answer carries finish = true. On a WrongSIDException answer, both paths fetch
 * a new sid through ReSid and store it in CurrentUser. Journal requests are then repeated with the
 * new sid, while edit requests are not resent and only the last one asks the user to save again.
 */
package com.belvitix.monitoring.eircMasterSettings.api

import com.belvitix.monitoring.Api.CallBacks.JournalCallback
import com.belvitix.monitoring.Api.ReSid
import com.belvitix.monitoring.Api.RetroClient
import com.belvitix.monitoring.MainActivity
import com.belvitix.monitoring.Models.JournalModel.JournalRoot
import com.belvitix.monitoring.Models.MetersModel.RootMeters
import com.belvitix.monitoring.Models.UserModel.CurrentUser
import com.belvitix.monitoring.Models.UserModel.UserRootModel
import com.belvitix.monitoring.R
import java.util.concurrent.CompletableFuture
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EircRequests {

    private var journalCallback: JournalCallback? = null
    /**
     * Public and nullable; with no callback set, every result is dropped by the safe calls.
     */
    var eircCallback: EircRequestCallback? = null

    fun registerJournalCallback(journalCallback: JournalCallback) {
        this.journalCallback = journalCallback
    }

    fun registerEircCallback(eircCallback: EircRequestCallback) {
        this.eircCallback = eircCallback
    }

    /**
     * Set only by editInputs, which is the only path into postEditInputs, so it is initialized
     * before it is read. A second editInputs call during a run replaces the list whose size the
     * pending callbacks read.
     */
    lateinit var mapRequest: List<Map<String, String>>

    fun editInputs(arrayOfMap: List<Map<String, String>>) {
        mapRequest = arrayOfMap
        postEditInputs()
    }

    private fun postEditInputs() {
        val retroClient = RetroClient.getApiService()
        // The thread only paces the calls; enqueue is asynchronous, so answers can return in any
        // order. finish follows the last map's index, not a count of answers received.
        Thread {
            for ((i, map) in mapRequest.withIndex()) {
                val call = retroClient.postEditInputs(map)

                call.enqueue(object : Callback<RootMeters> {

                    override fun onResponse(
                        call: Call<RootMeters>,
                        response: Response<RootMeters>
                    ) {
                        // A null body, such as on an HTTP error, gives a null status and falls
                        // into the else branch.
                        if (response.body()?.status == "ok") {
                            // i is captured per iteration; with 3 maps, only the answer for i = 2
                            // sends finish = true.
                            if (i == mapRequest.size - 1) {
                                eircCallback?.onSuccess(finish = true, setProgress(i))
                            } else
                                eircCallback?.onSuccess(finish = false, setProgress(i))

                        } else {
                            // Any other error name, or a null body, reports nothing for this map.
                            if (response.body()?.errors?.get(0)?.name == "WrongSIDException") {
                                // Session expired: obtain a new sid, then ask the user to save again
                                val futureResSid: CompletableFuture<Call<UserRootModel>> =
                                    CompletableFuture.supplyAsync { ReSid().callResid }

                                // supplyAsync builds the ReSid call off the current thread, and
                                // thenAcceptAsync enqueues it once it is ready.
                                futureResSid
                                    .thenAcceptAsync { call ->
                                        call.enqueue(object : Callback<UserRootModel> {
                                            override fun onResponse(
                                                call: Call<UserRootModel>,
                                                response: Response<UserRootModel>
                                            ) {
                                                try {
                                                    if (response.isSuccessful) {
                                                        if (response.body()!!.status == "ok") {
                                                            CurrentUser.setSid(
                                                                response.body()!!.data.sid)
                                                            // Only the last map shows the message, so several
                                                            // expired-session answers give one message; if the
                                                            // last map succeeded, earlier session errors are not
                                                            // reported.
                                                            if (i == mapRequest.size - 1)
                                                                eircCallback?.onError("Сессия устарела и была обновлена. Повторите сохранение")
                                                        }
                                                    }

                                                } catch (ex: Exception) {
                                                    // A failed !! on a null body ends here; it is
                                                    // printed and the caller hears nothing.
                                                    ex.printStackTrace()
                                                }
                                            }

                                            // A failed sid refresh is ignored, so no callback
                                            // fires for this map.
                                            override fun onFailure(
                                                call: Call<UserRootModel>,
                                                t: Throwable
                                            ) {
                                            }
                                        }
                                        )
                                    }
                            }
                        }
                    }

                    fun setProgress(i: Int): Int {
                        // Integer division happens first: with 3 maps, progress goes 33, 66, 99.
                        // With more than 100 maps, 100 / size is 0 and every step reports 0. It is
                        // called only inside the loop, so size is never 0 here.
                        return ((100 / mapRequest.size) * (i + 1))
                    }

                    // As with a session error, only the last map's transport failure reaches the
                    // caller, as an error.
                    override fun onFailure(call: Call<RootMeters>, t: Throwable) {
                        if (i == mapRequest.size - 1)
                            // The text comes from the app's string resources through the context
                            // that MainActivity exposes.
                            eircCallback?.onError(MainActivity.getContext().getString(R.string.problem_with_internet_connection))
                    }
                })
                // Space the requests apart
                Thread.sleep(500)
            }
        }.start()
    }

    /**
     * Requests one journal page and reports the data or a connection error text through
     * journalCallback; a session error triggers a sid refresh and the same request again.
     */
    fun getJournal(sid: String, step: Int, page: Int, journalId: Int) {

        RetroClient.getApiService().getJournal(sid, step, page, journalId)
            .enqueue(object : Callback<JournalRoot> {
                override fun onResponse(
                    journalCall: Call<JournalRoot>,
                    response: Response<JournalRoot>
                ) {
                    try {
                        if (response.isSuccessful) {
                            // A status that is neither "ok" nor "bad" triggers no callback.
                            if (response.body()!!.status == "ok") {
                                journalCallback?.successJournalReceive(response.body()!!.data)
                            } else if (response.body()!!.status == "bad") {
                                // Only the first error is inspected; names other than
                                // WrongSIDException trigger no callback.
                                val error = response.body()!!.errors[0]

                                if (error.name == "WrongSIDException") {

                                    // Session expired: obtain a new sid and repeat the request
                                    val futureResSid: CompletableFuture<Call<UserRootModel>> =
                                        CompletableFuture.supplyAsync { ReSid().callResid }

                                    futureResSid
                                        .thenAcceptAsync { call ->
                                            call.enqueue(object : Callback<UserRootModel> {
                                                override fun onResponse(
                                                    call: Call<UserRootModel>,
                                                    response: Response<UserRootModel>
                                                ) {
                                                    try {
                                                        if (response.isSuccessful) {
                                                            if (response.body()!!.status == "ok") {
                                                                CurrentUser.setSid(
                                                                    response.body()!!.data.sid)
                                                                // Repeats with the refreshed sid from CurrentUser
                                                                // rather than the sid argument; a repeat that again
                                                                // gets WrongSIDException goes through the same
                                                                // refresh.
                                                                getJournal(
                                                                    CurrentUser.getSid(),
                                                                    step,
                                                                    page,
                                                                    journalId
                                                                )
                                                            }
                                                        }
                                                    } catch (ex: Exception) {
                                                        ex.printStackTrace()
                                                    }
                                                }

                                                override fun onFailure(
                                                    call: Call<UserRootModel>,
                                                    t: Throwable
                                                ) {
                                                }
                                            })
                                        }
                                }
                            }
                        } else {
                            // Any non-2xx HTTP answer is reported with the same connection-problem
                            // text as a transport failure.
                            journalCallback?.exceptionJournalReceive(
                                MainActivity.getContext().getString(
                                    R.string.problem_with_internet_connection
                                )
                            )
                        }

                    } catch (ex: Exception) {
                        // A null body hit by !! lands here and is only printed, so journalCallback
                        // gets no result.
                        ex.printStackTrace()
                    }
                }

                // Transport failures, such as no network, go to exceptionJournalReceive.
                override fun onFailure(call: Call<JournalRoot>, t: Throwable) {
                    journalCallback?.exceptionJournalReceive(
                        MainActivity.getContext().getString(
                            R.string.problem_with_internet_connection
                        )
                    )
                }
            })
    }
}
