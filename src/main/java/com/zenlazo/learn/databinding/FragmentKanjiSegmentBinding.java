/*
 * Gives typed, final references to the views of R.layout.fragment_kanji_segment. They are reached
 * either through the inflate overloads, which both end in bind, or by calling bind on a root
 * inflated elsewhere. bind resolves 24 child views by id from the root in a fixed order and builds
 * an instance only when every one is found; the first missing id aborts it with a
 * NullPointerException naming that id. The root must be a ConstraintLayout, and getRoot returns
 * that same view.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.custom.SegmentKanaView;

import androidx.viewbinding.ViewBinding;

/**
 * Instances exist only through bind, after all 24 lookups succeeded, so no public field is null.
 * The fields are fixed, while the views they point to stay live in the inflated hierarchy.
 */
public final class FragmentKanjiSegmentBinding implements ViewBinding {
    
    /**
     * Exposed through getRoot with the ConstraintLayout type, so callers can use ConstraintLayout
     * methods on it without casting.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ColorButton buttonWordList;

    @NonNull
    public final CardView cardDst;

    @NonNull
    public final CardView cardSrc;

    /**
     * The only editable text widget bound here.
     */
    @NonNull
    public final EditText editSrc;

    /**
     * Uses the app's own SegmentKanaView type, so its API comes from that class rather than a
     * platform widget.
     */
    @NonNull
    public final SegmentKanaView exampleKanaDstContent;

    /**
     * A ConstraintLayout Guideline draws nothing, yet bind still requires it, so dropping it from
     * the layout makes bind throw.
     */
    @NonNull
    public final Guideline guideline10;

    @NonNull
    public final AppCompatImageButton imageHistoryClear;

    @NonNull
    public final ImageView imageSetting;

    @NonNull
    public final RelativeLayout layoutDstAction;

    /**
     * layoutDstContent and layoutDstContentKana are bound as two separate ScrollViews, so each can
     * be scrolled or shown on its own.
     */
    @NonNull
    public final ScrollView layoutDstContent;

    @NonNull
    public final ScrollView layoutDstContentKana;

    @NonNull
    public final RelativeLayout layoutHistoryTitle;

    @NonNull
    public final RelativeLayout layoutSrcAction;

    /**
     * A plain RecyclerView: it shows no items until a caller gives it an adapter. It also needs a
     * layout manager, set either in code or in the layout file.
     */
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView textDstContent;

    /**
     * Despite the text prefix, textDstCopy, textDstPlay, textDstShare, textSrcClear and
     * textSrcTranslate are AppCompatImageButtons. These are ImageViews with no setText, so their
     * content is an image and they are set up the same way as imageHistoryClear.
     */
    @NonNull
    public final AppCompatImageButton textDstCopy;

    @NonNull
    public final AppCompatImageButton textDstPlay;

    @NonNull
    public final AppCompatImageButton textDstShare;

    @NonNull
    public final TextView textDstTips;

    @NonNull
    public final TextView textDstTitle;

    @NonNull
    public final TextView textHistoryTitle;

    @NonNull
    public final AppCompatImageButton textSrcClear;

    @NonNull
    public final AppCompatImageButton textSrcTranslate;

    @NonNull
    public final MyToolbar toolbar;

