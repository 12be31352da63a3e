/*
 * Activity that only inflates the activity_config layout and holds a GameCallback that an outside
 * caller can store through setGameCallback.
 */
package com.quarolor.kissesrulete;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quarolor.kissesrulete.local.GameCallback;

public class Config extends AppCompatActivity {
    public GameCallback mGameCallback;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);
    }

    /**
     * Replaces any stored callback; passing null clears it.
     */
    public void setGameCallback(GameCallback mGameCallback) {
        this.mGameCallback = mGameCallback;
    }
}
