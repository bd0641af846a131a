/*
 * Holds the property company's name, its contact person and two phone numbers, all as strings with
 * getters only.
 */
package com.callalia.yuandiyoupin.core.bean.mine;

/**
 * The property company's contact.
 */
public class PropertyBean {
    private String name;
    private String contacts;
    private String contacts_phone;
    /**
     * A second number beside contacts_phone; use the name as it stands.
     */
    private String contacts_zjphone;

    public String getName() {
        return name;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContacts_phone() {
        return contacts_phone;
    }

    public String getContacts_zjphone() {
        return contacts_zjphone;
    }
}
