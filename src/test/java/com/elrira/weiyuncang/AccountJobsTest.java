package com.elrira.weiyuncang;

import com.elrira.weiyuncang.activity.LoginActivity;
import com.elrira.weiyuncang.activity.MainActivity;
import com.elrira.weiyuncang.myapplication.MyApplication;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The account jobs A1 to A6, from the program's start. */
public class AccountJobsTest extends AppTestBase {

    @Test
    public void startWithoutSessionGoesToLogin() {
        launch();
        LoginActivity login = follow(LoginActivity.class);
        assertNotNull(login.findViewById(R.id.login_btn));
    }

    @Test
    public void logInCachesTheUser() {
        MainActivity main = loginNewUser("13900000001", "NORMAL");
        assertNotNull(main);
        assertEquals("13900000001", MyApplication.loginUserInfo.getPhone());
    }
}
