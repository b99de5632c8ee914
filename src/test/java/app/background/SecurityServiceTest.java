package app.background;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import com.jalbebex.android.app.security.SecurityService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** I7: the tamper check answers a bound client through the app.security.SecurityService stub. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SecurityServiceTest {
    @Test
    public void boundClientGetsTheCheck() throws Exception {
        SecurityService service = Robolectric.setupService(SecurityService.class);
        IBinder binder = service.onBind(new Intent());
        assertSame(service.binder, app.security.SecurityService.Stub.asInterface(binder));
        // Through the parcel transaction, as a client in another process calls it.
        app.security.SecurityService remote =
                new app.security.SecurityService.Stub.SecurityServiceProxy(binder);
        assertFalse(remote.isEnabled());
        // A call with a code the interface does not know is refused.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(app.security.SecurityService.DESCRIPTOR);
        assertFalse(binder.transact(99, data, reply, 0));
    }
}
