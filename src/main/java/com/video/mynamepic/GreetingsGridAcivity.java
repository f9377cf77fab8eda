/*
 * Entry screen to the four frame grids. onCreate makes this activity the click listener of all
 * four controls. onClick starts Grid, Grid1, Grid2 or Grid3 by the id of the control tapped; any
 * other id falls through the switch and starts nothing.
 */
package com.video.mynamepic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens the four frame grids, one control each.
 */
public class GreetingsGridAcivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_greetings_grid);
		findViewById(R.id.grid).setOnClickListener(this);
		findViewById(R.id.grid1).setOnClickListener(this);
		findViewById(R.id.grid2).setOnClickListener(this);
		findViewById(R.id.grid3).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.grid:
			startActivity(new Intent(this, Grid.class));
			break;
		case R.id.grid1:
			startActivity(new Intent(this, Grid1.class));
			break;
		case R.id.grid2:
			startActivity(new Intent(this, Grid2.class));
			break;
		case R.id.grid3:
			startActivity(new Intent(this, Grid3.class));
			break;
		}
	}
}
