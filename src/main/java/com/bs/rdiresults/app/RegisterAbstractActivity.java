/*
 * Base screen that sets the layout a subclass names through getLayoutId and keeps the activity
 * subscribed to the default EventBus only while it is resumed.
 */
package com.bs.rdiresults.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class RegisterAbstractActivity extends AppCompatActivity {
    // Layout resource shown by the screen.
    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutId());
    }

    @Override
    public void onPause() {
        // Unregistering on pause stops events reaching a screen that is no longer in the
        // foreground.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
