/*
 * Runs a picture quiz: it loads a list of questions from an asset JSON file, draws 10 distinct
 * ones, gives each four choices and shows them one at a time. onCreate calls initData, which must
 * run in the order loadQuestions, getHash, getAnswer, because each step reads what the one before
 * it filled in. questionNumber indexes into topic's 10 drawn questions. getAnswer writes the
 * answer field and onClick reads it to colour the result. The previous and next buttons move
 * through the set, and once the set is finished a fresh one can be drawn from the same loaded
 * list.
 */
package com.wellano.scenario.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.SelectDialog;
import com.wellano.scenario.R;
import com.wellano.scenario.info.GuessInfo;
import com.wellano.scenario.info.TenTopic;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

public class GuessActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView img_banner;   //剧照
    private Button answer1;   //答案类对象
    private Button answer2;   //答案类对象
    private Button answer3;   //答案类对象
    private Button answer4;   //答案类对象
    private Button previous;
    private Button next;

    /**
     * Filled once by loadQuestions; its GuessInfo objects are also the ones placed in topic, so
     * getHash writes choices straight into them.
     */
    private List<GuessInfo> list = new ArrayList<>();//所有题目
    /**
     * Reused scratch set: getHash clears it before drawing question indices and again before each
     * question's distractor indices.
     */
    private HashSet<Integer> hashSet = new HashSet<>();  //用于去重的下标集合
    /**
     * Stays within 0..9; the previous and next handlers stop at those bounds.
     */
    private int questionNumber = 0;   //当前题目序号
    /**
     * Index 0..3 of the correct button for the shown question, refreshed by every getAnswer call.
     */
    private int answer;//正确答案
    private TenTopic topic = new TenTopic();//存储10题和答案

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .statusBarColor(R.color.touming)
                .statusBarDarkFont(true)
                .init();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The layout must be set before initView, because findViewById only finds views of the
        // current content view.
        setContentView(R.layout.activity_guess);
        initView();
        initData();
        initListen();
    }

    private void initView() {
        img_banner = findViewById(R.id.img_banner);
        answer1 = findViewById(R.id.answer1);
        answer2 = findViewById(R.id.answer2);
        answer3 = findViewById(R.id.answer3);
        answer4 = findViewById(R.id.answer4);
        previous = findViewById(R.id.previous);
        next = findViewById(R.id.next);

    }

    private void initData() {
        Intent intent = getIntent();
        int toFrom = intent.getIntExtra("toFrom",0);
        //获取所有的剧照信息
        loadQuestions(toFrom);
        //随机抽取10道题并生成选项
        getHash();
        //默认打开界面显示第一道题目
        getAnswer();
    }

    private void initListen() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //题号已经到达下限
                if (questionNumber == 0) {
                    Toast.makeText(GuessActivity.this, "没有上一题了", Toast.LENGTH_SHORT).show();
                } else {
                    questionNumber--;
                    //显示上一题题目
                    getAnswer();
                }
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            //题号已经到达上限
                if (questionNumber == 9) {
                    SelectDialog.show(GuessActivity.this,"", "\n本次题目全部答完", "再来一套", (dialog, which) -> {
                        // Restarting resets the index and redraws a new set from the list already
                        // in memory; loadQuestions is not called again.
                        questionNumber = 0;
                        getHash();
                        getAnswer();
                    }, "狠心离去", (dialog, which) -> {
                        finish();
                    }).setCanCancel(true);
                } else {
                    questionNumber++;
                    //显示下一题题目
                    getAnswer();
                }
            }
        });
        answer1.setOnClickListener(this);
        answer2.setOnClickListener(this);
        answer3.setOnClickListener(this);
        answer4.setOnClickListener(this);
    }


    //显示题目和答案
    private void getAnswer() {
        // Undoes what onClick did to the last question, which disabled the buttons and recoloured
        // them, so each question starts neutral and answerable.
        answer1.setEnabled(true);
        answer2.setEnabled(true);
        answer3.setEnabled(true);
        answer4.setEnabled(true);
        answer1.setBackgroundResource(R.drawable.item_guess_answer_n);
        answer2.setBackgroundResource(R.drawable.item_guess_answer_n);
        answer3.setBackgroundResource(R.drawable.item_guess_answer_n);
        answer4.setBackgroundResource(R.drawable.item_guess_answer_n);
        answer1.setTextColor(0xff8dc8ff);
        answer2.setTextColor(0xff8dc8ff);
        answer3.setTextColor(0xff8dc8ff);
        answer4.setTextColor(0xff8dc8ff);
        //根据题号显示题目
        try {
            Glide.with(this).load(topic.getList().get(questionNumber).getImg()).into(img_banner);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Each question from getHash holds exactly four choices, so indices 0 to 3 are always
        // present.
        answer1.setText(topic.getList().get(questionNumber).getAnswers().get(0) + "");
        answer2.setText(topic.getList().get(questionNumber).getAnswers().get(1) + "");
        answer3.setText(topic.getList().get(questionNumber).getAnswers().get(2) + "");
        answer4.setText(topic.getList().get(questionNumber).getAnswers().get(3) + "");
        answer = topic.getList().get(questionNumber).getAnswer();

    }

    //随机抽取10道题目并为每道题生成4个选项
    private void getHash() {
        //存储10道题目
        List<GuessInfo> topicList = new ArrayList<>();
        Random rand = new Random();
        //随机获取题目10道
        hashSet.clear();
        // The loop ends only after 10 distinct indices are found, so the list must hold at least
        // 10 entries; a repeated index is dropped without being counted.
        while (hashSet.size() < 10) {
            //随机出一个下标
            int a = rand.nextInt(list.size());
            //非重复值
            if (!hashSet.contains(a)) {
                topicList.add(list.get(a));
            } else {
                continue;
            }
            hashSet.add(a);
        }

        //给每一道题设置答案选项
        for (GuessInfo info : topicList) {
            List<String> listAn = new ArrayList<>();
            String trueword = info.getTitle();
            hashSet.clear();
            //获取3个错误答案
            while (hashSet.size() < 3) {
                //随机出一个下标
                int b = rand.nextInt(list.size());
                String wrongAnswer = list.get(b).getTitle();

                //非重复值
                if (!StringUtils.equals(wrongAnswer.trim(), trueword.trim())) {
                    if (!hashSet.contains(b)) {

                        hashSet.add(b);
                        listAn.add(wrongAnswer.trim());
                    } else {
                        continue;
                    }
                }
            }
            // answerIndex is 0..3 and listAn holds 3 items, so inserting at 3 appends. Example:
            // distractors [A, B, C] with answerIndex = 1 give [A, right, B, C] and answer 1.
            int answerIndex = rand.nextInt(4);
            listAn.add(answerIndex, trueword);
            // This overwrites the choices stored on the shared GuessInfo, so a later redraw that
            // picks the same question gives it new choices.
            info.setAnswers(listAn);
            info.setAnswer(answerIndex);
        }

        topic.setList(topicList);
    }

    private void loadQuestions(int toFrom){
        // Reads the stored string under this key, which defaults to "-1" when missing; only the
        // value "0" selects local.json, and every other value picks a file by toFrom.
        if (StringUtils.equals(SPUtils.getInstance().getString("app.natural.switch", "-1"), "0")) {
            String str = ResourceUtils.readAssets2String("data/local.json", "utf-8");

            // The isEmpty guard means the list is parsed at most once for this activity instance.
            if (list.isEmpty() && !StringUtils.isEmpty(str)) {
                Type type = new TypeToken<List<GuessInfo>>() {
                }.getType();
                list = new Gson().fromJson(str, type);
                for (int i = 0; i < list.size(); i++) {
                    // Stored image names are relative, so the asset URL prefix is added for Glide
                    // to load them from the app's assets; the other three files are used without a
                    // prefix.
                    list.get(i).setImg("file:///android_asset/img/" + list.get(i).getImg());
                }
            }
        } else {
            String str;
            switch (toFrom){
                case 1:
                    str = ResourceUtils.readAssets2String("data/tv.json", "utf-8");
                    break;
                case 2:
                    str = ResourceUtils.readAssets2String("data/dyjswa.json", "utf-8");
                    break;
                case 3:
                    str = ResourceUtils.readAssets2String("data/dongman.json", "utf-8");
                    break;
                // A toFrom outside 1 to 3, including the default 0 when no extra is passed, gives
                // an empty string, so nothing is parsed and the list stays empty.
                default:
                    str = "";
            }

            if (list.isEmpty() && !StringUtils.isEmpty(str)) {
                Type type = new TypeToken<List<GuessInfo>>() {
                }.getType();
                list = new Gson().fromJson(str, type);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Maps the tapped button to the same 0..3 indexing that getHash uses for answer, so the
        // two can be compared directly.
        int checkedId = -1;
        switch (v.getId()) {
            case R.id.answer1:
                checkedId = 0;
                break;
            case R.id.answer2:
                checkedId = 1;
                break;
            case R.id.answer3:
                checkedId = 2;
                break;
            case R.id.answer4:
                checkedId = 3;
                break;
        }

        // All four buttons are disabled so each shown question takes only one guess; getAnswer
        // enables them again.
        answer1.setEnabled(false);
        answer2.setEnabled(false);
        answer3.setEnabled(false);
        answer4.setEnabled(false);

        // The correct choice always gets the _s background and white text, whichever button was
        // tapped.
        switch (answer) {
            case 0:
                answer1.setBackgroundResource(R.drawable.item_guess_answer_s);
                answer2.setBackgroundResource(R.drawable.item_guess_answer_n);
                answer3.setBackgroundResource(R.drawable.item_guess_answer_n);
                answer4.setBackgroundResource(R.drawable.item_guess_answer_n);

                answer1.setTextColor(Color.WHITE);
                answer2.setTextColor(0xff8dc8ff);
                answer3.setTextColor(0xff8dc8ff);
                answer4.setTextColor(0xff8dc8ff);
                break;
            case 1:
                answer2.setBackgroundResource(R.drawable.item_guess_answer_s);
                answer1.setBackgroundResource(R.drawable.item_guess_answer_n);
                answer3.setBackgroundResource(R.drawable.item_guess_answer_n);
                answer4.setBackgroundResource(R.drawable.item_guess_answer_n);

                answer2.setTextColor(Color.WHITE);
                answer1.setTextColor(0xff8dc8ff);
                answer3.setTextColor(0xff8dc8ff);
                answer4.setTextColor(0xff8dc8ff);
                break;
            case 2:
                answer3.setBackgroundResource(R.drawable.item_guess_answer_s);
                answer2.setBackgroundResource(R.drawable.item_guess_answer_n);
                answer1.setBackgroundResource(R.drawable.item_guess_answer_n);
                answer4.setBackgroundResource(R.drawable.item_guess_answer_n);

                answer3.setTextColor(Color.WHITE);
                answer2.setTextColor(0xff8dc8ff);
                answer1.setTextColor(0xff8dc8ff);
                answer4.setTextColor(0xff8dc8ff);
                break;
            case 3:
                answer4.setBackgroundResource(R.drawable.item_guess_answer_s);
                answer2.setBackgroundResource(R.drawable.item_guess_answer_n);
                answer3.setBackgroundResource(R.drawable.item_guess_answer_n);
                answer1.setBackgroundResource(R.drawable.item_guess_answer_n);

                answer4.setTextColor(Color.WHITE);
                answer2.setTextColor(0xff8dc8ff);
                answer3.setTextColor(0xff8dc8ff);
                answer1.setTextColor(0xff8dc8ff);
                break;
        }

        // A wrong pick also gets the _e background on the tapped button. For example, with answer
        // = 2 and answer1 tapped, checkedId is 0, so answer3 shows _s and answer1 shows _e.
        if (checkedId != answer) {
            switch (checkedId) {
                case 0:
                    answer1.setBackgroundResource(R.drawable.item_guess_answer_e);
                    answer1.setTextColor(Color.WHITE);
                    break;
                case 1:
                    answer2.setBackgroundResource(R.drawable.item_guess_answer_e);
                    answer2.setTextColor(Color.WHITE);
                    break;
                case 2:
                    answer3.setBackgroundResource(R.drawable.item_guess_answer_e);
                    answer3.setTextColor(Color.WHITE);
                    break;

                case 3:
                    answer4.setBackgroundResource(R.drawable.item_guess_answer_e);
                    answer4.setTextColor(Color.WHITE);
                    break;
            }

        }
    }
}
