/*
 * Lists the category names stored for table id 1 and opens QuestionActivity for the tapped one.
 * onCreate reads one CategoryEntity, splits its names on "#" and its ids on "," into two parallel
 * lists, then binds the adapter. A click reads the same position from both lists, so the n-th name
 * must match the n-th id.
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

/**
 * 一种列表显示一个信息类型。
 */

public class OneActivity extends Activity implements AdapterView.OnItemClickListener{
	private ListView oneactivity_lv;
	private int iHeight,iWidth;
	private OneActivityAdapter oneActivityAdapter; 
	int iBalanceIndex =0;
	private List<String> listview_list = new ArrayList<String>();
	private List<Integer> list_categoryId = new ArrayList<Integer>();
	private ViewHold viewHold = null;
	private MyDatabaseOpenHelper myDatabaseOpenHelper;
	private String[] sSplits_categoryName,sSplit_categoryId;
	private static final int TABLE_LOVE_ID = 1;
	
	private void initView(){
		oneactivity_lv =(ListView) findViewById(R.id.oneactivity_lv);
	}
	
	/**
	 * Integer.parseInt throws NumberFormatException if any id piece is not a number, for example
	 * an empty piece.
	 */
	private void initData(){
		for(int i =0;i<sSplits_categoryName.length;i++){
			listview_list.add(sSplits_categoryName[i]);
		}
		for(int i = 0;i<sSplit_categoryId.length;i++){
			list_categoryId.add(Integer.parseInt(sSplit_categoryId[i]));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oneactivity);
		// The screen size is saved here so that getView can scale the row text to it.
		iHeight = this.getWindowManager().getDefaultDisplay().getHeight();
		iWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		initView();
		// 创建数据库帮助类
		myDatabaseOpenHelper = new MyDatabaseOpenHelper(this);
		CategoryEntity categoryEntity = myDatabaseOpenHelper.getStringValue(TABLE_LOVE_ID);
		// For example, names "A#B" and ids "3,5" give two rows, and tapping row 1 sends categoryId
		// 5 with categoryName "B".
		sSplits_categoryName = categoryEntity.stringBuffer.toString().split("#");
		sSplit_categoryId = categoryEntity.intBuffer.toString().split(",");
		initData();
		Log.d("onCreate_one", "oncreate");
		oneActivityAdapter = new OneActivityAdapter();
		oneactivity_lv.setAdapter(oneActivityAdapter);
		oneactivity_lv.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		iBalanceIndex = position;

		Intent intent = new Intent(OneActivity.this, QuestionActivity.class);
		//传递数据到QuestionActivity中
		intent.putExtra("categoryId", list_categoryId.get(position));
		intent.putExtra("categoryName", listview_list.get(position));
		//开始跳转
		startActivity(intent);
	
	}
	
	public class OneActivityAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return listview_list.size();
		}

		@Override
		public Object getItem(int position) {
			// This returns the position itself, not the category name.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			//用于加载列表项布局
			LayoutInflater inflater =LayoutInflater.from(OneActivity.this);
			// Recycled rows keep their ViewHold in the view tag, so the inflate and lookups run
			// only once per row view.
			if(convertView ==null){
				
				convertView =inflater.inflate(R.layout.one_listview1, null);
				viewHold = new ViewHold();
				// The background is set only when the row is created, because a recycled row keeps
				// it.
				convertView.setBackgroundResource(R.drawable.list_fense2);
				viewHold.textView = (TextView) convertView.findViewById(R.id.oneactivity_tv);
				viewHold.imageview = (ImageView) convertView.findViewById(R.id.randio_button);
				convertView.setTag(viewHold);
			
			}else{
				viewHold =(ViewHold) convertView.getTag();
			}
				viewHold.imageview.setBackgroundResource(R.drawable.list_love_image);
				viewHold.textView.setText(listview_list.get(position));
				// Integer division: a 480x800 screen gives 480/28 = 17.
				viewHold.textView.setTextSize(Math.min(iWidth, iHeight)/28);
			return convertView;
		}
		
	}
	/**
	 * This caches a row's two child views so that getView does not search for them again.
	 */
	class ViewHold	{
		public TextView textView;
		public ImageView imageview;
	}
}
