/*
 * Shows the user's recite plans as a horizontal list, lets one be picked, lets its daily word
 * count be chosen on a wheel, and saves the choice. onCreate sets up the toolbar, wheel and tips
 * view, then loadPlans fetches plan info, replaces the locally stored plans and builds the list
 * and buttons through loadPlanInfo. Picking a plan or a wheel value refreshes the projected finish
 * date; confirming uploads the plan, stores it locally and closes the screen. Deleting or
 * resetting a plan updates the cloud first, then the local store on an IO thread, then the list on
 * the main thread. The fields plan, selectedPlanIndex, selectedDailyWordNum and the static
 * editMode hold the state these paths share.
 */
package com.selverel.cookbook.module.word.plan;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.selverel.cookbook.common.utils.view.PageTipsView;
import com.zenlazo.learn.app.common.weight.picker.WordPlanWheelView;
import com.selverel.cookbook.module.word.data.RecitePlanManager;
import com.selverel.cookbook.module.word.entity.RecitePlan;
import com.selverel.cookbook.module.word.entity.RecitePlanInfo;
import com.selverel.cookbook.module.word.plan.wordbook.WordBookListActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.kakakorea.word.R;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.AccountManager;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.common.view.MyProgressDialog;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.ResponseCallback;
import com.alsania.base.analytics.ActivityTracker;
import com.alsania.base.theme.ThemeColors;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecitePlanActivity extends BaseActivity {

    /**
     * The plan currently selected. It is null when nothing is selected or after the last plan is
     * deleted, and savePlan and showEndTime return early in that case.
     */
    private RecitePlan plan;
    /**
     * Static, so the value is shared by every instance of this screen and outlives any one of
     * them; onCreate clears it, so every open starts in browse mode.
     */
    public static boolean editMode = false;

    /**
     * Created in setupPlanList, so it stays null until loadPlans succeeds; markSelectedPlan,
     * selectPlan and toggleEditMode need it to exist first.
     */
    private RecitePlanAdapter planAdapter;

    /**
     * Bound in initButtons, so showEndTime can only run after loadPlanInfo has called that method.
     */
    private TextView tipsText;
    private TextView doneTipsText;

    private View wheelLayout;
    private WordPlanWheelView wheelView;
    /**
     * Ascending list rebuilt by each updateWheel; onDailyWordNumSelected treats the wheel index as
     * a position in this list, so both must come from the same call.
     */
    private List<Integer> dailyWordNumOptions;
    /**
     * Daily count chosen but not yet saved. savePlan rejects 0 for a plan that still has words
     * left.
     */
    private int selectedDailyWordNum;
    private PageTipsView tipsView;

    //记录当前选中计划在列表中的位置
    private int selectedPlanIndex = -1;

    private View editModeView;
    private TextView editButton;

    /**
     * Updates the list highlight, the wheel and the finish text for the plan at index.
     */
    private void selectPlan(int index) {
        markSelectedPlan(index);

        RecitePlan newPlan = planAdapter.getItem(index).getPlan();
        // A fully recited plan has nothing left to schedule, so the wheel is hidden and the done
        // message is shown instead.
        if (newPlan.getTotalRecitedNum() == newPlan.getTotalWordNum()) {
            wheelView.setVisibility(View.INVISIBLE);
            doneTipsText.setVisibility(View.VISIBLE);
            wheelLayout.setVisibility(View.INVISIBLE);
        } else {
            wheelView.setVisibility(View.VISIBLE);
            doneTipsText.setVisibility(View.INVISIBLE);
            wheelLayout.setVisibility(View.VISIBLE);
        }

        // Rebuilds the options from the new plan's word total before the plan fields are replaced.
        updateWheel(newPlan);

        this.selectedPlanIndex = index;
        // showEndTime reads this.plan for the book name and remaining count, so this assignment
        // has to come before the call below.
        this.plan = newPlan;
        // Resets the pending choice to the plan's stored value, so a wheel value picked on another
        // plan is not carried over.
        this.selectedDailyWordNum = this.plan.getDailyWordNum();
        showEndTime(plan.getEndTime());
    }

    /**
     * Shows book name, remaining words and a finish date. For example, 3000 total and 1200 recited
     * shows "（剩余1800个单词）".
     */
    private void showEndTime(long endTime) {
        if (plan == null) return;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        String dateStr = simpleDateFormat.format(endTime);
        tipsText.setText(plan.getWordBookName() + "（剩余" + (plan.getTotalWordNum() - plan.getTotalRecitedNum()) + "个单词）" + "\n" + "计划完成时间" + dateStr);
    }

    public static void start(Activity context) {
        context.startActivity(new Intent(context, RecitePlanActivity.class));
    }

    /**
     * Loads the daily count options for the plan's total, sorts them and fills the wheel. The
     * stored daily count is preselected only when it is one of the options; otherwise the wheel
     * keeps its own default.
     */
    private void updateWheel(RecitePlan plan) {
        if (plan == null) {
            return;
        }

        dailyWordNumOptions = PlanUtils.getDailyWordNumOptions(plan.getTotalWordNum());
        Collections.sort(dailyWordNumOptions, new Comparator<Integer>() {
            @Override
            public int compare(final Integer object1, final Integer object2) {
                // Subtraction gives ascending order, so [50, 20, 100] becomes [20, 50, 100].
                return object1 - object2;
            }
        });

        // The limit is computed from the words still left rather than the book total. For example,
        // 3000 total and 2900 recited pass 100.
        wheelView.setItems(dailyWordNumOptions, PlanUtils.getOptionLimit(plan.getTotalWordNum() - plan.getTotalRecitedNum(), dailyWordNumOptions));
        if (dailyWordNumOptions.contains(plan.getDailyWordNum())) {
            int index = dailyWordNumOptions.indexOf(plan.getDailyWordNum());
            wheelView.setSelectedIndex(index);
        }
    }

    /**
     * Expects a non-empty plan list; loadPlans only calls this after checking that. It selects
     * the plan being learned, or the first plan if none is, replacing any index set in
     * initWheelView.
     */
    private void loadPlanInfo(RecitePlanInfo info) {
        // Stops at the first plan flagged as learning; when none is flagged, index stays 0.
        int index = 0;
        for (int i = 0; i < info.getPlans().size(); i++) {
            if (info.getPlans().get(i).getLearning()) {
                index = i;
                break;
            }
        }
        this.plan = info.getPlans().get(index);
        this.selectedPlanIndex = index;

        setupPlanList(info.getPlans());
        // setupPlanList highlights each item by its learning flag. This call then leaves only the
        // chosen index highlighted, even when several plans or none are flagged.
        markSelectedPlan(index);

        updateWheel(plan);

        // Must run after this.plan is set, because it reads the plan's end time and finished
        // state.
        initButtons();
    }

    /**
     * The dialog cannot be dismissed by tapping outside; only the confirm button goes on to
     * deletePlan.
     */
    private void showDeleteDialog(final RecitePlanItem item) {
        new AlertDialog.Builder(this)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        deletePlan(item);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                    }
                })
                .setCancelable(false)
                .setTitle("温馨提示")
                .setMessage("该计划的云端学习记录也会被删除，是否删除该计划？").show();
    }

    /**
     * Deletes the plan from the local store on an IO thread, then removes it from the list on the
     * main thread and closes the progress dialog in either outcome.
     */
    private void removePlan(final RecitePlanItem item, final MyProgressDialog dialog) {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subsciber) {
                RecitePlanManager.getInstance().deleteLocal(item.getPlan());
                subsciber.onNext(true);
                subsciber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(getApplicationContext(), "计划删除失败了~");
                        dialog.cancel();
                    }

                    @Override
                    public void onNext(Boolean reseted) {
                        // The index must be read before remove, because indexOf would return -1
                        // once the item is gone.
                        int removedIndex = planAdapter.getAllData().indexOf(item);
                        planAdapter.remove(item);
                        planAdapter.notifyDataSetChanged();
                        // A new plan is chosen only when the deleted one was selected. For
                        // example, with [A, B, C], B selected and B deleted, A becomes selected at
                        // index 0.
                        if (removedIndex == selectedPlanIndex) {
                            if (planAdapter.getCount() > 0) {
                                selectPlan(0);
                            } else {
                                // Clearing plan makes later savePlan and showEndTime calls return
                                // without acting.
                                plan = null;
                                selectedPlanIndex = -1;
                                wheelView.setVisibility(View.INVISIBLE);
                            }
                        }
                        dialog.cancel();
                    }
                });
    }

    /**
     * Wraps each plan in a list item, creates a new adapter on every call and wires the delete,
     * reset and tap actions to this screen.
     */
    private void setupPlanList(List<RecitePlan> plans) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recite_plan_recycler);

        List<RecitePlanItem> items = new ArrayList<>();
        for (RecitePlan plan : plans) {
            RecitePlanItem item = new RecitePlanItem();
            item.setPlan(plan);
            item.setSelected(plan.getLearning());
            items.add(item);
        }

        planAdapter = new RecitePlanAdapter(this, items);
        planAdapter.setOnActionListener(new RecitePlanViewHolder.OnActionListener() {
            @Override
            public void onDelete(RecitePlanItem item) {
                showDeleteDialog(item);
            }

            @Override
            public void onReset(RecitePlanItem item) {
                showResetDialog(item);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(planAdapter);
        planAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // Taps do not change the selection while in edit mode, and tapping the plan
                // already selected does nothing.
                if (editMode) return;

                if (position != selectedPlanIndex) {
                    selectPlan(position);
                }
            }
        });
    }

    /**
     * Leaves exactly the item at index selected; an index outside the list, such as -1, clears
     * every item.
     */
    private void markSelectedPlan(int index) {
        List<RecitePlanItem> items = planAdapter.getAllData();

        int size = items.size();
        for (int i = 0; i < size; ++i) {
            RecitePlanItem item = items.get(i);
            if (index == i) {
                item.setSelected(true);//mark selected
            } else {
                item.setSelected(false);
            }
        }

        planAdapter.notifyDataSetChanged();
    }

    /**
     * The cloud record is removed first, and the local removal runs only after that succeeds. On
     * failure the list and local store stay as they were.
     */
    private void deletePlan(final RecitePlanItem item) {
        final MyProgressDialog dialog = new MyProgressDialog(this, R.style.custom_alert_dialog);
        dialog.setCancelable(false);
        dialog.setMessage("正在删除该计划，请稍后...");
        dialog.show();

        RecitePlanManager.deleteCloud(getApplicationContext(), item.getPlan().getObjectId(), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                removePlan(item, dialog);
            }

            @Override
            public void onFailure(ApiError error) {
                dialog.cancel();
                if (error != null) {
                    ToastUtils.show(getApplicationContext(), error.getMessage());
                }
            }
        });
    }

    /**
     * Resets the local plan on an IO thread. On success it selects the first plan, flips the edit
     * mode and closes the dialog.
     */
    private void resetPlanLocally(final RecitePlanItem item, final MyProgressDialog dialog) {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subsciber) {
                RecitePlanManager.getInstance().resetLocal(item.getPlan());
                subsciber.onNext(true);
                subsciber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Boolean reseted) {
                        // Selects index 0 rather than the plan that was reset.
                        selectPlan(0);
                        toggleEditMode();
                        dialog.cancel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(getApplicationContext(), "计划重置失败了~");
                        dialog.cancel();
                    }
                });
    }

    /**
     * Previews the finish date for the chosen daily count without changing the plan; savePlan
     * applies the change. The remaining words and the count are passed to daysToFinish, for
     * example (1800, 50).
     */
    private void onDailyWordNumSelected(int index) {
        Integer num = dailyWordNumOptions.get(index);
        this.selectedDailyWordNum = num;

        int days = PlanUtils.daysToFinish(plan.getTotalWordNum() - plan.getTotalRecitedNum(), num);
        Date deployEndDate = PlanUtils.endDate(days);

        showEndTime(deployEndDate.getTime());
    }

    /**
     * Same confirm flow as the delete dialog; confirming starts resetPlan.
     */
    private void showResetDialog(final RecitePlanItem item) {
        new AlertDialog.Builder(this)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        resetPlan(item);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                    }
                })
                .setCancelable(false)
                .setTitle("温馨提示")
                .setMessage("该计划的云端学习记录也会被重置，重置后将重新学习，是否重置该计划？").show();
    }

    /**
     * Marks the plan as resetting locally before the cloud call. The local reset runs only when
     * the cloud call succeeds.
     */
    private void resetPlan(final RecitePlanItem item) {
        final MyProgressDialog dialog = new MyProgressDialog(this, R.style.custom_alert_dialog);
        dialog.setCancelable(false);
        dialog.setMessage("正在重置该计划，请稍后...");
        dialog.show();

        RecitePlanManager.getInstance().markResetting(item.getPlan());
        RecitePlanManager.resetCloud(getApplicationContext(), item.getPlan(), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                dialog.cancel();
                resetPlanLocally(item, dialog);
            }

            @Override
            public void onFailure(ApiError error) {
                dialog.cancel();
                if (error != null) {
                    ToastUtils.show(getApplicationContext(), error.getMessage());
                }
            }
        });
    }

    private void initViews() {
        initToolbar();
        // The wheel is set up before loadPlans, so any locally stored current plan fills it while
        // the network request is pending.
        initWheelView();
        initTipsView();
    }

    private void initTipsView() {
        tipsView = (PageTipsView) findViewById(R.id.recite_plan_tips_view);
        // The retry button repeats the whole load.
        tipsView.setOnRetryClickListener(new PageTipsView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadPlans();
            }
        });
    }

    /**
     * Fetches plan info and, when the response has a user and at least one plan, replaces the
     * locally stored plans with it before building the screen. Any other result shows the error
     * view.
     */
    private void loadPlans() {
        tipsView.showLoading();

        RecitePlanManager.loadPlanInfo(getApplicationContext(), new ResponseCallback<RecitePlanInfo>() {
            @Override
            public void onSuccess(RecitePlanInfo response) {
                // Callbacks can arrive after the screen has started closing, so they do nothing in
                // that case.
                if (isFinishing()) {
                    return;
                }

                if (response != null && response.getUser() != null && response.getPlans() != null && !response.getPlans().isEmpty()) {
                    AccountManager.saveUser(getApplicationContext(), response.getUser());
                    // Clearing before saving makes the local store match the server list instead
                    // of merging into it.
                    RecitePlanManager.getInstance().clearPlans();
                    RecitePlanManager.getInstance().savePlans(response.getPlans());
                    tipsView.showContent();
                    loadPlanInfo(response);
                } else {
                    tipsView.showError();
                }
            }

            @Override
            public void onFailure(ApiError error) {
                if (isFinishing()) {
                    return;
                }

                if (error != null) {
                    ToastUtils.show(RecitePlanActivity.this, error.getMessage());
                }

                tipsView.showError();
            }
        });
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.recite_plan_toolbar);
        // The toolbar's navigation arrow behaves like the back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitEditOrFinish();
            }
        });
        toolbar.setTitle("我的计划");
    }

    /**
     * Styles the wheel, routes selections to onDailyWordNumSelected and seeds plan and
     * selectedPlanIndex from the locally stored current plan. loadPlanInfo later overwrites both.
     */
    private void initWheelView() {
        int fourthTextColor = getResources().getColor(R.color.fourth_text);
        int secondTextColor = ThemeColors.getThemeColor(this, R.attr.colorPrimary);

        wheelView = (WordPlanWheelView) findViewById(R.id.recite_plan_wheel_view);
        wheelView.setLineSpaceMultiplier(2.5f);
        wheelView.setPadding(-1);
        wheelView.setTextSize(16f);
        wheelView.setNormalTextColor(fourthTextColor);
        wheelView.setSelectedTextColor(secondTextColor);
        wheelView.setDividerConfig(new WordPlanWheelView.DividerConfig());
        wheelView.setOffset(3);
        wheelView.setCycleDisable(true);
        wheelView.setOnItemSelectListener(new WordPlanWheelView.OnItemSelectListener() {
            @Override
            public void onItemSelected(int index) {
                onDailyWordNumSelected(index);
            }
        });

        plan = RecitePlanManager.getInstance().getCurrentPlan();
        updateWheel(plan);
        if (plan != null) {
            List<RecitePlan> plans = RecitePlanManager.getInstance().getPlans();
            // If the current plan is not in the stored list, selectedPlanIndex stays -1.
            if (plans.contains(plan)) {
                selectedPlanIndex = plans.indexOf(plan);
            }
        }
    }

    /**
     * Binds the remaining views and buttons. this.plan must be non-null here, because it is read
     * for the end time and the finished check.
     */
    private void initButtons() {
        tipsText = (TextView) findViewById(R.id.recite_plan_txt_tips);
        doneTipsText = (TextView) findViewById(R.id.recite_plan_txt_done_tips);
        wheelLayout = findViewById(R.id.recite_plan_layout_wheel_view);

        editModeView = findViewById(R.id.recite_plan_view_edit_mode);
        editModeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEditMode();
            }
        });

        findViewById(R.id.recite_plan_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePlan();
            }
        });

        showEndTime(this.plan.getEndTime());

        findViewById(R.id.recite_plan_txt_add_plan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTracker.onEvent(RecitePlanActivity.this, "id_plan_add");
                // Edit mode is cleared before opening the word book list so that adding a plan
                // starts from browse mode.
                editMode = false;
                WordBookListActivity.start(RecitePlanActivity.this, false);
            }
        });

        editButton = (TextView) findViewById(R.id.recite_plan_txt_edit_plan);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEditMode();
            }
        });

        // Only hides the wheel for a finished plan; the visible state comes from the layout.
        if (plan.getTotalRecitedNum() == plan.getTotalWordNum()) {
            wheelView.setVisibility(View.INVISIBLE);
            doneTipsText.setVisibility(View.VISIBLE);
            wheelLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Flips between browse and edit mode and refreshes every row after the flag changes. Entering
     * edit mode also selects the first plan, while leaving it keeps the current selection.
     */
    private void toggleEditMode() {
        if (editMode) {
            //从编辑模式到浏览模式
            editModeView.setVisibility(View.GONE);
            editButton.setText("编辑");
            editMode = false;
            planAdapter.notifyDataSetChanged();
        } else {
            //从浏览模式到编辑模式
            ActivityTracker.onEvent(this, "id_plan_edit");
            editModeView.setVisibility(View.VISIBLE);
            editButton.setText("取消编辑");
            editMode = true;
            planAdapter.notifyDataSetChanged();
            selectPlan(0);
        }
    }

    /**
     * Applies the chosen daily count, marks the plan as being learned and uploads it. The local
     * save and closing of the screen happen only after the upload succeeds.
     */
    private void savePlan() {
        if (plan == null) return;
        // 0 means no daily count has been chosen; a finished plan may still be saved without one.
        if (selectedDailyWordNum == 0 && plan.getTotalRecitedNum() != plan.getTotalWordNum()) {
            ToastUtils.show(this, "计划更改失败,请重新选择~");
            return;
        }

        //1.更新本地RecitePlan
        if (plan.getDailyWordNum() != selectedDailyWordNum && plan.getTotalRecitedNum() != plan.getTotalWordNum()) {
            plan.setDailyWordNum(selectedDailyWordNum);
            int daysToFinish = PlanUtils.daysToFinish(plan.getTotalWordNum() - plan.getTotalRecitedNum(), selectedDailyWordNum);
            Date endDate = PlanUtils.endDate(daysToFinish);
            plan.setEndTime(endDate.getTime());
        }

        plan.setLearning(true);

        //2.云端更新RecitePlan
        final MyProgressDialog dialog = new MyProgressDialog(this, R.style.custom_alert_dialog);
        dialog.setCancelable(false);
        dialog.setMessage("正在更新计划，请稍后...");
        dialog.show();

        RecitePlanManager.uploadPlan(getApplicationContext(), plan, new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                dialog.cancel();
                onPlanSaved();
            }

            @Override
            public void onFailure(ApiError error) {
                dialog.cancel();

                if (error != null) {
                    ToastUtils.show(getApplicationContext(), error.getMessage());
                }
            }
        });

    }

    /**
     * Stores the uploaded plan locally, then closes the screen.
     */
    private void onPlanSaved() {
        ActivityTracker.onEvent(RecitePlanActivity.this, "id_plan_changed");

        RecitePlanManager.getInstance().savePlan(plan);

        finish();
    }

    /**
     * In edit mode, back first returns to browse mode; a second back closes the screen.
     */
    private void exitEditOrFinish() {
        if (editMode) {
            toggleEditMode();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recite_plan);
        // The static flag is cleared on every open so no earlier instance's mode carries over.
        editMode = false;

        initViews();

        // Runs after initViews because it uses tipsView, which initTipsView binds.
        loadPlans();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so that it leaves edit mode before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitEditOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
