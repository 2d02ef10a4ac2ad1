/*
 * Lists the category names stored under key 3 and opens QuestionActivity for the tapped one.
 * onCreate asks MyDatabaseOpenHelper for a CategoryEntity, splits its '#'-joined names and
 * ','-joined ids, and initData copies them into two lists paired by position. The inner adapter
 * draws one row per name, and onItemClick reads both lists at the tapped position, so the id list
 * needs at least as many entries, in the same order, as the name list.
 */
package com.brivelio.appliaction.xinliceshi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivelio.appliaction.xinliceshi.R;
import com.brivelio.appliaction.xinliceshi.entity.CategoryEntity;
import com.brivelio.appliaction.xinliceshi.utils.MyDatabaseOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class ThreeActivity extends Activity implements AdapterView.OnItemClickListener
{
	/**
	 * Pixel size of the display, read once in onCreate; rows use the smaller side divided by 28 as
	 * text size in sp, so 720x1280 gives 25 by integer division.
	 */
	private  int iWidth;
	private  int iHeight;
	private ListView oneactivity_lv;
	private ThreeActivityAdapter threeActivityAdapter;
	int iBalanceIndex = 0;
	/**
	 * Key passed to getStringValue to pick the category group shown; TwoActivity passes 2.
	 */
	private static final int TABLE_NENGLI_ID = 3;
	private String[] sSplits_categoryName;
	private String[] sSplit_categoryId;
	private MyDatabaseOpenHelper myDatabaseOpenHelper;
	private List<String> listview_list = new ArrayList<String>();
	private List<Integer> list_categoryId = new ArrayList<Integer>();
	private ViewHold viewHold = null;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oneactivity);
		//获取屏幕大小
		iHeight =  getWindowManager().getDefaultDisplay().getHeight(); 
		iWidth =  getWindowManager().getDefaultDisplay().getWidth(); 
		initView();
		
		myDatabaseOpenHelper = new MyDatabaseOpenHelper(ThreeActivity.this);
		CategoryEntity categoryEntity = myDatabaseOpenHelper.getStringValue(TABLE_NENGLI_ID);
		
		// split drops trailing empty pieces, so 'A#B#' yields just A and B.
		sSplits_categoryName = categoryEntity.stringBuffer.toString().split("#");
		sSplit_categoryId = categoryEntity.intBuffer.toString().split(",");
		initData();
		Log.d("onCreate_one", "oncreate");
		threeActivityAdapter = new ThreeActivityAdapter();
		oneactivity_lv.setAdapter(threeActivityAdapter);
		
		oneactivity_lv.setOnItemClickListener(this);
	}
	
	private void initView()
	{
		oneactivity_lv = (ListView) findViewById(R.id.oneactivity_lv);
	}
	private void initData()
	{
		for (int i = 0; i < sSplits_categoryName.length; i++)
		{
			listview_list.add(sSplits_categoryName[i]);
		}
		for(int i = 0;i<sSplit_categoryId.length;i++)
		{
			// An id piece that is not a plain integer makes parseInt throw NumberFormatException,
			// ending onCreate.
			list_categoryId.add(Integer.parseInt(sSplit_categoryId[i]));
		}
	}
	public class ThreeActivityAdapter extends BaseAdapter {
		 
		@Override
		public int getCount() 
		{
		    return listview_list.size();
		}
	 
		@Override
		public Object getItem(int position) 
		{
		    // Returns the boxed position, not the name.
		    return position;
		}
	 
		@Override
		public long getItemId(int position) 
		{
		    return position;
		}
	 
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			LayoutInflater inflater = LayoutInflater.from(ThreeActivity.this);
			// Only new rows are inflated and get their tag; text, size and icon are reset on every
			// call because a recycled row may still show another position.
			if (convertView == null) 
			{
				convertView = inflater.inflate(R.layout.one_listview1, null);
				convertView.setBackgroundResource(R.drawable.list_fense2);
				viewHold = new ViewHold();
		 		viewHold.textView = (TextView) convertView.findViewById(R.id.oneactivity_tv);
		 		viewHold.imageview = (ImageView) convertView.findViewById(R.id.randio_button);
		 		convertView.setTag(viewHold);
			} 
			else 
			{
				viewHold = (ViewHold) convertView.getTag();
			}
			
			//设置字体大小
			viewHold.textView.setTextSize((iWidth>iHeight?iHeight:iWidth)/28);
			//增加背景，样式
			viewHold.imageview.setBackgroundResource(R.drawable.list_nengli_image);
		 		
		    
		    viewHold.textView.setText(listview_list.get(position) + "");
		    
			return convertView;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		iBalanceIndex = position;
		Intent intent = new Intent(ThreeActivity.this, QuestionActivity.class);
		// The same position indexes both lists, sending the id that pairs with the shown name.
		intent.putExtra("categoryId",list_categoryId.get(position));
		intent.putExtra("categoryName",listview_list.get(position));
		startActivity(intent);
	}
	
	class ViewHold {
 		public TextView textView;
 		public ImageView imageview;
 	}
}
