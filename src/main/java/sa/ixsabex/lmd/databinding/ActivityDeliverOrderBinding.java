/*
 * Holds typed references to every view the activity_deliver_order layout must contain: the
 * deliver, collect-cash and pay buttons, the order, customer and payment text views with their
 * title views, a toolbar, a nested ConstraintLayout and four plain View children. Instances come
 * only from bind, either called directly on an already inflated root or through inflate, which
 * inflates the layout and then binds it. bind looks up each required id once, in a fixed order,
 * and throws on the first one that is absent. The object keeps the results in final fields and
 * never searches the tree again, so renaming or removing any of these ids in the layout breaks
 * binding at runtime.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sa.ixsabex.lmd.R;

/**
 * The class is final and its only constructor is private, so bind is the single way to get an
 * instance, and every instance has the root and all 27 public view references set.
 */
@SuppressWarnings("unchecked")
public final class ActivityDeliverOrderBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields below are final and assigned once by the constructor; none is null for an
   * instance returned by bind, because bind throws rather than pass on a missing view.
   */
  @NonNull
  public final Button buttonDeliver;

  @NonNull
  public final ConstraintLayout linearLayoutTop;

  @NonNull
  public final Button optionCollectCashBut;

  /**
   * pay is typed AppCompatButton while the other two buttons are plain Button; each field type
   * must match the class the layout declares for that id, or the assignment from findViewById
   * fails with ClassCastException inside bind.
   */
  @NonNull
  public final AppCompatButton pay;

  @NonNull
  public final TextView paymentMethodValue;

  @NonNull
  public final TextView textPaymentDevice;

  @NonNull
  public final TextView textPaymentTransaction;

  @NonNull
  public final TextView textViewCustomerId;

  @NonNull
  public final TextView textViewCustomerName;

  @NonNull
  public final TextView textViewCustomerPhone;

  @NonNull
  public final TextView textViewOrderDate;

  @NonNull
  public final TextView textViewOrderNo;

  @NonNull
  public final TextView textViewOrderPrice;

  /**
   * This is the AndroidX appcompat Toolbar, so the layout element with this id must be that class
   * or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCustomerIdTitle;

  @NonNull
  public final TextView tvCustomerNameTitle;

  @NonNull
  public final TextView tvCustomerPhoneTitle;

  @NonNull
  public final TextView tvOrderDateTitle;

  @NonNull
  public final TextView tvOrderNoTitle;

  @NonNull
  public final TextView tvOrderPriceTitle;

  @NonNull
  public final TextView tvPaymentDevice;

  @NonNull
  public final TextView tvPaymentMethodTitle;

  @NonNull
  public final TextView tvPaymentTransaction;

  /**
   * These four are held only as View, so any view class in the layout satisfies them; code that
   * needs a specific subtype has to cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  /**
   * Takes the root plus one argument per field in declaration order; bind passes them
   * positionally, so adding or reordering a field means changing the field list, this signature
   * and the call in bind together.
   */
  private ActivityDeliverOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonDeliver,
      @NonNull ConstraintLayout linearLayoutTop, @NonNull Button optionCollectCashBut,
      @NonNull AppCompatButton pay, @NonNull TextView paymentMethodValue,
      @NonNull TextView textPaymentDevice, @NonNull TextView textPaymentTransaction,
      @NonNull TextView textViewCustomerId, @NonNull TextView textViewCustomerName,
      @NonNull TextView textViewCustomerPhone, @NonNull TextView textViewOrderDate,
      @NonNull TextView textViewOrderNo, @NonNull TextView textViewOrderPrice,
      @NonNull Toolbar toolbar, @NonNull TextView tvCustomerIdTitle,
      @NonNull TextView tvCustomerNameTitle, @NonNull TextView tvCustomerPhoneTitle,
      @NonNull TextView tvOrderDateTitle, @NonNull TextView tvOrderNoTitle,
      @NonNull TextView tvOrderPriceTitle, @NonNull TextView tvPaymentDevice,
      @NonNull TextView tvPaymentMethodTitle, @NonNull TextView tvPaymentTransaction,
      @NonNull View view, @NonNull View view5, @NonNull View view6, @NonNull View view7) {
    this.rootView = rootView;
    this.buttonDeliver = buttonDeliver;
    this.linearLayoutTop = linearLayoutTop;
    this.optionCollectCashBut = optionCollectCashBut;
    this.pay = pay;
    this.paymentMethodValue = paymentMethodValue;
    this.textPaymentDevice = textPaymentDevice;
    this.textPaymentTransaction = textPaymentTransaction;
    this.textViewCustomerId = textViewCustomerId;
    this.textViewCustomerName = textViewCustomerName;
    this.textViewCustomerPhone = textViewCustomerPhone;
    this.textViewOrderDate = textViewOrderDate;
    this.textViewOrderNo = textViewOrderNo;
    this.textViewOrderPrice = textViewOrderPrice;
    this.toolbar = toolbar;
    this.tvCustomerIdTitle = tvCustomerIdTitle;
    this.tvCustomerNameTitle = tvCustomerNameTitle;
    this.tvCustomerPhoneTitle = tvCustomerPhoneTitle;
    this.tvOrderDateTitle = tvOrderDateTitle;
    this.tvOrderNoTitle = tvOrderNoTitle;
    this.tvOrderPriceTitle = tvOrderPriceTitle;
    this.tvPaymentDevice = tvPaymentDevice;
    this.tvPaymentMethodTitle = tvPaymentMethodTitle;
    this.tvPaymentTransaction = tvPaymentTransaction;
    this.view = view;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
  }

  /**
   * The covariant ConstraintLayout return type lets callers use the root without casting, for
   * example when passing it to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the layout's root element are ignored by the inflater,
   * since there is no parent to build layout params from.
   */
  @NonNull
  public static ActivityDeliverOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliverOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: a given parent only supplies LayoutParams for the
    // root, and the call returns the layout's own root instead of the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.activity_deliver_order, parent, false);
    // Attaching is done here instead; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root ConstraintLayout; findViewById searches it and its
   * descendants for each id.
   */
  @NonNull
  public static ActivityDeliverOrderBinding bind(@NonNull View rootView) {
    // Set just before every lookup, so after a break it holds the id that was not found.
    int id;
    // A break from this labeled block skips the return and falls through to the error path; the
    // return runs only when all 27 lookups succeed. Lookups follow field order, so if view5 and
    // view7 were both missing, only view5 would be reported.
    missingId: {
      id = R.id.buttonDeliver;
      Button buttonDeliver = rootView.findViewById(id);
      if (buttonDeliver == null) {
        break missingId;
      }

      id = R.id.linearLayout_top;
      ConstraintLayout linearLayoutTop = rootView.findViewById(id);
      if (linearLayoutTop == null) {
        break missingId;
      }

      id = R.id.optionCollectCash_but;
      Button optionCollectCashBut = rootView.findViewById(id);
      if (optionCollectCashBut == null) {
        break missingId;
      }

      id = R.id.pay;
      AppCompatButton pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.payment_method_value;
      TextView paymentMethodValue = rootView.findViewById(id);
      if (paymentMethodValue == null) {
        break missingId;
      }

      id = R.id.text_payment_device;
      TextView textPaymentDevice = rootView.findViewById(id);
      if (textPaymentDevice == null) {
        break missingId;
      }

      id = R.id.text_payment_transaction;
      TextView textPaymentTransaction = rootView.findViewById(id);
      if (textPaymentTransaction == null) {
        break missingId;
      }

      id = R.id.textViewCustomer_id;
      TextView textViewCustomerId = rootView.findViewById(id);
      if (textViewCustomerId == null) {
        break missingId;
      }

      id = R.id.textViewCustomerName;
      TextView textViewCustomerName = rootView.findViewById(id);
      if (textViewCustomerName == null) {
        break missingId;
      }

      id = R.id.textViewCustomer_phone;
      TextView textViewCustomerPhone = rootView.findViewById(id);
      if (textViewCustomerPhone == null) {
        break missingId;
      }

      id = R.id.textViewOrderDate;
      TextView textViewOrderDate = rootView.findViewById(id);
      if (textViewOrderDate == null) {
        break missingId;
      }

      id = R.id.textViewOrderNo;
      TextView textViewOrderNo = rootView.findViewById(id);
      if (textViewOrderNo == null) {
        break missingId;
      }

      id = R.id.textViewOrderPrice;
      TextView textViewOrderPrice = rootView.findViewById(id);
      if (textViewOrderPrice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_customer_id_title;
      TextView tvCustomerIdTitle = rootView.findViewById(id);
      if (tvCustomerIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_customer_name_title;
      TextView tvCustomerNameTitle = rootView.findViewById(id);
      if (tvCustomerNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_customer_phone_title;
      TextView tvCustomerPhoneTitle = rootView.findViewById(id);
      if (tvCustomerPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_date_title;
      TextView tvOrderDateTitle = rootView.findViewById(id);
      if (tvOrderDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_no_title;
      TextView tvOrderNoTitle = rootView.findViewById(id);
      if (tvOrderNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_price_title;
      TextView tvOrderPriceTitle = rootView.findViewById(id);
      if (tvOrderPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_device;
      TextView tvPaymentDevice = rootView.findViewById(id);
      if (tvPaymentDevice == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_title;
      TextView tvPaymentMethodTitle = rootView.findViewById(id);
      if (tvPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_transaction;
      TextView tvPaymentTransaction = rootView.findViewById(id);
      if (tvPaymentTransaction == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child id was found.
      return new ActivityDeliverOrderBinding((ConstraintLayout) rootView, buttonDeliver,
          linearLayoutTop, optionCollectCashBut, pay, paymentMethodValue, textPaymentDevice,
          textPaymentTransaction, textViewCustomerId, textViewCustomerName, textViewCustomerPhone,
          textViewOrderDate, textViewOrderNo, textViewOrderPrice, toolbar, tvCustomerIdTitle,
          tvCustomerNameTitle, tvCustomerPhoneTitle, tvOrderDateTitle, tvOrderNoTitle,
          tvOrderPriceTitle, tvPaymentDevice, tvPaymentMethodTitle, tvPaymentTransaction, view,
          view5, view6, view7);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing pay
    // button yields a message ending in id/pay instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
