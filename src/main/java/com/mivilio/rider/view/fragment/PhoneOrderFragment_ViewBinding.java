/*
 * Connects PhoneOrderFragment to its inflated layout. The constructor looks up the search field
 * and the list by id, stores them in the fragment's fields, and hooks the search button so a tap
 * calls onViewClicked. unbind() undoes both steps, and it must run only once, after construction.
 */
package com.mivilio.rider.view.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilio.rider.R;

/**
 * Binds the search box and the order list, and wires the search button to onViewClicked.
 */
public class PhoneOrderFragment_ViewBinding implements Unbinder {
  private PhoneOrderFragment target;

  /**
   * Kept only so unbind() can detach the click listener from the same view.
   */
  private View tvSearchView;

  public PhoneOrderFragment_ViewBinding(final PhoneOrderFragment target, View source) {
    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so one tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PhoneOrderFragment target = this.target;
    // target is cleared first, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.rvData = null;

    // Removing the listener releases the anonymous class, which holds the fragment.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
