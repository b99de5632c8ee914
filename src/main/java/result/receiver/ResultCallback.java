/*
 * Defines a Binder interface with one one-way call, onResult(int, Bundle), registered under the
 * support library's IResultReceiver descriptor, which both sides write and check. Stub receives
 * transactions and dispatches them to onResult, while Proxy packs the same arguments into a Parcel
 * on the calling side. asInterface chooses between the local object and a Proxy.
 */
package result.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {

	void onResult(int resultCode, Bundle resultData) throws RemoteException;


	abstract class Stub extends Binder implements ResultCallback {

		public Stub() {
			attachInterface(this, "android.support.v4.os.IResultReceiver");
		}

		/**
		 * Null in gives null out; a local object registered under the descriptor is returned
		 * directly, and any other binder is wrapped in a Proxy.
		 */
		public static ResultCallback asInterface(IBinder binder) {
			//noinspection ConstantConditions
			if (binder == null) {
				return null;
			}
			IInterface iInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
			//noinspection SimplifiableIfStatement
			if (iInterface != null && iInterface instanceof ResultCallback) {
				return (ResultCallback) iInterface;
			}
			return new Proxy(binder);
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION:
				reply.writeString("android.support.v4.os.IResultReceiver");
				return true;
			// Code 1 is onResult: the interface token, the result code, then a flag int where
			// nonzero means a Bundle follows; this order must match Proxy.onResult.
			case 1:
				data.enforceInterface("android.support.v4.os.IResultReceiver");
				int resultCode = data.readInt();
				Bundle resultData;
				if (data.readInt() != 0) {
					resultData = Bundle.CREATOR.createFromParcel(data);
				}
				else {
					resultData = null;
				}
				onResult(resultCode, resultData);
				return true;
			}
			return super.onTransact(code, data, reply, flags);
		}

		public static ResultCallback getDefaultImpl() {
			return Proxy.sDefaultImpl;
		}


		@Override
		public IBinder asBinder() {
			return this;
		}


		public static class Proxy implements ResultCallback {

			public static ResultCallback sDefaultImpl;

			public IBinder remote;


			public Proxy(IBinder remote) {
				this.remote = remote;
			}


			@Override
			public void onResult(int resultCode, Bundle resultData) throws RemoteException {
				Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
					data.writeInt(resultCode);
					if (resultData != null) {
						data.writeInt(1);
						resultData.writeToParcel(data, 0);
					}
					else {
						data.writeInt(0);
					}
					// FLAG_ONEWAY sends with no reply parcel and does not wait. If transact
					// returns false and sDefaultImpl is set, the call goes to that default
					// instead.
					if (remote.transact(1, data, null, IBinder.FLAG_ONEWAY) || getDefaultImpl() == null) {
						return;
					}
					getDefaultImpl().onResult(resultCode, resultData);
				}
				finally {
					// Runs in finally, so the parcel is recycled even when transact throws.
					data.recycle();
				}
			}


			@Override
			public IBinder asBinder() {
				return remote;
			}
		}
	}
}
