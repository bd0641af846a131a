/*
 * Serializable container for the home page payload: a community name, the ad1 advertisement list,
 * two article lists with different element types, and two CatelistBean lists named list and icon.
 * Each getter returns the stored list itself, so a caller that edits it changes the bean, and
 * every list is null until its setter runs. The nested Article1Bean describes one article2 entry.
 */
package com.callalia.yuandiyoupin.core.bean.home;

import com.callalia.yuandiyoupin.core.bean.AdBean;
import com.callalia.yuandiyoupin.core.ui.home.NewsBean;

import java.io.Serializable;
import java.util.List;

public class HomeIndexBean implements Serializable{
    private String community_name;

    /**
     * The element types of all list fields must be Serializable for this bean to serialize; AdBean
     * is, and so is the nested Article1Bean.
     */
    private List<AdBean> ad1;

    /**
     * article1 uses NewsBean from the ui.home package while article2 uses the nested Article1Bean,
     * so the two article lists cannot be swapped or merged without converting them.
     */
    private List<NewsBean> article1;

    private List<Article1Bean> article2;

    /**
     * list and icon share the element type CatelistBean; only the field they are stored in tells
     * them apart.
     */
    private List<CatelistBean> list;

    private List<CatelistBean> icon;

    public List<CatelistBean> getList() {
        return list;
    }

    public void setList(List<CatelistBean> list) {
        this.list = list;
    }

    public List<CatelistBean> getIcon() {
        return icon;
    }

    public void setIcon(List<CatelistBean> icon) {
        this.icon = icon;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public List<AdBean> getAd1() {
        return ad1;
    }

    public void setAd1(List<AdBean> ad1) {
        this.ad1 = ad1;
    }


    public List<NewsBean> getArticle1() {
        return article1;
    }

    public void setArticle1(List<NewsBean> article1) {
        this.article1 = article1;
    }

    public List<Article1Bean> getArticle2() {
        return article2;
    }

    public void setArticle2(List<Article1Bean> article2) {
        this.article2 = article2;
    }

    /**
     * Despite its name this is the element type of article2, not article1.
     */
    public static class Article1Bean implements Serializable {
        /**
         * Declared static, so an Article1Bean holds no reference to an enclosing HomeIndexBean and
         * can be built and serialized on its own.
         */
        private String id;
        private String title;
        private String subhead;
        private String cat_id;
        private String thumb;
        /**
         * is_top, click_count, is_check, is_not_del and sort are strings, so any ordering by sort
         * or click_count must parse them first; comparing them as text puts "10" before "9".
         */
        private String is_top;
        private String click_count;
        private String author;
        private String update_id;
        private String is_check;
        private String is_not_del;
        /**
         * time is held as text with no format fixed by this class; callers that display or compare
         * it must know the sender's format.
         */
        private String time;
        private String ip;
        private String belong;
        private String sort;
        private String position;
        private String admin_id;

        /**
         * img stands apart from thumb: both are independent strings, and neither is filled from
         * the other.
         */
        private String img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubhead() {
            return subhead;
        }

        public void setSubhead(String subhead) {
            this.subhead = subhead;
        }

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getIs_top() {
            return is_top;
        }

        public void setIs_top(String is_top) {
            this.is_top = is_top;
        }

        public String getClick_count() {
            return click_count;
        }

        public void setClick_count(String click_count) {
            this.click_count = click_count;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getUpdate_id() {
            return update_id;
        }

        public void setUpdate_id(String update_id) {
            this.update_id = update_id;
        }

        public String getIs_check() {
            return is_check;
        }

        public void setIs_check(String is_check) {
            this.is_check = is_check;
        }

        public String getIs_not_del() {
            return is_not_del;
        }

        public void setIs_not_del(String is_not_del) {
            this.is_not_del = is_not_del;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getBelong() {
            return belong;
        }

        public void setBelong(String belong) {
            this.belong = belong;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(String admin_id) {
            this.admin_id = admin_id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
