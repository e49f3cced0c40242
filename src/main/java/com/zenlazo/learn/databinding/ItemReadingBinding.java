/*
 * Binds the six child views of layout item_reading, one ImageView and five TextViews under a
 * CardView root, to public final fields named after the item_article ids. Either inflate overload
 * inflates the layout and passes its root to bind, which can also take a view inflated elsewhere.
 * bind looks the ids up in declaration order and throws a NullPointerException naming the first
 * one that resolves to null. As a result, every field of a returned binding is non-null.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class ItemReadingBinding implements ViewBinding {
    /**
     * Kept private behind getRoot, which returns the same CardView typed as such.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView itemArticleImgAvatar;

    @NonNull
    public final TextView itemArticleTxtSource;

    @NonNull
    public final TextView itemArticleTxtTag;

    @NonNull
    public final TextView itemArticleTxtTime;

    @NonNull
    public final TextView itemArticleTxtTitle;

    @NonNull
    public final TextView itemArticleTxtTitleTranslate;

    private ItemReadingBinding(@NonNull CardView rootView,
            @NonNull ImageView itemArticleImgAvatar, @NonNull TextView itemArticleTxtSource,
            @NonNull TextView itemArticleTxtTag, @NonNull TextView itemArticleTxtTime,
            @NonNull TextView itemArticleTxtTitle,
            @NonNull TextView itemArticleTxtTitleTranslate) {
        this.rootView = rootView;
        this.itemArticleImgAvatar = itemArticleImgAvatar;
        this.itemArticleTxtSource = itemArticleTxtSource;
        this.itemArticleTxtTag = itemArticleTxtTag;
        this.itemArticleTxtTime = itemArticleTxtTime;
        this.itemArticleTxtTitle = itemArticleTxtTitle;
        this.itemArticleTxtTitleTranslate = itemArticleTxtTitleTranslate;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent only for layout parameters and never attached by the inflater,
        // so root is the CardView item itself.
        View root = inflater.inflate(R.layout.item_reading, parent, false);
        // When true the parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReadingBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up; it is read only after a break, by which point it names
        // the failed view.
        int id;
        missingId: {
            id = R.id.item_article_img_avatar;
            // Unchecked cast: a view under this id that is not an ImageView throws
            // ClassCastException rather than the missing-view exception.
            ImageView itemArticleImgAvatar = (ImageView) AppUtils.findViewByIdRecursive(R.id.item_article_img_avatar, rootView);
            if (itemArticleImgAvatar == null) {
                break missingId;
            }

            id = R.id.item_article_txt_source;
            TextView itemArticleTxtSource = (TextView) AppUtils.findViewByIdRecursive(R.id.item_article_txt_source, rootView);
            if (itemArticleTxtSource == null) {
                break missingId;
            }

            id = R.id.item_article_txt_tag;
            TextView itemArticleTxtTag = (TextView) AppUtils.findViewByIdRecursive(R.id.item_article_txt_tag, rootView);
            if (itemArticleTxtTag == null) {
                break missingId;
            }

            id = R.id.item_article_txt_time;
            TextView itemArticleTxtTime = (TextView) AppUtils.findViewByIdRecursive(R.id.item_article_txt_time, rootView);
            if (itemArticleTxtTime == null) {
                break missingId;
            }

            id = R.id.item_article_txt_title;
            TextView itemArticleTxtTitle = (TextView) AppUtils.findViewByIdRecursive(R.id.item_article_txt_title, rootView);
            if (itemArticleTxtTitle == null) {
                break missingId;
            }

            id = R.id.item_article_txt_title_translate;
            TextView itemArticleTxtTitleTranslate = (TextView) AppUtils.findViewByIdRecursive(R.id.item_article_txt_title_translate, rootView);
            if (itemArticleTxtTitleTranslate == null) {
                break missingId;
            }

            // Reached after all six lookups succeed; the root cast then fails with
            // ClassCastException if the layout's top element is not a CardView.
            return new ItemReadingBinding((CardView) rootView, itemArticleImgAvatar,
                    itemArticleTxtSource, itemArticleTxtTag, itemArticleTxtTime, itemArticleTxtTitle,
                    itemArticleTxtTitleTranslate);
        }
        // For example, with only item_article_txt_time absent, the first three lookups pass, the
        // fourth breaks, and the message names item_article_txt_time.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
