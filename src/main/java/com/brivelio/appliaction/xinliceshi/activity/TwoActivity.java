/*
 * Shows the category group stored under key 2 as a list and starts QuestionActivity with the
 * tapped category. onCreate loads a CategoryEntity from MyDatabaseOpenHelper, splits names on '#'
 * and ids on ',', and initData turns them into a name list and an integer id list matched by
 * index. The adapter renders rows from the name list only, while onItemClick pulls the id and name
 * at the clicked index, so both lists must line up entry for entry.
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

public class TwoActivity extends Activity implements AdapterView.OnItemClickListener
{
	private  int iWidth;
	private  int iHeight;
	
	private ListView oneactivity_lv;
	private TwoActivityAdapter twoActivityAdapter;
	int iBalanceIndex = 0;
	/**
	 * Selects the category group loaded for this tab; ThreeActivity uses 3 with the same code
	 * path.
	 */
	private static final int TABLE_XINGGE_ID = 2;
	private String[] sSplits_categoryName;
	private String[] sSplit_categoryId;
	private MyDatabaseOpenHelper myDatabaseOpenHelper;
	private List<String> listview_list = new ArrayList<String>();
	private List<Integer> list_categoryId = new ArrayList<Integer>();
	/**
	 * One holder field reused across getView calls; each call reassigns it before use, so it
	 * carries no meaning between rows.
	 */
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
		
		myDatabaseOpenHelper = new MyDatabaseOpenHelper(TwoActivity.this);
		CategoryEntity categoryEntity = myDatabaseOpenHelper.getStringValue(TABLE_XINGGE_ID);
		
		sSplits_categoryName = categoryEntity.stringBuffer.toString().split("#");
		sSplit_categoryId = categoryEntity.intBuffer.toString().split(",");
		// Prints both piece counts to standard output, a quick way to see whether names and ids
		// pair up.
		System.out.println(sSplits_categoryName.length+"DDDDDDDDDDDDDDDDDDDD");
		System.out.println(sSplit_categoryId.length);
		// Runs before the adapter is set, since getCount reads listview_list as soon as the list
		// view asks.
		initData();
		Log.d("onCreate_one", "oncreate");
		twoActivityAdapter = new TwoActivityAdapter();
		oneactivity_lv.setAdapter(twoActivityAdapter);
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
			list_categoryId.add(Integer.parseInt(sSplit_categoryId[i]));
		}
		
	}
	public class TwoActivityAdapter extends BaseAdapter {
		 
		@Override
		public int getCount() 
		{
		    return listview_list.size();
		}
	 
		@Override
		public Object getItem(int position) 
		{
		    // Gives back the position itself; row text comes from listview_list, not from this.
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
			LayoutInflater inflater = LayoutInflater.from(TwoActivity.this);
			// Recycled rows reuse the holder in their tag and skip inflating and lookups.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.one_listview1, null);
				convertView.setBackgroundResource(R.drawable.list_fense2);
				viewHold = new ViewHold();
		 		viewHold.textView = (TextView) convertView.findViewById(R.id.oneactivity_tv);
		 		viewHold.imageview = (ImageView) convertView.findViewById(R.id.randio_button);
		 		convertView.setTag(viewHold);
			} else {
				viewHold = (ViewHold) convertView.getTag();
			}
			
			viewHold.imageview.setBackgroundResource(R.drawable.list_xingge_image);
			viewHold.textView.setText(listview_list.get(position) + "");

			// Smaller screen side over 28, so 480x800 gives 480/28 = 17 after integer division,
			// applied as sp.
			viewHold.textView.setTextSize((iWidth>iHeight?iHeight:iWidth)/28);
		    
			return convertView;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		iBalanceIndex = position;
		Intent intent = new Intent(TwoActivity.this, QuestionActivity.class);
		intent.putExtra("categoryId",list_categoryId.get(position));
		intent.putExtra("categoryName",listview_list.get(position));
		startActivity(intent);
	}
	
	class ViewHold {
 		public TextView textView;
 		public ImageView imageview;
 	}
}
