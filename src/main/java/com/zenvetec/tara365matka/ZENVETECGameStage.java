package com.zenvetec.tara365matka;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The stage screen of a game, opened by a play tap: shows the game's name, open time and close time
 * as the Intent carried them.
 */
public class ZENVETECGameStage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_stage);
        ((TextView) findViewById(R.id.gamename)).setText(getIntent().getStringExtra("gamename"));
        ((TextView) findViewById(R.id.opentime)).setText(getIntent().getStringExtra("opentime"));
        ((TextView) findViewById(R.id.closetime)).setText(getIntent().getStringExtra("closetime"));
    }
}
