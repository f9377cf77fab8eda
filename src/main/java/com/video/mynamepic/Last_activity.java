package com.video.mynamepic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The exit screen that home's back opens: one control leaves the app, the other goes home.
 */
public class Last_activity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_last);
		findViewById(R.id.btn_exit).setOnClickListener(this);
		findViewById(R.id.btn_home).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_home) {
			startActivity(new Intent(this, MainActivity.class));
			finish();
		} else {
			finishAffinity();
		}
	}
}
