/*
 * View binding for the fragment_agent_verification_methods layout that holds two CardViews and the
 * binding of an included toolbar under a LinearLayout root. bind checks each id in turn and builds
 * the nested AppBarMainBinding from the toolbar view. It throws a NullPointerException naming the
 * first id it cannot find.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sa.ixsabex.lmd.R;

public final class FragmentAgentVerificationMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardFBAction;

  @NonNull
  public final CardView cardOTPAction;

  /**
   * This field is a nested binding rather than a View, so the included layout's own views are
   * reached through it.
   */
  @NonNull
  public final AppBarMainBinding toolbar;

  private FragmentAgentVerificationMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardFBAction, @NonNull CardView cardOTPAction,
      @NonNull AppBarMainBinding toolbar) {
    this.rootView = rootView;
    this.cardFBAction = cardFBAction;
    this.cardOTPAction = cardOTPAction;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentVerificationMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_agent_verification_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentVerificationMethodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardFBAction;
      CardView cardFBAction = rootView.findViewById(id);
      if (cardFBAction == null) {
        break missingId;
      }

      id = R.id.cardOTPAction;
      CardView cardOTPAction = rootView.findViewById(id);
      if (cardOTPAction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View because it is the root of the included layout;
      // AppBarMainBinding.bind handles its type and children.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown by AppBarMainBinding.bind is not caught here and propagates to the
      // caller.
      AppBarMainBinding binding_toolbar = AppBarMainBinding.bind(toolbar);

      return new FragmentAgentVerificationMethodsBinding((LinearLayout) rootView, cardFBAction,
          cardOTPAction, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
