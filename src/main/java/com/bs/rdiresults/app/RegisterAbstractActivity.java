package com.bs.rdiresults.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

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
        h.a.a.c_2.b().l(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        h.a.a.c_2.b().j(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        h.a.a.c_2.b().l(this);
    }
}
