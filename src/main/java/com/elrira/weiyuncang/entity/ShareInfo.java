/*
 * Immutable share text: a title, content and link fixed in the constructor. MyApplication.onCreate
 * builds one at startup and keeps it in a static field.
 */
package com.elrira.weiyuncang.entity;

/**
 * 分享信息：标题、内容、链接
 */
public class ShareInfo {

    private String title;
    private String content;
    private String link;

    public ShareInfo(String title, String content, String link) {
        this.title = title;
        this.content = content;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }
}
