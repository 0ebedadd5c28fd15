package com.milato.ddmall;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.milato.ddmall.activity.login.LoginActivity;
import com.milato.ddmall.activity.menu.MenuActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The start tour of the README: starts the app from the manifest's launcher against the stand-in
 * server and prints each screen it reaches, logging in with -Dtour.phone and -Dtour.pwd, by
 * default the data file's first shop.
 */
public class StartTour extends AppTestBase {

    @Test
    public void startToHomeTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        assertNotNull("the manifest names no launcher activity", launcher);
        main.setClassName(app, launcher.activityInfo.name);
        System.out.println("[tour] server " + System.getProperty("ddmall.server"));
        show(launch(main));

        final LoginActivity login = follow(LoginActivity.class);
        // the hotline comes from the server
        waitFor(() -> !TextUtils.isEmpty(((TextView) login.findViewById(R.id.tv_timework)).getText()), 5000);
        show(login);

        String phone = System.getProperty("tour.phone", dataPhone());
        System.out.println("[tour] logging in as " + phone);
        MenuActivity menu = login(login, phone, System.getProperty("tour.pwd", PASSWORD));
        final RecyclerView goods = (RecyclerView) menu.findViewById(R.id.recyclerview_promotion_home);
        assertTrue("the home tab got no goods", waitFor(() -> goods.getAdapter().getItemCount() > 2, 15000));
        waitFor(() -> false, 500);
        show(menu);
    }

    private static void show(Activity screen) {
        System.out.println("[tour] " + dump(screen));
    }
}
