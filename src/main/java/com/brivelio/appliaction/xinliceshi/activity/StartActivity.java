/*
 * Serves as the full-screen start screen. It plays an animation on one image and runs the
 * CheckVersion library's Check on each creation. One button opens XinLCSActivity, and the other
 * sends an ACTION_VIEW intent for a web address, which an installed browser can handle.
 */
package com.brivelio.appliaction.xinliceshi.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import cn.easymobi.checkversion.CheckVersion;

import com.brivelio.appliaction.xinliceshi.R;

public class StartActivity extends Activity implements View.OnClickListener {

	public Button btn_start, btn_more;
	public ImageView imageView_one;

	private void initView() {
		imageView_one = (ImageView) findViewById(R.id.one_imageview);
		btn_start = (Button) findViewById(R.id.btn_start);
		btn_more = (Button) findViewById(R.id.btn_more);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除title bar
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//去除状态栏
		setContentView(R.layout.startactivity);

		initView();

		// The animation is loaded from the anim_image_one resource and starts as soon as the
		// screen is created.
		Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_image_one);
		imageView_one.startAnimation(loadAnimation);
		btn_start.setOnClickListener(this);
		btn_more.setOnClickListener(this);

		// Runs on every onCreate, with this activity passed to CheckVersion as its context.
		CheckVersion cVersion = new CheckVersion(StartActivity.this);
		cVersion.Check();

	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id, so the same listener serves both buttons.
		switch (v.getId()) {
		case R.id.btn_start:
			Intent intent = new Intent(StartActivity.this, XinLCSActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_more:
			Uri parse = Uri.parse("http://moreapps.example");
			// ACTION_VIEW with an http Uri lets the system pick an app to open the page.
			Intent intent1 = new Intent(Intent.ACTION_VIEW, parse);
			startActivity(intent1);
			break;
		}
	}
}
