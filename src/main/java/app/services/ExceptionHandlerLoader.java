/*
 * Supplies coroutine exception handlers as an iterator over one AndroidExceptionPreHandler instead
 * of a service lookup. A failure while constructing it is rethrown as ServiceConfigurationError
 * with the original message and cause.
 */
package app.services;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public final class ExceptionHandlerLoader {
    public static Iterator loadHandlers() {
        try {
            return Arrays.asList(new ExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
