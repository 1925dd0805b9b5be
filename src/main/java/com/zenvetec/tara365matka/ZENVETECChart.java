/*
 * Shows one game's chart: onCreate puts the Intent's "gamename" text in the header, then gives the
 * Intent's serialized "list" of DashboardGameResult, together with its "ins" string, to a
 * GameResult adapter on a vertical RecyclerView.
 */
package com.zenvetec.tara365matka;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.tara365matka.ZENVETECAdapter.GameResult;
import com.zenvetec.tara365matka.model.DashboardGameResult;

import java.util.List;

/**
 * A game's chart: its name, then one GameResult row per entry of the "list" extra.
 */
public class ZENVETECChart extends Activity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
        ((TextView) findViewById(R.id.gamename)).setText(getIntent().getStringExtra("gamename"));
        // The extra comes back as a plain Serializable, so this cast to a typed list is unchecked,
        // which is what the method's SuppressWarnings covers.
        List<DashboardGameResult> list = (List<DashboardGameResult>) getIntent().getSerializableExtra("list");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new GameResult(this, list, getIntent().getStringExtra("ins")));
    }
}
