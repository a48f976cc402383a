/*
 * Runs the callback screen's startup as three steps in a fixed order. Step 0 fetches the access
 * token and the payload token at the same time. Step 1 then fetches the pub-sub config and the
 * conversation history at the same time. Step 2 connects MQTT with the data the earlier steps
 * loaded. If step 0 or step 1 fails, the flow tracks a STEP_n_FAILED event, posts the error to
 * errorLiveData and returns, so later steps never run. Each tracking event reports durations
 * measured from loaderVisibleTime and from the end of the step before.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatuikit.helpers.UiHelpers
import com.zomato.chatsdk.utils.helpers.combineResults
import com.zomato.chatsdk.utils.helpers.connectMqtt
import com.zomato.chatsdk.utils.helpers.fetchAccessToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * loaderVisibleTime must be read from the same clock as System.currentTimeMillis, because every
 * duration below subtracts it from that clock's readings.
 */
internal suspend fun CallbackActivityVM.initialStartupFlow(scope: CoroutineScope, loaderVisibleTime:Long) {

    // step0Time is read in step 1 only after the success branch has set it, because the failure
    // branch returns first.
    val step0Time : Long
    val step1Time : Long

    // ----------------- STEP 0: Access Token & Get Payload -----------------------------------------------------
    val results0 = awaitAll(
        scope.async(Dispatchers.Default) { fetchAccessToken() },
        scope.async(Dispatchers.Default) { fetchPayloadTokenApiJob() }
    )

    // combineResults merges both results into a pair: first is overall success, second is the
    // error to post when a step fails.
    val result0 = results0.combineResults()
    val success0 = result0.first
    if (success0) {
        step0Time = System.currentTimeMillis()
        // In step 0 both durations are equal. For example, a loader time of 1000 and a step end of
        // 1600 give 600 for both.
        val extraParams =
            mapOf(Pair("current_time", "$step0Time"),
              Pair("time_taken", "${step0Time - loaderVisibleTime}"),
              Pair("total_time_since_start", "${step0Time - loaderVisibleTime}"))

        ChatTracker.trackStep(
            "STEP_0_DONE",
            extraParams
        )
    }
    else {
        val errorTime = System.currentTimeMillis()
        val extraParams =
            mapOf(Pair("current_time", "$errorTime"),
                Pair("time_taken", "${errorTime - loaderVisibleTime}"),
                Pair("total_time_since_start", "${errorTime - loaderVisibleTime}"))
        ChatTracker.trackStep(
            "STEP_0_FAILED",
            extraParams
        )
        errorLiveData.postValue(result0.second)
        return
    }
    //-------------------------------------------------------------------------------------------------------
    //---- Step 1 : 1. get pubsub config  2. Get conversation history ------------------------------------
    val results1 = awaitAll(
        scope.async(Dispatchers.Default) { getPubSubConfig()},
        scope.async(Dispatchers.Default) { getCallbackConversation(conversationId)}
    )

    val result1 = results1.combineResults()
    val success1 = result1.first
    if(success1)
    {
        step1Time = System.currentTimeMillis()
        // time_taken covers step 1 alone. With step 0 ending at 1600 and step 1 at 2100,
        // time_taken is 500 and total_time_since_start is 1100 for a loader time of 1000.
        val extraParams =
            mapOf(Pair("current_time", "$step1Time"),
                Pair("time_taken", "${step1Time - step0Time}"),
                Pair("total_time_since_start", "${step1Time - loaderVisibleTime}"))

        ChatTracker.trackStep(
            "STEP_1_DONE",
            extraParams
        )
    } else {
        val errorTime = System.currentTimeMillis()
        val extraParams =
            mapOf(Pair("current_time", "$errorTime"),
                Pair("time_taken", "${errorTime - step0Time}"),
                Pair("total_time_since_start", "${errorTime - loaderVisibleTime}"))
        ChatTracker.trackStep(
            "STEP_1_FAILED",
            extraParams
        )
        errorLiveData.postValue(result1.second)
        return
    }
    //-------------------------------------------------------------------------------------------------------



    // ----------------- Step-2: Connect MQTT ----------------------------------------------------------------------
    connectMqtt(mqttConnector, userRepository.mqttAuthData, userRepository.mqttTopicList())
    val mqttTime = System.currentTimeMillis()
    // This is posted only after both earlier steps succeeded and connectMqtt has returned.
    callbackWindowLoaded.postValue(true)
    val extraParams = UiHelpers.durationParams(mqttTime - loaderVisibleTime)
    ChatTracker.trackEvent("CALLBACK_WINDOW_LOADED", extraParams,userId.toString())
}
