/*
 * Carries an article string and a list of ListBean person entries, each with a name,
 * political_outlook, post, shequ_id, time fields and a head image string. There is no logic here,
 * only accessors. getList returns the stored list itself and setList keeps the given reference, so
 * changes made through either are shared with the caller.
 */
package com.callalia.yuandiyoupin.core.bean.mine;

import java.io.Serializable;
import java.util.List;

public class OwnersCommitteeBean implements Serializable {

    private String article;
    /**
     * list stays null until setList is called, so callers must check it before iterating.
     */
    private List<ListBean> list;

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean is a static nested class, so entries can be created without an outer instance. Its
     * up_time is typed Object, as in EstateMemberBean, so check for null and the runtime type
     * before use.
     */
    public static class ListBean {

        private String id;
        private String shequ_id;
        private String name;
        private String political_outlook;
        private String post;
        private String add_time;
        private Object up_time;
        private String headimgurl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShequ_id() {
            return shequ_id;
        }

        public void setShequ_id(String shequ_id) {
            this.shequ_id = shequ_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPolitical_outlook() {
            return political_outlook;
        }

        public void setPolitical_outlook(String political_outlook) {
            this.political_outlook = political_outlook;
        }

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public Object getUp_time() {
            return up_time;
        }

        public void setUp_time(Object up_time) {
            this.up_time = up_time;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }
    }
}
