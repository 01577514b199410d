/*
 * Small top-level helpers for a coroutine runtime, plus character and class utilities.
 * toCompletion and getOrNull mirror each other: the first stores a failed Result as a FailedResult
 * and a success as its bare value, and the second turns a FailedResult back into a failure while
 * passing other states through.
 */
package app.util3

import androidx.appcompat.widget.AppCompatHintHelper

import app.result.Analytics

import app.util.Unit

import app.coroutines.ContinuationCallback
import app.coroutines.CoroutineCtx

import app.functions.Function1
import app.functions.SuspendBlock

import app.reflect.ClassReference

import app.ranges.IntRange

import app.types.KClassRef

import app.services.CompletedWithHandler
import app.services.CoroutineScope
import app.services.CoroutineStart
import app.services.EmptyContextElement
import app.services.FailedResult

import app.deferred.LazyDeferred
import app.deferred.LazyValue
import app.deferred.SuspendSupplier

import app.internal.ResourceUse
import app.internal.ScopeWrapper

public fun CoroutineScope(context: CoroutineCtx): CoroutineScope {
    val key = CoroutineStart.CoroutineKey
    // Adds a fresh element only when the context does not already carry one for this key
    return ScopeWrapper(if (context.get(key) != null) context else context.plus(EmptyContextElement(null)))
}

public fun <T> lazyOf(source: LazyValue<T>): SuspendSupplier<T> {
    return LazyDeferred(source, null)
}

/**
 * Accepts 2 through 36 inclusive and returns it unchanged, so 16 returns 16 while 1 or 37 throws
 * IllegalArgumentException.
 */
public fun checkRadix(radix: Int): Int {
    if (!(2 <= radix && radix <= 36)) {
        throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
    }
    return radix
}

public fun Char.equals(
    other: Char,
    ignoreCase: Boolean,
): Boolean {
    if (this == other) return true

    if (!ignoreCase) return false

    // The second check compares lowercased forms of the uppercased chars, which catches letters
    // whose upper forms differ but lower forms agree.
    val thisUpper = this.uppercaseChar()
    val otherUpper = other.uppercaseChar()
    return (thisUpper == otherUpper ||
                thisUpper.lowercaseChar() == otherUpper.lowercaseChar())
}

public fun <T : Any> KClassRef<T>.toJavaClass(): Class<T> = (this as ClassReference).getJavaClass() as Class<T>

// Maps a primitive class to its boxed counterpart; other classes are returned unchanged
public fun <T : Any> KClassRef<T>.toJavaObjectType(): Class<T> {
    var thisClass: Class<*> = (this as ClassReference).getJavaClass()
    if (!thisClass.isPrimitive) {
        return thisClass as Class<T>
    }
    // Matches on the primitive's name, so int becomes java.lang.Integer; an unmatched name falls
    // through and is returned as is.
    when (thisClass.name) {
        "double" -> thisClass = java.lang.Double::class.java
        "int" -> thisClass = java.lang.Integer::class.java
        "byte" -> thisClass = java.lang.Byte::class.java
        "char" -> thisClass = java.lang.Character::class.java
        "long" -> thisClass = java.lang.Long::class.java
        "void" -> thisClass = java.lang.Void::class.java
        "boolean" -> thisClass = java.lang.Boolean::class.java
        "float" -> thisClass = java.lang.Float::class.java
        "short" -> thisClass = java.lang.Short::class.java
        else -> {}
    }
    return thisClass as Class<T>
}

/**
 * Also counts Unicode space characters, so a no-break space returns true even though
 * Character.isWhitespace rejects it.
 */
internal fun Char.isWhitespace(): Boolean = Character.isWhitespace(this) || Character.isSpaceChar(this)

public fun <T> getOrNull(state: Any?, continuation: ContinuationCallback<in T>): Any? {
    return when {
        // A FailedResult becomes a failure built from its cause; any other state, including null,
        // is returned unchanged.
        state is FailedResult -> Analytics.failure(state.cause)
        else -> state
    }
}

public fun <T> runBlockCatching(
    block: SuspendBlock<T>,
    receiver: Any?,
    completion: ContinuationCallback<T>,
    onCancel: Function1<in Throwable, Unit>?,
    flags: Int,
) {
    try {
        ResourceUse.resume(AppCompatHintHelper.h(AppCompatHintHelper.g(block, receiver, completion)), Unit, onCancel)
    } catch (e: Throwable) {
        // The failure goes to completion first, and the exception is still rethrown so the caller
        // sees it too.
        completion.resumeWith(Analytics.failure(e))
        throw e
    }
}

public fun <T> toCompletion(result: Result<T>, onCancel: Function1<in Throwable, Unit>?): Any? {
    val exception = result.exceptionOrNull()
    return if (exception == null) {
        val value = result.getOrNull()
        // With a handler, the value is wrapped in CompletedWithHandler so the handler travels with
        // it.
        if (onCancel != null) CompletedWithHandler(value, onCancel) else value
    } else {
        FailedResult(exception)
    }
}
