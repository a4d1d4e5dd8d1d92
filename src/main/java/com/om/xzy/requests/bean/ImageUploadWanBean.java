package com.om.xzy.requests.bean;

/** One tile of the upload grid: the add tile (a drawable) or an uploaded picture (its URL). */
public class ImageUploadWanBean {
    private final boolean add;
    private int imgResId;
    private String imgUrl;

    public ImageUploadWanBean(boolean add, int imgResId) {
        this.add = add;
        this.imgResId = imgResId;
    }

    public ImageUploadWanBean(boolean add, String imgUrl) {
        this.add = add;
        this.imgUrl = imgUrl;
    }

    public boolean isAdd() {
        return add;
    }

    public int getImgResId() {
        return imgResId;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
