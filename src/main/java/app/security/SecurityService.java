/*
 * Binder interface with a single remote call, isEnabled. A service implements Stub, and clients
 * call asInterface on the IBinder they receive. The proxy writes the DESCRIPTOR token and sends
 * transaction code 1. onTransact checks that token, runs isEnabled, and replies with an exception
 * header followed by an int. Both sides must keep DESCRIPTOR and the code identical.
 */
package app.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SecurityService extends IInterface {
    String DESCRIPTOR = "com.jalbebex.android.app.security.ISecurityService";

    abstract class Stub extends Binder implements SecurityService {
        /**
         * Transaction code shared by both sides. onTransact compares against the literal 1, so the
         * two values must stay equal.
         */
        static final int TRANSACTION_isEnabled = 1;

        public static SecurityService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }

            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // queryLocalInterface returns the object attached in the Stub constructor only when
            // caller and service share a process. Otherwise the call is wrapped in a proxy that
            // marshals through transact.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof SecurityService)) {
                return new SecurityServiceProxy(iBinder);
            }
            return (SecurityService) queryLocalInterface;
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so that asInterface can return it directly
            // for in-process callers.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {

            // 1598968902 is the interface transaction that asks for the descriptor
            if (i != 1) {
                if (i != 1598968902) {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
            // Throws if the incoming token does not match DESCRIPTOR, so a parcel meant for
            // another interface is rejected before isEnabled runs.
            parcel.enforceInterface(DESCRIPTOR);
            boolean isEnabled = isEnabled();
            // The reply must start with writeNoException, because the proxy calls readException
            // before it reads the int.
            parcel2.writeNoException();
            // Parcels have no boolean write here, so true travels as 1 and false as 0. The proxy
            // treats any nonzero value as true.
            parcel2.writeInt(isEnabled ? 1 : 0);
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class SecurityServiceProxy implements SecurityService {
            public IBinder remote;

            public SecurityServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }


            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean isEnabled() throws RemoteException {
                // Both parcels come from the shared pool and are recycled in finally, even when
                // transact or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_isEnabled, obtain, obtain2, 0);
                    // Rethrows an exception the remote side wrote into the reply, so the caller
                    // sees it instead of a bogus result.
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    boolean isEnabled() throws RemoteException;
}