    /**
     * Private and called only from bind. Six parameters are AppCompatImageButtons, four are
     * TextViews and three are RelativeLayouts, so swapping two of the same type in bind's call
     * would still compile and wire fields to the wrong views.
     */
    private FragmentKanjiSegmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ColorButton buttonWordList,
            @NonNull CardView cardDst,
            @NonNull CardView cardSrc,
            @NonNull EditText editSrc,
            @NonNull SegmentKanaView exampleKanaDstContent,
            @NonNull Guideline guideline10,
            @NonNull AppCompatImageButton imageHistoryClear,
            @NonNull ImageView imageSetting,
            @NonNull RelativeLayout layoutDstAction,
            @NonNull ScrollView layoutDstContent,
            @NonNull ScrollView layoutDstContentKana,
            @NonNull RelativeLayout layoutHistoryTitle,
            @NonNull RelativeLayout layoutSrcAction,
            @NonNull RecyclerView recycler,
            @NonNull TextView textDstContent,
            @NonNull AppCompatImageButton textDstCopy,
            @NonNull AppCompatImageButton textDstPlay,
            @NonNull AppCompatImageButton textDstShare,
            @NonNull TextView textDstTips,
            @NonNull TextView textDstTitle,
            @NonNull TextView textHistoryTitle,
            @NonNull AppCompatImageButton textSrcClear,
            @NonNull AppCompatImageButton textSrcTranslate,
            @NonNull MyToolbar toolbar) {
        // Assignments only; the @NonNull promise on each field depends on bind having checked
        // every argument.
        this.rootView = rootView;
        this.buttonWordList = buttonWordList;
        this.cardDst = cardDst;
        this.cardSrc = cardSrc;
        this.editSrc = editSrc;
        this.exampleKanaDstContent = exampleKanaDstContent;
        this.guideline10 = guideline10;
        this.imageHistoryClear = imageHistoryClear;
        this.imageSetting = imageSetting;
        this.layoutDstAction = layoutDstAction;
        this.layoutDstContent = layoutDstContent;
        this.layoutDstContentKana = layoutDstContentKana;
        this.layoutHistoryTitle = layoutHistoryTitle;
        this.layoutSrcAction = layoutSrcAction;
        this.recycler = recycler;
        this.textDstContent = textDstContent;
        this.textDstCopy = textDstCopy;
        this.textDstPlay = textDstPlay;
        this.textDstShare = textDstShare;
        this.textDstTips = textDstTips;
        this.textDstTitle = textDstTitle;
        this.textHistoryTitle = textHistoryTitle;
        this.textSrcClear = textSrcClear;
        this.textSrcTranslate = textSrcTranslate;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same object bind received; after inflate with attachToParent set, it is already a
        // child of parent.
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_width and layout_height are not turned into
     * layout params and the caller must attach the result itself.
     */
    @NonNull
    public static FragmentKanjiSegmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since parent.addView is called on it
     * directly. A non-null parent is used for the root's layout params even when not attaching.
     */
    @NonNull
    public static FragmentKanjiSegmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because LayoutInflater would otherwise return parent rather
        // than the new root, and bind must receive the root.
        View root = inflater.inflate(R.layout.fragment_kanji_segment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing id throws with the root already attached to
        // parent.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout that holds all 24 ids. Each lookup starts from rootView,
     * and its result goes straight into a local of the field's type.
     */
    @NonNull
    public static FragmentKanjiSegmentBinding bind(@NonNull View rootView) {
        // The id under lookup at each step, kept outside the nested block so the error path can
        // name the view that was not found.
        int id;
        {
            // id is set before each lookup, so whichever lookup returns null leaves its own id
            // behind.
            id = R.id.buttonWordList;
            ColorButton buttonWordList = AppUtils.findViewByIdRecursive(R.id.buttonWordList, rootView);
            // Each found view opens the next level. The first null skips all later lookups, so
            // only the earliest missing view in this order is reported.
            if (buttonWordList != null) {
                id = R.id.cardDst;
                CardView cardDst = AppUtils.findViewByIdRecursive(R.id.cardDst, rootView);
                if (cardDst != null) {
                    id = R.id.cardSrc;
                    // Worked case: cardDst is found but cardSrc is not, so id stays R.id.cardSrc
                    // and the message names it. editSrc and later views are never searched for.
                    CardView cardSrc = AppUtils.findViewByIdRecursive(R.id.cardSrc, rootView);
                    if (cardSrc != null) {
                        id = R.id.editSrc;
                        EditText editSrc = AppUtils.findViewByIdRecursive(R.id.editSrc, rootView);
                        if (editSrc != null) {
                            id = R.id.exampleKanaDstContent;
                            SegmentKanaView exampleKanaDstContent = AppUtils.findViewByIdRecursive(R.id.exampleKanaDstContent, rootView);
                            if (exampleKanaDstContent != null) {
                                id = R.id.guideline10;
                                Guideline guideline10 = AppUtils.findViewByIdRecursive(R.id.guideline10, rootView);
                                if (guideline10 != null) {
                                    id = R.id.imageHistoryClear;
                                    AppCompatImageButton imageHistoryClear = AppUtils.findViewByIdRecursive(R.id.imageHistoryClear, rootView);
                                    if (imageHistoryClear != null) {
                                        id = R.id.imageSetting;
                                        ImageView imageSetting = AppUtils.findViewByIdRecursive(R.id.imageSetting, rootView);
                                        if (imageSetting != null) {
                                            id = R.id.layoutDstAction;
                                            RelativeLayout layoutDstAction = AppUtils.findViewByIdRecursive(R.id.layoutDstAction, rootView);
                                            if (layoutDstAction != null) {
                                                id = R.id.layoutDstContent;
                                                ScrollView layoutDstContent = AppUtils.findViewByIdRecursive(R.id.layoutDstContent, rootView);
                                                if (layoutDstContent != null) {
                                                    id = R.id.layoutDstContentKana;
                                                    ScrollView layoutDstContentKana = AppUtils.findViewByIdRecursive(R.id.layoutDstContentKana, rootView);
                                                    if (layoutDstContentKana != null) {
                                                        id = R.id.layoutHistoryTitle;
                                                        RelativeLayout layoutHistoryTitle = AppUtils.findViewByIdRecursive(R.id.layoutHistoryTitle, rootView);
                                                        if (layoutHistoryTitle != null) {
                                                            id = R.id.layoutSrcAction;
                                                            RelativeLayout layoutSrcAction = AppUtils.findViewByIdRecursive(R.id.layoutSrcAction, rootView);
                                                            if (layoutSrcAction != null) {
                                                                id = R.id.recycler;
                                                                // FragmentListBinding looks up this same
                                                                // R.id.recycler into a SwipeRecyclerView local, so
                                                                // the same id is expected to hold a different class
                                                                // in each layout.
                                                                RecyclerView recycler = AppUtils.findViewByIdRecursive(R.id.recycler, rootView);
                                                                if (recycler != null) {
                                                                    id = R.id.textDstContent;
                                                                    TextView textDstContent = AppUtils.findViewByIdRecursive(R.id.textDstContent, rootView);
                                                                    if (textDstContent != null) {
                                                                        id = R.id.textDstCopy;
                                                                        AppCompatImageButton textDstCopy = AppUtils.findViewByIdRecursive(R.id.textDstCopy, rootView);
                                                                        if (textDstCopy != null) {
                                                                            id = R.id.textDstPlay;
                                                                            AppCompatImageButton textDstPlay = AppUtils.findViewByIdRecursive(R.id.textDstPlay, rootView);
                                                                            if (textDstPlay != null) {
                                                                                id = R.id.textDstShare;
                                                                                AppCompatImageButton textDstShare = AppUtils.findViewByIdRecursive(R.id.textDstShare, rootView);
                                                                                if (textDstShare != null) {
                                                                                    id = R.id.textDstTips;
                                                                                    TextView textDstTips = AppUtils.findViewByIdRecursive(R.id.textDstTips, rootView);
                                                                                    if (textDstTips != null) {
                                                                                        id = R.id.textDstTitle;
                                                                                        TextView textDstTitle = AppUtils.findViewByIdRecursive(R.id.textDstTitle, rootView);
                                                                                        if (textDstTitle != null) {
                                                                                            id = R.id.textHistoryTitle;
                                                                                            TextView textHistoryTitle = AppUtils.findViewByIdRecursive(R.id.textHistoryTitle, rootView);
                                                                                            if (textHistoryTitle != null) {
                                                                                                id = R.id.textSrcClear;
                                                                                                AppCompatImageButton textSrcClear = AppUtils.findViewByIdRecursive(R.id.textSrcClear, rootView);
                                                                                                if (textSrcClear != null) {
                                                                                                    id = R.id.textSrcTranslate;
                                                                                                    AppCompatImageButton textSrcTranslate = AppUtils.findViewByIdRecursive(R.id.textSrcTranslate, rootView);
                                                                                                    if (textSrcTranslate != null) {
                                                                                                        id = R.id.toolbar;
                                                                                                        MyToolbar toolbar = AppUtils.findViewByIdRecursive(R.id.toolbar, rootView);
                                                                                                        // Last lookup; getting past this check means all 24
                                                                                                        // views were found.
                                                                                                        if (toolbar != null) {
                                                                                                            // rootView is cast only now, so a root of another
                                                                                                            // type passes every lookup and then fails with a
                                                                                                            // ClassCastException instead of the missing-view
                                                                                                            // message.
                                                                                                            return new FragmentKanjiSegmentBinding((ConstraintLayout) rootView, buttonWordList,
                                                                                                                    cardDst, cardSrc, editSrc, exampleKanaDstContent, guideline10, imageHistoryClear,
                                                                                                                    imageSetting, layoutDstAction, layoutDstContent, layoutDstContentKana,
                                                                                                                    layoutHistoryTitle, layoutSrcAction, recycler, textDstContent, textDstCopy,
                                                                                                                    textDstPlay, textDstShare, textDstTips, textDstTitle, textHistoryTitle,
                                                                                                                    textSrcClear, textSrcTranslate, toolbar);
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
        // Reached only after a failed lookup. getResourceName gives a name of the form
        // package:id/entry, ending in id/cardSrc in the worked case above.
        String missingId = rootView.getResources().getResourceName(id);
        // Leaves bind with no instance, so a partly bound object is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
