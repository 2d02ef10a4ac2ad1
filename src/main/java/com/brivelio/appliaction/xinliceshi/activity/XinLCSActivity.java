/*
 * Sets up a full-screen tab host with three tabs, each showing its own activity, OneActivity,
 * TwoActivity and ThreeActivity, launched through Intents. Each tab's indicator is a view inflated
 * from its own layout.
 */
package com.brivelio.appliaction.xinliceshi.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TabHost;

import com.brivelio.appliaction.xinliceshi.R;

public class XinLCSActivity extends TabActivity implements TabHost.TabContentFactory
{

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content is added, so this precedes
		// getTabHost, which sets the tab layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏标题栏
		TabHost tabHost = getTabHost(); 
		
		tabHost.addTab(tabHost.newTabSpec("tab1")
		.setIndicator(LayoutInflater.from(this).inflate(R.layout.tabview1,null))
		.setContent(new Intent(this, OneActivity.class)));
		
		tabHost.addTab(tabHost.newTabSpec("tab2")
		.setIndicator(LayoutInflater.from(this).inflate(R.layout.tabview2,null))
		.setContent(new Intent(this, TwoActivity.class)));
		
		tabHost.addTab(tabHost.newTabSpec("tab3")
		.setIndicator(LayoutInflater.from(this).inflate(R.layout.tabview3,null))
		.setContent(new Intent(this, ThreeActivity.class)));
	}

	/**
	 * No tab here uses this factory, since all three take Intents, so the host does not call it
	 * for them.
	 */
	@Override
	public View createTabContent(String tag)
	{
		return null;
	}
	
	
}
