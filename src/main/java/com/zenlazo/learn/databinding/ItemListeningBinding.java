/*
 * Holds the views of the item_listening layout: an avatar ImageView and five TextViews for source,
 * tag, time, title and title translation, inside a CardView root. The inflate overloads create the
 * tree from that layout and pass the root to bind. bind resolves the six views by id, one after
 * another, and returns a binding only when none was null. When one is missing, bind stops there
 * and throws a NullPointerException carrying its resource name, so callers can rely on every field
 * being non-null.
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
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import util.AppUtils;

public final class ItemListeningBinding implements ViewBinding {
  /**
   * Private and typed CardView. getRoot returns it with that type, which is narrower than the View
   * the ViewBinding interface declares.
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

  /**
   * Private, so bindings come only from bind, which guarantees every argument was found.
   */
  private ItemListeningBinding(@NonNull CardView rootView, @NonNull ImageView itemArticleImgAvatar,
      @NonNull TextView itemArticleTxtSource, @NonNull TextView itemArticleTxtTag,
      @NonNull TextView itemArticleTxtTime, @NonNull TextView itemArticleTxtTitle,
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
  public static ItemListeningBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is not in any hierarchy
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent generate layout params for the card, while
    // this method decides separately whether to add it. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_listening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListeningBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // Each step records the id before its lookup. When a break leaves the block, id holds exactly
    // the view that was null, and the lookups after it never run.
    missingId: {
      id = R.id.item_article_img_avatar;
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

      // The cast requires a CardView root and throws ClassCastException otherwise.
      return new ItemListeningBinding((CardView) rootView, itemArticleImgAvatar, itemArticleTxtSource,
          itemArticleTxtTag, itemArticleTxtTime, itemArticleTxtTitle, itemArticleTxtTitleTranslate);
    }
    // For example, if item_article_txt_time is absent, the first three views were found and this
    // resolves R.id.item_article_txt_time to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
