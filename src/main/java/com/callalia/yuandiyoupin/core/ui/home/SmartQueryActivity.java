package com.callalia.yuandiyoupin.core.ui.home;

/**
 * 智能查询: the articles of its category (46) for the user's compound.
 */
public class SmartQueryActivity extends CategoryArticlesActivity {
    /**
     * This is the no-argument constructor the system calls. "46" is sent as cat_id.
     */
    public SmartQueryActivity() {
        super("智能查询", "46");
    }
}
