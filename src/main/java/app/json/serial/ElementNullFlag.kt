/*
 * Function-reference wrapper that sets the receiver's nullFlag to true only when
 * descriptor.i(index) is false and descriptor.g(index).b() is true, then returns it.
 */
package app.json.serial

internal class ElementNullFlag : kotlin.jvm.internal.m, Function2<P3.g, Int, Boolean> {
    constructor(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : super(arity, receiver, owner, name, signature, flags)

    override fun invoke(descriptor: P3.g, index: Int): Boolean {
        (this.receiver as NullFlagHolder).nullFlag = !descriptor.i(index) && descriptor.g(index).b()
        return (this.receiver as NullFlagHolder).nullFlag
    }

}
