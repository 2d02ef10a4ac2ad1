/*
 * Runs a branching questionnaire on data from MyDatabaseOpenHelper. onCreate shows the first
 * question of the chosen category. Each tap on an option schedules a HANDLE_ZERO message. If the
 * tapped option's qid is nonzero, the handler loads that question; if it is 0, it loads a result
 * record and shows the commit button. The arrays split_sValueTexts, split_iQids and
 * split_sResultIds describe the current question's options by position. saveDianJi and saveValueId
 * act as history stacks that the back button pops. Commit sends the result's first comma field to
 * ResultActivity.
 */
package com.brivelio.appliaction.xinliceshi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivelio.appliaction.xinliceshi.R;
import com.brivelio.appliaction.xinliceshi.entity.MentalEntity;
import com.brivelio.appliaction.xinliceshi.entity.ValueEntity;
import com.brivelio.appliaction.xinliceshi.utils.MyDatabaseOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class QuestionActivity extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * Comes from the "categoryId" intent extra and is 0 when the extra is absent.
	 */
	private int intExtra_categoryId;
	private String stringExtra_categoryName;
	private MyDatabaseOpenHelper myDatabaseOpenHelper;
	/**
	 * Holds the comma-separated fields of a question record; only element 0 is ever displayed.
	 */
	private String[] split_sQuestions;
	private TextView tital_tv, xianshitimu_tv;
	private ListView xianshixuanxiang_lv;
	private int iHeight, iWidth;

	// 底部按钮
	private Button btn_Back_Question, btn_Commit;
	private XianshiWenTi_BaseAdapter xianshiwenti_baseAdapter;
	/**
	 * Parallel arrays indexed by option position: option texts split on "#", the qid each option
	 * leads to (0 ends the test), and the result id for each option.
	 */
	private String[] split_sValueTexts ,split_iQids , split_sResultIds;
	/**
	 * Holds one drawable per option row, btn_select1 for unselected and btn_select2 for selected;
	 * getView reads it by position.
	 */
	private List<Integer> radio_tupian_list = new ArrayList<Integer>();
	private int[] radio_tupian = { R.drawable.btn_select1, R.drawable.btn_select2 };
	private int balanceIndex = 0;
	private DisplayMetrics dm;
	/**
	 * Set to true once a final option (qid 0) has been tapped; while true, further taps are not
	 * pushed onto saveDianJi.
	 */
	private boolean bIsVisible = false;

	// 保存每个被点击的点
	private List<Integer> saveDianJi = new ArrayList<Integer>();
	/**
	 * Holds one value-id array per question shown; onCreate pushes the first one, so a size of 1
	 * means the first question is on screen.
	 */
	private List<String[]> saveValueId = new ArrayList<String[]>();
	private int iDianJi;

	private String[] split_iTestIds;

	// 存放结果
	private ValueEntity stringResult;

	private ViewHold viewHold = null;

	private boolean bIsVisi_btn_commit = false;

	private LinearLayout.LayoutParams params;
	public static final int HANDLE_ZERO = 0;
	public static final int HANDLE_ONE = 1;
	public static final int HANDLE_TWO = 2;

	private int iDianji1;
	private boolean bIsAbleSelect;

	private ScrollView customScrollView;
	private int iHeight_textView;
	/**
	 * Created during field initialisation with no Looper argument, so messages run on the thread
	 * that constructs the activity.
	 */
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			// Caps the scroll view at 170dp of the question text's measured height. At density 2
			// the cap is 340px: a 200px text gets 200px, a 500px text gets 340px.
			if (msg.what == HANDLE_ONE) {
				iHeight_textView = xianshitimu_tv.getHeight();
				if (iHeight_textView < (170 * dm.density)) {
					params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, iHeight_textView);
				} else {
					params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) (170 * dm.density));
				}
				customScrollView.setLayoutParams(params);
			} else if (msg.what == HANDLE_ZERO) {
				System.out.println(split_iQids[iDianji1] + "asfdasfasfasfasfasdasdasdas");
				if (0 != Integer.parseInt(split_iQids[iDianji1])) {
					// The tapped option's qid is nonzero, so that question is loaded next.
					MentalEntity stringQuestion = myDatabaseOpenHelper.getStringQuestion1(Integer
							.parseInt(split_iQids[iDianji1]));
					split_sQuestions = stringQuestion.stringBuffer.toString().split(",");
					xianshitimu_tv.setText(Html.fromHtml(split_sQuestions[0]));
					mHandler.sendEmptyMessageDelayed(HANDLE_ONE, 0);
					ValueEntity stringValueText = myDatabaseOpenHelper.getStringValueText(Integer
							.parseInt(split_iQids[iDianji1]));
					// Unlike in onCreate, the option text goes through Html.fromHtml before it is
					// split on "#".
					split_sValueTexts = Html.fromHtml(stringValueText.bufferValueText.toString()).toString().split("#");
					initData();
					// Index 10 with false marks nothing and resets every entry except index 10 to
					// unselected, which clears the mark from the previous question.
					ChangeRadioImg(10, false);
					xianshiwenti_baseAdapter.notifyDataSetChanged();
					ValueEntity valueId = myDatabaseOpenHelper.getValueId(Integer
							.parseInt(split_iQids[iDianji1]));
					String[] value_array = valueId.bufferValue.toString().split(",");
					// Pushed so that the back button can later find this question again.
					saveValueId.add(value_array);
					// split_sResultIds still holds the previous question's ids here, because it is
					// replaced only a few lines later.
					if(split_sResultIds != null && saveDianJi.size() > 6){
						stringResult = myDatabaseOpenHelper.getStringResult(Integer.parseInt(split_sResultIds[iDianji1]));
					}

					ValueEntity stringResultId = myDatabaseOpenHelper.getStringResultId(Integer
							.parseInt(split_iQids[iDianji1]));
					split_sResultIds = stringResultId.bufferValue.toString().split(",");
					// Both the result ids and the qids are overwritten only after every lookup
					// above has used the old split_iQids[iDianji1].
					split_iQids = stringValueText.bufferQid.toString().split(",");
					btn_Back_Question.setVisibility(View.VISIBLE);
					btn_Commit.setVisibility(View.GONE);
					bIsVisible = false;
					bIsAbleSelect = false;
					bIsVisi_btn_commit = false;
				} else if (0 == Integer.parseInt(split_iQids[iDianji1])) {
					// Stays null until a question has been loaded through the branch above,
					// because onCreate never fills it. In that case the result is found by value
					// id: the first test's value ids are indexed by the tapped position.
					if(split_sResultIds == null){
						ValueEntity valueId = myDatabaseOpenHelper.getValueId(Integer.parseInt(split_iTestIds[0]));
						String[]  split= valueId.bufferValue.toString().split(",");
						stringResult = myDatabaseOpenHelper.getResultByValue(Integer.parseInt(split[iDianji1]));
					}else{
						stringResult = myDatabaseOpenHelper.getStringResult(Integer.parseInt(split_sResultIds[iDianji1]));
					}  
					// Taps stay possible, but bIsVisible now keeps them off the history stack
					// until back is pressed.
					btn_Commit.setVisibility(View.VISIBLE);
					bIsVisible = true;
					bIsAbleSelect = false;
					bIsVisi_btn_commit = true;
				}
			}
		}

	};

	private void initView() {
		tital_tv = (TextView) findViewById(R.id.tital_tv);
		// Text size is the smaller screen dimension divided by 20. On a 480x800 screen that gives
		// 24; the question text gets 480/22 = 21 through integer division.
		tital_tv.setTextSize(((iWidth > iHeight) ? iHeight : iWidth) / 20);
		xianshitimu_tv = (TextView) findViewById(R.id.xianshitimu_tv);
		xianshitimu_tv.setTextSize(((iWidth > iHeight) ? iHeight : iWidth) / 22);
		xianshixuanxiang_lv = (ListView) findViewById(R.id.xianshixuanxiang_lv);
		btn_Back_Question = (Button) findViewById(R.id.next_question_button);
		btn_Commit = (Button) findViewById(R.id.commit_button);
		customScrollView = (ScrollView) findViewById(R.id.scroll);
		customScrollView.setPadding((int)(13 * dm.density), 0, (int)(5 * dm.density), 0);
	}
	
	//初始化图片，是所有图片默认是未点中的状态
	private void initData() {
		// Adds one more entry than there are options, and appends to whatever the list already
		// holds.
		for (int i = 0; i < split_sValueTexts.length + 1; i++) {
			radio_tupian_list.add(radio_tupian[0]);
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除title bar
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);// 去除状态栏
		// nextInt(9) returns 0 to 8, so datideactivity is chosen only for 8 (about 1 in 9) and
		// datideactivity_jp otherwise.
		if (new Random().nextInt(9) > 7) {
			setContentView(R.layout.datideactivity);
		} else {
			setContentView(R.layout.datideactivity_jp);
		}
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		myDatabaseOpenHelper = new MyDatabaseOpenHelper(this);
		Intent intent = getIntent();
		intExtra_categoryId = intent.getIntExtra("categoryId", 0);
		stringExtra_categoryName = intent.getStringExtra("categoryName");

		MentalEntity stringQuestion = myDatabaseOpenHelper.getStringQuestion(intExtra_categoryId);// 获得填充的问题
		split_sQuestions = stringQuestion.stringBuffer.toString().split(",");
		// Element 0 is the test id that keys the option texts, qids and value ids loaded below.
		split_iTestIds = stringQuestion.intBuffer.toString().split(",");
		ValueEntity stringValueText = myDatabaseOpenHelper.getStringValueText(Integer.parseInt(split_iTestIds[0]));
		split_sValueTexts = stringValueText.bufferValueText.toString().split("#");
		split_iQids = stringValueText.bufferQid.toString().split(",");
		ValueEntity valueId = myDatabaseOpenHelper.getValueId(Integer.parseInt(split_iTestIds[0]));
		String[] value_array = valueId.bufferValue.toString().split(",");
		saveValueId.add(value_array);

		iHeight = getWindowManager().getDefaultDisplay().getHeight();
		iWidth = getWindowManager().getDefaultDisplay().getWidth();

		initView();
		initData();
		xianshitimu_tv.setText(Html.fromHtml(split_sQuestions[0]));
		// Delayed so that the text has been laid out before HANDLE_ONE reads its height.
		mHandler.sendEmptyMessageDelayed(HANDLE_ONE, 10);
		tital_tv.setText(Html.fromHtml(stringExtra_categoryName));
		xianshiwenti_baseAdapter = new XianshiWenTi_BaseAdapter();
		xianshixuanxiang_lv.setAdapter(xianshiwenti_baseAdapter);
		// bIsAbleSelect is still false at this point, so the listener is always attached.
		if (!bIsAbleSelect) {
			xianshixuanxiang_lv.setOnItemClickListener(this);
		}

		// The tags let mClick tell the two buttons apart in one switch.
		btn_Back_Question.setTag(BTN_BACK);
		btn_Commit.setTag(BTN_COMMIT);
		btn_Back_Question.setVisibility(View.GONE);
		btn_Back_Question.setOnClickListener(mClick);
		btn_Commit.setOnClickListener(mClick);
		btn_Commit.setVisibility(View.GONE);
	}

	private static final int BTN_BACK = 0, BTN_COMMIT = 1;

	public View.OnClickListener mClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch ((Integer) v.getTag()) {
			case BTN_BACK:// 上一题按钮的处理
				if (saveDianJi.size() > 0) { // 把最近一次点击的回复
					// Marks the most recent tap as selected again and clears every other row.
					ChangeRadioImg(saveDianJi.get(saveDianJi.size() - 1), true);
				}

				// On the result stage, back returns to the question before the final one, so both
				// that question's tap and the final tap are dropped. Example: after taps t1 and
				// t2, saveDianJi becomes empty and Q1 is shown.
				if (bIsVisi_btn_commit) {
					saveDianJi.remove(saveDianJi.size() - 1);
					saveDianJi.remove(saveDianJi.size() - 1);
					bIsVisi_btn_commit = false;
				} else if (saveDianJi.size() > 0) {
					saveDianJi.remove(saveDianJi.size() - 1);
				}
				bIsVisible = false;
				saveValueId.remove(saveValueId.size() - 1);
				// One entry left means the first question is back, which has nothing before it.
				if (saveValueId.size() == 1) {
					btn_Back_Question.setVisibility(View.GONE);
				}
				btn_Commit.setVisibility(View.GONE);

				if (saveValueId.size() > 0) {// 重新显示上一题的题目和选项

					String[] sValue_array = saveValueId.get(saveValueId.size() - 1);
					// Recovers the question's test id from its first value id, then reloads the
					// text, options, qids and result ids for that test id.
					ValueEntity testIdByValue = myDatabaseOpenHelper.getTestIdByValue(Integer
							.parseInt(sValue_array[0]));
					String[] split_testId = testIdByValue.bufferTestId.toString().split(",");
					MentalEntity stringQuestion = myDatabaseOpenHelper.getStringQuestion1(Integer
							.parseInt(split_testId[0]));
					String[] split_stringQuestions = stringQuestion.stringBuffer.toString().split(",");
					xianshitimu_tv.setText(Html.fromHtml(split_stringQuestions[0]));
					mHandler.sendEmptyMessageDelayed(HANDLE_ONE, 1);

					ValueEntity stringValueText = myDatabaseOpenHelper.getStringValueText(Integer
							.parseInt(split_testId[0]));
					split_sValueTexts = Html.fromHtml(stringValueText.bufferValueText.toString()).toString().split("#");
					xianshiwenti_baseAdapter.notifyDataSetChanged();

					split_iQids = stringValueText.bufferQid.toString().split(",");
					ValueEntity stringResultId = myDatabaseOpenHelper.getStringResultId(Integer
							.parseInt(split_testId[0]));
					split_sResultIds = stringResultId.bufferValue.toString().split(",");

				}

				break;
			case BTN_COMMIT:// 提交按钮处理
				// Reads stringResult as it was set by the qid-0 branch of the handler.
				String[] split = stringResult.bufferResult.toString().split(",");
				Intent intent = new Intent(QuestionActivity.this, ResultActivity.class);
				intent.putExtra("Result", split[0]);// 结果数据存储到下个activity
				startActivity(intent);
				break;

			default:
				break;
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A tap while the previous one is still pending would advance a second time.
		if (mHandler.hasMessages(HANDLE_ZERO)) {
			return;
		}
		// Read later by the handler as the index into the option arrays.
		iDianji1 = position;
		if (!bIsVisible) {
			iDianJi = position;
			saveDianJi.add(iDianJi);
		}
		bIsAbleSelect = true;
		ChangeRadioImg(position, true);
		balanceIndex = position;
		// The 100ms delay lets the selected mark draw before the options are replaced.
		mHandler.sendEmptyMessageDelayed(HANDLE_ZERO, 100);

	}

	/**
	 * With isSelected true, marks index as selected; in both cases it resets every other entry to
	 * unselected and refreshes the list.
	 */
	public void ChangeRadioImg(int index, boolean isSelected) {// 改变单选框的状态， 点中和未点中两种
		if (isSelected) {
			radio_tupian_list.set(index, radio_tupian[1]);
		}
		for (int j = 0; j < radio_tupian_list.size(); j++) {
			if (j != index) {
				radio_tupian_list.set(j, radio_tupian[0]); // 把没有点中的的状态同一设置为未点中状态
			}
		}
		xianshiwenti_baseAdapter.notifyDataSetChanged();
	}

	public class XianshiWenTi_BaseAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// The count follows the option texts, not radio_tupian_list, which has at least one
			// more entry.
			return split_sValueTexts.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = LayoutInflater.from(QuestionActivity.this);
			// A new row stores its holder as a tag, and a recycled row reads it back; the shared
			// viewHold field is overwritten on each call.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.datilistview, null);// 选项布局
				viewHold = new ViewHold();
				convertView.setBackgroundResource(R.drawable.list_fense2);// 列表Item分割线背景
				viewHold.imageView = (ImageView) convertView.findViewById(R.id.xianshiwentineirong_iv);// 选项按钮
				viewHold.textView = (TextView) convertView.findViewById(R.id.xianshiwentineirong_tv);// 选项文字
				convertView.setTag(viewHold);
			} else {
				viewHold = (ViewHold) convertView.getTag();
			}

			viewHold.imageView.setBackgroundResource(radio_tupian_list.get(position)); // 设置单选按钮的选中状态与未选中状态
			viewHold.textView.setText(Html.fromHtml(split_sValueTexts[position]));// 题目的选项内容
			// Option text size is the smaller screen dimension divided by 25.
			viewHold.textView.setTextSize(((iWidth > iHeight) ? iHeight : iWidth) / 25);

			return convertView;
		}
	}

	class ViewHold {
		private ImageView imageView;// 判断是否选中
		private TextView textView;// 选项的内容
	}

}
