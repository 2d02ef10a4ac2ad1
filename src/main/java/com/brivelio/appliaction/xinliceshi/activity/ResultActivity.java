/*
 * Shows the result text that QuestionActivity passes in the "Result" extra. The screen is
 * full-screen with one of two layouts picked at random. The text is split into a title and an
 * optional body, and both are sized from the smaller screen dimension.
 */
package com.brivelio.appliaction.xinliceshi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivelio.appliaction.xinliceshi.R;

import java.util.Random;

public class ResultActivity extends Activity {
	private TextView tv_ResultTital, tv_Result;
	private int iWidth, iHeight;
	public void initView(){
		tv_Result = (TextView) findViewById(R.id.tv_Result);
		tv_ResultTital = (TextView) findViewById(R.id.tv_ResultTital);
	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除title bar
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//去除状态栏
		// nextInt(9) returns 8 about one time in nine, and only then is resultactivity used
		// instead of resultactivity_jp.
		if (new Random().nextInt(9) > 7) {
			setContentView(R.layout.resultactivity);
		} else {
			setContentView(R.layout.resultactivity_jp);
		}
		
		iWidth = getWindowManager().getDefaultDisplay().getWidth();
		iHeight=  getWindowManager().getDefaultDisplay().getHeight();
		
		initView();
		final Intent intent = getIntent();
		String stringExtra = intent.getStringExtra("Result");
		// The text before the first "<br/>" becomes the title. All the text after it is shown as
		// the body, indented with six spaces.
		String[] split = stringExtra.split("<br/>", 2);
		// The title size is the smaller screen dimension divided by 20, for example 24 on a
		// 480x800 screen.
		tv_ResultTital.setTextSize(((iWidth > iHeight) ? iHeight : iWidth) / 20);
		tv_ResultTital.setText(Html.fromHtml(split[0]));
		// When the text contains no "<br/>", only the title is set and tv_Result keeps its layout
		// defaults.
		if (split.length > 1) {
			tv_Result.setText(TextUtils.concat("      ", Html.fromHtml(split[1])));
			// The body size is the smaller dimension divided by 28, so 480/28 gives 17.
			tv_Result.setTextSize(((iWidth > iHeight) ? iHeight : iWidth) / 28);		
		}
	}
}
