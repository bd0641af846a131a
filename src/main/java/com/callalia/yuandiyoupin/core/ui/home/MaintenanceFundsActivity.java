package com.callalia.yuandiyoupin.core.ui.home;

/**
 * 维修基金: the articles of its category (45) for the user's compound.
 */
public class MaintenanceFundsActivity extends CategoryArticlesActivity {
    /**
     * This is the no-argument constructor the system calls. "45" is sent as cat_id.
     */
    public MaintenanceFundsActivity() {
        super("维修基金", "45");
    }
}
