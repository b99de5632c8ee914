/*
 * Declares Room access to the stored user session and the bootstrap URL record. It reads the first
 * session and replaces its token pair in one update call. It also writes, observes and clears the
 * bootstrap URL.
 */
package app.subscription.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

/**
 * The signed-in session and the bootstrap URLs. AccountDao implements it.
 */
@Dao
public interface SubscriptionDao {

    UserSessionInfo getFirstSession();

    void updateAuthTokens(String authToken, String authTokenExpiresAt, String refreshToken,
                          String refreshTokenExpiresAt, String oldRefreshToken);

    LiveData<BootStrapURLResponse> getBootStrapUrl();

    void insertBootStrapUrl(BootStrapURLResponse response);

    void clearBootStrapStatementRun();
}
