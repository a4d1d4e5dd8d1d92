/*
 * Keeps the user's coin quota in UserInfo's net coins and, for non-VIP users, deducts from it
 * locally, optionally reporting each spend through MemberRights. refresh reloads the count from
 * MemberRights.fetchConsumeInfo.
 */
package com.app.manager;

import android.content.Context;
import android.util.Log;

import com.om.app.OmiApplication;
import com.om.xzy.db.UserInfo;
import com.om.xzy.listener.ResourceProvider;
import com.om.xzy.listener.ToastHelper;
import com.om.aifish.requests.MemberRights;
import com.om.xzy.requests.bean.ConsumeInfo;

public class QuotaManager implements ResourceProvider, ToastHelper {
    private static volatile QuotaManager instance=null;

    private QuotaManager(){

    }

    public static QuotaManager getInstance() {

        if (instance == null) {
            synchronized (QuotaManager.class) {

                if (instance == null) {
                    instance = new QuotaManager();
                }
            }
        }
        return instance;


    }

    /**
     * Null or non-numeric text, such as "abc", makes parseInt throw, and the quota is then set to
     * 0 instead.
     */
    public void  setQuotaFromString(String quota){
         try {
             setQuota(Integer.parseInt(quota));
         }catch (Exception e){
             setQuota(0);
         }
    }
    /**
     * VIP users are never charged. A spend that would go below zero changes nothing and reports
     * nothing: with 0 coins and an amount of 1, newQuota is -1 and the method just returns.
     */
    public void consumeQuota(int amount, boolean report){
        if (VipManager.getInstance(OmiApplication.getInstance()).isVip()) {
            return;
        }
        int currentQuota = getQuota();
        int newQuota = currentQuota - amount;
        if (newQuota >= 0) {
            setQuota(newQuota);
            if (report) {
                Log.d("consume", "onSuccess: 2");
                new MemberRights(OmiApplication.getInstance()).consumeCoins(1, report);
            }
        }
    }
    @Override
    public Context getContext(){
        return OmiApplication.getInstance();
    }

    public int getQuota() {


        // A negative stored count reads as 0, so callers never see a negative quota.
        int netQuota = UserInfo.getInstance().getNetCoins();
        if (netQuota < 0) {
            netQuota = 0;
        }
        return netQuota;
    }

    public void consumeWithReport(boolean needReport) {
        consumeQuota(1, needReport);
    }

    public void setQuota(int newQuota) {
        UserInfo.getInstance().setNetCoins(newQuota);
    }

    /**
     * Reloads the quota (the user's coins) from the member-rights request.
     */
    public void refresh() {
        new MemberRights(getContext()).fetchConsumeInfo(new MemberRights.MemberInfoCallback() {
            @Override
            public void onSuccess(ConsumeInfo info) {
                setQuotaFromString(info.coins);
            }

            // A failed fetch is ignored, and the stored quota stays as it was.
            @Override
            public void onFailed(String msg) {
            }
        });
    }

    public void consumeWithoutReport() {
        consumeQuota(1, false);
    }
}
