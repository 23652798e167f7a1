package com.mivorio.dev527934.app492416;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The launcher: a grid of buttons, one for each Website screen, opened by class name.
 */
public class DashboardActivity extends SherlockActivity implements ClassNameProvider, AdapterView.OnItemClickListener {

    private DashboardGridAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);
        adapter = new DashboardGridAdapter(this);
        final GridView grid = (GridView) findViewById(R.id.dashboard_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
    }

    /**
     * The screens' class names relative to the app package, in the order of activity_000_titles.
     */
    @Override
    public String[] getClassNamesArray(Context context) {
        return new String[] {
                "Website304728", "Website304772", "Website304773", "Website304774", "Website304775",
                "Website314659", "Website314662", "Website314663", "Website314664", "Website314665",
                "Website314666", "Website314668", "Website314669", "Website314670", "Website314671",
                "Website314673", "Website314679", "Website314682", "Website314684", "Website314686"
        };
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final String[] titles = getResources().getStringArray(R.array.activity_000_titles);
        ActivityLauncher.startActivityByName(this, getClassNamesArray(this)[position], titles[position]);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        adapter.refresh(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The icon array is recycled while stopped; onRestart gives the loader a new one.
        adapter.recycle();
    }
}
