/*
 * Wraps the views of the invoice dialog layout so callers can use typed fields instead of repeated
 * lookups. The two inflate methods build the view tree from R.layout.dialog_invoice and pass it to
 * bind, which looks up each of the 24 child views by id in a fixed order and either builds the
 * binding or throws. The root view is kept privately and returned through getRoot. The object
 * holds no other state, and its fields are never reassigned after construction.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * All child-view fields are public and final and are set once in the private constructor, so an
 * instance can only be obtained through bind or one of the inflate methods that call it.
 */
public final class InvoiceDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyFor;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final EditText enterpriseAddress;

  @NonNull
  public final EditText enterpriseBank;

  @NonNull
  public final EditText enterpriseBankNum;

  /**
   * The field names do not all match their ids: bind fills this from R.id.enterprise_ll,
   * personLayout from R.id.person_ll and statusLayout from R.id.status_ll.
   */
  @NonNull
  public final LinearLayout enterpriseLayout;

  @NonNull
  public final EditText enterpriseMailbox;

  @NonNull
  public final EditText enterpriseName;

  @NonNull
  public final EditText enterpriseNum;

  @NonNull
  public final EditText enterprisePhone;

  @NonNull
  public final EditText enterpriseTax;

  @NonNull
  public final TextView headingEnterprise;

  @NonNull
  public final TextView headingPerson;

  @NonNull
  public final ImageView inputDisableIv;

  @NonNull
  public final TextView ordinaryInvoice;

  @NonNull
  public final EditText personCard;

  @NonNull
  public final LinearLayout personLayout;

  @NonNull
  public final EditText personMailbox;

  @NonNull
  public final EditText personName;

  @NonNull
  public final EditText personNum;

  @NonNull
  public final TextView specialInvoice;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Performs no checks of its own and relies on bind having found every view, with arguments
   * passed in the same order bind looks them up.
   */
  private InvoiceDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView applyFor,
      @NonNull ImageView closeIv, @NonNull EditText enterpriseAddress,
      @NonNull EditText enterpriseBank, @NonNull EditText enterpriseBankNum,
      @NonNull LinearLayout enterpriseLayout, @NonNull EditText enterpriseMailbox,
      @NonNull EditText enterpriseName, @NonNull EditText enterpriseNum,
      @NonNull EditText enterprisePhone, @NonNull EditText enterpriseTax,
      @NonNull TextView headingEnterprise, @NonNull TextView headingPerson,
      @NonNull ImageView inputDisableIv, @NonNull TextView ordinaryInvoice,
      @NonNull EditText personCard, @NonNull LinearLayout personLayout,
      @NonNull EditText personMailbox, @NonNull EditText personName, @NonNull EditText personNum,
      @NonNull TextView specialInvoice, @NonNull LinearLayout statusLayout,
      @NonNull TextView statusTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.applyFor = applyFor;
    this.closeIv = closeIv;
    this.enterpriseAddress = enterpriseAddress;
    this.enterpriseBank = enterpriseBank;
    this.enterpriseBankNum = enterpriseBankNum;
    this.enterpriseLayout = enterpriseLayout;
    this.enterpriseMailbox = enterpriseMailbox;
    this.enterpriseName = enterpriseName;
    this.enterpriseNum = enterpriseNum;
    this.enterprisePhone = enterprisePhone;
    this.enterpriseTax = enterpriseTax;
    this.headingEnterprise = headingEnterprise;
    this.headingPerson = headingPerson;
    this.inputDisableIv = inputDisableIv;
    this.ordinaryInvoice = ordinaryInvoice;
    this.personCard = personCard;
    this.personLayout = personLayout;
    this.personMailbox = personMailbox;
    this.personName = personName;
    this.personNum = personNum;
    this.specialInvoice = specialInvoice;
    this.statusLayout = statusLayout;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no container from which to build the root's
    // layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, because an
    // attaching inflate would return the parent rather than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.dialog_invoice, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, leaving id set to
    // the view that was missing. For example, if the first five views are found but
    // R.id.enterprise_ll is absent, id holds that value and the error names it.
    missingId: {
      id = R.id.apply_for;
      // findViewById checks rootView itself and then its descendants. The result type is inferred
      // from the local variable, so a view of a different class under this id fails with a
      // ClassCastException rather than a null.
      TextView applyFor = rootView.findViewById(id);
      if (applyFor == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.enterprise_address_et;
      EditText enterpriseAddress = rootView.findViewById(id);
      if (enterpriseAddress == null) {
        break missingId;
      }

      id = R.id.enterprise_bank_et;
      EditText enterpriseBank = rootView.findViewById(id);
      if (enterpriseBank == null) {
        break missingId;
      }

      id = R.id.enterprise_bank_num_et;
      EditText enterpriseBankNum = rootView.findViewById(id);
      if (enterpriseBankNum == null) {
        break missingId;
      }

      id = R.id.enterprise_ll;
      LinearLayout enterpriseLayout = rootView.findViewById(id);
      if (enterpriseLayout == null) {
        break missingId;
      }

      id = R.id.enterprise_mailbox_et;
      EditText enterpriseMailbox = rootView.findViewById(id);
      if (enterpriseMailbox == null) {
        break missingId;
      }

      id = R.id.enterprise_name_et;
      EditText enterpriseName = rootView.findViewById(id);
      if (enterpriseName == null) {
        break missingId;
      }

      id = R.id.enterprise_num_et;
      EditText enterpriseNum = rootView.findViewById(id);
      if (enterpriseNum == null) {
        break missingId;
      }

      id = R.id.enterprise_phone_et;
      EditText enterprisePhone = rootView.findViewById(id);
      if (enterprisePhone == null) {
        break missingId;
      }

      id = R.id.enterprise_tax_et;
      EditText enterpriseTax = rootView.findViewById(id);
      if (enterpriseTax == null) {
        break missingId;
      }

      id = R.id.heading_type_enterprise;
      TextView headingEnterprise = rootView.findViewById(id);
      if (headingEnterprise == null) {
        break missingId;
      }

      id = R.id.heading_type_person;
      TextView headingPerson = rootView.findViewById(id);
      if (headingPerson == null) {
        break missingId;
      }

      id = R.id.input_disable_iv;
      ImageView inputDisableIv = rootView.findViewById(id);
      if (inputDisableIv == null) {
        break missingId;
      }

      id = R.id.ordinary_invoice_tv;
      TextView ordinaryInvoice = rootView.findViewById(id);
      if (ordinaryInvoice == null) {
        break missingId;
      }

      id = R.id.person_card_et;
      EditText personCard = rootView.findViewById(id);
      if (personCard == null) {
        break missingId;
      }

      id = R.id.person_ll;
      LinearLayout personLayout = rootView.findViewById(id);
      if (personLayout == null) {
        break missingId;
      }

      id = R.id.person_mailbox_et;
      EditText personMailbox = rootView.findViewById(id);
      if (personMailbox == null) {
        break missingId;
      }

      id = R.id.person_name_et;
      EditText personName = rootView.findViewById(id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.person_num_et;
      EditText personNum = rootView.findViewById(id);
      if (personNum == null) {
        break missingId;
      }

      id = R.id.special_invoice_tv;
      TextView specialInvoice = rootView.findViewById(id);
      if (specialInvoice == null) {
        break missingId;
      }

      id = R.id.status_ll;
      LinearLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all 24 lookups have succeeded.
      return new InvoiceDialogBinding((LinearLayout) rootView, applyFor, closeIv, enterpriseAddress,
          enterpriseBank, enterpriseBankNum, enterpriseLayout, enterpriseMailbox, enterpriseName,
          enterpriseNum, enterprisePhone, enterpriseTax, headingEnterprise, headingPerson,
          inputDisableIv, ordinaryInvoice, personCard, personLayout, personMailbox, personName,
          personNum, specialInvoice, statusLayout, statusTv, titleTv);
    }
    // Reached only through a break. getResourceName turns the integer id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers can rely on the @NonNull return and fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
