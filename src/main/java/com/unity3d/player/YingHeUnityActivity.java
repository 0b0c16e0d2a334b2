package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base activity of the game: puts the Unity player's view on screen as its content.
 */
public class YingHeUnityActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // Focus goes to the player view so that key input reaches it.
        mUnityPlayer.requestFocus();
    }
}
