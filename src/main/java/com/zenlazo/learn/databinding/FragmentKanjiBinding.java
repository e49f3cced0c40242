/*
 * Gives typed, final references to the views of the R.layout.fragment_kanji layout, so callers
 * reach them through fields instead of repeated id lookups. A caller either inflates the layout
 * through one of the two inflate overloads, which both end in bind, or passes an already inflated
 * root straight to bind. bind resolves 32 child views by id from that root in a fixed order and
 * builds an instance only when all of them are found. The first missing one aborts with a
 * NullPointerException naming its id. The root must be a LinearLayout, and getRoot hands back that
 * same view.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Only bind creates instances, and only after every lookup has returned a view, so each public
 * field is non-null for the life of the object. The fields never change, but the views they point
 * to stay in the inflated hierarchy, so changing one of them changes what that hierarchy shows.
 */
public final class FragmentKanjiBinding implements ViewBinding {
    
    /**
     * Private and reached through getRoot, whose LinearLayout return type narrows the View that
     * ViewBinding declares, so callers can use LinearLayout methods without a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ColorButton buttonBookList;

    @NonNull
    public final ColorButton buttonStudy;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
     * call on this field can show or hide a whole set of views together.
     */
    @NonNull
    public final Group groupAdd;

    /**
     * A second Group held apart from groupAdd, so the two sets of referenced views can be shown or
     * hidden independently.
     */
    @NonNull
    public final Group groupPlanDetail;

    /**
     * Guidelines are not drawn and only give other ConstraintLayout children a line to position
     * against. bind still requires both guideline12 and guideline13, so a layout without them
     * fails to bind even though nothing visible is missing.
     */
    @NonNull
    public final Guideline guideline12;

    @NonNull
    public final Guideline guideline13;

    @NonNull
    public final ImageView imageCollect;

    @NonNull
    public final ImageView imageCover;

    @NonNull
    public final ImageView imageNote;

    @NonNull
    public final ImageView imagePaper;

    @NonNull
    public final RelativeLayout layoutBook;

    @NonNull
    public final RelativeLayout layoutCollect;

    /**
     * This container is a ConstraintLayout, unlike layoutBook, layoutCollect, layoutNote and
     * layoutSearch, which are RelativeLayouts. Layout params set on its children must therefore be
     * the ConstraintLayout kind.
     */
    @NonNull
    public final ConstraintLayout layoutDaily;

    @NonNull
    public final RelativeLayout layoutNote;

    @NonNull
    public final RelativeLayout layoutSearch;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textAddPlan;

    @NonNull
    public final TextView textAddTitle;

    @NonNull
    public final TextView textHans;

    @NonNull
    public final TextView textHansTitle;

    @NonNull
    public final TextView textHant;

    @NonNull
    public final TextView textHantTitle;

    @NonNull
    public final TextView textKanji;

    @NonNull
    public final TextView textKanjiTitle;

    @NonNull
    public final TextView textLevel;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textNum;

    @NonNull
    public final TextView textNumTitle;

    @NonNull
    public final TextView textTodayKanjiTitle;

    /**
     * Bound as the app's MyToolbar, so calls on this field use that class's own API directly. The
     * other bindings in this package also bind a MyToolbar field under the same R.id.toolbar.
     */
    @NonNull
    public final MyToolbar toolbar;

    @NonNull
    public final View viewAddPlan;

    @NonNull
    public final View viewDivider;

