/*
 * Catch-all response bean: one Serializable class carries fields for login and user details,
 * products, copy text, speech keys, sentence splits, image-to-text and video-compare results. Each
 * response fills only the fields it needs, and the rest stay null, 0 or false.
 */
package com.om.xzy.requests.bean;

import com.om.xzy.manager.bean.ChargeInfo;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {
    public String msg;
    public String userid;                //用户ID
    public String usercode;              //用户编码
    //临时用户信息
    public String shareUuid;             //uuid
    public String authcode;             //授权码
    public String guestid;              //临时ID
    public String vipendtime;           //vip到期
    public String vipstatus;            //vip状态

    public String name;                  //用户昵称
    public String photo;                //头像
    public String status;

    public String Token;                 //获取的token

    public int countdown;             //短信倒计时
    public String email;
    public boolean isbind;             //是否绑定登录
    public boolean isfirstlogin;             //是否首次登录
    public String qq;
    public String role;                  //角色
    public String sex;                   //性别
    public String telephone;             //电话
    public String weixin;

    /*查询产品返回实体*/
    public List<ChargeInfo> product;
    public String summary;  //文案
    public String qrcode;  //二维码
    public String sid;


    //文件流返回实体
    public Data data;
    public String content;

    //文稿返回实体
    public String error_code;
    public List<Data> choices;
    public String message;

    //文字转语音
    public String Appkey;
    /**
     * ExpireTime is a long while expirein is an int; both stay 0 when absent.
     */
    public long ExpireTime;
    public int expirein;


    //拆句子返回
    public List<Data> sentences;

    //图生文返回
    public String text;

    //图生文返回查询
    public List<MaterialBean> list;


    //透视接口
    public Data flash_result;


    //视频复刻
    public int code;
    public List<CompareInfos> results;


}
