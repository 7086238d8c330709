// Stand-in for kotlinx-coroutines' MutexImpl.CancellableContinuationWithOwner (private in the
// served library): a waiting lock request and the owner it locks for.
package sync

class LockRequest(val owner: Any?)
