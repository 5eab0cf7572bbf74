/*
 * Binds the item_channel_lg layout, a CardView holding a name text view. The root CardView is
 * exposed twice, through getRoot and as cvMain, and both refer to the same object. Control runs
 * from either inflate overload into bind, which checks for tv_name and throws if it is absent.
 */
package com.jalbetro.allremotetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetro.allremotetv.R;

public final class ItemChannelLgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemChannelLgBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelLgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelLgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_channel_lg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelLgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so its type is checked first. id is not yet assigned
      // here, but no break can happen before the tv_name assignment.
      CardView cvMain = (CardView) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemChannelLgBinding((CardView) rootView, cvMain, tvName);
    }
    // Reached only through the break above, where id is R.id.tv_name. getResourceName turns it
    // into the full package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
