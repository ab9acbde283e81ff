/*
 * Tests LoginPresenter and the API client's token renewal against the stub server. A
 * LoginContract.View records the login answer in a field; logIn waits for it with idleUntil and
 * then saves the user with saveUserInfo, which the later checks read back through SPUtil. The
 * renewal test moves the stored login time to bring the token near its 7200-second expiry and
 * checks whether the next request swaps it.
 */
package com.pelsafen.zbj.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.pelsafen.zbj.TestServer;
import com.pelsafen.zbj.contract.LoginContract;
import com.pelsafen.zbj.model.http.ApiClient;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.model.preference.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    private StubServer server;
    private Context context;
    /**
     * Set only by the view callback; it starts null in each test instance, and idleUntil waits for
     * it to be filled.
     */
    private LoginResult result;

    private final LoginContract.View view = new LoginContract.View() {
        @Override
        public void loginResult(LoginResult loginResult) {
            result = loginResult;
        }

        @Override
        public void getSMSResult(String smsResult) {
        }

        @Override
        public void setPresenter(LoginContract.Presenter presenter) {
        }
    };

    @Before
    public void setUp() {
        server = TestServer.get();
        context = RuntimeEnvironment.getApplication();
    }

    private LoginPresenter logIn() {
        LoginPresenter presenter = new LoginPresenter(context, view);
        presenter.login("manager", "123456", "127.0.0.1");
        TestServer.idleUntil(() -> result != null);
        // The presenter does not save by itself here; the preference checks depend on this call.
        presenter.saveUserInfo(result, "123456");
        return presenter;
    }

    @Test
    public void loginStoresTheUserAndTheTokenTheServerIssued() {
        LoginPresenter presenter = logIn();

        assertEquals(200, result.getCode());
        assertEquals("101", presenter.getUserId());
        String token = SPUtil.newInstance(context).getString("access_token");
        // The saved token must be one the server issued to user 101, found in its token table.
        assertEquals("101", server.store().find("token", "access_token", token).getString("userId"));
    }

    @Test
    public void wrongPasswordGetsNoUser() {
        new LoginPresenter(context, view).login("manager", "wrong", "127.0.0.1");
        TestServer.idleUntil(() -> result != null);

        assertNotEquals(200, result.getCode());
        // A refused login leaves no user id in the preferences.
        assertEquals("", SPUtil.newInstance(context).getString("id"));
    }

    @Test
    public void interceptorRenewsTheTokenWithinTenMinutesOfExpiryEachTime() throws Exception {
        logIn();
        SPUtil sp = SPUtil.newInstance(context);
        String token = sp.getString("access_token");

        // expires_in is 7200 s: eleven minutes before expiry the stored token is still sent.
        sp.putLong("login_time", System.currentTimeMillis() - (7200 - 11 * 60) * 1000L);
        ApiClient.requestService.getUserInfo("101").toBlocking().first();
        assertEquals(token, sp.getString("access_token"));

        // nine minutes before expiry the next request first fetches a new token, each time.
        for (int i = 0; i < 2; i++) {
            // 7200 - 540 = 6660 s have passed, so 540 s remain, inside the window; the time is set
            // back on each pass so every request sees an old login.
            sp.putLong("login_time", System.currentTimeMillis() - (7200 - 9 * 60) * 1000L);
            ApiClient.requestService.getUserInfo("101").toBlocking().first();
            assertNotEquals(token, sp.getString("access_token"));
            // The renewed token becomes the one the next pass must replace.
            token = sp.getString("access_token");
        }
    }
}
