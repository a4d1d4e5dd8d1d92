/*
 * Binds the activity_cash layout, a LinearLayout root with two GradientView children and three
 * TextViews, all required. inflate creates the tree, attaches it to a parent only on request, and
 * passes the root to bind. bind checks each child by id and returns a binding only if every one
 * exists. A missing child ends bind with NullPointerException naming that child's id.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;

/**
 * All fields are final and set once by the private constructor, so a binding always refers to the
 * same five views.
 */
public final class CashActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GradientView billView;

    @NonNull
    public final TextView cashMoneyTv;

    @NonNull
    public final GradientView cashView;

    @NonNull
    public final TextView moneyTv;

    @NonNull
    public final TextView tipTv;

    private CashActivityBinding(@NonNull LinearLayout rootView, @NonNull GradientView billView, @NonNull TextView cashMoneyTv, @NonNull GradientView cashView, @NonNull TextView moneyTv, @NonNull TextView tipTv) {
        this.rootView = rootView;
        this.billView = billView;
        this.cashMoneyTv = cashMoneyTv;
        this.cashView = cashView;
        this.moneyTv = moneyTv;
        this.tipTv = tipTv;
    }

    @NonNull
    public static CashActivityBinding bind(@NonNull View view) {
        // id is updated before each lookup, so the error names the first id that was missing.
        int id = R.id.m_bill_tv;
        // The cast throws ClassCastException if the view under m_bill_tv is not a GradientView;
        // the same holds for m_cash_tv.
        GradientView billView = (GradientView) view.findViewById (R.id.m_bill_tv);
        if (billView != null) {
            id = R.id.m_cash_money_tv;
            TextView cashMoneyTv = (TextView) view.findViewById (R.id.m_cash_money_tv);
            if (cashMoneyTv != null) {
                id = R.id.m_cash_tv;
                GradientView cashView = (GradientView) view.findViewById (R.id.m_cash_tv);
                if (cashView != null) {
                    id = R.id.m_money_tv;
                    TextView moneyTv = (TextView) view.findViewById (R.id.m_money_tv);
                    if (moneyTv != null) {
                        id = R.id.m_tip_tv;
                        TextView tipTv = (TextView) view.findViewById (R.id.m_tip_tv);
                        if (tipTv != null) {
                            // Lookups pass only when all five children exist, and the LinearLayout
                            // cast of view then throws ClassCastException if the root is another
                            // type.
                            return new CashActivityBinding ((LinearLayout) view, billView, cashMoneyTv, cashView, moneyTv, tipTv);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of id.
        String resourceName = view.getResources().getResourceName (id);
        // For example, if m_cash_money_tv is absent, bind stops after finding m_bill_tv and the
        // message names m_cash_money_tv; m_cash_tv and later ids are never searched.
        throw new NullPointerException ("Missing required view with ID: ".concat (resourceName));
    }

    @NonNull
    public static CashActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is passed, so the returned root is unattached and has no parent layout params.
        return inflate (layoutInflater, null, false);
    }

    @NonNull
    public static CashActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate (R.layout.activity_cash, viewGroup, false);
        // Attaching happens here and not in the inflater, so the parent is used only for layout
        // params. With attachToParent true, a null viewGroup throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView (root);
        }
        return bind (root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
