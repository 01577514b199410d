/*
 * Abstract source of a ReferrerResponse; subclasses implement fetch, which may throw
 * RemoteException.
 */
package remote;

import android.os.RemoteException;

import referrer.ReferrerResponse;

public abstract class RemoteProvider {
    public abstract ReferrerResponse fetch() throws RemoteException;
}
