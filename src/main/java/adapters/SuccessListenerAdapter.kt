package adapters

import com.google.android.gms.tasks.OnSuccessListener

/** Hands a task's result to a function. The kind tells the call sites apart; all hand on alike. */
class SuccessListenerAdapter(val callback: Function1<Any?, Any?>, val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback.invoke(result)
    }
}
