/*
 * Wraps the footer_pay layout as final fields beside the LinearLayout root: a submit ColorButton,
 * thirteen ImageViews, two RelativeLayouts and an agreement TextView. Both inflate overloads pass
 * the new tree to bind. bind looks up the seventeen children in a fixed order and calls the
 * private constructor only after every one is found. A binding keeps no state beyond references
 * into the one tree it was bound from.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class FooterPayBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, whose return type narrows View to LinearLayout so
   * callers need no cast.
   */
  private final LinearLayout rootView;

  public final ColorButton footerPayBtnSubmit;

  public final ImageView footerPayImgAlipay;

  public final ImageView footerPayImgCollectBook;

  public final ImageView footerPayImgDict;

  public final ImageView footerPayImgExam;

  public final ImageView footerPayImgGrammarBook;

  public final ImageView footerPayImgKanji;

  public final ImageView footerPayImgLyricst;

  public final ImageView footerPayImgPunch;

  public final ImageView footerPayImgReading;

  public final ImageView footerPayImgReviewType;

  public final ImageView footerPayImgTranslate;

  public final ImageView footerPayImgWordbook;

  public final ImageView footerPayImgWx;

  public final RelativeLayout footerPayLayoutAlipay;

  public final RelativeLayout footerPayLayoutWx;

  public final TextView footerPayTxtAgreement;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null and comes
   * from the same tree as rootView.
   */
  private FooterPayBinding(LinearLayout rootView,
      ColorButton footerPayBtnSubmit, ImageView footerPayImgAlipay,
      ImageView footerPayImgCollectBook, ImageView footerPayImgDict,
      ImageView footerPayImgExam, ImageView footerPayImgGrammarBook,
      ImageView footerPayImgKanji, ImageView footerPayImgLyricst,
      ImageView footerPayImgPunch, ImageView footerPayImgReading,
      ImageView footerPayImgReviewType, ImageView footerPayImgTranslate,
      ImageView footerPayImgWordbook, ImageView footerPayImgWx,
      RelativeLayout footerPayLayoutAlipay, RelativeLayout footerPayLayoutWx,
      TextView footerPayTxtAgreement) {
    this.rootView = rootView;
    this.footerPayBtnSubmit = footerPayBtnSubmit;
    this.footerPayImgAlipay = footerPayImgAlipay;
    this.footerPayImgCollectBook = footerPayImgCollectBook;
    this.footerPayImgDict = footerPayImgDict;
    this.footerPayImgExam = footerPayImgExam;
    this.footerPayImgGrammarBook = footerPayImgGrammarBook;
    this.footerPayImgKanji = footerPayImgKanji;
    this.footerPayImgLyricst = footerPayImgLyricst;
    this.footerPayImgPunch = footerPayImgPunch;
    this.footerPayImgReading = footerPayImgReading;
    this.footerPayImgReviewType = footerPayImgReviewType;
    this.footerPayImgTranslate = footerPayImgTranslate;
    this.footerPayImgWordbook = footerPayImgWordbook;
    this.footerPayImgWx = footerPayImgWx;
    this.footerPayLayoutAlipay = footerPayLayoutAlipay;
    this.footerPayLayoutWx = footerPayLayoutWx;
    this.footerPayTxtAgreement = footerPayTxtAgreement;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FooterPayBinding inflate(LayoutInflater inflater) {
    // Inflates the layout without attaching it; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  public static FooterPayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not the
    // parent. The parent still supplies layout params, and attaching is done separately, so bind
    // always receives the footer root. A true attachToParent needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.footer_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FooterPayBinding bind(View rootView) {
    // id records which lookup is in progress, so after an early exit the code below the labelled
    // block knows which required view was absent.
    int id;
    // Breaking out of this labelled block is the only way to reach the failure path; the normal
    // path returns from inside it.
    missingId: {
      id = R.id.footer_pay_btn_submit;
      // Each cast assumes the layout declares the view with this type. A view of another type
      // under this id raises ClassCastException instead of the missing-view error.
      ColorButton footerPayBtnSubmit = (ColorButton) AppUtils.findViewByIdRecursive(R.id.footer_pay_btn_submit, rootView);
      if (footerPayBtnSubmit == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_alipay;
      ImageView footerPayImgAlipay = (ImageView) AppUtils.findViewByIdRecursive(R.id.footer_pay_img_alipay, rootView);
      if (footerPayImgAlipay == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_collect_book;
      ImageView footerPayImgCollectBook = (ImageView) AppUtils.findViewByIdRecursive(R.id.footer_pay_img_collect_book, rootView);
      if (footerPayImgCollectBook == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_dict;
      ImageView footerPayImgDict = (ImageView) AppUtils.findViewByIdRecursive(R.id.footer_pay_img_dict, rootView);
      if (footerPayImgDict == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_exam;
      ImageView footerPayImgExam = (ImageView) AppUtils.findViewByIdRecursive(R.id.footer_pay_img_exam, rootView);
      if (footerPayImgExam == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_grammar_book;
      ImageView footerPayImgGrammarBook = (ImageView) AppUtils.findViewByIdRecursive(R.id.footer_pay_img_grammar_book, rootView);
      if (footerPayImgGrammarBook == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_kanji;
      ImageView footerPayImgKanji = (ImageView) AppUtils.findViewByIdRecursive(R.id.footer_pay_img_kanji, rootView);
      if (footerPayImgKanji == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_lyricst;
      ImageView footerPayImgLyricst = (ImageView) AppUtils.findViewByIdRecursive(R.id.footer_pay_img_lyricst, rootView);
      if (footerPayImgLyricst == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_punch;
      ImageView footerPayImgPunch = (ImageView) AppUtils.findViewByIdRecursive(R.id.footer_pay_img_punch, rootView);
      if (footerPayImgPunch == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_reading;
      ImageView footerPayImgReading = (ImageView) AppUtils.findViewByIdRecursive(R.id.footer_pay_img_reading, rootView);
      if (footerPayImgReading == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_review_type;
      ImageView footerPayImgReviewType = (ImageView) AppUtils.findViewByIdRecursive(R.id.footer_pay_img_review_type, rootView);
      if (footerPayImgReviewType == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_translate;
      ImageView footerPayImgTranslate = (ImageView) AppUtils.findViewByIdRecursive(R.id.footer_pay_img_translate, rootView);
      if (footerPayImgTranslate == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_wordbook;
      ImageView footerPayImgWordbook = (ImageView) AppUtils.findViewByIdRecursive(R.id.footer_pay_img_wordbook, rootView);
      if (footerPayImgWordbook == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_wx;
      ImageView footerPayImgWx = (ImageView) AppUtils.findViewByIdRecursive(R.id.footer_pay_img_wx, rootView);
      if (footerPayImgWx == null) {
        break missingId;
      }

      id = R.id.footer_pay_layout_alipay;
      RelativeLayout footerPayLayoutAlipay = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.footer_pay_layout_alipay, rootView);
      if (footerPayLayoutAlipay == null) {
        break missingId;
      }

      id = R.id.footer_pay_layout_wx;
      RelativeLayout footerPayLayoutWx = (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.footer_pay_layout_wx, rootView);
      if (footerPayLayoutWx == null) {
        break missingId;
      }

      id = R.id.footer_pay_txt_agreement;
      TextView footerPayTxtAgreement = (TextView) AppUtils.findViewByIdRecursive(R.id.footer_pay_txt_agreement, rootView);
      if (footerPayTxtAgreement == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups succeed, so a missing child is reported
      // before a root of the wrong type would be noticed.
      return new FooterPayBinding((LinearLayout) rootView, footerPayBtnSubmit, footerPayImgAlipay,
          footerPayImgCollectBook, footerPayImgDict, footerPayImgExam, footerPayImgGrammarBook,
          footerPayImgKanji, footerPayImgLyricst, footerPayImgPunch, footerPayImgReading,
          footerPayImgReviewType, footerPayImgTranslate, footerPayImgWordbook, footerPayImgWx,
          footerPayLayoutAlipay, footerPayLayoutWx, footerPayTxtAgreement);
    }
    // Turns the recorded id into its resource name, of the form package:id/entry. For example, if
    // footer_pay_img_kanji is absent, the first six lookups succeed and the seventh breaks out
    // with id set to R.id.footer_pay_img_kanji, so the message ends in id/footer_pay_img_kanji.
    // Only the first absent view in lookup order is reported, even if later ones are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind and inflate need no throws clause and the failure
    // propagates to whoever inflated the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
