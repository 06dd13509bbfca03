/*
 * Connects AboutFragment to its layout. The constructor looks up nine required views and gives
 * each a debouncing click listener that calls one handler on the fragment. It then copies nine
 * string resources into the fragment's text fields. Each view is kept in a field so that unbind,
 * which may run once, can remove its listener and drop the view and target references; the string
 * fields are left set.
 */
package com.ralvano.inspirasoft.ui.fragment;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralvano.inspirasoft.R;

public class AboutFragment_ViewBinding<T extends AboutFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear the listener set on this view.
   */
  private View aboutUsView;

  private View guaranteeView;

  private View faqView;

  private View internationalOrdersView;

  private View callView;

  private View feedbackView;

  private View termsAndConditionsView;

  private View privacyPolicyView;

  private View customerReviewsView;

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public AboutFragment_ViewBinding(final T target, Finder finder, Object source, Resources res) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source; the quoted text names the handler in
    // that error.
    view = finder.findRequiredView(source, R.id.about_us, "method 'onAboutUsClick'");
    aboutUsView = view;
    // DebouncingOnClickListener drops taps in quick succession, so a fast double tap calls the
    // handler once rather than opening the page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onAboutUsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.about_guarantee, "method 'onGuaranteeClick'");
    guaranteeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onGuaranteeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.about_faq, "method 'onFaqClick'");
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onFaqClick();
      }
    });
    view = finder.findRequiredView(source, R.id.about_international_orders, "method 'onInternationalOrdersClick'");
    internationalOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onInternationalOrdersClick();
      }
    });
    view = finder.findRequiredView(source, R.id.about_call, "method 'onCallUsClick'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCallUsClick();
      }
    });
    // The feedback row calls onSendFeedBackClick, which picks the dialog or version check from the
    // hasSeenModal value loaded at the last resume.
    view = finder.findRequiredView(source, R.id.about_feedback, "method 'onSendFeedBackClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onSendFeedBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.about_terms_and_conditions, "method 'onTermsAndConditionsClick'");
    termsAndConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onTermsAndConditionsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.about_privacy_policy, "method 'onPrivacyPolicyClick'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onPrivacyPolicyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.about_customer_reviews, "method 'onCustomerReviewClick'");
    customerReviewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCustomerReviewClick();
      }
    });

    // Texts are read once, at bind time, from the resources passed in by AboutFragment_ViewBinder.
    target.emailSubjectText = res.getString(R.string.about_send_feedback_email_subject);
    target.chooserTitle = res.getString(R.string.about_send_feedback_email_chooser_title);
    target.aboutUs = res.getString(R.string.about_us_label);
    target.guarantee = res.getString(R.string.about_guarantee_label);
    target.faq = res.getString(R.string.about_faq_label);
    target.terms = res.getString(R.string.about_terms_and_conditions);
    target.privacyPolicy = res.getString(R.string.about_privacy_policy_label);
    target.internationalOrders = res.getString(R.string.about_international_orders_label);
    target.customerReviews = res.getString(R.string.about_customer_ratings_label);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulled target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing each listener stops a view that is still held elsewhere from calling into the
    // fragment after unbind.
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    guaranteeView.setOnClickListener(null);
    guaranteeView = null;
    faqView.setOnClickListener(null);
    faqView = null;
    internationalOrdersView.setOnClickListener(null);
    internationalOrdersView = null;
    callView.setOnClickListener(null);
    callView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    termsAndConditionsView.setOnClickListener(null);
    termsAndConditionsView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    customerReviewsView.setOnClickListener(null);
    customerReviewsView = null;

    this.target = null;
  }
}