    /**
     * Private, so the only way in is bind, which passes every argument already checked for null.
     * Many parameters share a type (thirteen TextViews, four RelativeLayouts, four ImageViews).
     * Swapping two of the same type in the call inside bind would still compile and leave fields
     * pointing at the wrong views, so the call order must match this parameter list.
     */
    private FragmentKanjiBinding(
            @NonNull LinearLayout rootView,
            @NonNull ColorButton buttonBookList,
            @NonNull ColorButton buttonStudy,
            @NonNull Group groupAdd,
            @NonNull Group groupPlanDetail,
            @NonNull Guideline guideline12,
            @NonNull Guideline guideline13,
            @NonNull ImageView imageCollect,
            @NonNull ImageView imageCover,
            @NonNull ImageView imageNote,
            @NonNull ImageView imagePaper,
            @NonNull RelativeLayout layoutBook,
            @NonNull RelativeLayout layoutCollect,
            @NonNull ConstraintLayout layoutDaily,
            @NonNull RelativeLayout layoutNote,
            @NonNull RelativeLayout layoutSearch,
            @NonNull ProgressBar progressBar,
            @NonNull TextView textAddPlan,
            @NonNull TextView textAddTitle,
            @NonNull TextView textHans,
            @NonNull TextView textHansTitle,
            @NonNull TextView textHant,
            @NonNull TextView textHantTitle,
            @NonNull TextView textKanji,
            @NonNull TextView textKanjiTitle,
            @NonNull TextView textLevel,
            @NonNull TextView textName,
            @NonNull TextView textNum,
            @NonNull TextView textNumTitle,
            @NonNull TextView textTodayKanjiTitle,
            @NonNull MyToolbar toolbar,
            @NonNull View viewAddPlan,
            @NonNull View viewDivider) {
        // Plain reference assignments with no checks; the non-null promise of the @NonNull fields
        // rests entirely on bind.
        this.rootView = rootView;
        this.buttonBookList = buttonBookList;
        this.buttonStudy = buttonStudy;
        this.groupAdd = groupAdd;
        this.groupPlanDetail = groupPlanDetail;
        this.guideline12 = guideline12;
        this.guideline13 = guideline13;
        this.imageCollect = imageCollect;
        this.imageCover = imageCover;
        this.imageNote = imageNote;
        this.imagePaper = imagePaper;
        this.layoutBook = layoutBook;
        this.layoutCollect = layoutCollect;
        this.layoutDaily = layoutDaily;
        this.layoutNote = layoutNote;
        this.layoutSearch = layoutSearch;
        this.progressBar = progressBar;
        this.textAddPlan = textAddPlan;
        this.textAddTitle = textAddTitle;
        this.textHans = textHans;
        this.textHansTitle = textHansTitle;
        this.textHant = textHant;
        this.textHantTitle = textHantTitle;
        this.textKanji = textKanji;
        this.textKanjiTitle = textKanjiTitle;
        this.textLevel = textLevel;
        this.textName = textName;
        this.textNum = textNum;
        this.textNumTitle = textNumTitle;
        this.textTodayKanjiTitle = textTodayKanjiTitle;
        this.toolbar = toolbar;
        this.viewAddPlan = viewAddPlan;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the exact view bind received, so after inflate with attachToParent set it is the
        // child already added to that parent.
        return rootView;
    }

