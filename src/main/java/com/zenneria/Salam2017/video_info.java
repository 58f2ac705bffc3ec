/*
 * Holds one video entry: a title, a description, an image reference, a video URL and an integer
 * video id, each with a getter and a setter. Fields start as null or 0 until they are set.
 */
package com.zenneria.Salam2017;

public class video_info {
    private String title;
    private String desc;
    private String img;
    private String video_url;


    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * video_id is an int that is separate from video_url; setting one does not change the other.
     */
    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }
    private int video_id;

    public String getTitle() {
        return title;
    }

    public int getVideo_id() {
        return video_id;
    }

    /**
     * videos_adapter passes this value to Html.fromHtml, so it may hold HTML markup.
     */
    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
