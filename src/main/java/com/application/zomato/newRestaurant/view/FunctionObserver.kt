/*
 * Adapts a Kotlin function to a LiveData Observer by passing each emitted value straight to it.
 * The kind field is matched against 0 through 28 and an else branch. In Kotlin, function(value)
 * and function.invoke(value) make the same call, so every branch does the same thing.
 */
package com.application.zomato.newRestaurant.view

import androidx.lifecycle.Observer

class FunctionObserver<T>(val function: (T) -> Unit, val kind: Int) : Observer<T> {
    /**
     * LiveData calls this with each new value while the owner is active, and also with the current
     * value when the observer becomes active.
     */
    override fun onChanged(value: T) {
        // Whatever kind holds, the outcome is one call to function with value.
        when(kind) {
            0->
            function(value)
            1->
            function.invoke(value)
            2->
            function.invoke(value)
            3->
            function.invoke(value)
            4->
            function(value)
            5->
            function.invoke(value)
            6->
            function.invoke(value)
            7->
            function.invoke(value)
            8->
            function.invoke(value)
            9->
            function.invoke(value)
            10->
            function.invoke(value)
            11->
            function.invoke(value)
            12->
            function.invoke(value)
            13->
            function.invoke(value)
            14->
            function.invoke(value)
            15->
            function.invoke(value)
            16->
            function.invoke(value)
            17->
            function.invoke(value)
            18->
            function.invoke(value)
            19->
            function.invoke(value)
            20->
            function.invoke(value)
            21->
            function.invoke(value)
            22->
            function.invoke(value)
            23->
            function.invoke(value)
            24->
            function.invoke(value)
            25->
            function.invoke(value)
            26->
            function.invoke(value)
            27->
            function.invoke(value)
            28->
            function.invoke(value)
            else->
            function.invoke(value)
        }
    }
}
