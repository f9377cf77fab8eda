/*
 * Wraps one TextModel in the public field frame_0, which the get and set accessors read and
 * replace.
 */
package com.video.mynamepic.model;

public class ModelWrap {
    public TextModel frame_0;


    public TextModel getMagazineModel() {
        return frame_0;
    }

    public void setMagazineModel(TextModel obj) {
        this.frame_0 = obj;
    }

}
