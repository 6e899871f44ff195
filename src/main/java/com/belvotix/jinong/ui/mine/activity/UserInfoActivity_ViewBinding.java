/*
 * Binds the user-info screen's views into fields of a UserInfoActivity and routes clicks on eight
 * row containers to its onViewClicked, then undoes all of it in unbind. The constructor finds each
 * required view by id under a root view, casts it to the field's type, and for each clickable row
 * also keeps the view in a private field and attaches a debouncing listener. unbind may run once
 * per binding: it clears the activity's fields, detaches the listeners through the kept views, and
 * a second call throws IllegalStateException.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvotix.jinong.R;

/**
 * Uses ButterKnife's Unbinder contract, so the owner keeps the returned instance and calls unbind
 * when its views go away.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here marks the bindings as already cleared.
   */
  private UserInfoActivity target;

  /**
   * Kept apart from target.clUserPhoto because unbind nulls the activity's fields before it
   * removes listeners, so this copy is the only way left to reach the view; the other seven row
   * fields below serve the same role.
   */
  private View clUserPhotoView;

  private View clUserNicknameView;

  private View clUserSexView;

  private View clUserBirthdayView;

  private View clUserIntroductionView;

  private View clUserIdentityView;

  private View clUserIndustryView;

  private View clUserHometownView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * or the required lookups find nothing.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field only for the error message when the id is absent or the view
    // has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", RoundedImageView.class);
    // Looked up as a plain View first because the same view is both cast into a field and given a
    // click listener, and the message names both uses.
    view = Utils.findRequiredView(source, R.id.cl_user_photo, "field 'clUserPhoto' and method 'onViewClicked'");
    target.clUserPhoto = Utils.castView(view, R.id.cl_user_photo, "field 'clUserPhoto'", ConstraintLayout.class);
    clUserPhotoView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight rows call the same method, so the activity must tell rows apart by the view it
        // receives, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_user_nickname, "field 'clUserNickname' and method 'onViewClicked'");
    target.clUserNickname = Utils.castView(view, R.id.cl_user_nickname, "field 'clUserNickname'", ConstraintLayout.class);
    clUserNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_user_sex, "field 'clUserSex' and method 'onViewClicked'");
    target.clUserSex = Utils.castView(view, R.id.cl_user_sex, "field 'clUserSex'", ConstraintLayout.class);
    clUserSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUserBirthday = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'tvUserBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_user_birthday, "field 'clUserBirthday' and method 'onViewClicked'");
    target.clUserBirthday = Utils.castView(view, R.id.cl_user_birthday, "field 'clUserBirthday'", ConstraintLayout.class);
    clUserBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUserIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_user_introduction, "field 'tvUserIntroduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_user_introduction, "field 'clUserIntroduction' and method 'onViewClicked'");
    target.clUserIntroduction = Utils.castView(view, R.id.cl_user_introduction, "field 'clUserIntroduction'", ConstraintLayout.class);
    clUserIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUserIdentity = Utils.findRequiredViewAsType(source, R.id.tv_user_identity, "field 'tvUserIdentity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_user_identity, "field 'clUserIdentity' and method 'onViewClicked'");
    target.clUserIdentity = Utils.castView(view, R.id.cl_user_identity, "field 'clUserIdentity'", ConstraintLayout.class);
    clUserIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUserIndustry = Utils.findRequiredViewAsType(source, R.id.tv_user_industry, "field 'tvUserIndustry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_user_industry, "field 'clUserIndustry' and method 'onViewClicked'");
    target.clUserIndustry = Utils.castView(view, R.id.cl_user_industry, "field 'clUserIndustry'", ConstraintLayout.class);
    clUserIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUserHometown = Utils.findRequiredViewAsType(source, R.id.tv_user_hometown, "field 'tvUserHometown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_user_hometown, "field 'clUserHometown' and method 'onViewClicked'");
    target.clUserHometown = Utils.castView(view, R.id.cl_user_hometown, "field 'clUserHometown'", ConstraintLayout.class);
    clUserHometownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local, then clear the field before any other work, so a repeated call fails at
    // the check instead of touching nulled fields.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivUserPhoto = null;
    target.clUserPhoto = null;
    target.tvUserNickname = null;
    target.clUserNickname = null;
    target.tvUserSex = null;
    target.clUserSex = null;
    target.tvUserBirthday = null;
    target.clUserBirthday = null;
    target.tvUserIntroduction = null;
    target.clUserIntroduction = null;
    target.tvUserIdentity = null;
    target.clUserIdentity = null;
    target.tvUserIndustry = null;
    target.clUserIndustry = null;
    target.tvUserHometown = null;
    target.clUserHometown = null;

    // Removing the listeners drops the anonymous objects that hold the activity, so the views no
    // longer keep it reachable.
    clUserPhotoView.setOnClickListener(null);
    clUserPhotoView = null;
    clUserNicknameView.setOnClickListener(null);
    clUserNicknameView = null;
    clUserSexView.setOnClickListener(null);
    clUserSexView = null;
    clUserBirthdayView.setOnClickListener(null);
    clUserBirthdayView = null;
    clUserIntroductionView.setOnClickListener(null);
    clUserIntroductionView = null;
    clUserIdentityView.setOnClickListener(null);
    clUserIdentityView = null;
    clUserIndustryView.setOnClickListener(null);
    clUserIndustryView = null;
    clUserHometownView.setOnClickListener(null);
    clUserHometownView = null;
  }
}