    /**
     * Inflates without a parent, so LayoutInflater has nothing to build layout params from. The
     * root's own layout_width and layout_height are not applied, and the caller must attach the
     * returned root itself.
     */
    @NonNull
    public static FragmentKanjiBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the three-argument rules about parent
        // never come into play.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because with true parent.addView is
     * called on it directly. When a parent is given, LayoutInflater uses it to build the root's
     * layout params even if the root is not attached.
     */
    @NonNull
    public static FragmentKanjiBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because LayoutInflater returns the parent instead of
        // the new view when it is true, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.fragment_kanji, parent, false);
        if (attachToParent) {
            // Attaching happens after inflation, using the layout params the inflater already
            // built from parent, so the root is sized as the layout file asks.
            parent.addView(root);
        }
        // Binding runs after any addView, so if a required id is missing, the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout holding views with all 32 ids. Each id is looked up starting
     * from rootView, and the result is assigned directly to a local of the matching field's type.
     */
    @NonNull
    public static FragmentKanjiBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step. It is the only value carried out of the
        // nested block, where it tells the error path which view was missing.
        int id;
        {
            // Each step sets id before its lookup, so a lookup that returns null leaves its own id
            // in place for the error message.
            id = R.id.buttonBookList;
            ColorButton buttonBookList = AppUtils.findViewByIdRecursive(R.id.buttonBookList, rootView);
            // Each successful lookup opens the next level. The first null skips every later lookup
            // and leaves the block without a return, so only the first missing view in this order
            // is ever reported.
            if (buttonBookList != null) {
                id = R.id.buttonStudy;
                // Worked case: buttonBookList is found but buttonStudy is not, so id is
                // R.id.buttonStudy when the block ends. The message names that entry, and groupAdd
                // onward are never searched for.
                ColorButton buttonStudy = AppUtils.findViewByIdRecursive(R.id.buttonStudy, rootView);
                if (buttonStudy != null) {
                    id = R.id.groupAdd;
                    // Groups are bound like any widget, so removing groupAdd or groupPlanDetail
                    // from the layout fails bind in the same way as removing a visible view.
                    Group groupAdd = AppUtils.findViewByIdRecursive(R.id.groupAdd, rootView);
                    if (groupAdd != null) {
                        id = R.id.groupPlanDetail;
                        Group groupPlanDetail = AppUtils.findViewByIdRecursive(R.id.groupPlanDetail, rootView);
                        if (groupPlanDetail != null) {
                            id = R.id.guideline12;
                            Guideline guideline12 = AppUtils.findViewByIdRecursive(R.id.guideline12, rootView);
                            if (guideline12 != null) {
                                id = R.id.guideline13;
                                Guideline guideline13 = AppUtils.findViewByIdRecursive(R.id.guideline13, rootView);
                                if (guideline13 != null) {
                                    id = R.id.imageCollect;
                                    ImageView imageCollect = AppUtils.findViewByIdRecursive(R.id.imageCollect, rootView);
                                    if (imageCollect != null) {
                                        id = R.id.imageCover;
                                        ImageView imageCover = AppUtils.findViewByIdRecursive(R.id.imageCover, rootView);
                                        if (imageCover != null) {
                                            id = R.id.imageNote;
                                            ImageView imageNote = AppUtils.findViewByIdRecursive(R.id.imageNote, rootView);
                                            if (imageNote != null) {
                                                id = R.id.imagePaper;
                                                ImageView imagePaper = AppUtils.findViewByIdRecursive(R.id.imagePaper, rootView);
                                                if (imagePaper != null) {
                                                    id = R.id.layoutBook;
                                                    RelativeLayout layoutBook = AppUtils.findViewByIdRecursive(R.id.layoutBook, rootView);
                                                    if (layoutBook != null) {
                                                        id = R.id.layoutCollect;
                                                        RelativeLayout layoutCollect = AppUtils.findViewByIdRecursive(R.id.layoutCollect, rootView);
                                                        if (layoutCollect != null) {
                                                            id = R.id.layoutDaily;
                                                            ConstraintLayout layoutDaily = AppUtils.findViewByIdRecursive(R.id.layoutDaily, rootView);
                                                            if (layoutDaily != null) {
                                                                id = R.id.layoutNote;
                                                                RelativeLayout layoutNote = AppUtils.findViewByIdRecursive(R.id.layoutNote, rootView);
                                                                if (layoutNote != null) {
                                                                    id = R.id.layoutSearch;
                                                                    RelativeLayout layoutSearch = AppUtils.findViewByIdRecursive(R.id.layoutSearch, rootView);
                                                                    if (layoutSearch != null) {
                                                                        id = R.id.progressBar;
                                                                        ProgressBar progressBar = AppUtils.findViewByIdRecursive(R.id.progressBar, rootView);
                                                                        if (progressBar != null) {
                                                                            id = R.id.textAddPlan;
                                                                            TextView textAddPlan = AppUtils.findViewByIdRecursive(R.id.textAddPlan, rootView);
                                                                            if (textAddPlan != null) {
                                                                                id = R.id.textAddTitle;
                                                                                TextView textAddTitle = AppUtils.findViewByIdRecursive(R.id.textAddTitle, rootView);
                                                                                if (textAddTitle != null) {
                                                                                    id = R.id.textHans;
                                                                                    TextView textHans = AppUtils.findViewByIdRecursive(R.id.textHans, rootView);
                                                                                    if (textHans != null) {
                                                                                        id = R.id.textHansTitle;
                                                                                        TextView textHansTitle = AppUtils.findViewByIdRecursive(R.id.textHansTitle, rootView);
                                                                                        if (textHansTitle != null) {
                                                                                            id = R.id.textHant;
                                                                                            TextView textHant = AppUtils.findViewByIdRecursive(R.id.textHant, rootView);
                                                                                            if (textHant != null) {
                                                                                                id = R.id.textHantTitle;
                                                                                                TextView textHantTitle = AppUtils.findViewByIdRecursive(R.id.textHantTitle, rootView);
                                                                                                if (textHantTitle != null) {
                                                                                                    id = R.id.textKanji;
                                                                                                    TextView textKanji = AppUtils.findViewByIdRecursive(R.id.textKanji, rootView);
                                                                                                    if (textKanji != null) {
                                                                                                        id = R.id.textKanjiTitle;
                                                                                                        TextView textKanjiTitle = AppUtils.findViewByIdRecursive(R.id.textKanjiTitle, rootView);
                                                                                                        if (textKanjiTitle != null) {
                                                                                                            id = R.id.textLevel;
                                                                                                            TextView textLevel = AppUtils.findViewByIdRecursive(R.id.textLevel, rootView);
                                                                                                            if (textLevel != null) {
                                                                                                                id = R.id.textName;
                                                                                                                TextView textName = AppUtils.findViewByIdRecursive(R.id.textName, rootView);
                                                                                                                if (textName != null) {
                                                                                                                    id = R.id.textNum;
                                                                                                                    TextView textNum = AppUtils.findViewByIdRecursive(R.id.textNum, rootView);
                                                                                                                    if (textNum != null) {
                                                                                                                        id = R.id.textNumTitle;
                                                                                                                        TextView textNumTitle = AppUtils.findViewByIdRecursive(R.id.textNumTitle, rootView);
                                                                                                                        if (textNumTitle != null) {
                                                                                                                            id = R.id.textTodayKanjiTitle;
                                                                                                                            TextView textTodayKanjiTitle = AppUtils.findViewByIdRecursive(R.id.textTodayKanjiTitle, rootView);
                                                                                                                            if (textTodayKanjiTitle != null) {
                                                                                                                                id = R.id.toolbar;
                                                                                                                                MyToolbar toolbar = AppUtils.findViewByIdRecursive(R.id.toolbar, rootView);
                                                                                                                                if (toolbar != null) {
                                                                                                                                    id = R.id.viewAddPlan;
                                                                                                                                    View viewAddPlan = AppUtils.findViewByIdRecursive(R.id.viewAddPlan, rootView);
                                                                                                                                    if (viewAddPlan != null) {
                                                                                                                                        id = R.id.viewDivider;
                                                                                                                                        View viewDivider = AppUtils.findViewByIdRecursive(R.id.viewDivider, rootView);
                                                                                                                                        // The last lookup; reaching the return below means
                                                                                                                                        // all 32 views were found.
                                                                                                                                        if (viewDivider != null) {
                                                                                                                                            // rootView is cast only here, after every lookup
                                                                                                                                            // succeeded. A root of another type therefore
                                                                                                                                            // reaches this point and fails with a
                                                                                                                                            // ClassCastException rather than the missing-view
                                                                                                                                            // message.
                                                                                                                                            return new FragmentKanjiBinding((LinearLayout) rootView, buttonBookList,
                                                                                                                                                    buttonStudy, groupAdd, groupPlanDetail, guideline12, guideline13, imageCollect,
                                                                                                                                                    imageCover, imageNote, imagePaper, layoutBook, layoutCollect, layoutDaily,
                                                                                                                                                    layoutNote, layoutSearch, progressBar, textAddPlan, textAddTitle, textHans,
                                                                                                                                                    textHansTitle, textHant, textHantTitle, textKanji, textKanjiTitle, textLevel,
                                                                                                                                                    textName, textNum, textNumTitle, textTodayKanjiTitle, toolbar, viewAddPlan,
                                                                                                                                                    viewDivider);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into a
        // readable name of the form package:id/entry, ending in id/buttonStudy in the worked case
        // above.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception leaves bind with no instance, so callers never receive a partly bound
        // object. The message is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
