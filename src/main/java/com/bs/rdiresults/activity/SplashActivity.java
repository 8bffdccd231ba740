/*
 * Shows the splash layout, makes sure a SessionStore is registered through SessionStores.HELPER,
 * then after splashDelay milliseconds opens LandingPageActivity with a slide animation and
 * finishes itself.
 */
package com.bs.rdiresults.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ski.results.R;

import app.shared.core.storage.SessionStore;
import app.shared.core.storage.SessionStores;

import java.util.Timer;
import java.util.TimerTask;

public final class SplashActivity extends AppCompatActivity {
    public SessionStore session;
    public long splashDelay = 1000L;
    private Timer timer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        SessionStores.Helper helper = SessionStores.HELPER;
        this.session = helper.get(this);
        // A new store is created and set only when none is found, so an existing session is kept.
        if (this.session == null) {
            this.session = new SessionStore();
            helper.set(this, this.session);
        }
        timer = new Timer();
        // The task runs on the Timer's own thread, not on the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                SplashActivity.this.startActivity(new Intent(SplashActivity.this.getApplicationContext(), LandingPageActivity.class));
                SplashActivity.this.overridePendingTransition(R.anim.animate_slide_left_enter, R.anim.animate_slide_left_exit);
                SplashActivity.this.finish();
            }
        }, this.splashDelay);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending launch when the screen is destroyed before the delay ends.
        timer.cancel();
    }
}
